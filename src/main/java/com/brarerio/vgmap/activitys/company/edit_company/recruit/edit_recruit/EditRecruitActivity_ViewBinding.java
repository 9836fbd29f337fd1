/*
 * Does the ButterKnife view binding for the recruit edit screen. The constructor looks up each
 * view by id, assigns it to the activity's field, and for every row and the delete button installs
 * a listener that calls onViewClicked. unbind reverses this. It clears the activity's fields,
 * detaches each listener and drops the stored view references. After that, a second unbind throws.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

public class EditRecruitActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private EditRecruitActivity target;

  /**
   * Each viewNNN field holds a clicked view so unbind can remove its listener later.
   */
  private View view2131298733;

  private View view2131298777;

  private View view2131298741;

  private View view2131298742;

  private View view2131298747;

  private View view2131298767;

  private View view2131298748;

  private View view2131299068;

  @UiThread
  public EditRecruitActivity_ViewBinding(EditRecruitActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRecruitActivity_ViewBinding(final EditRecruitActivity target, View source) {
    this.target = target;

    View view;
    // The top bar is only looked up; it gets no click listener here.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // ButterKnife's findRequiredView throws when the id is missing from the layout, with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.tsm_address, "field 'tsmAddress' and method 'onViewClicked'");
    target.tsmAddress = Utils.castView(view, R.id.tsm_address, "field 'tsmAddress'", TextShowMainView.class);
    view2131298733 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_year, "field 'tsmYear' and method 'onViewClicked'");
    target.tsmYear = Utils.castView(view, R.id.tsm_year, "field 'tsmYear'", TextShowMainView.class);
    view2131298777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_edu, "field 'tsmEdu' and method 'onViewClicked'");
    target.tsmEdu = Utils.castView(view, R.id.tsm_edu, "field 'tsmEdu'", TextShowMainView.class);
    view2131298741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_english, "field 'tsmEnglish' and method 'onViewClicked'");
    target.tsmEnglish = Utils.castView(view, R.id.tsm_english, "field 'tsmEnglish'", TextShowMainView.class);
    view2131298742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_job_des, "field 'tsmJobDes' and method 'onViewClicked'");
    target.tsmJobDes = Utils.castView(view, R.id.tsm_job_des, "field 'tsmJobDes'", TextShowMainView.class);
    view2131298747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_resume_email, "field 'tsmResumeEmail' and method 'onViewClicked'");
    target.tsmResumeEmail = Utils.castView(view, R.id.tsm_resume_email, "field 'tsmResumeEmail'", TextShowMainView.class);
    view2131298767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_job_name, "field 'tsmJobName' and method 'onViewClicked'");
    target.tsmJobName = Utils.castView(view, R.id.tsm_job_name, "field 'tsmJobName'", TextShowMainView.class);
    view2131298748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131299068 = view;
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
    EditRecruitActivity target = this.target;
    // A second call fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy.
    target.topBar = null;
    target.tsmAddress = null;
    target.tsmYear = null;
    target.tsmEdu = null;
    target.tsmEnglish = null;
    target.tsmJobDes = null;
    target.tsmResumeEmail = null;
    target.tsmJobName = null;
    target.tvDelete = null;

    // Removing each listener releases the anonymous listener's reference to the activity before
    // the view field is nulled.
    view2131298733.setOnClickListener(null);
    view2131298733 = null;
    view2131298777.setOnClickListener(null);
    view2131298777 = null;
    view2131298741.setOnClickListener(null);
    view2131298741 = null;
    view2131298742.setOnClickListener(null);
    view2131298742 = null;
    view2131298747.setOnClickListener(null);
    view2131298747 = null;
    view2131298767.setOnClickListener(null);
    view2131298767 = null;
    view2131298748.setOnClickListener(null);
    view2131298748 = null;
    view2131299068.setOnClickListener(null);
    view2131299068 = null;
  }
}
