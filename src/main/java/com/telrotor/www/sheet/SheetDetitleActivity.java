/*
 * initView reads the score id and the stored user, sets up the similar-scores list and the
 * two-column course grid, and sends the first requests. Replies come back through the set*
 * callbacks, which fill the header, the lists and the download count. Like state is kept in isLike
 * and likeCount and changed locally on each reply rather than fetched again. Guests can browse,
 * but each guarded action first goes through isLogin.
 */
package com.telrotor.www.sheet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.MianListEventBus;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.ConcertHallAdapter;
import com.telrotor.www.adapter.SheetDetitleAdapter;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.DownUrlBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.PDFdaownNumber;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.music.EditMusicActivity;
import com.telrotor.www.mvp.contract.SheetDetitleContract;
import com.telrotor.www.mvp.presenter.SheetDetitlePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.telrotor.www.widget.NopayPopoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A score's detail (extra "score_id"): its data, like toggle, PDF download with the remaining
 * count, a comment box, the entries to its comments and error report, and four similar scores and
 * four related courses with links to the full lists.
 * <p>
 * SheetDetitlePresenter's arguments, as MainModel sends them: MusicDetilte(token, id),
 * getListData / getSheeListData(score id, unused, token), IsLike(token, id, liked),
 * downPdf(token, id), AddEvaData(token, entity id, entity cate, content, upper comment) and
 * getNumber(token).
 */
