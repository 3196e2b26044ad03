/*
 * Lets the user write feedback text, attach up to four images uploaded to OSS object storage, and
 * submit both through the presenter. initView asks the presenter for upload credentials, which
 * arrive later in setOssCredentials, and builds a three-column grid that starts with one add tile.
 * Tapping that tile checks permissions and opens the gallery; onActivityResult uploads each picked
 * image. Each success inserts a tile with the returned URL and posts a HeleEvent, whose
 * main-thread handler refresh redraws the grid and the count. The submit button checks the text
 * and images, then sends the URLs; setImgHeade closes the screen when the presenter reports
 * success.
 */
package com.telrotor.www.me;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.adapter.HelpAdapter;
import com.telrotor.www.bean.CommImgListBean;
import com.telrotor.www.bean.HelpBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.HelpContract;
import com.telrotor.www.mvp.presenter.HelPresenter;
import com.telrotor.www.oss.OssService;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.DialogListener;
import com.telrotor.www.utils.DialogUtils;
import com.telrotor.www.utils.HeleEvent;
import com.telrotor.www.utils.LogUtil;
import com.telrotor.www.utils.PictureFileUtil;
import com.telrotor.www.utils.UserUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenterAnnotation(HelPresenter.class)
public class HelpActivity extends BaseMvpActivity<HelpContract.View, HelPresenter> implements HelpContract.View {
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    /**
     * Grid showing imgList: uploaded images, followed by the add tile while fewer than four images
     * are present.
     */
    @BindView(R.id.ImgRckv)
    RecyclerView ImgRckv;
    @BindView(R.id.EdtData)
    EditText EdtData;
    /**
     * Label showing the attached-image count as "(n/4)".
     */
    @BindView(R.id.ImgNuber)
    TextView ImgNuber;
    /**
     * Adapter over imgList; every change to the list is pushed through setNewData.
     */
    private HelpAdapter mAdapter;
    /**
     * Only its length is used here: one entry, so initData creates exactly one add tile.
     */
    private int img[] = {R.mipmap.icon_add};
    private int imgNumber = 6;
    public static final int REQUEST_CODE_IMAGE = 0;
    private String ImgType = "";
    private String ImgFile = null;
    private ModelBean userModel;
    private String type = "";
    /**
     * Tiles of type "0" hold an uploaded URL, and a type "1" tile is the add tile. Uploads are
     * inserted before the last element and deletions re-append a missing add tile, so the add
     * tile, when present, is last.
     */
    private List<CommImgListBean> imgList;
    /**
     * Set by setOssCredentials; its OSS credentials must have arrived before a picked image is uploaded.
     */
    private ImgBean ossCredentials;//图片上传使用
    /**
     * Rebuilt on each submit from the URLs of the type "0" tiles.
     */
    private List<String> imgStrList;//图片上传使用

    /**
     * Created for each gallery result and shown during uploads; refresh and the upload error path
     * both dismiss it.
     */
    LoadingPopupView loadingPopup;

    @Override
    protected int getLayout() {
        return R.layout.activity_help;//activity_help
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration must happen before any upload can finish, because the UI update after a
        // successful upload arrives as a HeleEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getIntent().getStringExtra("type");
        userModel = UserUtils.getUser(mContext);
        // The reply comes back asynchronously through setOssCredentials; until then
        // onActivityResult refuses to upload.
        getMvpPresenter().Aliyun(true);//获取阿里云相关依赖信息
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so no HeleEvent reaches this activity
        // after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread for each successful upload, so the grid, the label and the popup are
     * only touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HeleEvent event) {
        // Counts all tiles but the add placeholder, when it is last.
        int num = imgList.size() - (imgList.get(imgList.size() - 1).getType().equals("1") ? 1 : 0);
        // Example: two images plus the add tile gives 3 - 1 = 2, shown as "(2/4)"; four images
        // with no add tile gives 4 - 0, shown as "(4/4)".
        ImgNuber.setText("(" + num + "/4)");
        mAdapter.setNewData(imgList);
        // Closes the loading popup half a second later; with several images picked, the first
        // successful upload closes it.
        loadingPopup.delayDismiss(500);
    }

