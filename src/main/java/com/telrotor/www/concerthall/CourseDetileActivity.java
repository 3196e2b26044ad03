/*
 * Shows one course: the teacher header, a two-tab pager (catalog and intro fragments), a video
 * player with a score overlay and a speed toggle, a favourite toggle and a purchase dialog.
 * Loading is chained: initView asks for the teacher, setTeacherViewData then asks for the course,
 * and setViewData fills the views and loads the first lesson into the player. Buying runs from
 * PopPayView through getOrder to setOrderDetitle, which picks setWXDetitle or setZFBDetitle by
 * payType. The WeChat outcome and catalog lesson picks both arrive as PayEvent in refresh. The
 * Alipay outcome arrives through mHandler. NewBean, isShow, payType, payXYtype and Sctype are
 * fields shared between these callbacks.
 */
package com.telrotor.www.concerthall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.api.AuthResult;
import com.telrotor.www.api.PayResult;
import com.telrotor.www.bean.CouresDeBean;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.FavoritesBean;
import com.telrotor.www.bean.ListDetitleBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.NumberBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.TeacherBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.frament.CourseDetitleFrament1;
import com.telrotor.www.frament.CourseDetitleFrament3;
import com.telrotor.www.me.ImgActivity;
import com.telrotor.www.mvp.contract.CourseDetileContract;
import com.telrotor.www.mvp.presenter.CourseDetilePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.BasePagerAdapter;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.PayEvent;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.webview.WebViewActivity;
import com.telrotor.www.widget.NewPrepareView;
import com.telrotor.www.widget.NewStandardVideoController;
import com.telrotor.www.widget.NewVodControView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * record：课程详情
 */
