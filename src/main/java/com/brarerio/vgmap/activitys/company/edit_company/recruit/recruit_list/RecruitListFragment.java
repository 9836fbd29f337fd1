/*
 * Shows one organisation's recruit postings in a paged list and manages the share control around
 * it. A BaseListLiveDataSource keyed by rbiid fetches the pages. Its LiveData feeds handleData,
 * which rebuilds the rows on the first page and appends them on later pages; on the first page it
 * also derives the share description, name and logo. A RefreshRecruitListEvent on RxBus, posted by
 * the editor after a save or delete, turns load-more back on and reloads from the first page. The
 * share control appears when the scroll view comes to rest at the top and hides while the user
 * touches or scrolls, and MyHandler times these changes with delayed messages.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.recruit_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.TalentRecruitAdapter;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.EditRecruitActivity;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.recruit_list.recriut_listdata.RecuitShareListData;
import com.brarerio.vgmap.activitys.company.edit_company.recruit_detail.RecruitPrimevalActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RefreshRecruitListEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.SharingControlView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class RecruitListFragment extends BaseFragment{

    /**
     * Argument key for the edit-mode flag. rbiid is stored under a literal key.
     */
    private static final String ARG_EDITFLG = "edit_flg";

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollview;
    @BindView(R.id.share_controll)
    SharingControlView mShareControll;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    private MyHandler myHandler;
    private TalentRecruitAdapter mAdapter;
    /**
     * Postings gathered from every page loaded so far. It is cleared only when a first page
     * arrives, and handed to the adapter after each change.
     */
    private List<JobBean.ListBean> mJobList = new ArrayList<>();
    /**
     * Created in initData. The load-more listener set in initView reads it only when a gesture
     * happens, which is after initData has run.
     */
    private BaseListLiveDataSource<JobBean> mListDataSource;
    private int rbiid;
    /**
     * When true, tapping a posting opens the editor instead of the detail screen.
     */
    private boolean mEditFlg;
    private ShareWeightsBean mShareWeightsBean = new ShareWeightsBean();
    /**
     * Share data (address, description, organisation name, logo). handleData and setRbioLogo keep
     * it current, and it reaches the share control through mShareWeightsBean.
     */
    private RecuitShareListData mShareListData = new RecuitShareListData();

    public RecruitListFragment(){

    }

    /**
     * Arguments survive when the fragment is re-created, so rbiid and the edit flag travel in a
     * Bundle.
     */
    public static RecruitListFragment newInstance(int rbiid ,boolean edit){
        RecruitListFragment fragment = new RecruitListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rbiid", rbiid);
        bundle.putBoolean(ARG_EDITFLG,edit);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters. initView creates the adapter and the handler, which initData's first load
     * and initShareControl's listeners then use.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
        initShareControl();
    }

    private void initView(){
        myHandler = new MyHandler(new WeakReference<>(this));
        mAdapter = new TalentRecruitAdapter();
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh is off. Full reloads come only from the first load in initData and from
        // RefreshRecruitListEvent.
        srl.setEnableRefresh(false);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<JobBean.ListBean>() {
            @Override
            public void onItemClick(JobBean.ListBean bean, int position) {
                // The tapped posting takes the current organisation name and logo before it is
                // passed on.
                bean.rbioname = mShareListData.rbioname;
                bean.orglogo = mShareListData.logoUrl;
                gotoJobDetailActivity(bean);
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mListDataSource.onPullToRefresh();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
    }

    private void initData() {
        // Missing arguments fall back to rbiid 0 and read-only mode.
        rbiid = getArguments().getInt("rbiid",0);
        mEditFlg = getArguments().getBoolean(ARG_EDITFLG,false);
        mShareWeightsBean.activity = getActivity();
        // The same list page address, with rbiid appended, is set on both the share data and the
        // share weights bean.
        mShareListData.shareUrl = "https://www.talentlist.example/jsp/webh5/enterprise/app_recruitList.html?rbiid=" + rbiid;
        mShareWeightsBean.shareUrl = "https://www.talentlist.example/jsp/webh5/enterprise/app_recruitList.html?rbiid=" + rbiid;
        mShareWeightsBean.shareFrom= 16;//人才招聘分享
        mShareWeightsBean.mRecuitShareListData = mShareListData;
        mShareControll.setData(mShareWeightsBean);
        // Hides the share control three seconds after setup, unless the view has finished by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isViewFinish()) {
                    mShareControll.shareSwitch(false);
                }
            }
        }, 3000);

        // Cacheable source. The three overrides below give it the endpoint, the cache key and the
        // single rbiid parameter.
        mListDataSource = new BaseListLiveDataSource<JobBean>(){

            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapfindAllCorpjobList";
            }

            @Override
            protected String getCacheKey() {
                // Cache is keyed by user id and rbiid, so each organisation seen by one user has
                // its own cached list.
                return UserRepository.getInstance().getUid() + "_" + rbiid;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String,String> params = new HashMap<>(1);
                params.put("rbiid",String.valueOf(rbiid));
                return params;
            }
        };
        // onListNoMoreData ends the load-more animation and turns load-more off. onLoadError shows
        // a toast and ends the animation but leaves load-more on, so pulling again retries.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if(!isViewFinish()){
                    // Once the last page has arrived, load-more stays off until the list is
                    // refreshed.
                    srl.setEnableLoadmore(false);
                    srl.finishLoadmore();
                }
            }

            @Override
            public void onLoadError(String errorMessage) {
                if(!isViewFinish()){
                    ToastUtil.toastCenter(getContext(),errorMessage);
                    srl.finishLoadmore();
                }
            }
        });
        // Because the fragment is the lifecycle owner, pages are delivered only while it is
        // started, and the observer is removed when it is destroyed.
        mListDataSource.getListLiveData().observe(this, new Observer<JobBean>() {
            @Override
            public void onChanged(@Nullable JobBean jobBean) {
                handleData(jobBean);
            }
        });
        // Starts the first load. Its page reaches handleData through the observer above.
        mListDataSource.onPullToRefresh();
        //监听事件刷新数据
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The subscriber receives every event type, so anything else is filtered out here.
                // Load-more is turned back on first because onListNoMoreData may have switched it
                // off. The reload itself runs even when the view has finished.
                if(o instanceof RefreshRecruitListEvent){
                    if(!isViewFinish()){
                        srl.setEnableLoadmore(true);
                    }
                    mListDataSource.onPullToRefresh();
                }
            }
        }, new Action1<Throwable>() {
            // Errors from the subscription are ignored.
            @Override
            public void call(Throwable throwable) {
            }
        }));
    }

    private void gotoJobDetailActivity(JobBean.ListBean bean){
        // In edit mode the editor opens with the posting and the rbiid read from the host
        // activity's intent. Otherwise the detail screen gets rbiid, the organisation name and the
        // logo as extras, plus the posting as JSON under arg_jobbean.
        if(mEditFlg){
            EditRecruitActivity.start(getActivity(),bean,true,getActivity().getIntent().getIntExtra("rbiid",0));
        }else{
            Intent intent = new Intent(getContext(), RecruitPrimevalActivity.class);
            intent.putExtra("rbiid",rbiid);
            intent.putExtra("orgname",mShareListData.rbioname);
            intent.putExtra("logo",mShareListData.logoUrl);
            intent.putExtra("arg_jobbean",new Gson().toJson(bean));
            startActivity(intent);
        }
    }

    /**
     * Called for each page the source emits. A first page replaces the rows and refreshes the
     * share data, while later pages only append.
     */
    private void handleData(JobBean bean) {
        // The loading row and any load-more animation stop whatever the result is.
        mRlRefresh.setVisibility(View.GONE);
        srl.finishLoadmore();
        if(bean != null && bean.list != null){
            if(mListDataSource.isFirstPage()){
                mJobList.clear();
                // An empty first page still refreshes the organisation name and logo for sharing,
                // then returns after the adapter is updated.
                if(bean.list.size() == 0){
                    // An empty first page still updates the share name and logo, then returns
                    // after clearing the adapter's rows.
                    noDataView.setVisibility(View.VISIBLE);
                    mShareListData.desc = "暂无简介";
                    if(bean.map != null){
                        mShareListData.rbioname = bean.map.rbioname;
                        mShareListData.logoUrl = bean.map.rbilogosurl;
                    }
                    mShareWeightsBean.mRecuitShareListData = mShareListData;
                    mShareControll.setData(mShareWeightsBean);
                    mAdapter.setListData(mJobList);
                    mAdapter.notifyDataSetChanged();
                    return;
                }else{
                    // A non-empty first page hides the no-data view and shows the refresh layout.
                    srl.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
                // The share description joins the non-empty titles with '/'. For example, titles
                // A, empty and B build "A/B/", which becomes "A/B" once the trailing slash is cut.
                // If every title is empty, the default text is used.
                String desc = "";
                for(int i = 0;i<bean.list.size();i++){
                    if(!TextUtils.isEmpty(bean.list.get(i).title)){
                        desc = desc.concat(bean.list.get(i).title + "/");
                    }else{
                        desc = desc.concat("");
                    }
                }
                if (!TextUtils.isEmpty(desc)){
                    if (desc.endsWith("/")) {
                        desc = desc.substring(0, desc.length() - 1);
                    }
                }else{
                    desc = "暂无简介";
                }
                mShareListData.desc = desc;
                if(bean.map != null){
                    mShareListData.rbioname = bean.map.rbioname;
                    mShareListData.logoUrl = bean.map.rbilogosurl;
                }
                mShareWeightsBean.mRecuitShareListData = mShareListData;
                mShareControll.setData(mShareWeightsBean);
            }
            // Later pages skip the block above and are added after the rows already shown.
            mJobList.addAll(bean.list);
            mAdapter.setListData(mJobList);
            mAdapter.notifyDataSetChanged();
        }else{
            // A null page or null list shows the no-data view and leaves any earlier rows in
            // place.
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The scroll listener shows the control at scroll offset 0 and hides it elsewhere. Reaching
     * the top also queues message 10 five seconds later, which hides the control again. The touch
     * listener hides the control during a press or drag and starts STOP_EVENT polling when the
     * finger lifts.
     */
    private void initShareControl(){
        mScrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView v, int x, int y, int oldx, int oldy) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Each scroll event at the top queues another message 10. Earlier ones stay
                // queued, so the first of them hides the control five seconds after it was sent.
                if (v.getScrollY() == 0) {
                    mShareControll.shareSwitch(true);
                    myHandler.sendEmptyMessageDelayed(10, 5000);
                } else {
                    mShareControll.shareSwitch(false);
                }
            }

            @Override
            public void onScrollFinish(ObservableScrollView v, int x, int y) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
            }
        });
        mScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Starts STOP_EVENT polling 5 ms after the finger lifts, with the scroll
                        // view attached as the message object.
                        myHandler.sendMessageDelayed(myHandler.obtainMessage(MyHandler.STOP_EVENT, mScrollview), 5);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        mShareControll.shareSwitch(false);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        mShareControll.shareSwitch(false);
                        break;
                }
                // Returning false leaves the touch to the scroll view, so scrolling still works.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit_list;
    }

    /**
     * bean.info must not be null. A later first page with a non-null map overwrites the name and
     * logo set here.
     */
    public void setRbioLogo(OrgDetailBean bean){
        mShareListData.rbioname = bean.info.rbioname;
        mShareListData.logoUrl = bean.info.rbilogo;
        mShareWeightsBean.mRecuitShareListData = mShareListData;
        mShareControll.setData(mShareWeightsBean);
    }

    /**
     * Static, holding the fragment only through a WeakReference, so queued messages do not keep it
     * alive. A message is dropped once the fragment is gone, its activity is finishing, or the
     * scroll view is null.
     */
    public static class MyHandler extends Handler {
        private WeakReference<RecruitListFragment> reference;
        /**
         * Scroll offset from the previous STOP_EVENT check, kept between messages.
         */
        int lastScrollY = 0;
        public static final int STOP_EVENT = 0;

        public MyHandler(WeakReference<RecruitListFragment> reference) {
            this.reference = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference == null || reference.get() == null || reference.get().getActivity() == null || reference.get().getActivity().isFinishing()) {
                return;
            }
            if (reference.get().mScrollview == null) {
                return;
            }
            switch (msg.what) {
                //在顶部停留一段时间后收起分享控件
                case 10:
                    reference.get().mShareControll.shareSwitch(false);
                    break;
                //滑动停止时触发事件
                case STOP_EVENT:
                    // Polls every 10 ms until two checks see the same offset, then shows the
                    // control only if that offset is at the top. For example, offsets 300, 120, 0,
                    // 0 cause three reposts, and the control shows on the fourth check.
                    if (lastScrollY == reference.get().mScrollview.getScrollY()) {
                        if (reference.get().mScrollview.getScrollY() <= 0) {
                            reference.get().mShareControll.shareSwitch(true);
                        }
                    } else {
                        lastScrollY = reference.get().mScrollview.getScrollY();
                        sendMessageDelayed(this.obtainMessage(STOP_EVENT, reference.get().mScrollview), 10);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Only defers to BaseFragment. MyHandler messages that fire later return early once the
     * fragment is collected or its activity is finishing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
