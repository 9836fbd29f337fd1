/*
 * Fills one organisation row from an AttentionListBean.ListBean: call counts, logo, name, address,
 * category, distance, verification badge and level flag. Every branch in bindData sets its view in
 * both cases, so a recycled row never keeps text or icons from the item it showed before.
 */
package com.brarerio.vgmap.activitys.attention_org.adpter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.AttentionListBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class AttentionViewHolder extends SimpleViewHolder<AttentionListBean.ListBean> {

    /**
     * Compared with identificationtype; only an exact match shows the has_approve badge.
     */
    public static String IDENTITY_YES = "02";

    @BindView(R.id.ll_nomal_call) LinearLayout llNormalCall;
    @BindView(R.id.ll_org_call) LinearLayout llOrgCall;
    @BindView(R.id.img_flag) ImageView imgFlag;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_otype) TextView tvOtype;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.img_org) ImageView imgOrg;
    @BindView(R.id.body) RelativeLayout body;
    @BindView(R.id.tv_nomal_call_num) TextView tvNormalCallNum;
    @BindView(R.id.tv_org_call_num) TextView tvOrgCallNum;
    @BindView(R.id.tv_distance) TextView tvDistance;  //机构距离

    public AttentionViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AttentionListBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(AttentionListBean.ListBean itemData) {
        super.bindData(itemData);

        // Both count rows are made visible on every bind.
        llOrgCall.setVisibility(View.VISIBLE);
        llNormalCall.setVisibility(View.VISIBLE);

        // Counts are shown as plain numbers through String.valueOf; the logo loaded next falls
        // back to pre_default_image when loading fails.
        tvOrgCallNum.setText(String.valueOf(itemData.creditnum));
        tvNormalCallNum.setText(String.valueOf(itemData.calltotalcount));

        ((RequestBuilder) Glide.with(getContext()).load(itemData.rbilogosurl)
                .error(R.mipmap.pre_default_image)).into(imgOrg);


        // A null or empty address, name or category shows 暂无 instead of being left blank.
        if (TextUtils.isEmpty(itemData.rbiaddress)) {
            tvAddress.setText("暂无");
        } else {
            tvAddress.setText(itemData.rbiaddress);
        }
        if (TextUtils.isEmpty(itemData.rbioname)) {
            tvName.setText("暂无");
        } else {
            tvName.setText(itemData.rbioname);
        }

        if(TextUtils.equals(itemData.identificationtype,IDENTITY_YES)){
            Drawable drawable= ContextCompat.getDrawable(getContext(), R.mipmap.has_approve);
            // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
            // minimum width and height first; otherwise the badge would not show.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null,null,drawable,null);
        }else {
            // Clears the badge, so an unverified item in a row reused from a verified one shows
            // none.
            tvName.setCompoundDrawables(null,null,null,null);
        }

        // Without rbigps the distance text is cleared, so a recycled row never shows the previous
        // item's distance.
        if (!TextUtils.isEmpty(itemData.rbigps)) {
            tvDistance.setText(CommonUtil.getDistance(itemData.distance));
        } else {
            tvDistance.setText("");
        }

        if (TextUtils.isEmpty(itemData.rbiotype)) {
            tvOtype.setText("暂无");
        } else {
            // CategoryUtil turns the raw otype code into display text.
            tvOtype.setText(CategoryUtil.findCategoryByOtype(itemData.rbiotype));
        }

        // The flag image is chosen from remarklev on every bind, with no empty check.
        imgFlag.setImageResource(CommonUtil.findImageByLevel(itemData.remarklev));
    }
}
