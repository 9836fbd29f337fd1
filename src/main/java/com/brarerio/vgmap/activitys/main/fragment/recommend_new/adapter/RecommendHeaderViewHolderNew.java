/*
 * Header holder for the recommend list that fills a non-scrolling grid with a fixed list of
 * category codes through a SelectOrgAssortAdapter. The constructor hands the caller's CallBack to
 * that adapter, builds the list, gives it to the adapter and only then attaches the adapter to the
 * grid.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new.adapter;

import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.search.adapter.SelectOrgAssortAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.weigets.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class RecommendHeaderViewHolderNew extends SimpleViewHolder<NearbyListBean.ListBean> {

    @BindView(R.id.gridview)  NoScrollGridView mScrollGridView;
    private CallBack mCallBack;
    private SelectOrgAssortAdapter selectOrgAssortAdapter;

    private List<String> mTypeList=new ArrayList<>();

    private List<Integer> mData;

    /**
     * mScrollGridView has to be bound by the time setAdapter runs, or that call throws a
     * NullPointerException.
     */
    public RecommendHeaderViewHolderNew(View view, CallBack callBack){
        super(view);
        this.mCallBack=callBack;
        selectOrgAssortAdapter=new SelectOrgAssortAdapter(callBack);

        // The list ends up with ten entries, all added here once per holder.
        mTypeList.add("C01");
        mTypeList.add("C02");
        mTypeList.add("C03");
        mTypeList.add("C04");
        mTypeList.add("C05");
        mTypeList.add("C06");
        mTypeList.add("C07");
        mTypeList.add("C08");
        mTypeList.add("C09");
        mTypeList.add("");

        selectOrgAssortAdapter.setListData(mTypeList);

        mScrollGridView.setAdapter(selectOrgAssortAdapter);

    }

    /**
     * Each bind replaces mData with a new empty list; the grid contents set in the constructor
     * stay as they were.
     */
    @Override
    protected void bindData(NearbyListBean.ListBean listBean) {
        super.bindData(listBean);
        mData=new ArrayList<>();
    }

    /**
     * The same instance reaches both this holder and SelectOrgAssortAdapter; setSeacher receives a
     * String content.
     */
    public interface CallBack{
        void setAll();
        void setSeacher(String content);
    }

}
