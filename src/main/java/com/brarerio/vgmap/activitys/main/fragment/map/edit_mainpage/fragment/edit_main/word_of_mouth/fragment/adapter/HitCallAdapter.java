/*
 * Lists CallListBean.ListBean rows, each shown by a HitCallViewHolder inflated from
 * recyclerview_hitcall_item, and hands the long-click listener plus the two callbacks declared
 * here to every holder it creates.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CallListBean;

public class HitCallAdapter extends SimpleRecyclerAdapter<CallListBean.ListBean> {
    /**
     * All three listeners are read only in onCreateViewHolder, so their setters must run before
     * rows are first created; holders built earlier keep whatever was set then, possibly null.
     */
    private PariseCallBack pariseCallBack;
    private HitCallViewHolder.rvLongClickListener rvLongClickListener;
    private RecommentClickCallBack recommentClickCallBack;

    public void setPariseCallBack(PariseCallBack pariseCallBack) {
        this.pariseCallBack = pariseCallBack;
    }

    public void setRvLongClickListener(HitCallViewHolder.rvLongClickListener rvLongClickListener) {
        this.rvLongClickListener = rvLongClickListener;
    }

    public void setRecommentClickCallBack(RecommentClickCallBack recommentClickCallBack) {
        this.recommentClickCallBack = recommentClickCallBack;
    }

    @Override
    public SimpleViewHolder<CallListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Arguments go in the order long-click listener, PariseCallBack, RecommentClickCallBack,
        // after the view and this adapter, and they must line up with HitCallViewHolder's
        // constructor parameters.
        return new HitCallViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_hitcall_item, parent, false), this, rvLongClickListener, pariseCallBack,recommentClickCallBack);
    }



    public interface PariseCallBack {
        public void addPariseCall(CallListBean.ListBean data, int position);
    }

    public interface RecommentClickCallBack {
        public void gotoRecommentClick(CallListBean.ListBean data, int position);
    }


}
