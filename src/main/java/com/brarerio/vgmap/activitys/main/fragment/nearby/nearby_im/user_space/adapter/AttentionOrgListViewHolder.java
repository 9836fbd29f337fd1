/*
 * Shows one followed-organisation row. The logo, name and label views are filled in by the
 * generated AttentionOrgListViewHolder_ViewBinding when the holder is built. bindData then copies
 * the bean's logo URL, name and rbiotype code into those views each time the row is bound.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class AttentionOrgListViewHolder extends SimpleViewHolder<UserSpaceInfoBean.AttentionOrgsBean> {
    @BindView(R.id.img_org_logo)
    ImageView mImgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_label)
    TextView mTvLabel;

    public AttentionOrgListViewHolder(View view, @Nullable SimpleRecyclerAdapter<UserSpaceInfoBean.AttentionOrgsBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(UserSpaceInfoBean.AttentionOrgsBean attentionOrgsBean) {
        // Loads orgLogos through Glide. The default mipmap is shown until the image loads or if it
        // fails.
        GlideUtils.displayImage(mImgOrgLogo,attentionOrgsBean.orgLogos,R.mipmap.pre_default_image,5);
        mTvOrgName.setText(attentionOrgsBean.orgName);
        // The raw rbiotype code is not shown as it is; CategoryUtil turns it into the label text.
        mTvLabel.setText(CategoryUtil.getOtypeWithLine(attentionOrgsBean.rbiotype));
    }
}
