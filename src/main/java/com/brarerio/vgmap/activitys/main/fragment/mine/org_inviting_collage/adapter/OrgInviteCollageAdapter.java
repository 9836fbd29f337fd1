/*
 * RecyclerView adapter for the invitation list that inflates recyclerview_invite_collage_item rows
 * and gives each OrgInviteCollageViewHolder the delete and long-press callbacks. The callbacks are
 * read when a holder is created, so both setters must run before the list first lays out rows.
 * Holders made earlier keep the values they were given.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgInviteListBean;

public class OrgInviteCollageAdapter  extends SimpleRecyclerAdapter<OrgInviteListBean.ListBean>{
    private OrgInviteCollageAdapter.DeleteClickCallback deleteClickCallback;
    private LongClickCallBack mLongClickCallBack;

    public interface LongClickCallBack {
        void longClick(OrgInviteListBean.ListBean listBean,int position);
    }

    public void setLongClickCallBack(LongClickCallBack mLongClickCallBack) {
        this.mLongClickCallBack = mLongClickCallBack;
    }

    public void setDeleteClickCallback(DeleteClickCallback deleteClickCallback) {
        this.deleteClickCallback = deleteClickCallback;
    }

    public interface DeleteClickCallback {
        void deleteClick(OrgInviteListBean.ListBean listBean, int position);
    }
    @Override
    public SimpleViewHolder<OrgInviteListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, because RecyclerView attaches the row itself.
        return new OrgInviteCollageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_invite_collage_item, parent, false),this,deleteClickCallback,mLongClickCallBack);
    }
}
