/*
 * Runs a book search screen: a keyword from the edit box or from a saved-history chip goes to the
 * presenter, which hands the found books back through setBookListData. That callback appends them
 * to beanList and shows or hides the LLLS panel depending on whether anything was found. For a
 * keyword not yet in the history, it also puts the keyword at the front of titles, keeps at most
 * five, saves the list as JSON under "BookSeach" and rebuilds the chips in FlexView. Results show
 * in a three-column grid; tapping one opens BookDetileActivity when the stored user has a token,
 * otherwise a CustomPopup.
 */
package com.telrotor.www.seach;

import android.content.Intent;
import android.os.Bundle;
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
import com.telrotor.www.adapter.MainBookListAdapter;
import com.telrotor.www.bean.MainBookListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.SeachBookContract;
import com.telrotor.www.mvp.presenter.SeachBookPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.sheetmusic.BookDetileActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.SharePreUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(SeachBookPresenter.class)
public class SeachBookActivity extends BaseMvpActivity<SeachBookContract.View, SeachBookPresenter> implements SeachBookContract.View{
    @BindView(R.id.FlexView)
    FlexboxLayout FlexView;
    @BindView(R.id.Edt)
    EditText EdtData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    @BindView(R.id.LLLS)
    LinearLayout LLLS;
    /**
     * Search history shown as chips, newest first; loaded from preferences in initView and changed
     * only in setBookListData.
     */
    private List<String> titles;
    /**
     * Collects the items returned since the last new search; setBookListData uses its size to
     * decide whether anything was found.
     */
    private List<MainBookListBean> beanList;
    private List<String> Newtitles;
    private MainBookListAdapter mAdapter;
    /**
     * Read once in initView, so every token check uses the user as stored when the screen was set
     * up.
     */
    private ModelBean userModel;
    /**
     * "0" means the current keyword was not found in the history, "1" that it was; setBookListData
     * sets "1" and only the search button sets it back to "0", chip taps do not.
     */
    private String type="0";

