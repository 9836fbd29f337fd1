/*
 * Connects the detail activity's seventeen @BindView fields to views in its window and clears them
 * on unbind. The one-argument constructor searches the activity's decor view, so it needs the
 * content view to be set already; the two-argument form searches any given root. Unbinding can be
 * done only once and only nulls the fields, leaving the views themselves untouched.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.normal_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomListView;
import com.brarerio.vgmap.weigets.TopBar;

public class NormalAudiDetailActivity_ViewBinding implements Unbinder {
  private NormalAudiDetailActivity target;

  @UiThread
  public NormalAudiDetailActivity_ViewBinding(NormalAudiDetailActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalAudiDetailActivity_ViewBinding(NormalAudiDetailActivity target, View source) {
    this.target = target;

    // Each field is looked up by id with a type check that fails on a missing id or a wrong type,
    // so the layout and the fields must stay in step; divier1 has no type check because it is a
    // plain View.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.imgIsNew = Utils.findRequiredViewAsType(source, R.id.img_is_new, "field 'imgIsNew'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvConsultContent = Utils.findRequiredViewAsType(source, R.id.tv_consult_content, "field 'tvConsultContent'", TextView.class);
    target.divier1 = Utils.findRequiredView(source, R.id.divier1, "field 'divier1'");
    target.tvNewReplay = Utils.findRequiredViewAsType(source, R.id.tv_new_replay, "field 'tvNewReplay'", TextView.class);
    target.tvAllReplay = Utils.findRequiredViewAsType(source, R.id.tv_all_replay, "field 'tvAllReplay'", TextView.class);
    target.llReplayCount = Utils.findRequiredViewAsType(source, R.id.ll_replay_count, "field 'llReplayCount'", LinearLayout.class);
    target.listviewReplay = Utils.findRequiredViewAsType(source, R.id.listview_replay, "field 'listviewReplay'", CustomListView.class);
    target.rlCountReplay = Utils.findRequiredViewAsType(source, R.id.rl_count_replay, "field 'rlCountReplay'", RelativeLayout.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", RelativeLayout.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because target is set to null by the first.
    NormalAudiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields are released so the activity no longer holds its views; there is no
    // parent binding to call here.
    target.topBar = null;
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
    target.etContent = null;
    target.rlReply = null;
    target.tvCommit = null;
  }
}
