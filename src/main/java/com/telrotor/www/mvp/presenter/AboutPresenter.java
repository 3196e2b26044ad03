/*
 * Declares AboutPresenter with no members beyond what AboutContract.Presenter provides, so it
 * keeps no state.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.AboutContract;

public class AboutPresenter extends AboutContract.Presenter{

}