    @Override
    protected int getLayout() {
        return R.layout.activity_seach_book;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.color_2B3136).statusBarDarkFont(true, 0.2f).init();

    }

    @OnClick({R.id.RlFish,R.id.txtRight})
    public void onViewClicked(View view){
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.RlFish:
                finish();
                break;
            case R.id.txtRight:
                // Trimmed first, so a keyword made only of spaces counts as empty and is rejected
                // with a toast.
                String bookName=EdtData.getText().toString().trim();

                if(bookName.equals("")){
                    ToastUtils.showShort("请输入搜索关键字");
                }else{
                    // A fresh list and type "0" before the request, so setBookListData counts only
                    // this search's results and checks the keyword against the history again.
                    beanList = new ArrayList<>();
                    beanList.clear();
                    type="0";
                    getMvpPresenter().getBookListData(bookName,"","","10",true);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState){
        // Pull-to-refresh is switched off, so the refresh listener set below does not fire from a
        // pull gesture while this setting holds.
        refreshLayout.setEnableRefresh(false);
        userModel=UserUtils.getUser(mContext);
        FlexView.removeAllViews();
        titles=new ArrayList<>();
        titles.clear();
        // The history is stored as a JSON array of strings under the "BookSeach" key and parsed
        // back into a List<String> with Gson.
        String historyJson = (String) SharePreUtils.get(mContext, "BookSeach", "");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        Newtitles = new ArrayList<>();
        Newtitles.clear();
        titles = new ArrayList<>();
        titles.clear();
        Newtitles = gson.fromJson(historyJson, listType);
        // fromJson may give null, so the parsed list is used only when present; a non-empty
        // history makes LLLS visible and is copied into titles.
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
                    // One chip per history entry, inflated from R.layout.textview without a parent
                    // and added to FlexView in list order.
                    LinearLayout chip= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.textview,null);
                    TextView textview=chip.findViewById(R.id.textview);
                    textview.setText(titles.get(i));
                    FlexView.addView(chip);
                    // The index is captured and titles is read at click time; chips are rebuilt
                    // whenever titles changes, so index and chip text stay in step.
                    final int finalI = i;
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The edit box is filled first because setBookListData reads the
                            // keyword back from it when the results arrive.
                            EdtData.setText(titles.get(finalI));
                            beanList = new ArrayList<>();
                            getMvpPresenter().getBookListData(titles.get(finalI),"","","10",true);
                        }
                    });
                }
            }
        }
        beanList=new ArrayList<>();
        beanList.clear();
        // The adapter is built on this list; later searches assign new lists to beanList without
        // creating a new adapter.
        mAdapter = new MainBookListAdapter(R.layout.item_book, beanList);
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a token the detail page is not opened and a CustomPopup with a dimmed
                // background is shown instead.
                if(userModel.getToken()!=null){
                    Intent intent = new Intent();
                    intent.setClass(mContext, BookDetileActivity.class);
                    // The book id is read from the adapter's data at the tapped position, not from
                    // beanList.
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }else{
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mContext))
                            .show();
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                beanList = new ArrayList<>();
                beanList.clear();
                String bookName=EdtData.getText().toString().trim();
                // Reruns the current keyword with isRefresh true, passing "100" as the fourth
                // argument where the search button and chips pass "10".
                getMvpPresenter().getBookListData(bookName,"","","100",true);
            }
        });

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Load more asks for the same keyword from the edit box with isRefresh false; the listener
        // is bound to mian_Recyclerview.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                String bookName=EdtData.getText().toString().trim();
                getMvpPresenter().getBookListData(bookName,"",  "","100",false);
            }
        }, mian_Recyclerview);

    }

    @Override
    public void setBookListData(List<MainBookListBean> result, boolean isRefresh) {
        // Stops any refresh spinner first, whatever the result holds.
        refreshLayout.finishRefresh();

        // result must not be null, since its size is read before any check.
        for (int i=0;i<result.size();i++){
           beanList.add(result.get(i));
        }
        // LLLS is hidden once anything has been collected, and shown again with a toast when the
        // collected list is empty.
        if(beanList!=null){
          if(beanList.size()>0){
              LLLS.setVisibility(View.GONE);
          }else{
              ToastUtils.showShort("未搜索到相关数据");
              LLLS.setVisibility(View.VISIBLE);
          }
        }else{
            ToastUtils.showShort("未搜索到相关数据");
            LLLS.setVisibility(View.VISIBLE);
        }
        String bookName=EdtData.getText().toString().trim();
        // The keyword comes back from the edit box; an exact, case-sensitive match with any
        // history entry sets type to "1".
        for (int i=0;i<titles.size();i++){
            if(bookName.equals(titles.get(i))){
               type="1";
            }
        }

        // New keyword, e.g. history [a,b,c,d,e] and keyword f: the insert gives [f,a,b,c,d,e],
        // then the last entry is dropped, leaving [f,a,b,c,d].
        if(type.equals("0")){
            if(titles!=null){
                if(titles.size()>0){
                    titles.add(0,bookName);
                    // keep at most five recent searches
                    if (titles.size()>5){
                       titles.remove(titles.size()-1);
                    }
                }else {
                    titles.add(0,bookName);
                }
            }
            // The whole list overwrites the stored JSON, so the preference matches the chips built
            // below.
            Gson gson = new Gson();
            String historyJson = gson.toJson(titles);
            SharePreUtils.put(mContext, "BookSeach", historyJson);

            // Chips are rebuilt from scratch so their order and captured indices match the updated
            // titles.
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
                                beanList = new ArrayList<>();
                                getMvpPresenter().getBookListData(titles.get(finalI),"","","10",true);
                            }
                        });
                    }
                }
            }
        }else{
            // Known keyword: the history and chips stay as they are, without moving the entry to
            // the front; only LLLS is updated.
            if(beanList!=null){
                if(beanList.size()>0){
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
        // The adapter gets result itself together with the presenter's isRefresh flag; beanList is
        // not passed.
        RecyclerViewUtils.handleNormalAdapter(mAdapter, result, isRefresh);
    }

    @Override
    public void SetRishView() {
        refreshLayout.finishRefresh();
        mAdapter.loadMoreEnd(false);
    }


}
