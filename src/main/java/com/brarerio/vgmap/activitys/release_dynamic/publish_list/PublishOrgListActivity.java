/*
 * Shows the user's organization list and returns the chosen entry to the calling screen. Start-up
 * reads an incoming selected position and optional title. It then registers a one-shot observer on
 * the repository's org-list LiveData before asking the repository to load. The first emitted value
 * fills the adapter and hides the refresh layout. Tapping a row packs that row's fields into a
 * result Intent with RESULT_OK and closes the activity.
 */
package com.brarerio.vgmap.activitys.release_dynamic.publish_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.release_dynamic.publish_list.adapter.PublishOrgListAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class PublishOrgListActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private PublishOrgListAdapter mAdapter;
    /**
     * Defaults to 0 and is replaced by the "position" extra in initView.
     */
    private int currentPosition = 0;//当前选中的position

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_publish_org_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        // initView must run first, because the LiveData callback in initData writes into the
        // adapter it creates.
        initData();
    }

    private void initData() {
        /**
         * 监听我的机构列表接口返回结果
         */
        UserRepository.getInstance().getMyOrglistNewLiveData().observe(PublishOrgListActivity.this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean bean) {
                handlerData(bean);
                //移除观察者
                UserRepository.getInstance().getMyOrglistNewLiveData().removeObservers(PublishOrgListActivity.this);
            }
        });
        // The observer is registered before the request so the response cannot be missed.
        UserRepository.getInstance().getNewMyOrgList();
    }

    private void initView() {
        mAdapter = new PublishOrgListAdapter();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        currentPosition = getIntent().getIntExtra("position", 0);
        // Without a non-empty "page_title" extra, the top bar keeps its layout title.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("page_title"))){
            mTopBar.setTitle(getIntent().getStringExtra("page_title"));
        }
        mAdapter.setCurrentPosition(currentPosition);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean data, int pos) {
                Intent intent = new Intent();
                // rbiid is returned as a String while the other ids keep their field types, so
                // readers must use the matching getter.
                intent.putExtra("rbiid", String.valueOf(data.rbiid));
                intent.putExtra("orgid", data.orgid);
                intent.putExtra("rbiname", data.rbioname);
                intent.putExtra("rbiaddress", data.rbiaddress);
                // The position goes back under the same "position" key this activity reads on
                // start, so a caller can pass it in again to preselect the row.
                intent.putExtra("position", pos);
                intent.putExtra("testorg", data.testorg);
                intent.putExtra("remarklev", data.remarklev);
                intent.putExtra("isv", data.identificationtype);
                intent.putExtra("org_logo", data.rbilogo);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 处理数据
     */
    private void handlerData(MarkerListBean bean) {
        // A null bean changes nothing, leaving the refresh layout visible and the list unchanged.
        if (bean != null) {
            mRlRefresh.setVisibility(View.GONE);
            // The entries are copied into a fresh list so the adapter does not hold the bean's own
            // list; a null bean.list would throw here.
            List<MarkerListBean.ListBean> list = new ArrayList<>();
            list.addAll(bean.list);
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
