/*
 * ButterKnife binding for the link detail activity. It looks up eight views by id and writes them
 * into the activity's fields. The four clickable ones get debouncing listeners that forward to
 * onViewClicked. Those four views are also kept in fields here so unbind can detach their
 * listeners. unbind nulls everything and may run only once.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class MonthLinkDetailActivity_ViewBinding implements Unbinder {
  private MonthLinkDetailActivity target;

  private View view2131298985;

  private View view2131299586;

  private View view2131297172;

  private View view2131296902;

  @UiThread
  public MonthLinkDetailActivity_ViewBinding(MonthLinkDetailActivity target) {
    // With only an activity given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthLinkDetailActivity_ViewBinding(final MonthLinkDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast, stored and then given its
    // listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    // The description string names both the field and the method, so a missing view reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The view is kept so unbind can remove this listener later.
    view2131298985 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view2131299586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar container is only bound, with no click handling.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthLinkDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.pb = null;
    target.flWebview = null;
    target.tvComment = null;
    target.tvPraise = null;
    target.imgShare = null;
    target.imgCollect = null;
    target.llBottom = null;

    // The anonymous listeners capture the activity, so they are cleared to stop the views from
    // referencing it after unbind.
    view2131298985.setOnClickListener(null);
    view2131298985 = null;
    view2131299586.setOnClickListener(null);
    view2131299586 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
