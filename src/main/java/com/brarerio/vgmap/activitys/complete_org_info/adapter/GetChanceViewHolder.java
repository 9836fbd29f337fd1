/*
 * Renders one completion record as a two-colour line naming the user and the terminal used. The
 * update time is split into year, month-day and hour:minute texts.
 */
package com.brarerio.vgmap.activitys.complete_org_info.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CommunicationHistoryBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class GetChanceViewHolder extends SimpleViewHolder<CommunicationHistoryBean.ListBean> {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;

    public GetChanceViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    protected void bindData(CommunicationHistoryBean.ListBean d) {
        super.bindData(d);
        // The user name and the text after it take the two colours in array order: color_004, then
        // color_100.
        SpannableStringBuilder ssb = ViewUtils.getDiffColorSpan(null,new String[]{d.uname," 完善该机构资料（"+findFrom(d.terminal)+"）"},new int[]{
         ContextCompat.getColor(getContext(), R.color.color_004),
         ContextCompat.getColor(getContext(), R.color.color_100)
        });
        tvName.setText(ssb);
        // Each part is read separately from updatetime through TimeUtils and joined here: the year
        // gets 年, month and day are joined by a dash, and hour and minute by a colon.
        tvYear.setText(TimeUtils.getYear(d.updatetime)+"年");
        tvDay.setText(TimeUtils.getMonth(d.updatetime)+"-"+TimeUtils.getDay(d.updatetime));
        tvTime.setText(TimeUtils.getHours(d.updatetime)+":"+TimeUtils.getMinutes(d.updatetime));

    }

    private String findFrom(String terminal) {
        // Only the exact code 01 maps to APP端; null, empty or any other value reads as Web端.
        return TextUtils.equals("01", terminal) ? "APP端" : "Web端";
    }
}
