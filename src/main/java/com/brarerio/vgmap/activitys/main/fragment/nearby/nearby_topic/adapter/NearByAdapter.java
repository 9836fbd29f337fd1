/*
 * Builds the rows of the nearby topic list from one list of NearByItem beans, which can mix head,
 * topic, expanded topic, dynamic, comment, reply, gray divider and empty-state rows.
 * getItemViewType picks a view-type code from each item's class and also stores that code on the
 * item. onCreateViewHolder turns the code into the matching holder, inflating its layout into the
 * parent. Listeners and keyword data are handed to a holder only when it is constructed, so the
 * setters need to run before the list creates its rows. removeDynamicItem deletes one row and asks
 * for the rows that shift up to be rebound.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentNoDataItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByExpandTopicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByGrayColorItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByGrayTextItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByHeadItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByNoDataItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByReplyItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopTopicInfoItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * Extends SimpleRecyclerAdapter, whose data list backs every position used in this class.
 */
public class NearByAdapter extends SimpleRecyclerAdapter<NearByItem> {

    /**
     * View-type codes, one per row class. The values 11 to 21 only have to differ from each other
     * and from 0, which getItemViewType returns for classes it does not list.
     */
    public static final int NEARBY_HEAD_ITEM = 11;
    public static final int TOPIC_ITEM = 12;
    public static final int TOPIC_EXPAND_ITEM = 13;
    public static final int DYNAMIC_ITEM = 14;
    public static final int NEARBY_NO_DATA_ITEM = 15;
    public static final int GRAY_TEXT_ITEM = 16;
    public static final int COMMENT_ITEM = 17;
    public static final int REPLY_ITEM = 18;
    public static final int COMMENT_NO_DATA_ITEM = 19;
    public static final int GRAY_COLOR_ITEM = 20;
    public static final int TOP_TOPIC_INFO_ITEM = 21;

    /**
     * Callbacks and keyword data passed into holder constructors. A holder receives whatever value
     * the field holds at the moment it is created.
     */
    private DynamicViewHolder.DynamicMultiClickListener mDynamicMultiClickListener;
    private TopicExpandViewHolder.TopicPackUpListener mTopicPackUpListener;
    private DynamicCommentViewHolder.CommentMultiClickListener mCommentMultiClickListener;
    public NearbyHeadViewHolder.NewMessageListener mNewMessageListener;
    private KeyWordData mKeyWordData;
    public boolean isTopicCreateByMe;

