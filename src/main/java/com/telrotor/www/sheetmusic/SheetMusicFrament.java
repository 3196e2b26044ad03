/*
 * Hosts two tabs, scores and books, in a ViewPager whose titles are drawn by a MagicIndicator
 * navigator and kept in step with it through ViewPagerHelper. The tabs are built once from
 * initView. onResume shows the chosen instrument's name, with fixed text as the fallback, and the
 * top-left control opens SelectActivity to change that choice. setViewData and onActivityResult
 * add no behaviour here.
 */
package com.telrotor.www.sheetmusic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.frament.MianBookFrament;
import com.telrotor.www.frament.MianMisicFrament;
import com.telrotor.www.music.SelectActivity;
import com.telrotor.www.mvp.contract.SheetMusicContract;
import com.telrotor.www.mvp.presenter.SheetMusicPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.BasePagerAdapter;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@CreatePresenterAnnotation(SheetMusicPresenter.class)
public class SheetMusicFrament extends BaseMvpFragment<SheetMusicContract.View, SheetMusicPresenter> implements SheetMusicContract.View {

    @BindView(R.id.magic_indicator6)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.TxtName)
    TextView TxtName;
    /**
     * Pager adapter that holds the two tab fragments; it is built with the child fragment manager.
     */
    private BasePagerAdapter myAdapter;
    /**
     * Instrument choice, reread from UserUtils on each onResume.
     */
    private SnstrumentBean selectBean;
    private List<String> bannerList;


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        initTabs();
    }

    /**
     * SelectActivity is started with startActivity, not for a result, so a new choice comes back
     * only through UserUtils in onResume.
     */
    @OnClick({R.id.RlLift})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlLift:
                intent.putExtra("type", "music");
                intent.setClass(mContext, SelectActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rereading here picks up a choice made in SelectActivity once this fragment shows again;
        // a null Chinese name falls back to the fixed text 钢琴.
        selectBean = UserUtils.getMusic(mContext);
        if (selectBean.getCh_name() != null) {
            TxtName.setText(selectBean.getCh_name());
        } else {
            TxtName.setText("钢琴");
        }
    }

    private void initTabs() {
        bannerList = new ArrayList<>();
        bannerList.clear();
        // Titles and fragments pair by index, with MianMisicFrament under 曲谱 and MianBookFrament
        // under 书籍, so both lists must keep the same length and order.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabList = new ArrayList<>();
        tabList.add("曲谱");
        tabList.add("书籍");
        fragmentList.add(new MianMisicFrament());
        fragmentList.add(new MianBookFrament());

        initTabViewPager(fragmentList, tabList);
    }


    private void initTabViewPager(List<Fragment> fragmentList, List<String> tabList) {
        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the host activity.
        FragmentManager fm = getChildFragmentManager();
        myAdapter = new BasePagerAdapter(fm, fragmentList, tabList);
        viewpager.setAdapter(myAdapter);
        magicIndicator.setBackgroundColor(mContext.getColor(R.color.color_2B3136));
        //控制tab
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the title list, which is never null here; the guard covers
                // only a null list.
                return tabList == null ? 0 : tabList.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches between the normal and selected colours as the pager moves,
                // and tapping it jumps to the page at the same index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(mContext.getColor(R.color.color_F3F3F3));
                simplePagerTitleView.setSelectedColor(mContext.getColor(R.color.colorWhite));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own page number.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves no indicator bar under the titles; only the title colours
                // mark the selected tab.
                return null;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // bind sends pager scrolls and page changes to the indicator so the titles follow swipes,
        // and title taps go the other way through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    @Override
    public void setViewData(List<BannerList> result) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.frament_shee_music;
    }

}
