/*
 * Adapts recent chat sessions into three row kinds keyed by session type. All three kinds inflate
 * the same layout but use different holder classes: common, team and JOJO. getViewType picks the
 * kind, getItemKey gives each session a stable key, and a RecentContactsCallback is stored for
 * others to fetch through the getter.
 */
package com.lanrotix.jojo_business.adapter;

import android.support.v7.widget.RecyclerView;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.viewholder.JOJOCommonRecentViewHolder;
import com.lanrotix.jojo_business.adapter.viewholder.JOJOJOJORecentViewHolder;
import com.lanrotix.jojo_business.adapter.viewholder.JOJOTeamRecentViewHolder;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class JOJORecentContactAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {
    private RecentContactsCallback callback;

    public JOJORecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, data);
        // Each type code must match a value returned by getViewType; the layout is shared and only
        // the holder class differs.
        addItemType(ViewType.VIEW_TYPE_COMMON, R.layout.jojo_recent_contact_list_item, JOJOCommonRecentViewHolder.class);
        addItemType(ViewType.VIEW_TYPE_TEAM, R.layout.jojo_recent_contact_list_item, JOJOTeamRecentViewHolder.class);
        addItemType(ViewType.VIEW_TYPE_JOJO, R.layout.jojo_recent_contact_list_item, JOJOJOJORecentViewHolder.class);
    }

    /**
     * The codes are 1, 2 and 3, and each maps to one addItemType registration above.
     */
    public interface ViewType {
        int VIEW_TYPE_COMMON = 1;
        int VIEW_TYPE_TEAM = 2;
        int VIEW_TYPE_JOJO = 3;
    }

    @Override
    protected int getViewType(RecentContact item) {
        // Team maps to 2, P2P to 1 and None to 3. Any other session type falls back to 1, the
        // common row.
        if (item.getSessionType() == SessionTypeEnum.Team) {
            return ViewType.VIEW_TYPE_TEAM;
        } else if (item.getSessionType() == SessionTypeEnum.P2P) {
            return ViewType.VIEW_TYPE_COMMON;
        } else if (item.getSessionType() == SessionTypeEnum.None) {
            return ViewType.VIEW_TYPE_JOJO;
        }
        return ViewType.VIEW_TYPE_COMMON;
    }

    @Override
    protected String getItemKey(RecentContact recentContact) {
        // Prefixing the session type value keeps keys distinct when a P2P contact and a team share
        // the same contact id.
        return recentContact.getSessionType().getValue() + "_" + recentContact.getContactId();
    }

    /**
     * Returns whatever was last set, or null before setCallback is called.
     */
    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }
}
