/*
 * Response container for the replies to one comment. It holds the parent comment, the user's own
 * reply in mycom and the reply list, using the reply item type for both.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByReplyItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NearByReplyListBean extends BaseListBean {

    //显示在评论底部的评论
    public NearByCommentItem map;

    //复用回复bean
    public NearByReplyItem mycom;
    public List<NearByReplyItem> list;
}
