/*
 * Collects gender, age band, music level and instrument on a profile-completion screen, then
 * submits them through the presenter. initView loads the stored user and builds fixed option lists
 * for gender, age and level, preselecting gender from the profile. It attaches a grid adapter to
 * each RecyclerView and asks the presenter for the instrument list, which setViewData later turns
 * into the fourth grid. Each grid's tap handler records a code in a shared field (sexType,
 * ageType, music_basis, chosenInstrument) that BtnGo checks before calling SettingPersion.
 * setPersion then saves chosenInstrument and opens MainActivity.
 */
package com.telrotor.www.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.adapter.InfoAdapter;
import com.telrotor.www.bean.LoginInfoBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.InfoCpntract;
import com.telrotor.www.mvp.presenter.InfoPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names InfoPresenter, which the generic parameters tie to getMvpPresenter(). The
 * activity is also the view that receives the presenter's setViewData and setPersion calls.
 */
@CreatePresenterAnnotation(InfoPresenter.class)
public class InfoActivity extends BaseMvpActivity<InfoCpntract.View, InfoPresenter> implements InfoCpntract.View {
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.RckSex)
    RecyclerView RckSex;
    @BindView(R.id.Rckage)
    RecyclerView Rckage;
    @BindView(R.id.RckGra)
    RecyclerView RckGra;
    @BindView(R.id.Rckins)
    RecyclerView Rckins;
    /**
     * All four adapters use the item_info row layout. Each is backed by one of the lists below,
     * which the tap handlers change in place and pass back through setNewData.
     */
    private InfoAdapter sexAdapter, ageAdapter, gradeAdapter, instrumentAdapter;
    private List<LoginInfoBean> sexList;
    private List<LoginInfoBean> ageList;
    private List<LoginInfoBean> graList;
    private List<LoginInfoBean> instList;
    /**
     * Holds the server's instrument entries in the same order as the instList rows. It stays null
     * until setViewData runs.
     */
    private List<SelectBean> instrumentEntries;
    private ModelBean userModel;
    /**
     * An empty string means nothing has been chosen yet. BtnGo refuses to submit while sexType,
     * ageType or music_basis is still empty.
     */
    private String sexType = "";
    private String ageType = "";
    private String music_basis = "";
    /**
     * Set either by the profile match in setViewData or by an instrument tap. BtnGo requires it to
     * be non-null, and setPersion stores it.
     */
    private SnstrumentBean chosenInstrument = null;

    /**
     * One handler serves the three views whose click listeners InfoActivity_ViewBinding attaches.
     */
    @OnClick({R.id.RlFish, R.id.BtnGo,R.id.txtRight})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // RlFish closes the screen without submitting anything.
            case R.id.RlFish:
                finish();
                break;
            // txtRight skips the form: it opens MainActivity and finishes without calling the
            // presenter.
            case R.id.txtRight:
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            // Checks run in the order gender, age, level, instrument. The first missing value
            // shows its toast and returns, so each tap shows at most one message.
            case R.id.BtnGo:
                if (sexType.equals("")) {
                    ToastUtils.showShort("请选择你的性别");
                    return;
                }
                if (ageType.equals("")) {
                    ToastUtils.showShort("请选择你的年龄");
                    return;
                }
                if (music_basis.equals("")) {
                    ToastUtils.showShort("请选择你的音乐基础");
                    return;
                }
                if (chosenInstrument == null) {
                    ToastUtils.showShort("请选择乐器");
                    return;
                }
                // The profile id and token come from the userModel loaded in initView. The four
                // chosen values go in fixed argument positions, and the remaining slots get empty
                // strings or null.
                getMvpPresenter().SettingPersion("",sexType,"","","","",userModel.getProfile().getId(),null,chosenInstrument,userModel.getToken(),ageType,music_basis);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar, with a white status bar and dark status icons.
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("完善信息");
        // userModel is loaded once here. setViewData and BtnGo both read it, so it must be set
        // before either runs.
        userModel = UserUtils.getUser(mContext);
        sexList = new ArrayList<>();
        ageList = new ArrayList<>();
        graList = new ArrayList<>();
        instList = new ArrayList<>();
        // Gender preselection uses the same codes as the tap handler. A profile value of "0"
        // checks 女 and sets sexType "0". Any other non-null value checks 男 and sets "1". A null
        // value checks neither, so sexType stays empty until the user taps.
        if(userModel.getProfile().getGender()!=null) {
            if (userModel.getProfile().getGender().equals("0")) {
                sexType = "0";
                LoginInfoBean beanSex = new LoginInfoBean();
                beanSex.setCke(false);
                beanSex.setStr("男");
                sexList.add(beanSex);
                LoginInfoBean beanSex2 = new LoginInfoBean();
                beanSex2.setCke(true);
                beanSex2.setStr("女");
                sexList.add(beanSex2);
            } else {
                sexType = "1";
                LoginInfoBean beanSex = new LoginInfoBean();
                beanSex.setCke(true);
                beanSex.setStr("男");
                sexList.add(beanSex);
                LoginInfoBean beanSex2 = new LoginInfoBean();
                beanSex2.setCke(false);
                beanSex2.setStr("女");
                sexList.add(beanSex2);
            }
        }else{
            LoginInfoBean beanSex = new LoginInfoBean();
            beanSex.setCke(false);
            beanSex.setStr("男");
            sexList.add(beanSex);
            LoginInfoBean beanSex2 = new LoginInfoBean();
            beanSex2.setCke(false);
            beanSex2.setStr("女");
            sexList.add(beanSex2);
        }
        // Age and level options are fixed and none starts checked, so ageType and music_basis are
        // only ever set by a tap.
        LoginInfoBean beanAge = new LoginInfoBean();
        beanAge.setCke(false);
        beanAge.setStr("00后");
        ageList.add(beanAge);
        LoginInfoBean beanAge1 = new LoginInfoBean();
        beanAge1.setCke(false);
        beanAge1.setStr("90后");
        ageList.add(beanAge1);
        LoginInfoBean beanAge2 = new LoginInfoBean();
        beanAge2.setCke(false);
        beanAge2.setStr("80后");
        ageList.add(beanAge2);
        LoginInfoBean beanAge3 = new LoginInfoBean();
        beanAge3.setCke(false);
        beanAge3.setStr("70后");
        ageList.add(beanAge3);
        LoginInfoBean beanAge4 = new LoginInfoBean();
        beanAge4.setCke(false);
        beanAge4.setStr("60后");
        ageList.add(beanAge4);
        LoginInfoBean beanGra = new LoginInfoBean();
        beanGra.setCke(false);
        beanGra.setStr("刚来的萌新");
        graList.add(beanGra);
        LoginInfoBean beanGra1 = new LoginInfoBean();
        beanGra1.setCke(false);
        beanGra1.setStr("已经入门—初级");
        graList.add(beanGra1);
        LoginInfoBean beanGra2 = new LoginInfoBean();
        beanGra2.setCke(false);
        beanGra2.setStr("想要进阶—中级");
        graList.add(beanGra2);
        LoginInfoBean beanGra3 = new LoginInfoBean();
        beanGra3.setCke(false);
        beanGra3.setStr("很厉害了—高级");
        graList.add(beanGra3);
        /**
         * 性别
         */
        sexAdapter = new InfoAdapter(R.layout.item_info, sexList);
        // With three columns, both gender options fit on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        RckSex.setLayoutManager(gridLayoutManager);
        RckSex.setAdapter(sexAdapter);
        sexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.TxtData:
                        // Checks the tapped row and unchecks the others. sexType is then taken
                        // from the label: 女 gives "0", anything else gives "1".
                        for (int i = 0; i < sexList.size(); i++) {
                            if (position == i) {
                                sexList.get(i).setCke(true);
                                if (sexList.get(i).getStr().equals("女")) {
                                    sexType = "0";
                                } else {
                                    sexType = "1";
                                }
                            } else {
                                sexList.get(i).setCke(false);
                            }
                        }
                        // Passing the same list back redraws the grid, so the new check marks
                        // appear.
                        sexAdapter.setNewData(sexList);
                        break;
                }
            }
        });
        /**
         * 年龄
         */
        ageAdapter = new InfoAdapter(R.layout.item_info, ageList);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 3);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        Rckage.setLayoutManager(gridLayoutManager2);
        Rckage.setAdapter(ageAdapter);
        ageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.TxtData:
                        for (int i = 0; i < ageList.size(); i++) {
                            if (position == i) {
                                ageList.get(i).setCke(true);
                                // Maps the label to a year string; tapping 80后, for example, sets
                                // ageType to "1980". The compared texts must match the labels
                                // added above exactly, or a tap checks the row but leaves ageType
                                // unchanged.
                                if (ageList.get(i).getStr().equals("60后")) {
                                    ageType = "1960";
                                }
                                if (ageList.get(i).getStr().equals("70后")) {
                                    ageType = "1970";
                                }
                                if (ageList.get(i).getStr().equals("80后")) {
                                    ageType = "1980";
                                }
                                if (ageList.get(i).getStr().equals("90后")) {
                                    ageType = "1990";
                                }
                                if (ageList.get(i).getStr().equals("00后")) {
                                    ageType = "2000";
                                }
                            } else {
                                ageList.get(i).setCke(false);
                            }
                        }
                        ageAdapter.setNewData(ageList);
                        break;
                }
            }
        });
        /**
         * 音乐基础
         */
        gradeAdapter = new InfoAdapter(R.layout.item_info, graList);
        // Level labels are longer, so this grid uses two columns.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mContext, 2);
        gridLayoutManager3.setOrientation(RecyclerView.VERTICAL);
        RckGra.setLayoutManager(gridLayoutManager3);
        RckGra.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.TxtData:
                        for (int i = 0; i < graList.size(); i++) {
                            if (position == i) {
                                graList.get(i).setCke(true);
                                // Maps each level label to its code: "1", "20", "50" or "80". As
                                // with age, an edited label that no longer matches leaves
                                // music_basis unchanged.
                                if (graList.get(i).getStr().equals("刚来的萌新")) {
                                    music_basis = "1";
                                }
                                if (graList.get(i).getStr().equals("已经入门—初级")) {
                                    music_basis = "20";
                                }
                                if (graList.get(i).getStr().equals("想要进阶—中级")) {
                                    music_basis = "50";
                                }
                                if (graList.get(i).getStr().equals("很厉害了—高级")) {
                                    music_basis = "80";
                                }
                            } else {
                                graList.get(i).setCke(false);
                            }
                        }
                        gradeAdapter.setNewData(graList);
                        break;
                }
            }
        });
        // instList is still empty here, so the instrument grid shows nothing until setViewData
        // fills it.
        instrumentAdapter = new InfoAdapter(R.layout.item_info, instList);
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(mContext, 3);
        gridLayoutManager4.setOrientation(RecyclerView.VERTICAL);
        Rckins.setLayoutManager(gridLayoutManager4);
        Rckins.setAdapter(instrumentAdapter);
        instrumentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.TxtData:
                        // instList is filled only in setViewData, which also creates
                        // instrumentEntries. Rows are therefore clickable only once it exists.
                        for (int i = 0; i < instList.size(); i++) {
                            if (position == i) {
                                instList.get(i).setCke(true);
                                for (int y = 0; y < instrumentEntries.size(); y++) {
                                    // The tapped row is matched to the server entry by Chinese
                                    // name, so two instruments with the same ch_name resolve to
                                    // the last one. If nothing matches, chosenInstrument keeps
                                    // its earlier value.
                                    if (instrumentEntries.get(y).getCh_name().equals(instList.get(i).getStr())) {
                                        // If an instrument is already chosen, the existing object
                                        // is overwritten field by field rather than replaced.
                                        if (chosenInstrument == null) {
                                            chosenInstrument = new SnstrumentBean();
                                        }
                                        chosenInstrument.setId(instrumentEntries.get(y).getId());
                                        chosenInstrument.setCh_name(instrumentEntries.get(y).getCh_name());
                                        chosenInstrument.setEn_name(instrumentEntries.get(y).getEn_name());
                                        chosenInstrument.setInstrument_cate(instrumentEntries.get(y).getInstrument_cate());
                                        chosenInstrument.setMidi_number(instrumentEntries.get(y).getMidi_number());
                                    }
                                }
                            } else {
                                instList.get(i).setCke(false);
                            }
                        }
                        instrumentAdapter.setNewData(instList);
                        break;
                }
            }
        });
        // Requests the instrument list with the argument "100". The result comes back through
        // setViewData.
        getMvpPresenter().getList("100");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_info;
    }

    @Override
    public void setViewData(List<SelectBean> list) {
        instrumentEntries = new ArrayList<>();
        instrumentEntries.clear();
        // When the profile names an instrument, the entry with the same id is checked and copied
        // into chosenInstrument. This lets BtnGo pass without another tap. If no id matches,
        // nothing is preselected.
        if (userModel.getProfile().getInstrument() != null && userModel.getProfile().getInstrument().getCh_name() != null) {
            for (int i = 0; i < list.size(); i++) {
                // The profile's instrument is matched by id. If the profile id equals the third
                // entry's id, for example, only the third row starts checked.
                if (userModel.getProfile().getInstrument().getId().equals(list.get(i).getId())) {
                    LoginInfoBean loginInfoBean = new LoginInfoBean();
                    loginInfoBean.setStr(list.get(i).getCh_name());
                    loginInfoBean.setCke(true);
                    instList.add(loginInfoBean);
                    chosenInstrument = new SnstrumentBean();
                    chosenInstrument.setId(list.get(i).getId());
                    chosenInstrument.setCh_name(list.get(i).getCh_name());
                    chosenInstrument.setEn_name(list.get(i).getEn_name());
                    chosenInstrument.setInstrument_cate(list.get(i).getInstrument_cate());
                    chosenInstrument.setMidi_number(list.get(i).getMidi_number());
                } else {
                    LoginInfoBean loginInfoBean = new LoginInfoBean();
                    loginInfoBean.setStr(list.get(i).getCh_name());
                    loginInfoBean.setCke(false);
                    instList.add(loginInfoBean);
                }
                // Every entry is added whether it matched or not, which keeps instrumentEntries
                // parallel to instList.
                instrumentEntries.add(list.get(i));
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                LoginInfoBean loginInfoBean = new LoginInfoBean();
                loginInfoBean.setStr(list.get(i).getCh_name());
                loginInfoBean.setCke(false);
                instList.add(loginInfoBean);
                instrumentEntries.add(list.get(i));
            }
        }
        // Shows the newly built rows in the instrument grid.
        instrumentAdapter.setNewData(instList);
    }

    @Override
    public void setPersion(UserLoginBean userLoginBean) {
        Intent intent = new Intent();
        // Saves the chosen instrument before leaving. Calling finish() after startActivity means
        // pressing back does not return to this form.
        UserUtils.saveMusic(mContext,chosenInstrument);
        intent.setClass(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
