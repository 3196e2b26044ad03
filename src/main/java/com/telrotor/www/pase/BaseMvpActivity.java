/*
 * Drives the lifecycle that all subclassed screens share: they supply a layout id and initView,
 * may override initImmersionBar and initEvent, and reach their presenter through getMvpPresenter.
 * onDestroy detaches the presenter and releases the view bindings.
 */
package com.telrotor.www.pase;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

/**
 * Base of the app's screens: sets the layout, binds the views, creates the presenter named by
 * @CreatePresenterAnnotation and attaches this screen to it, then runs initImmersionBar, initView
 * and initEvent in that order.
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity implements IBaseView {
    protected AppCompatActivity mContext;
    protected ImmersionBar mImmersionBar;
    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so every later hook in subclasses can use mContext.
        mContext = this;
        setContentView(getLayout());
        // Must follow setContentView, because binding looks up the views just inflated.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = BasePresenter.create(getClass());
        // When create yields no presenter, attaching is skipped and getMvpPresenter returns null.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initImmersionBar();
        // The presenter is attached before initView because subclasses send their first requests
        // there.
        initView(savedInstanceState);
        initEvent();
    }

    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initImmersionBar() {
        // Subclass overrides call super first, so mImmersionBar exists before they configure it.
        mImmersionBar = ImmersionBar.with(this);
    }

    protected void initEvent() {
    }

    public P getMvpPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
    }
}
