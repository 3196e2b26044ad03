/*
 * Binds ConcertListActivity's title, refresh layout and grid fields, plus its back button click,
 * and releases them again in unbind.
 */
package com.telrotor.www.concerthall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConcertListActivity_ViewBinding implements Unbinder {
	private ConcertListActivity target;

	private View rlFishView;

	public ConcertListActivity_ViewBinding(ConcertListActivity target) {
		// With no root given, lookups start from the window's decor view, so the activity's
		// content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public ConcertListActivity_ViewBinding(ConcertListActivity target, View source) {
		this.target = target;

		target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
		rlFishView = view;
		// Forwards clicks to onViewClicked, dropping rapid repeats, so a double tap calls finish
		// only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ConcertListActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.TextTitle = null;
		target.refreshLayout = null;
		target.mian_Recyclerview = null;

		rlFishView.setOnClickListener(null);
		rlFishView = null;
	}
}
