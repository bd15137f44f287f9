package com.lanrotix.jojo_business.ui.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of all presenters. BaseActivity/BaseFragment make it from their type argument, set mView
 * and call onAttached; on destroy every request added to mCompositeSubscription is cancelled.
 */
public abstract class BasePresenter<V> {

    public V mView;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public abstract void onAttached();

    /**
     * Makes the presenter named by the view class's type argument (e.g. MainActivity extends
     * BaseActivity&lt;MainPresenter&gt;) and attaches the view. A raw subclass gets null.
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P attachNew(BaseView view) {
        // getGenericSuperclass looks only at the direct superclass, so a view that extends a
        // concrete screen (class X extends MainActivity) is not parameterized here and gets null.
        Type type = view.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            // Only the first type argument is used, and it needs a no-arg constructor that can be
            // reached; otherwise the reflective error is rethrown unchecked.
            P presenter = ((Class<P>) ((ParameterizedType) type).getActualTypeArguments()[0]).newInstance();
            // mView is set before onAttached, so onAttached may already use the view.
            presenter.mView = view;
            presenter.onAttached();
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    //取消所有未完成的请求，回调不再到达已销毁的页面
    void detach() {
        mCompositeSubscription.unsubscribe();
    }
}
