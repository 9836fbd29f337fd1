/*
 * Creates the rows of the tutor list. Each holder receives the inflated row layout, this adapter,
 * and the current delete and long-press callbacks.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ToturIntroduceAdapter extends SimpleRecyclerAdapter<EditTeacherListBean.ListBean> {

    private ToturIntroduceViewHolder.LongClickCallBack longClickCallBack;
    private ToturIntroduceViewHolder.DeletClickCallBack callBack;

    /**
     * The callbacks are handed to holders only when they are created in onCreateViewHolder. Set
     * them before rows are built, because holders made earlier keep whatever value was stored
     * then.
     */
    public void setLongClickCallBack(ToturIntroduceViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    public void setCallBack(ToturIntroduceViewHolder.DeletClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<EditTeacherListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row correct layout params and
        // leaves adding it to RecyclerView.
        return new ToturIntroduceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_totur_introduce_item, parent, false), this, callBack, longClickCallBack);
    }
}
