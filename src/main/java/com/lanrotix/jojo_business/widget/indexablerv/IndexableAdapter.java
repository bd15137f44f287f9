package com.lanrotix.jojo_business.widget.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Gives the rows of an IndexableLayout: title rows (the index letter) and content rows (one per
 * entity). setDatas hands over the entities; the layout groups them by initial letter.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    /**
     * Lets a click be traced back to the caller's list and also located among the grouped rows.
     */
    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition position in the list given to setDatas
         * @param currentPosition  row position in the grouped list (titles included)
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        /** The grouped rows, once the layout has built them. */
        void onFinished(List<EntityWrapper<T>> datas);
    }

    /**
     * Read directly by IndexableLayout. The list is kept as given, not copied.
     */
    List<T> datas;
    IndexCallback<T> callback;
    OnItemContentClickListener<T> contentClickListener;
    /** Set by IndexableLayout.setAdapter; rebuilds the rows. */
    Runnable observer;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        // Changes to this list show up only when the rows are next rebuilt.
        this.datas = datas;
        this.callback = callback;
        // Before setAdapter there is no observer; setAdapter then builds from the stored datas.
        if (observer != null) observer.run();
    }
}
