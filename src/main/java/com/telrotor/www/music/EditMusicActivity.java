/*
 * Lets the user pick one picture, upload it to Aliyun OSS object storage, and then submit the
 * uploaded picture's URL together with the "score_id" extra and the user's token. initView asks
 * the presenter for upload credentials, which come back through setAliImg and are kept in
 * ossCredentials. Tapping the image asks for permissions and opens the gallery. onActivityResult
 * then shows a blocking popup and uploads the picked file. A successful upload stores its URL in
 * AliImg and posts an EditMuEventBus event, which refresh receives to close the popup. BtnPut
 * submits AliImg through MusincImg, and the response in setImgView closes the screen.
 */
package com.telrotor.www.music;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.bean.EdtBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.EditMusicContract;
import com.telrotor.www.mvp.presenter.EditMusicPresenter;
import com.telrotor.www.oss.OssService;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.DialogListener;
import com.telrotor.www.utils.DialogUtils;
import com.telrotor.www.utils.EditMuEventBus;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.LogUtil;
import com.telrotor.www.utils.PictureFileUtil;
import com.telrotor.www.utils.UserUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 编辑
 */
@CreatePresenterAnnotation(EditMusicPresenter.class)
public class EditMusicActivity extends BaseMvpActivity<EditMusicContract.View,EditMusicPresenter>
        implements EditMusicContract.View{

    /**
     * Passed to the gallery picker and matched again in onActivityResult to recognise the returned
     * pictures.
     */
    public static final int REQUEST_CODE_IMAGE = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_music;
    }

    @Override
    protected void initView(Bundle bundle) {
        // getStringExtra returns null when the extra is missing, so in that case a null id is what
        // BtnPut later submits.
        id = getIntent().getStringExtra("score_id");
        // The check prevents registering twice, which EventBus rejects with an exception, for
        // example if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Kept only for its token, which is read when the picture URL is submitted.
        userModel=UserUtils.getUser(mContext);

        TextTitle.setText("纠错");

        // Requests upload credentials, which are delivered through setAliImg and read from
        // ossCredentials when a picture comes back.
        getMvpPresenter().Aliyun(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in initView so the subscriber is removed before the
        // activity is gone.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EditMuEventBus event) {
        // Runs on the main thread after each successful upload. loadingPopup is always set by
        // then, because the upload only starts after the popup is shown.
        loadingPopup.dismiss();
    }


    @BindView(R.id.ImgView)
    ImageView ImgView;
    @BindView(R.id.TextTitle)
    TextView TextTitle;

    private ModelBean userModel;

    /**
     * Compressed path of the most recently picked picture, which is used both for the preview and
     * as the upload source.
     */
    private String ImgFile=null;
    /**
     * Holds the empty string until an upload succeeds; each later success overwrites it, so the
     * last one to finish is the one submitted.
     */
    private String AliImg="";
    private String id="";

    LoadingPopupView loadingPopup;

    @OnClick({R.id.ImgView,R.id.RlFish,R.id.BtnPut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
                //上传图片
            case R.id.ImgView:
                showImg();
                break;
            case R.id.BtnPut:
                // Submitting is blocked until at least one upload has reported success.
                if (AliImg.equals("")){
                    ToastUtils.showShort("请上传图片");
                    return;
                }
                getMvpPresenter().MusincImg(AliImg,id,userModel.getToken());
                break;
        }
    }

    //添加上传图片
    private void showImg(){
        // RxPermissions emits a single Boolean that is true only when all three permissions are
        // granted.
        RxPermissions rxPermission = new RxPermissions(mContext);
        rxPermission.request(Manifest.permission.CAMERA, //相机权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储权限
                Manifest.permission.READ_EXTERNAL_STORAGE //读取权限
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    //权限已全部通过
                    PictureFileUtil.openGalleryPic(mContext,REQUEST_CODE_IMAGE,1);
                } else {
                    //权限被拒绝无法上传图片哦!亲 go权限设置
                    ToastUtils.showShort("权限被拒接无法上传图片哦!亲");
                    DialogUtils.showPromptDialog(mContext, "使用该功能需要开启拍照和读写权限!",
                            "权限设置","去申请","取消",
                            new DialogListener() {
                                @Override
                                public void onClick(boolean isOk) {
                                    // Choosing the positive button opens this app's system details
                                    // page, where the user can grant the permissions by hand.
                                    if (isOk){
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }else {
                                        ToastUtils.showShort("已取消申请");
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void setAliImg(ImgBean bean) {
        // Until this runs, onActivityResult refuses to upload, so a picture picked before the
        // credentials arrive only shows a failure toast.
        ossCredentials=bean;
    }

    @Override
    public void setImgView(EdtBean bean) {
        // Reached when the presenter reports that the submit succeeded, so the screen closes with
        // a confirmation toast.
        finish();
        ToastUtils.showShort("上传成功");
    }

    private ImgBean ossCredentials;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    // Without the upload credentials from setAliImg nothing is uploaded.
                    if (ossCredentials == null) {
                        ToastUtils.showShort("图片上传失败");
                        break;
                    }
                    // Back and outside taps cannot close this popup; refresh() dismisses it once
                    // the upload success event arrives, and a failed upload closes it too.
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(mContext)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asLoading("图片上传中")
                            .show();
                    // 图片选择结果回调
                    List<LocalMedia> selectList  = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        LogUtil.d(("获取图片路径成功:"+media.getPath()));
                        //获取原始路径
                        File file = new File(media.getPath());
                        // The compressed copy is what gets previewed and uploaded, rather than the
                        // original path logged just above.
                        ImgFile = media.getCompressPath();
                        LogUtil.d(("获取图片路径成功:"+ImgFile));
                        GlideUtil.intoDefault(mContext,ImgFile,ImgView);

                        // Backslashes are turned into slashes before splitting, so both
                        // "/storage/pics/a.jpg" and "pics\a.jpg" give the upload name "a.jpg".
                        String [] path = ImgFile.replaceAll("\\\\","/").split("/");
                        String name =  path[path.length-1];

                        // The credentials come from ossCredentials, which setAliImg set.
                        final OssService service = new OssService(mContext, ossCredentials.getAccessKeyId(), ossCredentials.getAccessKeySecret(),
                                ossCredentials.getEndPoint(), ossCredentials.getBucketName(),ossCredentials.getSecurityToken());
                        service.initOSSClient();


                        service.beginupload(mContext, name, ImgFile, new OssService.ALiCallBack() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result,String url) {
                                LogUtil.d(("上传成功:"+url));
                                // The URL is stored before the event is posted, so the popup only
                                // closes once BtnPut can already submit it.
                                AliImg=url;
                                EventBus.getDefault().post(new EditMuEventBus(url));
                            }

                            @Override
                            public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // Closes the popup at once. AliImg keeps its previous value, so
                                // submitting stays blocked unless an earlier upload succeeded.
                                loadingPopup.delayDismiss(0);
                                ToastUtils.showShort("图片上传失败");
                            }

                            @Override
                            public void process(long currentSize, long totalSize) {

                            }
                        });
                    }
                    break;
            }
        }
    }

}
