/*
 * Shows a paged, pull-to-refresh list of teachers and loads it lazily, only once the fragment is
 * both visible and has its activity created. lazyLoad runs initView (adapter, refresh listeners,
 * district) and then initData (arguments, layout tweaks, data source, first refresh) a single
 * time. The data source pushes each loaded page through LiveData into showDataOnView, which
 * appends it to mListBean. RxBus events registered in initData3 scroll the list to the top and may
 * replace mTid or mDistrict before calling autoRefresh, and getRequestParams reads these fields at
 * request time. The subscription is dropped in onDestroyView.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.NewRecommendTabEven;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.adapter.GuideTeacherAdapter;
import com.brarerio.vgmap.activitys.special_topic.bean.TeacherBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.ChangeMyDistrictEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SelectLocationSpTopicTagEvent;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class TabTeacherFragment extends BaseFragment {

    @BindView(R.id.layout_refresh)
    RelativeLayout refreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout specRefresh;
    @BindView(R.id.ll_top_refresh)
    LinearLayout indexRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout srl;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    private String mTid;
    private String mDistrict;
    private GuideTeacherAdapter mAdapter;
    /**
     * Holds every page loaded so far; showDataOnView clears it only when the first page arrives
     * and passes this same list to the adapter.
     */
    private List<TeacherBean.ListBean> mListBean = new ArrayList<>();
    private BaseListLiveDataSource<TeacherBean> mListDataSource;
    /**
     * Chooses the request endpoint in getRequestUrl; when true, the district and topic-tag events
     * are ignored.
     */
    private boolean mIndexFlg;
    private String mType;

    /**
     * An empty or null tid shows the top refresh header instead of the topic one and sends no
     * rbistid parameter.
     */
    public static TabTeacherFragment newInstance(String tid, String type, boolean isIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_id", tid);
        bundle.putString("arg_type", type);
        bundle.putBoolean("arg_index_flg", isIndex);
        TabTeacherFragment fragment = new TabTeacherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_teacher_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        rxBusRegister();
    }

    /**
     * viewCreated is set in onActivityCreated, and dataLoaded stops lazyLoad from building the
     * views and data source a second time.
     */
    protected boolean viewCreated;
    protected boolean userVisible;
    protected boolean dataLoaded;

    /**
     * Called from both onActivityCreated and setUserVisibleHint, so whichever comes last does the
     * work: a hint of true before the view exists waits until onActivityCreated, and later hint
     * changes do nothing once dataLoaded is true.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            initView();
            initData();
            dataLoaded = true;
        }
    }

    private void initView() {
        tvNoData.setText("暂无数据");
        mAdapter = new GuideTeacherAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is turned back on because an empty first page turns it off in
                // showDataOnView, and the no-more-data state left by finishLoadmoreWithNoMoreData
                // must be cleared before paging starts again.
                srl.setEnableLoadmore(true);
                srl.resetNoMoreData();
                mListDataSource.onPullToRefresh();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TeacherBean.ListBean>() {
            @Override
            public void onItemClick(TeacherBean.ListBean data, int position) {
                // Opens the detail screen for the tapped teacher using its rteaid.
                TeacherDetailActivity.start(getContext(), data.rteaid, true, false);
            }
        });
        // Read here unless ChangeMyDistrictEvent already set it; later only that event replaces
        // it, and every request reuses this value for city, province and district.
        if (TextUtils.isEmpty(mDistrict)) {
            mDistrict = LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault());
        }
    }

    private void initData() {
        Bundle bundle = getArguments();
        // A tid already set by a district or topic event is kept; the argument is only a fallback.
        if (TextUtils.isEmpty(mTid)) {
            if (bundle != null) {
                mTid = bundle.getString("arg_id");
            }
        }
        mIndexFlg = bundle.getBoolean("arg_index_flg");
        mType = bundle.getString("arg_type");
        // Empty tid means the top (index) refresh header is shown, otherwise the topic header is.
        if (TextUtils.isEmpty(mTid)) {
            indexRefresh.setVisibility(View.VISIBLE);
            specRefresh.setVisibility(View.GONE);
        } else {
            indexRefresh.setVisibility(View.GONE);
            specRefresh.setVisibility(View.VISIBLE);
        }

        //有专题筛选时 调整空数据图片和进度条的上边距
        if (!TextUtils.isEmpty(mTid)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgNoData.getLayoutParams();
            layoutParams.topMargin = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.15);
            imgNoData.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            layoutParams1.topMargin = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.25);
            progressBar.setLayoutParams(layoutParams1);
        }


        // The source is not cacheable and has no cache key, so every refresh goes to the network.
        mListDataSource = new BaseListLiveDataSource<TeacherBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return mIndexFlg ? "code/appMapTeacherStar" : "code/appMapTeacherStarByRbiStid";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            // Built again on each request, so a changed mTid or mDistrict applies to the next
            // refresh without creating a new source.
            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();

                if (!TextUtils.isEmpty(mTid)) {
                    params.put("rbistid", mTid);
                }
                if (!TextUtils.isEmpty(mType)) {
                    params.put("sttype", mType);
                }
                params.put("city", LocationModelImpl.getInstance().getCityCode(mDistrict));
                params.put("province", LocationModelImpl.getInstance().getProvinceCode(mDistrict));
                params.put("district", mDistrict);
                params.put("deviceid", UUIDUtil.getMyUUID(MyApplication.getContext()));
                return params;
            }
        };
        // Both callbacks skip UI work when the activity is gone or finishing; on an error the
        // load-more and refresh indicators are finished and the message is shown centred.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    ToastUtil.toastCenter(getContext(), msg);
                }
            }
        });
        // The fragment is the lifecycle owner, so pages are delivered only while it is active.
        mListDataSource.getListLiveData().observe(this, new Observer<TeacherBean>() {
            @Override
            public void onChanged(@NonNull TeacherBean teacherBean) {
                showDataOnView(teacherBean);
            }
        });

        // Starts loading the first page.
        mListDataSource.onPullToRefresh();
    }

    /**
     * 注册事件
     */
    private void rxBusRegister() {
        // Listens to every object on the bus and handles only the three event types below by
        // checking each one with instanceof.
        Subscription s = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof NewRecommendTabEven) {
                            final NewRecommendTabEven even = (NewRecommendTabEven) o;
                            recyclerview.scrollToPosition(0);
                            recyclerview.stopScroll();
                            // A tab event always scrolls to the top but refreshes only when
                            // refreshFlag is set.
                            if (even.refreshFlag) {
                                srl.autoRefresh(0);
                            }
                        } else if (o instanceof ChangeMyDistrictEvent && !mIndexFlg) {
                            mTid = ((ChangeMyDistrictEvent) o).stid;
                            if (TextUtils.isEmpty(mTid)) {
                                mTid = getArguments().getString("arg_id");
                            }
                            mDistrict = ((ChangeMyDistrictEvent) o).district;
                            recyclerview.scrollToPosition(0);
                            recyclerview.stopScroll();
                            srl.autoRefresh(0);
                        } else if (o instanceof SelectLocationSpTopicTagEvent && !mIndexFlg) {
                            mTid = ((SelectLocationSpTopicTagEvent) o).stid;
                            if (TextUtils.isEmpty(mTid)) {
                                mTid = getArguments().getString("arg_id");
                            }
                            recyclerview.scrollToPosition(0);
                            recyclerview.stopScroll();
                            srl.autoRefresh(0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Ties the subscription to this fragment so unSubscribe(this) in onDestroyView can remove
        // it.
        RxBus.getInstance().addSubscription(this, s);
    }


    /**
     * Hides refreshLayout on every delivery; a null list changes nothing else. For example, a
     * first page of 10 items and a second of 5 leave 15 items in mListBean, while an empty first
     * page shows the no-data view and turns load-more off.
     */
    private void showDataOnView(TeacherBean bean) {
        refreshLayout.setVisibility(View.GONE);
        List<TeacherBean.ListBean> list = bean.list;
        if (list != null) {
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();
                if (list.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    srl.setEnableLoadmore(false);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
            }
            mListBean.addAll(list);

            // The whole data set is redrawn after each page rather than only the inserted range.
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();

            srl.finishLoadmore();
            srl.finishRefresh();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the bus subscription registered in initData3, so events no longer reach the
        // discarded views.
        RxBus.getInstance().unSubscribe(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad reads getUserVisibleHint itself, so the fragment's own visible state is what
        // decides loading.
        userVisible = isVisibleToUser;
        lazyLoad();
    }
}
