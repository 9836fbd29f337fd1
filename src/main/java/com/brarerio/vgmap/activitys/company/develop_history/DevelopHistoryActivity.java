/*
 * Shows an organisation's development-history records in a vertical list and opens an editing
 * screen to add or change entries. initViews3 builds the list and click handlers, reads rbiid from
 * the launching intent, then sets up a non-caching list data source whose request carries that
 * rbiid. Loaded pages reach handleData through a LiveData observer; handleData resets the rows on
 * a first page and appends otherwise. When the editing screen returns RESULT_OK, the refresh
 * indicator is shown and the list is loaded again.
 */
package com.brarerio.vgmap.activitys.company.develop_history;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.develop_history.adapter.DevelopHistoryAdapter;
import com.brarerio.vgmap.activitys.company.develop_history.bean.DevelopHisListBean;
import com.brarerio.vgmap.activitys.company.develop_history.edit_develop_history.EditDevelopHistoryActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构发展历程列表
 */
public class DevelopHistoryActivity extends BaseActivity {
    /**
     * Request code shared by the add and edit launches, so onActivityResult refreshes after either
     * one.
     */
    private static final int REQ_DEVELOP = 110;

    @BindView(R.id.topBar)
    TopBar mTopBar;

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;


    /**
     * Taken from the launching intent's "rbiid" extra, 0 when absent; passed to the editing screen
     * and sent with every list request.
     */
    private int rbiid;

    private BaseListLiveDataSource<DevelopHisListBean> mDataSource;
    private DevelopHistoryAdapter mAdapter;

    /**
     * Rows handed to the adapter; cleared on a first page and appended to on later pages, so it
     * holds every page loaded since the last refresh.
     */
    private List<DevelopHisListBean.ListBean> mRecordList = new ArrayList<>();
    /**
     * Reused across requests; getRequestParams overwrites its one rbiid entry each time.
     */
    private Map<String, String> mParamMap = new HashMap<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_develop_history2;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView runs first so mAdapter and rbiid exist before initData starts the first load.
        initView();
        initData();
    }

    private void initView() {

        mAdapter = new DevelopHistoryAdapter();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<DevelopHisListBean.ListBean>() {
            @Override
            public void onItemClick(DevelopHisListBean.ListBean data, int position) {
                // Tapping a row opens the editor with type 2, the tapped record as Gson JSON, and
                // the rbiid.
                Intent intent = new Intent(DevelopHistoryActivity.this, EditDevelopHistoryActivity.class);
                intent.putExtra("develop_type", 2);
                intent.putExtra("develop_bean", new Gson().toJson(data));
                intent.putExtra("rbiid", rbiid);
                startActivityForResult(intent, REQ_DEVELOP);
            }
        });

        // Read after the listeners are set, which works because both listeners read rbiid only
        // when tapped.
        rbiid = getIntent().getIntExtra("rbiid", 0);

        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top bar's right text opens the editor with type 1 and no record.
                Intent intent = new Intent(DevelopHistoryActivity.this, EditDevelopHistoryActivity.class);
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("develop_type", 1);
                startActivityForResult(intent, REQ_DEVELOP);
            }
        });
    }

    private void initData() {
        mDataSource = new BaseListLiveDataSource<DevelopHisListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapfindAllCorphistoryList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Converted at request time, so the current rbiid is sent; an absent extra goes as
                // "0".
                mParamMap.put("rbiid", String.valueOf(rbiid));
                return mParamMap;
            }
        };

        mDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String errormsg) {
                // No toast once the activity is finishing, since the callback can arrive after the
                // user has left.
                if (isFinishing()) {
                    return;
                }
                ToastUtil.toastCenter(DevelopHistoryActivity.this, errormsg);
            }
        });


        mDataSource.getListLiveData().observe(this, new Observer<DevelopHisListBean>() {
            @Override
            public void onChanged(@Nullable DevelopHisListBean pageBean) {
                handleData(pageBean);
            }
        });

        // Starts the first load; results come back through the observer above.
        mDataSource.onPullToRefresh();

    }

    private void handleData(DevelopHisListBean pageBean) {
        if (pageBean != null) {
            // On a first page the old rows are dropped; an empty first page shows the no-data view
            // and returns before the adapter is touched.
            if (mDataSource.isFirstPage()) {
                mRecordList.clear();
                if (pageBean.list.size() == 0) {
                    mRecyclerview.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRlRefresh.setVisibility(View.GONE);
                    return;
                } else {
                    mRlRefresh.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                }
            }
            // Later pages skip the block above and are appended, e.g. a first page of 10 then a
            // page of 5 gives 15 rows.
            mRecordList.addAll(pageBean.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_DEVELOP && resultCode == RESULT_OK) {
            //刷新列表
            mRlRefresh.setVisibility(View.VISIBLE);
            mDataSource.onPullToRefresh();
        }
    }
}
