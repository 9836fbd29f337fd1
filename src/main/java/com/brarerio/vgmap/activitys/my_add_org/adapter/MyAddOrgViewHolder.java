/*
 * Fills one list row from a MarkerListBean.ListBean: the two counters, distance, follow-up label,
 * test and identification badges, level flag, name, address, logo, category and phone. Each view
 * that depends on a condition is set in both branches, so a recycled row does not keep what the
 * previous item showed. The view fields are filled by MyAddOrgViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.my_add_org.adapter;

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
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class MyAddOrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.body)
    RelativeLayout body;
    @BindView(R.id.ll_org_call)
    LinearLayout llOrgCall;
    @BindView(R.id.tv_org_call_num)
    TextView tvOrgCallNum;
    @BindView(R.id.ll_nomal_call)
    LinearLayout llNormalCall;
    @BindView(R.id.tv_nomal_call_num)
    TextView tvNormalCallNum;
    @BindView(R.id.tv_follow_up_type)
    TextView tvFollowType;
    @BindView(R.id.img_flag)
    ImageView imgLevel;
    @BindView(R.id.img_rec)
    ImageView imgRec;
    @BindView(R.id.img_new_lable)
    ImageView imgNewLable;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.img_identing)
    ImageView imgIdenting;

    public MyAddOrgViewHolder(View itemView, MyAddOrgAdapter adapter) {
        super(itemView, adapter);
    }


    @Override
    protected void bindData(MarkerListBean.ListBean item) {
        super.bindData(item);

        // A negative creditnum hides the block with INVISIBLE, which keeps its space in the
        // layout. Zero or more is shown as text, so a creditnum of 0 displays "0".
        int creditnum = item.creditnum;
        if(creditnum < 0) {
            llOrgCall.setVisibility(View.INVISIBLE);
        }else {
            llOrgCall.setVisibility(View.VISIBLE);
            tvOrgCallNum.setText(String.valueOf(creditnum));
        }

        int calltotalcount = item.calltotalcount;
        // Unlike the credit block, a negative call count uses GONE, so the block collapses and
        // frees its space.
        if(calltotalcount < 0) {
            llNormalCall.setVisibility(View.GONE);
        }else {
            llNormalCall.setVisibility(View.VISIBLE);
            tvNormalCallNum.setText(String.valueOf(calltotalcount));
        }

        // The distance text is only written when distance is positive; otherwise it is cleared so a
        // recycled row does not keep the previous row's text.
        if(item.distance > 0) {
            tvDistance.setText(CommonUtil.getDistance(item.distance));
        } else {
            tvDistance.setText("");
        }


        // A null or empty followtype hides the label. The codes "03", "01" and "02" each pick
        // their own label, and any other non-empty code falls through to the last label.
        if (TextUtils.isEmpty(item.followtype)) {
            tvFollowType.setVisibility(View.GONE);
        } else {
            tvFollowType.setVisibility(View.VISIBLE);
            if (TextUtils.equals("03", item.followtype)) {
                tvFollowType.setText("长期跟进");
            } else if (TextUtils.equals("01", item.followtype)) {
                tvFollowType.setText("加速跟进");
            } else if (TextUtils.equals("02", item.followtype)) {
                tvFollowType.setText("正常跟进");
            } else {
                tvFollowType.setText("暂不跟进");
            }
        }

        // The test badge shows only when testorg equals "01". TextUtils.equals treats a null
        // testorg as unequal rather than throwing.
        if (TextUtils.equals(item.testorg, "01")) {
            imgTest.setVisibility(View.VISIBLE);
        } else {
            imgTest.setVisibility(View.GONE);
        }

        // When identificationtype matches MyOrgViewHolder.IDENTITY_YES, the approval icon is
        // placed to the right of the name. Otherwise all compound drawables are cleared, so a
        // recycled row loses the icon.
        if (TextUtils.equals(item.identificationtype, MyOrgViewHolder.IDENTITY_YES)) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.has_approve);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvName.setCompoundDrawables(null, null, null, null);
        }

        imgLevel.setImageResource(CommonUtil.findImageByLevel(item.remarklev));
        tvName.setText(item.rbioname);
        tvAddress.setText(item.rbiaddress);
        // Glide loads the logo from rbilogosurl into imgOrg and shows pre_default_image if the
        // load fails.
        Glide.with(getContext()).load(item.rbilogosurl)
                .error(R.mipmap.pre_default_image).into(imgOrg);
        // The category text comes from mapping rbiotype through CategoryUtil.findCategoryByOtype.
        tvOtype.setText(CategoryUtil.findCategoryByOtype(item.rbiotype));
        tvPhone.setText(item.rbicontphone);
    }
}
