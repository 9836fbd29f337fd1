/*
 * Shows the current user's sales template start pictures in a three-column grid and opens an
 * editor for a tapped template. Setup builds the adapter first, then a non-cached list source for
 * the template endpoint, attaches its status listener and LiveData observer, and requests the
 * first page. Each delivered page passes through handlerData, which replaces or extends the shared
 * record list. When the editor returns RESULT_OK, this screen passes RESULT_OK on to its own
 * caller and closes.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.adapter.AddEditOpenListAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_display.AddEditDisplaylActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.SalerStartPicBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddEditOpenListActivity extends BaseActivity{

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rv_addopenStart)
    RecyclerView rvAddopenStart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    private BaseListLiveDataSource<SalerStartPicBean> mListDataSource;
    private AddEditOpenListAdapter mAddAdapter;
    private SalerStartPicBean saleBean;
    /**
     * Holds all loaded records. It is cleared only when a first page arrives, and it is handed to
     * the adapter after each append.
     */
    private final List<SalerStartPicBean.ListBean> mRecordList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_edit_open_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The adapter must exist before initData requests data, because handlerData writes into it
        // when a page arrives.
        initView();
        initData();
    }

    private void initView() {
        mAddAdapter = new AddEditOpenListAdapter();

        rvAddopenStart.setLayoutManager(new GridLayoutManager(this, 3));
        rvAddopenStart.setAdapter(mAddAdapter);
        mAddAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SalerStartPicBean.ListBean>() {
            @Override
            public void onItemClick(SalerStartPicBean.ListBean data, int position) {
                Intent intent = new Intent(AddEditOpenListActivity.this,AddEditDisplaylActivity.class);
                // The tapped item reaches the editor as JSON under "arg_salers". Request code 100
                // is matched in onActivityResult.
                intent.putExtra("arg_salers", new Gson().toJson(data));
                startActivityForResult(intent,100);
            }
        });
    }

    private void initData() {
        // Caching is turned off and no cache key is supplied. Each request sends only the current
        // user's uid.
        mListDataSource = new BaseListLiveDataSource<SalerStartPicBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapSaleTempstartpic";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String,String> params = new HashMap<>(1);
                params.put("uid", UserRepository.getInstance().getUid());
                return params;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The isFinishing checks stop a late callback from touching the refresh layout
                // once the screen is closing. Running out of data also switches load-more off.
                if (!isFinishing()) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!isFinishing()) {
                    refreshLayout.finishLoadmore();
                    ToastUtil.toastCenter(AddEditOpenListActivity.this, msg);
                }
            }
        });

        // With this activity as lifecycle owner, pages are delivered only while it is active, and
        // the observer is removed when it is destroyed.
        mListDataSource.getListLiveData().observe(this, new Observer<SalerStartPicBean>() {
            @Override
            public void onChanged(@Nullable SalerStartPicBean saleBean) {
                handlerData(saleBean);
            }
        });

        // Triggers the first-page load, which arrives later through the observer above.
        mListDataSource.onPullToRefresh();

    }

    /**
     * Hides the loading view and stops the load-more spinner before using the page. A first page
     * clears the list, and if that page is empty the no-data view is shown and the method returns
     * before the adapter is touched. Later pages append, so 9 records followed by a page of 9 give
     * 18 items.
     */
    private void handlerData( SalerStartPicBean saleBean) {
        rlRefresh.setVisibility(View.GONE);
        refreshLayout.finishLoadmore();
        if (mListDataSource.isFirstPage()) {
            mRecordList.clear();
            if(saleBean.list.size() > 0 ){
                llNoData.setVisibility(View.GONE);
            }else{
                llNoData.setVisibility(View.VISIBLE);
                return;
            }
        }
        mRecordList.addAll(saleBean.list);
        mAddAdapter.setListData(mRecordList);
        mAddAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the editor started with code 100 closes this screen. A
        // cancelled edit leaves the list open.
        if(requestCode == 100 && resultCode == RESULT_OK){
            setResult(RESULT_OK);;
            finish();
        }
    }
}
