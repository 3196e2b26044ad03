/*
 * A Glide transformation that rounds chosen corners by a single radius. The dp value is converted
 * to pixels once, at construction, and drawing goes through RoundBitmapTransformation.round. All
 * corner flags start true and can be changed with setNeedCorner. The flags feed the cache key, so
 * set them before the transformation is handed to a Glide request.
 */
package com.telrotor.www.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners flagged by setNeedCorner, by a radius in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundedCornersTransform(Context context, int radiusDp) {
        // For example, 10 dp at a density of 3.0 gives a 30 px radius.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A false flag gives that corner radius 0, which leaves it square.
        float lt = leftTop ? radius : 0, rt = rightTop ? radius : 0, rb = rightBottom ? radius : 0, lb = leftBottom ? radius : 0;
        return RoundBitmapTransformation.round(pool, toTransform, new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundedCornersTransform" + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(StandardCharsets.UTF_8));
    }
}
