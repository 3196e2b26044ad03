/*
 * Contract every screen meets so that presenters and observers can reach an Android Context.
 */
package com.juzhe.www.common.https;

import android.content.Context;

/**
 * What every screen offers its presenter: the Context that the loading popup and error toasts of
 * ProgressObserver are shown in.
 */
public interface IBaseView {
    Context getContext();
}
