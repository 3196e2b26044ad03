/*
 * Wraps Glide image loading in static helpers that take a context, an image source and a target
 * view, start one asynchronous request and return at once. Most helpers only add a transformation
 * such as blur, circle crop or rounded corners before into(). A few size the target view from the
 * decoded image once it arrives: one widens it to the screen width, another sets its height to
 * keep the image's aspect ratio at the view's current width. One helper downloads the image to a
 * file and passes its path to a SubsamplingScaleImageView for zoomable display. The helpers keep
 * no state between calls.
 */
package com.telrotor.www.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telrotor.www.R;
import com.telrotor.www.widget.RoundBitmapTransformation;
import com.telrotor.www.widget.RoundedCornersTransform;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtil {

    static class Contants {
        public static final float   THUMB_SIZE    = 0.5f;
        public static final int     BLUR_VALUE    = 20;
        public static final int     CORNER_RADIUS = 20;
    }

    /**
     * Lazily created shared instance; every helper in the class is static, so the instance carries
     * no data of its own.
     */
    private static GlideUtil mInstance;

    private GlideUtil() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test keeps two threads that both passed the outer test from each creating one.
     */
    public static GlideUtil getInstance() {
        if (mInstance == null) {
            synchronized (GlideUtil.class) {
                if (mInstance == null) {
                    mInstance = new GlideUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Plain load of a string model with Glide's default options; the overload below takes a
     * resource id instead.
     */
    public static void intoDefault(Context context, String img, ImageView imageView) {
        Glide.with(context).load(img).into(imageView);
    }

    public static void intoDefault(Context context, int img, ImageView imageView) {
        Glide.with(context).load(img).into(imageView);
    }

    /**
     * Decodes to a Bitmap and resizes the view's layout params so its width equals the screen
     * width and its height keeps the bitmap's aspect ratio, for example 540×300 on a 1080 px
     * screen gives scale 2.0 and a 1080×600 view. The view must already have layout params from a
     * parent, because lp is changed in place.
     */
    public static void intoDefaultZoom(Context context, String imgUrl, ImageView mImageView) {
        // resource 转化为bitmap去设置图片
        Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                mImageView.setImageBitmap(bitmap);
                // Casting to float before dividing keeps the fraction; integer division would turn
                // 1080 / 720 into 1 instead of 1.5.
                float currScale = (float) getScreenWidth(context) / bitmap.getWidth();
                // The int casts truncate toward zero, so each side can come out up to one pixel
                // short of the exact scaled size.
                int targetWidth = (int) (bitmap.getWidth() * currScale);
                int targetHeight = (int) (bitmap.getHeight() * currScale);

                ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
                lp.width = targetWidth;
                lp.height = targetHeight;
                mImageView.setLayoutParams(lp);
            }
        });
    }

    /**
     * Reads the pixel width of the default display through the window service, which is the whole
     * display and not the width of any parent view.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;  // 屏幕宽度（像素）
    }

    public static void into(Context context, File file, ImageView imageView, int width) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * 通过Glide 获得 图片的真正大小， 网络图片的 Drawable 是获取不到 他真正的大小的。
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadIntoUseFitWidth(final Context context, String url, final ImageView imageView) {

        // Keeps the view's current width and sets only its height so the image fills it without
        // distortion; the listener runs before Glide places the drawable and returns false, so
        // Glide still sets the drawable into the view itself.
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                            boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to the exact bounds, which matches because
                        // the height set below follows the drawable's own aspect ratio.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();

                        // Content width leaves out horizontal padding, and the view must already
                        // be laid out, since getWidth() is 0 before layout and the height would
                        // shrink to the vertical padding alone. Example: a 720 px view with 20 px
                        // side padding and a 1400×1000 image give factor 680 / 1400 ≈ 0.486, so
                        // the height is round(1000 × 0.486) = 486 plus the top and bottom padding.
                        float imageWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float factor = imageWidth / (float) resource.getIntrinsicWidth();
                        //重新设置高度
                        params.height =
                                Math.round(resource.getIntrinsicHeight() * factor) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        imageView.setLayoutParams(params);

                        return false;
                    }
                })
                .into(imageView);

    }

    public static void into(Context context, Uri uri, ImageView imageView, int width) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * Loads the image through BlurTransformation, set with bitmapTransform so the blur is the only
     * transformation this request applies.
     */
    public static void intoDATA(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 6))).into(imageView);
    }

    public static void into(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Downloads the original file instead of a decoded bitmap, so SubsamplingScaleImageView
     * decodes from the file path itself, in tiles, which suits images too large to decode whole;
     * zoom is allowed up to scale 10.
     */
    public static void Longinto(Context context, String url, SubsamplingScaleImageView imageView) {
        Glide.with(context).download(url).into(new SimpleTarget<File>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                imageView.setImage(ImageSource.uri(resource.getAbsolutePath()));
                imageView.setMaxScale(10f);
            }
        });
    }

    /**
     * 加载圆形图片
     * @param mContext
     * @param mPicUrl
     * @param mImageView
     */
    public static void loadCirclePic(Context mContext, String mPicUrl, ImageView mImageView) {
        // Crops the image to a centred circle with Glide's CircleCrop.
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(mPicUrl).apply(options.bitmapTransform(new CircleCrop())).into(mImageView);
    }

    /**
     * 圆角图片
     * @param mContext
     * @param mPicUrl
     * @param mImageView
     */
    public static void circularImgView(Context mContext, String mPicUrl, ImageView mImageView) {
        // Rounds all four corners with Glide's RoundedCorners at a radius of 8 pixels of the
        // transformed bitmap.
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(mPicUrl).apply(options.bitmapTransform(new RoundedCorners(8))).into(mImageView);
    }

    /**
     * Resource-id overload that rounds through the app's RoundBitmapTransformation with four
     * values of 20 and shows loading_02 while the image loads.
     */
    public static void circularImgView(Context mContext, int mPicUrl, ImageView mImageView) {
        RequestOptions options =
                new RequestOptions().bitmapTransform(new RoundBitmapTransformation(20, 20, 20, 20)).placeholder(R.mipmap.loading_02);
        Glide.with(mContext).load(mPicUrl).apply(options).into(mImageView);
    }

    /**
     * 圆角图片 上半部分圆角
     * @param mContext
     * @param mPicUrl
     * @param mImageView
     */
    public static void circularButImgView(Context mContext, String mPicUrl, ImageView mImageView) {
        RequestOptions options = new RequestOptions().bitmapTransform(new RoundBitmapTransformation(8, 8, 0, 0));
        Glide.with(mContext).load(mPicUrl).apply(options).fitCenter().into(mImageView);
    }

    /**
     * 圆角图片 上半部分圆角
     * @param mContext
     * @param mPicUrl
     * @param mImageView
     */
    public static void circularButImgView3dp(Context mContext, String mPicUrl, ImageView mImageView) {
        // RoundedCornersTransform gets the context and a radius of 8, then setNeedCorner picks the
        // corners to round; here the first two flags are on and the last two off, and loading_02
        // shows until the bitmap arrives.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8);
        transform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.loading_02).transform(transform);
        Glide.with(mContext).asBitmap().fitCenter().load(mPicUrl).apply(options).into(mImageView);
    }

    /**
     * 圆角图片 整个圆角
     * @param mContext
     * @param mPicUrl
     * @param mImageView
     */
    public static void circularButImgView6dp(Context mContext, String mPicUrl, ImageView mImageView) {
        // Same as the helper above but with all four corner flags on.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8);
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.loading_02).transform(transform);
        Glide.with(mContext).asBitmap().fitCenter().load(mPicUrl).apply(options).into(mImageView);
    }
}
