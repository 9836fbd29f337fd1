/*
 * Attaches the forum row's thirteen views to RecommendForumViewHolder. The avatar, name,
 * description and picture-count label are stored as plain fields. The other nine views are found,
 * cast, kept in a private field and given a debouncing listener that forwards to onViewClicked.
 * unbind clears every holder field and listener, and can run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendForumViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is what the guard there checks.
   */
  private RecommendForumViewHolder target;

  /**
   * This field and the eight View fields below each keep one clickable view so unbind can remove
   * its listener.
   */
  private View imgGuanzhuButtonView;

  private View tvDescView;

  private View imgForumView;

  private View imgLikeView;

  private View tvLikeCountView;

  private View imgCommentView;

  private View tvCommentCountView;

  private View imgShareView;

  private View tvGuanzhuButtonView;

  @UiThread
  public RecommendForumViewHolder_ViewBinding(final RecommendForumViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, then copied into that view's own field.
    View view;
    // Looks up and casts in one step. It fails with the quoted description if the id is missing or
    // the view has the wrong type.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    // Clickable views are found and cast in two steps, so the uncast View can be stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton' and method 'onViewClicked'");
    target.imgGuanzhuButton = Utils.castView(view, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
    imgGuanzhuButtonView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_forum, "field 'imgForum' and method 'onViewClicked'");
    target.imgForum = Utils.castView(view, R.id.img_forum, "field 'imgForum'", ImageView.class);
    imgForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picture-count label takes no clicks, so it gets neither a listener nor a private View
    // field.
    target.tvMoreImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_more_img_number, "field 'tvMoreImgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount' and method 'onViewClicked'");
    target.tvLikeCount = Utils.castView(view, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    tvLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment, "field 'imgComment' and method 'onViewClicked'");
    target.imgComment = Utils.castView(view, R.id.img_comment, "field 'imgComment'", ImageView.class);
    imgCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onViewClicked'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    tvCommentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The follow text also forwards its clicks, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_guanzhu_button, "field 'tvGuanzhuButton' and method 'onViewClicked'");
    target.tvGuanzhuButton = Utils.castView(view, R.id.tv_guanzhu_button, "field 'tvGuanzhuButton'", TextView.class);
    tvGuanzhuButtonView = view;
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
    RecommendForumViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the holder's fields to null releases its references to the row's views.
    target.imgUserLogo = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.imgGuanzhuButton = null;
    target.tvDesc = null;
    target.imgForum = null;
    target.tvMoreImgNumber = null;
    target.imgLike = null;
    target.tvLikeCount = null;
    target.imgComment = null;
    target.tvCommentCount = null;
    target.imgShare = null;
    target.tvGuanzhuButton = null;

    // The holder's fields are already null at this point, so listeners must be removed through the
    // private copies.
    imgGuanzhuButtonView.setOnClickListener(null);
    imgGuanzhuButtonView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    imgForumView.setOnClickListener(null);
    imgForumView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    tvLikeCountView.setOnClickListener(null);
    tvLikeCountView = null;
    imgCommentView.setOnClickListener(null);
    imgCommentView = null;
    tvCommentCountView.setOnClickListener(null);
    tvCommentCountView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvGuanzhuButtonView.setOnClickListener(null);
    tvGuanzhuButtonView = null;
  }
}
