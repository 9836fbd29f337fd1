/*
 * Binds a recommend-feed row that holds a horizontally scrolling nested list plus a look-more
 * control. The constructor builds a PersonItemAdapter around the shared TabRecommendCallBack and
 * attaches it to the bound RecyclerView. Each bindData call then asks that inner adapter to
 * redraw. A tap on the look-more control only shows a centered toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ToastUtil;

public class RecommendPersonViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {


    /**
     * Used right after super() returns in the constructor, so it must already be bound by then or
     * the setLayoutManager call fails.
     */
    @BindView(R.id.recyclerview_person)
    RecyclerView recyclerView;
    private PersonItemAdapter mAdapter;
    private TabRecommendCallBack callBack;

    public RecommendPersonViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        mAdapter = new PersonItemAdapter(callBack);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TabRecommendBean.ListBean>() {
            @Override
            public void onItemClick(TabRecommendBean.ListBean item, int position) {

            }
        });
    }

    @Override
    protected void bindData(TabRecommendBean.ListBean item) {
        super.bindData(item);
        // Redraws the nested list from whatever data PersonItemAdapter already holds; the bound
        // item itself is not passed to it.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_look_more)
    public void onViewClicked(View view) {
        // The switch on the view id lets more ids join the @OnClick list, each with its own case.
        switch (view.getId()) {
            case R.id.ll_look_more:
                ToastUtil.toastCenter(getContext(),"查看更多");
                break;
        }
    }
}
