/*
 * Shows one label row with its name and either an add or an added button. Taps are reported to the
 * callback with the bound bean, the adapter position and the holder itself. Button state comes
 * from the bean's own flags at bind time.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SearchAddLabelViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.tv_added)
    public TextView tvAdded;
    @BindView(R.id.view_span)
    View viewSpan;
    private SearchAddLabelAdapter.SearchAddLabelCallback callback;

    public SearchAddLabelViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> baseAdapter, SearchAddLabelAdapter.SearchAddLabelCallback callback) {
        super(itemView, baseAdapter);
        this.callback = callback;
    }

    @Override
    protected void bindData(final EditLabelBean.ListBean bean) {
        super.bindData(bean);
        // An empty or null name is shown as blank text.
        if (TextUtils.isEmpty(bean.lname)) {
            tvLabel.setText("");
        } else {
            tvLabel.setText(bean.lname);
        }
        // isMyLabel takes precedence: a bean that is both mine and more still shows as added.
        if (bean.isMyLabel()) {
            tvAdded.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.INVISIBLE);
        } else if (bean.isMoreLabel()) {
            tvAdded.setVisibility(View.INVISIBLE);
            tvAdd.setVisibility(View.VISIBLE);
        } else {//既不是自己的标签，也不是多出来的标签时两个按钮都隐藏
            tvAdd.setVisibility(View.INVISIBLE);
            tvAdded.setVisibility(View.INVISIBLE);
        }

        // Listeners are replaced on every bind so they capture the bean currently shown in this
        // recycled row.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is
                // pending.
                callback.addLabelCallBack(bean, getAdapterPosition(), SearchAddLabelViewHolder.this);
            }
        });
        tvAdded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.delLabelCallBack(bean, getAdapterPosition(), SearchAddLabelViewHolder.this);
            }
        });
    }
}
