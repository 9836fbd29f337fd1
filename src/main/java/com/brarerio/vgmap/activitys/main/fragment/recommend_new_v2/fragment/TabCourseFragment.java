/*
 * Shows a paged course list in a RecyclerView inside a SmartRefreshLayout, fetched from
 * "code/appMapNewGoodLessonList" through a non-cached BaseListLiveDataSource. Loading is lazy:
 * lazyLoad builds the views and the data source once, after onActivityCreated and a visible user
 * hint have both occurred. Pull gestures drive the data source, its LiveData feeds showDataOnView,
 * and that method fills the adapter. The RxBus subscription made in initData3 can change mTid or
 * mDistrict and then trigger a refresh. getRequestParams reads those fields on every request, so a
 * refresh picks up the new values. onDestroyView releases the subscription.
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
import com.brarerio.vgmap.activitys.special_topic.adapter.GoodCourseAdapter;
import com.brarerio.vgmap.activitys.special_topic.bean.GoodCourseBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.GoodCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.CourseLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.VideoCourseDetailActivity;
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

public class TabCourseFragment extends BaseFragment {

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

    /**
     * District code, sent as the district param and used to derive the city and province params;
     * set by initView or by ChangeMyDistrictEvent.
     */
    private String mDistrict;//地区编码
    /**
     * Topic id, sent as rbistid unless mIndexFlg is set; an empty value also selects the top
     * refresh layout in initView.
     */
    private String mTid;
    private String mType;
    /**
     * When true, rbistid is never sent, and district or topic-tag events are ignored.
     */
    private boolean mIndexFlg;
    /**
     * Pages accumulated so far; cleared on each first page and then appended to, so the adapter
     * always receives the full list.
     */
    private List<GoodCourseBean.ListBean> mListBean=new ArrayList<>();
    private GoodCourseAdapter mAdapter;

    /**
     * viewCreated and dataLoaded gate lazyLoad so that the view and the data source are built only
     * once.
     */
    protected boolean viewCreated;
    protected boolean userVisible;
    protected boolean dataLoaded;

    private BaseListLiveDataSource<GoodCourseBean> mListDataSource;

    /**
     * The argument keys written here are read by initView and by the event handlers, which fall
     * back to arg_id.
     */
    public static TabCourseFragment newInstance(String id,String type,boolean flag) {
        Bundle args = new Bundle();
        args.putString("arg_id", id);
        args.putString("arg_type", type);
        args.putBoolean("arg_index_flg", flag);
        TabCourseFragment fragment = new TabCourseFragment();
        fragment.setArguments(args);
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
     * Either lifecycle callback may arrive first, so both call this method. initView must run
     * before initData because it sets mDistrict and the adapter, which the first request and its
     * result need.
     */
    private void lazyLoad(){
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            initView();
            initData();
            dataLoaded = true;
        }
    }

    private void initView() {

        Bundle bundle = getArguments();
        // A topic id already set by an event takes precedence over the argument.
        if(TextUtils.isEmpty(mTid)&&bundle!=null){
            this.mTid = bundle.getString("arg_id");
        }
        this.mIndexFlg = bundle.getBoolean("arg_index_flg");
        this.mType = bundle.getString("arg_type");

        if (TextUtils.isEmpty(mTid)){
            indexRefresh.setVisibility(View.VISIBLE);
            specRefresh.setVisibility(View.GONE);
        }else {
            indexRefresh.setVisibility(View.GONE);
            specRefresh.setVisibility(View.VISIBLE);
        }

        // Unless ChangeMyDistrictEvent already set it, the district code is taken from the saved
        // district, with the default used when none is saved, and is then reused for the city and
        // province params.
        if (TextUtils.isEmpty(mDistrict)) {
            mDistrict = LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault());
        }

        tvNoData.setText("暂无数据");

        mAdapter = new GoodCourseAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // Refresh clears the no-more-data state and re-enables load-more, since an empty first
        // page or onListNoMoreData may have disabled them.
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srl.resetNoMoreData();
                srl.setEnableLoadmore(true);
                mListDataSource.onPullToRefresh();
            }
        });

        // The three type checks are independent, so an item matching several checks opens several
        // activities, and an item matching none opens nothing.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GoodCourseBean.ListBean>() {
            @Override
            public void onItemClick(GoodCourseBean.ListBean data, int position) {

                if(data.isVideo()){
                    VideoCourseDetailActivity.start(getContext(),data.glid,data.uid);
                }

                if(data.isImageLink()){
                    CourseLinkDetailActivity.start(getContext(),data.glid);
                }

                if(data.isImageText()){
                    GoodCourseDetailActivity.start(getContext(),data.glid);
                }
            }
        });

        if(!TextUtils.isEmpty(mTid)){
            //调整空数据图片和进度条的位置
            LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) imgNoData.getLayoutParams();
            // Pushes the empty-state image down by 15% of the screen height and the progress bar
            // by 25%; on a 1920 px screen that is 288 px and 480 px.
            imgLayoutParams.topMargin = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.15);
            imgNoData.setLayoutParams(imgLayoutParams);

            LinearLayout.LayoutParams pbLayoutParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            pbLayoutParams.topMargin = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.25);
            progressBar.setLayoutParams(pbLayoutParams);
        }

    }

    private void initData() {
        //获取课程接口
        mListDataSource = new BaseListLiveDataSource<GoodCourseBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapNewGoodLessonList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                if(!TextUtils.isEmpty(mTid)&&!mIndexFlg){
                    params.put("rbistid",mTid);
                }
                if(!TextUtils.isEmpty(mType)){
                    params.put("sttype",mType);
                }
                params.put("city", LocationModelImpl.getInstance().getCityCode(mDistrict));
                params.put("province", LocationModelImpl.getInstance().getProvinceCode(mDistrict));
                params.put("district",mDistrict);
                params.put("deviceid",UUIDUtil.getMyUUID(MyApplication.getContext()));
                return params;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The view may already be gone after an asynchronous callback, so srl is not
                // touched once the activity is missing or finishing.
                if(getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                // Marks the list as ended so pull-up stops loading until a refresh resets it.
                srl.finishLoadmoreWithNoMoreData();
            }

            @Override
            public void onLoadError(String err) {
                if(getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                // Both refresh and load-more are finished because the error may come from either
                // one.
                srl.finishLoadmore();
                srl.finishRefresh();
                ToastUtil.toastCenter(getContext(), err);
            }
        });

        // The observer is bound to this fragment's lifecycle, and each emission is one page of
        // results.
        mListDataSource.getListLiveData().observe(this, new Observer<GoodCourseBean>() {
            @Override
            public void onChanged(@NonNull GoodCourseBean getClassCourseBean) {
                showDataOnView(getClassCourseBean);
            }
        });

        // Requests the first page right away instead of waiting for a user pull.
        mListDataSource.onPullToRefresh();

    }

    private void rxBusRegister() {
        // Subscribes to every object on the bus and dispatches by instanceof; events of other
        // types fall through and are ignored.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object even) {
                if(even instanceof NewRecommendTabEven){
                    NewRecommendTabEven evens = (NewRecommendTabEven)even;
                    recyclerview.stopScroll();
                    recyclerview.scrollToPosition(0);
                    // The list always scrolls to the top, but it reloads only when refreshFlag is
                    // true.
                    if(evens.refreshFlag){
                        // autoRefresh(0) starts at once and goes through the onRefresh listener,
                        // so the no-more-data state is reset as well.
                        srl.autoRefresh(0);
                    }
                }
                else if (even instanceof ChangeMyDistrictEvent && !mIndexFlg) {
                    //刷新数据
                    mTid = ((ChangeMyDistrictEvent) even).stid;
                    if (TextUtils.isEmpty(mTid)){
                        // An event with an empty stid restores the topic id from the arguments.
                        mTid = getArguments().getString("arg_id");
                    }
                    // The new district is used for district, city and province on the next
                    // request.
                    mDistrict = ((ChangeMyDistrictEvent) even).district;
                    recyclerview.scrollToPosition(0);
                    recyclerview.stopScroll();
                    srl.autoRefresh(0);
                }
                else if (even instanceof SelectLocationSpTopicTagEvent && !mIndexFlg) {
                    //刷新数据
                    mTid = ((SelectLocationSpTopicTagEvent) even).stid;
                    if (TextUtils.isEmpty(mTid)){
                        mTid = getArguments().getString("arg_id");
                    }
                    recyclerview.scrollToPosition(0);
                    recyclerview.stopScroll();
                    srl.autoRefresh(0);
                }
            }
        }, new Action1<Throwable>() {
            // Errors emitted by the bus stream are swallowed.
            @Override
            public void call(Throwable throwable) {
            }
        });
        // Recorded under this fragment so that unSubscribe(this) in onDestroyView can release it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    private void showDataOnView(GoodCourseBean getClassCourseBean) {

        // The refresh layout is hidden on every delivery, including one with a null list.
        refreshLayout.setVisibility(View.GONE);
        List<GoodCourseBean.ListBean> listBeanList = getClassCourseBean.list;
        // A null list is ignored entirely, so the refresh and load-more indicators are not
        // finished in that case.
        if(listBeanList!=null){
            // Worked case: a first page of 10 items leaves 10 in the list, a next page of 10
            // brings it to 20, and a refresh that returns 0 clears it, shows the no-data view and
            // disables load-more.
            if(mListDataSource.isFirstPage()){
                mListBean.clear();
                if(listBeanList.size()==0){
                    //展示暂无数据 且不可加载更多
                    llNoData.setVisibility(View.VISIBLE);
                    srl.setEnableLoadmore(false);
                }else{
                    llNoData.setVisibility(View.GONE);
                }
            }
            mListBean.addAll(listBeanList);
            mAdapter.setListData(mListBean);
            // The whole list is handed over again, so every row is redrawn rather than only the
            // appended range.
            mAdapter.notifyDataSetChanged();
            srl.finishLoadmore();
            srl.finishRefresh();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        // setUserVisibleHint can fire before the view exists; this call covers the case where
        // visibility came first.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        lazyLoad();
    }
}
