/*
 * Binds the person space activity's layout views to its fields and sends clicks on ten of them to
 * one handler. The constructor finds each view by resource id under the source view and casts it
 * to the field's type. Each clickable view gets a debouncing listener, and a private reference to
 * it is kept. unbind may run only once, after the views are no longer needed. It nulls every
 * activity field set here and detaches the listeners, so the activity stops holding the view tree.
 */
package com.brarerio.vgmap.activitys.person_space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.brarerio.vgmap.weigets.CircleBgTab;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonSpaceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in here. It is set to null by unbind, which is how a
   * second unbind call is detected.
   */
  private PersonSpaceActivity target;

  /**
   * These view fields hold clickable views only so that unbind can remove their listeners later.
   * The activity never sees them.
   */
  private View viewBlackBack;

  private View viewBack;

  private View viewRightChat;

  private View viewHead;

  private View viewAttendRl;

  private View viewChatRl;

  private View viewNameSign;

  private View viewOrg;

  private View viewAttendLt;

  private View viewFansLt;

  @UiThread
  public PersonSpaceActivity_ViewBinding(PersonSpaceActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSpaceActivity_ViewBinding(final PersonSpaceActivity target, View source) {
    this.target = target;

    // A reused holder for views that need both a field and a listener: the view is found untyped,
    // cast for the field, then kept for listener cleanup.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.imgBgHead = Utils.findRequiredViewAsType(source, R.id.img_bg_head, "field 'imgBgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_black_back, "field 'imgBlackBack' and method 'onViewClicked'");
    target.imgBlackBack = Utils.castView(view, R.id.img_black_back, "field 'imgBlackBack'", ImageView.class);
    viewBlackBack = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, then forwards to doClick. Every listener here calls the same onViewClicked, so
    // that method must tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_chat, "field 'tvRightChat' and method 'onViewClicked'");
    target.tvRightChat = Utils.castView(view, R.id.tv_right_chat, "field 'tvRightChat'", TextView.class);
    viewRightChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adttend, "field 'rlAdttend' and method 'onViewClicked'");
    // The value is assigned straight to the activity field, so the field name and type there must
    // match exactly or this class no longer compiles.
    target.rlAdttend = Utils.castView(view, R.id.rl_adttend, "field 'rlAdttend'", RelativeLayout.class);
    viewAttendRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onViewClicked'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    viewChatRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_add_v, "field 'imgAddV'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name_sign, "field 'rlNameSign' and method 'onViewClicked'");
    target.rlNameSign = Utils.castView(view, R.id.rl_name_sign, "field 'rlNameSign'", RelativeLayout.class);
    viewNameSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'tvAttendNum'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
    target.tvPriseNum = Utils.findRequiredViewAsType(source, R.id.tv_prise_num, "field 'tvPriseNum'", TextView.class);
    target.rlAttendFansPrise = Utils.findRequiredViewAsType(source, R.id.rl_attend_fans_prise, "field 'rlAttendFansPrise'", RelativeLayout.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_org, "field 'rlOrg' and method 'onViewClicked'");
    target.rlOrg = Utils.castView(view, R.id.rl_org, "field 'rlOrg'", RelativeLayout.class);
    viewOrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CollapsingToolbarLayout.class);
    target.circleTab = Utils.findRequiredViewAsType(source, R.id.circle_tab, "field 'circleTab'", CircleBgTab.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // viewTop and sysBarView are plain View fields. No cast is done, and only the presence of the
    // id is checked.
    target.viewTop = Utils.findRequiredView(source, R.id.view_transpanrent, "field 'viewTop'");
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", LinearLayout.class);
    target.sysBarView = Utils.findRequiredView(source, R.id.view_sys_bar, "field 'sysBarView'");
    target.tvEditInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEditInfo'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'tvAttend'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.viewFansHint = Utils.findRequiredView(source, R.id.view_fans_hint, "field 'viewFansHint'");
    // lt_attend and lt_fans get only a listener and no activity field, so the error description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.lt_attend, "method 'onViewClicked'");
    viewAttendLt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_fans, "method 'onViewClicked'");
    viewFansLt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field first, so a repeated call hits the
    // exception below instead of nulling the fields twice.
    PersonSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror every field assignment in the constructor. A field assigned there but
    // left out here keeps its view reachable after unbinding.
    target.imgBgHead = null;
    target.imgBlackBack = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRightChat = null;
    target.rlTitle = null;
    target.viewPager = null;
    target.imgHead = null;
    target.rlAdttend = null;
    target.rlChat = null;
    target.tvName = null;
    target.tvSign = null;
    target.imgAddV = null;
    target.tvAge = null;
    target.rlNameSign = null;
    target.tvAttendNum = null;
    target.tvFanNum = null;
    target.tvPriseNum = null;
    target.rlAttendFansPrise = null;
    target.imgOrgLogo = null;
    target.tvOrgName = null;
    target.rlOrg = null;
    target.toolbar = null;
    target.circleTab = null;
    target.appBarLayout = null;
    target.viewTop = null;
    target.ltTitle = null;
    target.sysBarView = null;
    target.tvEditInfo = null;
    target.tvAttend = null;
    target.tvAddress = null;
    target.viewFansHint = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // captures the target activity and would otherwise keep it reachable from the view.
    viewBlackBack.setOnClickListener(null);
    viewBlackBack = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightChat.setOnClickListener(null);
    viewRightChat = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewAttendRl.setOnClickListener(null);
    viewAttendRl = null;
    viewChatRl.setOnClickListener(null);
    viewChatRl = null;
    viewNameSign.setOnClickListener(null);
    viewNameSign = null;
    viewOrg.setOnClickListener(null);
    viewOrg = null;
    viewAttendLt.setOnClickListener(null);
    viewAttendLt = null;
    viewFansLt.setOnClickListener(null);
    viewFansLt = null;
  }
}