    /**
     * Each branch inflates its own layout with attachToRoot false, because RecyclerView attaches
     * the row itself, and passes this adapter to the holder. A code outside the listed ones
     * reaches the default branch and returns null.
     */
    @Override
    public SimpleViewHolder<NearByItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<NearByItem> holder = null;
        switch (viewType) {
            case NEARBY_HEAD_ITEM:
                holder = new NearbyHeadViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_top_first, parent, false),
                        this, mNewMessageListener);
                break;
            case TOPIC_ITEM:
                holder = new TopicViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_topic, parent, false),
                        this, mKeyWordData);
                break;
            case TOPIC_EXPAND_ITEM:
                holder = new TopicExpandViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_topic_expand, parent, false),
                        this, mTopicPackUpListener);
                break;
            case DYNAMIC_ITEM:
                holder = new DynamicViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_dynamic, parent, false),
                        this, mDynamicMultiClickListener, mKeyWordData);
                break;
            // The parent's current height is read here, at creation time rather than at bind time,
            // so the empty-state row can size itself against the list.
            case NEARBY_NO_DATA_ITEM:
                holder = new NearByNoDataViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_no_data, parent, false),
                        this, parent.getHeight());
                break;
            case GRAY_TEXT_ITEM:
                holder = new GrayTextItemViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_gray_text_item, parent, false),
                        this);
                break;
            case COMMENT_ITEM:
                holder = new DynamicCommentViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_dynamic_comment, parent, false),
                        this, mCommentMultiClickListener);
                break;
            case REPLY_ITEM:
                holder = new DynamicCommentReplyViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_dynamic_comment_reply, parent, false),
                        this);
                break;
            case COMMENT_NO_DATA_ITEM:
                holder = new NearByCommentNoDataViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.layout_nearby_comment_no_data, parent, false),
                        this);
                break;
            case GRAY_COLOR_ITEM:
                holder = new GrayColorItemViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_gray_color, parent, false),
                        this);
                break;
            case TOP_TOPIC_INFO_ITEM:
                holder = new NearByTopTopicInfoViewHolder(
                        LayoutInflater
                                .from(parent.getContext())
                                .inflate(R.layout.list_item_nearby_top_topic_info, parent, false),
                        this);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Checks the item's class in the order below, writes the chosen code into item.viewType and
     * returns it, so the item carries its own type afterwards. Example: a NearByReplyItem yields
     * 18 and its viewType becomes 18. A class not listed here returns 0 and leaves viewType
     * untouched.
     */
    @Override
    public int getItemViewType(int position) {
        // data is the adapter's item list from SimpleRecyclerAdapter, so position has to lie
        // within its size or get throws.
        NearByItem item = data.get(position);
        if (item instanceof NearByHeadItem) {
            return item.viewType = NEARBY_HEAD_ITEM;
        } else if (item instanceof NearByTopicItem) {
            return item.viewType = TOPIC_ITEM;
        } else if (item instanceof NearByExpandTopicItem) {
            return item.viewType = TOPIC_EXPAND_ITEM;
        } else if (item instanceof NearByDynamicItem) {
            return item.viewType = DYNAMIC_ITEM;
        } else if (item instanceof NearByGrayTextItem) {
            return item.viewType = GRAY_TEXT_ITEM;
        } else if (item instanceof NearByNoDataItem) {
            return item.viewType = NEARBY_NO_DATA_ITEM;
        } else if (item instanceof NearByCommentItem) {
            return item.viewType = COMMENT_ITEM;
        } else if (item instanceof NearByReplyItem) {
            return item.viewType = REPLY_ITEM;
        } else if (item instanceof NearByCommentNoDataItem) {
            return item.viewType = COMMENT_NO_DATA_ITEM;
        } else if (item instanceof NearByGrayColorItem) {
            return item.viewType = GRAY_COLOR_ITEM;
        } else if (item instanceof NearByTopTopicInfoItem) {
            return item.viewType = TOP_TOPIC_INFO_ITEM;
        } else {
            return 0;
        }
    }

    /**
     * The setters only store the value and trigger no redraw.
     */
    public void setDynamicMultiClickListener(DynamicViewHolder.DynamicMultiClickListener dynamicMultiClickListener) {
        mDynamicMultiClickListener = dynamicMultiClickListener;
    }

    public void setTopicPackUpListener(TopicExpandViewHolder.TopicPackUpListener topicPackUpListener) {
        mTopicPackUpListener = topicPackUpListener;
    }

    public void setCommentMultiCilckListener(DynamicCommentViewHolder.CommentMultiClickListener commentMultiClickListener) {
        mCommentMultiClickListener = commentMultiClickListener;
    }

    public void setNewMessageListener(NearbyHeadViewHolder.NewMessageListener newMessageListener) {
        mNewMessageListener = newMessageListener;
    }

    public void setKeyWord(KeyWordData keyWord) {
        mKeyWordData = keyWord;
    }

    public void setTopicCreateByMe(boolean topicCreateByMe) {
        isTopicCreateByMe = topicCreateByMe;
    }

    /**
     * Any position outside 0 to size-1 is ignored. After the removal, notifyItemRemoved animates
     * the gap and notifyItemRangeChanged rebinds the rows that moved up, so bindings that depend
     * on position stay correct. Example: with 5 items, removing position 2 leaves 4 items and
     * rebinds positions 2 and 3. Removing position 4 also leaves 4 items, which equals the removed
     * index, so no range update is sent.
     */
    public void removeDynamicItem(int position) {
        if (position != -1 && position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            // 如果移除的是最后一个，忽略
            if (position != data.size()) {
                // 更新被删除后之后的的View
                this.notifyItemRangeChanged(position, data.size() - position);
            }
        }
    }
}
