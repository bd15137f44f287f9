package com.lanrotix.jojo_business.widget.indexablerv;

/**
 * One row of an IndexableLayout: a letter title (data null) or an entry under it.
 */
public class EntityWrapper<T> {

    final String indexTitle;
    final T data;
    /** Position of data in the list given to setDatas; -1 for a title. */
    final int originalPosition;

    /**
     * A title row passes data null and originalPosition -1.
     */
    EntityWrapper(String indexTitle, T data, int originalPosition) {
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public T getData() {
        return data;
    }

    /**
     * Only data tells rows apart, so a content row must never carry a null entity.
     */
    boolean isTitle() {
        return data == null;
    }
}
