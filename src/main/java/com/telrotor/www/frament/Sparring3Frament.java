/*
 * Shows a paged, pull-to-refresh list of liked scores loaded through the presenter's
 * getLikeListData, lets the user open a score or toggle its like, and downloads, decrypts and
 * saves a score file when score details arrive. initView wires the adapter and listeners and makes
 * the first request, onResume clears the list and requests again, and initEvent adds load-more
 * with isRefresh false. It uses the same Sparring2Presenter and Sparring2Contract.View as the ZJ
 * list but fills only setLikeListData. Any like change, and any EventBus event whose like is
 * "true", reloads the first page with the user token re-read from UserUtils.
 */
package com.telrotor.www.frament;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.https.MianListEventBus;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.adapter.Sparring3Adapter;
import com.telrotor.www.bean.FasltListBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.ZJListBean;
import com.telrotor.www.mvp.contract.Sparring2Contract;
import com.telrotor.www.mvp.presenter.Sparring2Presenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.utils.AESUtils;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.telrotor.www.widget.NopayPopoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

/**
 * The presenter is Sparring2Presenter; results return here through the Sparring2Contract.View
 * methods. setFasltListData and setZJListData stay empty because this fragment shows only the
 * liked list.
 */
@CreatePresenterAnnotation(Sparring2Presenter.class)
public class Sparring3Frament extends BaseMvpFragment<Sparring2Contract.View, Sparring2Presenter> implements Sparring2Contract.View {
    /**
     * Bound by Sparring3Frament_ViewBinding, which writes the field directly, so it stays
     * package-visible.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Cached user, re-read on init and resume; a null token marks a user who is not logged in, and
     * profile flags are the strings "true" and "false".
     */
    private ModelBean userModel;
    private Sparring3Adapter mAdapter;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    /**
     * Its bytes, from getBytes with the platform default charset, are the key handed to
     * AESUtils.decrypt for each downloaded score.
     */
    private String key = "YOUR_AES_KEY_16B";
    /**
     * Shown by setDetitleData and dismissed after 1000 ms by the failure callback or by saveFiles.
     */
    LoadingPopupView loadingPopup;
    /**
     * Its value is used as the arguments key in newInstance.
     */
    private String Data;
    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }

    @Override
    protected void initView(LayoutInflater layoutInflater) {
        super.initView(layoutInflater);
        // EventBus throws on a second registration of the same subscriber, hence the guard.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        userModel = UserUtils.getUser(mContext);

        mAdapter = new Sparring3Adapter(R.layout.item_mian_list, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A paid score (is_free "false") opens only for a user with is_vip or is_svip
                // "true", otherwise NopayPopoView shows; any other is_free value opens the detail
                // screen directly with the score id under "score_id".
                if(mAdapter.getData().get(i).getScore().getIs_free().equals("false")){
                    if(userModel.getProfile().getIs_vip().equals("true")||userModel.getProfile().getIs_svip().equals("true")){
                        Intent intent = new Intent();
                        intent.putExtra("score_id",mAdapter.getData().get(i).getScore().getId());
                        intent.setClass(mContext, SheetDetitleActivity.class);
                        startActivity(intent);
                    }else {
                        new XPopup.Builder(mContext)
                                .hasShadowBg(true)
                                .asCustom(new NopayPopoView(mActivity))
                                .show();
                    }
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("score_id",mAdapter.getData().get(i).getScore().getId());
                    intent.setClass(mContext, SheetDetitleActivity.class);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.LLType:
                        // Only LLType reacts. Without a token a CustomPopup shows; with one,
                        // score_liked "false" sends IsLike and any other value sends delIsLike,
                        // and both results reload the liked list.
                        if(userModel.getToken()!=null){
                            if(mAdapter.getData().get(position).getScore().getScore_liked().equals("false")){
                                getMvpPresenter().IsLike(userModel.getToken(), mAdapter.getData().get(position).getScore().getId());
                            }else {
                                getMvpPresenter().delIsLike(userModel.getToken(), mAdapter.getData().get(position).getScore().getId());
                            }
                        }else {
                            new XPopup.Builder(mActivity) .hasShadowBg(true)
                                    .asCustom(new CustomPopup (mActivity))
                                    .show();
                        }

                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the first-page request with isRefresh true.
                getMvpPresenter().getLikeListData(userModel.getToken(),"10",true);
            }
        });

        // Initial load; every reload in this class uses the same token, "10" and isRefresh true.
        getMvpPresenter().getLikeListData(userModel.getToken(),"10",true);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The user is re-read before the list is cleared and reloaded, so a login or logout on
        // another screen changes the token sent.
        userModel = UserUtils.getUser(mContext);
        mAdapter.setNewData(new ArrayList<>());
        getMvpPresenter().getLikeListData(userModel.getToken(),"10",true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps refresh events away from the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MianListEventBus messageEvent) {
        // Only an event whose like is "true" reloads; other values are ignored.
        if(messageEvent.like.equals("true")){
            getMvpPresenter().getLikeListData(userModel.getToken(),"10",true);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next-page request, told apart from the reloads by isRefresh false.
                getMvpPresenter().getLikeListData(userModel.getToken(),"10",false);
            }
        },mian_Recyclerview);
    }

    @Override
    public void setFasltListData(List<FasltListBean> result, boolean isRefresh) {
    }

    @Override
    public void setZJListData(List<ZJListBean> result, boolean isRefresh) {
    }

    @Override
    public void setLikeListData(List<LikeListBean> result, boolean isRefresh) {
        // Stops the refresh spinner, then passes rows and isRefresh to
        // RecyclerViewUtils.handleNormalAdapter, which uses the flag to treat the rows as a reload
        // or a next page.
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter,result,isRefresh);
    }

    public void setLikeData(LikeDatabean result) {
        // After a like succeeds the list reloads from page one so the rows reflect the new state.
        getMvpPresenter().getLikeListData(userModel.getToken(),"10",true);
    }

    @Override
    public void setDetitleData(MusicDetitleBean result) {
        // The loading popup blocks back and outside touches until a download callback dismisses
        // it.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("曲谱下载中")
                .show();
        // The request is enqueued, so the callbacks below run on OkHttp's worker thread, not the
        // main thread.
        OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(result.getXml_url()).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("banner_log","onFailure: "+e.getMessage());
                loadingPopup.delayDismiss(1000);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Non-2xx replies reuse onFailure, so they are logged and the popup closes
                    // like a network error.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream inputStream1 = response.body().byteStream();
                ByteArrayOutputStream outputsteam=new ByteArrayOutputStream();
                byte[] data =new byte[100];
                int count=-1;
                // The body is collected in memory in reads of up to 100 bytes; a 230-byte body
                // reads 100, 100 and 30 before -1 stops the loop.
                while ((count=inputStream1.read(data,0,100))!=-1){
                    outputsteam.write(data,0,count);
                }
                // Decryption needs the whole ciphertext at once, which is why the body is fully
                // buffered before this call.
                data = AESUtils.decrypt(outputsteam.toByteArray(),key.getBytes());
                InputStream inputStream= new ByteArrayInputStream(data);// 创建一个ByteArrayInputStream对象
                // The plaintext is re-wrapped as a stream and saved under the score's music name.
                saveFiles(inputStream,result.getMusic_name(),result.getId(),result.getInstrument().getMidi_number());
            }
        });
    }

    @Override
    public void setViewData(String result) {

    }
    public void setdelLikeData(LikeDatabean result) {
        // An unlike result also reloads the liked list from page one.
        getMvpPresenter().getLikeListData(userModel.getToken(),"10",true);
    }
    @Override
    public void setErrData() {
        // The server error callback shows the same popup as an unpaid click.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .asCustom(new NopayPopoView(mActivity))
                .show();
    }

    @Override
    public void SetRishView() {
        // Ends pull-to-refresh and marks load-more finished; false keeps the end-of-list footer
        // visible.
        refreshLayout.finishRefresh();
        mAdapter.loadMoreEnd(false);
    }
    /**
     * Copies the stream in 1024-byte chunks to name + ".mxl" in internal storage, overwriting an
     * existing file of that name, then dismisses the popup and routes to
     * "/seescoreandroid/NewMainActivity". On an IOException it prints the trace and only dismisses
     * the popup.
     */
    private void saveFiles(InputStream inputStream,String name,String Score_id,String Midi_number) {
        File outputDir = mContext.getFilesDir();
        String fileName=name+".mxl";
        try {
            // 创建文件输出流
            FileOutputStream outputStream = new FileOutputStream(new File(outputDir,fileName));

            // 读取字节数组
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // 关闭流
            outputStream.close();
            loadingPopup.delayDismiss(1000);
            // Routing happens after the stream is closed, so the next screen sees the complete
            // file.
            ARouter.getInstance().build("/seescoreandroid/NewMainActivity").navigation();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(1000);
        } catch (IOException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(1000);
        }
    }
    /**
     * Returns a new fragment with encryptionData stored in its arguments under the key held in
     * Data.
     */
    public Sparring3Frament newInstance(String encryptionData) {
        Sparring3Frament fragment = new Sparring3Frament();
        Bundle bundle = new Bundle();
        bundle.putString(Data, encryptionData);
        fragment.setArguments(bundle);
        return fragment;
    }
}
