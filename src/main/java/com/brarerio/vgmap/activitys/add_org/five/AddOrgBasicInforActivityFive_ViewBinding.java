package com.brarerio.vgmap.activitys.add_org.five;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class AddOrgBasicInforActivityFive_ViewBinding implements Unbinder {
  private AddOrgBasicInforActivityFive target;

  private View rlSelectSourceView;
  private View tvSkipView;
  private View tvCommitView;

  @UiThread
  public AddOrgBasicInforActivityFive_ViewBinding(AddOrgBasicInforActivityFive target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrgBasicInforActivityFive_ViewBinding(final AddOrgBasicInforActivityFive target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.rl_select_source, "method 'onViewClicked'");
    rlSelectSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    AddOrgBasicInforActivityFive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvSource = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSkip = null;
    target.tvCommit = null;

    rlSelectSourceView.setOnClickListener(null);
    rlSelectSourceView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
