/*
 * Renders one nearby-topic row: cover image, title with the keyword highlighted, view and post
 * counts, area name with distance, the latest post text and a hot badge. bindData reads every
 * value from a NearByTopicItem and writes it straight to the views. The KeyWordData passed at
 * construction is held by reference, so the next bind uses whatever keyWord is set on that shared
 * object at that moment.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TextViewUtil;

public class TopicViewHolder extends SimpleViewHolder<NearByItem> {
    /**
     * Resolved from color_001 by TopicViewHolder_ViewBinding and passed as the highlight color for
     * the title text.
     */
    @BindColor(R.color.color_001)
    int blueColor;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.img_hot)
    ImageView imgHot;
    @BindView(R.id.tv_look_and_content_count)
    TextView tvLookAndContentCount;
    @BindView(R.id.tv_district_distance)
    TextView tvDistrictDistance;
    @BindView(R.id.tv_one_comment)
    TextView tvOneComment;
    @BindView(R.id.view_line)
    View viewLine;

    private KeyWordData mKeyWordData;

    public TopicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter, KeyWordData mKeyWordData) {
        super(itemView, adapter);

        this.mKeyWordData = mKeyWordData;
    }

    @Override
    protected void bindData(NearByItem nearByItem) {
        // Throws ClassCastException if the adapter routes any other NearByItem subtype here.
        NearByTopicItem item = (NearByTopicItem) nearByItem;


        // The gray divider is hidden only when the item sets noNeedGrayLine. The Glide request
        // after it loads the local huati_ico_fujin icon when picsurl is empty or null, and shows
        // pre_default_image while loading and on failure. It applies CenterCrop before
        // GlideRoundTransform so that the corners are rounded on the cropped shape.
        viewLine.setVisibility(item.noNeedGrayLine ? View.GONE : View.VISIBLE);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                .load(TextUtils.isEmpty(item.picsurl) ? (Object) Integer.valueOf(R.mipmap.huati_ico_fujin) : (Object) item.picsurl)
                .placeholder(R.mipmap.pre_default_image))
                .error(R.mipmap.pre_default_image))
                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5)))
                .into(imgLogo);
        TextViewUtil.setKeyWordLight(blueColor, item.content, mKeyWordData, tvTitle);
        // Example: readnum 120 and ndycnt 8 give "120次浏览·8条内容", the view count and the post count.
        tvLookAndContentCount.setText(item.readnum + "次浏览·" + item.ndycnt + "条内容");
        // The district code is turned into a display name by LocationModelImpl, and the distance
        // is formatted by CommonUtil. The two are joined with a single space.
        tvDistrictDistance.setText(LocationModelImpl.getInstance().getAreaName(item.district) + " " + CommonUtil.getDistance(item.distance));
        // A null or empty dcontent shows 暂无动态, meaning no posts yet.
        tvOneComment.setText(TextUtils.isEmpty(item.dcontent) ? "暂无动态" : item.dcontent);

        imgHot.setVisibility(item.isHotTopic ? View.VISIBLE : View.GONE);
    }
}
