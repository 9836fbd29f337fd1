/*
 * Connects FeedBackActivity's annotated fields to views found by id under a root view, casting
 * each view to its declared type. The two clickable views, the phone-consent row and the commit
 * button, get ButterKnife debouncing listeners that forward to onViewClicked, so rapid repeat taps
 * are filtered. unbind nulls every field, detaches those listeners and refuses to run twice.
 */
package com.brarerio.vgmap.activitys.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null afterwards marks the binding as released.
     */
    private FeedBackActivity target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View llCkSelectView;
    private View tvCommitView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        // Each lookup is a required one and fails if the layout lacks the id or the view has
        // another type, so layout and field types must stay in sync.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.customGridView = Utils.findRequiredViewAsType(source, R.id.cgv, "field 'customGridView'", CustomGridView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ck_select, "field 'ckSelect'", CheckBox.class);
        // Looked up as a plain View first so the same instance can take a listener and be stored
        // for unbind.
        View llCkSelectView = Utils.findRequiredView(source, R.id.ll_ck_select, "field 'llCkSelect' and method 'onViewClicked'");
        target.llCkSelect = Utils.castView(llCkSelectView, R.id.ll_ck_select, "field 'llCkSelect'", LinearLayout.class);
        this.llCkSelectView = llCkSelectView;
        llCkSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvCommitView = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(tvCommitView, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.tvCommitView = tvCommitView;
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imServiceHead = Utils.findRequiredViewAsType(source, R.id.im_service_head, "field 'imServiceHead'", CircleImageView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        target.imSaleHead = Utils.findRequiredViewAsType(source, R.id.im_sale_head, "field 'imSaleHead'", CircleImageView.class);
        target.tvSalesName = Utils.findRequiredViewAsType(source, R.id.tv_sales_name, "field 'tvSalesName'", TextView.class);
        target.tvSalesPhone = Utils.findRequiredViewAsType(source, R.id.tv_sales_phone, "field 'tvSalesPhone'", TextView.class);
        target.llSales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
        target.rlSelectOrg = Utils.findRequiredViewAsType(source, R.id.rl_select_org, "field 'rlSelectOrg'", RelativeLayout.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        // vLine is declared as a plain View, so no cast is needed.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.llSalesService = Utils.findRequiredViewAsType(source, R.id.ll_sales_service, "field 'llSalesService'", RelativeLayout.class);
        target.llCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_customer_service, "field 'llCustomerService'", RelativeLayout.class);
        target.imgArrowDown = Utils.findRequiredViewAsType(source, R.id.img_arrow_down, "field 'imgArrowDown'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind call fails here instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etContent = null;
        target.customGridView = null;
        target.etPhone = null;
        target.ckSelect = null;
        target.llCkSelect = null;
        target.tvCommit = null;
        target.imServiceHead = null;
        target.tvServiceName = null;
        target.tvServicePhone = null;
        target.imSaleHead = null;
        target.tvSalesName = null;
        target.tvSalesPhone = null;
        target.llSales = null;
        target.rlSelectOrg = null;
        target.tvOrgName = null;
        target.vLine = null;
        target.llSalesService = null;
        target.llCustomerService = null;
        target.imgArrowDown = null;

        // Removes the listeners so the views no longer point back at the activity.
        llCkSelectView.setOnClickListener(null);
        llCkSelectView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
