/*
 * Binds the views of RecommendReleaseDynamicActivity's layout into the activity's fields and wires
 * four clickable containers to the activity's single onViewClicked handler. Every lookup is
 * required, so the constructor only succeeds once the layout is in place. unbind reverses the
 * binding by nulling every field and detaching the four listeners, and it may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendReleaseDynamicActivity_ViewBinding implements Unbinder {
  private RecommendReleaseDynamicActivity target;

  /**
   * Each of these four fields keeps a view that was given a click listener, so that unbind can
   * detach it. The other bound views need no such reference.
   */
  private View view2131297433;

  private View view2131297431;

  private View view2131298162;

  private View view2131298229;

  @UiThread
  public RecommendReleaseDynamicActivity_ViewBinding(
      RecommendReleaseDynamicActivity target) {
    // With no root given, the lookups search the activity's window decor view, which holds the
    // content view the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for every lookup. An id missing under it makes this constructor throw
   * partway through, leaving the earlier fields already set.
   */
  @UiThread
  public RecommendReleaseDynamicActivity_ViewBinding(
      final RecommendReleaseDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent, naming the field
    // from the quoted text, and casts the view to the field's type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_image_video, "field 'recyclerView'", RecyclerView.class);
    // For clickable views the lookup and the cast are split, so the found view can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_choice_org, "field 'llChoiceOrg' and method 'onViewClicked'");
    target.llChoiceOrg = Utils.castView(view, R.id.ll_choice_org, "field 'llChoiceOrg'", LinearLayout.class);
    view2131297433 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking,
    // so a quick double tap calls onViewClicked only once. The handler must tell the views apart
    // by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCheckOrgRelease = Utils.findRequiredViewAsType(source, R.id.img_check_org_release, "field 'imgCheckOrgRelease'", ImageView.class);
    target.tvCheckOrgRelease = Utils.findRequiredViewAsType(source, R.id.tv_check_org_release, "field 'tvCheckOrgRelease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_org_release, "field 'llCheckOrgRelease' and method 'onViewClicked'");
    target.llCheckOrgRelease = Utils.castView(view, R.id.ll_check_org_release, "field 'llCheckOrgRelease'", LinearLayout.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This container and rlIdentityCheck below follow the same pattern, and all four clickable
    // views call the same handler.
    view = Utils.findRequiredView(source, R.id.rl_checked_release_choice_org, "field 'rlCheckedReleaseChoiceOrg' and method 'onViewClicked'");
    target.rlCheckedReleaseChoiceOrg = Utils.castView(view, R.id.rl_checked_release_choice_org, "field 'rlCheckedReleaseChoiceOrg'", RelativeLayout.class);
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.tvChoiceOrgName = Utils.findRequiredViewAsType(source, R.id.tv_choice_org_name, "field 'tvChoiceOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.imgGoChoice = Utils.findRequiredViewAsType(source, R.id.img_go_choice, "field 'imgGoChoice'", ImageView.class);
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_identity_check, "field 'rlIdentityCheck' and method 'onViewClicked'");
    target.rlIdentityCheck = Utils.castView(view, R.id.rl_identity_check, "field 'rlIdentityCheck'", RelativeLayout.class);
    view2131298229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These plain fields are bound without listeners, so unbind only needs to null them.
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    target.tvAtOrgTips = Utils.findRequiredViewAsType(source, R.id.tv_at_org_tips, "field 'tvAtOrgTips'", TextView.class);
    target.rlSelfOrg = Utils.findRequiredViewAsType(source, R.id.rl_self_org, "field 'rlSelfOrg'", RelativeLayout.class);
    // The field name and the id differ here; only the id decides which view is bound.
    target.imgSelfOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgSelfOrgLogo'", ImageView.class);
    target.tvSelfOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvSelfOrgName'", TextView.class);
    target.tvSelfOrgDesc = Utils.findRequiredViewAsType(source, R.id.tv_org_desc, "field 'tvSelfOrgDesc'", TextView.class);
    target.imgSelfGo = Utils.findRequiredViewAsType(source, R.id.img_self_go, "field 'imgSelfGo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendReleaseDynamicActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any later call.
    this.target = null;

    // Nulling the fields releases the views held by the activity; any use of them after unbind
    // will hit null.
    target.recyclerView = null;
    target.llChoiceOrg = null;
    target.imgCheckOrgRelease = null;
    target.tvCheckOrgRelease = null;
    target.llCheckOrgRelease = null;
    target.rlCheckedReleaseChoiceOrg = null;
    target.topBar = null;
    target.etContent = null;
    target.tvChoiceOrgName = null;
    target.tvOrgAddress = null;
    target.tvOrg = null;
    target.imgGoChoice = null;
    target.imgUserLogo = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.imgRenzheng = null;
    target.rlIdentityCheck = null;
    target.imgVip = null;
    target.imgGo = null;
    target.tvAtOrgTips = null;
    target.rlSelfOrg = null;
    target.imgSelfOrgLogo = null;
    target.tvSelfOrgName = null;
    target.tvSelfOrgDesc = null;
    target.imgSelfGo = null;

    // Removing the listeners breaks the link from each view back to the activity through its
    // anonymous listener, which captured target.
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131298229.setOnClickListener(null);
    view2131298229 = null;
  }
}
