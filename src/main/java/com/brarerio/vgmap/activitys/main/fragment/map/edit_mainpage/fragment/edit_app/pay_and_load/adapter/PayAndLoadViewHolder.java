/*
 * Binds one payment record into a list row: avatar, phone, store, payment time, amount, operator
 * name and a badge. The constructor wires a tap-to-call on the phone text once for the holder's
 * lifetime. bindData then runs for each record the row shows. Holders are reused, so bindData sets
 * visibility in both branches.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.adapter;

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
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayAndLoadViewHolder extends SimpleViewHolder<SmallAppPayBean.ListBean>{

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_opname)
    TextView tvOpname;
    @BindView(R.id.tv_post_type)
    TextView tvPostType;

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.v_visitor_new)
    View mVVisitorNew;
    @BindView(R.id.rl_img)
    RelativeLayout mRlImg;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.rl_name_and_paytype)
    RelativeLayout mRlNameAndPaytype;
    @BindView(R.id.tv_cdname)
    TextView mTvCdname;

    /**
     * Views must already be bound when the base constructor returns, because tvPhone is used
     * straight after it.
     */
    public PayAndLoadViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallAppPayBean.ListBean> adapter) {
        super(itemView, adapter);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at tap time, so the call always uses the record currently
                // bound. An empty phone does nothing.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    CommonUtil.callPhone(view.getContext(),tvPhone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void bindData(SmallAppPayBean.ListBean data) {
        super.bindData(data);
        // Shows the jiaoshi_head mipmap as a fallback image for the avatar from picurl.
        GlideUtils.displayImage(imgUserLogo,data.picurl,R.mipmap.jiaoshi_head);
        tvPhone.setText(data.phone);
        tvOrg.setText("缴费门店：" + data.rbioname);
        // When there is no transaction date the time view is hidden. Otherwise it shows the date
        // as formatted by TimeUtils.informationTime.
        if (TextUtils.isEmpty(data.transactiondate)) {
            tvPayTime.setVisibility(View.GONE);
        }else {
            // This must be set back to VISIBLE explicitly, because a recycled row may have hidden
            // it for an earlier record.
            tvPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(TimeUtils.informationTime(data.transactiondate));
        }

        // These two views are always hidden in this list, whatever the record holds.
        mTvCdname.setVisibility(View.GONE);
        mTvAge.setVisibility(View.GONE);

        // The amount is shown as given, after a yuan sign. For example, "12.50" displays as
        // ¥12.50.
        tvAmount.setText("¥" + data.amount);
        tvOpname.setText(data.opname);
        // isRed decides whether the badge view shows. Both branches are needed so a reused row
        // does not keep the previous record's badge.
        if (data.isRed()) {
            mVVisitorNew.setVisibility(View.VISIBLE);
        }else {
            mVVisitorNew.setVisibility(View.GONE);
        }

    }
}
