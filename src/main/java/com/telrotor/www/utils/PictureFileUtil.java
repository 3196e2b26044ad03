/*
 * Opens the PictureSelector gallery with a fixed set of options and returns the picks through
 * forResult under the caller's request code. Both image helpers load thumbnails through
 * GlideEngine, require at least one pick and allow up to imgNum, and compress picked images
 * instead of cropping them. The Fragment version also turns off the custom camera and saves camera
 * shots with a png extension. The video helper uses a three-column grid with the camera button
 * hidden, compresses synchronously and sets no image engine.
 */
package com.telrotor.www.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.telrotor.www.R;

public class PictureFileUtil {

    /**
     * 打开相册的参数设置
     *
     * @param fragment
     */
    public static void openGalleryPic(Fragment fragment, int code, int imgNum) {
        // Created from the fragment so the result comes back to it under code. The crop-related
        // options further down only take effect if isEnableCrop is switched on, and with
        // isReturnEmpty(false) the confirm button can't return an empty selection.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(imgNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回

                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
               .isPreviewImage(true)// 是否可预览图片
               .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(false)// 同步true或异步false 压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(100)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(code);
    }

    /**
     * 打开相册的参数设置
     *
     * @param activity
     */
    public static void openGalleryPic(Activity activity, int code, int imgNum) {
        // Activity variant with the same options except the custom-camera and png settings, which
        // it leaves at the library defaults.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(imgNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(false)// 同步true或异步false 压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(100)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(code);
    }

    /**
     * 打开相册的参数设置
     *
     * @param activity
     */
    public static void openGalleryAudio(Activity activity, int code) {
        // Opens the picker on video files (ofVideo) with video and audio preview enabled; no
        // maximum selection count is set here, so the library's own default applies.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .minSelectNum(1)
                .imageSpanCount(3)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .forResult(code);
    }

    public static void openFile(Activity activity, int code) {
    }
}
