/*
 * Runs a course search screen: a keyword from the edit box or a history chip goes to the presenter
 * together with the stored user's token, and setListData receives the courses. That callback
 * appends them to mList and toggles the LLLS panel. For a keyword not yet in the history, it also
 * prepends the keyword to titles, keeps at most five, saves the list as JSON under "CourSeach" and
 * rebuilds the FlexView chips. Results show in a two-column grid; tapping one opens
 * CourseDetileActivity with the course and teacher ids when a token exists, otherwise a
 * CustomPopup.
 */
package com.telrotor.www.seach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.ConcertHallAdapter;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.mvp.contract.SeachListContract;
import com.telrotor.www.mvp.presenter.SeachListPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.SharePreUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(SeachListPresenter.class)
public class SeachListActivity extends BaseMvpActivity<SeachListContract.View, SeachListPresenter> implements SeachListContract.View{
    @BindView(R.id.Edt)
    EditText EdtData;
    @BindView(R.id.FlexView)
    FlexboxLayout FlexView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    @BindView(R.id.LLLS)
    LinearLayout LLLS;
    /**
     * History entries, newest first, kept in step with the chips and the "CourSeach" preference.
     */
    private List<String> titles;
    /**
     * Items collected since the last new search; its size decides whether the empty-result toast
     * is shown.
     */
    private List<ConBean> mList;
    private List<String> Newtitles;
    private ConcertHallAdapter mAdapter;
    private ModelBean userModel;
    /**
     * "0" until the keyword is found in titles; only the search button sets it back to "0", chip
     * taps do not.
     */
    private String type="0";

