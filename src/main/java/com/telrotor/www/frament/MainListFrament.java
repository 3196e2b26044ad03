package com.telrotor.www.frament;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.SortBean;
import com.telrotor.www.mvp.contract.MianMisicContract;
import com.telrotor.www.mvp.presenter.MianMisicPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Binds the shared list layout but does nothing with any presenter result.
 */
@CreatePresenterAnnotation(MianMisicPresenter.class)
public class MainListFrament extends BaseMvpFragment<MianMisicContract.View, MianMisicPresenter> implements MianMisicContract.View {

    /**
     * Bound to mian_Recyclerview, the same id HelpMainListFrament uses from that layout, under a
     * different field name.
     */
    @BindView(R.id.mian_Recyclerview)
    RecyclerView recyclerProduct;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }


    /**
     * Every callback from here down is empty, so likes, banners, list pages, sorting, errors,
     * details, refresh and downloads delivered to this fragment change nothing on screen.
     */
    @Override
    public void setdelLikeData(LikeDatabean result) {

    }

    @Override
    public void setLikeData(LikeDatabean result) {

    }

    @Override
    public void setViewData(List<BannerList> result) {

    }

    @Override
    public void setListData(List<MainListBean> result, boolean isFirst) {

    }

    @Override
    public void setSortData(List<SortBean> result) {

    }

    @Override
    public void setErrData() {

    }

    @Override
    public void setDetitleData(MusicDetitleBean result) {

    }

    @Override
    public void SetRishView() {

    }

    @Override
    public void setDownload(ResponseBody result) {

    }

}
