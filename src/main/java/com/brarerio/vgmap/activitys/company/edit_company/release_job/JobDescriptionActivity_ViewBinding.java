/*
 * Binds the job description screen's views and its example-row click for ButterKnife. The
 * constructor looks up each view under the given root and stores it in the activity's fields,
 * failing if any required view is missing or of the wrong type. unbind later clears those fields
 * and the click listener, and it may be called only once.
 */
package com.brarerio.vgmap.activitys.company.edit_company.release_job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

    public class JobDescriptionActivity_ViewBinding implements Unbinder {
        private JobDescriptionActivity target;

        private View rlExampleLineView;

        @UiThread
        public JobDescriptionActivity_ViewBinding(JobDescriptionActivity target) {
            // Uses the window's decor view as the lookup root, so the activity's content view must
            // already be set.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public JobDescriptionActivity_ViewBinding(final JobDescriptionActivity target, View source) {
            this.target = target;

            View view;
            target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
            target.ckExample = Utils.findRequiredViewAsType(source, R.id.checkbox_description_example, "field 'ckExample'", CheckBox.class);
            target.txtJobDescriptionExample = Utils.findRequiredViewAsType(source, R.id.txt_job_description_example, "field 'txtJobDescriptionExample'", TextView.class);
            target.etJobDescribe = Utils.findRequiredViewAsType(source, R.id.et_job_describe, "field 'etJobDescribe'", EditText.class);
            target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
            target.rlExample = Utils.findRequiredViewAsType(source, R.id.rl_example, "field 'rlExample'", RelativeLayout.class);
            view = Utils.findRequiredView(source, R.id.rl_example_line, "method 'onViewClicked'");
            rlExampleLineView = view;
            // The debouncing listener drops a click that arrives too soon after another, then
            // forwards the click to onViewClicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked();
                }
            });
        }

        @CallSuper
        @Override
        public void unbind() {
            JobDescriptionActivity target = this.target;
            // A second unbind throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.topBar = null;
            target.ckExample = null;
            target.txtJobDescriptionExample = null;
            target.etJobDescribe = null;
            target.tvNum = null;
            target.rlExample = null;

            // Removing the listener stops the row from calling back into the activity once the
            // bindings are cleared.
            rlExampleLineView.setOnClickListener(null);
            rlExampleLineView = null;
        }
    }
