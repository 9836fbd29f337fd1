/*
 * Fills one product-order row from a SmallBuyProductBean.ListBean: avatar, amount, payment time,
 * buyer name and phone, then optional age, product name, store and delivery lines. Because holders
 * are recycled, each optional line is shown or hidden on every bind. The delivery line is first
 * forced visible so that only an empty distribution hides it.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter;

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
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：售卖商品订单
 */
public class OrgShipBuyViewHolder extends SimpleViewHolder<SmallBuyProductBean.ListBean> {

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
    @BindView(R.id.tv_org)
    TextView mTvOrg;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.rl_name_and_paytype)
    RelativeLayout mRlNameAndPaytype;
    @BindView(R.id.tv_cdname)
    TextView mTvCdname;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    /**
     * Delivery-method line, bound to the tv_post_type view despite its different field name.
     */
    @BindView(R.id.tv_post_type)
    TextView tvDistribution;

    public OrgShipBuyViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallBuyProductBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(SmallBuyProductBean.ListBean s) {
        super.bindData(s);
        // The avatar URL and the jiaoshi_head mipmap go to GlideUtils together; the amount gets a
        // yuan sign, so "35" shows as "¥35".
        GlideUtils.displayImage(mImgUserLogo, s.picurl, R.mipmap.jiaoshi_head);

        mTvAmount.setText("¥" + s.amount);

        mTvPayTime.setText(TimeUtils.informationTime(s.transactiondate));

        mTvOpname.setText(s.opname);

        mTvPhone.setText(s.phone);

        //配送方式，默认显示
        tvDistribution.setVisibility(View.VISIBLE);

        // Age, product name and store follow one pattern: empty or null hides the line, otherwise
        // it is shown with a label. For example, cdname "Pen" becomes "商品名称：Pen" (product name),
        // and the store name follows "购买门店：" (purchase store).
        if (TextUtils.isEmpty(s.age)) {
            mTvAge.setVisibility(View.GONE);
        } else {
            mTvAge.setVisibility(View.VISIBLE);
            mTvAge.setText(s.age + "岁/");
        }
        if (TextUtils.isEmpty(s.cdname)) {
            mTvCdname.setVisibility(View.GONE);
        } else {
            mTvCdname.setVisibility(View.VISIBLE);
            mTvCdname.setText("商品名称：" + s.cdname);
        }

        if (TextUtils.isEmpty(s.rbioname)) {
            mTvOrg.setVisibility(View.GONE);
        } else {
            mTvOrg.setVisibility(View.VISIBLE);
            mTvOrg.setText("购买门店：" + s.rbioname);
        }

        // distribution "00" shows self-pickup (上门自取), and "01" shows express delivery with the
        // address in full-width brackets, e.g. address "A Road" gives "配送方式：快递配送（A Road）"; an
        // empty value hides the line.
        if (TextUtils.isEmpty(s.distribution)) {
            tvDistribution.setVisibility(View.GONE);
        } else if (s.distribution.equals("00")) {
            tvDistribution.setText("配送方式：上门自取");
        } else if (s.distribution.equals("01")) {
            tvDistribution.setText("配送方式：快递配送（"+s.address+"）");
        }

        // isRed() sets the marker view's visibility on each bind, both ways.
        if (s.isRed()) {
            mVVisitorNew.setVisibility(View.VISIBLE);
        } else {
            mVVisitorNew.setVisibility(View.GONE);
        }
    }
}
