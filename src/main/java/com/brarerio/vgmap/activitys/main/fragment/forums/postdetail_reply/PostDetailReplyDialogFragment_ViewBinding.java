/*
 * Connects PostDetailReplyDialogFragment to its layout. It finds each annotated view by id and
 * casts it into the fragment's fields, sends the four clickable views to onViewClicked, and
 * resolves the two bound colors. unbind reverses this by clearing the fields and listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * The clickable views are kept separately so unbind can remove their listeners after the
 * fragment's fields are cleared.
 */
public class PostDetailReplyDialogFragment_ViewBinding implements Unbinder {
  private PostDetailReplyDialogFragment target;

  private View viewTvCancle;

  private View viewTvFinish;

  private View viewImgSelectImage;

  private View viewImgTakeImage;

  /**
   * Runs inside ButterKnife.bind from onCreateView, before initData and initView touch these
   * fields.
   */
  @UiThread
  public PostDetailReplyDialogFragment_ViewBinding(final PostDetailReplyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on finish
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvPostImage = Utils.findRequiredViewAsType(source, R.id.rv_post_image, "field 'rvPostImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_select_image, "field 'imgSelectImage' and method 'onViewClicked'");
    target.imgSelectImage = Utils.castView(view, R.id.img_select_image, "field 'imgSelectImage'", ImageView.class);
    viewImgSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take_image, "field 'imgTakeImage' and method 'onViewClicked'");
    target.imgTakeImage = Utils.castView(view, R.id.img_take_image, "field 'imgTakeImage'", ImageView.class);
    viewImgTakeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);

    // Colors are resolved with the inflated view's context, so theme-dependent values follow that
    // context.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.greyColor = ContextCompat.getColor(context, R.color.color_103);
  }

  /**
   * A second call throws because target was set to null on the first, so this can only run once
   * per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostDetailReplyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.relTitle = null;
    target.etContent = null;
    target.rvPostImage = null;
    target.imgSelectImage = null;
    target.imgTakeImage = null;
    target.rlBottom = null;

    // Listeners are detached so the views no longer route clicks back to the fragment.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewImgSelectImage.setOnClickListener(null);
    viewImgSelectImage = null;
    viewImgTakeImage.setOnClickListener(null);
    viewImgTakeImage = null;
  }
}
