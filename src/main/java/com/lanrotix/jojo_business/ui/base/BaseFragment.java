package com.lanrotix.jojo_business.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrotix.jojo_business.bean.event.BaseEvent;
import com.lanrotix.jojo_business.widget.dialog.CommPrompDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of all fragments: the same set-up as BaseActivity on the fragment's view, plus
 * onFragmentStartLazy each time the page becomes visible. The BaseView methods go to the activity.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    //共用的提示框
    protected CommPrompDialog.Builder mBuilder;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * Runs once the views are bound and mPresenter is attached.
     */
    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mBuilder = new CommPrompDialog.Builder(mContext);
        mPresenter = BasePresenter.attachNew(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Called each time the page becomes visible: on resume while it is the shown page, or when
     * the ViewPager selects it after it has resumed (setUserVisibleHint).
     */
    protected void onFragmentStartLazy() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onFragmentStartLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onFragmentStartLazy();
        }
    }

    /**
     * Subclasses override it (with @Subscribe again) to receive events; EventBus needs one
     * subscriber method in the class hierarchy to register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(BaseEvent event) {
    }

    @Override
    public void showErrorDialog(int code, String msg) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showErrorDialog(code, msg);
        }
    }

    @Override
    public void showLoadDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoadDialog();
        }
    }

    @Override
    public void dismissLoadDialog() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).dismissLoadDialog();
        }
    }

    @Override
    public void reLogin() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).reLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
