/*
 * Shows one news entry as a row with a title, up to three small pictures side by side, the
 * rbioname text and a time string, and forwards taps to the adapter's callback. bindData runs on
 * every reuse of the row. It replaces the click listener and fills or hides each view from the
 * current item. The pictures come from the list StringUtils.oldImgDataTransToNew builds from
 * picurl. The three image views sit inside llImgs and are shown or hidden together through it.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

/**
 * 八个圈四级目录 图-资讯-1/3小图
 *
 */
public class TabCircleNewsThreeImageViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {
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
    /**
     * Container of the three image views. Hiding it removes all three pictures at once.
     */
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;

    /**
     * Tap receiver, set in the constructor and not null-checked, so a null callback fails only
     * when a row is tapped.
     */
    private TabCircleAdapter.CircleClickCallBack callBack;
    /**
     * Root view of the row, kept for attaching the click listener.
     */
    private View itemView;

    public TabCircleNewsThreeImageViewHolder(View v, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter
            , TabCircleAdapter.CircleClickCallBack callBack) {
        super(v, adapter);
        this.callBack = callBack;
        this.itemView = v;
    }

    @Override
    protected void bindData(TabCircleBean.ListBean item) {
        // Replaced on every bind so a recycled row reports its current item. getAdapterPosition is
        // read at tap time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.newsClick(item, getAdapterPosition());
            }
        });
        // A null or empty title clears the text, so a recycled row does not keep the previous
        // item's title.
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }
        // Caps the name at half the screen width; on a screen 720 px wide, for example, the limit
        // is 360 px.
        int width = ViewUtils.getScreenWidth(getContext());
        tvOrgName.setMaxWidth(width / 2);
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOrgName.setVisibility(View.GONE);
        } else {
            tvOrgName.setVisibility(View.VISIBLE);
            tvOrgName.setText(item.rbioname);
        }
        if (TextUtils.isEmpty(item.createtime)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        }

        // The image container is shown only when picurl is non-empty and the conversion returns a
        // list. Otherwise the whole container is hidden.
        if (!TextUtils.isEmpty(item.picurl)) {
            llImgs.setVisibility(View.VISIBLE);
            List<ImageVideoItem> list = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
            if (list != null) {
                // Slots one, two and three take entries 0, 1 and 2 of the converted list in that
                // order, each with color_105 passed as the placeholder.
                GlideUtils.displayImage(imgOne, list.get(0).picUrl
                        , R.color.color_105);
                GlideUtils.displayImage(imgTwo, list.get(1).picUrl
                        , R.color.color_105);
                GlideUtils.displayImage(imgThree, list.get(2).picUrl
                        , R.color.color_105);
            }else {
                llImgs.setVisibility(View.GONE);
            }

        } else {
            llImgs.setVisibility(View.GONE);
        }
        // The creator name view is hidden for every item in this layout.
        tvCreateName.setVisibility(View.GONE);
    }
}
