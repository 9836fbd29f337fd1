/*
 * Shows a paged list of communication records for one rbiid, building on BaseListFragment for
 * refresh and load-more. The overrides supply the request path and parameters, and onDataReceived
 * turns each JSON response into the list. For each response it parses the data, puts the server's
 * total row count in the title, merges the page into records, and updates the adapter and the
 * empty-data view.
 */
package com.brarerio.vgmap.activitys.communicate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.communicate.adapter.CommunicateAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.GetComRecordBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunicateListFragment extends BaseListFragment {
        /**
         * Stays 0 until setRbiid is called, and is read each time the request parameters are
         * built.
         */
        int rbiid;
        /**
         * One map is reused for every request. Each call overwrites the same three keys, so the
         * current id and page number are the ones sent.
         */
        Map<String, String> requestParams = new HashMap<>();
        /**
         * Accumulates rows across pages, and it is the list handed to the adapter.
         */
        List<GetComRecordBean.ListBean> records = new ArrayList<>();

        @Override
        protected SimpleRecyclerAdapter createAdapter() {
                return newCommunicateAdapter();
        }

        @BindView(R.id.top_bar)
        TopBar topBar;
        @BindView(R.id.ll_no_data)
        LinearLayout llNoData;

        @Override
        protected void initData3(@Nullable Bundle savedInstanceState) {
                super.initData3(savedInstanceState);
                // Turns on both pull-to-refresh and automatic loading of the next page near the
                // end of the list.
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableAutoLoadmore(true);
        }


        @Override
        protected int getLayoutId() {
                return R.layout.fragment_communicate;
        }

        public void setRbiid(int rbiid) {
                this.rbiid = rbiid;
        }

        @Override
        protected Map<String, String> getRequestParams() {
                requestParams.put("rbiid", String.valueOf(rbiid));
                requestParams.put("authId", UserRepository.getInstance().getAuthId());
                // pageNo is inherited, so the request follows whichever page is being loaded.
                requestParams.put("pageNo", String.valueOf(pageNo));
                return requestParams;
        }

        @Override
        protected String getRequestUrl() {
                return "exempt/appMapSalesGetRecordByRbiId";
        }

        @Override
        protected boolean shouldCache() {
                return false;
        }

        @Override
        protected void onNoMoreData() {

        }

        protected CommunicateAdapter newCommunicateAdapter() {
                return new CommunicateAdapter();
        }

        @Override
        protected void onDataReceived(String json) {
                GetComRecordBean data = new Gson().fromJson(json, GetComRecordBean.class);
                // With totalRows 7, the title becomes the page name followed by (7). The count is
                // the server's total, not the number of rows loaded so far.
                topBar.setTitle("沟通记录(".concat(String.valueOf(data.pager.totalRows)).concat(")"));
                // Page 1 replaces the records and later pages append to them; the no-data view
                // shows only while no record is loaded.
                if (pageNo == 1) {
                        records.clear();
                }
                // A null list adds nothing, so a first page without a list leaves records empty
                // and the empty view visible. For example, page 1 with 10 rows followed by page 2
                // with 4 rows gives 14 records.
                if (data.list != null) {
                        records.addAll(data.list);
                }
                if (records.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                } else {
                        llNoData.setVisibility(View.GONE);
                }
                if (data != null) {
                        // The same records instance is passed every time, so the adapter always
                        // holds the merged rows.
                        adapter.setListData(records);
                        adapter.notifyDataSetChanged();
                }
        }


}
