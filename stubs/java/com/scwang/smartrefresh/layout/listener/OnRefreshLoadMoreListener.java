package com.scwang.smartrefresh.layout.listener;

/**
 * Replacement for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener: both refresh and load more.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
