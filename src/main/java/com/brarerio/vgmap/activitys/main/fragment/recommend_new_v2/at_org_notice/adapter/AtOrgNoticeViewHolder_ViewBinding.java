/*
 * Binds the row views of an AtOrgNoticeViewHolder by id and clears them again. The constructor
 * looks up each id in the given view and assigns the result to the holder's field. unbind nulls
 * every field so the holder no longer holds the views, and it may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AtOrgNoticeViewHolder_ViewBinding implements Unbinder
{
    private AtOrgNoticeViewHolder target;

    @UiThread
    public AtOrgNoticeViewHolder_ViewBinding(AtOrgNoticeViewHolder target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the error
        // message names the quoted field.
        target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.imgPublishLogo = Utils.findRequiredViewAsType(source, R.id.img_publish_logo, "field 'imgPublishLogo'", CircleImageView.class);
        target.relImgLogo = Utils.findRequiredViewAsType(source, R.id.rel_img_logo, "field 'relImgLogo'", RelativeLayout.class);
        // tv_pariser is bound to tvUname, and further down img_org_logo and tv_pinglun feed
        // imgRightImage and tvRightContent.
        target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_pariser, "field 'tvUname'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.imgRightImage = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgRightImage'", ImageView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvRightContent'", TextView.class);
        target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AtOrgNoticeViewHolder target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrgname = null;
        target.viewTop = null;
        target.imgPublishLogo = null;
        target.relImgLogo = null;
        target.tvUname = null;
        target.tvCreateTime = null;
        target.imgRightImage = null;
        target.imgPlay = null;
        target.tvRightContent = null;
        target.imgRed = null;
    }
}
