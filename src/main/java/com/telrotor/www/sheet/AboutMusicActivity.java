/*
 * Lists scores similar to the one named by the "score_id" extra, and turns a tap on a row into a
 * downloaded score file opened in another screen. A tap first passes a free/VIP check, then asks
 * the presenter for the score's details. setDetitleData stores those details and requests storage
 * permission, and only a full grant starts GoMusic. GoMusic downloads the file with OkHttp and
 * decrypts it with key, then saveFiles writes it to the app's files directory before routing to
 * "/seescoreandroid/NewMainActivity". Paging and pull-to-refresh call getListData with the same
 * arguments except the final boolean.
 */
package com.telrotor.www.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.adapter.SheetDetitleAdapter;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.mvp.contract.AboutMusicContract;
import com.telrotor.www.mvp.presenter.AboutMusicPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.AESUtils;
import com.telrotor.www.utils.FileUtil;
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

@CreatePresenterAnnotation(AboutMusicPresenter.class)
public class AboutMusicActivity extends BaseMvpActivity<AboutMusicContract.View, AboutMusicPresenter> implements AboutMusicContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    private String score_id;
    private ModelBean userModel;
    private SheetDetitleAdapter mAdapter;
    /**
     * Holds the latest detail from setDetitleData. The download callback reads it when the
     * response arrives, not when the request was made, so it must still describe the score being
     * fetched.
     */
    private MusicDetitleBean detitleBean;
    /**
     * Its bytes serve as the key AESUtils.decrypt uses for every downloaded score.
     */
    private String key = "YOUR_AES_KEY_16B";
    /**
     * Each GoMusic call creates a new popup, and whichever failure or save path ends that download
     * dismisses it.
     */
    private LoadingPopupView loadingPopup;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_music;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)//设置颜色
                .statusBarDarkFont(true, 0.2f)//要求状态栏图标及文字颜色为暗色
                .init();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Relies on the mAdapter built in initView; false asks for the following page.
                getMvpPresenter().getListData(score_id, "10", userModel.getToken(), false);
            }
        }, mian_Recyclerview);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userModel = UserUtils.getUser(mContext);
        TextTitle.setText("相似曲谱");
        score_id = getIntent().getStringExtra("score_id");
        // A single-column list that stays empty until setListData supplies rows.
        mAdapter = new SheetDetitleAdapter(R.layout.item_music_qupu, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row is locked only when is_free is exactly the string "false"; any other value
                // goes straight to the detail request. A locked row opens only if is_vip or
                // is_svip is "true". For example, is_vip "false" with is_svip "true" passes, while
                // both set to "false" shows NopayPopoView.
                if (mAdapter.getData().get(position).getIs_free().equals("false")) {
                    if (!userModel.getProfile().getIs_vip().equals("true") && !userModel.getProfile().getIs_svip().equals("true")) {
                        //显示弹窗
                        new XPopup.Builder(mContext)
                                .hasShadowBg(true)
                                .asCustom(new NopayPopoView(mContext))
                                .show();
                    } else {
                        // Clearing happens before the request, so it cannot remove the file this
                        // tap's download writes later.
                        FileUtil.clearInternalDir(mContext);
                        getMvpPresenter().MusicDetilte(userModel.getToken(), mAdapter.getData().get(position).getId());
                    }
                } else {
                    FileUtil.clearInternalDir(mContext);
                    getMvpPresenter().MusicDetilte(userModel.getToken(), mAdapter.getData().get(position).getId());
                }

            }
        });
        // A tap on the TxtQupu child view runs the same free/VIP check and requests as a tap on
        // the whole row; taps on other child ids are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.TxtQupu) {
                    if (mAdapter.getData().get(position).getIs_free().equals("false")) {
                        if (!userModel.getProfile().getIs_vip().equals("true") && !userModel.getProfile().getIs_svip().equals("true")) {
                            //显示弹窗
                            new XPopup.Builder(mContext)
                                    .hasShadowBg(true)
                                    .asCustom(new NopayPopoView(mContext))
                                    .show();
                        } else {
                            FileUtil.clearInternalDir(mContext);
                            getMvpPresenter().MusicDetilte(userModel.getToken(), mAdapter.getData().get(position).getId());
                        }
                    } else {
                        FileUtil.clearInternalDir(mContext);
                        getMvpPresenter().MusicDetilte(userModel.getToken(), mAdapter.getData().get(position).getId());
                    }
                }

            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMvpPresenter().getListData(score_id, "10", userModel.getToken(), true);

            }
        });
        // The first page is requested only after every listener is in place.
        getMvpPresenter().getListData(score_id, "10", userModel.getToken(), true);

    }


    @Override
    public void setListData(List<MainListBean> data, boolean isRefresh) {
        // isRefresh makes RecyclerViewUtils either start the list over or extend it.
        RecyclerViewUtils.handleNormalAdapter(mAdapter, data, isRefresh);
    }

    @Override
    public void setErrData() {
        // Stops both the refresh spinner and load-more after a failed request.
        refreshLayout.finishRefresh();
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void setDetitleData(MusicDetitleBean detitleBean) {
        // Stored before the permission request, because GoMusic reads it only after the user
        // answers.
        this.detitleBean = detitleBean;
        //判断权限
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")//存储
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is false when only part of the storage set is granted. In that
                        // case nothing happens and no message is shown.
                        if (isAll) {
                            GoMusic();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                        // Denial only shows a toast: the detail stays in detitleBean and no
                        // download starts.
                        ToastUtils.showShort("权限被拒，无法正常当前功能,请授予APP权限");

                    }
                });
    }

    private void GoMusic() {
        // Back and outside taps cannot dismiss the popup, so it stays until a failure or save path
        // calls delayDismiss.
        loadingPopup = new XPopup.Builder(mContext)
                // 下载期间不可取消
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("曲谱下载中");

        loadingPopup.show();

        // A new client is built for each download. enqueue is asynchronous, and its callbacks run
        // on OkHttp's worker thread, not the UI thread.
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(detitleBean.getXml_url()).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("banner_log", "onFailure: " + e.getMessage());
                // Closes the popup one second later; nothing is saved and no screen opens.
                loadingPopup.delayDismiss(1000);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx status reuses the failure path; for example, a 404 becomes
                    // IOException("HTTP 404").
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The whole body is buffered in memory in reads of up to 100 bytes, since
                // AESUtils.decrypt takes one complete byte array.
                InputStream inputStream = response.body().byteStream();
                ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
                byte[] buffer = new byte[100];
                int len = 0;
                while ((len = inputStream.read(buffer, 0, buffer.length)) > 0) {
                    outputstream.write(buffer, 0, len);
                }
                byte[] datas = outputstream.toByteArray();
                // key.getBytes() uses the platform default charset; the decrypted bytes are
                // exactly what saveFiles writes.
                byte[] decrypt = AESUtils.decrypt(datas, key.getBytes());
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decrypt);
                // Wrapping the bytes in a stream lets saveFiles copy them with its read loop.
                saveFiles(byteArrayInputStream, detitleBean.getMusic_name(), detitleBean.getId(), detitleBean.getInstrument().getMidi_number());
            }
        });
    }

    /**
     * Copies the stream to getFilesDir() under name plus ".mxl", replacing any file of that name;
     * for example, the music name "Etude" gives "Etude.mxl".
     */
    private void saveFiles(InputStream inputStream, String name, String id, String midi_number) {
        File file = mContext.getFilesDir();//应用的 files 目录
        String filename = name + ".mxl";
        Log.e("filename", filename);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(new File(file, filename));
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.close();
            // The popup closes and navigation happens only after the copy finishes and the file is
            // closed.
            loadingPopup.delayDismiss(1000);
            ARouter.getInstance().build("/seescoreandroid/NewMainActivity").navigation();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(1000);

        } catch (IOException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(1000);

        }

    }

    @Override
    public void setLikeData(LikeDatabean databean) {


    }

    @Override
    public void setdelLikeData(LikeDatabean databean) {


    }

    /**
     * Only RlFish is bound here, and tapping it finishes the activity.
     */
    @OnClick({R.id.RlFish})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.RlFish) {
            finish();
        }
    }
}
