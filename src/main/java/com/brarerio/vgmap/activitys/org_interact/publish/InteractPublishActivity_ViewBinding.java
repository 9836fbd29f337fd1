/*
 * Wires the publish screen's layout into fields on InteractPublishActivity using ButterKnife's
 * runtime helpers. The constructor finds each required view by id under a root view, casts it, and
 * stores it on the activity. It routes eight clickable views to the activity's single
 * onViewClicked handler and reads six colors from resources. unbind reverses this by nulling the
 * activity's fields and detaching the listeners. Binding must happen after the activity's layout
 * is inflated, and unbind may run only once per binding.
 */
package com.brarerio.vgmap.activitys.org_interact.publish;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Implementing Unbinder lets the activity hold this object through the library interface and
 * release every binding with one unbind call.
 */
public class InteractPublishActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind sets it to null, and a null value marks the binding as already
     * cleared.
     */
    private InteractPublishActivity target;

    /**
     * view1 to view8 keep the views that received click listeners, in binding order. unbind can
     * then detach the listeners even after the activity's own fields are nulled.
     */
    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    private View view8;

    /**
     * The decor view is the search root, so every id below must exist in the window's hierarchy
     * when this runs. Calling it before setContentView makes the required lookups fail.
     */
    @UiThread
    public InteractPublishActivity_ViewBinding(InteractPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteractPublishActivity_ViewBinding(InteractPublishActivity target, View source) {
        this.target = target;
        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvCharLimit = Utils.findRequiredViewAsType(source, R.id.tv_char_limit, "field 'tvCharLimit'", TextView.class);
        target.tvInsertLink = Utils.findRequiredViewAsType(source, R.id.tv_insert_link, "field 'tvInsertLink'", TextView.class);
        target.imgLinkSelected = Utils.findRequiredViewAsType(source, R.id.img_link_selected, "field 'imgLinkSelected'", ImageView.class);
        // A clickable view is found untyped first and cast separately because the same instance
        // serves as the field and as the listener host. The description names both uses so a
        // failure message points at either.
        view = Utils.findRequiredView(source, R.id.ll_insert_link, "field 'llInsertLink' and method 'onViewClicked'");
        target.llInsertLink = Utils.castView(view, R.id.ll_insert_link, "field 'llInsertLink'", LinearLayout.class);
        view1 = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks, which guards against double taps. It hands over the clicked view, so
        // one handler can branch on which view fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPublishOrgLeftWord = Utils.findRequiredViewAsType(source, R.id.tv_publish_org_left_word, "field 'tvPublishOrgLeftWord'", TextView.class);
        target.tvPublishOrg = Utils.findRequiredViewAsType(source, R.id.tv_publish_org, "field 'tvPublishOrg'", TextView.class);
        target.tvPublishPosition = Utils.findRequiredViewAsType(source, R.id.tv_publish_position, "field 'tvPublishPosition'", TextView.class);
        target.imgArrowPublish = Utils.findRequiredViewAsType(source, R.id.img_arrow_publish, "field 'imgArrowPublish'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_publish_org, "field 'rlPublishOrg' and method 'onViewClicked'");
        target.rlPublishOrg = Utils.castView(view, R.id.rl_publish_org, "field 'rlPublishOrg'", RelativeLayout.class);
        view2 = view;
        // The same pattern repeats for each clickable view: store it, keep it in the next viewN
        // slot, and forward its clicks to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVisibleAreaLeftWord = Utils.findRequiredViewAsType(source, R.id.tv_visible_area_left_word, "field 'tvVisibleAreaLeftWord'", TextView.class);
        target.tvVisibleArea = Utils.findRequiredViewAsType(source, R.id.tv_visible_area, "field 'tvVisibleArea'", TextView.class);
        target.imgArrowArea = Utils.findRequiredViewAsType(source, R.id.img_arrow_area, "field 'imgArrowArea'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_visible_area, "field 'rlVisibleArea' and method 'onViewClicked'");
        target.rlVisibleArea = Utils.castView(view, R.id.rl_visible_area, "field 'rlVisibleArea'", RelativeLayout.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIndustryLimitLeftWord = Utils.findRequiredViewAsType(source, R.id.tv_industry_limit_left_word, "field 'tvIndustryLimitLeftWord'", TextView.class);
        target.tvIndustryLimit = Utils.findRequiredViewAsType(source, R.id.tv_industry_limit, "field 'tvIndustryLimit'", TextView.class);
        target.imgArrowLimit = Utils.findRequiredViewAsType(source, R.id.img_arrow_limit, "field 'imgArrowLimit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_industry_limit, "field 'rlIndustryLimit' and method 'onViewClicked'");
        target.rlIndustryLimit = Utils.castView(view, R.id.rl_industry_limit, "field 'rlIndustryLimit'", RelativeLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views bound from here up to btnSubmit get no listener, so they appear only in the
        // field-clearing part of unbind.
        target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
        target.etLinkTitle = Utils.findRequiredViewAsType(source, R.id.et_link_title, "field 'etLinkTitle'", EditText.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.wvLink = Utils.findRequiredViewAsType(source, R.id.wv_link, "field 'wvLink'", MyWebView.class);
        target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
        // Both submit buttons and the other clickable rows share onViewClicked. Adding a clickable
        // view means adding another viewN slot and another detach step in unbind.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbAnonymouos = Utils.findRequiredViewAsType(source, R.id.cb_anonymouos, "field 'cbAnonymouos'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_small, "field 'btnSubmitSmall' and method 'onViewClicked'");
        target.btnSubmitSmall = Utils.castView(view, R.id.btn_submit_small, "field 'btnSubmitSmall'", Button.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSubmitSmall = Utils.findRequiredViewAsType(source, R.id.ll_submit_small, "field 'llSubmitSmall'", LinearLayout.class);
        target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tvLastUpdate'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_last_update, "field 'llLastUpdate' and method 'onViewClicked'");
        target.llLastUpdate = Utils.castView(view, R.id.ll_last_update, "field 'llLastUpdate'", LinearLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInteractColumn = Utils.findRequiredViewAsType(source, R.id.tv_interact_column, "field 'tvInteractColumn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_interact_column, "field 'rlInteractColumn' and method 'onViewClicked'");
        target.rlInteractColumn = Utils.castView(view, R.id.rl_interact_column, "field 'rlInteractColumn'", RelativeLayout.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Colors are resolved from the source view's context through ContextCompat, which reads
        // them correctly on every API level. They are stored as packed ints on the activity rather
        // than as resource ids.
        Context context = source.getContext();
        target.insertTextGrayColor = ContextCompat.getColor(context, R.color.color_102);
        target.insertBackgroundGrayColor = ContextCompat.getColor(context, R.color.weilai_color_8888);
        target.submitButtonGrayColor = ContextCompat.getColor(context, R.color.ensure_color);
        target.whiteColor = ContextCompat.getColor(context, R.color.white);
        target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        target.changeGray = ContextCompat.getColor(context, R.color.color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable while its fields are cleared after the member
        // is nulled.
        InteractPublishActivity target = this.target;
        // A second unbind call finds target null and throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every bound field stops the activity from holding views after unbind. Any later
        // access to these fields in the activity throws NullPointerException.
        target.topBar = null;
        target.etTitle = null;
        target.etContent = null;
        target.tvCharLimit = null;
        target.tvInsertLink = null;
        target.imgLinkSelected = null;
        target.llInsertLink = null;
        target.tvPublishOrgLeftWord = null;
        target.tvPublishOrg = null;
        target.tvPublishPosition = null;
        target.imgArrowPublish = null;
        target.rlPublishOrg = null;
        target.tvVisibleAreaLeftWord = null;
        target.tvVisibleArea = null;
        target.imgArrowArea = null;
        target.rlVisibleArea = null;
        target.tvIndustryLimitLeftWord = null;
        target.tvIndustryLimit = null;
        target.imgArrowLimit = null;
        target.rlIndustryLimit = null;
        target.rvUploadImage = null;
        target.etLinkTitle = null;
        target.pb = null;
        target.wvLink = null;
        target.rlLink = null;
        target.btnSubmit = null;
        target.cbAnonymouos = null;
        target.btnSubmitSmall = null;
        target.llSubmitSmall = null;
        target.tvLastUpdate = null;
        target.tvMore = null;
        target.llLastUpdate = null;
        target.tvInteractColumn = null;
        target.rlInteractColumn = null;
        // Each anonymous listener captured the activity, so removing it from its view breaks the
        // link from the view tree back to the activity. The viewN fields are then cleared as well.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}
