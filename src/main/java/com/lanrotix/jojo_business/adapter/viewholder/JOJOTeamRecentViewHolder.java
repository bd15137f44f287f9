package com.lanrotix.jojo_business.adapter.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;

/**
 * A team recent chat row; shown like a P2P row.
 */
public class JOJOTeamRecentViewHolder extends JOJOCommonRecentViewHolder {

    /**
     * Adds nothing; the team's contact id shows as the name.
     */
    public JOJOTeamRecentViewHolder(BaseMultiItemQuickAdapter adapter) {
        super(adapter);
    }
}
