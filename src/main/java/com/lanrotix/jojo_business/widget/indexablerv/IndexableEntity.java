package com.lanrotix.jojo_business.widget.indexablerv;

/**
 * An entry of an IndexableLayout: the text it is indexed and sorted by (e.g. a city name).
 */
public interface IndexableEntity {

    /** The name whose first letter (pinyin initial for Chinese) picks the index group. */
    String getFieldIndexBy();
}
