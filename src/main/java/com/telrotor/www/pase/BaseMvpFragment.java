/*
 * Fragment version of the MVP base. onAttach keeps the context and host activity, and onCreateView
 * inflates the layout, binds it, attaches a presenter and runs the subclass hooks. onDestroyView
 * undoes the presenter and bindings, so each view creation gets its own pair.
 */
package com.telrotor.www.pase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

/**
 * Base of the app's tabs and pages: inflates the layout, binds the views, creates the presenter
 * named by @CreatePresenterAnnotation and attaches this fragment to it, then runs initView and
 * initEvent.
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment implements IBaseView {
    protected Context mContext;
    protected FragmentActivity mActivity;
    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mContext and mActivity are set by the time
        // initView runs.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // A new presenter is made each time the view is recreated, for example on returning from
        // the back stack; onDestroyView detaches the old one.
        mPresenter = BasePresenter.create(getClass());
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(inflater);
        initEvent();
        return view;
    }

    protected abstract int getLayout();

    protected void initView(LayoutInflater inflater) {
    }

    protected void initEvent() {
    }

    public P getMvpPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The binding belongs to this view, so it is released with the view, not with the
        // fragment.
        mUnbinder.unbind();
    }
}
