/*
 * Imitates SmartRefreshLayout 1.x with a plain text header and footer in place of the library's
 * pluggable headers and footers. It offers no way to set a custom header or footer. It reads none
 * of the library's own XML attributes: the attribute set only reaches FrameLayout. It drives its
 * behaviour from its own touch handling and refreshing/loading flags.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Replacement for SmartRefreshLayout 1.x: wraps its single content child. Pulling the content down
 * while it is scrolled to its top refreshes; pulling it up at its end, or scrolling a RecyclerView in
 * it to its end, loads more (when enabled). A text header/footer shows the state until finishRefresh /
 * finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** Height of the header/footer, and how far the content must follow a pull to trigger it. */
    private final int barHeight;
    private View content;
    /** The view inside the content that scrolls (a RecyclerView or NestedScrollView), else the content. */
    private View scrollable;
    private TextView hint;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (48 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        scrollable = findScrollable(content);
        hint = new TextView(getContext());
        hint.setGravity(Gravity.CENTER);
        hint.setVisibility(INVISIBLE);
        addView(hint, 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = findScrollable(group.getChildAt(i));
            if (found instanceof ScrollingView) {
                return found;
            }
        }
        return view;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            if (refreshing) {
                refreshing = false;
                show(null, 0);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> {
            if (loading) {
                loading = false;
                show(null, 0);
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return startRefresh();
    }

    private boolean startRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        show("正在刷新...", barHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private void startLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return;
        }
        loading = true;
        show("正在加载...", -barHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** How far the content follows a drag of dy: down at its top, or up at its end with load more on. */
    private float pullOffset(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        if (dy > 0 && !scrollable.canScrollVertically(-1)) {
            return dy / 2;
        }
        if (dy < 0 && enableLoadMore && !scrollable.canScrollVertically(1)) {
            return dy / 2;
        }
        return 0;
    }

    /** Moves the content by offset and shows text in the header (offset >= 0) or footer, or hides it. */
    private void show(String text, float offset) {
        hint.setText(text);
        hint.setVisibility(text == null ? INVISIBLE : VISIBLE);
        ((LayoutParams) hint.getLayoutParams()).gravity = offset < 0 ? Gravity.BOTTOM : Gravity.TOP;
        hint.requestLayout();
        // The content jumps straight to the offset, with no animation, unlike the library, which
        // animates the header and footer as they open and close.
        content.setTranslationY(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && pullOffset(dy) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return true;
        }
        float offset = pullOffset(ev.getY() - downY);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && offset > 0) {
            show(offset >= barHeight ? "释放立即刷新" : "下拉可以刷新", offset);
        } else if (action == MotionEvent.ACTION_MOVE && offset < 0) {
            show(-offset >= barHeight ? "释放立即加载" : "上拉加载更多", offset);
        } else if (action == MotionEvent.ACTION_UP && offset >= barHeight) {
            startRefresh();
        } else if (action == MotionEvent.ACTION_UP && offset <= -barHeight) {
            startLoadMore();
        } else if (action != MotionEvent.ACTION_DOWN) {
            show(null, 0);
        }
        return true;
    }
}
