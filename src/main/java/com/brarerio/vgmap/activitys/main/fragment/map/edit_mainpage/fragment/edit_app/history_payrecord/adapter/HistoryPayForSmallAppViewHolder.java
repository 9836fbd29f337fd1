/*
 * Shows one small-app pay record in a list row. bindData reads view fields and colors that
 * HistoryPayForSmallAppViewHolder_ViewBinding assigns, so that binding must have run before
 * bindData. bindData then turns the record's status code into a label and color. It turns the
 * name, date, avatar, amount and phone into text and image, and uses paytype to pick which payment
 * badge is visible.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryPayForSmallAppViewHolder extends SimpleViewHolder<SmallAppPayRecordBean.ListBean> {

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_payer_name)
    TextView tvPayerName;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_sum)
    TextView tvPaySum;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;

    /**
     * Colors are resolved once per holder, so bindData only sets ints. waitForPay marks pending
     * records and successPay marks paid ones; cancelled and failed records share canclePay.
     */
    @BindColor(R.color.color_006)
    int waitForPay;
    @BindColor(R.color.green_entrypay)
    int successPay;
    @BindColor(R.color.cancle_paid)
    int canclePay;

    public HistoryPayForSmallAppViewHolder(View view, @Nullable SimpleRecyclerAdapter<SmallAppPayRecordBean.ListBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(SmallAppPayRecordBean.ListBean bean) {
        super.bindData(bean);
        //待支付
        if(TextUtils.equals(bean.status,"00")){
            tvPayStatus.setText("等待支付");
            tvPayStatus.setTextColor(waitForPay);
        }
        //取消支付
        else if(TextUtils.equals(bean.status,"03")){
            tvPayStatus.setTextColor(canclePay);
            tvPayStatus.setText("取消支付");
        }
        //支付成功
        else if(TextUtils.equals(bean.status,"01")){
            tvPayStatus.setText("成功支付");
            tvPayStatus.setTextColor(successPay);
        }
        //支付失败
        else if(TextUtils.equals(bean.status,"02")){
            tvPayStatus.setText("支付失败");
            tvPayStatus.setTextColor(canclePay);
        }
        // An empty or null name or date is written as an empty string, so a reused row does not
        // keep the text of the record it showed before. It also means TimeUtils.informationTime is
        // only called with a non-empty date.
        if(TextUtils.isEmpty(bean.uname)){
            tvOrgName.setText("");
        } else {
            tvOrgName.setText(bean.uname);
        }
        if(TextUtils.isEmpty(bean.createdate)){
            tvPayTime.setText("");
        }else{
            tvPayTime.setText(TimeUtils.informationTime(bean.createdate));
        }
        // The avatar comes from userpicsurl, and Glide loads it into this row's circular image
        // view.
        Glide.with(getContext()).load(bean.userpicsurl).into(imgLogo);
        // The amount string is shown as received after a yuan sign, with no number formatting. For
        // example, "12.50" becomes "￥12.50".
        tvPaySum.setText("￥"+bean.amount);
        // Both badges are hidden first, so a record whose paytype is neither "00" nor "01" shows
        // no badge. For example, paytype "01" makes isWxPay true and leaves only llWxpay visible.
        llWxpay.setVisibility(View.GONE);
        llAlipay.setVisibility(View.GONE);
        if(bean.isWxPay()){
            llWxpay.setVisibility(View.VISIBLE);
            llAlipay.setVisibility(View.GONE);
        }
        if(bean.isAliPay()){
            llAlipay.setVisibility(View.VISIBLE);
            llWxpay.setVisibility(View.GONE);
        }
        tvPayerName.setText(bean.phone);
    }
}
