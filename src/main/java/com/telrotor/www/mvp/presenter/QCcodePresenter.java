/*
 * Presenter bound to QCcodeContract that declares nothing beyond what it inherits.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.QCcodeContract;

public class QCcodePresenter extends QCcodeContract.Presenter {
}
