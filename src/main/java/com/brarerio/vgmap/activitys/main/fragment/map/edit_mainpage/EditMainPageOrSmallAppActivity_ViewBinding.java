/*
 * Binds the activity's layout views to its fields, sets click handlers and reads two colours, and
 * `unbind` undoes all of this. The constructor finds each view by id under a root view, casts it
 * to the field's type and stores it on the target. Views that react to clicks are also kept in
 * private fields, so `unbind` can later remove their listeners. Every listener sends the click to
 * `target.onViewClicked(v)`, so the activity tells the buttons apart by the view passed in. Bind
 * once and unbind once: a second `unbind` throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class EditMainPageOrSmallAppActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`; when it is null, the bindings have already
   * been released.
   */
  private EditMainPageOrSmallAppActivity target;

  /**
   * The seven views below each got a click listener. They are kept here only so `unbind` can set
   * those listeners back to null.
   */
  private View imgBackClickView;
  private View relMainPageClickView;
  private View relSmallAppClickView;
  private View imgChangeOrgClickView;
  private View tvRedCountClickView;
  private View tvGotoPayClickView;
  private View tvLeftRedCountClickView;

  @UiThread
  public EditMainPageOrSmallAppActivity_ViewBinding(EditMainPageOrSmallAppActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found. The content must therefore be set before binding, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMainPageOrSmallAppActivity_ViewBinding(final EditMainPageOrSmallAppActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` and `castView` are called separately because the same untyped view is
    // also needed for the listener. The description string appears in the error if the id is
    // missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // `DebouncingOnClickListener` drops rapid repeat clicks and then calls `doClick`. `doClick`
    // hands the view to the activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMainPage = Utils.findRequiredViewAsType(source, R.id.tv_main_page, "field 'tvMainPage'", TextView.class);
    target.viewMainPage = Utils.findRequiredView(source, R.id.view_main_page, "field 'viewMainPage'");
    view = Utils.findRequiredView(source, R.id.rel_main_page, "field 'relMainPage' and method 'onViewClicked'");
    target.relMainPage = Utils.castView(view, R.id.rel_main_page, "field 'relMainPage'", RelativeLayout.class);
    relMainPageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSmallApp = Utils.findRequiredViewAsType(source, R.id.tv_small_app, "field 'tvSmallApp'", TextView.class);
    target.viewSmallApp = Utils.findRequiredView(source, R.id.view_small_app, "field 'viewSmallApp'");
    view = Utils.findRequiredView(source, R.id.rel_small_app, "field 'relSmallApp' and method 'onViewClicked'");
    target.relSmallApp = Utils.castView(view, R.id.rel_small_app, "field 'relSmallApp'", RelativeLayout.class);
    relSmallAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top bar container is bound for layout only. It gets no listener, so `unbind` needs no
    // click field for it.
    target.llTopChange = Utils.findRequiredViewAsType(source, R.id.ll_top_change, "field 'llTopChange'", LinearLayout.class);
    view =
        Utils.findRequiredView(source, R.id.img_changeOrg, "field 'imgChangeOrg' and method 'onViewClicked'");
    target.imgChangeOrg = Utils.castView(view, R.id.img_changeOrg, "field 'imgChangeOrg'", ImageView.class);
    imgChangeOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_red_count, "field 'tvRedCount' and method 'onViewClicked'");
    target.tvRedCount = Utils.castView(view, R.id.tv_red_count, "field 'tvRedCount'", TextView.class);
    tvRedCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_pay, "field 'tvGotoPay' and method 'onViewClicked'");
    target.tvGotoPay = Utils.castView(view, R.id.tv_goto_pay, "field 'tvGotoPay'", TextView.class);
    tvGotoPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id `tv_left_red_count` is stored in `mTvRightRedCount`, and its listener is
    // tracked in `tvLeftRedCountClickView`. Renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.tv_left_red_count, "field 'mTvRightRedCount' and method 'onViewClicked'");
    target.mTvRightRedCount = Utils.castView(view, R.id.tv_left_red_count, "field 'mTvRightRedCount'", TextView.class);
    tvLeftRedCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looks up the same two text views as `tvMainPage` and `tvSmallApp` a second time, so the
    // array holds those instances. Index 0 is the main page and index 1 is the small app.
    target.tvView = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_main_page, "field 'tvView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_small_app, "field 'tvView'", TextView.class));
    // Built the same way as `tvView`: index 0 is the main-page underline and index 1 is the
    // small-app underline, matching `tvView` index for index.
    target.botView = Utils.arrayOf(Utils.findRequiredView(source, R.id.view_main_page, "field 'botView'"), Utils.findRequiredView(source, R.id.view_small_app, "field 'botView'"));
    // Colours are resolved once, through the root view's context, and kept as ints on the target.
    // `unbind` does not clear them.
    Context context = source.getContext();
    target.boldBlackColor = ContextCompat.getColor(context, R.color.weilai_color_005);
    target.noBoldBlackColor = ContextCompat.getColor(context, R.color.oder_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMainPageOrSmallAppActivity target = this.target;
    // Guards against a second `unbind`, since the click fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call hits the guard above even if this one
    // fails partway.
    this.target = null;

    target.imgBack = null;
    target.tvMainPage = null;
    target.viewMainPage = null;
    target.relMainPage = null;
    target.tvSmallApp = null;
    target.viewSmallApp = null;
    target.relSmallApp = null;
    target.llTopChange = null;
    target.imgChangeOrg = null;
    target.relTop = null;
    target.viewpager = null;
    target.tvRedCount = null;
    target.tvGotoPay = null;
    target.mTvRightRedCount = null;
    target.tvView = null;
    target.botView = null;

    // Each anonymous listener holds a reference to the activity. Removing the listeners lets the
    // views stop reaching the activity after unbinding.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    relMainPageClickView.setOnClickListener(null);
    relMainPageClickView = null;
    relSmallAppClickView.setOnClickListener(null);
    relSmallAppClickView = null;
    imgChangeOrgClickView.setOnClickListener(null);
    imgChangeOrgClickView = null;
    tvRedCountClickView.setOnClickListener(null);
    tvRedCountClickView = null;
    tvGotoPayClickView.setOnClickListener(null);
    tvGotoPayClickView = null;
    tvLeftRedCountClickView.setOnClickListener(null);
    tvLeftRedCountClickView = null;
  }
}
