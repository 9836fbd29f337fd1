/*
 * Nearby group-chat list with a search box, paged by pull-up load-more, acting as the view for
 * NearByIMTeamListContract. initView builds the presenter and adapter, and initData then starts
 * the presenter, observes its data source and asks for the first page. Pages from the source go to
 * the presenter, which updates the shared item list and calls back into this fragment. The
 * fragment then refreshes the adapter, the load-more state and the empty views. Typing or
 * cancelling in the search box sends the current text to onSearch.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.nearby_team_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.adapter.NearByIMTeamAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.NoDataView;

/**
 * Description：附近聊天群列表
 */
public class NearByIMTeamListFragment extends BaseFragment implements NearByIMTeamListContract.View {

    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    /**
     * Assigned only through setPresenter, and used directly by initView right after the presenter
     * is constructed.
     */
    private NearByIMTeamListContract.Presenter mPresenter;
    private NearByIMTeamAdapter mAdapter;

    public static NearByIMTeamListFragment newInstance() {
        return new NearByIMTeamListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_by_team_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // Must stay first: every later step reads mPresenter.
        new NearByIMTeamListPresenter(this);
        // Pull-down refresh is off and only load-more is allowed. The first page is requested from
        // initData through onPullToRefresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollDrag(false);
        etSearchContent.addTextChangedListener(new MaxEditTextWatcher(1,30,getContext(),etSearchContent,null,new MaxEditTextWatcher.TextChangedCallBack(){
            @Override
            public void changed(Editable editable) {
                // Runs on each text change and searches with the full current text.
                mPresenter.onSearch(etSearchContent.getText().toString());
            }
        }));
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new NearByIMTeamAdapter();
        // The adapter shares the presenter's list, so presenter changes show up once
        // notifyAdapterDataChange is called.
        mAdapter.setListData(mPresenter.getIMGroupList());
        // The adapter gets the same keyword object the presenter holds.
        mAdapter.setKeyWord(mPresenter.getKeyWordData());
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByIMListBean.Item>(){
            @Override
            public void onItemClick(NearByIMListBean.Item item, int position) {
                mPresenter.onClickItem(item,position);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Pull-up asks the data source for the next page. End-of-data or errors then come
                // back through refreshLayoutEnableLoadMore and refreshLayoutFinishLoadMore.
                mPresenter.getIMGroupListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData(){
        // Start runs before the data source is read. The observer is tied to this fragment's
        // lifecycle and is attached before the first request is made.
        mPresenter.start();
        mPresenter.getIMGroupListDataSource().getListLiveData().observe(this, new Observer<NearByIMListBean>() {
            @Override
            public void onChanged(@NonNull NearByIMListBean bean) {
                mPresenter.showListInfo(bean);
            }
        });
        mPresenter.getIMGroupListDataSource().onPullToRefresh();
    }


    /**
     * Both views are bound to this handler, but only the cancel button has an effect. A click on
     * the search field falls through to default.
     */
    @OnClick({R.id.et_search_content, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel empties the box, searches with the empty text and forces the keyboard
                // closed.
                etSearchContent.setText("");
                mPresenter.onSearch(etSearchContent.getText().toString());
                KeyboardUtils.hideInputForce(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * set presenter
     */
    @Override
    public void setPresenter(NearByIMTeamListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * notify Adapter DataChange
     * @param position
     */
    @Override
    public void notifyAdapterDataChange(int position) {
        // -99 redraws the whole list. Any other value refreshes only that single row, for example
        // 3 refreshes row 3.
        if(position == -99) mAdapter.notifyDataSetChanged();
        else mAdapter.notifyItemChanged(position);
    }

    /**
     * to Login Activity
     */
    @Override
    public void toLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    /**
     * refresh layout set is Enable Load More
     *
     * @param isEnable
     */
    @Override
    public void refreshLayoutEnableLoadMore(boolean isEnable) {
        refreshLayout.setEnableLoadmore(isEnable);
    }

    /**
     * refresh layout finish LoadMore
     */
    @Override
    public void refreshLayoutFinishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    /**
     * set data empty layout visibility
     *
     * @param visibility
     */
    @Override
    public void setNoDataViewVisibility(int visibility) {
        // Both empty layouts are hidden first, so at most one is ever shown. With no keyword the
        // general empty view takes the visibility. With a keyword such as "abc", VISIBLE shows the
        // no-search-result layout instead.
        llNoResult.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        if(TextUtils.isEmpty(mPresenter.getKeyWordData().keyWord)){
            noDataView.setVisibility(visibility);
        }else {
            llNoResult.setVisibility(visibility);
        }

    }

    @Override
    public void setRlRefreshVisibility(int visibility) {
        rlRefresh.setVisibility(visibility);
    }

    /**
     * is Activity finish
     *
     * @return
     */
    @Override
    public boolean isActivityFinish() {
        // Delegates to the base fragment's isViewFinish.
        return isViewFinish();
    }

    /**
     * toast msg
     *
     * @param msg
     */
    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }
}
