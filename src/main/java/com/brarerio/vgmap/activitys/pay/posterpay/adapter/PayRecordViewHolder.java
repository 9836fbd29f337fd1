/*
 * Renders one payment record: organization name, payer with phone, formatted creation time,
 * amount, and a coloured status label chosen by the record's status code. A single decimal digit
 * in the amount is padded to two. The status colours are injected by
 * PayRecordViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PosterPayRecordBean;
import com.brarerio.vgmap.utils.TimeUtils;

public class PayRecordViewHolder extends SimpleViewHolder<PosterPayRecordBean.ListBean> {

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_payer_name)
    TextView tvPayerName;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_sum)
    TextView tvPaySum;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;

    @BindColor(R.color.success_paid)
    int successPaid;
    @BindColor(R.color.cancle_paid)
    int canclePaid;
    @BindColor(R.color.to_be_paid)
    int toBePaid;

    public PayRecordViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PosterPayRecordBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(PosterPayRecordBean.ListBean posterPayRecordBean) {
        tvOrgName.setText(posterPayRecordBean.rbioname);
        // The prefix reads "Payer:" and the phone number follows the name in parentheses.
        tvPayerName.setText("付款人：" + posterPayRecordBean.uname + "(" + posterPayRecordBean.phone + ")");
        tvPayTime.setText(TimeUtils.informationTime(posterPayRecordBean.createtime));
        // Pads a single decimal digit. Example: 12.5 gives the fraction "5", of length 1, so it
        // shows as ￥12.50; 12.25 is shown unchanged as ￥12.25.
        String money = String.valueOf(posterPayRecordBean.money);
        String a = money.substring(money.indexOf(".") + 1);
        if (a.length() == 1) {
            tvPaySum.setText("￥" + money.concat("0"));
        } else {
            tvPaySum.setText("￥" + money);
        }

        // Codes 01, 02, 03 and 00 map to paid, payment failed, payment cancelled and awaiting
        // payment, with failed and cancelled sharing one colour. Any other code leaves the label
        // untouched.
        switch (posterPayRecordBean.status) {
            case "01":
                tvPayStatus.setTextColor(successPaid);
                tvPayStatus.setText("成功支付");
                break;
            case "02":
                tvPayStatus.setTextColor(canclePaid);
                tvPayStatus.setText("支付失败");
                break;
            case "03":
                tvPayStatus.setTextColor(canclePaid);
                tvPayStatus.setText("取消支付");
                break;
            case "00":
                tvPayStatus.setTextColor(toBePaid);
                tvPayStatus.setText("待支付");
                break;
        }
    }
}
