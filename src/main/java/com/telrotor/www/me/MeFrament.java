/*
 * Drives the profile tab: each resume reloads the saved user, asks MePresenter for the profile,
 * and repaints the avatar, nickname and badges when the presenter answers through setUser. Taps on
 * the menu rows go through one click handler that opens the matching screen, with most rows gated
 * on a saved token and otherwise showing a login popup. The scan icon starts a QR scanner for
 * result; onActivityResult parses its JSON, keeps the code's type in a field and calls one of four
 * presenter methods, and setVip30 later reads that same field to pick its popup. An EventBus
 * subscription forwards new avatar URLs to the presenter.
 */
package com.telrotor.www.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telrotor.www.R;
import com.telrotor.www.bean.ACCodeBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.mvp.contract.MeContract;
import com.telrotor.www.mvp.presenter.MePresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.sheet.SheetRecordingActivity;
import com.telrotor.www.utils.DialogListener;
import com.telrotor.www.utils.DialogUtils;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.PersinImg;
import com.telrotor.www.utils.PictureFileUtil;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CommonRedem;
import com.telrotor.www.widget.CommonRedemCon;
import com.telrotor.www.widget.CustomPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as MeContract.View, so MePresenter results arrive in the set* callbacks below; the
 * annotation names MePresenter as the presenter type this class calls through getMvpPresenter().
 */
@CreatePresenterAnnotation(MePresenter.class)
public class MeFrament extends BaseMvpFragment<MeContract.View, MePresenter> implements MeContract.View {
    /**
     * Views filled in by MeFrament_ViewBinding; ImgHeade1, ImgQckd, CouponTxt and LLCodeActivity
     * are also click targets of onViewClicked.
     */
    @BindView(R.id.ImgHeade1)
    ImageView ImgHeade;
    @BindView(R.id.Username)
    TextView Username;
    @BindView(R.id.ImgVip)
    ImageView ImgVip;
    /**
     * Only stored by setOssCredentials; nothing in this class reads it.
     */
    private ImgBean ossCredentials;
    @BindView(R.id.ImgQckd)
    ImageView ImgQckd;
    /*选取本地图片的requestCode*/
    public static final int REQUEST_CODE_IMAGE = 0;
    /*扫描二维码的requestCode*/
    public static final int REQUEST_CODE_SCAN = 1;
    private String ImgFile = null;
    /**
     * Saved session read back from UserUtils in onResume; its token gates most menu rows and is
     * passed to the presenter calls, and setUser copies its token and expiry when re-saving the
     * profile.
     */
    private ModelBean userModel;
    @BindView(R.id.CouponTxt)
    ImageView CouponTxt;
    /**
     * Both are overwritten from each scanned QR payload in onActivityResult and never reset, so
     * setVip30 picks its popup from the most recently scanned code.
     */
    private String profile_id = "";
    private String type = "";
    @BindView(R.id.LLCodeActivity)
    LinearLayout LLCodeActivity;

    @Override
    protected int getLayout() {
        return R.layout.frament_new_me;
    }

    @Override
    public void setViewData(String url) {


    }

    @Override
    public void setOssCredentials(ImgBean ossCredentials) {
        this.ossCredentials = ossCredentials;

    }

