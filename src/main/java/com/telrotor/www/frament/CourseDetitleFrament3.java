/*
 * Shows the lessons of one course in a list with pull-to-refresh and load-more, and opens a
 * lesson's pictures or its downloaded score when tapped. initView reads the course id, sets up the
 * adapter and asks the presenter for the course through MusicDetilte. The setViewData callback
 * stores the course, resets Type and requests the first page, and setListData then marks the free
 * lessons and hands the page to the adapter. A tap on the text or music area sets BtnType and
 * requests the lesson's details. setListDetitle then uses BtnType either to open ImgActivity or,
 * once storage permissions are granted, to download, AES-decrypt and save the score before routing
 * to the score screen. setListData and the click rules read courresBean, so setViewData has to run
 * before them.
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.adapter.CourseDetitle3Adapter;
import com.telrotor.www.bean.CouresDeBean;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.ListDetitleBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.me.ImgActivity;
import com.telrotor.www.mvp.contract.CourseDetitleFrament3Contract;
import com.telrotor.www.mvp.presenter.CourseDetitleFrament3Presenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.AESUtils;
import com.telrotor.www.utils.FileUtil;
import com.telrotor.www.utils.PayEvent;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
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

/**
 * The annotation names the presenter type that getMvpPresenter returns, and the fragment acts as
 * the contract's View, receiving the setViewData, setListData and setListDetitle callbacks.
 */
