/*
 * A Glide transformation that redraws the decoded bitmap through a rounded-rectangle path. The
 * four radii are fixed at construction and also feed the disk cache key, so different radii cache
 * separately. The static round helper does the drawing and is shared with RoundedCornersTransform.
 */
package com.telrotor.www.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds each corner of a picture by its own radius, in pixels.
 */
public class RoundBitmapTransformation extends BitmapTransformation {
    private final float[] radii;

    public RoundBitmapTransformation(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        // Path.addRoundRect takes an x and a y radius per corner, in the order top-left,
        // top-right, bottom-right, bottom-left, so each value is doubled. For example, (8, 8, 0,
        // 0) gives {8,8,8,8,0,0,0,0}: round top corners and square bottom ones.
        radii = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return round(pool, toTransform, radii);
    }

    static Bitmap round(BitmapPool pool, Bitmap source, float[] radii) {
        // The result keeps the source's size, ignoring outWidth and outHeight. Glide's get returns
        // a cleared bitmap and ARGB_8888 keeps alpha, so pixels outside the path stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A CLAMP shader anchored at the origin maps source pixels one to one onto the same-sized
        // result.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundBitmapTransformation" + java.util.Arrays.toString(radii)).getBytes(StandardCharsets.UTF_8));
    }
}
