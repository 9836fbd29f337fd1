/*
 * Renders the presenter's flat label list in a RecyclerView, picking each row's layout and holder
 * from the bean's viewType. Label and "more" title holders receive the click callback, which lets
 * them route taps, batch swaps, search and drag starts back to the screen. The list itself is held
 * in the base class's data field.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class EditLabelAdapter extends SimpleRecyclerAdapter<EditLabelBean.ListBean> {

    /**
     * Holders copy this reference when they are created, so setClickListener must run before rows
     * are inflated for them to receive it.
     */
    private LabelClickCallBack callback;

    public interface LabelClickCallBack {
        void myLabelClick(EditLabelBean.ListBean bean, int position);

        void moreLabelClick(EditLabelBean.ListBean bean, int position);

        void changeBatchLabels();

        void goSearchIntent();

        void longClickStartGrag(RecyclerView.ViewHolder holder);
    }

    @Override
    public SimpleViewHolder<EditLabelBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<EditLabelBean.ListBean> holder = null;
        // Cases 1 to 6 each inflate their own layout. Any other viewType leaves holder as null.
        switch (viewType){
            case 1:
                holder = new MyTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_label_my_title, parent, false), this);
                break;
            case 2:
                //我的喜爱的标签
                holder = new MyLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_label_my_label, parent, false), this, callback);
                break;
            case 3:
                //更多标签布局
                holder = new MoreTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_label_more_title, parent, false), this, callback);
                break;
            case 4:
                //更多标签下面的标签
                holder = new MoreLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_label_more_label, parent, false), this, callback);
                break;
            case 5:
                //空白布局
                holder = new WhiteStationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_label_white_station, parent, false), this);
                break;
            case 6:
                //没有数据布局
                holder = new NoLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_label_no_data, parent, false), this);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's viewType is returned unchanged, so the numbers the presenter assigns choose
        // the row layouts directly.
        return data.get(position).viewType;
    }

    public void setClickListener(LabelClickCallBack callback) {
        this.callback = callback;
    }
}
