/*
 * Fills one colleague row. Glide loads the avatar from picsurl, name and phone fall back to empty
 * text, and the ridchildren code picks the role label.
 */
package com.brarerio.vgmap.activitys.invite_colleague.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 一位同事：头像、姓名、手机号和身份（ridchildren 与邀请管理页同一套身份码）。
 */
public class InviteColleagueListDetailViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.img_visitor_pic)
    CircleImageView imgVisitorPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;

    public InviteColleagueListDetailViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);
        // A new Glide load into the same view replaces the earlier request, so a recycled row does
        // not keep another colleague's avatar.
        Glide.with(getContext()).load(data.picsurl).into(imgVisitorPic);
        // Empty text is set rather than skipped, so a recycled row never shows the previous
        // colleague's values.
        tvName.setText(TextUtils.isEmpty(data.uname) ? "" : data.uname);
        tvCallPhone.setText(TextUtils.isEmpty(data.phone) ? "" : data.phone);
        // TextUtils.equals accepts a null code. Any code other than 04, 08, 09 or 07 shows 店长助理;
        // for example, "05" or null both do.
        if (TextUtils.equals(data.ridchildren, "04")) {
            tvOrgType.setText("普通管理员");
        } else if (TextUtils.equals(data.ridchildren, "08")) {
            tvOrgType.setText("超级管理员");
        } else if (TextUtils.equals(data.ridchildren, "09")) {
            tvOrgType.setText("老板");
        } else if (TextUtils.equals(data.ridchildren, "07")) {
            tvOrgType.setText("店长");
        } else {
            tvOrgType.setText("店长助理");
        }
    }
}
