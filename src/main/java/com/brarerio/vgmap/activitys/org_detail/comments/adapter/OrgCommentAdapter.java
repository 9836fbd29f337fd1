/*
 * Builds the comment rows of a RecyclerView. Each holder is inflated from the comment item layout
 * and gets the click callback and manager flag given to this adapter's constructor, so all rows
 * share one callback and one flag.
 */
package com.brarerio.vgmap.activitys.org_detail.comments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgCommentBean;

public class OrgCommentAdapter extends SimpleRecyclerAdapter<OrgCommentBean.ListBean> {

    OrgCommentsViewHolder.CommentClick commentClick;
    boolean orgManager;
    Context context;

    public OrgCommentAdapter(OrgCommentsViewHolder.CommentClick commentClick, boolean orgManager, Context context) {
        this.commentClick = commentClick;
        this.orgManager = orgManager;
        this.context = context;
    }

    @Override
    public OrgCommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is given this adapter as its owner. The parent supplies layout params only,
        // with attachToRoot false, because the RecyclerView attaches the row itself.
        OrgCommentsViewHolder holder = new OrgCommentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_pinglun, parent, false), this);
        holder.setCommentClick(commentClick);
        holder.setOrgManager(orgManager);
        return holder;
    }
}
