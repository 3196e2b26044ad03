/*
 * Shows a bottom sheet built from the dialog_share_view layout with three actions: close, copy the
 * link to the clipboard, or share it as a web card to WeChat through the Umeng ShareAction API.
 * The link, title, description and thumbnail passed to the five-argument constructor are held in
 * fields, and the click handlers set up in onCreate read them when tapped. Each action ends by
 * dismissing the sheet; the WeChat share is started first and reports back through its listener
 * callbacks.
 */
package com.telrotor.www.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrotor.www.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SharePopup extends BottomPopupView {
    private TextView TxtClear;
    private LinearLayout LLwx,LLlj;
    private Activity mContext;
    /**
     * These defaults hold only until the five-argument constructor overwrites them; the
     * one-argument constructor keeps them and leaves Url and mContext unset.
     */
    private String Url,title="Solo曲谱",Introduction="Solo简介",ImgUrl="R.mipmap.logo";
    public SharePopup(Context context) {
        super(context);
    }
    /**
     * Takes an Activity rather than a plain Context because ShareAction and runOnUiThread below
     * both need one.
     */
    public SharePopup(Activity context, String Url, String title, String Introduction, String ImgUrl) {
        super(context);
        this.mContext = context;
        this.Url = Url;
        this.title = title;
        this.Introduction = Introduction;
        this.ImgUrl = ImgUrl;
    }
    //onCreate 中绑定数据和UI，只会执行一次，比如绑定数据和事件监听器
    @Override
    protected void onCreate() {
        super.onCreate();
        LLwx = findViewById(R.id.LLwx);
        LLlj = findViewById(R.id.LLlj);
        TxtClear = findViewById(R.id.TxtClear);
        TxtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LLlj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw Url as plain text through ClipboardManager.setText, then closes
                // the sheet before showing the toast.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(Url);
                dismiss();
                ToastUtils.showShort("链接复制成功");
            }
        });
        LLwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the card: the thumbnail image is made from ImgUrl in the Activity
                // context, and Url, title and Introduction fill in the web link.
                UMImage image = new UMImage(mContext,ImgUrl);
                UMWeb web = new UMWeb(Url);
                web.setTitle(title);
                web.setThumb(image);
                web.setDescription(Introduction);
                // Targets only the WEIXIN platform, and each listener callback below hands its
                // work to the UI thread with runOnUiThread.
                ShareAction shareAction = new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }
                    @Override
                    public void onResult(final SHARE_MEDIA share_media) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                share_media.name().equals("WEIXIN_FAVORITE");
                            }
                        });
                    }
                    @Override
                    public void onError(final SHARE_MEDIA share_media, Throwable t) {
                        // The throwable is checked for null before its message is logged under the
                        // tag "throw".
                        if (t != null) {
                            Log.d("throw", "throw:" + t.getMessage());
                        }
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                    @Override
                    public void onCancel(final SHARE_MEDIA share_media) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
                // share() starts the share flow, and the sheet is dismissed right after without
                // waiting for the listener results.
                shareAction.share();
                dismiss();
            }
        });
    }
    //可以执行多次，根据show()方法调用的次数，并且在dismiss后执行onDismiss如果你的布局中有EditText就在这里获取焦点和显示键盘
    @Override
    protected void onShow() {
        super.onShow();
    }
    //dismiss后调用，如果你在onShow中申请了什么资源，可以在这里释放
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    //最大高度，超过这个高度，contentView的高度就处理固定值
    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app screen height, truncated to int; a 1600-pixel screen
        // gives 1360.
        return (int) (XPopupUtils.getAppScreenHeight(getContext()) * .85f);
    }
    // 设置内置的具体Popup布局，每个内置弹窗都有
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_view;
    }
}
