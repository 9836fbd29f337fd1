/*
 * Shows one SmallAppWaitBean.ListBean in a list row: avatar, nickname, age, phone, rbioname and
 * courname under fixed labels, creation time, and a marker view toggled by isRed(). The
 * constructor sets up a click on the phone text that dials the shown number. bindData rewrites
 * every view each time the holder is reused for another item. The fields are filled by
 * WaitCourseFragmentViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.adapter;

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

public class WaitCourseFragmentViewHolder extends SimpleViewHolder<SmallAppWaitBean.ListBean> {
    @BindView(R.id.img_ask_logo)
    CircleImageView imgAskLogo;
    @BindView(R.id.tv_uname)
    TextView tvNickname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_rphone)
    TextView tvRphone;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_createtime)
    TextView tvCreateTime;
    @BindView(R.id.tv_courname)
    TextView tvCourname;
    @BindView(R.id.v_visitor_new)
    View mVVisitorNew;

    public WaitCourseFragmentViewHolder(View view, @Nullable SimpleRecyclerAdapter<SmallAppWaitBean.ListBean> adapter) {
        super(view, adapter);
        // The views must already be bound when super returns, since tvRphone is used here. The
        // listener reads the text at click time, so a recycled row dials the number of the item it
        // currently shows, and empty text does nothing.
        tvRphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tvRphone.getText().toString())) {
                    CommonUtil.callPhone(view.getContext(), tvRphone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void bindData(SmallAppWaitBean.ListBean item) {
        super.bindData(item);
        GlideUtils.displayImage(imgAskLogo, item.picurl, R.mipmap.jiaoshi_head);
        tvNickname.setText(item.nickname);
        tvAge.setText(item.age + "岁/");
        tvRphone.setText(item.rphone);
        tvRbioname.setText("预约门店：" + item.rbioname);
        tvCreateTime.setText(TimeUtils.informationTime(item.createtime));
        tvCourname.setText("预约课程：" + item.courname);

        // Both branches set visibility because a reused holder keeps the previous item's state;
        // without the else, the marker would stay visible on rows whose item is not red.
        if (item.isRed()){
            mVVisitorNew.setVisibility(View.VISIBLE);
        }else {
            mVVisitorNew.setVisibility(View.GONE);
        }
    }
}
