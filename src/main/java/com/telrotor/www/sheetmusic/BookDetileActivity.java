/*
 * Shows one book's details and a paged list of its scores, loaded through the presenter with the
 * stored user's token and the book id from the launching intent. The presenter answers through the
 * view callbacks: setViewData fills the header, setListData feeds the list adapter, and like or
 * unlike results reload the first page. Tapping a score opens its detail screen unless the score
 * is paid and the user has neither VIP flag, in which case a purchase popup shows instead.
 * setDetitleData downloads a score file, decrypts it, writes it to internal storage and routes to
 * a viewer screen. While alive, the activity listens on EventBus so that like changes made
 * elsewhere also reload the list.
 */
package com.telrotor.www.sheetmusic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.https.MianListEventBus;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.adapter.BookDetileAdapter;
import com.telrotor.www.bean.BookDetilteBean;
import com.telrotor.www.bean.BookListbean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.mvp.contract.BookDetileContract;
import com.telrotor.www.mvp.presenter.BookDetilePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.utils.AESUtils;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.NopayPopoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zly.widget.CollapsedTextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenterAnnotation(BookDetilePresenter.class)
public class BookDetileActivity extends BaseMvpActivity<BookDetileContract.View, BookDetilePresenter> implements BookDetileContract.View {

    @BindView(R.id.etv)
    CollapsedTextView etv;
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.TextName)
    TextView TextName;
    @BindView(R.id.TxtNumber)
    TextView TxtNumber;
    @BindView(R.id.ImgBook)
    ImageView ImgBook;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    private BookDetileAdapter mAdapter;
    /**
     * Key bytes passed to AESUtils.decrypt for every downloaded score, taken with getBytes in the
     * platform default charset.
     */
    private String key="YOUR_AES_KEY_16B";
    /**
     * Book id from the intent's "id" extra; every detail and list request sends it, so it is null
     * when the extra is missing.
     */
    private String id;
    /**
     * Stored user, read once in initData and not reread here; its token goes on each request and
     * its VIP flags gate paid scores.
     */
    private ModelBean userModel;
    /**
     * Created in setDetitleData and dismissed only by saveFiles or the download failure path, so
     * it is null before the first download.
     */
    private LoadingPopupView loadingPopup;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.color_8D8A85)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    /**
     * The adapter and listeners are set up before the two requests at the end, so results arriving
     * in setListData find a ready adapter.
     */
    private void initData() {
        // The isRegistered check matters because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        id = getIntent().getStringExtra("id");
        userModel = UserUtils.getUser(mContext);
        TextTitle.setText("书籍详情");
        mAdapter = new BookDetileAdapter(R.layout.book_detitle_item, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mian_Recyclerview.setLayoutManager(manager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the heart area of a row reacts here; a whole-row tap is handled by the item
                // click listener below.
                if (view.getId() == R.id.RlLove) {
                    // Any value other than the exact string "false" counts as liked and sends an
                    // unlike; a null flag throws here.
                    if (mAdapter.getData().get(position).getScore().getScore_liked().equals("false")) {
                        getMvpPresenter().IsLike(userModel.getToken(), mAdapter.getData().get(position).getScore().getId());
                    } else {
                        getMvpPresenter().delIsLike(userModel.getToken(), mAdapter.getData().get(position).getScore().getId());
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A score whose is_free is exactly "false" opens only if is_vip or is_svip equals
                // "true"; for example is_free "false", is_vip "false", is_svip "true" opens it,
                // while both flags "false" shows the purchase popup.
                if (mAdapter.getData().get(position).getScore().getIs_free().equals("false")) {
                    if (!userModel.getProfile().getIs_vip().equals("true") && !userModel.getProfile().getIs_svip().equals("true")) {
                        new XPopup.Builder(mContext)
                                .hasShadowBg(true)
                                .asCustom(new NopayPopoView(mContext))
                                .show();
                    } else {
                        // The detail screen gets the score id under the "score_id" extra, in the
                        // same way as the free-score branch below.
                        Intent intent = new Intent();
                        intent.putExtra("score_id", mAdapter.getData().get(position).getScore().getId());
                        intent.setClass(mContext, SheetDetitleActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("score_id", mAdapter.getData().get(position).getScore().getId());
                    intent.setClass(mContext, SheetDetitleActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Pull-to-refresh sends isRefresh true, like the initial load, while load-more in
        // initEvent sends false; pages hold ten items.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMvpPresenter().getBookList(userModel.getToken(), id, "10", true);
            }
        });
        // Header and first page are requested together, and their results return separately
        // through setViewData and setListData.
        getMvpPresenter().getBookDetile(userModel.getToken(), id);
        getMvpPresenter().getBookList(userModel.getToken(), id, "10", true);
    }

    /**
     * Delivered on the main thread; only events whose like field equals "true" reload the first
     * page, and a null like field throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MianListEventBus messageEvent) {
        if (messageEvent.like.equals("true")) {
            getMvpPresenter().getBookList(userModel.getToken(), id, "10", true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in initData, so the bus stops calling refresh on a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Copies the stream in 1024-byte chunks into name plus ".mxl" in the app's internal files
     * directory, replacing any file of that name. Then it closes the popup after one second and
     * routes to the viewer. If the open or write fails, the stack trace is printed and the popup
     * still closes, but no navigation happens.
     */
    private void saveFiles(InputStream is, String name, String id, String num) {
        File fileDir = mContext.getFilesDir();
        String fileName = name + ".mxl";
        FileOutputStream fos;
        byte[] buf = new byte[1024];
        int len;
        try {
            fos = new FileOutputStream(new File(fileDir, fileName));
            // read gives -1 only at end of stream and may return fewer bytes than the buffer
            // holds, so only len bytes are written.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();
            loadingPopup.delayDismiss(1000L);
            // The viewer is reached by route path rather than class, and no extras are passed to
            // it from here.
            ARouter.getInstance().build("/seescoreandroid/NewMainActivity").navigation();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(1000L);
        } catch (IOException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(1000L);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Needs mAdapter from initData to exist already; reaching the list end asks for the next
        // page of ten with isRefresh false.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMvpPresenter().getBookList(userModel.getToken(), id, "10", false);
            }
        }, mian_Recyclerview);
    }

    @OnClick({R.id.RlFish})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The back control closes the screen.
            case R.id.RlFish:
                finish();
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_book_detile;
    }

    @Override
    public void setViewData(BookDetilteBean result) {
        TextName.setText(result.getBook_name());
        Log.e("CollapsedTextView", result.getIntroduce());
        etv.setText(result.getIntroduce());
        TxtNumber.setText(result.getHit_counts());
        GlideUtil.circularButImgView(mContext, result.getCover_url(), ImgBook);
    }

    /**
     * An error result shows the same purchase popup used for locked paid scores.
     */
    @Override
    public void setErrData() {
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .asCustom(new NopayPopoView(mContext))
                .show();
    }

    @Override
    public void setListData(List<BookListbean> result, boolean isRefresh) {
        // The refresh spinner is stopped on every page result, including load-more pages when it
        // was not running.
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, result, isRefresh);
    }

    @Override
    public void setLikeData(LikeDatabean result) {
        // After a like succeeds, the first page reloads so each row's liked flag matches the
        // server.
        getMvpPresenter().getBookList(userModel.getToken(), id, "10", true);
    }

    @Override
    public void setdelLikeData(LikeDatabean result) {
        // Same first-page reload after an unlike.
        getMvpPresenter().getBookList(userModel.getToken(), id, "10", true);
    }

    /**
     * Downloads the score at xml_url, decrypts it and saves it with saveFiles. The popup cannot be
     * dismissed by back press or outside touch, so only saveFiles or a failed download closes it.
     */
    @Override
    public void setDetitleData(MusicDetitleBean result) {
        loadingPopup = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asLoading("曲谱下载中");
        loadingPopup.show();

        // A new client is built for each download.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url(result.getXml_url())
                .build();
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on its own background thread, so saveFiles and the popup
        // dismissals also run off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download is logged under the tag "banner_log" and closes the popup.
                Log.e("banner_log", "onFailure: " + e.getMessage());
                loadingPopup.delayDismiss(1000L);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses take the failure path, with the status code in the logged
                // message, for example "HTTP 404".
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream inputStream = response.body().byteStream();
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                byte[] buf = new byte[100];
                int len = 0;
                // The whole body is buffered in memory in 100-byte reads, because decrypt takes
                // one complete byte array.
                while ((len = inputStream.read(buf, 0, buf.length)) > 0) {
                    bout.write(buf, 0, len);
                }
                byte[] array = bout.toByteArray();

                // the downloaded score is AES-encrypted
                byte[] encrypt = AESUtils.decrypt(array, key.getBytes());
                InputStream inputStream2 = new ByteArrayInputStream(encrypt);
                // The music name becomes the file name, so two scores with the same name write to
                // the same file.
                saveFiles(inputStream2, result.getMusic_name(), result.getId(), result.getInstrument().getMidi_number());
            }
        });

    }
}
