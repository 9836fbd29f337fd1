/*
 * Shows one paid-course record in a reused list row. The constructor attaches a tap-to-call
 * listener to the phone view. bindData then fills the avatar, amount, pay time, payer name, phone,
 * course, store and age from a SmallAppPayBean.ListBean, and sets the marker view's visibility.
 * The fields are filled by view id in PayCourseFragmentViewHolder_ViewBinding, and tvPhone must
 * already be set when the constructor body runs, or the listener line fails.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayCourseFragmentViewHolder extends SimpleViewHolder<SmallAppPayBean.ListBean> {


    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_opname)
    TextView tvOpName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.v_visitor_new)
    View mVVisitorNew;

    public PayCourseFragmentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallAppPayBean.ListBean> adapter) {
        super(itemView, adapter);

        // The listener reads the phone text at tap time, so it always calls the number of the
        // record the holder shows now; an empty number makes a tap do nothing.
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
    protected void bindData(SmallAppPayBean.ListBean data) {
        super.bindData(data);
        GlideUtils.displayImage(imgUserLogo, data.picurl, R.mipmap.jiaoshi_head);
        // The amount is appended unformatted after the currency sign, so an amount of 99 shows as
        // ¥99.
        tvAmount.setText("¥"+data.amount);
        tvPayTime.setText(TimeUtils.informationTime(data.transactiondate));
        tvOpName.setText(data.opname);
        tvPhone.setText(data.phone);
        // Course and store names get a fixed label prefix; a null name would show as the text null
        // through string concatenation.
        tvCname.setText("报名课程："+data.cname);
        tvRbioName.setText("报名门店："+data.rbioname);
        // Holders are reused, so both branches set the age view's visibility.
        if(TextUtils.isEmpty(data.age)){
            tvAge.setVisibility(View.GONE);
        }else {
            tvAge.setVisibility(View.VISIBLE);
            // An age of 5 shows as 5岁/ with the trailing slash kept.
            tvAge.setText(data.age+"岁/");
        }

        // The marker appears only when isRed() is true, and it is hidden otherwise.
        if (data.isRed()) {
            mVVisitorNew.setVisibility(View.VISIBLE);
        } else {
            mVVisitorNew.setVisibility(View.GONE);
        }
    }
}
