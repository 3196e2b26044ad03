/*
 * Reuses CommonRedem's button handling with another layout, which must therefore also hold an
 * R.id.TxtBtn view.
 */
package com.telrotor.www.widget;

import android.content.Context;

import com.telrotor.www.R;

/**
 * Popup telling the user that the free lessons of a scanned code were added to the account. Its
 * button only closes it.
 */
public class CommonRedemCon extends CommonRedem {
    public CommonRedemCon(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_redem_con;
    }
}
