/*
 * Binds the team space activity's layout views to its fields and routes clicks on ten of them to
 * the activity's onViewClicked, then undoes all of that in unbind. The constructor looks up every
 * view by resource id and stores it on the activity. Clickable views are also kept in this
 * object's own fields, so their listeners can still be removed after the activity's fields are
 * cleared. The constructor must run once, after the layout is in place, and unbind at most once
 * after it.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.business.team.ui.TeamInfoGridView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ObservableScrollView;

public class TeamSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here means the bindings are
   * already gone and a second unbind throws.
   */
  private TeamSpaceActivity target;

  /**
   * Each ClickTarget field keeps the exact view a listener was attached to, because unbind nulls
   * the activity's own field for that view before it detaches the listener.
   */
  private View imgTransparentHeadClickTarget;

  private View clOrgDetailClickTarget;

  private View rlTeamNameClickTarget;

  private View imgNormalBackClickTarget;

  private View imgNormalMoreClickTarget;

  private View imgAfterScrollingBackClickTarget;

  private View imgAfterScrollingMoreClickTarget;

  private View rlLaunchChatClickTarget;

  private View rlLaunchChatSmallClickTarget;

  private View tvJoinAddressBookClickTarget;

  /**
   * Looks views up from the window's decor view, so the activity's content must already be set;
   * otherwise a required lookup finds nothing and fails.
   */
  @UiThread
  public TeamSpaceActivity_ViewBinding(TeamSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSpaceActivity_ViewBinding(final TeamSpaceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw found view while it is cast, stored on the
    // target, remembered for unbind and given a listener.
    View view;
    target.mImgOrgLogoBg = Utils.findRequiredViewAsType(source, R.id.img_org_logo_bg, "field 'mImgOrgLogoBg'", ImageView.class);
    // The description names both the field and the click method, so a missing id produces an error
    // that points at both.
    view = Utils.findRequiredView(source, R.id.img_transparent_head, "field 'mImgTransparentHead' and method 'onViewClicked'");
    target.mImgTransparentHead = Utils.castView(view, R.id.img_transparent_head, "field 'mImgTransparentHead'", ImageView.class);
    imgTransparentHeadClickTarget = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the first, and it passes the clicked view on, so the one target method receives clicks from
    // all ten views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgOrgLogoSmall = Utils.findRequiredViewAsType(source, R.id.img_org_logo_small, "field 'mImgOrgLogoSmall'", ImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvVisitOrgHomePage = Utils.findRequiredViewAsType(source, R.id.tv_visit_org_home_page, "field 'mTvVisitOrgHomePage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_org_detail, "field 'mClOrgDetail' and method 'onViewClicked'");
    target.mClOrgDetail = Utils.castView(view, R.id.cl_org_detail, "field 'mClOrgDetail'", ConstraintLayout.class);
    clOrgDetailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
    target.mImgTeamNameArrow = Utils.findRequiredViewAsType(source, R.id.img_team_name_arrow, "field 'mImgTeamNameArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_team_name, "field 'mRlTeamName' and method 'onViewClicked'");
    target.mRlTeamName = Utils.castView(view, R.id.rl_team_name, "field 'mRlTeamName'", RelativeLayout.class);
    rlTeamNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTeamIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_team_introduce, "field 'mTvTeamIntroduce'", TextView.class);
    // Takes the member grid type from the NIM UIKit library instead of a plain Android widget, so
    // the layout must declare that same class for this id.
    target.mTeamMemberGridView = Utils.findRequiredViewAsType(source, R.id.team_member_grid_view, "field 'mTeamMemberGridView'", TeamInfoGridView.class);
    target.llMyInTeamInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_in_team_info, "field 'llMyInTeamInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_normal_back, "field 'mImgNormalBack' and method 'onViewClicked'");
    target.mImgNormalBack = Utils.castView(view, R.id.img_normal_back, "field 'mImgNormalBack'", ImageView.class);
    imgNormalBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_normal_more, "field 'mImgNormalMore' and method 'onViewClicked'");
    target.mImgNormalMore = Utils.castView(view, R.id.img_normal_more, "field 'mImgNormalMore'", ImageView.class);
    imgNormalMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClNormalTopBar = Utils.findRequiredViewAsType(source, R.id.cl_normal_top_bar, "field 'mClNormalTopBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_after_scrolling_back, "field 'mImgAfterScrollingBack' and method 'onViewClicked'");
    target.mImgAfterScrollingBack = Utils.castView(view, R.id.img_after_scrolling_back, "field 'mImgAfterScrollingBack'", ImageView.class);
    imgAfterScrollingBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_after_scrolling_more, "field 'mImgAfterScrollingMore' and method 'onViewClicked'");
    target.mImgAfterScrollingMore = Utils.castView(view, R.id.img_after_scrolling_more, "field 'mImgAfterScrollingMore'", ImageView.class);
    imgAfterScrollingMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mClScrollingAfterTopBar = Utils.findRequiredViewAsType(source, R.id.cl_scrolling_after_top_bar, "field 'mClScrollingAfterTopBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_launch_chat, "field 'mRlLaunchChat' and method 'onViewClicked'");
    target.mRlLaunchChat = Utils.castView(view, R.id.rl_launch_chat, "field 'mRlLaunchChat'", RelativeLayout.class);
    rlLaunchChatClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_launch_chat_small, "field 'rlLaunchChatSmall' and method 'onViewClicked'");
    target.rlLaunchChatSmall = Utils.castView(view, R.id.rl_launch_chat_small, "field 'rlLaunchChatSmall'", RelativeLayout.class);
    rlLaunchChatSmallClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLaunchChat = Utils.findRequiredViewAsType(source, R.id.tv_launch_chat, "field 'mTvLaunchChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_address_book, "field 'mTvJoinAddressBook' and method 'onViewClicked'");
    target.mTvJoinAddressBook = Utils.castView(view, R.id.tv_join_address_book, "field 'mTvJoinAddressBook'", TextView.class);
    tvJoinAddressBookClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClDeleteAndJoinAddressBook = Utils.findRequiredViewAsType(source, R.id.cl_delete_and_join_address_book, "field 'mClDeleteAndJoinAddressBook'", ConstraintLayout.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    // Lookups run in source order, so a missing id throws here and leaves any later fields unbound
    // on the activity.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released.
    TeamSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other step makes unbind fail fast on a second call instead of
    // touching views that were already released.
    this.target = null;

    target.mImgOrgLogoBg = null;
    target.mImgTransparentHead = null;
    target.mImgOrgLogoSmall = null;
    target.mTvOrgName = null;
    target.mTvOrgAddress = null;
    target.mTvVisitOrgHomePage = null;
    target.mClOrgDetail = null;
    target.mTvTeamName = null;
    target.mImgTeamNameArrow = null;
    target.mRlTeamName = null;
    target.mTvTeamIntroduce = null;
    target.mTeamMemberGridView = null;
    target.llMyInTeamInfo = null;
    target.mImgNormalBack = null;
    target.mImgNormalMore = null;
    target.mClNormalTopBar = null;
    target.mImgAfterScrollingBack = null;
    target.mImgAfterScrollingMore = null;
    target.mTvTitleName = null;
    target.mClScrollingAfterTopBar = null;
    target.mRlLaunchChat = null;
    target.rlLaunchChatSmall = null;
    target.mTvLaunchChat = null;
    target.mTvJoinAddressBook = null;
    target.mClDeleteAndJoinAddressBook = null;
    target.mRlRefresh = null;
    target.mScrollview = null;

    // Detaching each listener stops the anonymous listener, which holds the activity, from keeping
    // it alive through a view that outlives it, and also stops further clicks from reaching a
    // torn-down activity.
    imgTransparentHeadClickTarget.setOnClickListener(null);
    imgTransparentHeadClickTarget = null;
    clOrgDetailClickTarget.setOnClickListener(null);
    clOrgDetailClickTarget = null;
    rlTeamNameClickTarget.setOnClickListener(null);
    rlTeamNameClickTarget = null;
    imgNormalBackClickTarget.setOnClickListener(null);
    imgNormalBackClickTarget = null;
    imgNormalMoreClickTarget.setOnClickListener(null);
    imgNormalMoreClickTarget = null;
    imgAfterScrollingBackClickTarget.setOnClickListener(null);
    imgAfterScrollingBackClickTarget = null;
    imgAfterScrollingMoreClickTarget.setOnClickListener(null);
    imgAfterScrollingMoreClickTarget = null;
    rlLaunchChatClickTarget.setOnClickListener(null);
    rlLaunchChatClickTarget = null;
    rlLaunchChatSmallClickTarget.setOnClickListener(null);
    rlLaunchChatSmallClickTarget = null;
    tvJoinAddressBookClickTarget.setOnClickListener(null);
    tvJoinAddressBookClickTarget = null;
  }
}
