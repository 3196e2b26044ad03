/*
 * Drives a three-step pick in one RecyclerView by swapping adapters: a province tap asks the city
 * presenter for its cities, a city tap asks the county presenter, and a county tap answers. shen
 * and shi remember the tapped province and city so that later steps can build the id and name, and
 * every answer finishes the screen. The screen's own presenter loads provinces once at start; the
 * other two are attached here by hand and detached in onDestroy.
 */
package com.telrotor.www.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.AddressAdapter;
import com.telrotor.www.adapter.AddressQuAdapter;
import com.telrotor.www.adapter.AddressShiAdapter;
import com.telrotor.www.bean.AddressQuBean;
import com.telrotor.www.bean.AddressShenBean;
import com.telrotor.www.bean.AddressShiBean;
import com.telrotor.www.mvp.contract.AddressContract;
import com.telrotor.www.mvp.contract.AddressQuContract;
import com.telrotor.www.mvp.contract.AddressShiContract;
import com.telrotor.www.mvp.presenter.AddressPresenter;
import com.telrotor.www.mvp.presenter.AddressQuPresenter;
import com.telrotor.www.mvp.presenter.AddressShiPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, then city, then county, in one list. The screen is the view of the province
 * presenter; the city and county presenters (whose views' setViewData would clash with it) get
 * small views of their own. Answers result code 4000 with the chosen region's "id" and the full
 * "name"; a province or city without children is itself the answer.
 */
@CreatePresenterAnnotation(AddressPresenter.class)
public class AddressActivity extends BaseMvpActivity<AddressContract.View, AddressPresenter> implements AddressContract.View {
    /**
     * Page size sent as a string with every list request.
     */
    private static final String SIZE = "100";

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;

    /**
     * Backing lists are cleared and refilled in place, so each adapter keeps the same list object.
     */
    private final List<AddressShenBean> shenList = new ArrayList<>();
    private final List<AddressShiBean> shiList = new ArrayList<>();
    private final List<AddressQuBean> quList = new ArrayList<>();
    private AddressAdapter shenAdapter;
    private AddressShiAdapter shiAdapter;
    private AddressQuAdapter quAdapter;
    /**
     * Created directly rather than through the annotation, which names only the province
     * presenter.
     */
    private final AddressShiPresenter shiPresenter = new AddressShiPresenter();
    private final AddressQuPresenter quPresenter = new AddressQuPresenter();
    /**
     * Set on tap, before the request goes out, and read by the answer paths of the following
     * levels.
     */
    private AddressShenBean shen;
    private AddressShiBean shi;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("选择地区");
        RecyclerViewUtils.initLinerLayoutRecyclerViewPadding(mian_Recyclerview, mContext);
        shenAdapter = new AddressAdapter(R.layout.item_address, shenList);
        shiAdapter = new AddressShiAdapter(R.layout.item_address, shiList);
        quAdapter = new AddressQuAdapter(R.layout.item_address, quList);
        shenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shen = shenList.get(position);
                shiPresenter.getAddressShi(SIZE, shen.getId());
            }
        });
        shiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                shi = shiList.get(position);
                quPresenter.getAddressQu(SIZE, shi.getId());
            }
        });
        quAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressQuBean qu = quList.get(position);
                // The full name joins province, city and county names with no separator.
                answer(qu.getId(), shen.getName() + shi.getName() + qu.getName());
            }
        });
        mian_Recyclerview.setAdapter(shenAdapter);
        // Attached in initView, before the province list can be tapped, so the first city answer
        // already has a view.
        shiPresenter.attachView(new AddressShiContract.View() {
            @Override
            public Context getContext() {
                return mContext;
            }

            @Override
            public void setViewData(List<AddressShiBean> data) {
                // A null answer is handled the same as an empty list.
                if (data == null || data.isEmpty()) {
                    answer(shen.getId(), shen.getName());
                    return;
                }
                shiList.clear();
                shiList.addAll(data);
                // The adapter is swapped only after its data is in, so the list never shows stale
                // cities.
                shiAdapter.setNewData(shiList);
                mian_Recyclerview.setAdapter(shiAdapter);
            }
        });
        quPresenter.attachView(new AddressQuContract.View() {
            @Override
            public Context getContext() {
                return mContext;
            }

            @Override
            public void setViewData(List<AddressQuBean> data) {
                if (data == null || data.isEmpty()) {
                    // The name joins province and city names with no separator.
                    answer(shi.getId(), shen.getName() + shi.getName());
                    return;
                }
                quList.clear();
                quList.addAll(data);
                quAdapter.setNewData(quList);
                mian_Recyclerview.setAdapter(quAdapter);
            }
        });
        // Provinces load last, after every listener and helper view is in place.
        getMvpPresenter().getAddressShen(SIZE);
    }

    @Override
    public void setViewData(List<AddressShenBean> data) {
        shenList.clear();
        // Null data leaves an empty list rather than failing.
        if (data != null) {
            shenList.addAll(data);
        }
        shenAdapter.setNewData(shenList);
    }

    private void answer(String id, String name) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        // finish right after setResult hands the answer back to the calling screen.
        setResult(4000, intent);
        finish();
    }

    /**
     * Back goes up one level; from the provinces it closes the screen.
     */
    @OnClick(R.id.RlFish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                // Going up only swaps adapters; the lists keep their data, so no request is
                // repeated.
                if (mian_Recyclerview.getAdapter() == quAdapter) {
                    mian_Recyclerview.setAdapter(shiAdapter);
                } else if (mian_Recyclerview.getAdapter() == shiAdapter) {
                    mian_Recyclerview.setAdapter(shenAdapter);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that late answers from the helper presenters find no view.
        shiPresenter.detachView();
        quPresenter.detachView();
    }
}
