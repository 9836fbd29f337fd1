/*
 * Butter Knife binding for the edit screen: the constructor finds each annotated view by id, casts
 * it and stores it in the activity's fields. ll_time and tv_delete also get a debouncing click
 * listener that forwards to onViewClicked. unbind reverses this, nulling the fields and detaching
 * both listeners; it may run only once.
 */
package com.brarerio.vgmap.activitys.company.develop_history.edit_develop_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditDevelopHistoryActivity_ViewBinding implements Unbinder {
  private EditDevelopHistoryActivity target;

  private View llTimeView;
  private View tvDeleteView;

  @UiThread
  public EditDevelopHistoryActivity_ViewBinding(EditDevelopHistoryActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDevelopHistoryActivity_ViewBinding(final EditDevelopHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_timeTitle, "field 'mTvTimeTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // A required lookup throws when the id is missing, and the message names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    // Kept so that unbind can remove the listener later.
    llTimeView = view;
    // Debouncing drops a repeat click that arrives before the previous one has finished being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mRelDetail = Utils.findRequiredViewAsType(source, R.id.rel_detail, "field 'mRelDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDevelopHistoryActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvTimeTitle = null;
    target.mTvTime = null;
    target.mLlTime = null;
    target.mEtDetail = null;
    target.mTvSum = null;
    target.mRelDetail = null;
    target.mTvDelete = null;

    // Listeners are detached so the views stop referring back to the activity.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
