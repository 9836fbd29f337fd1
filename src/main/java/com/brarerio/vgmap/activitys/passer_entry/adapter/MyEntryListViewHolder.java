/*
 * Fills one row of the entry-record list from a MyEntryRecordBean.ListBean. The views and status
 * colours are injected through ButterKnife before bindData runs. bindData sets the logo, title,
 * payer name, time, amount and payment status in turn, and delegates the choice of payment icon to
 * switchPayType. Empty strings are shown as blank text or replaced by the placeholder image, so a
 * partly filled item still binds.
 */
package com.brarerio.vgmap.activitys.passer_entry.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MyEntryRecordBean;
import com.brarerio.vgmap.utils.TimeUtils;

/**
 * description ： 报名记录
 */

public class MyEntryListViewHolder extends SimpleViewHolder<MyEntryRecordBean.ListBean>{
    @BindView(R.id.img_logo)
    ImageView imgLogo;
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
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    /**
     * Status text colours are resolved once, when the holder is bound, and reused for every item
     * it shows; each matches one paymethod branch below.
     */
    @BindColor(R.color.color_006) int waitForPay;
    @BindColor(R.color.green_entrypay)int successPay;
    @BindColor(R.color.cancle_paid) int canclePay;
    @BindColor(R.color.only_entry) int onlyEntry;

    public MyEntryListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MyEntryRecordBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(MyEntryRecordBean.ListBean item) {
        super.bindData(item);
        // When both URLs are set, logosurl is preferred; when only one is set, that one is loaded;
        // when neither is set, the placeholder is used directly. error() also falls back to the
        // placeholder if the load fails.
        if(TextUtils.isEmpty(item.logosurl)&&TextUtils.isEmpty(item.logo)){
            imgLogo.setImageResource(R.mipmap.bmhd_img);
        }else if(TextUtils.isEmpty(item.logo)&&!TextUtils.isEmpty(item.logosurl)){
            Glide.with(getContext()).load(item.logosurl).error(R.mipmap.bmhd_img).into(imgLogo);
        }else if(TextUtils.isEmpty(item.logosurl)&&!TextUtils.isEmpty(item.logo)){
            Glide.with(getContext()).load(item.logo).error(R.mipmap.bmhd_img).into(imgLogo);
        }else{
            Glide.with(getContext()).load(item.logosurl).error(R.mipmap.bmhd_img).into(imgLogo);
        }
        if(!TextUtils.isEmpty(item.title)){
            tvOrgName.setText(item.title);
        }else{
            tvOrgName.setText("");
        }

        // Both names are joined with a middle dot, e.g. oname "A" and name "B" give "A·B"; if only
        // one is present it is shown alone.
        if(!TextUtils.isEmpty(item.oname)&&!TextUtils.isEmpty(item.name)){
            tvPayerName.setText(item.oname.concat("·").concat(item.name));
        }else if(TextUtils.isEmpty(item.oname)&&!TextUtils.isEmpty(item.name)){
            tvPayerName.setText(item.name);
        }else if(TextUtils.isEmpty(item.name)&&!TextUtils.isEmpty(item.oname)){
            tvPayerName.setText(item.oname);
        }else{
            tvPayerName.setText("");
        }

        // TimeUtils.informationTime formats createtime and is only called with a non-empty value.
        if(TextUtils.isEmpty(item.createtime)){
            tvPayTime.setText("");
        }else{
            tvPayTime.setText(TimeUtils.informationTime(item.createtime));
        }

        // 只有一位小数时补 0
        String money = String.valueOf(item.money);
        // sub is the text after the decimal point, e.g. 12.5 gives sub "5", length 1, so the row
        // shows ￥12.50, while 12.25 gives sub "25" and stays ￥12.25.
        String sub = money.substring(money.indexOf(".")+1);
        if(sub.length()==1){
            tvPaySum.setText("￥".concat(money.concat("0")));
        }else{
            tvPaySum.setText("￥".concat(money));
        }

        // No payment method is treated like an entry-only row, except that the amount stays
        // visible; the Alipay row is INVISIBLE, keeping its space, while the WeChat row is GONE.
        if(TextUtils.isEmpty(item.paymethod)){
            tvPayStatus.setTextColor(onlyEntry);
            tvPayStatus.setText("");
            llAlipay.setVisibility(View.INVISIBLE);
            llWxpay.setVisibility(View.GONE);
            tvPaySum.setVisibility(View.VISIBLE);
        }else {
            // Each state sets the status colour, text, icon rows and amount visibility itself,
            // because recycled holders keep the values from their previous item.
            switch (item.paymethod){
                case "01":
                    tvPayStatus.setTextColor(successPay);
                    tvPayStatus.setText("成功支付");
                    switchPayType(item.paytype);
                    tvPaySum.setVisibility(View.VISIBLE);
                    break;
                case "03":
                    tvPayStatus.setTextColor(waitForPay);
                    tvPayStatus.setText("等待支付");
                    switchPayType(item.paytype);
                    tvPaySum.setVisibility(View.VISIBLE);
                    break;
                // "02" means entry without payment, so the amount and both pay icons are hidden.
                case "02":
                    tvPayStatus.setTextColor(onlyEntry);
                    tvPayStatus.setText("仅报名");
                    llAlipay.setVisibility(View.INVISIBLE);
                    llWxpay.setVisibility(View.GONE);
                    tvPaySum.setVisibility(View.GONE);
                    break;
                // A cancelled payment hides both icons but still shows the amount.
                case "04":
                    tvPayStatus.setTextColor(canclePay);
                    tvPayStatus.setText("取消支付");
                    llAlipay.setVisibility(View.GONE);
                    llWxpay.setVisibility(View.GONE);
                    tvPaySum.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * "00" shows only the Alipay row and "01" shows only the WeChat row; an empty type hides both,
     * and any other value leaves both rows as they were.
     */
    private void switchPayType(String type){
        if(TextUtils.isEmpty(type)){
            llWxpay.setVisibility(View.GONE);
            llAlipay.setVisibility(View.GONE);
        }else if(TextUtils.equals(type,"00")){
            llAlipay.setVisibility(View.VISIBLE);
            llWxpay.setVisibility(View.GONE);
        }else if(TextUtils.equals(type,"01")){
            llWxpay.setVisibility(View.VISIBLE);
            llAlipay.setVisibility(View.GONE);
        }
    }
}
