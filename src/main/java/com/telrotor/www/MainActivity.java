/*
 * Screen that swaps five tab fragments in one container, creating each on its first visit and
 * afterwards only hiding and showing it, so a tab keeps its state. On start it shows the first tab
 * and, when a token is stored, asks the presenter for the version and the user. The answers arrive
 * in setVersion, which compares versions through isNewer, and in setUser, which stores the
 * profile.
 */
package com.telrotor.www;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.blankj.utilcode.util.AppUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.VersionBean;
import com.telrotor.www.bean.VersionNewBean;
import com.telrotor.www.concerthall.ConcertHallFrament;
import com.telrotor.www.frament.HomeFrament;
import com.telrotor.www.me.MeFrament;
import com.telrotor.www.mvp.contract.MainContract;
import com.telrotor.www.mvp.presenter.mainPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.sheetmusic.SheetMusicFrament;
import com.telrotor.www.sparring.SparringFrament;
import com.telrotor.www.utils.UserUtils;

/**
 * The home screen that login leads to: the five tabs under a bottom bar, the version check and a
 * fresh copy of the user's profile.
 */
@CreatePresenterAnnotation(mainPresenter.class)
public class MainActivity extends BaseMvpActivity<MainContract.View, mainPresenter> implements MainContract.View {
    /**
     * Tab button ids in tab order; an index here is also the slot in fragments and the case in
     * newTab.
     */
    static final int[] TABS = {R.id.tab_home, R.id.tab_sheet, R.id.tab_sparring, R.id.tab_concert, R.id.tab_me};
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * The value -1 means no tab is shown yet, so the first showTab hides nothing.
     */
    private int current = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        for (int i = 0; i < TABS.length; i++) {
            // Copied into an effectively final local so the lambda can capture it.
            int index = i;
            findViewById(TABS[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
        ModelBean user = UserUtils.getUser(mContext);
        // Both requests need the token, so without one neither is sent.
        if (user.getToken() != null) {
            getMvpPresenter().getVersion(user.getToken());
            getMvpPresenter().getUser(user.getToken());
        }
    }

    public void showTab(int index) {
        // A tap on the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            findViewById(TABS[current]).setSelected(false);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change at once, before current moves, so the fragments and the
        // selected button stay in step with it.
        transaction.commitNow();
        findViewById(TABS[index]).setSelected(true);
        current = index;
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFrament();
            case 1:
                return new SheetMusicFrament();
            case 2:
                return new SparringFrament();
            case 3:
                return new ConcertHallFrament();
            // Index 4 and any other value fall through to the me tab.
            default:
                return new MeFrament();
        }
    }

    /**
     * Tells the user of a newer version, with a button that opens its download; must_update "true"
     * keeps the notice from being dismissed.
     */
    @Override
    public void setVersion(VersionBean data) {
        VersionNewBean newest = data.getAndroid_newest_app();
        // No listed release, or one that is not newer, means no notice; for example 1.2.10 against
        // installed 1.2.9 shows it, since parts compare as numbers.
        if (newest == null || !isNewer(newest.getVersion(), AppUtils.getAppVersionName())) {
            return;
        }
        // Any value other than the exact string true, null included, leaves the notice
        // dismissible.
        boolean must = "true".equals(newest.getMust_update());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + newest.getVersion())
                .setMessage(newest.getDownload_url())
                .setCancelable(!must)
                .setPositiveButton("下载", null);
        if (!must) {
            builder.setNegativeButton("取消", null);
        }
        // Set on the shown button, so that a tap opens the download without closing the notice.
        builder.show().getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newest.getDownload_url()))));
    }

    static boolean isNewer(String version, String current) {
        // Compares dot-separated parts numerically from the left, padding the shorter one with
        // zeros: 2.0 against 1.9.9 gives 2 over 1 and true, while 1.0 against 1.0.0 matches 1, 0,
        // 0 throughout and returns false.
        String[] a = version.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    @Override
    public void setCarNumber(String data) {
    }

    @Override
    public void setUser(UserLoginBean data) {
        // Reloads the stored user, replaces only its profile and writes it back, so the token kept
        // in it survives.
        ModelBean user = UserUtils.getUser(mContext);
        user.setProfile(data);
        UserUtils.saveUserInfo(mContext, user);
    }
}
