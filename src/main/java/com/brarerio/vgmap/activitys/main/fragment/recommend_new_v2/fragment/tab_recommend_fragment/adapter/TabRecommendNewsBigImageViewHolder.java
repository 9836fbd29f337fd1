/*
 * Fills a news row that has a large picture from a TabRecommendBean.ListBean and reports taps to
 * TabRecommendCallBack.newsClick. bindData runs on every bind, so each branch sets both the
 * content and the visibility of its view. That way a recycled row keeps nothing from the item
 * bound before.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

class TabRecommendNewsBigImageViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {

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
     * The holder's own copy of the row root, used to attach the tap listener in bindData.
     */
    private View itemView;
    private TabRecommendCallBack callBack;

    public TabRecommendNewsBigImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(itemView, adapter);
        this.callBack=callBack;
        this.itemView=itemView;
    }

    @Override
    protected void bindData(final TabRecommendBean.ListBean item) {
        // A new listener replaces the old one on each bind. It captures this item but reads
        // getAdapterPosition only when the tap happens, so the position it reports is the row's
        // current one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.newsClick(item,getAdapterPosition());
            }
        });
        //标题
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }
        //机构名称
        int screenWidth = ViewUtils.getScreenWidth(getContext());
        // Caps the organisation name at half the screen width, so a long name cannot fill the
        // whole line; a width of 1080 gives a cap of 540.
        tvOrgName.setMaxWidth(screenWidth / 2);
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOrgName.setVisibility(View.GONE);
        } else {
            tvOrgName.setVisibility(View.VISIBLE);
            tvOrgName.setText(item.rbioname);
        }

        //时间
        if (TextUtils.isEmpty(item.createtime)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        }
        // Only the first entry of the converted list is shown. The picture is set to GONE,
        // collapsing its space, when picurl is empty, the list is null or empty, or the first
        // entry's picUrl is empty.
        if (!TextUtils.isEmpty(item.picurl)) {
            imgBigPic.setVisibility(View.VISIBLE);
            List<ImageVideoItem> list = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
            if (list != null && list.size() > 0&&!TextUtils.isEmpty(list.get(0).picUrl)) {
                GlideUtils.displayImage(imgBigPic,list.get(0).picUrl,R.color.color_105);
            }else {
                imgBigPic.setVisibility(View.GONE);
            }
        } else {
            imgBigPic.setVisibility(View.GONE);
        }
        // The creator name is always hidden in this row.
        tvCreateName.setVisibility(View.GONE);
    }
}
