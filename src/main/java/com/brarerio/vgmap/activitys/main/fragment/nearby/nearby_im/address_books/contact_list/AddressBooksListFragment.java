/*
 * Shows either the friends list or the group list, chosen by an int argument, in a RecyclerView
 * with pull-up loading. initData3 wires the views before loading: the presenter's constructor
 * registers itself through setPresenter, the adapter is given the presenter's list, and the type
 * is handed over before start creates the data source. Loaded pages travel from the source's
 * LiveData to the presenter's showInfo, which edits that list and calls back here to redraw and
 * update the refresh layout.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.contact_list;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.adapter.AddressBooksListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.bean.AddressBooksListBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

public class AddressBooksListFragment extends BaseFragment implements AddressBooksListContract.View{

    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView mNoDataView;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    private AddressBooksListContract.Presenter mPresenter;
    private AddressBooksListAdapter mAdapter;

    /**
     * Argument values; anything other than FRIENDS gets the group hint and group URL with no
     * load-more, but item clicks only act for FRIENDS or TEAM.
     */
    public static final int FRIENDS = 2;
    public static final int TEAM = 3;

    public static final String CONTACT_TYPE = "contact_type";

    /**
     * The type is kept in the arguments because initView reads it from there with no null check,
     * so instances should come from here.
     */
    public static AddressBooksListFragment newInstance(int type) {

        AddressBooksListFragment fragment = new AddressBooksListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CONTACT_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_friends;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        initView();
        initData();
    }

    private void initView(){

        // The constructor calls setPresenter, which fills mPresenter before the next lines use it.
        new AddressBooksListPresenter(this);
        mRvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AddressBooksListAdapter();
        // The presenter fills this same list and then asks for notifyAdapterDataChange.
        mAdapter.setListData(mPresenter.getList());
        mRvMain.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<AddressBooksListBean.Item>() {
            @Override
            public void onItemClick(AddressBooksListBean.Item item, int adapterPosition) {
                mPresenter.onClickItem(item,adapterPosition);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The source is read at pull time, so the one created later by start() is the one
                // used.
                mPresenter.getListDataSource().onPullToLoadMore();
            }
        });

        if (getArguments().getInt(CONTACT_TYPE) == FRIENDS){
            mNoDataView.setHint("这里空空如也~快去添加几个好友吧~");
        }else {
            mNoDataView.setHint("这里空空如也~快去添加几个群聊吧~");
            // Group lists never page; friend lists keep load-more until the presenter reports no
            // more data or an error.
            refreshLayout.setEnableLoadmore(false);
        }

        mPresenter.setType(getArguments().getInt(CONTACT_TYPE));
    }
    /**
     * Order matters: start creates the data source, the observer is attached with this fragment as
     * lifecycle owner, and only then is the first page requested, so its result reaches showInfo.
     */
    private void initData() {
        mPresenter.start();
        mPresenter.getListDataSource().getListLiveData().observe(this, new Observer<AddressBooksListBean>() {
            @Override
            public void onChanged(@Nullable AddressBooksListBean bean) {
                mPresenter.showInfo(bean);
            }
        });
        mPresenter.getListDataSource().onPullToRefresh();
    }
    @Override
    public void setPresenter(AddressBooksListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void notifyAdapterDataChange(int position) {
        // -99 refreshes the whole list
        if (position == -99){
            mAdapter.notifyDataSetChanged();
        }else {
            // Any other value is taken as a single adapter position.
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public void refreshLayoutFinishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setNoDataViewVisibility(int visibility) {
        mNoDataView.setVisibility(visibility);
    }

    @Override
    public void setRlRefreshVisibility(int visibility) {
        mRlRefresh.setVisibility(visibility);
    }

    @Override
    public boolean isActivityFinish() {
        return isViewFinish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }
}
