/*
 * Makes one RecyclerViewHolder per row view, through the holder class's first declared constructor
 * called with this adapter, and keeps it in a map keyed by row holder; getItemKey is never called
 * here.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for NIM UIKit's recycler BaseMultiItemQuickAdapter: each view type has a layout and a
 * RecyclerViewHolder class; every row gets its own instance of that class (made by reflection with
 * this adapter), which binds the row's item.
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private final RecyclerView recyclerView;
    private List<T> data;
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    private final Map<RecyclerView.ViewHolder, RecyclerViewHolder> rowHolders = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    /** Told when a row is clicked. */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    protected abstract int getViewType(T item);

    /** A key that tells items apart. */
    protected abstract String getItemKey(T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        try {
            Constructor<?> constructor = holderClasses.get(viewType).getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            rowHolders.put(holder, (RecyclerViewHolder) constructor.newInstance(this));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(K holder, int position) {
        // isScrolling is true whenever the list is not idle, whether dragged or settling.
        boolean scrolling = recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        rowHolders.get(holder).convert(holder, data.get(position), position, scrolling);
    }
}
