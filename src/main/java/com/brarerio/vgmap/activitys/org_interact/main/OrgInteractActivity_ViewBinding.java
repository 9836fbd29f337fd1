/*
 * Binds views from the interaction activity's layout into the target's fields, wires its clickable
 * views, and later releases them. The one-argument constructor passes the window's decor view, so
 * lookups search the whole activity layout. Each clickable view is found, cast, kept in a private
 * field, and given a debouncing listener that forwards to target.onViewClicked, so one handler
 * serves all seven. Two colors are resolved once at bind time. unbind must run at most once: it
 * nulls the target's fields, detaches every listener, and throws on a second call.
 */
package com.brarerio.vgmap.activitys.org_interact.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgInteractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrgInteractActivity target;

  /**
   * These seven references are kept apart from the target's fields so unbind can still reach the
   * views to remove their listeners after it has nulled those fields.
   */
  private View rlHubaoView;
  private View rlNearbyView;
  private View rlCityView;
  private View rlProvinceView;
  private View rlCountryView;
  private View imgPublishView;
  private View rlNewMessageView;

  @UiThread
  public OrgInteractActivity_ViewBinding(OrgInteractActivity target) {
    // The decor view is the window root, so the layout must already be set on the activity or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgInteractActivity_ViewBinding(final OrgInteractActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the raw View can be handed both to castView and to
    // setOnClickListener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type; so every id here must exist in the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvHubao = Utils.findRequiredViewAsType(source, R.id.tv_hubao, "field 'tvHubao'", TextView.class);
    target.tvHubaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hubao_num, "field 'tvHubaoNum'", TextView.class);
    target.lineHubao = Utils.findRequiredView(source, R.id.line_hubao, "field 'lineHubao'");
    // Clickable views use find then castView instead of findRequiredViewAsType, because the uncast
    // View is also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_hubao, "field 'rlHubao' and method 'onViewClicked'");
    target.rlHubao = Utils.castView(view, R.id.rl_hubao, "field 'rlHubao'", RelativeLayout.class);
    rlHubaoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the clicked view is passed on so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    target.tvNearbyNum = Utils.findRequiredViewAsType(source, R.id.tv_nearby_num, "field 'tvNearbyNum'", TextView.class);
    target.lineNearby = Utils.findRequiredView(source, R.id.line_nearby, "field 'lineNearby'");
    view = Utils.findRequiredView(source, R.id.rl_nearby, "field 'rlNearby' and method 'onViewClicked'");
    target.rlNearby = Utils.castView(view, R.id.rl_nearby, "field 'rlNearby'", RelativeLayout.class);
    rlNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCityNum = Utils.findRequiredViewAsType(source, R.id.tv_city_num, "field 'tvCityNum'", TextView.class);
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvProvinceNum = Utils.findRequiredViewAsType(source, R.id.tv_province_num, "field 'tvProvinceNum'", TextView.class);
    target.lineProvince = Utils.findRequiredView(source, R.id.line_province, "field 'lineProvince'");
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onViewClicked'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    rlProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvCountryNum = Utils.findRequiredViewAsType(source, R.id.tv_country_num, "field 'tvCountryNum'", TextView.class);
    target.lineCountry = Utils.findRequiredView(source, R.id.line_country, "field 'lineCountry'");
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onViewClicked'");
    target.rlCountry = Utils.castView(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    rlCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The publish image follows the same pattern as the five tab rows, only cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img_publish, "field 'imgPublish' and method 'onViewClicked'");
    target.imgPublish = Utils.castView(view, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    imgPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rlNewMessageParent = Utils.findRequiredViewAsType(source, R.id.rl_new_message_parent, "field 'rlNewMessageParent'", RelativeLayout.class);
    // The new-message row is clickable while its parent above is only stored, with no listener.
    view = Utils.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onViewClicked'");
    target.rlNewMessage = Utils.castView(view, R.id.rl_new_message, "field 'rlNewMessage'", RelativeLayout.class);
    rlNewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgHead'", CircleImageView.class);
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    target.viewLineHint = Utils.findRequiredView(source, R.id.view_line_hint, "field 'viewLineHint'");
    target.tvMyNearbyHint = Utils.findRequiredViewAsType(source, R.id.tv_my_nearby_hint, "field 'tvMyNearbyHint'", TextView.class);

    // Colors are read through ContextCompat from the source view's context, so they follow that
    // context's resources.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.textColor = ContextCompat.getColor(context, R.color.color_100);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgInteractActivity target = this.target;
    // Reading target into a local and clearing the field first means a repeated call fails here
    // rather than touching already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the target's view references keeps the activity from holding the views after
    // unbind.
    target.viewPager = null;
    target.tvHubao = null;
    target.tvHubaoNum = null;
    target.lineHubao = null;
    target.rlHubao = null;
    target.tvNearby = null;
    target.tvNearbyNum = null;
    target.lineNearby = null;
    target.rlNearby = null;
    target.tvCity = null;
    target.tvCityNum = null;
    target.lineCity = null;
    target.rlCity = null;
    target.tvProvince = null;
    target.tvProvinceNum = null;
    target.lineProvince = null;
    target.rlProvince = null;
    target.tvCountry = null;
    target.tvCountryNum = null;
    target.lineCountry = null;
    target.rlCountry = null;
    target.imgPublish = null;
    target.topBar = null;
    target.rlNewMessageParent = null;
    target.rlNewMessage = null;
    target.imgHead = null;
    target.tvNewMessage = null;
    target.viewLineHint = null;
    target.tvMyNearbyHint = null;

    // Each anonymous listener captures target, so removing listeners breaks the link from the
    // views back to the activity.
    rlHubaoView.setOnClickListener(null);
    rlHubaoView = null;
    rlNearbyView.setOnClickListener(null);
    rlNearbyView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    rlCountryView.setOnClickListener(null);
    rlCountryView = null;
    imgPublishView.setOnClickListener(null);
    imgPublishView = null;
    rlNewMessageView.setOnClickListener(null);
    rlNewMessageView = null;
  }
}
