/*
 * Shows one news entry of the circle tab as a row with a title, one large picture, the rbioname
 * text and a time string, and reports taps on the row to the adapter's callback. bindData is the
 * only entry point, and it runs each time the row is reused. On each run it replaces the click
 * listener and fills or hides every view from the current item. The picture comes from the first
 * entry of the list that StringUtils.oldImgDataTransToNew builds from picurl.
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
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

/**
 * 图-资讯-大图
 *
 */
public class TabCircleNewsBigImageViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_big_pic)
    ImageView imgBigPic;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Receives taps on the whole row. It is set once in the constructor and never null-checked, so
     * a null callback fails only when a row is tapped.
     */
    private TabCircleAdapter.CircleClickCallBack callBack;
    /**
     * Root view of the row, kept so bindData can attach the click listener to it.
     */
    private View itemView;

    public TabCircleNewsBigImageViewHolder(View v, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter
            , TabCircleAdapter.CircleClickCallBack callBack) {
        super(v, adapter);
        this.callBack = callBack;
        this.itemView = v;
    }

    @Override
    protected void bindData(TabCircleBean.ListBean item) {
        // A new listener is installed on every bind, so a recycled row reports its current item.
        // getAdapterPosition is read when the tap happens, not at bind time, so the position
        // reflects any moves made after binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.newsClick(item, getAdapterPosition());
            }
        });
        // A null or empty title clears the text, so a recycled row never keeps the previous item's
        // title.
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }
        // Caps the name at half the screen width; on a screen 1080 px wide, for example, the limit
        // is 540 px.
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

        // The picture is shown only when picurl is non-empty, the converted list is non-empty and
        // its first entry has a picUrl. Every other case hides the image view.
        if (!TextUtils.isEmpty(item.picurl)) {
            imgBigPic.setVisibility(View.VISIBLE);

            List<ImageVideoItem> list = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
            if (list != null && list.size() > 0
                    && !TextUtils.isEmpty(list.get(0).picUrl)) {
                GlideUtils.displayImage(imgBigPic, list.get(0).picUrl
                        , R.color.color_105);
            } else {
                imgBigPic.setVisibility(View.GONE);
            }

        } else {
            imgBigPic.setVisibility(View.GONE);

        }
        // The creator name view is hidden for every item in this layout.
        tvCreateName.setVisibility(View.GONE);
    }
}
