/*
 * Fills one list row from a SmallAppWaitBean.ListBean: avatar, nickname, age, phone, store and
 * service text, a formatted creation time, and a marker view shown when the entry reports isRed.
 * The companion binding class fills the view fields. The phone click listener is attached once per
 * holder, so it reads the number from the TextView at click time rather than from any bean, and
 * that stays correct after the holder is rebound to another row.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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

public class CompanyServiceWaitViewHolder extends SimpleViewHolder<SmallAppWaitBean.ListBean> {

    @BindView(R.id.img_ask_logo)
    CircleImageView imgAskLogo;
    @BindView(R.id.v_visitor_new)
    View vVisitorNew;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_rphone)
    TextView tvRphone;
    @BindView(R.id.tv_courname)
    TextView tvCourname;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;

    public CompanyServiceWaitViewHolder(View view, @Nullable SimpleRecyclerAdapter<SmallAppWaitBean.ListBean> adapter) {
        super(view, adapter);
        // This depends on tvRphone being bound by the time super returns, since it is dereferenced
        // right here.
        tvRphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone text skips the call, so tapping a row without rphone does
                // nothing.
                if (!TextUtils.isEmpty(tvRphone.getText().toString())) {
                    CommonUtil.callPhone(view.getContext(), tvRphone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void bindData(SmallAppWaitBean.ListBean bean) {
        super.bindData(bean);
        GlideUtils.displayImage(imgAskLogo,bean.picurl, R.mipmap.jiaoshi_head);
        tvUname.setText(bean.nickname);
        // Plain concatenation: age "25" shows as "25岁/", and Java turns a null age into the text
        // "null" before the suffix.
        tvAge.setText(bean.age +"岁/");
        tvRphone.setText(bean.rphone);
        tvRbioname.setText("预约门店："+bean.rbioname);
        tvCreatetime.setText(TimeUtils.informationTime(bean.createtime));
        tvCourname.setText("预约业务："+bean.courname);
        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // row left.
        if (bean.isRed()) {
            vVisitorNew.setVisibility(View.VISIBLE);
        } else {
            vVisitorNew.setVisibility(View.GONE);
        }
    }
}
