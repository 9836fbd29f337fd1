/*
 * Shows an organization's items, lets the user drag them to reorder, and opens the edit screen
 * when one is tapped. initData3 creates StoreListPresenter for this view, and initView builds the
 * adapter, drag helper and HUD. initData then reads the hosting activity's intent and starts the
 * first load through a cacheable BaseListLiveDataSource. Each LiveData emission goes to
 * handleView, which clears the shared mStoreList on the first page and appends the loaded items.
 * Each drag step edits mStoreList in place and sends the full new order to the presenter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.OperateStoreDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter.ShippingListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter.ShippingListViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListFragment extends BaseFragment implements StoreListContract.View {

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv_ship)
    RecyclerView mRvShip;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.tv_ship_sum)
    TextView mTvShipSum;

    /**
     * Filled only by setPresenter. onMove calls into it, so it must be set before the first drag.
     */
    private StoreListContract.Presenter mPresenter;

    private ShippingListAdapter mAdapter;
    private ItemTouchHelper helper;

    private KProgressHUD hud;

    private OrgInfoBean infoBean = new OrgInfoBean();

    /**
     * Item list shared by handleView, the adapter and onMove. Drag moves reorder it in place.
     */
    private List<ShippingListBean.ListBean> mStoreList = new ArrayList<>();

    public static final String ARG_STORE_BEAN = "arg_storebean";
    public static final int REQ_STORE = 129;

    /**
     * Position of the last tapped item, which handleView scrolls back to after a reload. It stays
     * 0 until an item is tapped.
     */
    private int nowStorePosition;
    private BaseListLiveDataSource<ShippingListBean> baseListLiveDataSource;
    /**
     * Read from the intent as an int and turned into text, so it is "0" when the extra is absent.
     * It keys the list request and is passed on to the edit screen.
     */
    private String rbiid = "";
    /**
     * Org id from the intent's arg_orgid extra, or null when the extra is missing. It goes to the
     * edit screen and to changeStoreList.
     */
    private String orgis = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        new StoreListPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mAdapter = new ShippingListAdapter();
        mRvShip.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShip.setAdapter(mAdapter);

        // A long press starts the drag by hand because isLongPressDragEnabled returns false below.
        // helper is assigned later in initView, before any touch can arrive.
        mAdapter.setLongClickCallBack(new ShippingListViewHolder.LongClickCallBack() {
            @Override
            public void longClick(ShippingListBean.ListBean bean, int position, ShippingListViewHolder holder) {
                helper.startDrag(holder);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ShippingListBean.ListBean>() {
            @Override
            public void onItemClick(ShippingListBean.ListBean bean, int position) {
                // The position is kept so the list can scroll back after a refresh. The item goes
                // to the edit screen as JSON with add_or_edit false, and onActivityResult matches
                // request code 101.
                nowStorePosition = position;
                Intent intent = new Intent(getActivity(), OperateStoreDetailActivity.class);
                intent.putExtra("store_json_bean", new Gson().toJson(bean));
                intent.putExtra("add_or_edit", false);
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("arg_orgid", orgis);
                startActivityForResult(intent, 101);
            }
        });

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拖曳功能，全方向
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {

                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                // Remove then insert moves one item: from 0 to 2 on [A, B, C] gives [B, C, A].
                // ItemTouchHelper can call onMove several times in one drag, and each call sends
                // the whole list to the presenter.
                ShippingListBean.ListBean des = mStoreList.remove(fromPosition);
                mStoreList.add(toPosition, des);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                mPresenter.changeStoreList(mStoreList,orgis);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };

        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRvShip);

        // HUD that showHud and dismissHud toggle.
        hud = HUDUtils.createLight(getContext());
    }


    private void initData() {
        Intent i = getActivity().getIntent();
        // The org bean and ids come from the hosting activity's intent, not from fragment
        // arguments.
        infoBean = new Gson().fromJson(i.getStringExtra("arg_orgbean_json"),
                OrgInfoBean.class);
        rbiid = String.valueOf(i.getIntExtra("rbiid", 0));
        orgis = i.getStringExtra("arg_orgid");
        baseListLiveDataSource = new BaseListLiveDataSource<ShippingListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListRbiCommodity";
            }

            @Override
            protected String getCacheKey() {
                // The cache key is the user id alone, so rbiid does not take part in it.
                return UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                // authId is sent only when the user is logged in. rbiid is always sent.
                if (UserRepository.getInstance().userIsLogin()) {
                    map.put("authId", UserRepository.getInstance().getAuthId());
                }
                map.put("rbiid", rbiid);
                return map;
            }
        };
        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isViewFinished()) {
                }
            }

            @Override
            public void onLoadError(String message) {
                if (!isViewFinished()) {
                    toastMsg(message);
                }
            }
        });
        // The observer is tied to this fragment's lifecycle, and each emitted page goes to
        // handleView.
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<ShippingListBean>() {
            @Override
            public void onChanged(@Nullable ShippingListBean shippingListBean) {
                handleView(shippingListBean);
            }
        });
        // Starts the first load. refreshData repeats this call later.
        baseListLiveDataSource.onPullToRefresh();
    }

    //滚动到指定Item
    public static void MoveToPosition(RecyclerView recyclerView, int itemPosition) {
        // The layout positions of the first and last attached children mark the visible range.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // A target at or above the first visible item is brought into view with scrollToPosition,
        // and so is a target past the last one.
        if (itemPosition <= firstItem) {
            //跳到指定位置
            recyclerView.scrollToPosition(itemPosition);
        } else if (itemPosition <= lastItem) {
            // 要跳转的位置在当前显示的范围内
            int movePosition = itemPosition - firstItem;
            // For a target inside the range, the list scrolls by that child's top so it lands at
            // the top. Example: firstItem 3 and target 5 scroll by the top of child 2.
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // 要跳转的位置在当前显示的范围之后，直接移动到指定位置
            recyclerView.scrollToPosition(itemPosition);
        }
    }

    public void refreshData(){
        // Does nothing until initData has built the data source.
        if(baseListLiveDataSource != null){
            baseListLiveDataSource.onPullToRefresh();
        }
    }

    private void handleView(ShippingListBean shippingBean) {
        if (shippingBean != null) {
            // A first page replaces the old rows. An empty first page shows the no-data view and
            // returns before the count and scrolling are updated.
            if (baseListLiveDataSource.isFirstPage()) {
                mStoreList.clear();
                mAdapter.notifyDataSetChanged();
                if (shippingBean.list.size() == 0) {
                    mLlNoData.setVisibility(android.view.View.VISIBLE);
                    mRlRefresh.setVisibility(android.view.View.GONE);
                    return;
                } else {
                    mRvShip.setVisibility(android.view.View.VISIBLE);
                    mLlNoData.setVisibility(android.view.View.GONE);
                }
            }
            // The count shows the size of this page only, not the total in mStoreList.
            mTvShipSum.setText("商品 · " + shippingBean.list.size());
            mStoreList.addAll(shippingBean.list);
            mAdapter.setListData(mStoreList);
            mAdapter.notifyDataSetChanged();
            // Scrolls back to the last tapped item when its position does not exceed this page's
            // size. With nowStorePosition 0 this scrolls to the top.
            if (nowStorePosition <= shippingBean.list.size()) {
                MoveToPosition(mRvShip, nowStorePosition);
            }
            mRlRefresh.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void setPresenter(StoreListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        // Counts as finished when detached from an activity or when the activity is finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setNoDataView() {
        mLlNoData.setVisibility(android.view.View.VISIBLE);
        mRlRefresh.setVisibility(android.view.View.GONE);
        mRvShip.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改商品成功，刷新列表
        if(requestCode == 101 && resultCode == 121) {
            refreshData();
        }
        // Result 100 from the same request also reloads the list.
        if(requestCode == 101 && resultCode == 100){
            refreshData();
        }
    }
}
