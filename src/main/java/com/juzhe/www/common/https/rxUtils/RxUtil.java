/*
 * Reusable ObservableTransformer pieces, applied with compose, that either set a request's threads
 * or leave its values untouched.
 */
package com.juzhe.www.common.https.rxUtils;

import com.juzhe.www.common.https.IBaseView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    /**
     * Runs the request on the io scheduler and hands its result to the main thread, where the
     * view is touched. ProgressObserver drops results that come after the view is detached.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(IBaseView view) {
        // subscribeOn fixes where the request starts wherever it sits in the chain, while
        // observeOn moves only what follows it onto the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The server answers plain objects and reports failures by HTTP status, which Retrofit already
     * turns into errors, so values pass through as they are.
     */
    public static <T> ObservableTransformer<T, T> handNoResponseResult() {
        return upstream -> upstream;
    }
}
