/*
 * Decides which of thirteen row kinds each entry of a person-space feed list is, and builds the
 * matching holder for it. getItemViewType checks the entry's type predicates in a fixed order and
 * returns a small integer code. onCreateViewHolder switches on that code to inflate a layout and
 * construct a holder, giving it this adapter and the callback. Dynamic and forum-post holders also
 * receive the map bean. Both callBack and mMapBean are read at holder construction, so they must
 * be set through their setters before rows are created; a later setter call does not reach holders
 * that already exist.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import java.util.List;

/**
 * Codes returned by getItemViewType and cases in onCreateViewHolder must stay in step, since the
 * code is the only link between an entry and its holder class.
 */
public class PersonSpaceAllAdapter extends SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> {

    /**
     * Passed by reference into every holder except the default one; stays null until
     * setPersonSpaceAllCallBack is called.
     */
    private PersonSpaceAllCallBack callBack;
    /**
     * Shared by the image, video and text dynamic rows and the three forum-post rows; news,
     * sign-up and topic rows never receive it.
     */
    private PersonSpaceAllBean.MapBean mMapBean;

    @Override
    public SimpleViewHolder<PersonSpaceAllBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<PersonSpaceAllBean.ListBean> holder;
        // Codes 1 to 13 mirror getItemViewType exactly; any other code, including whatever the
        // superclass returns for unmatched entries, gets the null holder.
        switch (viewType){
            case 1:
                // Codes 1, 2 and 3 inflate the same layout and differ only in the holder class
                // that fills it.
                holder = new AllImageDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false), this, callBack, mMapBean);
                break;
            case 2:
                holder = new AllVideoDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false), this, callBack, mMapBean);
                break;
            case 3:
                holder = new AllTextDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false), this, callBack, mMapBean);
                break;
            case 4:
                // The three news holders use separate layouts (one small image, three images, one
                // big image) and take no map bean.
                holder = new AllOneImageNewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_small_one, parent, false), this, callBack);
                break;
            case 5:
                holder = new AllThreeImageNewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_three, parent, false), this, callBack);
                break;
            case 6:
                holder = new AllBigImageNewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_news_big_one, parent, false), this, callBack);
                break;
            case 7:
                holder = new AllSignUpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_reg_with_ads, parent, false), this, callBack);
                break;
            case 8:
                holder = new AllTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_topic, parent, false), this, callBack);
                break;
            case 9:
                holder = new AllImageTopicDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_image_topic_dynamic, parent, false), this, callBack);
                break;
            case 10:
                holder = new AllVideoTopicDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_video_topic_dynamic, parent, false), this, callBack);
                break;
            case 11:
                holder = new AllInvitationForumPostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_invitation_forum_post, parent, false), this, callBack, mMapBean);
                break;
            case 12:
                holder = new AllImageForumPostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_image_forum_post, parent, false), this, callBack, mMapBean);
                break;
            case 13:
                holder = new AllQuestionForumPostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_question_forum_post, parent, false), this, callBack, mMapBean);
                break;
            default:
                // The fallback holder gets no callback, so rows of unknown type cannot report
                // clicks.
                holder = new AllNullViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_null_view_holder, parent, false), this);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to the superclass type instead of
        // throwing from data.get.
        if(data==null||data.size()<=position){
            return super.getItemViewType(position);
        }
        PersonSpaceAllBean.ListBean bean = data.get(position);
        if(null==bean){
            return super.getItemViewType(position);
        }
        //动态
        if(bean.isCircleDynamicType()){
            if (bean.isImageDynamicType()) {
                return 1;
            } else if(bean.isVideoDynamicType()){
                return 2;
            } else if(bean.isTextDynamicType()){
                return 3;
            }
        }
        //新闻
        if(bean.isNewsType()){
            if (bean.isOneImageNewsType()) {
                return 4;
            } else if (bean.isThreeImageNewsType()) {
                return 5;
            } else if (bean.isBigImageNewsType()) {
                return 6;
            }
        }
        //报名
        if(bean.isSignUpType()){
            return 7;
        }
        //话题
        if(bean.isTopicType()){
            return 8;
        }
        //话题动态
        if (bean.isTopicDynamicType()) {
            if (bean.isVideoTopicDynamicType()) {
                return 10;
            } else {
                return 9;
            }
        }
        // A forum post that matches none of the three sub-kinds ends at the superclass type and so
        // gets the null holder.
        if (bean.isForumPostType()) {
            if (bean.isInvitationForumPostType()) {
                return 11;
            } else if (bean.isImageForumPostType()) {
                return 12;
            } else if (bean.isQuestionForumPostType()) {
                return 13;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Only affects holders created after this call, because each holder keeps the reference it was
     * given at construction.
     */
    public void setPersonSpaceAllCallBack(PersonSpaceAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPersonSpaceMap(PersonSpaceAllBean.MapBean mapBean) {
        this.mMapBean = mapBean;
    }

    /**
     * Row holders report user actions through these methods; most pass the entry and its position,
     * imageForumPostClick also passes which image was tapped, and the media callbacks pass only
     * the image list or the video path and URL.
     */
    public interface PersonSpaceAllCallBack{
        void imageForumPostClick(PersonSpaceAllBean.ListBean item, int position, int clickPosition);
        void invitationForumPostClick(PersonSpaceAllBean.ListBean item, int position);
        void gotoForumsDetailClick(PersonSpaceAllBean.ListBean item, int position);
        void questionForumPostClick(PersonSpaceAllBean.ListBean item, int position);
        void topicDynamicClick(PersonSpaceAllBean.ListBean item, int position);
        void topicClick(PersonSpaceAllBean.ListBean item, int position);
        void topicAndTopicDynamicCollectClick(PersonSpaceAllBean.ListBean item, int position);
        void topicAndTopicDynamicLike(PersonSpaceAllBean.ListBean item, int position);
        void signUpClick(PersonSpaceAllBean.ListBean item, int position);
        void imageClick(List<ImageVideoItem> datas, int position);
        void videoClick(String path, String url);
        void newsClick(PersonSpaceAllBean.ListBean item, int position);
        void dynamicToOrgHomeClick(PersonSpaceAllBean.ListBean item, int position);
        void dynamicToPersonClick(PersonSpaceAllBean.ListBean item, int position);
        void dynamicShareToPersonClick(PersonSpaceAllBean.ListBean item, int position);
        void dynamicShareToOrgHomeClick(PersonSpaceAllBean.ListBean item, int position);
        void dynamicLikeClick(PersonSpaceAllBean.ListBean item, int position);
        void forumPostLikeClick(PersonSpaceAllBean.ListBean item, int position);
        void forumPostShareClick(PersonSpaceAllBean.ListBean item, int position);
    }

}
