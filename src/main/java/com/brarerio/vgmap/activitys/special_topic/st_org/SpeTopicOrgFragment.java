/*
 * Shows a paged list of organizations for one topic and keeps it in sync with the user's location,
 * topic filter and district choices. newInstance packs the topic id, type and district into
 * arguments, and initData3 then runs initView (listeners) before initData (adapter, data source,
 * first load, event subscription). Pull gestures and autoRefresh call the BaseListLiveDataSource,
 * which builds its URL and parameters from the current fields on each request and publishes pages
 * through LiveData to showDataOnView. Type "01" is keyed by district and an optional topic filter;
 * any other type is keyed by a picked location. Results from the location picker and the topic
 * chooser come back through onActivityResult and restart the list from page one.
 */
package com.brarerio.vgmap.activitys.special_topic.st_org;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local.LocationCurrentActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment.TabNearbyAdapter;
import com.brarerio.vgmap.activitys.special_topic.all_stid.AllStidChooseActivity;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.ChangeMyDistrictEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SelectLocationSpTopicTagEvent;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SpeTopicOrgFragment extends BaseFragment {
    @BindView(R.id.layout_refresh)
    RelativeLayout refreshLayout;
    @BindView(R.id.ll_top_refresh)
    LinearLayout indexRefresh;
    @BindView(R.id.ll_refresh)
    LinearLayout specRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_spec_name)
    TextView tvSpecName;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;

    @BindView(R.id.pb)
    ProgressBar progressBar;


    /**
     * Displays mListBean and routes item taps to IntentOrgModelImpl.
     */
    private TabNearbyAdapter mAdapter;
    /**
     * Holds every item loaded since the last page-one response, and is handed whole to the adapter
     * after each page.
     */
    private List<NearbyListBean.ListBean> mListBean = new ArrayList<>();

    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    private static final int REQ_LOCATION = 0x0b;

    private String mTid; //专题id
    private String mType; //专题类别
    private String mTname; //专题名称
    private BaseListLiveDataSource<NearbyListBean> mListDataSource;
    /**
     * Topic id chosen in AllStidChooseActivity, or null for no filter; it is sent as rbistid only
     * when mType is "01".
     */
    private String mFilterSpecId;
    private String mDistrict;
    /**
     * Becomes true once the user picks a location, so later page-one responses stop overwriting
     * tvLocation with the server's sqMap name.
     */
    private boolean mHasShowNearbyCircle = false;
    /**
     * Starts at the device GPS position (or its default) and is replaced by a picked location;
     * only non-"01" requests send it, as sqgpslat.
     */
    private double mLat = GpsManager.getInstance().getLatitudeWithDefault();
    private double mLng = GpsManager.getInstance().getLongitudeWithDefault();

    /**
     * Any of the three values may be null; initData reads them back under the same keys.
     */
    public static SpeTopicOrgFragment newInstance(String tid, String type, String district) {

        Bundle args = new Bundle();
        args.putString("arg_id", tid);
        args.putString("arg_type", type);
        args.putString("arg_district", district);

        SpeTopicOrgFragment fragment = new SpeTopicOrgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_topic_org_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data mark and re-enables load-more, since showDataOnView
                // disables it on an empty first page and onListNoMoreData sets the mark.
                smartRefreshLayout.resetNoMoreData();
                smartRefreshLayout.setEnableLoadmore(true);
                mListDataSource.onPullToRefresh();
            }
        });

        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                double lat;
                double lng;
                // For type "01" the picker opens at the district's centre, read as longitude at
                // index 0 and latitude at index 1; otherwise it opens at the device position.
                if (TextUtils.equals(mType, "01")) {
                    Double[] position = LocationModelImpl.getInstance().getCenterGps(mDistrict);
                    lng = position[0];
                    lat = position[1];
                } else {
                    lat = GpsManager.getInstance().getLatitudeWithDefault();
                    lng = GpsManager.getInstance().getLongitudeWithDefault();
                }

                // The chosen place returns through onActivityResult under REQ_LOCATION.
                LocationCurrentActivity.start(SpeTopicOrgFragment.this, REQ_LOCATION, lat, lng,
                        false, false, "120302|060101");
            }
        });

        tvSpecName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current filter id; the choice returns under
                // AllStidChooseActivity.REQ_CHOOSE_TID.
                AllStidChooseActivity.startForResultFragment(SpeTopicOrgFragment.this, mFilterSpecId);
            }
        });
    }


    private void initData() {
        // Without arguments these fields stay null, which the TextUtils checks below treat as
        // empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTid = bundle.getString("arg_id");
            mType = bundle.getString("arg_type");
            mDistrict = bundle.getString("arg_district");
        }


        mAdapter = new TabNearbyAdapter(true);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearbyListBean.ListBean>() {
            @Override
            public void onItemClick(NearbyListBean.ListBean object, int position) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), object.rbiid);
            }
        });
        recyclerview.setAdapter(mAdapter);

        // An empty topic id shows the top refresh header; a set one shows the other header.
        if (TextUtils.isEmpty(mTid)) {
            indexRefresh.setVisibility(View.VISIBLE);
            specRefresh.setVisibility(View.GONE);
        } else {
            indexRefresh.setVisibility(View.GONE);
            specRefresh.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mTid)) {
            // With a topic id, the empty-state image and progress bar are pushed down by 15% and
            // 25% of screen height, truncated to int; on a 2000px screen that is 300px and 500px.
            LinearLayout.LayoutParams imagePositionLp = (LinearLayout.LayoutParams) imgNoData.getLayoutParams();
            imagePositionLp.topMargin = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.15);
            imgNoData.setLayoutParams(imagePositionLp);
            LinearLayout.LayoutParams progressPositionLp = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            progressPositionLp.topMargin = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.25);
            progressBar.setLayoutParams(progressPositionLp);
        }

        // The topic name comes from the host activity's intent, not from the fragment arguments.
        mTname = getActivity().getIntent().getStringExtra("arg_name");


        // Type "01" hides the location picker and shows the topic filter; any other type does the
        // reverse and prefixes the hint.
        if (TextUtils.equals(mType, "01")) {
            tvHint.setText(mTname + "机构推荐");
            tvLocation.setVisibility(View.GONE);
            tvSpecName.setVisibility(View.VISIBLE);
        } else {
            tvHint.setText("附近" + mTname + "机构推荐");
            tvLocation.setVisibility(View.VISIBLE);
            tvSpecName.setVisibility(View.GONE);
        }


        mListDataSource = new BaseListLiveDataSource<NearbyListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                if (TextUtils.equals(mType, "01")) {
                    return "code/appMapFindSpecialOrgList";
                } else {
                    return "code/appMapSpecialNearbyRbiList";
                }
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Rebuilt on every call, so changes to mFilterSpecId, mTid, mLat or mLng take
                // effect on the next request.
                Map<String, String> params = new HashMap<>();
                // rbistid carries the chosen filter for type "01" and the fragment's own topic id
                // otherwise; an empty value omits the key.
                if (TextUtils.equals(mType, "01")) {
                    if (!TextUtils.isEmpty(mFilterSpecId)) {
                        //过滤专题
                        params.put("rbistid", mFilterSpecId);
                    }
                } else {
                    if (!TextUtils.isEmpty(mTid)) {
                        params.put("rbistid", mTid);
                    }
                }


                if (!TextUtils.isEmpty(mType)) {
                    params.put("sttype", mType);
                }
                if (!TextUtils.isEmpty(mTname)) {
                    params.put("ztname", mTname);
                }

                // gpslat/gpslng always carry the device position, while the picked location goes
                // separately in sqgpslat and sqpslng.
                params.put("gpslat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
                params.put("gpslng", String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));

                // City is derived from mDistrict for type "01", and from the saved GPS district
                // otherwise.
                if (TextUtils.equals(mType, "01")) {
                    if (mDistrict != null) {
                        params.put("district", mDistrict);
                    }
                    params.put("city", LocationModelImpl.getInstance().getSecondCode(mDistrict));
                } else {
                    params.put("city", LocationModelImpl.getInstance().
                            getSecondCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                    params.put("sqgpslat", String.valueOf(mLat));
                    params.put("sqpslng", String.valueOf(mLng));

                }

                return params;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {

            @Override
            public void onListNoMoreData() {
                // Callbacks may arrive after the activity is gone; the views are then left alone.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }

            @Override
            public void onLoadError(String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Both indicators are stopped because the failed request may have been a refresh
                // or a load-more.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                ToastUtil.toastCenter(getContext(), msg);
            }
        });

        // Bound to this fragment's lifecycle, so pages are delivered only while it is active.
        mListDataSource.getListLiveData().observe(this, new Observer<NearbyListBean>() {
            @Override
            public void onChanged(@NonNull NearbyListBean nearbyListBean) {
                showDataOnView(nearbyListBean);
            }
        });


        // Loads page one as soon as the data source is ready.
        mListDataSource.onPullToRefresh();
        //更新消息

        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object object) {
                // The subscription receives every posted object; only ChangeMyDistrictEvent is
                // acted on, replacing topic, district and name and reloading from page one.
                if (object instanceof ChangeMyDistrictEvent) {
                    mTid = ((ChangeMyDistrictEvent) object).stid;
                    mDistrict = ((ChangeMyDistrictEvent) object).district;
                    mTname = ((ChangeMyDistrictEvent) object).stname;
                    smartRefreshLayout.resetNoMoreData();
                    smartRefreshLayout.setEnableLoadmore(true);
                    mListDataSource.onPullToRefresh();
                    tvHint.setText(mTname+"机构推荐");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    /**
     * Merges one loaded page into mListBean; a response whose list is null changes nothing.
     */
    private void showDataOnView(NearbyListBean nearbyListBean) {
        List<NearbyListBean.ListBean> list = nearbyListBean.list;
        if (list != null) {
            // Data has arrived, so the hint bar replaces the refresh placeholder.
            rlHint.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

            // Only the first item is checked: [id 0, A, B] becomes [A, B], while an id-0 item
            // elsewhere stays.
            if (list.size() > 0 && list.get(0).rbiid == 0) {
                list.remove(0);
            }

            // Page one discards earlier items; other pages, or a response without a pager, append
            // to them.
            if (nearbyListBean.pager != null && nearbyListBean.pager.currentPage == 1) {
                mListBean.clear();

                // An empty first page shows the no-data view and disables load-more until the next
                // refresh re-enables it.
                if (list.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE); //显示空白图片
                    smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                // The server's area name is shown only until the user has picked a location.
                if (nearbyListBean.sqMap != null && nearbyListBean.sqMap.name != null && !mHasShowNearbyCircle) {
                    tvLocation.setText(nearbyListBean.sqMap.name);
                }
            }

            // The same list instance is re-set and fully redrawn after each page.
            mListBean.addAll(list);
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the old coordinates if the extras are missing, then autoRefresh(0) starts a
        // refresh at once, running onRefresh with the new position.
        if (requestCode == REQ_LOCATION && resultCode == Activity.RESULT_OK) {
            String locationName = data.getStringExtra("result_poi_name");
            mLat = data.getDoubleExtra("result_lat", mLat);
            mLng = data.getDoubleExtra("result_lng", mLng);
            tvLocation.setText(locationName);
            mHasShowNearbyCircle = true;
            smartRefreshLayout.autoRefresh(0);
        } else if (requestCode == AllStidChooseActivity.REQ_CHOOSE_TID
                && resultCode == Activity.RESULT_OK) {
            // The chosen topic arrives as a JSON string, parsed in filterSpecTopic.
            filterSpecTopic(data.getStringExtra("arg_stid"));
        }
    }

    //过滤专题名称
    public void filterSpecTopic(String data) {
        // Sets the topic filter from a JSON TopicsBean string, or clears it when the string is
        // empty, then scrolls to the top and reloads from page one. It also posts
        // SelectLocationSpTopicTagEvent with the topic name and id (both empty when cleared) so
        // other subscribers see the choice.
        smartRefreshLayout.resetNoMoreData();
        CommonUtil.MoveToPosition(recyclerview, 0);
        if (TextUtils.isEmpty(data)) {
            mFilterSpecId = null;
            tvSpecName.setText("选择分类");
            RxBus.getInstance().post(new SelectLocationSpTopicTagEvent("", ""));
        } else {
            // Only stid and rbistname of the parsed topic are used.
            TopicsListBean.TopicsBean topicBean = new Gson().fromJson(data, TopicsListBean.TopicsBean.class);
            mFilterSpecId = topicBean.stid;
            tvSpecName.setText(topicBean.rbistname);
            RxBus.getInstance().post(new SelectLocationSpTopicTagEvent(topicBean.rbistname, topicBean.stid));

        }
        smartRefreshLayout.resetNoMoreData();
        smartRefreshLayout.autoRefresh(0);
    }
}
