/*
 * Shows a grid of organisation categories as a header row and reports which cell was tapped. The
 * constructor fills a fixed list of ten codes and attaches the grid adapter once. bindData ignores
 * the bean's contents and only installs the click listener that maps a cell to a CallBack call.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.adapter;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.search.adapter.SelectOrgAssortAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.RecommendFirstBean;
import com.brarerio.vgmap.weigets.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class RecommendHeaderViewHolder extends SimpleViewHolder<RecommendFirstBean.ListBean> {
    @BindView(R.id.gridview)
    NoScrollGridView mScrollGridView;
    private SelectOrgAssortAdapter selectOrgAssortAdapter;
    private CallBack mCallBack;

    private          List<String>  mTypeList = new ArrayList<>();
    private List<Integer> mData;

    public RecommendHeaderViewHolder(View itemView,CallBack callBack) {
        super(itemView);
        this.mCallBack=callBack;
        // Order matters, because index i is both grid cell i and the code sent for that cell. C01
        // is cell 0, C09 is cell 8, and the tenth entry is the last cell.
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
        // Built without a callback: clicks reach mCallBack through the grid's item listener set in
        // bindData.
        selectOrgAssortAdapter = new SelectOrgAssortAdapter();
        selectOrgAssortAdapter.setListData(mTypeList);
        // mScrollGridView is used right after super(itemView), so the view must already be bound
        // by then.
        mScrollGridView.setAdapter(selectOrgAssortAdapter);
    }

    @Override
    protected void bindData(RecommendFirstBean.ListBean bean) {
        super.bindData(bean);
        mData = new ArrayList<>();
        mScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cells 0 to 8 search by their own code. The tenth cell, at position 9, asks for
                // all categories instead of sending its list entry.
                if (position<9){
                    mCallBack.setSeacher(mTypeList.get(position));
                }else {
                    mCallBack.setAll();
                }

            }
        });
    }


    public interface CallBack {
        void setSeacher(String type);

        void setAll();
    }

}
