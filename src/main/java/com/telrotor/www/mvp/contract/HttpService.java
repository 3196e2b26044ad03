/*
 * Declares a single call returning an Observable of raw okhttp3 ResponseBody.
 */
package com.telrotor.www.mvp.contract;

import android.database.Observable;

import okhttp3.ResponseBody;

public interface HttpService {
    Observable<ResponseBody> getData();
}
