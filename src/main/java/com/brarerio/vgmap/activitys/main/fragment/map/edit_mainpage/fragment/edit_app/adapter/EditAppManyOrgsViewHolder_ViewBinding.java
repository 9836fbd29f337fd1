/*
 * Fills each view field of an EditAppManyOrgsViewHolder by looking up its id in the row's root
 * view, then clears those fields again on unbind. The holder's constructor uses these fields right
 * after super returns, so this binding has to be done by then. unbind may run only once, because
 * the first call drops the target reference.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TextShowMainView;

public class EditAppManyOrgsViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private EditAppManyOrgsViewHolder target;

    @UiThread
    public EditAppManyOrgsViewHolder_ViewBinding(EditAppManyOrgsViewHolder target, View source) {
        this.target = target;

        // Each required lookup casts the found view to the field's type; the quoted text names the
        // field in the error raised when the id is missing from the layout.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
        target.tvBranceCount = Utils.findRequiredViewAsType(source, R.id.tv_branceCount, "field 'tvBranceCount'", TextView.class);
        target.relTopInfo = Utils.findRequiredViewAsType(source, R.id.rel_topInfo, "field 'relTopInfo'", RelativeLayout.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
        target.relValidity = Utils.findRequiredViewAsType(source, R.id.rel_validity, "field 'relValidity'", RelativeLayout.class);
        target.tsmOrgManager = Utils.findRequiredViewAsType(source, R.id.tsm_orgManager, "field 'tsmOrgManager'", TextShowMainView.class);
        target.tsmVisitorRecord = Utils.findRequiredViewAsType(source, R.id.tsm_visitorRecord, "field 'tsmVisitorRecord'", TextShowMainView.class);
        target.cardOneOrgView = Utils.findRequiredViewAsType(source, R.id.card_oneOrg_view, "field 'cardOneOrgView'", CardView.class);
        target.mImgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'mImgRightArrow'", ImageView.class);
        target.tsmPayAndLoad = Utils.findRequiredViewAsType(source, R.id.tsm_payAndloadPay, "field 'tsmPayAndLoad'", TextShowMainView.class);
        target.tsmClassAndStore = Utils.findRequiredViewAsType(source, R.id.tsm_classAndStore, "field 'tsmClassAndStore'", TextShowMainView.class);
        target.tsmWaitForAsk = Utils.findRequiredViewAsType(source, R.id.tsm_waitForAsk, "field 'tsmWaitForAsk'", TextShowMainView.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        // The three divider fields are typed as plain View, so they are looked up without a cast.
        target.lineWfa = Utils.findRequiredView(source, R.id.line_wfa, "field 'lineWfa'");
        target.linePay = Utils.findRequiredView(source, R.id.line_pay, "field 'linePay'");
        target.lineCourse = Utils.findRequiredView(source, R.id.line_course, "field 'lineCourse'");
        target.tsmServiceAndShip = Utils.findRequiredViewAsType(source, R.id.tsm_serviceAndShip, "field 'tsmServiceAndShip'", TextShowMainView.class);
        target.lineServic = Utils.findRequiredView(source, R.id.line_servic, "field 'lineServic'");
    }

    @CallSuper
    @Override
    public void unbind() {
        EditAppManyOrgsViewHolder target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views, so any later
        // access to them finds null.
        target.imgLogo = null;
        target.tvOrgname = null;
        target.tvBranceCount = null;
        target.relTopInfo = null;
        target.tvValidity = null;
        target.relValidity = null;
        target.tsmOrgManager = null;
        target.tsmVisitorRecord = null;
        target.cardOneOrgView = null;
        target.mImgRightArrow = null;
        target.tsmPayAndLoad = null;
        target.tsmClassAndStore = null;
        target.tsmWaitForAsk = null;
        target.imgBanner = null;
        target.lineWfa = null;
        target.linePay = null;
        target.lineCourse = null;
        target.tsmServiceAndShip = null;
        target.lineServic = null;
    }
}
