package com.valsavan.base;

import android.app.Activity;
import android.content.Context;

import com.valsavan.base.http.progress.ProgressRequestBody;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters: holds the screen (V) and its activity (A) once attachView is called,
 * and the requests started for them (their subscriptions and upload bodies), which detachView
 * lets go.
 * The same view, activity and disposables are reachable under the several names the presenters use.
 */
public class BasePresenter<V extends BaseView, A extends Activity> {

    public V view;
    public V mView;
    public V baseView;

    public A activity;
    public A mActivity;
    public Context context;
    public Context mContext;

    public CompositeDisposable disposables = new CompositeDisposable();
    public CompositeDisposable compositeDisposable = disposables;
    public CompositeDisposable mCompositeDisposable = disposables;
    public CompositeDisposable mDisposables = disposables;
    public CompositeDisposable subscriptions = disposables;

    public List<ProgressRequestBody> requestBodies = new ArrayList<>();
    public List<ProgressRequestBody> mRequestBodies = requestBodies;
    public List<ProgressRequestBody> progressBodies = requestBodies;

    @SuppressWarnings("unchecked")
    public void attachView(V view, Context context) {
        this.view = this.mView = this.baseView = view;
        this.activity = this.mActivity = (A) context;
        this.context = this.mContext = context;
    }

    /**
     * Called when the screen goes away: running requests are disposed and the view is let go, so
     * late replies find view == null.
     */
    public void detachView() {
        disposables.clear();
        requestBodies.clear();
        view = mView = baseView = null;
    }
}
