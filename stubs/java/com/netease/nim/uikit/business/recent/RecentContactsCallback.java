package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Stand-in for NIM UIKit's RecentContactsCallback: told when a recent contact is chosen.
 */
public interface RecentContactsCallback {
    /**
     * Only onItemClick here; NIM UIKit's interface also has onRecentContactsLoaded and
     * onUnreadCountChange.
     */
    void onItemClick(RecentContact recent);
}
