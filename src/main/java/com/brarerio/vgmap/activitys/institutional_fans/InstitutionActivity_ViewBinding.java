/*
 * Connects InstitutionActivity's annotated fields to views found by ID under a root view, and
 * undoes that in unbind. The constructor fills each single-view field and wires the back button,
 * title bar and three tab headers to the activity's onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeated clicks. It then builds the four tab arrays
 * from the same IDs and resolves two colors from the root's context. Each click-wired view is also
 * kept in its own field, so unbind can detach its listener after clearing the activity's fields.
 */
package com.brarerio.vgmap.activitys.institutional_fans;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InstitutionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private InstitutionActivity target;

  /**
   * These five fields hold the click-wired views in order: back button, title bar, then the all,
   * ad and hubao tab headers. unbind uses them to remove each listener.
   */
  private View view2131296855;

  private View view2131298080;

  private View view2131297958;

  private View view2131297955;

  private View view2131298008;

  @UiThread
  public InstitutionActivity_ViewBinding(InstitutionActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstitutionActivity_ViewBinding(final InstitutionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view has another type; the
    // description string names the field in that error.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    // findRequiredView followed by castView lets a single lookup serve both the field and the
    // click listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296855 = view;
    // Forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgShaixuan = Utils.findRequiredViewAsType(source, R.id.img_shaixuan, "field 'imgShaixuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_title, "field 'relTitle' and method 'onViewClicked'");
    target.relTitle = Utils.castView(view, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    view2131298080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFansOunt = Utils.findRequiredViewAsType(source, R.id.tv_fansOunt, "field 'tvFansOunt'", TextView.class);
    target.relHeader = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
    target.tvAllFans = Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'tvAllFans'", TextView.class);
    target.tvAllfansCount = Utils.findRequiredViewAsType(source, R.id.tv_allfans_count, "field 'tvAllfansCount'", TextView.class);
    target.tvAllPoint = Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'tvAllPoint'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.rel_all_fans, "field 'relAllFans' and method 'onViewClicked'");
    target.relAllFans = Utils.castView(view, R.id.rel_all_fans, "field 'relAllFans'", RelativeLayout.class);
    view2131297958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdfans = Utils.findRequiredViewAsType(source, R.id.tv_adfans, "field 'tvAdfans'", TextView.class);
    target.tvAdFansCount = Utils.findRequiredViewAsType(source, R.id.tv_ad_fans_count, "field 'tvAdFansCount'", TextView.class);
    target.tvAdfansPoint = Utils.findRequiredViewAsType(source, R.id.tv_adfans_point, "field 'tvAdfansPoint'", TextView.class);
    target.viewAd = Utils.findRequiredView(source, R.id.view_ad, "field 'viewAd'");
    view = Utils.findRequiredView(source, R.id.rel_adfans, "field 'relAdfans' and method 'onViewClicked'");
    target.relAdfans = Utils.castView(view, R.id.rel_adfans, "field 'relAdfans'", RelativeLayout.class);
    view2131297955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHubaoFans = Utils.findRequiredViewAsType(source, R.id.tv_hubao_fans, "field 'tvHubaoFans'", TextView.class);
    target.tvHubaofansCount = Utils.findRequiredViewAsType(source, R.id.tv_hubaofans_count, "field 'tvHubaofansCount'", TextView.class);
    target.tvHubaoPoint = Utils.findRequiredViewAsType(source, R.id.tv_hubao_point, "field 'tvHubaoPoint'", TextView.class);
    target.viewHubao = Utils.findRequiredView(source, R.id.view_hubao, "field 'viewHubao'");
    view = Utils.findRequiredView(source, R.id.rel_hubao_fans, "field 'relHubaoFans' and method 'onViewClicked'");
    target.relHubaoFans = Utils.castView(view, R.id.rel_hubao_fans, "field 'relHubaoFans'", RelativeLayout.class);
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFansType = Utils.findRequiredViewAsType(source, R.id.ll_fans_type, "field 'llFansType'", LinearLayout.class);
    target.fansViewPager = Utils.findRequiredViewAsType(source, R.id.fans_viewPager, "field 'fansViewPager'", ViewPager.class);
    // These arrays reuse the IDs looked up above, so fansTitle[0] is the same view as tvAllFans.
    // The element order here fixes the tab index the activity uses.
    target.fansTitle = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'fansTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_adfans, "field 'fansTitle'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_hubao_fans, "field 'fansTitle'", TextView.class));
    target.line = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view_all, "field 'line'"), 
        Utils.findRequiredView(source, R.id.view_ad, "field 'line'"), 
        Utils.findRequiredView(source, R.id.view_hubao, "field 'line'"));
    target.redPoint = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'redPoint'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_adfans_point, "field 'redPoint'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_hubao_point, "field 'redPoint'", TextView.class));
    target.countViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_allfans_count, "field 'countViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ad_fans_count, "field 'countViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_hubaofans_count, "field 'countViews'", TextView.class));
    // Both colors are resolved once from the root view's context and stored as ints.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.blackColoe = ContextCompat.getColor(context, R.color.weilai_color_005);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.pb = null;
    target.rlRefresh = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgShaixuan = null;
    target.relTitle = null;
    target.tvFansOunt = null;
    target.relHeader = null;
    target.tvAllFans = null;
    target.tvAllfansCount = null;
    target.tvAllPoint = null;
    target.viewAll = null;
    target.relAllFans = null;
    target.tvAdfans = null;
    target.tvAdFansCount = null;
    target.tvAdfansPoint = null;
    target.viewAd = null;
    target.relAdfans = null;
    target.tvHubaoFans = null;
    target.tvHubaofansCount = null;
    target.tvHubaoPoint = null;
    target.viewHubao = null;
    target.relHubaoFans = null;
    target.llFansType = null;
    target.fansViewPager = null;
    target.fansTitle = null;
    target.line = null;
    target.redPoint = null;
    target.countViews = null;

    // Each listener captures target, so it is removed before the stored view reference is dropped.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131297958.setOnClickListener(null);
    view2131297958 = null;
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
  }
}
