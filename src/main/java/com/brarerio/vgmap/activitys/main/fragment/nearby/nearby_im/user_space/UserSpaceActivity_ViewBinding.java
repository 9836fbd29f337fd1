/*
 * Looks up the user space screen's views under a root view and stores them in the activity's
 * fields. It also sends clicks on ten of those views to the activity's single onViewClicked(View),
 * which must tell them apart by the view it receives. The constructor does every lookup and
 * listener hookup at once. unbind() later clears the activity fields first, then removes the
 * listeners through the private View fields, which exist only so those views stay reachable after
 * the activity's fields are nulled. A binding can be unbound once; a second unbind() throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ObservableScrollView;

public class UserSpaceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets this to null, and that null is what marks
   * the binding as already cleared.
   */
  private UserSpaceActivity target;

  /**
   * Holds the same view as target.imgNormalBack so unbind() can still remove its click listener
   * after the activity field is nulled; the nine View fields below do the same for the other
   * clickable views.
   */
  private View imgNormalBackView;

  private View imgNormalMoreView;

  private View imgAfterScrollingBackView;

  private View imgAfterScrollingMoreView;

  private View clOrgDetailView;

  private View tvEditPersonalInfoView;

  private View tvAttentionOrgAllView;

  private View tvJoinGroupChatAllView;

  private View tvJoinAddressBookView;

  private View rlLaunchCharSmallView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window; they
   * only succeed once the activity's layout has been set into that window.
   */
  @UiThread
  public UserSpaceActivity_ViewBinding(UserSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class fails at once with an
   * exception whose message includes the quoted field description, so a layout change that drops
   * or retypes one of these ids breaks the screen on open.
   */
  @UiThread
  public UserSpaceActivity_ViewBinding(final UserSpaceActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, because the view is needed both for the typed
    // cast into the activity field and for attaching the listener.
    View view;
    target.imgUserBg = Utils.findRequiredViewAsType(source, R.id.img_user_bg, "field 'imgUserBg'", ImageView.class);
    // Clickable views are found as plain View first and then cast, so the error text for a missing
    // id names both the field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.img_normal_back, "field 'imgNormalBack' and method 'onViewClicked'");
    target.imgNormalBack = Utils.castView(view, R.id.img_normal_back, "field 'imgNormalBack'", ImageView.class);
    imgNormalBackView = view;
    // Butterknife's debouncing listener ignores a click while an earlier accepted click's reset is
    // still pending on the main thread, and this applies across all such listeners, so a quick
    // double tap on two buttons fires onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call this same method with the clicked view, so the activity has to
        // branch on the view's id to decide what to do.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_normal_more, "field 'imgNormalMore' and method 'onViewClicked'");
    target.imgNormalMore = Utils.castView(view, R.id.img_normal_more, "field 'imgNormalMore'", ImageView.class);
    imgNormalMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two top bars are bound, each with its own back and more buttons; both pairs feed the same
    // onViewClicked, so the ids of both pairs must be handled there.
    target.clNormalTopBar = Utils.findRequiredViewAsType(source, R.id.cl_normal_top_bar, "field 'clNormalTopBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_after_scrolling_back, "field 'imgAfterScrollingBack' and method 'onViewClicked'");
    target.imgAfterScrollingBack = Utils.castView(view, R.id.img_after_scrolling_back, "field 'imgAfterScrollingBack'", ImageView.class);
    imgAfterScrollingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_after_scrolling_more, "field 'imgAfterScrollingMore' and method 'onViewClicked'");
    target.imgAfterScrollingMore = Utils.castView(view, R.id.img_after_scrolling_more, "field 'imgAfterScrollingMore'", ImageView.class);
    imgAfterScrollingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clScrollingAfterTopBar = Utils.findRequiredViewAsType(source, R.id.cl_scrolling_after_top_bar, "field 'clScrollingAfterTopBar'", ConstraintLayout.class);
    target.imgTransparentHead = Utils.findRequiredViewAsType(source, R.id.img_transparent_head, "field 'imgTransparentHead'", ImageView.class);
    target.mImgOrgLogoSmall = Utils.findRequiredViewAsType(source, R.id.img_org_logo_small, "field 'mImgOrgLogoSmall'", ImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvVisitOrgHomePage = Utils.findRequiredViewAsType(source, R.id.tv_visit_org_home_page, "field 'mTvVisitOrgHomePage'", TextView.class);
    // The whole org detail block is clickable as one ConstraintLayout, not just its text or logo
    // children.
    view = Utils.findRequiredView(source, R.id.cl_org_detail, "field 'mClOrgDetail' and method 'onViewClicked'");
    target.mClOrgDetail = Utils.castView(view, R.id.cl_org_detail, "field 'mClOrgDetail'", ConstraintLayout.class);
    clOrgDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_personal_info, "field 'tvEditPersonalInfo' and method 'onViewClicked'");
    target.tvEditPersonalInfo = Utils.castView(view, R.id.tv_edit_personal_info, "field 'tvEditPersonalInfo'", TextView.class);
    tvEditPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the app's ObservableScrollView, so the layout element with this id must be that
    // class or a subclass, not a plain ScrollView.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.rvInterest = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'rvInterest'", RecyclerView.class);
    target.tvNoDataInterest = Utils.findRequiredViewAsType(source, R.id.tv_no_data_interest, "field 'tvNoDataInterest'", TextView.class);
    target.tvAttentionOrg = Utils.findRequiredViewAsType(source, R.id.tv_attention_org, "field 'tvAttentionOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention_org_all, "field 'tvAttentionOrgAll' and method 'onViewClicked'");
    target.tvAttentionOrgAll = Utils.castView(view, R.id.tv_attention_org_all, "field 'tvAttentionOrgAll'", TextView.class);
    tvAttentionOrgAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAttentionOrg = Utils.findRequiredViewAsType(source, R.id.rl_attention_org, "field 'rlAttentionOrg'", RelativeLayout.class);
    target.rvAttentionOrg = Utils.findRequiredViewAsType(source, R.id.rv_attention_org, "field 'rvAttentionOrg'", RecyclerView.class);
    target.tvNoDataAttentionOrg = Utils.findRequiredViewAsType(source, R.id.tv_no_data_attention_org, "field 'tvNoDataAttentionOrg'", TextView.class);
    target.tvJoinGroupChat = Utils.findRequiredViewAsType(source, R.id.tv_join_group_chat, "field 'tvJoinGroupChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_group_chat_all, "field 'tvJoinGroupChatAll' and method 'onViewClicked'");
    target.tvJoinGroupChatAll = Utils.castView(view, R.id.tv_join_group_chat_all, "field 'tvJoinGroupChatAll'", TextView.class);
    tvJoinGroupChatAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlJoinGroupChat = Utils.findRequiredViewAsType(source, R.id.rl_join_group_chat, "field 'rlJoinGroupChat'", RelativeLayout.class);
    target.rvJoinGroupChat = Utils.findRequiredViewAsType(source, R.id.rv_join_group_chat, "field 'rvJoinGroupChat'", RecyclerView.class);
    target.tvNoDataJoinGroupChat = Utils.findRequiredViewAsType(source, R.id.tv_no_data_join_group_chat, "field 'tvNoDataJoinGroupChat'", TextView.class);
    // Only the container is bound here; its two clickable children are wired separately just
    // below.
    target.clJoinAddressBookAndLaunchChat = Utils.findRequiredViewAsType(source, R.id.cl_join_address_book_and_launch_chat, "field 'clJoinAddressBookAndLaunchChat'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join_address_book, "field 'tvJoinAddressBook' and method 'onViewClicked'");
    target.tvJoinAddressBook = Utils.castView(view, R.id.tv_join_address_book, "field 'tvJoinAddressBook'", TextView.class);
    tvJoinAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding goes by the id rl_launch_chat_small; the field name rlLaunchCharSmall appears only
    // in the error description strings.
    view = Utils.findRequiredView(source, R.id.rl_launch_chat_small, "field 'rlLaunchCharSmall' and method 'onViewClicked'");
    target.rlLaunchCharSmall = Utils.castView(view, R.id.rl_launch_chat_small, "field 'rlLaunchCharSmall'", RelativeLayout.class);
    rlLaunchCharSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up by R.id.rl_refresh and cast to LinearLayout, so the element with that id in the
    // layout must be a LinearLayout or a subclass of it.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so even if
    // clearing stops partway, a later call still hits the already-cleared check.
    UserSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds views after unbinding; code in
    // the activity that touches these fields afterwards gets null.
    target.imgUserBg = null;
    target.imgNormalBack = null;
    target.imgNormalMore = null;
    target.clNormalTopBar = null;
    target.imgAfterScrollingBack = null;
    target.tvTitleName = null;
    target.imgAfterScrollingMore = null;
    target.clScrollingAfterTopBar = null;
    target.imgTransparentHead = null;
    target.mImgOrgLogoSmall = null;
    target.mTvOrgName = null;
    target.mTvOrgAddress = null;
    target.mTvVisitOrgHomePage = null;
    target.mClOrgDetail = null;
    target.tvUserName = null;
    target.tvUserAge = null;
    target.tvSignature = null;
    target.tvEditPersonalInfo = null;
    target.scrollview = null;
    target.tvInterest = null;
    target.rvInterest = null;
    target.tvNoDataInterest = null;
    target.tvAttentionOrg = null;
    target.tvAttentionOrgAll = null;
    target.rlAttentionOrg = null;
    target.rvAttentionOrg = null;
    target.tvNoDataAttentionOrg = null;
    target.tvJoinGroupChat = null;
    target.tvJoinGroupChatAll = null;
    target.rlJoinGroupChat = null;
    target.rvJoinGroupChat = null;
    target.tvNoDataJoinGroupChat = null;
    target.clJoinAddressBookAndLaunchChat = null;
    target.tvJoinAddressBook = null;
    target.rlLaunchCharSmall = null;
    target.llRefresh = null;

    // Each listener captured target, so it is detached from its view before the stored reference
    // is dropped; otherwise a view that outlives the activity would keep the activity reachable
    // and still deliver clicks to it.
    imgNormalBackView.setOnClickListener(null);
    imgNormalBackView = null;
    imgNormalMoreView.setOnClickListener(null);
    imgNormalMoreView = null;
    imgAfterScrollingBackView.setOnClickListener(null);
    imgAfterScrollingBackView = null;
    imgAfterScrollingMoreView.setOnClickListener(null);
    imgAfterScrollingMoreView = null;
    clOrgDetailView.setOnClickListener(null);
    clOrgDetailView = null;
    tvEditPersonalInfoView.setOnClickListener(null);
    tvEditPersonalInfoView = null;
    tvAttentionOrgAllView.setOnClickListener(null);
    tvAttentionOrgAllView = null;
    tvJoinGroupChatAllView.setOnClickListener(null);
    tvJoinGroupChatAllView = null;
    tvJoinAddressBookView.setOnClickListener(null);
    tvJoinAddressBookView = null;
    rlLaunchCharSmallView.setOnClickListener(null);
    rlLaunchCharSmallView = null;
  }
}
