/*
 * Builds the view holder for each praise-notification row from the signed-in user's identity. The
 * organization check runs first and the normal-user check second, and each branch inflates its own
 * row layout and passes this adapter to the holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernNewMessagePraiseBean;
import com.brarerio.vgmap.data.user.UserRepository;

public class ConcernNewMessagePraiseAdapter extends SimpleRecyclerAdapter<ConcernNewMessagePraiseBean.ListBean> {
    @Override
    public SimpleViewHolder<ConcernNewMessagePraiseBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Identity is read on every holder creation and viewType is ignored, so all rows created
        // while the identity stays the same use one holder type.
        if(UserRepository.getInstance().isOrgIdenty()){
            //机构赞
            return new OrgMessagePraiseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_concern_new_message_praise,parent,false),this);
        }else if(UserRepository.getInstance().isNormalIdenty()){
            //用户赞
            return new NormalMessagePraiseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_normal_concern_new_message_praise,parent,false),this);
        }

        return null;
    }


}
