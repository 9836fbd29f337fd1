/*
 * Connects the @BindView fields of NormalAuditionViewHolder to views in a row layout and later
 * releases them. The class name is the holder's name plus _ViewBinding, which is the name
 * ButterKnife looks up when binding that holder.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomListView;

public class NormalAuditionViewHolder_ViewBinding implements Unbinder {
  private NormalAuditionViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field if its id is
   * missing from source or the view has another type, so a layout change that drops an id breaks
   * row creation instead of leaving a null field.
   */
  @UiThread
  public NormalAuditionViewHolder_ViewBinding(NormalAuditionViewHolder target, View source) {
    this.target = target;

    target.imgIsNew = Utils.findRequiredViewAsType(source, R.id.img_is_new, "field 'imgIsNew'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvConsultContent = Utils.findRequiredViewAsType(source, R.id.tv_consult_content, "field 'tvConsultContent'", TextView.class);
    // divier1 is declared as a plain View, so only its presence is checked, not its type.
    target.divier1 = Utils.findRequiredView(source, R.id.divier1, "field 'divier1'");
    target.tvNewReplay = Utils.findRequiredViewAsType(source, R.id.tv_new_replay, "field 'tvNewReplay'", TextView.class);
    target.tvAllReplay = Utils.findRequiredViewAsType(source, R.id.tv_all_replay, "field 'tvAllReplay'", TextView.class);
    target.llReplayCount = Utils.findRequiredViewAsType(source, R.id.ll_replay_count, "field 'llReplayCount'", LinearLayout.class);
    target.listviewReplay = Utils.findRequiredViewAsType(source, R.id.listview_replay, "field 'listviewReplay'", CustomListView.class);
    target.rlCountReplay = Utils.findRequiredViewAsType(source, R.id.rl_count_replay, "field 'rlCountReplay'", RelativeLayout.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", RelativeLayout.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
  }

  /**
   * Clearing this.target before the fields makes a second call throw instead of silently doing
   * nothing. Afterwards the holder no longer references its views, and subclasses that override
   * this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    NormalAuditionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsNew = null;
    target.tvTime = null;
    target.tvOname = null;
    target.tvConsultContent = null;
    target.divier1 = null;
    target.tvNewReplay = null;
    target.tvAllReplay = null;
    target.llReplayCount = null;
    target.listviewReplay = null;
    target.rlCountReplay = null;
    target.tvFoot = null;
    target.rlFoot = null;
    target.llReplay = null;
  }
}
