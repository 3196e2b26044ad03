/*
 * Lets a signed-in user pick a membership plan and pay for it with WeChat Pay or Alipay, and shows
 * their VIP status and daily download allowance. initView reads the stored user and asks the
 * presenter for user details, member data and the plan list, which come back through setUser,
 * setMenberData and setViewPayList. Paying is a chain: the pay button reads the plan flagged
 * "true", popView opens a bottom sheet where payType is chosen, the sheet's button requests an
 * order, setOrderDetitle requests WeChat or Alipay parameters based on payType, and setWXDetitle
 * or setZFBDetitle hands them to that SDK. WeChat results return as a PayEvent over EventBus;
 * Alipay results return through mHandler.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.MemberBenefitAdapter;
import com.telrotor.www.api.AuthResult;
import com.telrotor.www.api.PayResult;
import com.telrotor.www.bean.MeberDean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.PayBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.MemberBenefitContract;
import com.telrotor.www.mvp.presenter.MemberBenefitPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.PayEvent;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenterAnnotation(MemberBenefitPresenter.class)
public class MemberBenefitActivity extends BaseMvpActivity<MemberBenefitContract.View, MemberBenefitPresenter> implements MemberBenefitContract.View {
    @BindView(R.id.payListRecyclerView)
    RecyclerView payListRecyclerView;
    @BindView(R.id.RlFish)
    RelativeLayout RlFish;
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.BtnPay)
    Button BtnPay;
    @BindView(R.id.TxtNumber)
    TextView TxtNumber;
    @BindView(R.id.Txemenber)
    TextView Txemenber;

    /**
     * Plans shown in the horizontal list; the is_recommend flag on each entry marks the plan the
     * user has selected.
     */
    private List<PayBean> mList;
    private MemberBenefitAdapter mAdapter;
    private ModelBean userModel;
    /**
     * Price and id of the selected plan, filled in by the pay button; popView is only opened once
     * price is non-empty.
     */
    private String price = "";
    private String Menberid = "";
    /**
     * Payment channel: "1" routes the order to WeChat and any other value to Alipay (the sheet
     * sets "0"). It starts as "1" and popView does not reset it, so a new sheet keeps the previous
     * choice.
     */
    private String payType = "1";
    /**
     * Message codes that mHandler switches on; the Alipay thread posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.LLvip)
    LinearLayout LLvip;
    @BindView(R.id.ImgVip)
    ImageView ImgVip;
    @BindView(R.id.MemberName)
    TextView MemberName;
    @BindView(R.id.TxtTime)
    TextView TxtTime;
    /**
     * Held in a field so the LLxx row inside the sheet can dismiss it.
     */
    private PopupWindow popupWindow;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Receives WeChat payment outcomes on the main thread. myEvent.payType is the event's own
     * result code, unrelated to this activity's payType field: "0" toasts success and closes the
     * screen, "-1" and "-2" only toast, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PayEvent myEvent) {
        Log.e("EventBus", "EventBus得到消息");
        if (myEvent.payType.equals("-1")) {
            ToastUtils.showShort("支付失败");
        } else if (myEvent.payType.equals("-2")) {
            ToastUtils.showShort("支付取消");
        } else if (myEvent.payType.equals("0")) {
            ToastUtils.showShort("会员开通成功啦");
            finish();
        }

    }




    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy
        // unregisters behind the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // userModel must be set before the presenter calls below, since each request passes its
        // token.
        userModel = UserUtils.getUser(mContext);
        getMvpPresenter().getUser(userModel.getToken());
        getMvpPresenter().getMenber(userModel.getToken());
        initData();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        payListRecyclerView.setLayoutManager(manager);
        mList = new ArrayList<>();
        mList.clear();
        mAdapter = new MemberBenefitAdapter(R.layout.item_pay, mList);
        payListRecyclerView.setAdapter(mAdapter);
        // Tapping a plan leaves it as the only entry flagged "true"; for example, tapping position
        // 1 of three plans gives false, true, false. The pay button later reads this flag.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mList.size(); i++) {
                    if (position == i){
                        mList.get(i).setIs_recommend("true");
                    }else {
                        mList.get(i).setIs_recommend("false");
                    }
                }
                mAdapter.setNewData(mList);

            }
        });
        // The reply arrives in setViewPayList, which swaps mList for the returned list.
        getMvpPresenter().getPayList("100","android",userModel.getToken());
    }

    private void initData() {
        TextTitle.setText("会员");
    }


    @OnClick({R.id.RlFish, R.id.BtnPay, R.id.Txemenber})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.BtnPay:
                // Keeps the last plan flagged "true". If none has ever been selected, price stays
                // "" and no sheet opens.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getIs_recommend().equals("true")) {
                        price = mList.get(i).getPrice();
                        Menberid = mList.get(i).getId();
                    }
                }
                if (!price.equals("")) {
                    popView();
                }

                break;
            case R.id.Txemenber:
                // WebViewActivity reads the page address from the "URL" extra.
                intent.putExtra("URL", "https://www.vendor.example/android_disclaimer");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Builds a focusable bottom sheet with width -1 (match parent) and height -2 (wrap content)
     * showing the selected price. It dims the activity to half opacity and wires the two channel
     * options. A fresh sheet is inflated on every call.
     */
    private void popView() {
        View mView = getLayoutInflater().inflate(R.layout.dialog_pay_view, null);

        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow = new PopupWindow(mView, -1, -2, true);
        popupWindow.setAnimationStyle(R.style.BottomFade);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(BtnPay, Gravity.BOTTOM, 0, 0);
        // Undone by popupDismissListener, so full opacity returns however the sheet is closed.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new popupDismissListener());
        // Returning false leaves touches on the sheet to normal view handling.
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View arg0, MotionEvent event) {
                return false;
            }
        });
        LinearLayout LLxx = mView.findViewById(R.id.LLxx);
        LinearLayout LLzfb = mView.findViewById(R.id.LLzfb);
        LinearLayout LLwx = mView.findViewById(R.id.LLwx);
        CheckBox ck_zfb = mView.findViewById(R.id.ck_zfb);
        CheckBox ck_wx = mView.findViewById(R.id.ck_wx);
        TextView Btnpay = mView.findViewById(R.id.Btnpay);
        TextView popMoney = mView.findViewById(R.id.popMoney);
        popMoney.setText("¥" + price);

        // Only requests an order for the selected plan id; the reply in setOrderDetitle reads
        // payType at that moment to choose the channel.
        Btnpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMvpPresenter().getOrder(Menberid, "vip_membership", userModel.getToken());
            }
        });
        LLxx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Each checkbox and its row do the same thing: check one option, uncheck the other, and
        // record payType ("0" for Alipay, "1" for WeChat).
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
    protected int getLayout() {
        return R.layout.activity_member_benefit;
    }

    @Override
    public void setViewPayList(List<PayBean> data) {
        this.mList = data;
        mAdapter.setNewData(data);

    }

    @Override
    public void setOrderDetitle(PayOrderBean bean) {
        if (payType.equals("1")) {
            getMvpPresenter().getWX(bean.getId(), userModel.getToken());
        } else {
            getMvpPresenter().getZFB(bean.getId(), userModel.getToken());
        }


    }

    @Override
    public void setWXDetitle(WXBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.nonceStr = bean.getNoncestr();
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
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderBean.getOrder_string(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void setMenberData(MeberDean data) {
        // Shows the daily download allowance reported in the member data.
        TxtNumber.setText("每天可下载"+data.getVip_score_download_count()+"份");
    }

    @Override
    public void setUser(UserLoginBean bean) {
        // The VIP card appears only when is_vip is exactly "true" and is filled with avatar,
        // nickname and expiry date. Otherwise it is set to GONE, taking no layout space.
        if (bean.getIs_vip().equals("true")) {
            LLvip.setVisibility(View.VISIBLE);
            GlideUtil.loadCirclePic(mContext, bean.getAvatar(), ImgVip);
            MemberName.setText(bean.getNick_name());
            TxtTime.setText("会员有效期至:" + bean.getVip_due_date());

        } else {
            LLvip.setVisibility(View.GONE);
        }
    }


    /**
     * Created on the main thread with the no-argument constructor, so handleMessage runs there and
     * may touch views and call finish.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Alipay status 9000 means paid, 4000 failed and 6001 cancelled by the user;
                    // any other status shows nothing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort( "会员开通成功啦");
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "4000")) {
                            ToastUtils.showShort("支付失败");

                        } else {
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtils.showShort("支付取消");

                            }
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功，此处不做处理
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5f dims it behind the sheet and 1f restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Registered on each sheet in popView, so the dim is cleared whichever way the sheet is
     * dismissed.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


}
