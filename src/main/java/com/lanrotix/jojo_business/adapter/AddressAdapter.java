/*
 * Feeds an indexable list of locations. The IndexableAdapter base asks for two kinds of row: an
 * index title row and a content row for each LocationBean. Both kinds use the same IndexVH holder
 * but inflate different layouts.
 */
package com.lanrotix.jojo_business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.LocationBean;
import com.lanrotix.jojo_business.widget.indexablerv.IndexableAdapter;

public class AddressAdapter extends IndexableAdapter<LocationBean> {

    private LayoutInflater mInflater;

    public AddressAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }



    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The title layout must contain a TextView with id tv_index, because IndexVH looks it up
        // for both row kinds.
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_name, parent, false);
        return new IndexVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, LocationBean entity) {
        ((IndexVH) holder).tv.setText(entity.getName());
    }

    /**
     * Both title and content rows use this holder, so its lookup of tv_index must succeed in both
     * layouts.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);

        }
    }
}
