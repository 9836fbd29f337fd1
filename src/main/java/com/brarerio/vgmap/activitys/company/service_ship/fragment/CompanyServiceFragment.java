/*
 * Shows a draggable list of ClassListBean.ListBean entries loaded for the rbiid taken from the
 * host activity's intent, and opens AddServiceShipActivity to edit a tapped entry. initData3 runs
 * presenter creation, then initView, then initData. initView wires the adapter, tap and drag
 * handling. initData builds a cacheable BaseListLiveDataSource, observes its LiveData and starts
 * the first load. Each result goes through handleView into mCourstList, the one list shared by the
 * adapter and the drag callback. Each drag step sends the new order through the presenter, and an
 * edit that returns result code 129 or 126 reloads the list.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment;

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
import com.brarerio.vgmap.activitys.company.service_ship.add_service_ship.AddServiceShipActivity;
import com.brarerio.vgmap.activitys.company.service_ship.fragment.adapter.CompanySerciceViewHolder;
import com.brarerio.vgmap.activitys.company.service_ship.fragment.adapter.CompanyServiceAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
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

public class CompanyServiceFragment extends BaseFragment implements CompanyServiceContract.View {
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
    @BindView(R.id.tv_service_sum)
    TextView mTvServiceSum;
    @BindView(R.id.rv_ship)
    RecyclerView mRvShip;
    /**
     * Backing list shared by the adapter (through setListData) and onMove, so reordering here
     * changes what the adapter shows; handleView clears it on the first page and appends to it on
     * later pages.
     */
    private List<ClassListBean.ListBean> mCourstList = new ArrayList<>();

    /**
     * Built in initView after the long-click callback is registered; that callback only reads it
     * on a long press, by which time it is set.
     */
    private ItemTouchHelper helper;
    private KProgressHUD hud;
    private CompanyServiceAdapter mAdapter;
    /**
     * Request code for the edit screen, matched in onActivityResult to decide whether to reload.
     */
    private static final int REQ_CLASS = 100;
    /**
     * Adapter position of the last tapped entry; starts at 0, and handleView scrolls back to it
     * after each reload.
     */
    private int nowClassPosition;

    /**
     * Filled in initData from the int extra "rbiid" as a string, so a missing extra becomes "0";
     * it is used as a request parameter and in the cache key.
     */
    private String rbiid = "";
    /**
     * Filled from the "orgid" string extra, which is null when the extra is absent; passed on to
     * the edit screen and to the presenter on reorder.
     */
    private String orgis = "";
    /**
     * Assigned only through setPresenter; onMove uses it to send the new order.
     */
    private CompanyServiceContract.Presenter mPresenter;
    private BaseListLiveDataSource<ClassListBean> baseListLiveDataSource;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Order matters: initData's observer calls handleView, which uses mAdapter and the bound
        // views, so initView must run first.
        super.initData3(savedInstanceState);

        // The instance is not kept here; mPresenter is filled only when setPresenter is called.
        new CompanyServicePresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mAdapter = new CompanyServiceAdapter();
        mRvShip.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvShip.setAdapter(mAdapter);
        // A long press starts the drag by hand, because isLongPressDragEnabled returns false
        // below.
        mAdapter.setLongClickCallBack(new CompanySerciceViewHolder.LongClickCallBack() {
            @Override
            public void longClick(ClassListBean.ListBean bean, int position, CompanySerciceViewHolder holder) {
                helper.startDrag(holder);
            }
        });
        // A tap remembers the position and opens the editor in edit mode, passing the entry as
        // Gson JSON plus rbiid and orgid.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ClassListBean.ListBean>() {
            @Override
            public void onItemClick(ClassListBean.ListBean data, int position) {
                nowClassPosition = position;
                Intent intent = new Intent(getActivity(), AddServiceShipActivity.class);
                intent.putExtra("bean_service", (new Gson()).toJson(data));
                intent.putExtra("type_add_edit", "arg_edit");
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("orgid", orgis);
                startActivityForResult(intent, REQ_CLASS);

            }
        });
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Turns off ItemTouchHelper's own long-press detection so a drag starts only from
                // the adapter's long-click callback.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four directions; the swipe flags are 0, so onSwiped has
                // nothing to handle.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //不关心侧滑的方向：flags用0即可
                int flags = 0;
                return makeMovementFlags(dragFlags, flags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                // The move is done as remove-then-insert on mCourstList, e.g. from 0 to 2 in
                // [A,B,C]: removing A gives [B,C], inserting at 2 gives [B,C,A]. ItemTouchHelper
                // calls onMove each time the dragged item passes a neighbour, so the presenter
                // receives the order after every step, not just on drop.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = viewHolder1.getAdapterPosition();

                ClassListBean.ListBean bean = mCourstList.remove(fromPosition);
                mCourstList.add(toPosition, bean);//交换数据位置
                mAdapter.notifyItemMoved(fromPosition, toPosition);//刷新位置交换

                //提交拖动后的列表顺序
                mPresenter.changeCourseList(mCourstList, orgis);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        // Attaching after the callback is built makes the drag handling live on mRvShip.
        helper.attachToRecyclerView(mRvShip);

        //dialog加载框的创建
        hud = HUDUtils.createLight(getContext());
    }

    private void initData() {

        Intent intent = getActivity().getIntent();
        // getIntExtra defaults to 0 when the activity was started without "rbiid".
        rbiid = String.valueOf(intent.getIntExtra("rbiid", 0));
        orgis = intent.getStringExtra("orgid");

        baseListLiveDataSource = new BaseListLiveDataSource<ClassListBean>() {
            @Override
            protected boolean isCacheable() {
                // Caching is on, with entries stored under getCacheKey.
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListRbicourse";
            }

            @Override
            protected String getCacheKey() {
                // The cache is keyed by user id and rbiid, so each organisation has its own cached
                // list.
                return UserRepository.getInstance().getUid() + "_" + rbiid;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                // authId is sent only for a logged-in user; rbiid is always sent.
                if (UserRepository.getInstance().userIsLogin()) {
                    params.put("authId", UserRepository.getInstance().getAuthId());
                }
                params.put("rbiid", rbiid);
                return params;
            }
        };

        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // When no more data is available nothing is shown; the check only stops work after
                // the screen has closed.
                if (isViewFinished()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (isViewFinished()) {
                    return;
                }
                ToastUtil.toastCenter(getContext(), errorMsg);
            }
        });
        // The activity is the lifecycle owner, so updates keep arriving for as long as the
        // activity is alive.
        baseListLiveDataSource.getListLiveData().observe(getActivity(), new Observer<ClassListBean>() {
            @Override
            public void onChanged(@Nullable ClassListBean result) {
                handleView(result);
            }
        });

        // Triggers the first load; later reloads go through refreshData.
        baseListLiveDataSource.onPullToRefresh();
    }

    private void handleView(ClassListBean result) {
        // A null emission leaves the list and views unchanged.
        if (result == null) {
            return;
        }

        // The first page replaces the list, and later pages append to it.
        if (baseListLiveDataSource.isFirstPage()) {
            mCourstList.clear();

            // On an empty first page the empty view is shown and the count and the adapter are
            // updated before the early return.
            if (result.list.size() == 0) {
                mTvServiceSum.setText("业务 · " + result.list.size());
                mAdapter.setListData(mCourstList);
                mAdapter.notifyDataSetChanged();
                mRlRefresh.setVisibility(android.view.View.GONE);
                mLlNoData.setVisibility(android.view.View.VISIBLE);
                return;
            } else {
                mRvShip.setVisibility(android.view.View.VISIBLE);
                mLlNoData.setVisibility(android.view.View.GONE);
            }

        }

        // The label shows the size of the page just received.
        mTvServiceSum.setText("业务 · " + result.list.size());

        mCourstList.addAll(result.list);

        mAdapter.setListData(mCourstList);
        mAdapter.notifyDataSetChanged();
        // Scrolls back to the last tapped entry so the list keeps its place after an edit reloads
        // it.
        if (nowClassPosition <= result.list.size()) {
            MoveToPosition(mRvShip, nowClassPosition);
        }
        mRlRefresh.setVisibility(android.view.View.GONE);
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
        // True when the fragment is detached or its activity is finishing; callbacks check this
        // before touching the UI.
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Compares n with the first and last visible layout positions. If n is visible, it scrolls by
     * that child's top so the item lands at the top, e.g. first=3, last=8, n=5 uses child index 2.
     * Otherwise scrollToPosition only brings n into view.
     */
    public static void MoveToPosition(RecyclerView recyclerView, int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * Callback contract that takes a single item count.
     */
    public interface ClassInterface {
        void setAllClasCount(int count);
    }

    public void refreshData() {
        // The null check covers a call made before initData has built the data source.
        if (baseListLiveDataSource != null) {
            baseListLiveDataSource.onPullToRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit started with REQ_CLASS that returns 129 or 126 reloads the list; any other
        // result leaves it unchanged.
        if (requestCode == REQ_CLASS && resultCode == 129) {
            refreshData();
        }
        if (requestCode == REQ_CLASS && resultCode == 126) {
            refreshData();
        }

    }

    @Override
    public void setPresenter(CompanyServiceContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
