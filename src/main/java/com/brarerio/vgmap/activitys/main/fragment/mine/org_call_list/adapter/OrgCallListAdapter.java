/*
 * Lists CallListBean.ListBean items, each shown by an OrgCallListViewHolder, and carries three
 * click callbacks from the screen to the holders. The callbacks are handed over only when a holder
 * is created, so the setters must run before the list first lays out. Holders made earlier keep
 * whatever values were set at that time, null included.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CallListBean;

public class OrgCallListAdapter extends SimpleRecyclerAdapter<CallListBean.ListBean> {

    private PariseCallBack pariseCallBack;
    private OrgCallListViewHolder.rvLongClickListener rvLongClickListener;
    private RecommentClickCallBack recommentClickCallBack;


    public void setPariseCallBack(PariseCallBack pariseCallBack) {
        this.pariseCallBack = pariseCallBack;
    }

    public void setRvLongClickListener(OrgCallListViewHolder.rvLongClickListener rvLongClickListener) {
        this.rvLongClickListener = rvLongClickListener;
    }

    public void setRecommentClickCallBack(RecommentClickCallBack recommentClickCallBack) {
        this.recommentClickCallBack = recommentClickCallBack;
    }

    /**
     * Layout binding and data binding happen in OrgCallListViewHolder, and the adapter passes
     * itself as the holder's owning adapter.
     */
    @Override
    public SimpleViewHolder<CallListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgCallListViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_call_list_item_layout, parent, false),
                this, rvLongClickListener, pariseCallBack, recommentClickCallBack);
    }

    public interface RecommentClickCallBack {
        void gotoRecommentClick(CallListBean.ListBean bean, int pos);
    }

    public interface PariseCallBack {
        void addPariseCall(CallListBean.ListBean b, int pos);
    }
}
