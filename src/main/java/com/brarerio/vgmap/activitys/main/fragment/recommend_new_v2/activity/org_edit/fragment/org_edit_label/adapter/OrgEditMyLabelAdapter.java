/*
 * Adapter for the chosen-label list. Each OrgEditMyLabelViewHolder receives the row callback and
 * the delete-icon flag held here when the holder is created, and the callback relays row clicks
 * and long presses to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgEditMyLabelAdapter extends SimpleRecyclerAdapter<EditLabelBean.ListBean> {

    private OrgEditMyLabelAdapter.MyLabelCallBack callBack;
    /**
     * Read only in onCreateViewHolder, so a change reaches holders created afterwards, not rows
     * already built.
     */
    private boolean isShowDeleteFlag = true;

    @Override
    public SimpleViewHolder<EditLabelBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgEditMyLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_edit_my_label, parent, false), this, callBack, isShowDeleteFlag);
    }

    public void setMyLabelCallBack(OrgEditMyLabelAdapter.MyLabelCallBack callBack) {
        this.callBack = callBack;
    }

    public void setIsShowDeleteFlag(boolean isShowDeleteFlag) {
        this.isShowDeleteFlag = isShowDeleteFlag;
    }

    /**
     * Positions passed to these methods are the holder's adapter positions at click time.
     */
    public interface MyLabelCallBack {
        void deleteLabelClick(EditLabelBean.ListBean bean, int position);

        void upMoveLabelClick(EditLabelBean.ListBean bean, int position);

        void downMoveLabelClick(EditLabelBean.ListBean bean, int position);

        void toppingLabelClick(EditLabelBean.ListBean bean, int position);

        void dragItemLongClick(RecyclerView.ViewHolder viewHolder);
    }
}
