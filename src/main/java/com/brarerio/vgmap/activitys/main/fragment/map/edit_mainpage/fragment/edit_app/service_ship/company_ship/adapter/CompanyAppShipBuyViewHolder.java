/*
 * Fills one purchase row from a SmallBuyProductBean.ListBean: avatar, amount, formatted
 * transaction time, buyer name, age, phone, product name, store, delivery method and a red dot.
 * The constructor attaches the phone tap handler once per holder. bindData runs for every record
 * the row shows. A recycled row keeps the visibility and text left by its last record, so bindData
 * must reset any view it may have hidden.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyAppShipBuyViewHolder extends SimpleViewHolder<SmallBuyProductBean.ListBean> {
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.v_visitor_new)
    View vVisitorNew;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_opname)
    TextView tvOpname;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rl_name_and_paytype)
    RelativeLayout rlNameAndPaytype;
    @BindView(R.id.tv_cdname)
    TextView tvCdname;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_post_type)
    TextView tvPostType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    public CompanyAppShipBuyViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallBuyProductBean.ListBean> adapter) {
        super(itemView, adapter);
        // This handler is set once per holder rather than on every bind. It reads the number from
        // the view at click time, so it dials whatever the latest bindData wrote, and a tap on an
        // empty field does nothing.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(tvPhone.getText().toString())){
                    CommonUtil.callPhone(v.getContext(),tvPhone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void bindData(SmallBuyProductBean.ListBean popBalankListBean) {
        super.bindData(popBalankListBean);
        GlideUtils.displayImage(imgUserLogo,popBalankListBean.picurl,R.mipmap.jiaoshi_head);
        // The amount is joined after a fixed prefix with no formatting, so it appears exactly as
        // the record holds it.
        tvAmount.setText("\u00a5"+popBalankListBean.amount);
        tvPayTime.setText( TimeUtils.informationTime(popBalankListBean.transactiondate));
        tvOpname.setText(popBalankListBean.opname);
        tvPhone.setText(popBalankListBean.phone);

        // Made visible first because an earlier record in this recycled row may have hidden it;
        // the delivery check below hides it again only when the record has no delivery code.
        tvPostType.setVisibility(View.VISIBLE);

        if(TextUtils.isEmpty(popBalankListBean.age)){
            tvAge.setVisibility(View.GONE);
        }else{
            tvAge.setVisibility(View.VISIBLE);
            // A fixed suffix is appended: an age of 30 shows as 30 followed by that suffix.
            tvAge.setText(popBalankListBean.age+"\u5c81/");
        }

        // This line is always shown; an empty product name gets the label with a fixed placeholder
        // instead of being hidden.
        tvCdname.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(popBalankListBean.cdname)){
            tvCdname.setText("\u5546\u54c1\u540d\u79f0\uff1a\u6682\u65e0");
        }else{
            tvCdname.setText("\u5546\u54c1\u540d\u79f0\uff1a"+popBalankListBean.cdname);
        }

        if(TextUtils.isEmpty(popBalankListBean.rbioname)){
            tvOrg.setVisibility(View.GONE);
        }else{
            tvOrg.setVisibility(View.VISIBLE);
            tvOrg.setText("\u8d2d\u4e70\u95e8\u5e97\uff1a"+popBalankListBean.rbioname);
        }

        if(TextUtils.isEmpty(popBalankListBean.distribution)){
            tvPostType.setVisibility(View.GONE);
        }else if(popBalankListBean.distribution.equals("00")){
            tvPostType.setText("\u914d\u9001\u65b9\u5f0f\uff1a\u4e0a\u95e8\u81ea\u53d6");
        }else if(popBalankListBean.distribution.equals("01")){
            tvPostType.setText("\u914d\u9001\u65b9\u5f0f\uff1a\u5feb\u9012\u914d\u9001\uff08"+popBalankListBean.address+"\uff09");
        }

        //判断是否显示红点
        if (popBalankListBean.isRed()) {
            vVisitorNew.setVisibility(View.VISIBLE);
        } else {
            vVisitorNew.setVisibility(View.GONE);
        }

    }
}
