/*
 * Edits a help-feedback entry. On start it asks the presenter for upload credentials and for the
 * entry named by the "id" intent extra, then fills the text box and an image grid from the reply.
 * The grid is backed by imgList, where type "0" entries hold uploaded object keys and a type "1"
 * entry is the add tile. Tapping that tile asks for permissions and opens the gallery; each picked
 * image is uploaded and inserted before the tile, and an event bus post makes the main thread
 * redraw the grid and the "(n/6)" counter. Submitting sends the text and every type "0" key
 * through the presenter, and a success reply closes the screen.
 */
package com.telrotor.www.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrotor.www.R;
import com.telrotor.www.adapter.HelpAdapter;
import com.telrotor.www.bean.CommImgListBean;
import com.telrotor.www.bean.HelpDetitleBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.HeleBJContract;
import com.telrotor.www.mvp.presenter.HeleBJPresenter;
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

@CreatePresenterAnnotation(HeleBJPresenter.class)
public class HeleBJActivity extends BaseMvpActivity<HeleBJContract.View, HeleBJPresenter> implements HeleBJContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.ImgRckv)
    RecyclerView ImgRckv;
    @BindView(R.id.EdtData)
    EditText EdtData;
    @BindView(R.id.ImgNuber)
    TextView ImgNuber;
    /**
     * Shared by the adapter, the click handlers, the upload callbacks and setView; image entries
     * keep their object key in imgUrl, while the add tile has an empty imgUrl.
     */
    private List<CommImgListBean> imgList;
    private List<String> imgStrList;
    private HelpAdapter mAdapter;
    private int BJimg;
    private int[] img = {R.mipmap.icon_add};
    private int imgNumber = 6;
    private ModelBean userModel;
    /**
     * Temporary upload credentials from setOssCredentials; null until the presenter replies.
     */
    private ImgBean ossCredentials;
    public static final int REQUEST_CODE_IMAGE = 0;
    private String ImgType = "";
    /**
     * Compressed path of the image most recently handled in onActivityResult.
     */
    private String ImgFile = null;
    /**
     * Entry id from the launching intent, sent with both the detail request and the submission.
     */
    private String id = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_hele_b_j;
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
        // refresh below redraws the grid when an upload posts its HeleEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userModel = UserUtils.getUser(mContext);
        id = getIntent().getStringExtra("id");
        imgList = new ArrayList<>();
        imgList.clear();
        TextTitle.setText("帮助反馈");
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mAdapter = new HelpAdapter(R.layout.item_img, imgList);
        ImgRckv.setLayoutManager(manager);
        ImgRckv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile opens the picker; taps on image tiles do nothing.
                if (imgList.get(position).getType().equals("1")) {
                    showImg();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.detele) {
                    imgList.remove(position);
                    // Re-add the "add image" placeholder if it is no longer in the list
                    String hasPlaceholder = "no";
                    for (int i = 0; i < imgList.size(); i++) {
                        if (imgList.get(i).getType().equals("1")) {
                            hasPlaceholder = "yes";
                        }
                    }
                    if (hasPlaceholder.equals("no")) {
                        CommImgListBean tile = new CommImgListBean();
                        tile.setImgUrl("");
                        tile.setType("1");
                        imgList.add(imgList.size(), tile);
                    }
                    // The tile is present here in every case, so one is subtracted; e.g. six
                    // images with no tile, delete one, gives five images plus the re-added tile,
                    // six entries, shown as "(5/6)".
                    int imageCount = imgList.size() - 1;
                    ImgNuber.setText("(" + imageCount + "/6)");
                    adapter.setNewData(imgList);
                }
            }
        });

        // Upload credentials arrive in setOssCredentials; every upload in onActivityResult depends on them
        // having arrived first.
        getMvpPresenter().Aliyun(true);
        // The detail reply arrives in setView, which fills the text box and the grid.
        getMvpPresenter().getHelpDetitle(userModel.getToken(), id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.RlFish, R.id.BtnPut})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.BtnPut:
                String content = EdtData.getText().toString().trim();
                // Non-blank text is required before the images are checked.
                if (content == null || content.equals("")) {
                    ToastUtils.showShort("请填写相关意见");
                    return;
                }
                Log.e("imgList1212", imgList.size() + "==========");
                // Since the list holds at most one add tile, more than one entry means at least
                // one image; [image, tile] passes, while [tile] alone shows the image prompt.
                if (imgList != null && imgList.size() > 1) {
                    imgStrList = new ArrayList<>();
                    imgStrList.clear();
                    for (int i = 0; i < imgList.size(); i++) {
                        // Only type "0" keys are sent, so the add tile never reaches the
                        // presenter; success comes back through setImgHeade.
                        if (imgList.get(i).getType().equals("0")) {
                            imgStrList.add(imgList.get(i).getImgUrl());
                        }
                    }
                    getMvpPresenter().HeadImg(imgStrList, content, userModel.getToken(), id);
                } else {
                    ToastUtils.showShort("请上传相关图片");
                }
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers each HeleEvent on the UI thread, where the adapter and counter may
     * be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HeleEvent event) {
        // The add placeholder, when last, is not counted.
        int imageCount = imgList.size() - (imgList.get(imgList.size() - 1).getType().equals("1") ? 1 : 0);
        // e.g. [a, b, tile] shows "(2/6)", and six images with no tile shows "(6/6)".
        ImgNuber.setText("(" + imageCount + "/6)");
        mAdapter.setNewData(imgList);
    }

    private void showImg() {
        // The Boolean is true only when all three permissions are granted; otherwise a dialog
        // offers the app's system settings page.
        new RxPermissions(mContext)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // With the tile present this equals six minus the image count; e.g.
                            // two images plus the tile is three entries, leaving 4 pictures to
                            // pick.
                            int slotsLeft = 7 - imgList.size();
                            PictureFileUtil.openGalleryPic(mContext, REQUEST_CODE_IMAGE, slotsLeft);
                        } else {
                            ToastUtils.showShort("权限被拒接无法上传图片哦!亲");
                            DialogUtils.showPromptDialog(mContext, "使用该功能需要开启拍照和读写权限!", "权限设置", "去申请", "取消", new DialogListener() {
                                @Override
                                public void onClick(boolean confirm) {
                                    if (confirm) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShort("已取消申请");
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, with any other result code, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        LogUtil.d("获取图片路径成功:" + localMedia.getPath());
                        File file = new File(localMedia.getPath());
                        ImgFile = localMedia.getCompressPath();
                        LogUtil.d("获取图片路径成功:" + ImgFile);
                        // Backslashes become slashes so the last segment is the file name with
                        // either separator, e.g. "a\b/c.jpg" gives "c.jpg".
                        String[] split = ImgFile.replaceAll("\\\\", "/").split("/");
                        String fileName = split[split.length - 1];
                        // ossCredentials is set by setOssCredentials; without it nothing is uploaded.
                        if (ossCredentials == null) {
                            ToastUtils.showShort("图片上传失败");
                            return;
                        }
                        // A fresh client is built for each image from the current credentials.
                        OssService ossService = new OssService(mContext, ossCredentials.getAccessKeyId(), ossCredentials.getAccessKeySecret(), ossCredentials.getEndPoint(), ossCredentials.getBucketName(), ossCredentials.getSecurityToken());
                        ossService.initOSSClient();
                        ossService.beginupload(mContext, fileName, ImgFile, new OssService.ALiCallBack() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result, String objectKey) {
                                LogUtil.d("上传成功:" + objectKey);
                                CommImgListBean tile = new CommImgListBean();
                                tile.setImgUrl(objectKey);
                                tile.setType("0");
                                if (imgList != null && imgList.size() > 0) {
                                    // Inserting at size - 1 keeps the last entry last, so the add
                                    // tile stays at the end; e.g. [a, tile] becomes [a, new,
                                    // tile].
                                    imgList.add(imgList.size() - 1, tile);
                                } else {
                                    imgList.add(tile);
                                }
                                // Six images plus the tile make seven entries, so index 6, the
                                // tile, is dropped; e.g. five images plus tile, one upload, gives
                                // seven entries, then six images and no tile.
                                if (imgList.size() >= 7) {
                                    imgList.remove(6);
                                }
                                // The list is changed here but the grid is only redrawn by refresh
                                // when this event arrives.
                                EventBus.getDefault().post(new HeleEvent(objectKey));
                                Log.e("imgList", imgList.size() + "===");
                            }

                            @Override
                            public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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

    @Override
    public void setOssCredentials(ImgBean credentials) {
        // Must arrive before any gallery result, or onActivityResult stops with the failure toast.
        ossCredentials = credentials;
    }

    @Override
    public void setImgHeade(HelpDetitleBean bean) {
        // Reply to the HeadImg submission; the screen closes after it.
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    public void setView(HelpDetitleBean bean) {
        EdtData.setText(bean.getContent());
        // Adds the placeholder first, and only when fewer than six images (or none) exist, so it
        // ends up last.
        if (bean.getPic_url_list() == null || bean.getPic_url_list().size() < 6) {
            CommImgListBean tile = new CommImgListBean();
            tile.setImgUrl("");
            tile.setType("1");
            imgList.add(tile);
        }
        if (bean.getPic_url_list() != null) {
            // Each url is inserted at index 0, so images end up before the tile in reverse server
            // order; e.g. urls [a, b] give [b, a, tile].
            for (int i = 0; i < bean.getPic_url_list().size(); i++) {
                CommImgListBean tile = new CommImgListBean();
                tile.setImgUrl(bean.getPic_url_list().get(i));
                tile.setType("0");
                imgList.add(0, tile);
            }
        }
        // e.g. [b, a, tile] shows "(2/6)", and six urls with no tile show "(6/6)".
        int imageCount = imgList.size() - (imgList.get(imgList.size() - 1).getType().equals("1") ? 1 : 0);
        ImgNuber.setText("(" + imageCount + "/6)");
        mAdapter.setNewData(imgList);
    }
}
