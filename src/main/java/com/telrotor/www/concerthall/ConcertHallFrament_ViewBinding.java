/*
 * Connects ConcertHallFrament's annotated fields and click handler to a view tree, and undoes that
 * connection. The constructor looks up four required views by id and stores them in the fragment.
 * It then attaches a listener to seven clickable views that forwards each click to onViewClicked,
 * keeping those views so unbind can detach the listeners. unbind clears the fragment's view fields
 * and the listeners, and may run only once.
 */
package com.telrotor.www.concerthall;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConcertHallFrament_ViewBinding implements Unbinder {
	private ConcertHallFrament target;

	private View rlLiftView;
	private View llSeachView;
	private View rl1View;
	private View rl2View;
	private View rl3View;
	private View rl4View;
	private View rl5View;

	public ConcertHallFrament_ViewBinding(ConcertHallFrament target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field description when the id is missing
		// from the layout or has another type, so a layout change surfaces here rather than as a
		// later null.
		target.scoreRg = Utils.findRequiredViewAsType(source, R.id.scoreRg, "field 'scoreRg'", RadioGroup.class);
		target.TxtName = Utils.findRequiredViewAsType(source, R.id.TxtName, "field 'TxtName'", TextView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.RlLift, "method 'onViewClicked'");
		rlLiftView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens a single
		// activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.LLseach, "method 'onViewClicked'");
		llSeachView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.Rl1, "method 'onViewClicked'");
		rl1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.Rl2, "method 'onViewClicked'");
		rl2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.Rl3, "method 'onViewClicked'");
		rl3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.Rl4, "method 'onViewClicked'");
		rl4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.Rl5, "method 'onViewClicked'");
		rl5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ConcertHallFrament target = this.target;
		// target doubles as the bound flag: a second unbind throws instead of running on cleared
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.scoreRg = null;
		target.TxtName = null;
		target.refreshLayout = null;
		target.mian_Recyclerview = null;

		// Each listener captured target, so removing it stops the views from holding the fragment.
		rlLiftView.setOnClickListener(null);
		rlLiftView = null;
		llSeachView.setOnClickListener(null);
		llSeachView = null;
		rl1View.setOnClickListener(null);
		rl1View = null;
		rl2View.setOnClickListener(null);
		rl2View = null;
		rl3View.setOnClickListener(null);
		rl3View = null;
		rl4View.setOnClickListener(null);
		rl4View = null;
		rl5View.setOnClickListener(null);
		rl5View = null;
	}
}
