/*
 * Maps each recommend-feed entry to one of eight row kinds and builds the matching view holder.
 * getItemViewType sorts a TabRecommendBean.ListBean into an integer from 0 to 7, and
 * onCreateViewHolder turns that integer into a holder inflated from its layout, so the two
 * switches must stay in step. Every holder except the type-0 placeholder receives the callBack
 * stored through setAdapterCallBack. That setter must therefore run before rows are first created.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.LogUtils;

public class TabRecommendAdapter extends SimpleRecyclerAdapter<TabRecommendBean.ListBean> {

    /**
     * Read only when a holder is created. Setting it later does not reach holders that were
     * already built.
     */
    private TabRecommendCallBack callBack;


    @Override
    public SimpleViewHolder<TabRecommendBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<TabRecommendBean.ListBean> holder;
        switch (viewType) {
            // Types 1 to 3 (text, image and video dynamics) share one layout and differ only in
            // their holder class.
            case 1:
                holder = new TabRecommendTextDynamicViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false), this,callBack);
                break;
            case 2:
                holder = new TabRecommendImageDynamicViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false), this,callBack);
                break;
            case 3:
                holder = new TabRecommendVideoDynamicViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false), this,callBack);
                break;
            case 4:
                holder = new TabRecommendNewsOneImageViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_small_one, parent, false), this,callBack);
                break;
            case 5:
                holder = new TabRecommendeNewsThreeImageViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_three, parent, false), this,callBack);
                break;
            case 6:
                holder = new TabRecommendNewsBigImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_big_one, parent, false), this,callBack);
                break;
            case 7:
                holder = new TabRecommendSignUpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_reg_with_ads, parent, false), this,callBack);
                break;
            // Type 0, and any other value, falls back to an empty placeholder holder that gets no
            // callback.
            default:
                holder = new TabRecommendNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_null_view_holder, parent, false), this);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is logged with its position and becomes type 0 instead of failing in the
        // checks below.
        TabRecommendBean.ListBean bean = data.get(position);
        if (bean == null) {
            LogUtils.e("TabRecommendAdapter出现了空数据", position + "");
            return 0;
        }
        // Order matters: the dynamic checks win over news and sign-up, so an entry flagged as both
        // a dynamic and news gets 1–3. Example: a news entry whose only show flag is
        // isThreeImageShowType yields 5. A news entry with no show flag yields 0 and never reaches
        // the sign-up check.
        if (bean.isTextDynamicType()) {
            return 1;
        } else if (bean.isImageDynamicType()) {
            return 2;
        } else if (bean.isVideoDynamicType()) {
            return 3;
        } else {
            if(bean.isNewsType()){
                if(bean.isOneImageShowType()){
                    return 4;
                }else if(bean.isThreeImageShowType()){
                    return 5;
                }else if (bean.isBigImageShowType()){
                    return 6;
                }
                return 0;
            }
            if(bean.isSignUpType()){
                return 7;
            }
            return 0;
        }
    }

    public void setAdapterCallBack(TabRecommendCallBack callBack) {
        this.callBack = callBack;
    }
}
