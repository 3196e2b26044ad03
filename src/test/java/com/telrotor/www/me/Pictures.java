/*
 * Gives the feedback-screen tests a small real PNG and puts it into a screen's picture grid as if
 * the user had picked it. png writes the file to a temp location. pick grants the picker's
 * permissions, taps the grid's last tile, then answers the Intent that tap started with a
 * LocalMedia result that points at the file.
 */
package com.telrotor.www.me;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrotor.www.TestServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picks a picture on the feedback screens: taps the grid's add tile, which opens PictureSelector,
 * and answers it with a small PNG file as the picker's result Intent.
 */
final class Pictures {
    static File png(String name) {
        try {
            File file = File.createTempFile(name, ".png");
            file.deleteOnExit();
            // A 4x4 RGB image is enough for ImageIO to write a valid PNG, and deleteOnExit removes
            // the file when the JVM exits.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void pick(Activity activity, RecyclerView grid, File file) {
        // Granted before the tap that needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The add tile is the grid's last item, so its index is itemCount minus one. With one
        // picture already shown and the tile after it, that is index 1.
        TestServer.row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        // The path and the compress path both name the file, and the media is marked compressed,
        // so whichever path the screen reads gives the same PNG.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }
}