@CreatePresenterAnnotation(CourseDetilePresenter.class)
public class CourseDetileActivity extends BaseMvpActivity<CourseDetileContract.View, CourseDetilePresenter>
        implements CourseDetileContract.View {
    @BindView(R.id.ImgHeade)
    ImageView ImgHeade;
    @BindView(R.id.TxtName)
    TextView TxtName;
    @BindView(R.id.TxtSchool)
    TextView TxtSchool;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ImgCollected)
    ImageView ImgCollected;
    @BindView(R.id.Txtprice)
    TextView Txtprice;
    @BindView(R.id.Btngo)
    Button Btngo;
    @BindView(R.id.MconNumber)
    TextView MconNumber;
    @BindView(R.id.TxtSouc)
    TextView TxtSouc;
    @BindView(R.id.TxtNumber)
    TextView TxtNumber;
    @BindView(R.id.MusicNamedat)
    TextView MusicNamedat;
    @BindView(R.id.LLNumber)
    LinearLayout LLNumber;
    @BindView(R.id.detail_player)
    VideoView mVideoView;
    /**
     * Built first thing in initView so addControlComponents can fill it, and attached to
     * mVideoView in setViewData.
     */
    private NewStandardVideoController controller;
    /**
     * Taken from the prepare view in addControlComponents. setViewData and setListDetitle load the
     * course cover into it.
     */
    private ImageView thumb;// 视频封面图
    private TitleView mTitleView;
    /**
     * Filled in setTeacherViewData. Until then, tapping the avatar opens ImgActivity with a
     * one-item list holding an empty string.
     */
    private String ImgHeadUrl = "";
    private List<String> mTitleList;   // Tab名称列表
    private BasePagerAdapter myAdapter; // Tab适配器
    /**
     * Set from PayEvent.position in refresh. In setListDetitle an empty value leaves the new
     * lesson loaded but not started, and any non-empty value ends in mVideoView.start().
     */
    private String typePersion = "0";
    private SnstrumentBean selectBean;
    /**
     * Read once in initView. Its token goes with every presenter call on this screen.
     */
    private ModelBean userModel;
    /**
     * The last course detail from setViewData. It is null until then, and refresh ("star"), the
     * LLsc click, the pay button and setListDetitle all read it.
     */
    private CourresBean NewBean;
    private String id = "";// 课程Id
    private String TeacherId = "";//老师ID
    /**
     * Shared by the score toggle and the player state listener: true means the next toggle shows
     * the score, false means it hides it.
     */
    private boolean isShow = true;
    /**
     * "1" means the agreement box is unticked and blocks the order, "0" means ticked. It is a
     * field, so it keeps its value from one dialog to the next.
     */
    private String payXYtype = "1";
    /**
     * Records which favourite action was sent ("1" add, "0" remove) so setFavorites can show the
     * matching toast.
     */
    private String Sctype = "0";
    private TeacherBean teacherBean;
    private String price = "";//价格
    private String URL2 = " https://www.course-app.example/protocol";
    private String payType = "1";//支付方式0支付宝 1微信
    /**
     * msg.what values that tell mHandler which SDK result a message carries. Only SDK_PAY_FLAG is
     * sent by the code here.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    private Dialog mDialog;
    private String UM_Key_SourceCate = "";
    ImageView ImgView;
    // 用于显示曲谱界面的ImageView视图
    SubsamplingScaleImageView MvpImgView;
    // 倍速切换按钮
    private TextView setTime;

    /**
     * Created on the main thread as a field initialiser, so messages posted from the Alipay pay
     * thread are handled on the UI thread, where toasts are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // 获取支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // 获取支付结果字符串
                    String resultInfo = payResult.getResult();
                    // 获取支付结果状态
                    String resultStatus = payResult.getResultStatus();

                    // 根据支付结果状态进行相应操作
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        ToastUtils.showShort("支付成功");

                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // 支付失败
                        ToastUtils.showShort("支付失败");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消支付操作
                        ToastUtils.showShort("支付取消");
                    }
                    break;
                // Nothing in this class posts SDK_AUTH_FLAG, so this branch only parses the
                // result.
                case SDK_AUTH_FLAG:
                    // 获取授权结果
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus1 = authResult.getResultStatus();

                    //判断授权是否成功，结果暂不处理
                    if (TextUtils.equals(resultStatus1, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must exist before addControlComponents, which adds its views to it.
        controller = new NewStandardVideoController(mContext);
        addControlComponents();
        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // initView.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // id drives the fragments, the course detail, favourites and the post-purchase reload.
        // TeacherId drives the first request.
        id = getIntent().getStringExtra("id");
        UM_Key_SourceCate = getIntent().getStringExtra("UM_Key_SourceCate");
        TeacherId = getIntent().getStringExtra("TeacherId");
        userModel = UserUtils.getUser(mContext);
        // Titles line up with mFragments by index. refresh casts page 0 to CourseDetitleFrament3,
        // so the catalog must stay first.
        mTitleList = new ArrayList<String>();
        mTitleList.clear();
        mTitleList.add("目录");
        mTitleList.add("简介");
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new CourseDetitleFrament3().newInstance(id));
        mFragments.add(new CourseDetitleFrament1().newInstance(id));
        initTabViewPager(mFragments, mTitleList);
        // Starts the load chain: the teacher reply reaches setTeacherViewData, which then requests
        // the course detail.
        getMvpPresenter().getTeacherDetile(userModel.getToken(), TeacherId);

        // Alpha 100 out of 255 leaves the count bar's background about 39% opaque over the video.
        LLNumber.getBackground().setAlpha(100);


    }

    /**
     * 添加控制器
     */
    private void addControlComponents() {
        controller.setEnableOrientation(true);
        CompleteView completeView = new CompleteView(this);
        ErrorView errorView = new ErrorView(this);
        NewPrepareView prepareView = new NewPrepareView(this);
        // Kept so the cover image can be set later, once the course detail arrives.
        thumb = prepareView.findViewById(R.id.thumb);
        prepareView.setClickStart();

        mTitleView = new TitleView(this);

        new VodControlView(this);
        //自定义VodControlView
        NewVodControView vodControlView = new NewVodControView(this);
        GestureView gestureView = new GestureView(this);

        // The components are layered on the controller in this order, with the gesture view added
        // last.
        controller.addControlComponent(completeView, errorView, prepareView, vodControlView, mTitleView, gestureView);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_course_detile;
    }

    /**
     * Wires the tab strip to the pager. The adapter gets fragments and titles in matching order.
     */
    private void initTabViewPager(List<Fragment> mFragments, List<String> mTitleList) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        myAdapter = new BasePagerAdapter(fragmentManager, mFragments, mTitleList);
        viewpager.setAdapter(myAdapter);
        // With a limit equal to the page count (2 here), neither tab's fragment is torn down when
        // the user switches tabs.
        viewpager.setOffscreenPageLimit(mFragments.size());
        tabs.setViewPager(viewpager);
        tabs.setCurrentTab(0);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e("====", "=11111=====");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles three kinds of PayEvent: type "star" reloads counts, a non-empty position is a
     * lesson picked in the catalog, and otherwise payType carries the WeChat payment outcome. The
     * "star" branch needs NewBean to be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PayEvent messageItem) {
        if (messageItem.type.equals("star")) {
            getMvpPresenter().getNumber(NewBean.getId(), userModel.getToken());
        }
        if (messageItem.position != null && !messageItem.position.equals(
                "")) {

            // Frees the lesson now playing before setListDetitle gives the player the next
            // lesson's URL.
            if (mVideoView != null) {
                mVideoView.release();
            }
            typePersion = messageItem.position;
            getMvpPresenter().getListDetile(userModel.getToken(), messageItem.id);
        } else {
            // Only "-1", "-2" and "0" are acted on. Other payType values are ignored.
            if (messageItem.payType.equals("-1")) {
                ToastUtils.showShort("支付失败");
            } else if (messageItem.payType.equals("-2")) {
                ToastUtils.showShort("支付取消");
            } else if (messageItem.payType.equals("0")) {
                ToastUtils.showShort("购买成功");
                // Reloads the detail so setViewData shows the bought state, and the catalog so its
                // lessons open. WeChat's answer names no course, so this screen's own id is used.
                getMvpPresenter().getDetile(userModel.getToken(), id);
                ((CourseDetitleFrament3) myAdapter.getItem(0)).getMvpPresenter().MusicDetilte(userModel.getToken(), id);
            }
        }
    }

    /**
     * One handler for the four bound click targets, chosen by view id.
     */
    @OnClick({R.id.Btngo, R.id.ImgFish, R.id.ImgHeade, R.id.LLsc})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.Btngo:
                PopPayView();
                break;
            case R.id.LLsc: //收藏课程
                // The direction is chosen from the last loaded detail: a course marked collected
                // sends "0" (remove), otherwise "1" (add). setFavorites reloads the detail, which
                // flips the icon.
                if (NewBean.getIs_collected().equals("true")) {
                    Sctype = "0";
                    getMvpPresenter().getFavorites(userModel.getToken(), "0", id);
                } else {
                    Sctype = "1";
                    getMvpPresenter().getFavorites(userModel.getToken(), "1", id);
                }
                break;
            case R.id.ImgHeade: //查看大图
                // ImgActivity takes a list, so the single avatar URL is wrapped in a one-item
                // list.
                List<String> idsList = new ArrayList<String>();
                idsList.clear();
                idsList.add(ImgHeadUrl);
                intent.putStringArrayListExtra("img", (ArrayList<String>) idsList);
                intent.setClass(mContext, ImgActivity.class);
                startActivity(intent);
                break;
            case R.id.ImgFish: //关闭页面
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the activity: it resumes here and pauses in onPause.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and unregistering stops EventBus from delivering PayEvent to a
        // destroyed screen.
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave full screen. The activity
        // closes only if the player does not take it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Runs after every getDetile: on first load, after a favourite change and after a WeChat
     * purchase. Each run refreshes price, counts, bought state and favourite state, and reloads
     * the first lesson.
     */
    @Override
    public void setViewData(CourresBean bean) {
        NewBean = new CourresBean();
        NewBean = bean;
        getMvpPresenter().getNumber(NewBean.getId(), userModel.getToken());
        price = bean.getPrice();
        TxtNumber.setText("最近在学:" + bean.getLearned_count());
        MusicNamedat.setText(bean.getName());
        // The counts are compared as strings. With total "12" and real "12" it shows "12节课". With
        // real "8" it shows "更新至8节/共12节".
        if (bean.getTotal_division_count().equals(bean.getReal_division_count())) {
            MconNumber.setText(bean.getTotal_division_count() + "节课");
        } else {
            MconNumber.setText("更新至" + bean.getReal_division_count() + "节/共" + bean.getTotal_division_count() + "节");
        }
        // A bought course shows "已报名" and turns off the button's clicks, so the pay dialog cannot
        // open from it.
        if (bean.getIs_bought().equals("true")) {
            Txtprice.setText("已报名");
            Btngo.setClickable(false);
            Btngo.setText("已报名");
            Btngo.setBackground(getResources().getDrawable(R.drawable.btn_pay_bg));
        } else {
            Btngo.setText("立即报名");
            Btngo.setBackground(getResources().getDrawable(R.drawable.btn_red_bg));
            Txtprice.setText(bean.getPrice() + "元");
        }
        if (bean.getIs_collected().equals("true")) {
            GlideUtil.intoDefault(mContext, R.mipmap.shoucang_dianji, ImgCollected);
            TxtSouc.setText("已收藏");
        } else {
            GlideUtil.intoDefault(mContext, R.mipmap.shoucang, ImgCollected);
            TxtSouc.setText("收藏");
        }
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        Glide.with(mContext).load(bean.getCover_url()).into(thumb);
        // Always loads the first lesson. Other lessons arrive through setListDetitle.
        mVideoView.setUrl(bean.getFirst_division().getVideo_url());
        mVideoView.setVideoController(controller);
        mTitleView.setTitle(bean.getFirst_division().getName());

        // These views must be found before bindScoreAndSpeedButtons, which hides MvpImgView right
        // away. isShow true means the next tap on the score toggle opens the score.
        ImgView = findViewById(R.id.ImgView);
        MvpImgView = findViewById(R.id.MvpImgView);
        isShow = true;
        bindScoreAndSpeedButtons(bean.getFirst_division().getScore_img_url());


    }

    /**
     * Builds a new bottom-style pay dialog on each call, with an agreement checkbox and a choice
     * between Alipay (payType "0") and WeChat (payType "1").
     */
    private void PopPayView() {
        mDialog = new Dialog(mContext, R.style.common_dialog);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_pay_no_code);
        //获得dialog的window窗口
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        //窗口宽度铺满屏幕，高度自适应
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        //去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);

        LinearLayout LLzfb = mDialog.findViewById(R.id.LLzfb);
        LinearLayout LLwx = mDialog.findViewById(R.id.LLwx);
        LinearLayout LLcKXy = mDialog.findViewById(R.id.LLckXy);
        CheckBox ck_xy = mDialog.findViewById(R.id.ck_xy);
        CheckBox ck_zfb = mDialog.findViewById(R.id.ck_zfb);
        CheckBox ck_wx = mDialog.findViewById(R.id.ck_wx);
        TextView TxtPay = mDialog.findViewById(R.id.TxtPay);
        TextView TexXIEYI = mDialog.findViewById(R.id.TexXIEYI);
        TexXIEYI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cintent = new Intent();
                cintent.putExtra("URL", "https://www.course-app.example/android_subscribe");
                cintent.setClass(mContext, WebViewActivity.class);
                startActivity(cintent);
            }
        });
        // The row and the checkbox share one toggle. Each sets the box's checked state from
        // payXYtype, so both stay in step whichever is tapped.
        LLcKXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payXYtype.equals("0")) {
                    payXYtype = "1";
                    ck_xy.setChecked(false);
                } else {
                    ck_xy.setChecked(true);
                    payXYtype = "0";
                }
            }
        });
        ck_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payXYtype.equals("0")) {
                    payXYtype = "1";
                    ck_xy.setChecked(false);
                } else {
                    payXYtype = "0";
                    ck_xy.setChecked(true);
                }
            }
        });
        TxtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the check, so with the agreement unticked the user sees
                // the toast and must reopen the dialog.
                mDialog.dismiss();
                if (payXYtype.equals("1")) {
                    ToastUtils.showShort("请勾选支付协议");
                } else {
                    // Orders the loaded course as kind "curriculum". setOrderDetitle gets the
                    // reply.
                    getMvpPresenter().getOrder(NewBean.getId(), "curriculum", userModel.getToken());
                }
            }
        });
        // The two boxes and their two rows act as a radio pair. Each listener ticks one box,
        // clears the other and sets payType to match.
        ck_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_zfb.setChecked(true);
                ck_wx.setChecked(false);
                payType = "0";
            }
        });
        ck_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_zfb.setChecked(false);
                ck_wx.setChecked(true);
                payType = "1";
            }
        });
        LLzfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_zfb.setChecked(true);
                ck_wx.setChecked(false);
                payType = "0";
            }
        });

        LLwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_zfb.setChecked(false);
                ck_wx.setChecked(true);
                payType = "1";
            }
        });
    }

    @Override
    public void setTeacherViewData(TeacherBean bean) {
        teacherBean = bean;
        ImgHeadUrl = bean.getAvatar_url();
        GlideUtil.loadCirclePic(mContext, bean.getAvatar_url(), ImgHeade);
        TxtSchool.setText(bean.getPosition());
        TxtName.setText(bean.getNick_name());
        getMvpPresenter().getDetile(userModel.getToken(), id);
    }

    @Override
    public void setFavorites(FavoritesBean bean) {
        if (mVideoView != null) {
            mVideoView.pause();
        }
        if (Sctype.equals("0")) {
            ToastUtils.showShort("取消收藏成功");
        } else {
            ToastUtils.showShort("收藏成功");
        }
        getMvpPresenter().getDetile(userModel.getToken(), id);
    }

    @Override
    public void setOrderDetitle(PayOrderBean bean) {
        if ("1".equals(payType)) {
            getMvpPresenter().getWX(bean.getId(), userModel.getToken());
        } else {
            getMvpPresenter().getZFB(bean.getId(), userModel.getToken());
        }
    }

    @Override
    public void setWXDetitle(WXBean bean) {
        //微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.nonceStr = bean.getNoncestr();
        // The WeChat app-pay request uses this fixed package value, not one taken from the server
        // reply.
        request.packageValue = "Sign=WXPay";
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();

        api.sendReq(request);
    }

    @Override
    public void setZFBDetitle(ZFBBean orderBean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 创建支付任务对象，用于调用支付接口进行支付
                PayTask alipay = new PayTask(CourseDetileActivity.this.mContext);

                // 调用支付接口，进行支付，并将支付结果保存在result中，result中包含支付结果的相关信息
                Map<String, String> result = alipay.payV2(orderBean.getOrder_string(), true);

                // 创建一个Message对象，用于发送消息给主线程
                Message msg = new Message();

                // 将消息的what属性设置为SDK_PAY_FLAG，表示这是一个支付相关的消息
                msg.what = SDK_PAY_FLAG;

                // 将支付结果保存在msg的obj属性中，供主线程使用
                msg.obj = result;

                // 发送消息给主线程，以便更新UI或者处理支付结果
                mHandler.sendMessage(msg);
            }
        };

        // 启动支付任务的新线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void setNumber(NumberBean bean) {
    }

    @Override
    public void setListData(List<CouresDeBean> mlist) {

    }

    @Override
    public void setListDetitle(ListDetitleBean bean) {
        isShow = true;
        bindScoreAndSpeedButtons(bean.getScore_img_url());
        Glide.with(this).load(NewBean.getCover_url()).fitCenter().into(thumb);
        mVideoView.setUrl(bean.getVideo_url());
        mTitleView.setTitle(bean.getName());
        if (!typePersion.equals("")) {
            if (typePersion.equals("0")) {
                mVideoView.start();
            } else {
                // This branch runs only when typePersion is not "0", so the test always fails and
                // the else starts playback.
                if (NewBean.getIs_bought().equals("false") && typePersion.equals("0")) {
                    PopPayView();
                } else {
                    mVideoView.start();
                }
            }
        }
    }

    /**
     * Hides the score view and attaches new listeners to the score and speed buttons.
     * setOnClickListener replaces the previous listener, so each call's listener uses the newest
     * score_img_url.
     */
    private void bindScoreAndSpeedButtons(final String score_img_url) {
        MvpImgView.setVisibility(View.GONE);
        TxTpU = findViewById(R.id.TxTpU);
        TxTpU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty score URL shows "无曲谱" and leaves isShow unchanged.
                if (score_img_url != null && !score_img_url.equals("")) {
                    if (isShow) {
                        GlideUtil.intoDefault(mContext, R.mipmap.bofang_yincangqupu, TxTpU);
                        MvpImgView.setVisibility(View.VISIBLE);
                        MvpImgView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);//适应完全比例类型
                        MvpImgView.setMinScale(1.0f);//设置比例
                        // Glide downloads the score to a local file because
                        // SubsamplingScaleImageView decodes from a file URI in tiles, which lets a
                        // large score zoom without loading it fully.
                        Glide.with(mContext).load(score_img_url).downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                // Opens the score at scale 2, anchored at the top-left corner,
                                // with no rotation. setMinScale(1.0f) above lets the user zoom out
                                // to 1.
                                MvpImgView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(2, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }
                        });
                        isShow = false;
                    } else {
                        GlideUtil.intoDefault(mContext, R.mipmap.bofang_zhankaiqupu, TxTpU);
                        MvpImgView.setVisibility(View.GONE);
                        isShow = true;
                    }
                } else {
                    ToastUtils.showShort("无曲谱");

                }

            }
        });

        // Cycles the speed by reading the button label: "倍速" goes to 1.5x, "1.5x" goes to 2.0x,
        // and "2.0x" or any other label goes back to 1x with the label "倍速".
        setTime = findViewById(R.id.setTime);
        setTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String speedLabel = setTime.getText().toString().trim();
                if (speedLabel.equals("倍速")) {
                    mVideoView.setSpeed(1.5f);
                    setTime.setText("1.5x");
                } else if (speedLabel.equals("1.5x")) {
                    mVideoView.setSpeed(2);
                    setTime.setText("2.0x");
                } else {
                    mVideoView.setSpeed(1);
                    setTime.setText("倍速");
                }
            }
        });
    }

    /**
     * Assigned only in bindScoreAndSpeedButtons. It is null until the first detail or lesson has loaded.
     */
    private ImageView TxTpU;

    /**
     * Sets the whole window's alpha, from 0 (clear) to 1 (opaque), to dim the screen behind a
     * popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity when a PopupWindow it is attached to closes.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }


    /**
     * Ties the score button to full-screen mode: leaving full screen hides the button and the
     * score. Leaving sets isShow false, so the next entry hides the score and sets isShow true,
     * and the first tap after that shows it.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            switch (playerState) {
                case VideoView.PLAYER_NORMAL:
                    // 未开启全屏播放
                    Log.e("mOnStateChangeListener", "1");
                    GlideUtil.intoDefault(mContext, R.mipmap.bofang_zhankaiqupu, TxTpU);
                    // Both TxTpU and MvpImgView must already be set by bindScoreAndSpeedButtons
                    // when this state arrives.
                    TxTpU.setVisibility(View.GONE);
                    MvpImgView.setVisibility(View.GONE);
                    isShow = false;
                    break;
                case VideoView.PLAYER_FULL_SCREEN:
                    TxTpU.setVisibility(View.VISIBLE);
                    Log.e("mOnStateChangeListener", "2");
                    if (isShow) {
                        GlideUtil.intoDefault(mContext, R.mipmap.bofang_yincangqupu, TxTpU);
                        MvpImgView.setVisibility(View.VISIBLE);
                        isShow = false;
                    } else {
                        GlideUtil.intoDefault(mContext, R.mipmap.bofang_zhankaiqupu, TxTpU);
                        MvpImgView.setVisibility(View.GONE);
                        isShow = true;

                    }

                    break;
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {
            super.onPlayStateChanged(playState);
            switch (playState) {
                //播放器没有开始播放的状态
                case VideoView.STATE_IDLE:
                    Log.e("mOnState", "111");
                    LLNumber.setVisibility(View.VISIBLE);
                    break;
                //播放器正在准备
                case VideoView.STATE_PREPARING:
                    Log.e("mOnState", "222");
                    break;
                //播放器准备好了
                case VideoView.STATE_PREPARED:
                    Log.e("mOnState", "333");
                    break;
                //正在播放
                case VideoView.STATE_PLAYING:
                    Log.e("mOnState", "444");
                    LLNumber.setVisibility(View.GONE);
                    break;
                //暂停播放
                case VideoView.STATE_PAUSED:
                    Log.e("mOnState", "555");

                    break;
                //播放完毕
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    Log.e("mOnState", "666");
                    LLNumber.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

}
