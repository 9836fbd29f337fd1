/*
 * Turns a list of personal-space forum posts into RecyclerView rows, choosing one of three post
 * layouts or a placeholder row for each item. getItemViewType reads the post kind from each
 * ListBean and maps it to a view-type code, and onCreateViewHolder builds the matching holder for
 * that code. The click callback and the MapBean are handed to each holder when it is built, so
 * both setters should be called before rows are first created. Holders that already exist keep
 * whatever values were set when they were made.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import java.util.List;

/**
 * 描   述：个人空间论坛适配器
 */

public class PersonSpaceForumAdapter extends SimpleRecyclerAdapter<PersonSpaceForumBean.ListBean> {
    /**
     * Listener passed into each post holder when it is built. It stays null until
     * setPersonSpaceForumCallBack is called.
     */
    private PersonSpaceForumCallBack callBack;
    /**
     * Page-wide map data from the response, passed to every post holder along with the callback.
     */
    private PersonSpaceForumBean.MapBean mMapBean;

    @Override
    public SimpleViewHolder<PersonSpaceForumBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<PersonSpaceForumBean.ListBean> holder;
        // The codes 11, 12 and 13 must match those returned by getItemViewType. Any other code,
        // including the base class default, gets the placeholder holder, which receives neither
        // the callback nor the map.
        switch (viewType) {
            case 11://邀请帖子
                holder = new ForumInvitationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_invitation_forum_post, parent, false), this, callBack, mMapBean);
                break;
            case 12://图文帖子
                holder = new ForumImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_image_forum_post, parent, false), this, callBack, mMapBean);
                break;
            case 13://提问帖子
                holder = new ForumQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_person_space_all_question_forum_post, parent, false), this, callBack, mMapBean);
                break;
            default:
                holder = new ForumNullViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_null_view_holder, parent, false), this);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and missing data fall back to the base view type, which
        // onCreateViewHolder turns into a placeholder row.
        if (data == null || data.size() <= position) {
            return super.getItemViewType(position);
        }
        PersonSpaceForumBean.ListBean item = data.get(position);
        // The checks run in this order and match different type codes. A post with type "00" gets
        // 11, "01" gets 12 and "02" gets 13. A null item or any other type, such as "05", falls
        // back to the base type.
        if (item == null) {
            return super.getItemViewType(position);
        } else if (item.isInvitationForumPostType()) {//邀请帖子
            return 11;
        } else if (item.isImageForumPostType()) {//图文帖子
            return 12;
        } else if (item.isQuestionForumPostType()) {//提问帖子
            return 13;
        }
        return super.getItemViewType(position);
    }

    public void setPersonSpaceForumCallBack(PersonSpaceForumCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPersonSpaceForumMap(PersonSpaceForumBean.MapBean map) {
        mMapBean = map;
    }

    /**
     * Click events raised by the post holders and implemented by the screen that owns the adapter.
     * The post callbacks pass the position of the tapped row.
     */
    public interface PersonSpaceForumCallBack {
        /**
         * 邀请帖子点击回调
         * @param item 帖子实体数据
         * @param position 当前点击的索引
         */
        void invitationForumPostClick(PersonSpaceForumBean.ListBean item, int position);

        /**
         * 提问帖子点击回调
         * @param item 帖子实体数据
         * @param position 当前点击的索引
         */
        void questionForumPostClick(PersonSpaceForumBean.ListBean item, int position);

        /**
         * 图文帖子点击回调
         * @param item 选中的帖子实体
         * @param itemPosition 当前点击的帖子索引
         * @param imagePosition 当前点击的图片索引
         */
        void imageForumPostClick(PersonSpaceForumBean.ListBean item, int itemPosition, int imagePosition);

        /**
         * 图片点击回调
         * @param imageList 图片数据集
         * @param position 当前选中的图片在集合中的索引
         */
        void imageClick(List<ImageVideoItem> imageList, int position);

        /**
         * 视频播放点击
         * @param videoUrl 点击的视频播放地址
         * @param videoCoverUrl 点击的视频封面地址
         */
        void videoClick(String videoUrl, String videoCoverUrl);

        /**
         * 跳转到帖子详情回调
         * @param item 帖子实体数据
         * @param position 当前选中的Item索引
         */
        void gotoForumsDetailClick(PersonSpaceForumBean.ListBean item, int position);

        /**
         * 帖子点赞回调
         * @param item 帖子实体数据
         * @param position 当前选中的Item索引
         */
        void forumPostLikeClick(PersonSpaceForumBean.ListBean item, int position);

        /**
         * 帖子转发
         * @param item 帖子实体数据
         * @param position 当前选中的Item索引
         */
        void forumPostShareClick(PersonSpaceForumBean.ListBean item, int position);
    }
}
