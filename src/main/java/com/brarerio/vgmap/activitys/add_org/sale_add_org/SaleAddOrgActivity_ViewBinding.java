/*
 * Binds the views of the sale add-org form to SaleAddOrgActivity's fields and later clears them.
 * One constructor looks the views up under the window's decor view, and the other looks them up
 * under any root it is given. Both must run on the UI thread. unbind empties every bound field so
 * the activity no longer holds the views, and it may be called only once per binding.
 */
package com.brarerio.vgmap.activitys.add_org.sale_add_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SaleAddOrgActivity_ViewBinding implements Unbinder {
    private SaleAddOrgActivity target;

    @UiThread
    public SaleAddOrgActivity_ViewBinding(SaleAddOrgActivity target) {
        // Uses the whole window as the lookup root, so setContentView must already have run or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleAddOrgActivity_ViewBinding(SaleAddOrgActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts the view to the given class; the quoted
        // field name appears only in the error raised when the id is absent or the view has
        // another type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_org_name, "field 'etName'", EditText.class);
        target.etDetailLocation = Utils.findRequiredViewAsType(source, R.id.et_detail_location, "field 'etDetailLocation'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'tvGps'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.ckeckbox, "field 'checkBox'", CheckBox.class);
        target.org_type = Utils.findRequiredViewAsType(source, R.id.rl_org_type, "field 'org_type'", RelativeLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleAddOrgActivity target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding also drops its own reference to the activity.
        this.target = null;

        target.etName = null;
        target.etDetailLocation = null;
        target.etDesc = null;
        target.etPhone = null;
        target.tvLocation = null;
        target.tvTag = null;
        target.tvGps = null;
        target.tvContact = null;
        target.tvCate = null;
        target.checkBox = null;
        target.org_type = null;
        target.topBar = null;
    }
}
