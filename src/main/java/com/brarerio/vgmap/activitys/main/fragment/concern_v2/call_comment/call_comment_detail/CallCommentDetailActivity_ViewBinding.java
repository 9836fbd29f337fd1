/*
 * Connects CallCommentDetailActivity to its layout. It looks up each annotated view by id, casts
 * it to the field's type, and assigns it to the activity. It routes clicks on four of those views
 * to onViewClicked and resolves the two color fields from resources. The four clickable views are
 * kept in fields so that unbind can detach their listeners and drop every view reference the
 * activity holds.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.call_comment_detail;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds target until unbind clears it; a null target marks the bindings as already released.
 */
public class CallCommentDetailActivity_ViewBinding implements Unbinder {
  private CallCommentDetailActivity target;

  /**
   * Each of these fields keeps one clickable view only so that unbind can remove its listener.
   */
  private View view2131296978;

  private View view2131297275;

  private View view2131298993;

  private View view2131299325;

  /**
   * Binds against the activity's decor view, so setContentView must already have run.
   */
  @UiThread
  public CallCommentDetailActivity_ViewBinding(CallCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view in source; findRequiredView fails at once if an id is missing from the
   * layout, so a layout change without a matching field change stops the screen at bind time.
   */
  @UiThread
  public CallCommentDetailActivity_ViewBinding(final CallCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    view2131296978 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // send issues only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'tvTimeReply'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Bound as a plain View because the field is typed View and needs no cast.
    target.viewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'viewReplyGray'");
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", AutoLoadMoreRecycleView.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    view2131298993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvOrgUserMark = Utils.findRequiredViewAsType(source, R.id.tv_org_user_mark, "field 'tvOrgUserMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_dynamic, "field 'tvLookDynamic' and method 'onViewClicked'");
    target.tvLookDynamic = Utils.castView(view, R.id.tv_look_dynamic, "field 'tvLookDynamic'", TextView.class);
    view2131299325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Colors are resolved from the view tree's context when binding, filling the two @BindColor
    // ints that afterTextChanged uses.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.color_103);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  /**
   * Releases the bindings once; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after unbind.
    target.imgHeader = null;
    target.tvCommentName = null;
    target.tvCommentContent = null;
    target.imgZan = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.tvTimeReply = null;
    target.ll1 = null;
    target.viewReplyGray = null;
    target.rcy = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;
    target.tvWriteComment = null;
    target.rlComment = null;
    target.topBar = null;
    target.srl = null;
    target.pb = null;
    target.rlRefresh = null;
    target.tvOrgUserMark = null;
    target.tvLookDynamic = null;

    // Listeners are removed so that the views no longer call back into the activity.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131298993.setOnClickListener(null);
    view2131298993 = null;
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
  }
}
