/*
 * Shows an organisation's goods list in a RecyclerView, loaded and cached through a
 * BaseListLiveDataSource keyed by user id and rbiid. Entries can be reordered by long-press drag
 * or opened for editing. initData3 builds the presenter, then initView wires the adapter, click
 * handlers and ItemTouchHelper, then initData reads rbiid and orgid from the host activity's
 * intent and starts the first load. Each LiveData emission goes through handleView, which fills
 * mStoreList, the list the drag handler reorders and sends to the presenter. Coming back from the
 * edit screen with request 101 and result 129 or 126 reloads the list.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.service_ship.add_service_ship.AddServiceShipActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter.ShippingListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter.ShippingListViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompantShipFragment extends BaseFragment implements CompanyShipContract.View {

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_ship_sum)
    TextView mTvShipSum;
    @BindView(R.id.rv_ship)
    RecyclerView mRvShip;
    private ItemTouchHelper helper;
    private CompanyShipContract.Presenter mPresenter;
    private KProgressHUD hud;
    private ShippingListAdapter mAdapter;
    private BaseListLiveDataSource<ShippingListBean> baseListLiveDataSource;
    private List<ShippingListBean.ListBean> mStoreList = new ArrayList<>();
    /**
     * Index of the last tapped item, kept so handleView can scroll back to it after a reload. It
     * starts at 0.
     */
    private int nowStorePosition;
    /**
     * Both start empty and are overwritten in initData. orgis becomes null if the intent has no
     * orgid extra.
     */
    private String rbiid = "";
    private String orgis = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compant_ship;
    }

    /**
     * initView must run before initData, because the first load's results go to handleView, which
     * uses mAdapter and the bound views.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        new CompanyShipPresenter(this);
        initView();
        initData();
    }


    private void initView() {
        mAdapter = new ShippingListAdapter();
        mRvShip.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShip.setAdapter(mAdapter);
        // Dragging starts only from this callback, because isLongPressDragEnabled returns false.
        // helper is assigned later in initView, but this only runs on a long click, after initView
        // has finished.
        mAdapter.setLongClickCallBack(new ShippingListViewHolder.LongClickCallBack() {
            @Override
            public void longClick(ShippingListBean.ListBean bean, int pos, ShippingListViewHolder holder) {
                helper.startDrag(holder);
            }
        });
        // The tapped bean is sent as JSON with edit mode and the current rbiid and orgid. Request
        // code 101 is what onActivityResult checks to reload.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ShippingListBean.ListBean>() {
            @Override
            public void onItemClick(ShippingListBean.ListBean bean, int pos) {
                nowStorePosition = pos;
                Intent intent = new Intent(getActivity(), AddServiceShipActivity.class);
                intent.putExtra("bean_ship", new Gson().toJson(bean));
                intent.putExtra("type_add_edit", "arg_edit");
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("orgid", orgis);
                intent.putExtra("now_typee", 1);
                startActivityForResult(intent, 101);
            }
        });

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions. Swipe flags are 0, so onSwiped is
                // never reached.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // The backing list is reordered by remove then insert. For example, [A, B, C]
                // dragged from 0 to 2 becomes [B, C] and then [B, C, A]. The whole new order is
                // then sent to the presenter with orgis on every move step.
                ShippingListBean.ListBean object = mStoreList.remove(fromPosition);
                mStoreList.add(toPosition, object);
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                mPresenter.changeStoreList(mStoreList, orgis);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(mRvShip);
        hud = HUDUtils.createLight(getContext());
    }


    private void initData() {
        Intent intent = getActivity().getIntent();
        // A missing extra reads as 0, so rbiid becomes "0" rather than empty.
        rbiid = intent.getIntExtra("rbiid",0)+"";
        orgis = intent.getStringExtra("orgid");

        // The list is cacheable and requested with rbiid. authId is added only when a user is
        // logged in.
        baseListLiveDataSource =
                new BaseListLiveDataSource<ShippingListBean>() {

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
                        // The cache is keyed per user id and rbiid, so switching users or
                        // organisations does not show another one's cached list.
                        return UserRepository.getInstance().getUid() + "_" + rbiid;
                    }

                    @Override
                    protected Map<String, String> getRequestParams() {
                        Map<String, String> paramsMap = new HashMap<>();
                        if (UserRepository.getInstance().userIsLogin()) {
                            paramsMap.put("authId", UserRepository.getInstance().getAuthId());
                        }
                        paramsMap.put("rbiid", rbiid);
                        return paramsMap;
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
                    ToastUtil.toastCenter(getContext(), message);
                }
            }

        });

        // The observer is tied to the host activity's lifecycle, not the fragment's.
        baseListLiveDataSource.getListLiveData().observe(getActivity(), new Observer<ShippingListBean>() {
            @Override
            public void onChanged(@Nullable ShippingListBean shippingListBean) {
                handleView(shippingListBean);
            }
        });

        // Triggers the first load, which arrives as the first page in handleView.
        baseListLiveDataSource.onPullToRefresh();
    }

    //将指定item显示到屏幕最上面
    public static void MoveToPosition(RecyclerView mRecyclerView, int n) {

        // Positions of the first and last children currently laid out on screen.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // There are three cases. If n is at or above the first visible item, or below the last, it
        // is a plain scrollToPosition. If n is on screen, the list scrolls by that child's top
        // offset so it lands at the top. For example, with first 3, last 8 and n 5, child index 2
        // is used.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * The null check covers calls made before initData has created the data source.
     */
    public void refreshData() {
        if (baseListLiveDataSource != null) {
            baseListLiveDataSource.onPullToRefresh();
        }
    }

    /**
     * A null emission is ignored. The first page replaces mStoreList and later pages append to it.
     * The count label shows the size of the latest page.
     */
    private void handleView(ShippingListBean shippingListBean) {
        if (shippingListBean == null) {
            return;
        }

        if (baseListLiveDataSource.isFirstPage()) {
            mStoreList.clear();
            // An empty first page empties the adapter, sets the count label to 0 and shows the
            // no-data view.
            if (shippingListBean.list.size() == 0) {
                mTvShipSum.setText("商品 · " + shippingListBean.list.size());
                mAdapter.setListData(mStoreList);
                mAdapter.notifyDataSetChanged();
                mLlNoData.setVisibility(View.VISIBLE);
                mRlRefresh.setVisibility(View.GONE);
                return;
            } else {
                mRvShip.setVisibility(View.VISIBLE);
            }

            mLlNoData.setVisibility(View.GONE);
        }
        mTvShipSum.setText("商品 · " + shippingListBean.list.size());
        mStoreList.addAll(shippingListBean.list);
        mAdapter.setListData(mStoreList);
        mAdapter.notifyDataSetChanged();
        // Scrolls back to the last tapped item when its index is at most the page size. With the
        // starting value 0, the first load scrolls to position 0.
        if (nowStorePosition <= shippingListBean.list.size()) {
            MoveToPosition(mRvShip, nowStorePosition);
        }

        mRlRefresh.setVisibility(View.GONE);
    }


    @Override
    public void setPresenter(CompanyShipContract.Presenter presenter) {
        this.mPresenter = presenter;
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

    /**
     * Returns true once the host activity is gone or finishing. The load callbacks use it to skip
     * toasts on a closing screen.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 129 and 126 on request 101 both reload from the first page.
        if (requestCode == 101 && resultCode == 129) {
            refreshData();
        }
        if (requestCode == 101 && resultCode == 126) {
            refreshData();
        }
    }

}
