/*
 * Binds one LocSearchBean search result: it runs the base bindData, writes the result's name, then
 * shows or hides the selection mark by comparing its adapter position with the
 * SearchResultAdapter's selected index. The two view fields are filled by
 * SearchResultViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.location_select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocSearchBean;

public class SearchResultViewHolder extends SimpleViewHolder<LocSearchBean> {

    private  int mPosition = -1;
    private SimpleRecyclerAdapter<LocSearchBean> mAdapter;

    /**
     * Set by SearchResultViewHolder_ViewBinding from tv_name, and set to null again on unbind.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_selected)
    ImageView imgSelect;
    public SearchResultViewHolder(View view, SearchResultAdapter adapter) {
        super(view, adapter);
        this.mAdapter = adapter;

    }

    @Override
    protected void bindData(LocSearchBean searchBean) {
        super.bindData(searchBean);

        // The cast holds because the constructor only accepts a SearchResultAdapter.
        mPosition = ((SearchResultAdapter) mAdapter).getSelected();
        tvName.setText(searchBean.name);
        // Both branches set the state so that a reused holder drops an old selection.
        if (getAdapterPosition() == mPosition) {
            tvName.setActivated(true);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            tvName.setActivated(false);
            imgSelect.setVisibility(View.GONE);
        }
    }
}
