/*
 * Maps each feed item of the circle tab to one of ten row kinds and builds the matching holder for
 * it. getItemViewType checks the item's flags in a fixed order and returns a code from 1 to 9, or
 * the base adapter's type when no case fits. onCreateViewHolder turns that code into a holder over
 * its own layout. Every holder except the fallback one receives this adapter and the
 * CircleClickCallBack stored by setAdapterCallBack, and rows report taps back through that
 * callback to whoever owns the list.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import java.util.List;

public class TabCircleAdapter extends SimpleRecyclerAdapter<TabCircleBean.ListBean> {
    /**
     * Read only inside onCreateViewHolder and handed to each new holder, so it must be set before
     * the list first inflates rows; a holder built earlier keeps the value that was current at its
     * creation, which may be null.
     */
    private CircleClickCallBack callBack;

    @Override
    public SimpleViewHolder<TabCircleBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<TabCircleBean.ListBean> baseViewHolder;
        // The codes here must match those returned by getItemViewType. Types 1 to 4 share one
        // layout and differ only in holder class. Any other code, including whatever the base
        // adapter returns, produces the null holder, which gets no callback.
        switch (viewType) {
            case 1:
                baseViewHolder = new TabCircleTextDynamicViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recommend_circle_to_org, parent, false), this, callBack);
                break;
            case 2:
                baseViewHolder = new TabCircleImageDynamicViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recommend_circle_to_org, parent, false), this, callBack);
                break;
            case 3:
                baseViewHolder = new TabCircleVideoDynamicViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recommend_circle_to_org, parent, false), this, callBack);
                break;
            case 4:
                baseViewHolder = new TabCircleFightCallViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recommend_circle_to_org, parent, false), this, callBack);
                break;
            case 5:
                baseViewHolder = new TabCircleSignUpViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recommend_reg_with_ads, parent, false), this, callBack);
                break;
            case 6:
                baseViewHolder = new TabCircleNewsOneImageViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recommend_news_small_one, parent, false), this, callBack);
                break;
            case 7:
                baseViewHolder = new TabCircleNewsThreeImageViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recommend_news_three, parent, false), this, callBack);
                break;
            case 8:
                baseViewHolder = new TabCircleNewsBigImageViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_recommend_news_big_one, parent, false), this, callBack);
                break;
            case 9:
                baseViewHolder = new TabCircleUploadingVideoViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_uploading_video, parent, false), this, callBack);
                break;
            default:
                baseViewHolder = new TabCircleNullViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.list_item_null_view_holder, parent, false), this);
                break;
        }
        return baseViewHolder;
    }

    /**
     * Affects only holders created after this call, because each holder stores the callback when
     * it is constructed.
     */
    public void setAdapterCallBack(CircleClickCallBack callBack) {
        this.callBack = callBack;
    }



    @Override
    public int getItemViewType(int position) {
        // The checks run top to bottom and the first match wins. An uploading item is therefore
        // always type 9 whatever its other flags say, and the sign-up check is reached only when
        // the item matched none of text, image, video, fight-call or news.
        TabCircleBean.ListBean listBean = data.get(position);
        int resultType;
        if (listBean.isUploading) {
            resultType = 9;
        } else if (listBean.isTextDynamicType()) {
            resultType = 1;
        } else if (listBean.isImageDynamicType()) {
            resultType = 2;
        } else if (listBean.isVideoDynamicType()) {
            resultType = 3;
        } else if (listBean.isFightCallType()) {
            resultType = 4;
        } else if (listBean.isNewsType()) {
            // A news item picks its layout by display style: one small image gives 6, three images
            // give 7, and a big image gives 8. A news item with none of these styles falls through
            // to the base adapter's type.
            if (listBean.isOneImageShowType()) {
                return 6;
            }
            if (listBean.isThreeImageShowType()) {
                return 7;
            }
            if (listBean.isBigImageShowType()) {
                return 8;
            }
            resultType = super.getItemViewType(position);
        } else if (listBean.isSignUpType()) {
            return 5;
        } else {
            resultType = super.getItemViewType(position);
        }
        return resultType;
    }

    /**
     * Implemented by the owner of the list. Most methods receive the bound item together with the
     * adapter position at the time of the tap; imageClick receives a photo list and index,
     * videoClick receives two URLs, and hideProgressBar receives only a position.
     */
    public interface CircleClickCallBack {

        void newsClick(TabCircleBean.ListBean data, int position);

        //查看指定帖子
        void DynamicClick(TabCircleBean.ListBean data, int position);

        void imageClick(List<ImageVideoItem> data, int position);

        void videoClick(String oldImgCoverUrl, String videoUrl);

        void dynamicAttentionClick(TabCircleBean.ListBean data, int position);

        void DynamicAndCallShareClick(TabCircleBean.ListBean data, int position);

        void hideProgressBar(int position);

        void DynamicLikeClick(TabCircleBean.ListBean data, int position);

        void fightCallClick(TabCircleBean.ListBean data, int position);

        void flightCallLikeClick(TabCircleBean.ListBean data, int position);

        void signUpClick(TabCircleBean.ListBean data, int position);
    }
}
