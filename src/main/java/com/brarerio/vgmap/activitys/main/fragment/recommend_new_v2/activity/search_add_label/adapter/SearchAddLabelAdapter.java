/*
 * RecyclerView adapter whose rows are SearchAddLabelViewHolder, with list storage and binding
 * inherited from SimpleRecyclerAdapter. The callback is handed to each holder when it is created,
 * so setSearchAddLabelCallBack must be called before rows are created.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SearchAddLabelAdapter extends SimpleRecyclerAdapter<EditLabelBean.ListBean> {
    private SearchAddLabelCallback callback;

    @Override
    public SimpleViewHolder<EditLabelBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchAddLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_add_label, parent, false), this, callback);
    }

    public void setSearchAddLabelCallBack(SearchAddLabelCallback callback) {
        this.callback = callback;
    }

    /**
     * The holder is passed along so the implementer can switch its add and added buttons directly,
     * without a rebind.
     */
    public interface SearchAddLabelCallback {
        void addLabelCallBack(EditLabelBean.ListBean bean, int position, SearchAddLabelViewHolder holder);

        void delLabelCallBack(EditLabelBean.ListBean bean, int position, SearchAddLabelViewHolder holder);
    }
}
