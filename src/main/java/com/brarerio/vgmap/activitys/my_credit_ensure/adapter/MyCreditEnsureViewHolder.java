/*
 * Fills one list_item_nearby_org row from a NearbyListBean.ListBean when the adapter binds it.
 * Views are injected through the ButterKnife fields, so bindData relies on
 * MyCreditEnsureViewHolder_ViewBinding having run first. Each bind rewrites most views from
 * scratch, so a recycled row drops the previous item's values.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgViewHolder;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class MyCreditEnsureViewHolder extends SimpleViewHolder<NearbyListBean.ListBean> {

    @BindView(R.id.ll_org_call)
    LinearLayout llOrgCall;
    @BindView(R.id.ll_nomal_call)
    LinearLayout llNormalCall;

    @BindView(R.id.tv_org_call_num)
    TextView tvOrgCallNum;
    @BindView(R.id.tv_nomal_call_num)
    TextView tvNormalCallNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_new_lable)
    ImageView imgNewLable;
    @BindView(R.id.img_flag)
    ImageView imgLevel;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.body)
    RelativeLayout body;

    /**
     * Marks a bean that has a new credit guarantee; bindData compares it with bean.countNewCredit
     * to show the "new" label.
     */
    public static final String COUNT_NEW_CREDIT = "01";//有新的信用担保
    /**
     * Marks a bean with no new credit guarantee; a match hides the "new" label.
     */
    public static final String COUNT_NO_NEW_CREDIT = "00";//没有新的信用担保

    public MyCreditEnsureViewHolder(View itemView, SimpleRecyclerAdapter<NearbyListBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(NearbyListBean.ListBean bean) {
        super.bindData(bean);

        // Rows in this list always show the org call block with creditnum and hide the normal call
        // block.
        llOrgCall.setVisibility(View.VISIBLE);
        llNormalCall.setVisibility(View.GONE);

        tvOrgCallNum.setText(String.valueOf(bean.creditnum));
        // Distance is only written when positive; otherwise the text is cleared so a recycled row
        // keeps no earlier value.
        if (bean.distance > 0) {
            tvDistance.setText(CommonUtil.getDistance(bean.distance));
        } else {
            tvDistance.setText("");
        }

        // The approval icon goes on the name's right side only when identificationtype equals
        // MyOrgViewHolder.IDENTITY_YES. setBounds is needed because setCompoundDrawables draws
        // with the drawable's own bounds; otherwise the icon is cleared for recycled rows.
        if (TextUtils.equals(bean.identificationtype, MyOrgViewHolder.IDENTITY_YES)) {
            Drawable right = getContext().getResources().getDrawable(R.mipmap.has_approve);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, right, null);
        } else {
            tvName.setCompoundDrawables(null, null, null, null);
        }
        // Only the two known codes change the label; any other value, null included, leaves its
        // visibility as an earlier bind set it.
        if (TextUtils.equals(bean.countNewCredit, COUNT_NEW_CREDIT)) {
            imgNewLable.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(bean.countNewCredit, COUNT_NO_NEW_CREDIT)) {
            imgNewLable.setVisibility(View.GONE);
        }
        imgLevel.setImageResource(CommonUtil.findImageByLevel(bean.remarklev));
        tvName.setText(bean.rbioname);
        tvAddress.setText(bean.rbiaddress);

        // The default image shows while loading and also when the logo URL fails to load.
        Glide.with(getContext())
                .load(bean.rbilogosurl)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(imgOrg);
        // The category text is looked up from the type code by CategoryUtil.
        tvOtype.setText(CategoryUtil.findCategoryByOtype(bean.rbiotype));

        tvPhone.setText(bean.rbicontphone);
    }
}
