/*
 * Fills a news row that has a single thumbnail from a TabRecommendBean.ListBean, and sends taps to
 * TabRecommendCallBack.newsClick with the item and the row's adapter position.
 * TabRecommendNewsBigImageViewHolder sets a missing picture to GONE; this row uses INVISIBLE
 * instead. Every field is reset on each bind, so a recycled row shows only the current item.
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
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

class TabRecommendNewsOneImageViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    /**
     * Row root, kept so the tap listener can be attached on each bind.
     */
    private View itemView;

    private TabRecommendCallBack callBack;

    public TabRecommendNewsOneImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(itemView, adapter);
        this.callBack=callBack;
        this.itemView=itemView;
    }

    @Override
    protected void bindData(final TabRecommendBean.ListBean item) {
        // The listener is replaced on each bind. The position is read when the tap happens, not
        // when the row is bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.newsClick(item,getAdapterPosition());
            }
        });

        // When no usable URL exists, the thumbnail is hidden (keeping its space), so a recycled
        // row never keeps the previous item's image.
        imgPic.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(item.picurl)) {
            // Only the first converted entry is used. The picture becomes visible only when that
            // entry has a non-empty picUrl, so a picurl that yields no usable entry leaves it
            // invisible.
            List<ImageVideoItem> list = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
            if (list != null && list.size() > 0&&!TextUtils.isEmpty(list.get(0).picUrl)) {
                imgPic.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgPic,list.get(0).picUrl,R.color.color_105);
            }
        }

        //标题
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }
        //机构名称
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOrgName.setVisibility(View.GONE);
        } else {
            tvOrgName.setVisibility(View.VISIBLE);
            tvOrgName.setText(item.rbioname);
        }

        // An empty createtime hides the time. Otherwise the value is passed through
        // TimeUtils.informationTime for display.
        if(TextUtils.isEmpty(item.createtime)){
            tvTime.setVisibility(View.GONE);
        }else{
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        }
        // The creator name is never shown in this row.
        tvCreateName.setVisibility(View.GONE);
    }
}