    @Override
    protected int getLayout() {
        return R.layout.activity_seach_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.color_2B3136).statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    protected void initView(Bundle savedInstanceState){
        // Pull-to-refresh stays off, and no refresh or load-more listener is set on this screen.
        refreshLayout.setEnableRefresh(false);
        userModel=UserUtils.getUser(mContext);
        FlexView.removeAllViews();
        titles=new ArrayList<>();
        titles.clear();
        // Courses use their own preference key, separate from the book history.
        String historyJson = (String) SharePreUtils.get(mContext, "CourSeach", "");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        Newtitles = new ArrayList<>();
        Newtitles.clear();
        titles = new ArrayList<>();
        titles.clear();
        // fromJson may give null, hence the check; a non-empty history is copied into titles and
        // makes LLLS visible.
        Newtitles = gson.fromJson(historyJson, listType);
        if(Newtitles!=null){
            if(Newtitles.size()>0){
                LLLS.setVisibility(View.VISIBLE);
                for (int i=0;i<Newtitles.size();i++){
                    titles.add(Newtitles.get(i));
                }
            }
        }
        if(titles!=null){
            if(titles.size()>0){
                for (int i=0;i<titles.size();i++){
                    LinearLayout chip= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.textview,null);
                    TextView textview=chip.findViewById(R.id.textview);
                    textview.setText(titles.get(i));
                    FlexView.addView(chip);
                    // The captured index reads titles at click time, which matches the chip text
                    // because chips are rebuilt whenever titles changes.
                    final int finalI = i;
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EdtData.setText(titles.get(finalI));
                            mList=new ArrayList<>();
                            // Each search here passes "100", isRefresh true and the token of the
                            // user read in initView.
                            getMvpPresenter().getSeachListData(titles.get(finalI),"","","","100",true,userModel.getToken());
                        }
                    });
                }
            }
        }



        refreshLayout.setEnableRefresh(false);
        mList=new ArrayList<>();
        mList.clear();
        // The adapter is built on this first list; later searches assign new lists to mList.
        mAdapter = new ConcertHallAdapter(R.layout.item_concerthall, mList);
        // Two courses per row, scrolling vertically.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a non-null token opens the detail page; the check uses the user read in
                // initView.
                if(userModel.getToken()!=null){
                    Intent intent = new Intent();
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    // TeacherId comes from the item's teacher object, which must be non-null or
                    // the tap throws.
                    intent.putExtra("TeacherId", mAdapter.getData().get(position).getTeacher_obj().getId());
                    intent.setClass(mContext, CourseDetileActivity.class);
                    startActivity(intent);
                }else{
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mContext))
                            .show();
                }

            }
        });
    }

    @OnClick({R.id.RlFish,R.id.txtRight})
    public void onViewClicked(View view){
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.txtRight:
                // Trimmed text; blank input shows a toast and sends no request.
                String keyword=EdtData.getText().toString().trim();
                if(keyword.equals("")){
                    ToastUtils.showShort("请输入需要搜索的课程");
                }else{
                    // A fresh mList and type "0" so the callback counts only this search and
                    // checks the keyword against the history again.
                    mList=new ArrayList<>();
                    mList.clear();
                    type="0";
                    getMvpPresenter().getSeachListData(keyword,"","","","100",true,userModel.getToken());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setListData(List<ConBean> result, boolean isRefresh) {
        refreshLayout.finishRefresh();
        // result must not be null; its items are appended to mList.
        for (int i=0;i<result.size();i++){
            mList.add(result.get(i));
        }
        if(mList!=null){
            if(mList.size()>0){
                LLLS.setVisibility(View.GONE);
            }else{
                ToastUtils.showShort("未搜索到相关数据");
                LLLS.setVisibility(View.VISIBLE);
            }
        }else{
            ToastUtils.showShort("未搜索到相关数据");
            LLLS.setVisibility(View.VISIBLE);
        }
        // The keyword comes from the edit box, which chip taps fill before they send a request.
        String keyword=EdtData.getText().toString().trim();

        for (int i=0;i<titles.size();i++){
            if(keyword.equals(titles.get(i))){
                type="1";
            }
        }

        if(type.equals("0")){
            if(titles!=null){
                if(titles.size()>0){
                    // Example: history [a,b] and keyword c gives [c,a,b], still under five, so
                    // nothing is removed.
                    titles.add(0,keyword);
                    // keep at most five recent searches
                    if (titles.size()>5){
                        titles.remove(titles.size()-1);
                    }
                }else {
                    titles.add(0,keyword);
                }
            }
            // The stored JSON is overwritten with the whole list, so the next initView shows the
            // same chips.
            Gson gson = new Gson();
            String historyJson = gson.toJson(titles);
            SharePreUtils.put(mContext, "CourSeach", historyJson);

            FlexView.removeAllViews();
            if(titles!=null){
                if(titles.size()>0){
                    for (int i=0;i<titles.size();i++){
                        LinearLayout chip= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.textview,null);
                        TextView textview=chip.findViewById(R.id.textview);
                        textview.setText(titles.get(i));
                        FlexView.addView(chip);
                        final int finalI = i;
                        chip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EdtData.setText(titles.get(finalI));
                                mList=new ArrayList<>();
                                getMvpPresenter().getSeachListData(titles.get(finalI),"","","","100",true,userModel.getToken());
                            }
                        });
                    }
                }
            }
        }else{
            // Known keyword: the history order and the chips are left as they are.
            Log.e("FlexView2", "===QQQQQQQQQ" );
            for (int i=0;i<result.size();i++){
                mList.add(result.get(i));
            }
            if(mList!=null){
                if(mList.size()>0){
                    LLLS.setVisibility(View.GONE);
                }else{
                    ToastUtils.showShort("未搜索到相关数据");
                    LLLS.setVisibility(View.VISIBLE);
                }
            }else{
                ToastUtils.showShort("未搜索到相关数据");
                LLLS.setVisibility(View.VISIBLE);
            }
        }

        // The adapter receives result directly with the presenter's isRefresh flag.
        RecyclerViewUtils.handleNormalAdapter(mAdapter, result, isRefresh);
    }




}
