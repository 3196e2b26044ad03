/*
 * Shows an instrument picker built from four two-column grids. initView reads the saved user and
 * the "type" extra, builds the grids, then asks the presenter for the list. setViewData sorts each
 * returned item into one of four lists by its instrument_cate value "1" to "4". Tapping an item,
 * when the user has a token, sends the item's id through SettingPersion. setPersion then stores
 * the returned instrument under the key chosen by type, sets result 8888 and closes the screen.
 */
package com.telrotor.www.music;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.SelectAdapter;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.SelectContract;
import com.telrotor.www.mvp.presenter.SelectPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names SelectPresenter as the presenter type that the getMvpPresenter() calls
 * below go to.
 */
@CreatePresenterAnnotation(SelectPresenter.class)
public class SelectActivity extends BaseMvpActivity<SelectContract.View, SelectPresenter> implements SelectContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    /**
     * ReckView1 to ReckView4 show, in that order, the items whose instrument_cate is "1", "2", "3"
     * and "4".
     */
    @BindView(R.id.ReckView1)
    RecyclerView ReckView1;
    @BindView(R.id.ReckView2)
    RecyclerView ReckView2;
    @BindView(R.id.ReckView3)
    RecyclerView ReckView3;
    @BindView(R.id.ReckView4)
    RecyclerView ReckView4;
    /**
     * Each adapter wraps the list with the same number, and its click listener reads the tapped
     * item from that list by position, so an adapter and its list must stay paired.
     */
    private SelectAdapter mAdapter1;
    private SelectAdapter mAdapter2;
    private SelectAdapter mAdapter3;
    private SelectAdapter mAdapter4;

    /**
     * Filled only by setViewData, so the grids show nothing until the presenter answers.
     */
    private List<SelectBean> ListData1;
    private List<SelectBean> ListData2;
    private List<SelectBean> ListData3;
    private List<SelectBean> ListData4;

    /**
     * Read once in initView; its token gates every item tap, and its profile id is sent with each
     * selection.
     */
    private ModelBean userModel;
    /**
     * Set only when RlFish is clicked, from the music that UserUtils has stored.
     */
    private SnstrumentBean selectBean;

    /**
     * initView replaces this with the intent's "type" extra. The value "music" selects saveMusic
     * and the ninth SettingPersion argument; any other value selects saveBookMusic and the tenth.
     */
    private String type ="music";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the status bar transparent with dark icons, and keeps the toolbar clear of it.
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor("#00000000").statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userModel = UserUtils.getUser(mContext);
        type = getIntent().getStringExtra("type");
        // initData must run before the request below, because setViewData adds straight into the
        // lists and adapters that it creates.
        initData();
        getMvpPresenter().getList("100");
    }

    private void initData() {
        ListData1 = new ArrayList<>();
        ListData1.clear();
        ListData2 = new ArrayList<>();
        ListData2.clear();
        ListData3 = new ArrayList<>();
        ListData3.clear();
        ListData4 = new ArrayList<>();
        ListData4.clear();

        TextTitle.setText("选择乐器");
        // All four adapters share the item_select row layout and hold the same list objects that
        // setViewData later fills.
        mAdapter1 = new SelectAdapter(R.layout.item_select, ListData1);
        mAdapter2 = new SelectAdapter(R.layout.item_select, ListData2);
        mAdapter3 = new SelectAdapter(R.layout.item_select, ListData3);
        mAdapter4 = new SelectAdapter(R.layout.item_select, ListData4);

        // Each RecyclerView gets its own layout manager, because one manager can serve only one
        // RecyclerView at a time; each lays out items two per row, top to bottom.
        GridLayoutManager manager = new GridLayoutManager(mContext,2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        ReckView1.setLayoutManager(manager);
        ReckView1.setAdapter(mAdapter1);

        GridLayoutManager manager1 = new GridLayoutManager(mContext,2);
        manager1.setOrientation(OrientationHelper.VERTICAL);
        ReckView2.setLayoutManager(manager1);
        ReckView2.setAdapter(mAdapter2);

        GridLayoutManager manager2 = new GridLayoutManager(mContext,2);
        manager2.setOrientation(OrientationHelper.VERTICAL);
        ReckView3.setLayoutManager(manager2);
        ReckView3.setAdapter(mAdapter3);


        GridLayoutManager manager3 = new GridLayoutManager(mContext,2);
        manager3.setOrientation(OrientationHelper.VERTICAL);
        ReckView4.setLayoutManager(manager3);
        ReckView4.setAdapter(mAdapter4);

        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a token the tap does nothing. Otherwise only the profile id, the token
                // and a new SnstrumentBean holding the tapped item's id are sent; the six leading
                // strings are empty and the eighth argument is null.
                if(userModel.getToken() != null){
                    SnstrumentBean s = new SnstrumentBean();
                    s.setId(ListData1.get(position).getId());
                    // With type "music" the bean goes in the ninth argument and the tenth is null;
                    // for any other type the two swap.
                    if(type.equals("music")) {
                        getMvpPresenter().SettingPersion("", "", "", "", "","", userModel.getProfile().getId(), null, s, null, userModel.getToken());
                    }else {
                        getMvpPresenter().SettingPersion("", "", "", "", "","", userModel.getProfile().getId(), null, null, s, userModel.getToken());
                    }
                }
            }
        });
        // Same as the first grid's listener, but the position indexes ListData2.
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(userModel.getToken() != null){
                    SnstrumentBean s = new SnstrumentBean();
                    s.setId(ListData2.get(position).getId());
                    if(type.equals("music")) {
                        getMvpPresenter().SettingPersion("", "", "", "", "","", userModel.getProfile().getId(), null, s, null, userModel.getToken());
                    }else {
                        getMvpPresenter().SettingPersion("", "", "", "", "","", userModel.getProfile().getId(), null, null, s, userModel.getToken());
                    }
                }
            }
        });
        // Same as the first grid's listener, but the position indexes ListData3.
        mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(userModel.getToken() != null){
                    SnstrumentBean s = new SnstrumentBean();
                    s.setId(ListData3.get(position).getId());
                    if(type.equals("music")) {
                        getMvpPresenter().SettingPersion("", "", "", "", "","", userModel.getProfile().getId(), null, s, null, userModel.getToken());
                    }else {
                        getMvpPresenter().SettingPersion("", "", "", "", "","", userModel.getProfile().getId(), null, null, s, userModel.getToken());
                    }
                }
            }
        });
        // Same as the first grid's listener, but the position indexes ListData4.
        mAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(userModel.getToken() != null){
                    SnstrumentBean s = new SnstrumentBean();
                    s.setId(ListData4.get(position).getId());
                    if(type.equals("music")) {
                        getMvpPresenter().SettingPersion("", "", "", "", "","", userModel.getProfile().getId(), null, s, null, userModel.getToken());
                    }else {
                        getMvpPresenter().SettingPersion("", "", "", "", "","", userModel.getProfile().getId(), null, null, s, userModel.getToken());
                    }
                }
            }
        });
    }


    @OnClick({R.id.RlFish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                selectBean = UserUtils.getMusic(mContext);
                // The screen closes only when a music selection is already stored, so the user
                // must pick an item first. No result code is set on this path.
                if(selectBean.getId() != null) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void setViewData(List<SelectBean> data) {
        // Items are appended to whatever the lists already hold. Each item lands in at most one
        // list; for example, cate "2" goes only to ListData2, and a cate outside "1" to "4" is
        // dropped.
        for(int i = 0;i<data.size();i++){
            if(data.get(i).getInstrument_cate().equals("1")){
                ListData1.add(data.get(i));
            }
            if(data.get(i).getInstrument_cate().equals("2")){
                ListData2.add(data.get(i));
            }
            if(data.get(i).getInstrument_cate().equals("3")){
                ListData3.add(data.get(i));
            }
            if(data.get(i).getInstrument_cate().equals("4")){
                ListData4.add(data.get(i));
            }
        }
        // setNewData gets the same list objects the adapters were built with, and it redraws each
        // grid.
        mAdapter1.setNewData(ListData1);
        mAdapter2.setNewData(ListData2);
        mAdapter3.setNewData(ListData3);
        mAdapter4.setNewData(ListData4);
    }

    @Override
    public void setPersion(UserLoginBean bean) {
        // The saved value comes from the server's returned user, not from the tapped item. Both
        // branches set result 8888 before finishing, so the caller sees one code for either type;
        // they differ only in which field is stored and under which UserUtils key.
        if(type.equals("music")) {
            UserUtils.saveMusic(mContext, bean.getInstrument());
            setResult(8888);
            finish();
        }else {
            UserUtils.saveBookMusic(mContext, bean.getCurriculum_instrument());
            setResult(8888);
            finish();
        }

    }
}