    /**
     * Receives the fetched profile, or null when there is none. A non-null profile is wrapped in a
     * new ModelBean with token and expiry taken from userModel and saved through UserUtils, so
     * userModel must already be loaded by onResume. The flags are strings compared with "true":
     * is_promoter shows or hides the invitation-code row, is_svip and is_vip swap the coupon and
     * VIP badge images.
     */
    @Override
    public void setUser(UserLoginBean userLoginBean) {
        if (userLoginBean != null)

        {
            ModelBean bean = new ModelBean();
                bean.setProfile(userLoginBean);
            bean.setToken(userModel.getToken());
            bean.setExpires_at(userModel.getExpires_at());
            bean.setExpires_in(userModel.getExpires_in());
            UserUtils.saveUserInfo(mContext,bean);
            if(userLoginBean.getIs_promoter().equals("true")){
                LLCodeActivity.setVisibility(View.VISIBLE);
            }else {
                LLCodeActivity.setVisibility(View.GONE);
            }

            if(userLoginBean.getIs_svip().equals("true")){

                GlideUtil.intoDefault(mContext,R.mipmap.icon_solocoupon,CouponTxt);
            }else {
                GlideUtil.intoDefault(mContext,R.mipmap.icon_solocoupon1,CouponTxt);
            }
            Username.setText(userLoginBean.getNick_name());
            GlideUtil.loadCirclePic(mContext,userLoginBean.getAvatar(),ImgHeade);
            if(userLoginBean.getIs_vip().equals("true")){
                GlideUtil.intoDefault(mContext, R.mipmap.icon_vip,ImgVip);
            }else {
                GlideUtil.intoDefault(mContext, R.mipmap.vip_not,ImgVip);
            }
        }else{
            // No profile: default head picture, the non-VIP badge and the login prompt as the
            // name.
            GlideUtil.intoDefault(mContext, R.mipmap.image_head,ImgHeade);
            GlideUtil.intoDefault(mContext, R.mipmap.vip_not,ImgVip);
            Username.setText("立即登录");
        }
        // Runs after both branches and has the last word on the head image: a missing profile or
        // null avatar gets the default picture, otherwise the avatar is loaded again as a circle.
        if(userLoginBean==null||userLoginBean.getAvatar()==null){
            GlideUtil.intoDefault(mContext, R.mipmap.image_head,ImgHeade);

        }else {
            GlideUtil.loadCirclePic(mContext,userLoginBean.getAvatar(),ImgHeade);
        }

    }

    @Override
    public void setImgHeade(UserLoginBean userLoginBean) {
         GlideUtil.loadCirclePic(mContext,userLoginBean.getAvatar(),ImgHeade);

    }

    /**
     * Opens the course detail screen for a scanned code, passing its id as "id" and its teacher as
     * "TeacherId"; the id is also logged.
     */
    @Override
    public void setQcCode(ACCodeBean aCodeBean) {
        Log.e("dasss",aCodeBean.getId());
        Intent intent = new Intent();
        intent.putExtra("id",aCodeBean.getId());
        intent.putExtra("TeacherId",aCodeBean.getTeacher());
        intent.setClass(mContext, CourseDetileActivity.class);
        startActivity(intent);
    }

    /**
     * Chooses from type, the qrcode_type of the last scan: solo_n_free_divisions shows
     * CommonRedemCon, solo_new_user_vip_days shows CommonRedem, any other type shows nothing. The
     * profile argument is not read.
     */
    @Override
    public void setVip30(UserLoginBean userLoginBean) {
        if(type.equals("solo_n_free_divisions")){
            new XPopup.Builder(mContext)
                    .hasShadowBg(true)
                    .asCustom(new CommonRedemCon(mActivity))
                    .show();
        }else if(type.equals("solo_new_user_vip_days")){
            new XPopup.Builder(mContext)
                    .hasShadowBg(true)
                    .asCustom(new CommonRedem(mActivity))
                    .show();
        }


    }

    @Override
    public void setCouPon() {
        ToastUtils.showShort("领卷成功");
    }


    @Override
    public void setQcdate() {

    }

