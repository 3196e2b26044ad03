/*
 * Share screen: initView asks for version info, setVersion keeps the Android download URL and
 * shows it, and the share button opens the share popup with that URL. Until a usable URL arrives,
 * the button shows a toast and opens nothing.
 */
package com.telrotor.www.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.bean.VersionBean;
import com.telrotor.www.mvp.contract.ShareContract;
import com.telrotor.www.mvp.presenter.SharePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.SharePopup;

/**
 * Shares the app: its download link comes with the newest version's settings, and the share
 * sheet sends it to WeChat or copies it.
 */
@CreatePresenterAnnotation(SharePresenter.class)
public class ShareActivity extends BaseMvpActivity<ShareContract.View, SharePresenter> implements ShareContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.TxtUrl)
    TextView TxtUrl;
    /**
     * Null until setVersion finds an Android entry; the share button reads it.
     */
    private String url;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("分享好友");
        // Uses the stored user's token; the reply arrives in setVersion.
        getMvpPresenter().getVersion(UserUtils.getUser(mContext).getToken());
    }

    @OnClick({R.id.RlFish, R.id.BtnShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.BtnShare:
                // Covers both no reply yet and an empty URL from the server.
                if (url == null || url.equals("")) {
                    ToastUtils.showShort("暂无分享链接");
                } else {
                    // The popup gets this activity, the link, the app name and two fixed texts.
                    new XPopup.Builder(mContext)
                            .asCustom(new SharePopup(this, url, getString(R.string.app_name), "一起来练琴吧", ""))
                            .show();
                }
                break;
        }
    }

    @Override
    public void setVersion(VersionBean data) {
        // With no Android entry, url and the text stay as they were, so sharing keeps refusing.
        if (data.getAndroid_newest_app() != null) {
            url = data.getAndroid_newest_app().getDownload_url();
            TxtUrl.setText(url);
        }
    }
}
