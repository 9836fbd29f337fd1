/*
 * Shows one SMS top-up payment record: a fixed icon, the organisation name, the payer's name and
 * phone, and a formatted creation time. It also shows the amount as a negative sum, padded to two
 * decimals when only one is present, and a coloured status label chosen from rechargetype.
 */
package com.brarerio.vgmap.activitys.pay.smspay.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.SmsPayRecordBean;
import com.brarerio.vgmap.utils.TimeUtils;

public class SmsPayRecordViewHolder extends SimpleViewHolder<SmsPayRecordBean.ListBean> {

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

    public SmsPayRecordViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmsPayRecordBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(SmsPayRecordBean.ListBean data) {
        imgLogo.setImageResource(R.mipmap.dxcz_ico);
        tvOrgName.setText(data.rbioname);
        tvPayerName.setText("付款人："+data.uname+"("+data.phone+")");
        tvPayTime.setText(TimeUtils.informationTime(data.createtime));
        // A one-digit fraction gets a trailing zero. For money 12.5 the text is "12.5", the dot is
        // at index 2 and the fraction "5" has length 1, so the row shows "-￥12.50". A value of
        // 12.25 is shown unchanged.
        String sum = String.valueOf(data.money);
        int index_ = sum.indexOf(".");
        String deg = sum.substring(index_ + 1);
        if (deg.length() == 1) {
            tvPaySum.setText("-￥"+sum.concat("0"));
        }else{
            tvPaySum.setText("-￥"+sum);
        }
        // Codes "00" to "03" map to the paid, pending, failed and cancelled labels, and failed and
        // cancelled share one colour. Any other code leaves the status text and colour as they
        // were.
        switch (data.rechargetype)
        {
            case "00":
                tvPayStatus.setTextColor(successPaid);
                tvPayStatus.setText("成功支付");
                break;
            case "01":
                tvPayStatus.setTextColor(toBePaid);
                tvPayStatus.setText("待支付");
                break;
            case "02":
                tvPayStatus.setTextColor(canclePaid);
                tvPayStatus.setText("支付失败");
                break;
            case "03":
                tvPayStatus.setTextColor(canclePaid);
                tvPayStatus.setText("取消支付");
                break;
            default:
                break;
        }
    }
}