    /**
     * The isRegistered check keeps a repeated initView from registering this fragment twice, which
     * EventBus rejects with an exception.
     */
    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getMvpPresenter().Aliyun(true);

    }

    /**
     * Mirrors the registration in initView so the bus stops holding this fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Delivered on the main thread for each posted PersinImg; sends its imgUrl to HeadImg with the
     * stored profile id and token, the other arguments left empty or null. It needs userModel to
     * have been loaded in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PersinImg event) {
        getMvpPresenter().HeadImg(event.imgUrl,"","","","","",userModel.getProfile().getId(),null,null,userModel.getToken());
    }

    /**
     * Reloads the saved user on every resume, so a login or logout done on another screen is
     * picked up, then requests the profile with its token.
     */
    @Override
    public void onResume() {
        super.onResume();
        userModel = UserUtils.getUser(mContext);
        getMvpPresenter().getUser(userModel.getToken());
        // With a saved user the scan icon is shown and head and name are reset to placeholders
        // until setUser repaints them; otherwise the scan icon is hidden.
        if(userModel!=null){
            ImgQckd.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.image_head,ImgHeade);
            Username.setText("立即登录");
        }else {
            ImgQckd.setVisibility(View.GONE);
        }


    }

    /**
     * One handler for all sixteen bound click targets, sharing one Intent. CouponTxt, LLkc,
     * LLMenber, LLNews, LLDemand, LLFvorites and LLHelp open their screen only when userModel has
     * a token and otherwise show CustomPopup; LLcous, LLRecord, LLLove, LLActivity,
     * LLCodeActivity, LLshare and LLSetting always open directly.
     */
    @OnClick({R.id.ImgHeade1, R.id.ImgQckd, R.id.LLcous, R.id.LLRecord, R.id.LLLove, R.id.LLActivity, R.id.LLshare,
            R.id.LLkc, R.id.LLMenber, R.id.LLNews, R.id.LLDemand, R.id.LLFvorites, R.id.LLHelp, R.id.LLSetting,R.id.CouponTxt,R.id.LLCodeActivity})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {


            case R.id.CouponTxt:

                if (userModel.getToken()!=null){

                   intent.setClass(mContext, SoloMenberActivity.class);
                   startActivity(intent);
                }
                else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }
                break;

            // The avatar first needs camera and storage permission, then the same token check; see
            // IntentPersion and Persino.
            case R.id.ImgHeade1:

                IntentPersion();

                break;
            case R.id.ImgQckd:
                // REQUEST_CODE_SCAN is how onActivityResult recognises the scanner's result.
                Intent intent1 = new Intent(mContext,QCcodeActivity.class);
                startActivityForResult(intent1,REQUEST_CODE_SCAN);
                break;
            case R.id.LLcous:
                intent.setClass(mContext, CustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.LLRecord:
                intent.setClass(mContext, SheetRecordingActivity.class);
                startActivity(intent);
                break;
            case R.id.LLLove:
                intent.setClass(mContext, MeLoveListActivity.class);
                startActivity(intent);
                break;
            case R.id.LLActivity:
                intent.setClass(mContext, RedemptionCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.LLCodeActivity:
                intent.setClass(mContext, InvitationCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.LLshare:
                intent.setClass(mContext, ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.LLkc:
                if (userModel.getToken()!=null){
                    intent.setClass(mContext, MeCourseListActivity.class);
                    startActivity(intent);
                }
                else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }
                break;
            case R.id.LLMenber:
                if (userModel.getToken()!=null){
                    intent.setClass(mContext, MemberBenefitActivity.class);
                    startActivity(intent);
                }
                else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }
                break;
            case R.id.LLNews:
                if (userModel.getToken()!=null){
                    intent.setClass(mContext, MeNewsActivity.class);
                    startActivity(intent);
                }
                else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }

                break;
            case R.id.LLDemand:
                if (userModel.getToken()!=null){
                    intent.setClass(mContext, MeDemandActivity.class);
                    startActivity(intent);
                }
                else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }

                break;
            case R.id.LLFvorites:
                if (userModel.getToken()!=null){
                    intent.setClass(mContext, MeFavoritesActivity.class);
                    startActivity(intent);
                }
                else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }

                break;
            case R.id.LLHelp:
                if (userModel.getToken()!=null){
                    intent.setClass(mContext, HelpMainListActivity.class);
                    startActivity(intent);
                }
                else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }

                break;
            case R.id.LLSetting:
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Persino runs only when every requested permission is granted; a partial grant does nothing
     * and a refusal shows a toast.
     */
    private void IntentPersion() {
        // 启动权限申请
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            Persino();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ToastUtils.showShort("权限被拒，无法正常使用APP");
                    }
                });
    }

    /**
     * Same token gate as the menu rows: the personal detail screen for a logged-in user, the login
     * popup otherwise.
     */
    private void Persino() {
        if (userModel.getToken()!=null){
            Intent intent = new Intent();
            intent.setClass(mContext, PersinDetitleActivity.class);
            startActivity(intent);
        }
        else {
            new XPopup.Builder(mActivity)
                    .hasShadowBg(true)
                    .asCustom(new CustomPopup(mActivity))
                    .show();
        }

    }

    /**
     * 选择图片
     */
    private void choseImage() {
        // RxPermissions emits one Boolean that is true only when all three permissions are
        // granted; true opens the gallery with REQUEST_CODE_IMAGE so the pick comes back to
        // onActivityResult.
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted)throws Exception {
                        if (granted) {
                            PictureFileUtil
                                    .openGalleryPic(MeFrament.this, REQUEST_CODE_IMAGE, 1);
                        } else {
                            ToastUtils.showShort("权限被拒接无法上传头像哦!亲");
                            // After a refusal the dialog can open this app's system settings page,
                            // addressed by its package name, where the permissions can be granted
                            // by hand.
                            DialogUtils.showPromptDialog(mContext, "使用该功能需要开启拍照和读写权限!", "权限设置", "去申请", "取消", new DialogListener() {
                                @Override
                                public void onClick(boolean isPositiveBtn) {
                                    if (isPositiveBtn) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                        intent.setData(uri);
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
    /**
     * Ignores cancelled results and null data. A scan must return a JSON object in SCAN_RESULT;
     * profile_id and qrcode_type are stored in fields before dispatch. Example:
     * {"qrcode":"a1","qrcode_type":"solo_login"} shows a confirm dialog and, on confirm, calls
     * Qcode("a1", token). A non-JSON payload or one without qrcode_type throws inside the try and
     * ends in the unrecognised-code toast; an unknown type does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:


                    break;
                case REQUEST_CODE_SCAN:
                    Log.e("qcode","----------");
                    try {
                        String ss = data.getStringExtra("SCAN_RESULT");
                        Log.e("qcode",ss);
                        JSONObject jsonObject = JSON.parseObject(ss);
                        String Qcodes = jsonObject.getString("qrcode");
                           profile_id = jsonObject.getString("profile_id");
                           type = jsonObject.getString("qrcode_type");
                        // The free-divisions and new-user VIP codes go straight to the presenter,
                        // solo_login waits for the user to confirm web login, and solo_coupon also
                        // reads coupon_code and coupon_id from the payload.
                        if (type.equals("solo_n_free_divisions")){
                            getMvpPresenter().getConcer(userModel.getToken(),Qcodes);
                        }else if(type.equals("solo_login")){
                            // The login request is sent only from the confirm button; the cancel
                            // listener is null, so cancelling does nothing.
                            new XPopup.Builder(getContext()).asConfirm("提示", "确认授权网页登录?", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getMvpPresenter().Qcode(Qcodes,userModel.getToken());
                                }
                            }, null, false).show();
                        }else if(type.equals("solo_new_user_vip_days")){
                            getMvpPresenter().Vip30Qcode(profile_id,userModel.getToken());
                        }else if(type.equals("solo_coupon")){
                            String Coupon = jsonObject.getString("coupon_code");
                            String CouponId = jsonObject.getString("coupon_id");
                            getMvpPresenter().CouPonQcode(type,Coupon,CouponId,userModel.getToken());
                        }
                    }catch (Exception e){
                        ToastUtils.showShort("无法识别此类二维码");
                    }

                    break;
                default:
                    break;
            }
        }
    }


}
