/*
 * Shows one edit-history record of an interaction. The record's createtime is split into year,
 * month-day and hour:minute parts, and a two-colour line shows who edited and what changed.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InteractEditHistoryRecordBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 一条互动编辑记录：编辑时间（年、月日、时分）和谁做了什么修改
 */
public class InteractEditRecordViewHolder extends SimpleViewHolder<InteractEditHistoryRecordBean.ListBean> {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Field binding is left to the base holder; nothing else is set up here.
     */
    public InteractEditRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(InteractEditHistoryRecordBean.ListBean d) {
        super.bindData(d);
        // When content is empty, the text falls back to "编辑了该互动". A uname of "u" with empty
        // content shows "u 编辑了该互动", with the name in one colour and the rest in the other.
        SpannableStringBuilder ssb = ViewUtils.getDiffColorSpan(null, new String[]{d.uname, " " + (TextUtils.isEmpty(d.content) ? "编辑了该互动" : d.content)}, new int[]{
                ContextCompat.getColor(getContext(), R.color.color_004),
                ContextCompat.getColor(getContext(), R.color.color_100)
        });
        tvName.setText(ssb);
        // Each part comes from a separate TimeUtils call on the same createtime, for example year
        // plus "年", then month-day, then hour:minute.
        tvYear.setText(TimeUtils.getYear(d.createtime) + "年");
        tvDay.setText(TimeUtils.getMonth(d.createtime) + "-" + TimeUtils.getDay(d.createtime));
        tvTime.setText(TimeUtils.getHours(d.createtime) + ":" + TimeUtils.getMinutes(d.createtime));
    }
}
