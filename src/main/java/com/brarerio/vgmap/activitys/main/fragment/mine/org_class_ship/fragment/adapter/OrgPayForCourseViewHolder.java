/*
 * Fills one paid-course row from a SmallAppPayBean.ListBean: avatar, amount, payment time, name,
 * phone, enrolled course and store, optional age and a marker view. Rows are recycled, so bindData
 * sets every value it controls on each call.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：付费课程
 */
public class OrgPayForCourseViewHolder extends SimpleViewHolder<SmallAppPayBean.ListBean> {
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.v_visitor_new)
    View mVVisitorNew;
    @BindView(R.id.rl_img)
    RelativeLayout mRlImg;
    @BindView(R.id.tv_opname)
    TextView mTvOpname;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_cut_up)
    TextView mTvCutUp;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.rl_name_and_paytype)
    RelativeLayout mRlNameAndPaytype;
    @BindView(R.id.tv_cname)
    TextView mTvCname;
    @BindView(R.id.tv_rbioname)
    TextView mTvRbioname;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;


    public OrgPayForCourseViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallAppPayBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(SmallAppPayBean.ListBean s) {
        super.bindData(s);


        // Loads picurl into the avatar through GlideUtils, passing the jiaoshi_head mipmap along
        // with the URL.
        GlideUtils.displayImage(mImgUserLogo, s.picurl, R.mipmap.jiaoshi_head);

        // The amount is shown as given with a yuan sign prepended, so "99.00" becomes "¥99.00".
        mTvAmount.setText("¥" + s.amount);

        // transactiondate is formatted by TimeUtils.informationTime before display.
        mTvPayTime.setText(TimeUtils.informationTime(s.transactiondate));

        mTvOpname.setText(s.opname);

        mTvPhone.setText(s.phone);

        mTvCname.setText("报名课程：" + s.cname);

        mTvRbioname.setText("报名门店：" + s.rbioname);

        // An empty or null age hides the age label; otherwise age 6 shows as "6岁/" (years old).
        // Both branches set visibility because a recycled row may carry the other state.
        if (TextUtils.isEmpty(s.age)) {
            mTvAge.setVisibility(View.GONE);
        } else {
            mTvAge.setVisibility(View.VISIBLE);
            mTvAge.setText(s.age + "岁/");
        }

        // isRed() decides whether the marker view is shown; it is set both ways for the same
        // recycling reason.
        if (s.isRed()) {
            mVVisitorNew.setVisibility(View.VISIBLE);
        } else {
            mVVisitorNew.setVisibility(View.GONE);
        }
    }
}
