/*
 * Holds a title row and passes taps on its four controls to the adapter's LabelClickCallBack. The
 * change icon or text asks for a new batch of labels, and the search icon or text starts the
 * search. MoreTitleViewHolder_ViewBinding attaches the click listeners that call onViewClicked,
 * and this holder draws no data of its own.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class MoreTitleViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {
    private EditLabelAdapter.LabelClickCallBack callBack;
    private View itemView;

    public MoreTitleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter, EditLabelAdapter.LabelClickCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(EditLabelBean.ListBean item) {
        super.bindData(item);
    }

    @OnClick({R.id.img_change, R.id.tv_change, R.id.img_search, R.id.tv_search})
    public void onViewClicked(View view) {
        // Each icon shares a case with its text so both halves of a control act the same; a view
        // with any other id does nothing.
        switch (view.getId()) {
            case R.id.img_change:
            case R.id.tv_change:
                callBack.changeBatchLabels();
                break;
            case R.id.img_search:
            case R.id.tv_search:
                callBack.goSearchIntent();
                break;
        }
    }
}
