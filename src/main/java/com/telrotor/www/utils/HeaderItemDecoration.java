/*
 * Adds spacing around RecyclerView items: the item at position 0 gets no offsets, every later item
 * gets space on all four sides, and the item at adapter position 1 gets double space on top to
 * separate it from the first item.
 */
package com.telrotor.www.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HeaderItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 上所有切面的Item是灰色区域，灰色区域范围设置取决于此处outRect.left/top/right/bottom = space的值

        if (parent.getChildPosition(view) != 0 ) {
            //从第2个开始（即刨除0）
            /*
            且不为flag的时候，如果只设置right和bottom，那么第二列第二行和第三列第二行上面没有空隙
            所以同样需要设置left和top的缝隙
            该值设置范围看你顾名思义，例如这里先设置2的模样

             */
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }

        // This check runs after the block above, so for position 1 it only raises top to twice the
        // space while bottom stays single. Example: space 10 gives item 1 left 10, top 20, right
        // 10, bottom 10.
        if (parent.getChildAdapterPosition(view) == 1) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 1) {
                outRect.left = space;
                outRect.right = space;
                outRect.top = space*2;
            }
        }
    }
}
