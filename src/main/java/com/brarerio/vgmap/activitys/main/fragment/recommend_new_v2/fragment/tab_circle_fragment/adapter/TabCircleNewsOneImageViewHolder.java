/*
 * Shows one news entry as a row with one small picture, a title, the rbioname text and a time
 * string, and forwards taps to the adapter's callback. bindData runs on every reuse of the row. It
 * resets the picture first and then fills or hides each view from the current item. The picture is
 * the first entry of the list StringUtils.oldImgDataTransToNew builds from picurl.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

/**
 * 八个圈四级目录 图-资讯-1/3小图
 *
 */
public class TabCircleNewsOneImageViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    /**
     * Tap receiver, set in the constructor. It is not null-checked, so a null callback fails only
     * when a row is tapped.
     */
    private TabCircleAdapter.CircleClickCallBack callBack;
    /**
     * Root view of the row, kept so bindData can attach the click listener.
     */
    private View itemView;

    public TabCircleNewsOneImageViewHolder(View v, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter
            , TabCircleAdapter.CircleClickCallBack callBack) {
        super(v, adapter);
        this.callBack = callBack;
        this.itemView = v;
    }

    @Override
    protected void bindData(TabCircleBean.ListBean item) {

        // Replaced on every bind so a recycled row reports its current item. The position is read
        // when the tap happens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.newsClick(item, getAdapterPosition());
            }
        });
        // An item without a usable URL hides the picture (keeping its space), so it never shows
        // the image of the row recycled before it.
        imgPic.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(item.picurl)) {
            // Only the first converted entry is used. When the list is null or empty, or that
            // entry has no picUrl, the picture stays invisible.
            List<ImageVideoItem> list = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
            if (list != null && list.size() > 0
                    && !TextUtils.isEmpty(list.get(0).picUrl)) {
                imgPic.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgPic, list.get(0).picUrl
                        , R.color.color_105);
            }
        }

        // A null or empty title clears the text rather than leaving the previous item's title.
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }
        // This row sets no maximum width on the name, unlike the big-image and three-image rows.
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
        // The creator name view is always hidden in this layout.
        tvCreateName.setVisibility(View.GONE);
    }
}
