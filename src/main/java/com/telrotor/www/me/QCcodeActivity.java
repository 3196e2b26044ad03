/*
 * Lets the user pick an image, decodes it to a Bitmap and looks for a QR code in it with ZXing.
 * BtnPick starts an ACTION_GET_CONTENT request for images, and onActivityResult opens the returned
 * URI, decodes it and hands the Bitmap to decode. decode either answers and finishes, or shows a
 * toast and leaves the screen open for another try.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.mvp.contract.QCcodeContract;
import com.telrotor.www.mvp.presenter.QCcodePresenter;
import com.telrotor.www.pase.BaseMvpActivity;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner. There is no camera here: the code is read from a picture the user picks. A read
 * code is answered with RESULT_OK and its text in "SCAN_RESULT", as the Me tab expects.
 */
@CreatePresenterAnnotation(QCcodePresenter.class)
public class QCcodeActivity extends BaseMvpActivity<QCcodeContract.View, QCcodePresenter> implements QCcodeContract.View {
    /**
     * Matched in onActivityResult; results for any other request are ignored there.
     */
    private static final int REQUEST_CODE_IMAGE = 1001;

    @BindView(R.id.TextTitle)
    TextView TextTitle;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qccode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("扫一扫");
    }

    @OnClick({R.id.RlFish, R.id.BtnPick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.BtnPick:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored without a toast.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream, and any failure to open or read it leaves
            // bitmap null. decodeStream also returns null for data it cannot decode, so both cases
            // reach the same toast.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // unreadable picture: reported below
            }
            if (bitmap == null) {
                ToastUtils.showShort("无法读取图片");
            } else {
                decode(bitmap);
            }
        }
    }

    /**
     * Reads the QR code in the picture. Found: answers its text and closes; else a toast.
     * Returns the text, or null when there is none.
     */
    public String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // RGBLuminanceSource turns the ARGB ints into brightness values, and HybridBinarizer
        // splits them into black and white using local thresholds.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching, which helps with photos or busy pictures.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        String text;
        try {
            // No code found, a failed checksum and a bad format all arrive as ReaderException and
            // end in the toast with a null return.
            text = new QRCodeReader().decode(image, hints).getText();
        } catch (ReaderException e) {
            ToastUtils.showShort("未识别到二维码");
            return null;
        }
        // finish only asks for the activity to close, so the return below still runs and hands
        // back the text.
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", text);
        setResult(RESULT_OK, intent);
        finish();
        return text;
    }
}
