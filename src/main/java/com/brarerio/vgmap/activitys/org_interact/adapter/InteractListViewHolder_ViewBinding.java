/*
 * Looks up the fifteen views of an InteractListViewHolder by resource id and assigns them to its
 * fields. On unbind it nulls all of them so the holder stops referring to the row's view tree.
 * Binding happens once in the constructor, and unbind may run only once.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TextViewBorder;

public class InteractListViewHolder_ViewBinding implements Unbinder {
    private InteractListViewHolder target;

    @UiThread
    public InteractListViewHolder_ViewBinding(InteractListViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or the wrong view type throws with the field name
        // in the message. The row layout must therefore contain all fifteen ids.
        target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
        target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_add_v, "field 'imgAddV'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        // The id and the field name differ here: tv_is_credit fills tvCreditYellow.
        target.tvCreditYellow = Utils.findRequiredViewAsType(source, R.id.tv_is_credit, "field 'tvCreditYellow'", TextView.class);
        target.tvCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_course_tag, "field 'tvCourseTag'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // The view under this id must be a TextViewBorder, because the holder sets its border
        // colour. A plain TextView here fails the type check.
        target.tvInteractColumn = Utils.findRequiredViewAsType(source, R.id.tv_interact_column, "field 'tvInteractColumn'", TextViewBorder.class);
        target.imgOfficial = Utils.findRequiredViewAsType(source, R.id.img_official, "field 'imgOfficial'", ImageView.class);
        target.imgArrowR = Utils.findRequiredViewAsType(source, R.id.img_arrow_r, "field 'imgArrowR'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InteractListViewHolder target = this.target;
        // The target reference is dropped before the fields, so a second call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field nulled here must match a field assigned in the constructor. A view added to
        // the holder needs a line in both places.
        target.imgOrgLogo = null;
        target.imgAddV = null;
        target.tvOrgName = null;
        target.tvCreditYellow = null;
        target.tvCourseTag = null;
        target.tvPosition = null;
        target.tvArticleTitle = null;
        target.tvTime = null;
        target.tvCommentNum = null;
        target.tvPraiseNum = null;
        target.tvLookNum = null;
        target.tvDelete = null;
        target.tvInteractColumn = null;
        target.imgOfficial = null;
        target.imgArrowR = null;
    }
}
