/*
 * Connects OrgCallListViewHolder to its item view through Butter Knife. The constructor finds
 * every @BindView id in the source view and stores each view in the matching holder field, and
 * unbind clears those fields again. The constructor has to run before the holder reads any of
 * those fields, and unbind may run only once per binding. The quoted field names serve only to
 * build error messages when a lookup fails.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgCallListViewHolder_ViewBinding implements Unbinder {


    private OrgCallListViewHolder target;

    @UiThread
    public OrgCallListViewHolder_ViewBinding(OrgCallListViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent, so
        // a layout missing any of these views fails here instead of later.
        target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
        // findRequiredViewAsType also casts the view, and it throws when the found view is not of
        // the given class, for example a plain ImageView at R.id.img_visitor_pic.
        target.imgVisitorPic = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitorPic'", CircleImageView.class);
        target.rlUserPic = Utils.findRequiredViewAsType(source, R.id.rl_user_pic, "field 'rlUserPic'", RelativeLayout.class);
        target.tvCallsName = Utils.findRequiredViewAsType(source, R.id.tv_calls_name, "field 'tvCallsName'", TextView.class);
        target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
        target.tvCallOrgnames = Utils.findRequiredViewAsType(source, R.id.tv_call_orgnames, "field 'tvCallOrgnames'", TextView.class);
        target.tvCallDetail = Utils.findRequiredViewAsType(source, R.id.tv_call_detail, "field 'tvCallDetail'", TextView.class);
        target.recyclerImgCall = Utils.findRequiredViewAsType(source, R.id.recycler_img_call, "field 'recyclerImgCall'", RecyclerView.class);
        target.relImages = Utils.findRequiredViewAsType(source, R.id.rel_images, "field 'relImages'", RelativeLayout.class);
        target.imgParise = Utils.findRequiredViewAsType(source, R.id.img_parise, "field 'imgParise'", ImageView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        target.rlPraise = Utils.findRequiredViewAsType(source, R.id.rl_praise, "field 'rlPraise'", LinearLayout.class);
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
        target.tvDeleteCall = Utils.findRequiredViewAsType(source, R.id.tv_delete_call, "field 'tvDeleteCall'", ImageView.class);
        target.rlCallItem = Utils.findRequiredViewAsType(source, R.id.rl_call_item, "field 'rlCallItem'", RelativeLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local first, so the fields can still be cleared after this.target
        // is set to null.
        OrgCallListViewHolder target = this.target;
        // A second call finds target null and throws, so each binding is released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from referencing the item view's children.
        target.vVisitorNew = null;
        target.imgVisitorPic = null;
        target.rlUserPic = null;
        target.tvCallsName = null;
        target.tvCallTime = null;
        target.tvCallOrgnames = null;
        target.tvCallDetail = null;
        target.recyclerImgCall = null;
        target.relImages = null;
        target.imgParise = null;
        target.tvPraise = null;
        target.rlPraise = null;
        target.imgComment = null;
        target.tvComment = null;
        target.rlComment = null;
        target.tvDeleteCall = null;
        target.rlCallItem = null;
        target.cardView = null;
        target.relAll = null;
    }


}
