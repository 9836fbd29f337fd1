/*
 * Renders a group-buy ad row from fixed content. bindData strikes through the old price and builds
 * a title whose leading "N人团" part gets a rounded orange background. It then loads one fixed
 * picture into imgPic. The bean is not read here beyond passing it to the base bindData.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.RoundBackGroundColorSpan;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class RecommendGroupWithAdsViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;

    public RecommendGroupWithAdsViewHolder(View view, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(TabRecommendBean.ListBean bean) {
        super.bindData(bean);
        // setFlags replaces the paint's whole flag set with strike-through rather than adding to
        // the existing flags.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // The people count is fixed at 4, so the prefix is "4".
        String peopleCount = String.valueOf(4);
        String result = peopleCount + "人团 99元限时抢，抢完恢复128元,精品速成书法课堂精品速成书…";
        SpannableString spannableString = new SpannableString(result);
        // The span ends at the prefix length plus 2, covering the count and the two characters
        // after it. For "4" it covers indices 0 to 3, "4人团"; for "12" it would end at 4.
        // Exclusive-exclusive means text inserted at either edge stays outside the span.
        spannableString.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FF9700")
                , Color.parseColor("#FF9700"), 1), 0, peopleCount.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);

        // color_105 fills the view until the picture loads.
        GlideUtils.displayImage(imgPic, "http://static.media.example/bigc/image/20190304/1_180335865214.jpg", R.color.color_105);
    }
}
