/*
 * Shows one pending course booking in a list row. bindData copies the bean's picture, nickname,
 * name and age, phone, store, course name and creation time into views that the matching
 * ViewBinding class has filled, and turns the amount and pay-type views off.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgWaitForCourseViewHolder extends SimpleViewHolder<SmallAppWaitBean.ListBean> {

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


    /**
     * helper may be null, as its annotation allows, and is passed to SimpleViewHolder unchanged.
     */
    public OrgWaitForCourseViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallAppWaitBean.ListBean> helper) {
        super(itemView, helper);
    }

    @Override
    protected void bindData(SmallAppWaitBean.ListBean data) {
        super.bindData(data);
        GlideUtils.displayImage(mImgUserLogo, data.picurl, R.mipmap.jiaoshi_head);
        mTvOpname.setText(data.nickname);
        // Name and age are joined with a slash and the 岁 suffix, so uname "A" and age 6 give
        // "A/6岁".
        mTvAge.setText(data.uname + "/" + data.age + "岁");
        // The tv_cut_up view is turned on for every row, whatever the data.
        mTvCutUp.setVisibility(View.VISIBLE);
        mTvPhone.setText(data.rphone);
        // Store and course names carry fixed Chinese label prefixes; the raw fields are appended
        // after them.
        mTvRbioname.setText("预约门店：" + data.rbioname);
        mTvPayTime.setText(TimeUtils.informationTime(data.createtime));
        mTvCname.setText("预约课程：" + data.courname);

        // Both branches set visibility explicitly because a recycled row keeps the state left by
        // the previous item.
        if (data.isRed()) {
            mVVisitorNew.setVisibility(View.VISIBLE);
        } else {
            mVVisitorNew.setVisibility(View.GONE);
        }

        // The shared classpay row layout also holds payment fields, and this list hides them on
        // every bind.
        mTvAmount.setVisibility(View.GONE);
        mTvPayType.setVisibility(View.GONE);

    }
}
