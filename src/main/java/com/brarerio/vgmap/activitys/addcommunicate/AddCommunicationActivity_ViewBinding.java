/*
 * Binds the views of AddCommunicationActivity's layout to the activity's fields and routes clicks
 * on eight views to its onViewClicked, then undoes all of it in unbind. Each lookup goes through
 * ButterKnife's Utils, which throws IllegalStateException naming the field when an id is missing
 * from the root or the view has the wrong type, so the whole layout must be present before
 * binding. The clickable views are also kept in this object's own fields, because unbind needs
 * them to detach the listeners after the activity's fields are cleared. unbind may run only once
 * per binding.
 */
package com.brarerio.vgmap.activitys.addcommunicate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.TopBar;

public class AddCommunicationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind sets it back to null, and that null
   * is how a second unbind call is detected.
   */
  private AddCommunicationActivity target;

  /**
   * The eight view fields below keep the clickable views for unbind; rl_position and rl_post are
   * stored only here, since the activity has no field for them.
   */
  private View viewRlPosition;

  private View viewRlPost;

  private View viewImgVido;

  private View viewImgLocation;

  private View viewRlFollow;

  private View viewRlCommit;

  private View viewTvPhoneMailTheOp;

  private View viewTvLocation;

  @UiThread
  public AddCommunicationActivity_ViewBinding(AddCommunicationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommunicationActivity_ViewBinding(final AddCommunicationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts it; the quoted description
    // appears in the exception message if the view is absent or of another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbRemote = Utils.findRequiredViewAsType(source, R.id.rb_remote, "field 'rbRemote'", RadioButton.class);
    target.rgButton = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rgButton'", RadioGroup.class);
    // These three are bound as plain View, so no type check is made and any view type in the
    // layout is accepted.
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.viewHome = Utils.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    target.viewRemote = Utils.findRequiredView(source, R.id.view_remote, "field 'viewRemote'");
    target.etTheOpPhone = Utils.findRequiredViewAsType(source, R.id.et_the_op_phone, "field 'etTheOpPhone'", EditText.class);
    // The description names both the field and the click method, so a missing tv_phone_mail_the_op
    // view reports both uses in one error.
    view = Utils.findRequiredView(source, R.id.tv_phone_mail_the_op, "field 'tvPhoneMailTheOp' and method 'onViewClicked'");
    // The lookup and the cast are split because the same raw view is needed below for the listener
    // and for unbind.
    target.tvPhoneMailTheOp = Utils.castView(view, R.id.tv_phone_mail_the_op, "field 'tvPhoneMailTheOp'", TextView.class);
    viewTvPhoneMailTheOp = view;
    // All eight click listeners forward to the same target.onViewClicked, so that method has to
    // tell the views apart itself, for example by v.getId(); the debouncing listener drops repeat
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rlDismiss = Utils.findRequiredViewAsType(source, R.id.rl_dismiss, "field 'rlDismiss'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.img_vido, "field 'imgVido' and method 'onViewClicked'");
    target.imgVido = Utils.castView(view, R.id.img_vido, "field 'imgVido'", ImageView.class);
    viewImgVido = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    viewImgLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    viewRlCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.etMore = Utils.findRequiredViewAsType(source, R.id.et_more, "field 'etMore'", EditText.class);
    target.tvMoreCount = Utils.findRequiredViewAsType(source, R.id.tv_more_count, "field 'tvMoreCount'", TextView.class);
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'customGridView'", CustomGridView.class);
    target.llWayTop = Utils.findRequiredViewAsType(source, R.id.ll_way_top, "field 'llWayTop'", LinearLayout.class);
    target.llWayRemote = Utils.findRequiredViewAsType(source, R.id.ll_way_remote, "field 'llWayRemote'", LinearLayout.class);
    target.llWayHome = Utils.findRequiredViewAsType(source, R.id.ll_way_home, "field 'llWayHome'", LinearLayout.class);
    target.etWechatNum = Utils.findRequiredViewAsType(source, R.id.et_wechat_num, "field 'etWechatNum'", EditText.class);
    target.tvPostWay = Utils.findRequiredViewAsType(source, R.id.tv_post_way, "field 'tvPostWay'", TextView.class);
    target.tvFollowWay = Utils.findRequiredViewAsType(source, R.id.tv_follow_way, "field 'tvFollowWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'onViewClicked'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    viewRlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPostContent = Utils.findRequiredViewAsType(source, R.id.et_post_content, "field 'etPostContent'", TextInputEditText.class);
    target.postGridView = Utils.findRequiredViewAsType(source, R.id.cgv_post, "field 'postGridView'", CustomGridView.class);
    // rl_position is looked up only to attach a click listener; a missing id still throws, with a
    // message naming just the method.
    view = Utils.findRequiredView(source, R.id.rl_position, "method 'onViewClicked'");
    viewRlPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_post, "method 'onViewClicked'");
    viewRlPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; it clears the activity's view fields and detaches every click
   * listener set by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddCommunicationActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a call that fails partway leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so code that uses them
    // after unbind gets a NullPointerException.
    target.topBar = null;
    target.tvTime = null;
    target.rbPhone = null;
    target.rbHome = null;
    target.rbRemote = null;
    target.rgButton = null;
    target.viewPhone = null;
    target.viewHome = null;
    target.viewRemote = null;
    target.etTheOpPhone = null;
    target.tvPhoneMailTheOp = null;
    target.tv4 = null;
    target.tvPosition = null;
    target.rlDismiss = null;
    target.tvLocation = null;
    target.rlPhoto = null;
    target.tvWay = null;
    target.tv1 = null;
    target.etName = null;
    target.v1 = null;
    target.imgVido = null;
    target.imgLocation = null;
    target.rlImg = null;
    target.tvPass = null;
    target.rlCommit = null;
    target.tv3 = null;
    target.tvType = null;
    target.tvNeed = null;
    target.etContent = null;
    target.tvContentCount = null;
    target.etMore = null;
    target.tvMoreCount = null;
    target.customGridView = null;
    target.llWayTop = null;
    target.llWayRemote = null;
    target.llWayHome = null;
    target.etWechatNum = null;
    target.tvPostWay = null;
    target.tvFollowWay = null;
    target.rlFollow = null;
    target.etPostContent = null;
    target.postGridView = null;

    // Each anonymous listener captures the final target, so removing the listeners stops the views
    // from keeping the activity reachable.
    viewTvPhoneMailTheOp.setOnClickListener(null);
    viewTvPhoneMailTheOp = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewImgVido.setOnClickListener(null);
    viewImgVido = null;
    viewImgLocation.setOnClickListener(null);
    viewImgLocation = null;
    viewRlCommit.setOnClickListener(null);
    viewRlCommit = null;
    viewRlFollow.setOnClickListener(null);
    viewRlFollow = null;
    viewRlPosition.setOnClickListener(null);
    viewRlPosition = null;
    viewRlPost.setOnClickListener(null);
    viewRlPost = null;
  }
}
