package com.valsavan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.valsavan.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. The content view comes from whichever of createView,
 * onCreateContentView, inflateContentView or createContentView the fragment overrides (each one
 * by default asks the next). The ButterKnife views and clicks are then bound, and readArguments,
 * initPresenter, initData, initView, initViews and initEvents run in that order. onDestroy
 * detaches the presenter and unregisters the fragment from EventBus when it registered.
 */
public abstract class BaseFragment<P extends BasePresenter> extends TabPage implements BaseView {

    protected P presenter;
    protected BaseActivity activity;
    protected BaseActivity context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = this.context = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        readArguments();
        initPresenter();
        initData();
        initView();
        initViews();
        initEvents();
        return view;
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateContentView(inflater, container, savedInstanceState);
    }

    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void readArguments() {
    }

    public abstract void initPresenter();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initEvents() {
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortlToast(msg);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showShortlToast(getString(resId));
    }
}
