/*
 * Binds the views of an EditPosterDetailActivity layout to the activity's fields, and sends clicks
 * on eight of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id, casts it to the field's type and stores it on the target. The
 * clickable views are also kept in this object's own fields so their listeners can be detached
 * later. unbind may run only once after construction: it clears every target field and listener,
 * and a second call throws.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

public class EditPosterDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private EditPosterDetailActivity target;

  /**
   * Each view* field keeps one clickable view, so unbind can still remove its listener after the
   * matching field on the target has been nulled.
   */
  private View viewTvEdittime;

  private View viewImgSelece;

  private View viewRelGomore;

  private View viewImgDefault;

  private View viewRlDefaultImages;

  private View viewImgSelf;

  private View viewRlSelfImages;

  private View viewImgDel;

  /**
   * Looks up every id in the whole window through the decor view, so it only works after the
   * activity's content view has been set; otherwise the required lookups fail.
   */
  @UiThread
  public EditPosterDetailActivity_ViewBinding(EditPosterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPosterDetailActivity_ViewBinding(final EditPosterDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first, then cast, so the same
    // reference can be stored, cast and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvNtime = Utils.findRequiredViewAsType(source, R.id.tv_ntime, "field 'tvNtime'", TextView.class);
    // The description names both the field and the method, because a missing view breaks both the
    // binding and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_edittime, "field 'tvEdittime' and method 'onViewClicked'");
    target.tvEdittime = Utils.castView(view, R.id.tv_edittime, "field 'tvEdittime'", TextView.class);
    viewTvEdittime = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler and passes itself as v, so onViewClicked has
        // to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.imgEdittimr = Utils.findRequiredViewAsType(source, R.id.img_edittimr, "field 'imgEdittimr'", ImageView.class);
    target.relEdittime = Utils.findRequiredViewAsType(source, R.id.rel_edittime, "field 'relEdittime'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.tvTexsum = Utils.findRequiredViewAsType(source, R.id.tv_texsum, "field 'tvTexsum'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_selece, "field 'imgSelece' and method 'onViewClicked'");
    target.imgSelece = Utils.castView(view, R.id.img_selece, "field 'imgSelece'", ImageView.class);
    viewImgSelece = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBottomImages = Utils.findRequiredViewAsType(source, R.id.rel_bottom_images, "field 'relBottomImages'", RelativeLayout.class);
    target.relTopTitle = Utils.findRequiredViewAsType(source, R.id.rel_top_title, "field 'relTopTitle'", RelativeLayout.class);
    target.relEditContent = Utils.findRequiredViewAsType(source, R.id.rel_edit_content, "field 'relEditContent'", RelativeLayout.class);
    target.mTvNtitle = Utils.findRequiredViewAsType(source, R.id.tv_ntitle, "field 'mTvNtitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mEtSubtitle = Utils.findRequiredViewAsType(source, R.id.et_subtitle, "field 'mEtSubtitle'", EditText.class);
    target.mRelSubtitle = Utils.findRequiredViewAsType(source, R.id.rel_subtitle, "field 'mRelSubtitle'", RelativeLayout.class);
    // mImgGomore gets no listener; clicks for this area arrive only through the enclosing
    // mRelGomore bound next.
    target.mImgGomore = Utils.findRequiredViewAsType(source, R.id.img_gomore, "field 'mImgGomore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_gomore, "field 'mRelGomore' and method 'onViewClicked'");
    target.mRelGomore = Utils.castView(view, R.id.rel_gomore, "field 'mRelGomore'", RelativeLayout.class);
    viewRelGomore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNtt = Utils.findRequiredViewAsType(source, R.id.tv_ntt, "field 'tvNtt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onViewClicked'");
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    viewImgDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgChooseDefault has no listener of its own; clicks in this group come through imgDefault
    // and rlDefaultImages.
    target.imgChooseDefault = Utils.findRequiredViewAsType(source, R.id.img_choose_default, "field 'imgChooseDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_default_images, "field 'rlDefaultImages' and method 'onViewClicked'");
    target.rlDefaultImages = Utils.castView(view, R.id.rl_default_images, "field 'rlDefaultImages'", RelativeLayout.class);
    viewRlDefaultImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_self, "field 'imgSelf' and method 'onViewClicked'");
    target.imgSelf = Utils.castView(view, R.id.img_self, "field 'imgSelf'", ImageView.class);
    viewImgSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgChooseSelf likewise has no listener; imgSelf and rlSelfImages carry the clicks.
    target.imgChooseSelf = Utils.findRequiredViewAsType(source, R.id.img_choose_self, "field 'imgChooseSelf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_self_images, "field 'rlSelfImages' and method 'onViewClicked'");
    target.rlSelfImages = Utils.castView(view, R.id.rl_self_images, "field 'rlSelfImages'", RelativeLayout.class);
    viewRlSelfImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChangeImages = Utils.findRequiredViewAsType(source, R.id.ll_change_images, "field 'llChangeImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    viewImgDel = view;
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
    EditPosterDetailActivity target = this.target;
    // The first call left target null, so a second unbind fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the layout being torn down.
    target.topBar = null;
    target.etTitle = null;
    target.tvNtime = null;
    target.tvEdittime = null;
    target.imgEdittimr = null;
    target.relEdittime = null;
    target.etContent = null;
    target.tvTexsum = null;
    target.tvChange = null;
    target.imgEdit = null;
    target.imgSelece = null;
    target.relBottomImages = null;
    target.relTopTitle = null;
    target.relEditContent = null;
    target.mTvNtitle = null;
    target.mTvSubtitle = null;
    target.mEtSubtitle = null;
    target.mRelSubtitle = null;
    target.mImgGomore = null;
    target.mRelGomore = null;
    target.tvNtt = null;
    target.imgDefault = null;
    target.imgChooseDefault = null;
    target.rlDefaultImages = null;
    target.imgSelf = null;
    target.imgChooseSelf = null;
    target.rlSelfImages = null;
    target.llChangeImages = null;
    target.imgDel = null;

    // The anonymous listeners capture the target activity, so each one is removed to keep the
    // views from holding the activity alive.
    viewTvEdittime.setOnClickListener(null);
    viewTvEdittime = null;
    viewImgSelece.setOnClickListener(null);
    viewImgSelece = null;
    viewRelGomore.setOnClickListener(null);
    viewRelGomore = null;
    viewImgDefault.setOnClickListener(null);
    viewImgDefault = null;
    viewRlDefaultImages.setOnClickListener(null);
    viewRlDefaultImages = null;
    viewImgSelf.setOnClickListener(null);
    viewImgSelf = null;
    viewRlSelfImages.setOnClickListener(null);
    viewRlSelfImages = null;
    viewImgDel.setOnClickListener(null);
    viewImgDel = null;
  }
}
