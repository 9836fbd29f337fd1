/*
 * Builds the rows of the new-comment message list. It picks the row layout and view holder from
 * the signed-in user's identity, as reported by UserRepository: organization accounts get
 * OrgMessageCommentViewHolder, and normal users get NormalMessageCommentViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernNewMessageCommentBean;
import com.brarerio.vgmap.data.user.UserRepository;

public class ConcernNewMessageCommentAdapter extends SimpleRecyclerAdapter<ConcernNewMessageCommentBean.ListBean> {
    @Override
    public SimpleViewHolder<ConcernNewMessageCommentBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Identity is checked on every call, not through viewType, so all rows created under one
        // identity use the same holder kind; the organization check wins if both checks report
        // true.
        if (UserRepository.getInstance().isOrgIdenty()){
             //机构

            return new OrgMessageCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_new_message_comment, parent, false),this);

        }else if (UserRepository.getInstance().isNormalIdenty()){
            //普通用户
            return new NormalMessageCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_new_message_comment, parent, false),this);
        }

        return null;
    }
}
