/*
 * Lets a user who has picked two instruments pay for a membership order with either the WeChat or
 * the Alipay SDK. The instrument picker returns names and IDs through onActivityResult. TxtPay
 * then opens a bottom dialog where the agreement must be ticked and a method chosen, and that
 * dialog's pay button asks the presenter for an order. When an order reaches setOrderDetitle,
 * payType decides whether WeChat or Alipay parameters are requested, and the matching setter
 * launches that SDK. Results arrive either as a PayEvent on the EventBus or as a Handler message
 * from the Alipay worker thread, and both decide whether TxtPay stays clickable.
 */
package com.telrotor.www.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.api.AuthResult;
import com.telrotor.www.api.PayResult;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.BigMemberPayContract;
import com.telrotor.www.mvp.presenter.BigMemberPayPersenter;
import com.telrotor.www.pase.BaseMvpActivity;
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

@CreatePresenterAnnotation(BigMemberPayPersenter.class)
public class BigMemberPayActivity extends BaseMvpActivity<BigMemberPayContract.View, BigMemberPayPersenter>
        implements BigMemberPayContract.View {
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.TxtPay)
    TextView TxtPay;
    @BindView(R.id.RlList)
    RelativeLayout RlList;
    @BindView(R.id.TXTName)
    TextView TXTName;
    @BindView(R.id.TxtNs)
    TextView TxtNs;
    /**
     * Filled only together with the two instrument IDs, so it is non-null whenever the pay dialog
     * can be reached.
     */
    private List<Integer> idList;
    private String name1 = "";
    private String name2 = "";
    /**
     * An empty string means "not chosen", and TxtPay refuses to open the pay dialog while either
     * ID is empty.
     */
    private String instrumentsID1 = "";
    private String instrumentsID2 = "";
    /**
     * Comes from the launching intent and is passed on both to the picker and to the order
     * request.
     */
    private String object_id = "";
    /**
     * Rebuilt on every pay tap, and the dialog's pay button dismisses it before doing anything
     * else.
     */
    private Dialog mDialog;
    /**
     * "1" means not ticked, which is the initial state and blocks payment, and "0" means ticked.
     * The field lives on the activity, so its value carries over when the dialog is rebuilt.
     */
    private String payXYtype = "1";//支付协议
    private ModelBean userModel;
    /**
     * Starts as WeChat, and like payXYtype it outlives each dialog, so a reopened dialog reuses
     * the last choice.
     */
    private String payType = "1"; //支付方式 0 = 支付宝支付 1 = 微信支付

    /**
     * Message codes that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons above the toolbar.
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_big_member_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Read once here. Its token goes with every later presenter call on this screen.
        userModel = UserUtils.getUser(mContext);
        TextTitle.setText("乐器选择");
        object_id = getIntent().getStringExtra("object_id");
        // An account whose profile says "true" starts with the pay button disabled. equals is
        // called on the profile value, so getIs_svip must not return null.
        if (userModel.getProfile().getIs_svip().equals("true")) {
            TxtPay.setClickable(false);
        } else {
            TxtPay.setClickable(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops PayEvent deliveries to a destroyed activity and releases EventBus's
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PayEvent event) {
        // The event's payType is mapped this way: "-1" (failure) and "-2" (cancel) re-enable
        // TxtPay so the user can retry, "0" (success) disables it, and any other value is ignored.
        if (event.payType.equals("-1")) {
            TxtPay.setClickable(true);
            Toast.makeText(BigMemberPayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
        } else if (event.payType.equals("-2")) {
            Toast.makeText(BigMemberPayActivity.this, "支付取消", Toast.LENGTH_LONG).show();
            TxtPay.setClickable(true);
        } else if (event.payType.equals("0")) {
            Toast.makeText(BigMemberPayActivity.this, "购买成功", Toast.LENGTH_LONG).show();
            TxtPay.setClickable(false);
        }
    }

    @OnClick({R.id.RlFish, R.id.RlList, R.id.TxtPay})
    public void onViewClicked(View view) {
        // One Intent is built up front, and only the RlList branch uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.RlList:
                intent.putExtra("object_id", object_id);
                intent.setClass(mContext, MusicListActivity.class);
                // Request code 2000 is never checked on return, because onActivityResult looks
                // only at result code 3000.
                startActivityForResult(intent, 2000);
                break;
            case R.id.TxtPay:
                // Both IDs become non-empty only after the picker returns result 3000.
                if (instrumentsID1.equals("") || instrumentsID2.equals("")) {
                    Toast.makeText(BigMemberPayActivity.this, "请选择乐器", Toast.LENGTH_LONG).show();
                    return;
                }
                PopPayView();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 3000 carries two names and two numeric IDs, and Integer.valueOf throws
        // NumberFormatException if an ID is not a number. Any other result, such as a backed-out
        // picker returning 0, wipes the selection, so a previous choice is lost.
        if (resultCode == 3000) {
            idList = new ArrayList<>();
            idList.clear();
            name1 = data.getStringExtra("name1");
            name2 = data.getStringExtra("name2");
            instrumentsID1 = data.getStringExtra("instrumentsID1");
            instrumentsID2 = data.getStringExtra("instrumentsID2");
            idList.add(Integer.valueOf(instrumentsID1));
            idList.add(Integer.valueOf(instrumentsID2));
            // Joins the names with '&'; for example, "Piano" and "Violin" are shown as
            // "Piano&Violin".
            TXTName.setText(name1 + "&" + name2);
            TxtNs.setText("已选择");
        } else {
            TxtNs.setText("请选择");
            TXTName.setText("");
            idList = new ArrayList<>();
            idList.clear();
            instrumentsID1 = "";
            instrumentsID2 = "";
        }
    }

    /**
     * Each call builds a new dialog. Its layout is set on the window after show(), and
     * MATCH_PARENT width with zeroed decor padding makes it span the whole screen width.
     */
    private void PopPayView() {
        mDialog = new Dialog(mContext, R.style.common_dialog);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        final Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_pay);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        //-------------------------控件
        LinearLayout llZfb = mDialog.findViewById(R.id.LLzfb);
        LinearLayout llWx = mDialog.findViewById(R.id.LLwx);
        LinearLayout llCkXy = mDialog.findViewById(R.id.LLckXy);
        final CheckBox ck_xy = mDialog.findViewById(R.id.ck_xy);
        final CheckBox ck_zfb = mDialog.findViewById(R.id.ck_zfb);
        final CheckBox ck_wx = mDialog.findViewById(R.id.ck_wx);
        TextView txtPay = mDialog.findViewById(R.id.TxtPay);
        TextView texXieyi = mDialog.findViewById(R.id.TexXIEYI);
        final EditText EdtCode = mDialog.findViewById(R.id.EdtCode);

        // Opens the agreement page in WebViewActivity, passing the address under the "URL" extra.
        texXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("URL", "https://www.pay-terms.example/android_subscribe");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
            }
        });
        // The row and the checkbox below both flip payXYtype and set the box to match, so the flag
        // and the box stay in step.
        llCkXy.setOnClickListener(new View.OnClickListener() {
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
        // A CheckBox toggles itself before onClick runs. Setting it explicitly from payXYtype
        // keeps it equal to the flag either way.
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
        txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so an unticked agreement only shows a toast, and the
                // user has to tap TxtPay again to retry.
                mDialog.dismiss();
                if (payXYtype.equals("1")) {
                    Toast.makeText(BigMemberPayActivity.this, "请勾选支付协议", Toast.LENGTH_LONG).show();
                } else {
                    // The trimmed code field is sent as it is, so an empty entry sends an empty
                    // string.
                    String code = EdtCode.getText().toString().trim();
                    getMvpPresenter().getOrder(object_id, "vip_membership", idList, code, userModel.getToken());
                }
            }
        });
        // ck_zfb, ck_wx and their two rows act as a radio pair: each handler checks its own box,
        // clears the other and sets payType.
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
        llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_zfb.setChecked(true);
                ck_wx.setChecked(false);
                payType = "0";
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_zfb.setChecked(false);
                ck_wx.setChecked(true);
                payType = "1";
            }
        });
    }

    @Override
    public void setOrderDetitle(PayOrderBean orderBean) {//订单
        // Reads payType as it stands when the order arrives, so the method picked in the dialog
        // decides which parameters are requested for this order ID.
        if (payType.equals("1")) { //微信支付
            getMvpPresenter().getWX(orderBean.getId(), userModel.getToken());
        } else {
            getMvpPresenter().getZFB(orderBean.getId(), userModel.getToken());
        }
    }

    @Override
    public void setWXDetitle(WXBean wxBean) {//微信订单
        // Registers the app ID before sending. The request fields come from the server's WXBean,
        // and packageValue is fixed to "Sign=WXPay", the value WeChat's pay request expects.
        IWXAPI api = WXAPIFactory.createWXAPI(BigMemberPayActivity.this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = wxBean.getAppid();
        req.nonceStr = wxBean.getNoncestr();
        req.packageValue = "Sign=WXPay";
        req.partnerId = wxBean.getPartnerid();
        req.prepayId = wxBean.getPrepayid();
        req.timeStamp = wxBean.getTimestamp();
        req.sign = wxBean.getSign();
        // sendReq only hands the request to WeChat, and no payment result comes back through this
        // call.
        api.sendReq(req);
    }

    @Override
    public void setZFBDetitle(final ZFBBean orderBean) {//支付宝订单
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler, which updates the views on the main thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BigMemberPayActivity.this.mContext);
                Map<String, String> result = alipay.payV2(orderBean.getOrder_string(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Created during field initialisation on the main thread, so it binds to the main looper and
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only three statuses change the UI: "9000" shows success and locks TxtPay,
                    // "4000" and "6001" show failure or cancel and unlock it, and any other status
                    // leaves the button as it was.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BigMemberPayActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        TxtPay.setClickable(false);
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        Toast.makeText(BigMemberPayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                        TxtPay.setClickable(true);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        TxtPay.setClickable(true);
                        Toast.makeText(BigMemberPayActivity.this, "支付取消", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // the authorization result is not acted on
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
