/*
 * Fills a recent-contact row from a NIM RecentContact with the contact id, the last message text
 * and its time. The team and None-type holders extend it unchanged, so every session type renders
 * the same way.
 */
package com.lanrotix.jojo_business.adapter.viewholder;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * A P2P recent chat row of jojo_recent_contact_list_item: contact, last message and its time.
 */
public class JOJOCommonRecentViewHolder extends RecyclerViewHolder<BaseMultiItemQuickAdapter, BaseViewHolder, RecentContact> {

    public JOJOCommonRecentViewHolder(BaseMultiItemQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {
        // The raw contact id is shown as the name; no nickname lookup is done here.
        holder.setText(R.id.tvName, data.getContactId());
        holder.setText(R.id.tvContent, data.getContent());
        // getTime is an epoch-millisecond value, so it goes straight to the formatter without
        // parsing.
        holder.setText(R.id.tvTime, PublicMethod.getYYMMDDHHMMString(data.getTime()));
    }
}