@CreatePresenterAnnotation(CourseDetitleFrament3Presenter.class)
public class CourseDetitleFrament3 extends BaseMvpFragment<CourseDetitleFrament3Contract.View, CourseDetitleFrament3Presenter>
        implements CourseDetitleFrament3Contract.View{
    /**
     * Bundle key for the course id; newInstance writes with it and initView reads with it, and
     * since both use this same field the keys always match.
     */
    private String data = "";
    private ModelBean userModel;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CourseDetitle3Adapter mAdapter;

    private List<CouresDeBean> mList;
    private List<CouresDeBean> NewmList;

    /**
     * Course id from the arguments, sent with every list and detail request; it stays as
     * initialised when there are no arguments.
     */
    private String CourId = "";
    /**
     * Course from setViewData; its is_bought flag and free_division_count decide which lessons
     * open without buying.
     */
    private CourresBean courresBean;
    int finalI = 0;
    /**
     * Load-more sets this to "2" and setViewData sets it back to "1"; setListData reads it to
     * choose how new rows are marked.
     */
    private String  Type = "1";//判断为正常显示还是点击加载更多 1为正常，2为加载更多
    /**
     * Turned into raw bytes and passed to AESUtils.decrypt for every score download.
     */
    private String key = "YOUR_AES_KEY_16B";

    /**
     * Instance method that builds a separate fragment carrying the course id, so a caller needs an
     * existing instance to call it.
     */
    public CourseDetitleFrament3 newInstance(String CourId) {
        CourseDetitleFrament3 fragment = new CourseDetitleFrament3();
        Bundle bundle = new Bundle();
        bundle.putString(data, CourId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        // Each load-more switches to mode "2" before asking for the next page of 10 with isRefresh
        // false, so setListData marks every appended row with number "0".
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Type = "2";
                //加载下一页
                getMvpPresenter().getList(userModel.getToken(), CourId, "10", false);
            }
        }, mian_Recyclerview);
    }
    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // The stored user's token goes with every presenter request below.
        userModel = UserUtils.getUser(mContext);
        Bundle bundle = getArguments();
        if (bundle != null) {
            CourId = bundle.getString(data);
        }

        // The beans in mList are the same objects given to the adapter, so the click handlers
        // change the adapter's rows by flipping flags on them.
        mList = new ArrayList<>();
        mList.clear();
        mAdapter = new CourseDetitle3Adapter(R.layout.item_coursedetitle, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Accordion rule: an open row closes; otherwise the tapped row opens and all
                    // others close. Example: with row 0 open, tapping row 2 leaves only row 2
                    // open.
                    case R.id.LLViewtype:
                        //只展开当前点击的一项，再次点击则收起
                        if (mList.get(position).isIstype()) {
                            mList.get(position).setIstype(false);
                        } else {
                            for (int j = 0; j < mList.size(); j++) {
                                if (position == j) {
                                    mList.get(j).setIstype(true);
                                } else {
                                    mList.get(j).setIstype(false);
                                }
                            }
                        }
                        // Redraws every row with the new flags, then turns load-more off if the
                        // rows don't fill the screen.
                        mAdapter.setNewData(mList);
                        mAdapter.disableLoadMoreIfNotFullPage(mian_Recyclerview);
                        break;
                    case R.id.RlData:
                        // A lesson opens when the course is bought or its number is "1" (a free
                        // lesson set in setListData); it then posts a PayEvent on EventBus with
                        // the lesson id and number.
                        if (courresBean.getIs_bought().equals("true")||mList.get(position).getNumber().equals("1")) {
                            EventBus.getDefault().post(new PayEvent("",mList.get(position).getId(),mList.get(position).getNumber()+"",""));
                        } else {
                            ToastUtils.showShort("请报名后查看");
                        }
                        break;
                    case R.id.LLTxt:
                        // BtnType is set before the request so that setListDetitle, which arrives
                        // later, knows to show pictures.
                        BtnType="img";
                        // Row 0 is fetched without any check. Later rows need a bought course or
                        // number "1"; otherwise a toast shows and a PayEvent goes out carrying the
                        // position rather than the number.
                        if (position>0){
                            if (courresBean.getIs_bought().equals("true")||mList.get(position).getNumber().equals("1")) {
                                //课程详情
                                getMvpPresenter().getListDetile(userModel.getToken(), mList.get(position).getId());
                            } else {
                                ToastUtils.showShort("请报名后查看");
                                EventBus.getDefault().post(new PayEvent("",mList.get(position).getId(),position+"",""));
                            }
                        }else {
                            getMvpPresenter().getListDetile(userModel.getToken(), mList.get(position).getId());
                        }
                        break;
                    case R.id.LLMusic:
                        BtnType = "music";
                        // FileUtil.clearInternalDir runs on every music tap, before the checks,
                        // even when the lesson has no score or is locked.
                        FileUtil.clearInternalDir(mContext);
                        // Only lessons with a score object continue, under the same row-0 and
                        // bought/free rules as the text button.
                        if (mList.get(position).getScore_obj() != null) {
                            if (position>0){
                                if (courresBean.getIs_bought().equals("true")||mList.get(position).getNumber().equals("1")) {
                                    //课程详情
                                    //获取音乐谱路径
                                    getMvpPresenter().getListDetile(userModel.getToken(), mList.get(position).getId());
                                    Log.e("setListDetitle","3=======================");
                                } else {
                                    ToastUtils.showShort("请报名后查看");
                                    EventBus.getDefault().post(new PayEvent("",mList.get(position).getId(),position+"",""));
                                }
                            }else {
                                Log.e("setListDetitle","4=======================");
                                getMvpPresenter().getListDetile(userModel.getToken(), mList.get(position).getId());
                            }
                        } else {
                            ToastUtils.showShort("无曲谱");
                        }
                        break;
                    // Same toggle as LLViewtype, so a tap on the checkbox and a tap on the row
                    // header behave alike.
                    case R.id.ckb:
                        //只展开当前点击的一项，再次点击则收起
                        if (mList.get(position).isIstype()) {
                            mList.get(position).setIstype(false);
                        } else {
                            for (int j = 0; j < mList.size(); j++) {
                                if (position == j) {
                                    mList.get(j).setIstype(true);
                                } else {
                                    mList.get(j).setIstype(false);
                                }
                            }
                        }
                        mAdapter.setNewData(mList);
                        mAdapter.disableLoadMoreIfNotFullPage(mian_Recyclerview);
                        break;
                    default:
                        break;

                }
            }
        });

        // Pull-to-refresh points mList at a new empty list and requests the first page again with
        // isRefresh true.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mList = new ArrayList<>();
                mList.clear();
                getMvpPresenter().getList(userModel.getToken(), CourId, "10", true);
            }
        });
        // Only the course itself is requested here; the first page follows from setViewData.
        getMvpPresenter().MusicDetilte(userModel.getToken(), CourId);

    }

    /**
     * Shared by DownMusic, its callbacks and saveFiles, so each of them can dismiss the dialog for
     * the current download.
     */
    LoadingPopupView loadingPopup;

    /** 下载加密的曲谱，解密后保存 */
    private void DownMusic(String classfiel, String url, String id, String ins) {
        // Back and outside taps can't close this modal dialog; the download callbacks close it one
        // second after they finish.
        loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("曲谱下载中")
                .show();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        final Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the main thread, and both callbacks run on an OkHttp worker
        // thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("banner_log", "onFailure: " + e.getMessage());
                loadingPopup.delayDismiss(1000);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx response goes through the same path as a network error, which logs
                    // it and dismisses the dialog.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream inputStream = response.body().byteStream();
                // 创建 ByteArrayOutputStream 对象读取字节流
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                // The whole encrypted body is buffered in memory, 100 bytes at a time, until read
                // reports the end.
                byte[] bytes = new byte[100];
                int length = 0;
                while ((length = inputStream.read(bytes, 0, bytes.length)) > 0) {
                    bos.write(bytes, 0, length);
                }
                // Decryption needs the complete ciphertext, so it runs only after the loop; the
                // plaintext is then wrapped in a stream for saveFiles.
                byte[] decryptData = AESUtils.decrypt(bos.toByteArray(),key.getBytes());
                Log.e("onFailure111",decryptData.length+"===");
                InputStream stream = new ByteArrayInputStream(decryptData);
                saveFiles(stream,classfiel,id,ins);
            }
        });
    }

    /** 将文件保存到内部存储空间 */
    private void saveFiles(InputStream stream, String classfiel, String id, String ins) {
        //替换这个文件名里面的 "/" 字符，确保文件名合法。
        String fileName = classfiel.replace("/","");
        File dir = mContext.getFilesDir();

        // The score name without slashes plus ".mxl", for example "A/B" becomes "AB.mxl" in the
        // app's files directory; FileOutputStream overwrites any existing file of that name.
        String fileName2 = fileName + ".mxl";
        Log.e("onFailure333",fileName2+"===");
        try{
            // 创建文件输出流对象
            FileOutputStream fos = new FileOutputStream(new File(dir,fileName2));
            // 创建缓冲区
            byte[] buf = new byte[1024];
            int len;
            // Running byte total, used only for logging.
            int Num = 0;
            // 读取字节流
            while ((len = stream.read(buf)) != -1) {
                // 写入文件输出流
                fos.write(buf, 0, len);
                Num = Num+len;
                Log.e("onFailure222",Num+"===");
            }
            // 关闭文件输出流
            fos.close();
            // Once the file is closed, the dialog is dismissed and ARouter opens the score screen
            // route.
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
    /**
     * Copies each server row into a new bean with istype false, and appends it to mList and to
     * newList. newList holds only this page and goes to RecyclerViewUtils.handleNormalAdapter
     * along with the refresh flag.
     */
    @Override
    public void setListData(List<CouresDeBean> list, boolean isRefresh) {
        // Stops the pull-to-refresh spinner whichever way the page was requested.
        refreshLayout.finishRefresh();
        List<CouresDeBean> newList = new ArrayList<>();
        newList.clear();
        for (int i = 0; i < list.size(); i++) {
            CouresDeBean couresDeBean = new CouresDeBean();
            // In mode "1", the first free_division_count rows get number "1". For example, with a
            // count of 2, rows 0 and 1 are free and row 2 on get "0". In mode "2", every row gets
            // "0".
            if (Type.equals("1")) {
                if (i <= courresBean.getFree_division_count() - 1) {
                    couresDeBean.setNumber("1");
                } else {
                    couresDeBean.setNumber("0");
                }
            } else {
                couresDeBean.setNumber("0");
            }

            couresDeBean.setDuration(list.get(i).getDuration());
            couresDeBean.setDuration_display(list.get(i).getDuration_display());
            couresDeBean.setId(list.get(i).getId());
            couresDeBean.setIstype(false);
            couresDeBean.setName(list.get(i).getName());
            couresDeBean.setOrdering(list.get(i).getOrdering());
            couresDeBean.setScore_obj(list.get(i).getScore_obj());
            couresDeBean.setHas_picture_urls(list.get(i).getHas_picture_urls());
            mList.add(couresDeBean);
            newList.add(couresDeBean);
        }

        RecyclerViewUtils.handleNormalAdapter(mAdapter, newList, isRefresh);
    }

    @Override
    public void setViewData(CourresBean bean) {
        // The course is kept whole; the click rules and setListData read it later.
        courresBean = new CourresBean();
        courresBean = bean;
        //是否正常显示加载更多，还是点击下一页
        Type = "1";
        getMvpPresenter().getList(userModel.getToken(), CourId, "10", true);
    }

    /**
     * Set by the LLTxt and LLMusic taps just before getListDetile; setListDetitle reads it to
     * choose an action, and any other value does nothing.
     */
    private String BtnType = "";
    @Override
    public void setListDetitle(ListDetitleBean bean) {
        Log.e("setListDetitle","=======================");
        // The picture list is cast to ArrayList for the intent extra, so it must actually be an
        // ArrayList.
        if (BtnType.equals("img")) {
            if (bean.getPicture_urls() != null && bean.getPicture_urls().size() > 0) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("img", (ArrayList<String>) bean.getPicture_urls());
                intent.setClass(mContext, ImgActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.showShort("无教材");
            }
        } else if (BtnType.equals("music")){
            Log.e("setListDetitle","2=======================");
            if (bean == null) return;
            // A lesson with no score XML url ends here without any message.
            if (bean.getScore_obj().getXml_url() == null) {
                return;
            } else {
                XXPermissions.with(getActivity())
                        .permission("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                // A partial grant (all false) does nothing, while a denial shows a
                                // toast; DownMusic gets the score's name, XML url, id and
                                // instrument MIDI number.
                                if (all) {
                                    DownMusic(bean.getScore_obj().getMusic_name(), bean.getScore_obj().getXml_url(),bean.getScore_obj().getId(),bean.getScore_obj().getInstrument().getMidi_number());
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                ToastUtils.showShort("权限被拒，无法正常当前功能,请授予APP权限");
                            }
                        });
                // The download starts once the permissions are granted, which may come later.
            }
        }

    }


}