@CreatePresenterAnnotation(SheetDetitlePresenter.class)
public class SheetDetitleActivity extends BaseMvpActivity<SheetDetitleContract.View, SheetDetitlePresenter> implements SheetDetitleContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.ImgHead)
    ImageView ImgHead;
    @BindView(R.id.TxtMusicName)
    TextView TxtMusicName;
    @BindView(R.id.TxtMusicUserName)
    TextView TxtMusicUserName;
    @BindView(R.id.Txtinstrument)
    TextView Txtinstrument;
    @BindView(R.id.TxtNumber)
    TextView TxtNumber;
    @BindView(R.id.TxtLove)
    TextView TxtLove;
    @BindView(R.id.TxtPdfNumber)
    TextView TxtPdfNumber;
    @BindView(R.id.EdtContent)
    EditText EdtContent;
    @BindView(R.id.music_reckview)
    RecyclerView music_reckview;
    @BindView(R.id.SheeRckview)
    RecyclerView SheeRckview;

    /**
     * Read from the extra; every request and every child screen is keyed by it.
     */
    private String score_id;
    /**
     * Read once; a null token marks a guest.
     */
    private ModelBean userModel;
    /**
     * Local copy of the server's like state, set by setDetitleData and flipped on each IsLike
     * reply.
     */
    private boolean isLike = false;
    private int likeCount = 0;
    private SheetDetitleAdapter mAdapter;
    private ConcertHallAdapter mSheeAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_sheet_detitle;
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
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("曲谱详情");
        userModel = UserUtils.getUser(mContext);
        score_id = getIntent().getStringExtra("score_id");

        mAdapter = new SheetDetitleAdapter(R.layout.item_music_qupu, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Single column with nested scrolling off, so the list scrolls with the page instead of on
        // its own.
        music_reckview.setLayoutManager(layoutManager);
        music_reckview.setNestedScrollingEnabled(false);
        music_reckview.setAdapter(mAdapter);
        // A tap on the row and a tap on its TxtQupu child both go through openScore, so both get
        // the same login and VIP checks.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openScore(mAdapter.getData().get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.TxtQupu) {
                    openScore(mAdapter.getData().get(position));
                }
            }
        });

        mSheeAdapter = new ConcertHallAdapter(R.layout.item_concerthall, new ArrayList<>());
        // Two columns: four courses fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        SheeRckview.setLayoutManager(gridLayoutManager);
        SheeRckview.setNestedScrollingEnabled(false);
        SheeRckview.setAdapter(mSheeAdapter);
        mSheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Course detail needs a login; guests get the prompt instead.
                if (!isLogin()) {
                    return;
                }
                ConBean bean = mSheeAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.putExtra("UM_Key_SourceCate", bean.getName());
                // TeacherId is added only when the course has a teacher object; otherwise
                // CourseDetileActivity gets no such extra.
                if (bean.getTeacher_obj() != null) {
                    intent.putExtra("TeacherId", bean.getTeacher_obj().getId());
                }
                intent.setClass(mContext, CourseDetileActivity.class);
                startActivity(intent);
            }
        });

        // The detail and both lists are requested for guests too, with a null token.
        getMvpPresenter().MusicDetilte(userModel.getToken(), score_id);
        getMvpPresenter().getListData(score_id, "4", userModel.getToken());
        getMvpPresenter().getSheeListData(score_id, "4", userModel.getToken());
        // The download count is per user, so it is asked for only when signed in.
        if (userModel.getToken() != null) {
            getMvpPresenter().getNumber(userModel.getToken());
        }
    }

    /**
     * Guests get the login prompt; returns whether a user is signed in.
     */
    private boolean isLogin() {
        if (userModel.getToken() != null) {
            return true;
        }
        // The prompt opens on every guarded action a guest tries.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .asCustom(new CustomPopup(mContext))
                .show();
        return false;
    }

    /**
     * Opens another score's detail; a paid score needs VIP or SVIP, as on the lists.
     */
    private void openScore(MainListBean bean) {
        if (!isLogin()) {
            return;
        }
        // Example: is_free "false" with is_vip "false" and is_svip "true" opens the score; with
        // both "false", NopayPopoView shows instead.
        if (bean.getIs_free().equals("false")
                && !userModel.getProfile().getIs_vip().equals("true") && !userModel.getProfile().getIs_svip().equals("true")) {
            new XPopup.Builder(mContext)
                    .hasShadowBg(true)
                    .asCustom(new NopayPopoView(mContext))
                    .show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("score_id", bean.getId());
        intent.setClass(mContext, SheetDetitleActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.RlFish, R.id.TxtLove, R.id.TxtPdf, R.id.TxtEva, R.id.TxtErr, R.id.TxtMoreMusic, R.id.TxtMoreCourse, R.id.BtnPut})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.TxtLove:
                if (isLogin()) {
                    // Sends the wanted new state: when the score is liked, this asks to unlike it.
                    getMvpPresenter().IsLike(userModel.getToken(), score_id, !isLike);
                }
                break;
            case R.id.TxtPdf:
                // With no downloads left the server refuses, and its reason is shown as a toast.
                if (isLogin()) {
                    getMvpPresenter().downPdf(userModel.getToken(), score_id);
                }
                break;
            case R.id.TxtEva:
                intent.putExtra("score_id", score_id);
                intent.setClass(mContext, EvaluationActivity.class);
                startActivity(intent);
                break;
            case R.id.TxtErr:
                if (isLogin()) {
                    intent.putExtra("score_id", score_id);
                    intent.setClass(mContext, EditMusicActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.TxtMoreMusic:
                intent.putExtra("score_id", score_id);
                intent.setClass(mContext, AboutMusicActivity.class);
                startActivity(intent);
                break;
            case R.id.TxtMoreCourse:
                intent.putExtra("score_id", score_id);
                intent.setClass(mContext, AboutCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.BtnPut:
                // Trimmed, so a blank-only comment counts as empty; this check comes before the
                // login check, so a guest with an empty box sees the input prompt.
                String content = EdtContent.getText().toString().trim();
                if (content.equals("")) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                if (isLogin()) {
                    // Posts against this score with the entity cate "score" and an empty upper
                    // comment.
                    getMvpPresenter().AddEvaData(userModel.getToken(), score_id, "score", content, "");
                }
                break;
        }
    }

    @Override
    public void setDetitleData(MusicDetitleBean data) {
        GlideUtil.circularImgView(mContext, data.getIcon_url(), ImgHead);
        TxtMusicName.setText(data.getMusic_name());
        TxtMusicUserName.setText(data.getAuthor());
        if (data.getInstrument() != null) {
            Txtinstrument.setText(data.getInstrument().getCh_name());
        }
        TxtNumber.setText(data.getHit_counts());
        // Anything other than "true", null included, reads as not liked, and a missing count
        // counts as 0.
        isLike = "true".equals(data.getScore_liked());
        // Example: score_liked "true" and liked_counts "12" show "已喜欢 12".
        likeCount = data.getLiked_counts() == null ? 0 : Integer.parseInt(data.getLiked_counts());
        showLike();
    }

    @Override
    public void setListDetitleData(MusicDetitleBean data) {
        // Both detail responses fill the header the same way.
        setDetitleData(data);
    }

    private void showLike() {
        TxtLove.setText((isLike ? "已喜欢 " : "喜欢 ") + likeCount);
    }

    /**
     * IsLike answers for both directions; the lists that subscribe to MianListEventBus reload.
     */
    @Override
    public void setLikeData(LikeDatabean data) {
        // Flips the local state instead of reading the reply: "已喜欢 12" becomes "喜欢 11", and a
        // second tap goes back to "已喜欢 12".
        isLike = !isLike;
        likeCount += isLike ? 1 : -1;
        showLike();
        EventBus.getDefault().post(new MianListEventBus("true"));
    }

    @Override
    public void setdelLikeData(LikeDatabean data) {
        // Forces not-liked and lowers the count by one, whatever isLike was.
        isLike = false;
        likeCount--;
        showLike();
        EventBus.getDefault().post(new MianListEventBus("true"));
    }

    @Override
    public void setListData(List<MainListBean> data) {
        // setNewData replaces the list rather than adding to it.
        mAdapter.setNewData(data);
    }

    @Override
    public void setSheeListData(List<ConBean> data) {
        mSheeAdapter.setNewData(data);
    }

    @Override
    public void setNumber(PDFdaownNumber data) {
        TxtPdfNumber.setText("剩余下载次数：" + data.getRemaining_pdf_download_count());
    }

    /**
     * Each download uses one of the user's downloads, so the count is asked for again; the PDF
     * itself opens in the system's viewer or browser.
     */
    @Override
    public void sePdfDownUrl(DownUrlBean data) {
        // The count is requested before the viewer opens, so it is current when the user comes
        // back.
        getMvpPresenter().getNumber(userModel.getToken());
        try {
            // Hands the URL to any app that handles ACTION_VIEW; if none is installed, only a
            // toast shows.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开PDF的应用");
        }
    }

    @Override
    public void setPutEvaData(BaseNoDataResponse data) {
        // The box is cleared only here, so if the post fails the typed text stays for another try.
        EdtContent.setText("");
        ToastUtils.showShort("评论成功");
    }
}
