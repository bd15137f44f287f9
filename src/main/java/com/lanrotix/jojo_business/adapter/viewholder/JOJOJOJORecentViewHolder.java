package com.lanrotix.jojo_business.adapter.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;

/**
 * A recent chat row of session type None; shown like a P2P row.
 */
public class JOJOJOJORecentViewHolder extends JOJOCommonRecentViewHolder {

    /**
     * Adds nothing; all row text comes from the inherited convert.
     */
    public JOJOJOJORecentViewHolder(BaseMultiItemQuickAdapter adapter) {
        super(adapter);
    }
}
