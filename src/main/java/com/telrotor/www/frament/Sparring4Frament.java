/*
 * Shows score entries in a vertical list and downloads a score when the presenter delivers its
 * details. initView builds the adapter over fastList, and setFasltListData later appends presenter
 * results to that same list. setDetitleData shows a modal loading popup and fetches the score with
 * OkHttp. It decrypts the bytes with AESUtils and hands them to saveFiles, which writes the file,
 * dismisses the popup and routes to the score screen. loadingPopup is shared by these steps, so
 * setDetitleData must create it before any callback or saveFiles dismisses it.
 */
package com.telrotor.www.frament;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.adapter.Sparring4Adapter;
import com.telrotor.www.bean.FasltListBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.ZJListBean;
import com.telrotor.www.mvp.contract.Sparring2Contract;
import com.telrotor.www.mvp.presenter.Sparring2Presenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.AESUtils;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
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

/**
 * The annotation names Sparring2Presenter as this fragment's presenter, and the overrides below
 * are the Sparring2Contract.View callbacks it drives.
 */
@CreatePresenterAnnotation(Sparring2Presenter.class)
public class Sparring4Frament extends BaseMvpFragment<Sparring2Contract.View, Sparring2Presenter> implements Sparring2Contract.View {

    private Sparring4Adapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    LoadingPopupView loadingPopup;

    /**
     * The adapter holds this same list instance, created in initView, and setFasltListData appends
     * to it.
     */
    private List<FasltListBean> fastList;
    private ModelBean userModel;
    private String Data;

    /**
     * Its getBytes() result, in the platform default charset, is the key passed to
     * AESUtils.decrypt for every downloaded score.
     */
    private String key = "YOUR_AES_KEY_16B";

    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }

    public Sparring4Frament newInstance(String data) {
        Sparring4Frament fragment = new Sparring4Frament();
        Bundle args = new Bundle();
        args.putString(Data, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        userModel = UserUtils.getUser(mContext);

        fastList = new ArrayList<>();
        fastList.clear();


        // Pull-to-refresh is switched off here, so the refresh listener below only runs if refresh
        // is enabled again.
        refreshLayout.setEnableRefresh(false);
        mAdapter = new Sparring4Adapter(R.layout.item_mian_list, fastList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fastList = new ArrayList<>();
                fastList.clear();
            }
        });
    }



    @Override
    protected void initEvent() {
        super.initEvent();
        // mAdapter is created in initView, so this relies on initView having run first.
        // mian_Recyclerview is the view whose scrolling triggers the load-more request.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, mian_Recyclerview);
    }

    @Override
    public void SetRishView() {

    }

    @Override
    public void setViewData(String banner_list) {

    }

    @Override
    public void setZJListData(List<ZJListBean> zj_list, boolean isUp) {
    }

    @Override
    public void setFasltListData(List<FasltListBean> fast_list, boolean isUp) {
        // Ends any running refresh animation before the new rows are applied.
        refreshLayout.finishRefresh();
        // Each received item is appended, so successive pages accumulate in fastList. An empty
        // fast_list adds nothing.
        for (int i = 0; i < fast_list.size(); i++) {
            fastList.add(fast_list.get(i));
        }
        RecyclerViewUtils.handleNormalAdapter(mAdapter, fast_list, isUp);
    }

    @Override
    public void setLikeData(LikeDatabean data) {

    }

    @Override
    public void setLikeListData(List<LikeListBean> likeListData, boolean isUp) {

    }

    @Override
    public void setdelLikeData(LikeDatabean data) {

    }

    @Override
    public void setDetitleData(MusicDetitleBean result) {
        // The popup ignores back presses and outside touches, so it stays up until a delayDismiss
        // call in the download callbacks or in saveFiles closes it.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("曲谱下载中")
                .show();


        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Request request = new Request.Builder()
                .url(result.getXml_url())
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue returns at once and the callbacks run later on an OkHttp thread. On failure the
        // error is logged and the popup closes after 3000 ms.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("banner_log", "onFailure: " + e.getMessage());
                loadingPopup.delayDismiss(3000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body into memory 100 bytes at a time. A 250-byte body is read as
                // 100, 100 and 50 bytes, and the loop ends when read returns -1 or 0.
                InputStream inputStream = response.body().byteStream();
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                byte[] b = new byte[100];
                int len;
                while ((len = inputStream.read(b, 0, 100)) > 0)
                    bout.write(b, 0, len);

                // the downloaded score is AES-encrypted
                byte[] decrypto1 = AESUtils.decrypt(bout.toByteArray(), key.getBytes());

                // Wrapping the decrypted bytes as a stream lets saveFiles copy them with its
                // generic stream loop.
                InputStream is = new ByteArrayInputStream(decrypto1);

                saveFiles(is, result.getMusic_name(), result.getId(), result.getInstrument().getMidi_number());
            }


        });
    }


    @Override
    public void setErrData() {
        // Whenever the presenter reports an error, NopayPopoView is shown as a custom popup over a
        // shaded background.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .asCustom(new NopayPopoView(mActivity))
                .show();
    }

    private void saveFiles(InputStream stream, String musicName, String scoreId, String midiNumber) {

        File filesDir = mContext.getFilesDir();

        // The file is named after the score. For example, music name "Ode" becomes "Ode.mxl" in
        // the app's private files directory, and FileOutputStream replaces any existing file with
        // that name.
        String fileName = musicName + ".mxl";
        try {
            FileOutputStream fos = new FileOutputStream(new File(filesDir, fileName));
            byte[] buffer = new byte[1024];//1KB
            int length = 0;//读取输入流到缓冲区
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((length = stream.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }
            fos.close();


            // Only a complete write reaches navigation. Both catch branches just close the popup
            // after 3000 ms and stay on this screen.
            loadingPopup.delayDismiss(3000);
            ARouter.getInstance().build("/seescoreandroid/NewMainActivity")
                    .navigation();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(3000);
        } catch (IOException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(3000);
        }
    }
}
