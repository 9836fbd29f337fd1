/*
 * Runs the recommendation feed tab: a RecyclerView inside a SmartRefreshLayout that lists news,
 * sign-up activities and dynamics, acting as the View side of TabRecommendContract. initData3
 * builds the presenter and subscribes to RxBus. Setting up the list and making the first request
 * wait in lazyLoad until the tab is both visible and attached to a created activity, and then run
 * only once. The presenter pushes results back through setRecommendListLiveData,
 * setAcacheListLiveData, notifityChangeItem and errorRefreshOrLoad, while adapter clicks either
 * open detail screens or call presenter actions after identity and login checks.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.DynamicCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.NewRecommendTabEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter.TabRecommendAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter.TabRecommendCallBack;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.ShareDialog;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class TabRecommendFragment extends BaseFragment implements TabRecommendContract.View {

    /**
     * Request code for DynamicCommentActivity; onActivityResult acts on it only together with
     * result code 20, which removes a deleted dynamic at the position sent back.
     */
    public static final int REQUEST_DYNAMIC_COMMENT = 100;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Filled only by setPresenter, so it stays null until the presenter created in initData3 calls
     * back.
     */
    private TabRecommendContract.Presenter mPresenter;
    /**
     * Created in initView, so it exists only after lazyLoad has run once.
     */
    private TabRecommendAdapter mAdapter;
    /**
     * fragment是否可见
     */
    protected boolean isUserVisible;
    /**
     * fragment是否初始化
     */
    protected boolean isViewCreated;
    /**
     * fragment是否请求过数据
     */
    protected boolean isDataLoaded;
    /**
     * Kept as one instance for the fragment's lifetime; setShareInfoData copies fields into it
     * instead of replacing it, so any holder of this reference, such as a ShareDialog, sees the
     * latest values.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();

    /**
     * The arguments Bundle is empty; nothing is passed in through it.
     */
    public static TabRecommendFragment newInstance() {
        Bundle arg = new Bundle();
        TabRecommendFragment fragment = new TabRecommendFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_recommend;
    }

    @Override
    protected void initData3(@Nullable Bundle bundle) {
        // The presenter is not stored from the constructor; mPresenter is set only through
        // setPresenter.
        super.initData3(bundle);

        new TabRecommendPresenter(this);

        rxBusRegister();
    }

    //可见且视图创建后，首次加载列表
    private void lazyLoad() {
        // Both onActivityCreated and setUserVisibleHint call this because either can happen last.
        // For example, setUserVisibleHint(true) arriving first does nothing while isViewCreated is
        // false, and the later onActivityCreated then triggers the load. isDataLoaded keeps it to
        // one run.
        if (getUserVisibleHint() && isViewCreated && !isDataLoaded) {
            initView();
            initData();
            isDataLoaded = true;
        }
    }

    private void initView() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TabRecommendAdapter();
        recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider_height_6);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Pull-to-refresh and load-more only hand off to the presenter; the spinners are closed
        // later by setRecommendListLiveData or errorRefreshOrLoad.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.handRefreshList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.processLoadMore();
            }
        });
        // Must come after the adapter is created, because initListener does nothing when mAdapter
        // is null.
        initListener();
    }

    private void rxBusRegister() {
        // Subscribes to every bus event and keeps only NewRecommendTabEven. Events are ignored
        // until isDataLoaded, because the list and its listeners exist only after lazyLoad.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (isDataLoaded && o instanceof NewRecommendTabEven) {
                    NewRecommendTabEven even = (NewRecommendTabEven)o;
                    // Jumps to the top and then stops any ongoing fling, so the list does not keep
                    // moving after the jump. An auto refresh follows only when refreshFlag is set.
                    recyclerView.scrollToPosition(0);
                    recyclerView.stopScroll();
                    if(even.refreshFlag){
                        mPresenter.autoRefreshList();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registered under this fragment as the key, so unSubscribe(this) in onDestroyView can
        // remove it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    private void initData() {
        // Cached items are requested before the first network refresh; the cache result arrives
        // through setAcacheListLiveData.
        mPresenter.loadAcacheData();
        mPresenter.firstRefreshList();
    }

    private void initListener() {
        if (mAdapter != null) {
            mAdapter.setAdapterCallBack(new TabRecommendCallBack() {
                @Override
                public void newsClick(TabRecommendBean.ListBean bean, int position) {
                    // Opens news details only when both the bean and its nid are present;
                    // otherwise it shows a toast naming what is missing.
                    if (bean == null) {
                        ToastUtil.toastCenter(getContext(), "资讯数据获取失败");
                    } else if (TextUtils.isEmpty(bean.nid)) {
                        ToastUtil.toastCenter(getContext(), "资讯编号获取失败");
                    } else {
                        InformationDetailActivity.start(getContext(), bean.nid, false, null);
                    }
                }
                @Override
                public void signUpClick(TabRecommendBean.ListBean bean, int position) {
                    // Same checks as newsClick, but opens EntryDetailActivity with the nid as an
                    // extra.
                    if (bean == null) {
                        ToastUtil.toastCenter(getContext(), "报名活动数据获取失败");
                    } else if (TextUtils.isEmpty(bean.nid)) {
                        ToastUtil.toastCenter(getContext(), "报名活动编号获取失败");
                    } else {
                        Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
                        intent.putExtra("arg_myentrynid", bean.nid);
                        startActivity(intent);
                    }
                }
                @Override
                public void DynamicClick(TabRecommendBean.ListBean bean, int position) {
                    // An empty dyid means the dynamic is no longer available. Personal dynamics
                    // open the comment screen for a result, carrying the position so a deletion
                    // can be matched back to the row. All other release kinds go through
                    // IntentOrgModelImpl using rbiid.
                    if (TextUtils.isEmpty(bean.dyid)) {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    } else if(bean.isPersonalRelease()) {
                        //个人动态
                        Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                        intent.putExtra("arg_dyid", bean.dyid);
                        intent.putExtra("args_dyflg", true);
                        //用于校准是否删除position
                        intent.putExtra("arg_dynamic_position", position);
                        startActivityForResult(intent, REQUEST_DYNAMIC_COMMENT);
                    }else {
                        //机构上报
                        new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid, false, true, bean.dyid);
                    }
                }

                @Override
                public void DynamicAndCallShareClick(TabRecommendBean.ListBean bean, int position) {
                    // Acts only on dynamic-type beans; other types do nothing. It follows the same
                    // routes as DynamicClick, but also asks the opened screen to pop up its share
                    // panel.
                    if (bean.isDynamicType()) {
                        //个人动态
                        if (bean.isPersonalRelease()) {
                            Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                            intent.putExtra("arg_dyid", bean.dyid);
                            intent.putExtra("args_dyflg", true);
                            //用于校准是否删除position
                            intent.putExtra("arg_dynamic_position", position);
                            //判断跳转的页面是否自动弹出分享界面
                            intent.putExtra("arg_is_pop_up_share", true);
                            startActivityForResult(intent, REQUEST_DYNAMIC_COMMENT);
                        } else {
                            //机构上报 【跳转详情界面，并弹出分享界面】
                            new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid, true, bean.dyid, true);
                        }
                    }
                }


                @Override
                public void DynamicLikeClick(TabRecommendBean.ListBean bean, int position) {
                    // Liking requires login; otherwise the login screen opens and the presenter is
                    // not called.
                    if(UserRepository.getInstance().userIsLogin()){
                        mPresenter.dynamicLikeClick(position);
                    }else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void dynamicAttentionClick(TabRecommendBean.ListBean bean, int position) {
                    // Checks run in this order: sales identity is refused first, then login is
                    // required. If the item is already followed, a confirmation dialog guards the
                    // unfollow. Personal and @org releases go to dynamicAttentionClick, org-name
                    // releases go to orgNameDynamicAttentionClick, and any other kind does
                    // nothing.
                    if(UserRepository.getInstance().isSaleIdenty()){
                        toToastMsg("销售无法关注");
                    }else if (UserRepository.getInstance().userIsLogin()) {
                        if (bean.isLastAttentionStatus()) {
                            new IOSStyleDialog(getContext(), "确认取消关注？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (bean.isPersonalRelease() || bean.isAtOrgRelease()) {
                                        //个人动态
                                        mPresenter.dynamicAttentionClick(position);
                                    } else if (bean.isOrgNameRelease()) {
                                        //机构关注
                                        mPresenter.orgNameDynamicAttentionClick(position);
                                    }
                                }
                            }).show();
                        } else {
                            if (bean.isPersonalRelease() || bean.isAtOrgRelease()) {
                                //个人动态
                                mPresenter.dynamicAttentionClick(position);
                            } else if (bean.isOrgNameRelease()) {
                                //机构关注
                                mPresenter.orgNameDynamicAttentionClick(position);
                            }
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void imageClick(List<ImageVideoItem> dyimglist, int clickPosition) {
                    if (dyimglist == null || dyimglist.isEmpty()) {
                        toToastMsg("图片丢失");
                    } else {
                        // The media list is serialized to JSON with Gson because the browser takes
                        // it as a string together with the tapped index.
                        MediaBrowerActivity.start(getContext(), new Gson().toJson(dyimglist), clickPosition);
                    }
                }

                @Override
                public void videoClick(String video, String videoPic) {
                    // Both the video URL and its cover image are needed before the single-video
                    // browser opens.
                    if (TextUtils.isEmpty(video) || TextUtils.isEmpty(videoPic)) {
                        toToastMsg("视频丢失");
                    } else {
                        MediaBrowerActivity.startSingleVideo(getContext(), video, videoPic);
                    }
                }
            });
        }
    }

    private void showShareDialog(TabRecommendBean.ListBean bean) {
        ShareDialog dialog = new ShareDialog(getContext(), mShareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int shareType) {
                // Share content is built only once a share type has been picked, and this happens
                // before the share is recorded with the bean's dyid and orgid.
                setShareItemData(bean);
                mPresenter.recordDyShare(shareType, bean.dyid, bean.orgid);
            }
        });
        dialog.show();
    }

    /**
     * 设置分享出去的数据
     */
    private void setShareItemData(TabRecommendBean.ListBean bean) {
        // Only dynamic-type beans are handled. The release kinds are tested in the order @org,
        // personal, org-name; a bean matching none of them leaves the share data unchanged.
        if(bean.isDynamicType() && bean.isAtOrgRelease()){
            //@某机构动态
            mPresenter.setShareAtOrgDynamicData(bean);
        }else if(bean.isDynamicType() && bean.isPersonalRelease()){
            //个人动态
            mPresenter.setSharePersonalDynamicData(bean);
        }else if(bean.isDynamicType() && bean.isOrgNameRelease()){
            //机构上报动态
            mPresenter.setShareOrgNameDynamicData(bean);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is marked created before calling lazyLoad, since lazyLoad requires this flag.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        lazyLoad();
    }


    @Override
    public boolean isViewFinish() {
        // Counts as finished when detached (no activity) or when the activity is finishing, so a
        // presenter can skip UI updates after the screen has closed.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void setRecommendListLiveData(List<TabRecommendBean.ListBean> listBeans) {
        // recyclerView is null after the bindings are cleared, so a late callback is dropped here.
        if (recyclerView == null)
            return;
        // A non-empty list replaces the adapter data and hides both banners. An empty or null list
        // shows the no-data view instead. Both paths end the refresh and load-more animations with
        // no delay.
        if (listBeans != null && !listBeans.isEmpty()) {
            mAdapter.setListData(listBeans);
            mAdapter.notifyDataSetChanged();
            recyclerView.stopScroll();
            llTopRefresh.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore(0);
        } else {
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore(0);
            llNoData.setVisibility(View.VISIBLE);
            llTopRefresh.setVisibility(View.GONE);
        }

    }

    @Override
    public void setAcacheListLiveData(List<TabRecommendBean.ListBean> listBeans) {
        // The work is posted to the UI thread, and it is skipped entirely when the fragment has no
        // activity.
        if(getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listBeans != null && !listBeans.isEmpty()) {
                        if(recyclerView == null)
                            return;
                        mAdapter.setListData(listBeans);
                        mAdapter.notifyDataSetChanged();
                        recyclerView.stopScroll();
                        llTopRefresh.setVisibility(View.GONE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        if(recyclerView == null)
                            return;
                        llNoData.setVisibility(View.GONE);
                        llTopRefresh.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void setPresenter(TabRecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void setAutoRefresh() {
        // The null checks here and in the next two methods cover calls that arrive after the
        // bindings are cleared.
        if(smartRefreshLayout != null)
            smartRefreshLayout.autoRefresh(0);
    }

    @Override
    public void setDisableLoadMore() {
        if(smartRefreshLayout != null)
            smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void setEnableLoadMore() {
        if(smartRefreshLayout != null)
            smartRefreshLayout.setEnableLoadmore(true);
    }

    @Override
    public void setShareInfoData(ShareInfoData data) {
        // The four fields are copied into the existing object instead of replacing the reference.
        mShareInfoData.summary = data.summary;
        mShareInfoData.title = data.title;
        mShareInfoData.logoUrl = data.logoUrl;
        mShareInfoData.shareUrl = data.shareUrl;
    }

    @Override
    public void notifityChangeItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void errorRefreshOrLoad() {
        // Only ends the spinners; the current list and banners stay as they are.
        if(smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore(0);
        }
    }

    @Override
    public void notifityChangeSetData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 20 from the comment screen triggers the removal. The position comes back
        // from the extra set when the screen was launched; for example, row 3 opened returns
        // arg_dynamic_position 3 and leads to deletePersonDynamic(3).
        if (requestCode == REQUEST_DYNAMIC_COMMENT && resultCode == 20) {
            int position = data.getExtras().getInt("arg_dynamic_position");
            mPresenter.deletePersonDynamic(position);
        }
    }
}
