/*
 * Adds no members, and all behavior comes from SettingContract.Presenter.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.SettingContract;

public class SettingPresenter extends SettingContract.Presenter {
}