    private void initData() {
        TextTitle.setText("帮助反馈");
        imgList = new ArrayList<>();
        imgList.clear();
        // img has one entry, so the grid starts with a single empty add tile.
        for (int i = 0; i < img.length; i++) {
            CommImgListBean tile = new CommImgListBean();
            tile.setImgUrl("");
            tile.setType("1");
            imgList.add(tile);
        }
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new HelpAdapter(R.layout.item_img, imgList);
        ImgRckv.setLayoutManager(mLayoutManager);
        ImgRckv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile opens the picker; taps on uploaded images do nothing.
                if (imgList.get(position).getType().equals("1")) {
                    showImg();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.detele:
                        // Removes the tapped tile; the add tile can only be removed this way if
                        // the layout shows the delete control on it.
                        imgList.remove(position);
                        //判断之前有没有添加图片的子条目,没有则补上一个
                        String hasPlaceholder = "no";
                        // Scans for a type "1" tile, because at four images the add tile was
                        // removed when the fourth upload finished.
                        for (int i = 0; i < imgList.size(); i++) {
                            if (imgList.get(i).getType().equals("1")) {
                                hasPlaceholder = "yes";
                            }
                        }
                        if (hasPlaceholder.equals("no")) {
                            CommImgListBean tile = new CommImgListBean();
                            tile.setImgUrl("");
                            tile.setType("1");
                            // Appending at the end keeps the add tile last, where later uploads
                            // are inserted in front of it.
                            imgList.add(imgList.size(), tile);
                        }
                        // After this step an add tile is always present, so the count is the size
                        // minus one. Example: deleting one of four images leaves 3, then the add
                        // tile is appended, giving size 4 and "(3/4)".
                        int num = imgList.size() - 1;
                        ImgNuber.setText("(" + num + "/4)");
                        adapter.setNewData(imgList);
                        break;
                }
            }
        });
    }

    /**
     * Back finishes the screen; the submit button validates input and sends the feedback.
     */
    @OnClick({R.id.RlFish, R.id.BtnPut})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.BtnPut:
                //发布
                String content = EdtData.getText().toString().trim();
                if (content == null || content.equals("")) {
                    Toast.makeText(HelpActivity.this, "请填写相关意见", Toast.LENGTH_LONG).show();
                    return;
                }
                // Bounds apply to the trimmed text: 9 characters are rejected, 10 through 100 are
                // accepted, and 101 are rejected.
                if (content.length() < 10) {
                    Toast.makeText(HelpActivity.this, "字数不能小于10", Toast.LENGTH_LONG).show();
                    return;
                }
                if (content.length() > 100) {
                    Toast.makeText(HelpActivity.this, "字数不能大于100", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.e("imgList1212", imgList.size() + "==========");
                // A size of one or less means only the add tile remains, so no image has been
                // uploaded yet.
                if (imgList == null || imgList.size() <= 1) {
                    Toast.makeText(HelpActivity.this, "请上传相关图片", Toast.LENGTH_LONG).show();
                    return;
                }

                imgStrList = new ArrayList<>();
                imgStrList.clear();
                for (int a = 0; a < imgList.size(); a++) {
                    if (imgList.get(a).getType().equals("0")) {
                        imgStrList.add(imgList.get(a).getImgUrl());
                    }
                }

                // Sends the uploaded URLs, the text, the user's token and profile id; success
                // comes back through setImgHeade.
                getMvpPresenter().HeadImg(imgStrList, content, userModel.getToken(), userModel.getProfile().getId());
                break;
        }
    }

    /**
     * Asks for camera and storage access, then opens the gallery picker, or explains how to grant
     * the permissions.
     */
    private void showImg() {//调用摄像头
        //动态权限申请
        RxPermissions rxPermission = new RxPermissions(mContext);
        // RxPermissions emits a single true only when all three permissions are granted.
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // Limits the selection so the total stays at four. With only the add tile, 5 -
                    // 1 = 4 may be picked; with two images plus the add tile, 5 - 3 = 2.
                    PictureFileUtil.openGalleryPic(mContext, REQUEST_CODE_IMAGE, (5 - imgList.size()));
                } else {
                    Toast.makeText(HelpActivity.this, "权限被拒接无法上传图片哦", Toast.LENGTH_LONG).show();
                    DialogUtils.showPromptDialog(mContext,
                            "使用该功能需要开启拍照和读写权限!",
                            "权限设置", "去申请", "取消", new DialogListener() {
                                @Override
                                public void onClick(boolean isClickOk) {
                                    if (isClickOk) {
                                        //跳转到应用的设置界面
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(HelpActivity.this, "已取消申请", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            }
        });
    }

    //阿里云回掉
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    // Without the upload credentials from the presenter nothing is uploaded.
                    if (ossCredentials == null) {
                        Toast.makeText(HelpActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // Back and outside touches cannot close this popup; refresh dismisses it after
                    // an upload succeeds, and a failed upload closes it too.
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(mContext)
                            .dismissOnBackPressed(false) // 按返回键是否关闭弹窗
                            .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                            .asLoading("图片上传中");
                    loadingPopup.show();
                    // Every selected image is uploaded separately, each with its own client and
                    // callback.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {

                        LogUtil.d("获取图片路径成功:" + media.getPath());
                        final File filePatg = new File(media.getPath());
                        // The upload reads the compressed file path; the original path is only
                        // logged.
                        ImgFile = media.getCompressPath();
                        LogUtil.d("获取图片路径成功:" + ImgFile);
                        //1.先截取出图片名称
                        String[] pathParts = ImgFile.replaceAll("\\\\", "/").split("/");

                        String imgName = pathParts[pathParts.length - 1];
                        //2.上传图片,初始化阿里云
                        OssService ossService = new OssService(mContext,
                                ossCredentials.getAccessKeyId(),
                                ossCredentials.getAccessKeySecret(),
                                ossCredentials.getEndPoint(),
                                ossCredentials.getBucketName(), ossCredentials.getSecurityToken());

                        ossService.initOSSClient();
                        ossService.beginupload(mContext, imgName, ImgFile,
                                new OssService.ALiCallBack() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String uploadImgUrl) {
                                        LogUtil.d("上传成功:" + uploadImgUrl);
                                        CommImgListBean tile = new CommImgListBean();
                                        tile.setImgUrl(uploadImgUrl);
                                        tile.setType("0");
                                        // Inserts the new tile in front of the last element, which
                                        // is the add tile, so the add tile stays at the end.
                                        if (imgList != null && imgList.size() > 0) {
                                            imgList.add(imgList.size() - 1, tile);
                                        } else {
                                            imgList.add(tile);
                                        }
                                        // Example: with three images plus the add tile, the insert
                                        // gives four images at positions 0 to 3 and the add tile
                                        // at 4. Removing index 4 drops the add tile, so no fifth
                                        // image can be added.
                                        if ((imgList.size()) >= 5) {
                                            imgList.remove(4);
                                        }
                                        // Hands the redraw to refresh, which EventBus delivers on
                                        // the main thread.
                                        EventBus.getDefault().post(new HeleEvent(uploadImgUrl));
                                        Log.e("imgList", imgList.size() + "===");
                                    }

                                    @Override
                                    public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                        // Closes the popup on failure; the toast is posted to the
                                        // UI thread through runOnUiThread.
                                        loadingPopup.delayDismiss(500);
                                        runOnUiThread(() -> Toast.makeText(HelpActivity.this, "图片上传失败", Toast.LENGTH_LONG).show());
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


    //=================================异步=================

    @Override
    public void setOssCredentials(ImgBean credentials) {
        ossCredentials = credentials;
    }

    /**
     * Presenter callback after the feedback is accepted: confirms with a toast and closes the
     * screen.
     */
    @Override
    public void setImgHeade(HelpBean infobean) {
        Toast.makeText(HelpActivity.this, "提交成功", Toast.LENGTH_LONG).show();
        finish();
    }
}
