/*
 * Binds each BookListbean to a row showing the music name and author from its score, a faint
 * background, and a star whose filled or outlined image reflects whether the score is liked. Taps
 * on the love area go to the adapter's child-click listener.
 */
package com.telrotor.www.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.BookListbean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class BookDetileAdapter extends BaseQuickAdapter<BookListbean, BaseViewHolder> {

    public BookDetileAdapter(int layoutResId, @Nullable List<BookListbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListbean item) {
        helper.setText(R.id.TextMusicName, item.getScore().getMusic_name())
                .setText(R.id.TxtsexName, item.getScore().getAuthor());
        ImageView imgNo = helper.getView(R.id.ImgXin);
        RelativeLayout bgView = helper.getView(R.id.LLRl);
        // An alpha of 20 out of 255 leaves the background about 8% opaque.
        bgView.getBackground().setAlpha(20);
        helper.addOnClickListener(R.id.RlLove);
        // Only the exact string "true" picks the filled star; any other value, including "True",
        // shows the outline.
        if (item.getScore().getScore_liked().equals("true")) {
            GlideUtil.intoDefault(mContext, R.mipmap.xing_block, imgNo);
        } else {
            GlideUtil.intoDefault(mContext, R.mipmap.xing_line, imgNo);
        }
    }
}
