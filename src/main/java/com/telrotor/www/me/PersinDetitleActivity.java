/*
 * Shows and edits the signed-in user's profile: nickname, gender, birthday, address, instrument
 * and avatar. initView reads the stored user and asks the presenter for the profile and for upload
 * credentials. Each row click opens a dialog, a date picker, the gallery or another activity, and
 * each result becomes a SettingPersion call that fills only the argument position being changed.
 * The presenter's setPersion callback fetches the profile again, and setUser shows it, saves it
 * with the existing token and replaces userModel. An avatar goes from the gallery result to an
 * upload, then to a PersinImg event, and refresh turns the returned URL into the update.
 */
package com.telrotor.www.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.XXPermissions;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrotor.www.R;
import com.telrotor.www.address.AddressActivity;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.music.SelectActivity;
import com.telrotor.www.mvp.contract.PersinDetitleContract;
import com.telrotor.www.mvp.presenter.PersinDetitlePrersenter;
import com.telrotor.www.oss.OssService;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.DialogListener;
import com.telrotor.www.utils.DialogUtils;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.LogUtil;
import com.telrotor.www.utils.PersinImg;
import com.telrotor.www.utils.PictureFileUtil;
import com.telrotor.www.utils.UserUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenterAnnotation(PersinDetitlePrersenter.class)
public class PersinDetitleActivity extends BaseMvpActivity<PersinDetitleContract.View, PersinDetitlePrersenter> implements PersinDetitleContract.View{
    /**
     * Request code for the gallery; onActivityResult accepts a picked image only when this code
     * comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_IMAGE=0;
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.ImgHead)
    ImageView ImgHead;
    @BindView(R.id.LLavatar)
    LinearLayout LLavatar;
    @BindView(R.id.LLName)
    LinearLayout LLName;
    @BindView(R.id.LLgender)
    LinearLayout LLgender;
    @BindView(R.id.LLbirthday)
    LinearLayout LLbirthday;
    @BindView(R.id.LLaddress)
    LinearLayout LLaddress;
    @BindView(R.id.LLinstrument)
    LinearLayout LLinstrument;
    @BindView(R.id.TxtAddress)
    TextView TxtAddress;
    @BindView(R.id.TxtUserName)
    TextView TxtUserName;
    @BindView(R.id.TxtSex)
    TextView TxtSex;
    @BindView(R.id.TxtBirthday)
    TextView TxtBirthday;
    @BindView(R.id.Txtinstrument)
    TextView Txtinstrument;
    /**
     * Holds only the chosen instrument's id and is sent in the instrument position of
     * SettingPersion.
     */
    private SnstrumentBean bean;
    private ModelBean userModel;
    private Dialog mDialog;
    /**
     * Instrument selection read from UserUtils.getMusic; read again when the selection screen
     * returns 8888, since that screen leaves its choice there.
     */
    private SnstrumentBean selectBean;
    /**
     * Compressed path of the last picked image, whose final path segment becomes the upload's file
     * name.
     */
    private String ImgFile=null;
    /**
     * Gender chosen in the gender dialog, "0" or "1"; reset from the stored profile each time the
     * dialog opens.
     */
    private String sex="0";
    /**
     * Upload credentials from setOssCredentials. They stay null until the presenter answers Aliyun(true),
     * and the avatar upload reads them.
     */
    private ImgBean ossCredentials;
    /**
     * mImmersionBar comes from the base class; the settings give a white status bar with dark
     * icons and apply only when init() is called.
     */
    @Override protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)//状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    @Override protected int getLayout() {
        return R.layout.activity_persin_detitle;
    }
    @Override protected void initView(Bundle savedInstanceState) {
        // The guard prevents a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
       // userModel must be loaded before initData and the presenter calls, because both read its
       // token and profile.
       selectBean= UserUtils.getMusic(mContext);
       userModel= UserUtils.getUser(mContext);
        initData();
        getMvpPresenter().getUser(userModel.getToken());
        // Requests the upload credentials, which arrive in setOssCredentials.
        getMvpPresenter().Aliyun(true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    private void initData() {
        TextTitle.setText("我的资料");
    // Skips the avatar when no token is stored; setUser loads it again once the profile arrives.
    if (userModel.getToken()!=null){
        //头像设置
        GlideUtil.loadCirclePic(mContext,userModel.getProfile().getAvatar(),ImgHead);
    }




    }
    @OnClick({R.id.RlFish, R.id.LLavatar, R.id.LLName, R.id.LLgender, R.id.LLbirthday, R.id.LLaddress, R.id.LLinstrument})
    public void onViewClicked(View view) {
        // One Intent serves both activities started for results; they share request code 2000, so
        // onActivityResult tells them apart by result code.
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.LLavatar:
               choseImage();
                break;
            case R.id.LLName:
                dialogName();
                break;
            case R.id.LLgender:
                dialogSex();
                break;
            case R.id.LLbirthday:
                TimeData();
                break;
            case R.id.LLaddress:
                intent.setClass(mContext,AddressActivity.class);
                startActivityForResult(intent,2000);
                break;
            case R.id.LLinstrument:
                //选择乐器
                intent.putExtra("type","music");
                intent.setClass(mContext,SelectActivity.class);
                startActivityForResult(intent,2000);
                break;

        }
    }
    private void dialogName() {
        // The dialog is rebuilt on each click and stored in mDialog, so the button listener
        // dismisses the dialog it belongs to.
        mDialog = new Dialog(mContext, R.style.common_dialog);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_name);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        // Removing the decor view's padding together with MATCH_PARENT width lets the dialog span
        // the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        final EditText EdtName = mDialog.findViewById(R.id.EdtName);
        Button Btn= mDialog.findViewById(R.id.Btn);
        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only name shows a toast and leaves the dialog open;
                // otherwise the trimmed name is sent in the fourth position.
                if (!EdtName.getText().toString().trim().equals("")){
                    mDialog.dismiss();
                    getMvpPresenter().SettingPersion("","","",EdtName.getText().toString().trim(),"","",userModel.getProfile().getId(),null,null,userModel.getToken());
                }else {
                    ToastUtils.showShort("请输入昵称");
                }
            }
        });
    }
    /**
     * The check boxes start from the stored profile's gender. "0" preselects female, any other
     * value (null too) preselects male.
     */
    private void dialogSex() {
        mDialog = new Dialog(mContext, R.style.common_dialog);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.sexdialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        LinearLayout LLnv= mDialog.findViewById(R.id.LLnv);
        LinearLayout LLnan= mDialog.findViewById(R.id.LLnan);
       final CheckBox Ckbnv= mDialog.findViewById(R.id.Ckbnv);
        final CheckBox Ckbnan= mDialog.findViewById(R.id.Ckbnan);
       Button Btn= mDialog.findViewById(R.id.Btn);
        if ("0".equals(userModel.getProfile().getGender())){//0女，1男
            sex="0";
            Ckbnv.setChecked(true);
            Ckbnan.setChecked(false);
        }else {
            sex="1";
            Ckbnv.setChecked(false);
            Ckbnan.setChecked(true);
        }
        // The row and its check box set the same state, so the two boxes behave as a radio pair:
        // tapping either female control gives sex "0" with only Ckbnv checked.
        LLnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex="0";
                Ckbnv.setChecked(true);
                Ckbnan.setChecked(false);
            }
        });
        Ckbnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex="0";
                Ckbnv.setChecked(true);
                Ckbnan.setChecked(false);
            }
        });
        LLnan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex="1";
                Ckbnv.setChecked(false);
                Ckbnan.setChecked(true);
            }
        });
        Ckbnan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex="1";
                Ckbnv.setChecked(false);
                Ckbnan.setChecked(true);
            }
        });
        // Confirming sends sex in the second position even when it equals the stored value; the
        // screen's text changes only after getUser answers.
        Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                getMvpPresenter().SettingPersion("",sex,"","","","",userModel.getProfile().getId(),null,null,userModel.getToken());
            }
        });
    }
    private void TimeData(){
        // The picker's selection is sent at once as the birthday, with no confirm step beyond the
        // picker itself.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("TimePickerView", getTime(date));
                getMvpPresenter().SettingPersion("","",getTime(date),"","","",userModel.getProfile().getId(),null,null,userModel.getToken());
            }
        }).build().show();
    }
    //将时间转化为String类
    private String getTime(Date date) {
        // A new formatter is built per call with the default locale; a Date on 3 May 1990 gives
        // "1990-05-03".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**挑选图片 */
    private void choseImage() {
        RxPermissions rxPermission = new RxPermissions(mContext);
        // RxPermissions emits one Boolean for the whole request, true only when camera, write and
        // read storage are all granted.
        rxPermission.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    //打开相册
                    PictureFileUtil.openGalleryPic(mContext,REQUEST_CODE_IMAGE,1);
                } else {
                    ToastUtils.showShort("权限被拒接无法上传头像哦!亲");
                    // After a denial the user can confirm to open the app's permission settings;
                    // the gallery is not retried automatically.
                    DialogUtils.showPromptDialog(mContext, "使用该功能需要开启拍照和读写权限!", "权限设置", "去申请", "取消", new DialogListener() {
                        @Override
                        public void onClick(boolean isOk) {
                            if (isOk) {
                                XXPermissions.gotoPermissionSettings(PersinDetitleActivity.this);
                            }else {
                                ToastUtils.showShort("已取消申请");
                            }
                        }
                    });
                }
            }
        });
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("codesa",resultCode+"--"+requestCode);
        // 8888, 4000 and RESULT_OK (-1) are distinct, so at most one of these three branches runs
        // for a given result.
        if (resultCode==8888){
            selectBean= UserUtils.getMusic(mContext);
            //如果选择了乐器,上传乐器
                Txtinstrument.setText(selectBean.getCh_name());
                bean=new SnstrumentBean();
                bean.setId(selectBean.getId());
                getMvpPresenter().SettingPersion("","","","","","",userModel.getProfile().getId(),null,bean,userModel.getToken());
        }
        if (resultCode==4000){
            // The address screen returns an id and a display name; the name is shown now and only
            // the id is sent, in the fifth position.
            String id=data.getStringExtra("id");
            String address=data.getStringExtra("name");
            TxtAddress.setText(address);
            getMvpPresenter().SettingPersion("","","","",id,"",userModel.getProfile().getId(),null,null,userModel.getToken());
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {//选择完照片
            // obtainMultipleResult gives the selected media; only the first entry is used.
            Iterator<LocalMedia> iterator = PictureSelector.obtainMultipleResult(data).iterator();
            //只上传第一张图片
            if (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                LogUtil.d("获取图片路径成功:" + media.getPath());
                ImgFile=media.getCompressPath();
                // Backslashes are turned into slashes before splitting so either separator works:
                // "dir\\b.png" becomes "dir/b.png" and the name "b.png".
                String[] strs = ImgFile.replaceAll("\\\\","/").split("/");
                String fileName = strs[strs.length - 1];//获取本地文件名称
                LogUtil.d("获取图片路径成功2:" + ImgFile+"=="+fileName);
                // A new client is built for each upload from the credentials that setOssCredentials stored;
                // without them nothing is uploaded.
                if (ossCredentials == null) {
                    ToastUtils.showShort("图片上传失败");
                    return;
                }
                OssService ossService = new OssService(mContext, ossCredentials.getAccessKeyId(), ossCredentials.getAccessKeySecret(), ossCredentials.getEndPoint(), ossCredentials.getBucketName(),ossCredentials.getSecurityToken());
                ossService.initOSSClient();
                ossService.beginupload(mContext, fileName, ImgFile, new OssService.ALiCallBack() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result, String ImgaUrl) {
                        LogUtil.d("上传成功:" + ImgaUrl);
                        // The URL is posted as a PersinImg event instead of calling the presenter
                        // here; refresh receives it on the main thread through ThreadMode.MAIN.
                        EventBus.getDefault().post(new PersinImg(ImgaUrl));
                    }
                    @Override
                    public void onError(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // On failure only a toast appears; no profile update is sent and the old
                        // avatar stays.
                        ToastUtils.showShort("图片上传失败");
                    }
                    @Override
                    public void process(long currentSize, long totalSize) {

                    }
                });
            }
        }
    }
    @Override
    public void setPersion(UserLoginBean base) {
        //设置完，在重新获取一次
       getMvpPresenter().getUser(userModel.getToken());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PersinImg event) {
        // The uploaded image URL goes in the first position, with every other field left empty or
        // null.
        getMvpPresenter().SettingPersion(event.imgUrl, "", "","","", "", userModel.getProfile().getId(),null, null,userModel.getToken());
    }
    @Override
    public void setOssCredentials(ImgBean credentials) {
        ossCredentials=credentials;
    }
    @Override
    public void setUser(UserLoginBean base) {
            // The avatar, instrument and address are only replaced when present, so a missing
            // value keeps what the screen already shows.
            if (base.getAvatar() != null) {
                //头像设置
                GlideUtil.loadCirclePic(mContext, base.getAvatar(), ImgHead);
            }
            TxtUserName.setText(base.getNick_name());
            // "0" shows female, "1" shows male, and anything else (null too) shows unknown.
            if ("0".equals(base.getGender())){
                TxtSex.setText("女");
            }else if ("1".equals(base.getGender())){
                TxtSex.setText("男");
            }else {
                TxtSex.setText("未知");
            }
            // The birthday is set without a check, so a null birthday clears the text.
            TxtBirthday.setText(base.getBirthday());
        if (base.getInstrument()!=null){
            Txtinstrument.setText(base.getInstrument().getCh_name());
        }
        if (base.getAddress()!=null){
            TxtAddress.setText(base.getAddress().getName());
        }
        // Stores the fresh profile together with the existing token, so later reads of
        // UserUtils.getUser and the gender dialog see it.
        ModelBean model = new ModelBean();
        model.setToken(userModel.getToken());
        model.setProfile(base);
        UserUtils.saveUserInfo(mContext, model);
        userModel = model;
    }
}
