/*
 * Sets the spacing around each RecyclerView item according to its layout manager and orientation,
 * using one space value for every edge it sets. Horizontal linear lists get a top and bottom on
 * every item, a left gap on every item except the first, and a right gap on the last. Vertical
 * linear lists pick one of three patterns by type. Vertical staggered grids get left, right and
 * bottom on every item, plus a top on the first. Horizontal staggered grids and other managers get
 * no offsets.
 */
package com.telrotor.www.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView的分割线设置
 */
public class Advert5ItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    /**
     * Defaults to 0 with the one-argument constructor; in vertical lists, 0, 1 and any other value
     * each choose a different pattern below.
     */
    private int type;

    /**
     * @param space  分割线的大小
     */
    public Advert5ItemDecoration(int space) {
        this.space = space;
    }

    public Advert5ItemDecoration(int space,int type) {
        this.space = space;
        this.type = type;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
//        layout管理器
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
        if(manager instanceof LinearLayoutManager) {
            if(((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // Example with 5 items and space 8: item 0 gets left 0, items 1 to 4 get left 8,
                // and only item 4 gets right 8, so neighbours sit 8 apart.
                if(parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                    outRect.right = space;
                }
                outRect.top = space;
                if(parent.getChildAdapterPosition(view)!=0){outRect.left = space;}
                outRect.bottom = space;

            } else {

                // Every item gets both top and bottom, so two neighbours end up 2 × space apart.
                if(type ==0){
                    outRect.bottom = space;
                    outRect.top = space;

                }else if(type==1){
                    // Only the first item is inset on the left and right; every item gets a top,
                    // and the last also gets a bottom.
                    if(parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = space;

                        outRect.left = space;
                        outRect.right = space;
                    }else{
                        outRect.top = space;
                    }
                    if(parent.getChildAdapterPosition(view) == manager.getItemCount() - 1){
                        outRect.bottom = space;
                    }
                }else{
                    // Any other type: every item gets top, left and right, and the last also gets
                    // a bottom.
                    if(parent.getChildAdapterPosition(view) == manager.getItemCount() - 1){
                        outRect.bottom = space;
                    }
                    outRect.top = space;
                    outRect.left = space;
                    outRect.right = space;
                }

            }

        } else if (manager instanceof StaggeredGridLayoutManager) {
//            瀑布流布局，仅处理 VERTICAL
            if(((StaggeredGridLayoutManager) manager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space;
                // Only adapter position 0 gets a top, so in a grid with several columns the other
                // items in the first row start without one.
                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = space;
                }
            }

        }


    }
}
