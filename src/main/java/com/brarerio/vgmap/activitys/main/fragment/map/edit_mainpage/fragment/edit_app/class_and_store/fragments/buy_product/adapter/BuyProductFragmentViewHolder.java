/*
 * Draws one purchase row from a SmallBuyProductBean.ListBean: avatar, amount, time, name, phone,
 * optional age, product name, store, delivery method and the new-item dot. Holders are reused
 * across rows, so bindData sets the visibility of each optional view on every bind instead of
 * relying on an earlier state. Tapping the phone text dials whatever number the row currently
 * shows.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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

public class BuyProductFragmentViewHolder extends SimpleViewHolder<SmallBuyProductBean.ListBean> {
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_pay_time)
    TextView tvTransactiondate;
    @BindView(R.id.tv_opname)
    TextView tvOpname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_post_type)
    TextView tvDistribution;
    @BindView(R.id.tv_org)
    TextView tvRbioname;
    @BindView(R.id.tv_cdname)
    TextView tvCdname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.v_visitor_new)
    View mVVisitorNew;

    public BuyProductFragmentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallBuyProductBean.ListBean> adapter) {
        super(itemView, adapter);

        // The listener reads the TextView text at click time, so it follows whichever row is bound
        // now; empty text makes no call.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    CommonUtil.callPhone(v.getContext(), tvPhone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void bindData(SmallBuyProductBean.ListBean data) {
        super.bindData(data);
        GlideUtils.displayImage(imgUserLogo, data.picurl, R.mipmap.jiaoshi_head);
        tvAmount.setText(("¥" + data.amount));
        tvTransactiondate.setText(TimeUtils.informationTime(data.transactiondate));
        tvOpname.setText(data.opname);
        tvPhone.setText(data.phone);
        // Made visible first because a reused holder may have hidden it; the distribution check
        // below can hide it again.
        tvDistribution.setVisibility(View.VISIBLE);

        // For example, age "5" shows "5岁/", and a null or empty age hides the view.
        if (TextUtils.isEmpty(data.age)) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText((data.age + "岁/"));
        }

        tvCdname.setVisibility(View.VISIBLE);
        // An empty product name still shows the label, followed by a placeholder instead of a
        // value.
        if (TextUtils.isEmpty(data.cdname)) {
            tvCdname.setText("商品名称：暂无");
        } else {
            tvCdname.setText("商品名称：" + data.cdname);
        }

        if (TextUtils.isEmpty(data.rbioname)) {
            tvRbioname.setVisibility(View.GONE);
        } else {
            tvRbioname.setVisibility(View.VISIBLE);
            tvRbioname.setText("购买门店：" + data.rbioname);
        }

        if (TextUtils.isEmpty(data.distribution)) {
            tvDistribution.setVisibility(View.GONE);
        } else {
            // Code "00" shows the self-pickup text, and "01" shows the express text with
            // data.address in parentheses.
            if (data.distribution.equals("00")) {
                tvDistribution.setText("配送方式：上门自取");
            } else if (data.distribution.equals("01")) {
                tvDistribution.setText("配送方式：快递配送（" + data.address+"）");
            }
        }
        // A click or the fragment becoming hidden sets readstatus to "01" and notifies the
        // adapter, which rebinds the row through here and updates the dot.
        if (data.isRed()) {
            mVVisitorNew.setVisibility(View.VISIBLE);
        } else {
            mVVisitorNew.setVisibility(View.GONE);
        }
    }
}
