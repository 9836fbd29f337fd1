/*
 * Fills one news row from a TabRecommendBean.ListBean with a title, an organisation name, a time
 * and a strip of three images, and passes taps on the row to a TabRecommendCallBack. bindData sets
 * every view it touches in every branch, either with content or by hiding it. Because of this, a
 * reused row never keeps text or visibility from the item it showed before.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

class TabRecommendeNewsThreeImageViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;

    /**
     * This callback is not checked for null, so a null callback fails only when the row is tapped.
     */
    private TabRecommendCallBack callBack;
    /**
     * The root view is kept here so that bindData can attach the row-wide click listener.
     */
    private View itemView;

    public TabRecommendeNewsThreeImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(final TabRecommendBean.ListBean bean) {
        // The listener is replaced on each bind and captures this bean. The position is read when
        // the tap happens, so it reflects where the row sits then. RecyclerView reports -1
        // (NO_POSITION) for a row that is being removed.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.newsClick(bean, getAdapterPosition());
            }
        });
        // A null or empty title is set to an empty string rather than skipped, so the previous
        // item's title is not left showing.
        if (TextUtils.isEmpty(bean.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(bean.title);
        }

        // The organisation name is capped at half the screen width; for example, a 1080 px screen
        // gives 540 px.
        int screenWidth = ViewUtils.getScreenWidth(getContext());
        tvOrgName.setMaxWidth(screenWidth/2);

        if (TextUtils.isEmpty(bean.rbioname)) {
            tvOrgName.setVisibility(View.GONE);
        } else {
            tvOrgName.setVisibility(View.VISIBLE);
            tvOrgName.setText(bean.rbioname);
        }

        if (TextUtils.isEmpty(bean.createtime)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(bean.createtime));
        }

        // The strip appears only when picurl is non-empty and converts to at least three items,
        // and only the first three are shown. For example, five pictures show the first three,
        // while two pictures hide the strip. Each image shows color_105 while it loads.
        if (!TextUtils.isEmpty(bean.picurl)) {
            llImgs.setVisibility(View.VISIBLE);
            List<ImageVideoItem> imageVideoItems = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", "");
            if (imageVideoItems != null && imageVideoItems.size() >= 3) {
                GlideUtils.displayImage(imgOne, imageVideoItems.get(0).picUrl, R.color.color_105);
                GlideUtils.displayImage(imgTwo, imageVideoItems.get(1).picUrl, R.color.color_105);
                GlideUtils.displayImage(imgThree, imageVideoItems.get(2).picUrl, R.color.color_105);
            } else {
                llImgs.setVisibility(View.GONE);
            }
        } else {
            llImgs.setVisibility(View.GONE);
        }

        // The creator name is hidden on every bind, whatever the bean holds.
        tvCreateName.setVisibility(View.GONE);
    }
}
