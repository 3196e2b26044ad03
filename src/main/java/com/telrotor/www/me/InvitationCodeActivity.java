/*
 * Shows the signed-in user's invitation: the profile's promoter_qrcode_info is serialized to JSON
 * with fastjson, drawn as a QR code by encode and placed in ImgCode, and the SVIP recommend code
 * goes into TxtCode. Everything happens once, in initView. Without a profile or QR info, a toast
 * is shown and both stay empty. RlFish closes the screen.
 */
package com.telrotor.www.me;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.InvitationCodeContract;
import com.telrotor.www.mvp.presenter.InvitationCodePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * The promoter's invitation: a QR code of the profile's promoter_qrcode_info (the JSON the Me
 * tab's scanner reads) and the SVIP recommend code as text.
 */
@CreatePresenterAnnotation(InvitationCodePresenter.class)
public class InvitationCodeActivity extends BaseMvpActivity<InvitationCodeContract.View, InvitationCodePresenter> implements InvitationCodeContract.View {
    /**
     * Requested width and height in pixels; QRCodeWriter scales the modules to fill a square at
     * least this large.
     */
    private static final int QR_SIZE = 600;

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.ImgCode)
    ImageView ImgCode;
    @BindView(R.id.TxtCode)
    TextView TxtCode;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("我的邀请码");
        UserLoginBean profile = UserUtils.getUser(mContext).getProfile();
        // A missing profile or QR info stops here, leaving the title set but no code text or
        // image.
        if (profile == null || profile.getPromoter_qrcode_info() == null) {
            ToastUtils.showShort("暂无邀请码");
            return;
        }
        TxtCode.setText("邀请码：" + profile.getSvip_recommend_code());
        // encode throws WriterException when the JSON cannot be encoded, for example when it is
        // too long for a QR code; the image then stays empty and a toast is shown.
        try {
            ImgCode.setImageBitmap(encode(JSON.toJSONString(profile.getPromoter_qrcode_info())));
        } catch (WriterException e) {
            ToastUtils.showShort("二维码生成失败");
        }
    }

    private static Bitmap encode(String text) throws WriterException {
        // UTF-8 lets non-ASCII JSON text be encoded as bytes; MARGIN 1 keeps a one-module quiet
        // border instead of the wider default.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Fills row by row: with width 600, the module at x 3, y 2 lands at index 2 * 600
                // + 3 = 1203. Set modules become black and the rest white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @OnClick(R.id.RlFish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
        }
    }
}
