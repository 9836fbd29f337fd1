/*
 * Shows one waiting reservation as a list row. bindData copies the item's fields into the bound
 * views, and tapping the phone view dials its current text. Each optional field is hidden when its
 * value is empty and set visible again when it has one, and a marker view follows isRed.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitForAskViewHolder extends SimpleViewHolder<SmallAppWaitBean.ListBean> {
    @BindView(R.id.img_ask_logo)
    CircleImageView imgAskLogo;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_rphone)
    TextView tvRphone;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_leavemessage)
    TextView tvLeaveMessage;
    @BindView(R.id.tv_createtime)
    TextView tvCreateTime;
    @BindView(R.id.v_visitor_new)
    View mVVisitorNew;



    public WaitForAskViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallAppWaitBean.ListBean> adapter) {
        super(itemView, adapter);

        // The view fields must already be bound when super returns, because the listener is
        // attached straight after it.
        tvRphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so this dials the number of whichever item was
                // bound last; an empty text does nothing.
                if (!TextUtils.isEmpty(tvRphone.getText().toString())) {
                    CommonUtil.callPhone(v.getContext(), tvRphone.getText().toString());
                }
            }
        });


    }


    @Override
    protected void bindData(SmallAppWaitBean.ListBean bean) {
        super.bindData(bean);
        // A null or empty nickname shows a fixed placeholder name instead.
        if (TextUtils.isEmpty(bean.nickname)){
            tvUname.setText("游客");
        }else {
            tvUname.setText(bean.nickname);
        }

        GlideUtils.displayImage(imgAskLogo, bean.picurl, R.mipmap.jiaoshi_head);

        // Views are recycled, so hidden fields are shown again when they have data
        if (TextUtils.isEmpty(bean.sex)){
            tvSex.setVisibility(View.GONE);
        }else if (bean.sex.equals("02")){
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setText("女/");
        }else if (bean.sex.equals("01")){
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setText("男/");
        }else {
            tvSex.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.age)){
          tvAge.setVisibility(View.GONE);
        }else if (TextUtils.equals(bean.age, "0")){
            tvAge.setVisibility(View.GONE);
        }
        else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(bean.age+"岁/");
        }
        if (TextUtils.isEmpty(bean.rphone)){
            tvRphone.setVisibility(View.GONE);
        }
        else {
            tvRphone.setVisibility(View.VISIBLE);
            tvRphone.setText(bean.rphone);
        }
        if(TextUtils.isEmpty(bean.rbioname)){
            tvRbioname.setVisibility(View.GONE);
        }
        else {
            tvRbioname.setVisibility(View.VISIBLE);
            // The store name and the message get fixed prefixes, while the phone number is shown
            // bare so the click handler can dial the text as it stands.
            tvRbioname.setText("预约门店："+bean.rbioname);
        }
        if (TextUtils.isEmpty(bean.leavemessage)){
            tvLeaveMessage.setVisibility(View.GONE);
        }
        else {
            tvLeaveMessage.setVisibility(View.VISIBLE);
            tvLeaveMessage.setText("用户留言："+bean.leavemessage);
        }
        if (TextUtils.isEmpty(bean.createtime)){
            tvCreateTime.setVisibility(View.GONE);
        }else {
            tvCreateTime.setVisibility(View.VISIBLE);
            // createtime is not shown raw but passed through TimeUtils.informationTime for
            // display.
            tvCreateTime.setText(TimeUtils.informationTime(bean.createtime));
        }

        // The marker's visibility comes only from isRed and is set on every bind.
        if (bean.isRed()){
            mVVisitorNew.setVisibility(View.VISIBLE);
        }else {
            mVVisitorNew.setVisibility(View.GONE);
        }

}}
