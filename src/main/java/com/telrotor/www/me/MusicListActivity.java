/*
 * Lets the user pick exactly two instruments from a server list and returns them to the screen
 * that launched this one. setViewData copies each SelectBean into newList with type "false".
 * Tapping an item toggles its type and adds it to or removes it from newDataList, which is capped
 * at two. The confirm text is highlighted only at two picks; tapping it then returns result code
 * 3000 with both names and ids plus the incoming object_id, and closes.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.MusicListAdapter;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.mvp.contract.MusicListContract;
import com.telrotor.www.mvp.presenter.MusicListPersenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MusicListPersenter.class)
public class MusicListActivity extends BaseMvpActivity<MusicListContract.View, MusicListPersenter> implements MusicListContract.View {
    @BindView(R.id.music_reckview)
    RecyclerView music_reckview;
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;

    /**
     * newList is the displayed list, with type "true" or "false" marking selection. newDataList
     * holds the picks in tap order, which decides which becomes name1 and which name2.
     */
    private List<SelectBean> newList;
    private MusicListAdapter mAdapter;
    private List<SelectBean> newDataList;
    /**
     * Read from the launching intent and passed back unchanged in the result.
     */
    private String  object_id;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private ModelBean userModel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        userModel= UserUtils.getUser(mContext);
        TextTitle.setText("乐器选择");
        txtRight.setText("确认");
        object_id=getIntent().getStringExtra("object_id");
        newDataList=new ArrayList<>();
        newDataList.clear();
        mAdapter=new MusicListAdapter(R.layout.item_music_list,newList);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        music_reckview.setLayoutManager(manager);
        music_reckview.setAdapter(mAdapter);
        // A pick is added only while fewer than two are held, so a third tap changes nothing.
        // Deselecting removes picks with the same Chinese name; for example, with picks [A, B],
        // tapping A again leaves [B].
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("dasss",newList.get(position).getType());
                if (newList.get(position).getType().equals("false")){
                     if (newDataList==null ||newDataList.size()<2){
                         newDataList.add(newList.get(position));
                         newList.get(position).setType("true");
                     }

                }else {
                    newList.get(position).setType("false");
                    for (int i = 0; i <newDataList.size() ; i++) {
                        if (newList.get(position).getCh_name().equals(newDataList.get(i).getCh_name())){
                            newDataList.remove(i);
                        }
                    }

                }
                // The highlight colour shows when confirm will act.
                if (newDataList!=null &&newDataList.size()==2){
                    txtRight.setTextColor(getColor(R.color.color_FF2445));

                }else {
                    txtRight.setTextColor(getColor(R.color.color_AEACAC));
                }
                mAdapter.setNewData(newList);
            }
        });
        // The reply arrives in setViewData, which fills the adapter.
        getMvpPresenter().getList("100");

    }

    @OnClick({R.id.RlFish,R.id.txtRight})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.txtRight:
                 // Confirm does nothing until two instruments are picked. The ids are sent as
                 // Strings by concatenating them with "".
                 if (newDataList!=null &&newDataList.size()==2){
                     intent.putExtra("object_id",object_id);
                     intent.putExtra("name1",newDataList.get(0).getCh_name()); //中文名称
                     intent.putExtra("name2",newDataList.get(1).getCh_name()); //中文名称
                     intent.putExtra("instrumentsID1",""+newDataList.get(0).getId());//id
                     intent.putExtra("instrumentsID2",""+newDataList.get(1).getId());//id
                     setResult(3000, intent);
                     finish();
                 }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_music_list;
    }

    @Override
    public void setViewData(List<SelectBean> data) {
        newList=new ArrayList<>();
        newList.clear();
        for (int i = 0; i <data.size() ; i++) {
            SelectBean bean=new SelectBean();
            bean.setId(data.get(i).getId());
            bean.setCh_name(data.get(i).getCh_name());
            bean.setEn_name(data.get(i).getEn_name());
            bean.setInstrument_cate(data.get(i).getInstrument_cate());
            bean.setPic_url(data.get(i).getPic_url());
            bean.setMidi_number(data.get(i).getMidi_number());
            bean.setType("false");
            newList.add(bean);

        }
        mAdapter.setNewData(newList);
    }
}
