/*
 * RxJava observer base that ties a request's life to a loading popup: onSubscribe opens it,
 * onComplete or onError closes it through dismiss, and onNext forwards to the subclass's
 * onSuccess. Every step first asks the presenter for its view, so a screen detached mid-request
 * gets neither callbacks nor popups. Subclasses implement only onSuccess, while errors are logged
 * and turned into a toast by message.
 */
package com.juzhe.www.common.https;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Shows a loading popup while a request runs, hands the result to onSuccess while the presenter's
 * view is still attached, and on failure closes the popup and shows the server's reason.
 */
public abstract class ProgressObserver<T> implements Observer<T> {
    private static final String TAG = "ProgressObserver";
    private final BasePresenter mPresenter;
    private final boolean mShowLoading;
    private final String mLoadingText;
    /**
     * Set only when onSubscribe shows a popup, and cleared by dismiss, so a second dismiss finds
     * nothing to close.
     */
    private ProgressDialog mDialog;

    public ProgressObserver(BasePresenter presenter, boolean showLoading, String loadingText) {
        mPresenter = presenter;
        mShowLoading = showLoading;
        mLoadingText = loadingText;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        IBaseView view = mPresenter.getView();
        // No popup when loading is off or the view is already gone, since there is then no Context
        // to show it in.
        if (mShowLoading && view != null) {
            mDialog = ProgressDialog.show(view.getContext(), null, mLoadingText);
        }
    }

    @Override
    public void onNext(T t) {
        if (mPresenter.getView() != null) {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        Log.e(TAG, "request failed", e);
        IBaseView view = mPresenter.getView();
        if (view != null) {
            Toast.makeText(view.getContext(), message(e), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the popup was already closed, so later calls see nothing left to
        // dismiss.
        mDialog = null;
    }

    /**
     * The "detail" of an error answer such as {"detail": "验证码错误"}, else the error's own text.
     */
    static String message(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response().errorBody() != null) {
            try {
                // For an error body {"detail": "x"} this returns x; a body that is not a JSON
                // object throws inside the try and falls through to getMessage.
                JsonObject body = JsonParser.parseString(((HttpException) e).response().errorBody().string()).getAsJsonObject();
                if (body.has("detail")) {
                    return body.get("detail").getAsString();
                }
            } catch (Exception ignored) {
                // not a JSON object: fall back to the status line below
            }
        }
        return e.getMessage();
    }
}
