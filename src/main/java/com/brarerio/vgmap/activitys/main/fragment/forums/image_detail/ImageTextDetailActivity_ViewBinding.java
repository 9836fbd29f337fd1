/*
 * Connects ImageTextDetailActivity to its layout. The constructor looks up each view by id under a
 * root view, casts it and stores it in the activity's fields. It gives ten of these views a click
 * listener that forwards to target.onViewClicked, and it resolves one color into target.redColor.
 * unbind reverses the view work by nulling the activity's view fields and detaching the stored
 * listeners. It may run only once per binding, because a second call finds target cleared and
 * throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.weight.CheckHandsViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageTextDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
   */
  private ImageTextDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View relWriteCommentView;
  private View imgBackView;
  private View imgHeaderView;
  private View imgMoreView;
  private View relCommentView;
  private View relCollectView;
  private View relZanView;
  private View relShareView;
  private View imgGuanzhuButtonView;
  private View rlInfoView;

  @UiThread
  public ImageTextDetailActivity_ViewBinding(ImageTextDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole
    // hierarchy; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextDetailActivity_ViewBinding(final ImageTextDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message if the id is missing or the view has the
    // wrong class.
    view = Utils.findRequiredView(source, R.id.rel_write_comment, "field 'relWriteComment' and method 'onViewClicked'");
    // castView checks the class of the view found above and names the field in the error if it
    // does not match.
    target.relWriteComment = Utils.castView(view, R.id.rel_write_comment, "field 'relWriteComment'", RelativeLayout.class);
    relWriteCommentView = view;
    // DebouncingOnClickListener filters quick repeat taps, so one gesture does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked with the tapped view, so
        // that method has to tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not remembered in this
    // class.
    target.llBottomReply = Utils.findRequiredViewAsType(source, R.id.ll_bottom_reply, "field 'llBottomReply'", LinearLayout.class);
    target.relToComment = Utils.findRequiredViewAsType(source, R.id.rel_to_comment, "field 'relToComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    imgHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
    target.relUserlogo = Utils.findRequiredViewAsType(source, R.id.rel_userlogo, "field 'relUserlogo'", RelativeLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relUserinfo = Utils.findRequiredViewAsType(source, R.id.rel_userinfo, "field 'relUserinfo'", RelativeLayout.class);
    // The layout must declare this view as CheckHandsViewPager; a plain ViewPager fails the cast
    // check here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CheckHandsViewPager.class);
    target.tvImgsum = Utils.findRequiredViewAsType(source, R.id.tv_imgsum, "field 'tvImgsum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentsum = Utils.findRequiredViewAsType(source, R.id.tv_commentsum, "field 'tvCommentsum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_comment, "field 'relComment' and method 'onViewClicked'");
    target.relComment = Utils.castView(view, R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
    relCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_collect, "field 'relCollect' and method 'onViewClicked'");
    target.relCollect = Utils.castView(view, R.id.rel_collect, "field 'relCollect'", RelativeLayout.class);
    relCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZansum = Utils.findRequiredViewAsType(source, R.id.tv_zansum, "field 'tvZansum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_zan, "field 'relZan' and method 'onViewClicked'");
    target.relZan = Utils.castView(view, R.id.rel_zan, "field 'relZan'", RelativeLayout.class);
    relZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
    target.relShare = Utils.castView(view, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    relShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEthint = Utils.findRequiredViewAsType(source, R.id.tv_ethint, "field 'tvEthint'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton' and method 'onViewClicked'");
    target.imgGuanzhuButton = Utils.castView(view, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
    imgGuanzhuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);

    // The color is read through the root's context at bind time and copied into an int, so unbind
    // has nothing to clear for it.
    Context context = source.getContext();
    // ContextCompat.getColor resolves the resource in the same way on old and new API levels.
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextDetailActivity target = this.target;
    // A second unbind ends here with an exception instead of touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the field resets below.
    this.target = null;

    // Nulling every bound field, with or without a listener, drops the activity's hold on the
    // views; code that reads them after unbind sees null.
    target.relWriteComment = null;
    target.llBottomReply = null;
    target.relToComment = null;
    target.imgBack = null;
    target.imgHeader = null;
    target.imgLzV = null;
    target.relUserlogo = null;
    target.tvUsername = null;
    target.tvUserDesc = null;
    target.imgMore = null;
    target.relUserinfo = null;
    target.viewpager = null;
    target.tvImgsum = null;
    target.tvContent = null;
    target.imgComment = null;
    target.tvCommentsum = null;
    target.relComment = null;
    target.relCollect = null;
    target.imgZan = null;
    target.tvZansum = null;
    target.relZan = null;
    target.relShare = null;
    target.tvEthint = null;
    target.imgCollect = null;
    target.etUpload = null;
    target.imgGuanzhuButton = null;
    target.relRight = null;
    target.llDesc = null;
    target.rlInfo = null;
    target.pb = null;
    target.rlRefresh = null;

    // Each listener captures target, so it is detached from its view before the reference is
    // dropped; otherwise the view would keep the activity reachable.
    relWriteCommentView.setOnClickListener(null);
    relWriteCommentView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgHeaderView.setOnClickListener(null);
    imgHeaderView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    relCommentView.setOnClickListener(null);
    relCommentView = null;
    relCollectView.setOnClickListener(null);
    relCollectView = null;
    relZanView.setOnClickListener(null);
    relZanView = null;
    relShareView.setOnClickListener(null);
    relShareView = null;
    imgGuanzhuButtonView.setOnClickListener(null);
    imgGuanzhuButtonView = null;
    rlInfoView.setOnClickListener(null);
    // After this the binding holds no views and no activity, and any later unbind throws at the
    // check above.
    rlInfoView = null;
  }
}
