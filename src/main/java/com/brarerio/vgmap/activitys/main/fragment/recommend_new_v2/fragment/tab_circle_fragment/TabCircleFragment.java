/*
 * Shows the circle feed of the recommend screen as the view half of a presenter contract: the
 * presenter loads and changes list data and calls back into the setters here, while this fragment
 * owns the widgets and turns clicks into presenter calls or screen launches. Setup is split in
 * two: construction of the presenter and the event-bus subscription happen in initData3, while the
 * views, adapter and first load wait for lazyLoad. Bus events, adapter callbacks and the red-dot
 * LiveData all end in mPresenter or the two notice banners. Results from detail and notice screens
 * return through onActivityResult.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.DynamicCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadAttentionVideoFailEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadAttentionVideoSuccessEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadingVideoEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice.AtOrgNoticeActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.NewRecommendTabEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleCallLikeAndComEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleDynamicLikeAndComEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleRefreshEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter.TabCircleAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.TabCircleNoticeActivity;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.HomeAttentionRedDotBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/*推荐--圈子*/
public class TabCircleFragment extends BaseFragment implements TabCircleContract.View {
    /**
     * Used by both paths that open DynamicCommentActivity for a result, and matched in
     * onActivityResult together with result code 20 to delete the item at the returned position.
     */
    public static final int REQUEST_DYNAMIC_COMMENT = 100;//进入动态详情 请求码
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;

    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;

    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;

    @BindView(R.id.ll_at_org_notice)
    LinearLayout llAtOrgNotice;

    @BindView(R.id.tv_at_org_notice_number)
    TextView tvAtOrgNoticeNumber;

    @BindView(R.id.img_no_data)
    ImageView imgNoData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Created only in initView, so it stays null until lazyLoad has run; the bus handler waits on
     * dataLoaded for this reason.
     */
    private TabCircleAdapter mAdapter;

    /**
     * Filled only through setPresenter; every click handler, refresh listener and bus event that
     * uses it relies on that call having happened first.
     */
    private TabCircleContract.Presenter mPresenter;
    /**
     * One instance kept for the fragment's whole life; setShareInfoData writes into its fields
     * instead of replacing it, and showShareDialog hands this same object to ShareDialog.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();//推荐分享

    /**
     * Last red-dot data seen by setCircleNotice, may be null; passed to TabCircleNoticeActivity
     * when the new-message banner is tapped.
     */
    private HomeAttentionRedDotBean mNoticeBean;//提示
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_circle;
    }

    /**
     * The Bundle is empty, so a fragment built here carries no arguments.
     */
    public static TabCircleFragment newInstance() {
        Bundle args = new Bundle();
        TabCircleFragment fragment = new TabCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter object is not stored here; the fragment only reaches it once setPresenter has
     * been called. The bus subscription is made now, before the views are set up, which is why its
     * handler checks dataLoaded.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstance) {
        super.initData3(savedInstance);
        new TabCirclePresenter(this);
        rxBusRegister();
    }

    protected boolean viewCreated;
    protected boolean userVisible;
    /**
     * Set once and never cleared in this class, so initView and initData run at most once per
     * fragment instance.
     */
    protected boolean dataLoaded;//是否加载过数据

    /**
     * Runs its body only when all three hold: the fragment is visible to the user,
     * onActivityCreated has run, and nothing has loaded yet. Whichever of onActivityCreated and
     * setUserVisibleHint comes last triggers it; for example a tab shown before its activity is
     * created loads on onActivityCreated, and a created but hidden tab loads when it is first made
     * visible. dataLoaded is set before initView so a second call during setup does not run the
     * setup again.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            dataLoaded = true;
            initView();
            initData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks that the bound views exist; without it lazyLoad could run initView against views
        // that are not ready.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        lazyLoad();
    }

    /**
     * One subscription listens to every object on the bus and picks the event types it knows with
     * instanceof; other types fall through with no effect. Errors are swallowed by an empty
     * handler. The subscription is stored under this fragment so onDestroyView can drop it.
     */
    private void rxBusRegister() {
        Subscription rxSub = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Events before the first lazy load are dropped, since recyclerView setup,
                // mAdapter and the list data are not in place until initView and initData have
                // run.
                if (dataLoaded) {
                    if (o instanceof NewRecommendTabEven) {
                        NewRecommendTabEven even = (NewRecommendTabEven) o;
                        // Jumps back to the top and stops any fling; the list is reloaded only
                        // when the event's refreshFlag is set.
                        recyclerView.scrollToPosition(0);
                        recyclerView.stopScroll();
                        if (even.refreshFlag) {
                            //当点击底部tab时，推荐状态选中状态下，点击推荐重新刷新列表
                            mPresenter.refreshCircleList();
                        }
                    } else if (o instanceof TabCircleDynamicLikeAndComEven) {//圈子 -- 动态评论点赞
                        // Passes the dynamic id and the like and comment flags from the event so
                        // the presenter can patch that item in the list.
                        mPresenter.updataDynamicLikeAndComment(((TabCircleDynamicLikeAndComEven) o).dyid
                                , ((TabCircleDynamicLikeAndComEven) o).likeFlag, ((TabCircleDynamicLikeAndComEven) o).comFlag);
                    } else if (o instanceof TabCircleCallLikeAndComEven) {//圈子 -- 招生点赞评论
                        // Same as the dynamic case, but keyed by the call item's cid.
                        mPresenter.updataCallLikeAndComment(((TabCircleCallLikeAndComEven) o).cid
                                , ((TabCircleCallLikeAndComEven) o).likeFlag, ((TabCircleCallLikeAndComEven) o).comFlag);
                    } else if (o instanceof TabCircleRefreshEven) {//圈子刷新
                        // Unlike NewRecommendTabEven this always reloads, after scrolling to the
                        // top.
                        recyclerView.scrollToPosition(0);
                        recyclerView.stopScroll();
                        mPresenter.refreshCircleList();
                    } else if (o instanceof UploadingVideoEven) {//上传视频中
                        // Upload events are matched to the local placeholder item by
                        // uniqueCreateTime; this one forwards the progress percent.
                        mPresenter.updateUploadingPercent(((UploadingVideoEven) o).uniqueCreateTime,((UploadingVideoEven) o).percent);
                    } else if (o instanceof UploadAttentionVideoSuccessEven) {//上传视频成功事件
                        // On success the presenter gets the server ids rbiid and dyid for the
                        // placeholder matched by uniqueCreateTime.
                        mPresenter.uploadCompleteVideo(((UploadAttentionVideoSuccessEven) o).uniqueCreateTime,
                                ((UploadAttentionVideoSuccessEven) o).rbiid,((UploadAttentionVideoSuccessEven) o).dyid);
                    } else if (o instanceof UploadAttentionVideoFailEven) {//上传视频失败事件
                        mPresenter.uploadFailVideo(((UploadAttentionVideoFailEven) o).uniqueCreateTime);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Stored under this fragment as key; onDestroyView unsubscribes with the same key.
        RxBus.getInstance().addSubscription(this, rxSub);
    }

    /**
     * Called once from lazyLoad; builds the list, the pull-to-refresh listeners, the adapter
     * callbacks and the red-dot observer.
     */
    private void initView() {
        imgNoData.setImageResource(R.mipmap.nodata_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TabCircleAdapter();
        recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);

        // Adds a vertical divider between rows drawn from the given drawable.
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider_height_6);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        recyclerView.addItemDecoration(decoration);

        // Three load paths exist: load-more calls getCircleList, a pull-down calls
        // noLoadCircleList, and bus events call refreshCircleList.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadmore(true);
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    mPresenter.getCircleList();
                }
            });
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    //非强制刷新
                    mPresenter.noLoadCircleList();
                }
            });
        }
        setAdapterListener();

        // Text for the empty-list layout that setLiveData shows when the list is null or empty.
        tvNoData.setText("关注你喜欢的机构、导师或达人\n一起学习，一起互动吧");

        // Observed with this fragment as the LifecycleOwner, so updates reach setCircleNotice only
        // while the fragment's lifecycle is active and stop when it is destroyed.
        HomeRedManager.getInstance().getHomeAttentionLiveData().observe(this, new Observer<HomeAttentionRedDotBean>() {
            @Override
            public void onChanged(@Nullable HomeAttentionRedDotBean homeAttentionRedDotBean) {
                setCircleNotice(homeAttentionRedDotBean);
            }
        });
    }

    /**
     * Reads the parent's isRedRefreshFlag only when the parent is a NewRecommendFragment; with no
     * parent or another parent type it returns false.
     */
    @Override
    @Deprecated
    public boolean getIsRedRefreshFlag() {
        return getParentFragment() != null
                && getParentFragment() instanceof NewRecommendFragment
                ? ((NewRecommendFragment) getParentFragment()).isRedRefreshFlag : false;
    }

    /**
     * The first load uses the same non-forced path as a pull-down refresh.
     */
    private void initData() {
        mPresenter.noLoadCircleList();//非强制性刷新
    }

    /**
     * Each callback checks the item first, shows a toast for missing data, and otherwise opens a
     * screen or calls the presenter with the item's position.
     */
    private void setAdapterListener() {
        if (mAdapter != null) {
            mAdapter.setAdapterCallBack(new TabCircleAdapter.CircleClickCallBack() {
                @Override
                public void newsClick(TabCircleBean.ListBean item, int positon) {
                    if (item == null) {
                        ToastUtil.toastCenter(getContext(), "资讯数据获取失败");
                    } else {
                        // An item with an empty nid shows an error toast instead of opening
                        // InformationDetailActivity.
                        if (TextUtils.isEmpty(item.nid)) {
                            ToastUtil.toastCenter(getContext(), "资讯编号获取失败");
                        } else {
                            InformationDetailActivity.start(getContext(), item.nid, false, null);
                        }
                    }
                }

                @Override
                public void fightCallClick(TabCircleBean.ListBean item, int positon) {
                    // Opens the call detail only when cid is present; with an empty cid the tap
                    // does nothing.
                    if (!TextUtils.isEmpty(item.cid)) {
                        Intent intent = new Intent(getContext(), CallDetailActivity.class);
                        intent.putExtra("arg_cid", item.cid);
                        startActivity(intent);
                    }
                }

                @Override
                public void signUpClick(TabCircleBean.ListBean item, int position) {
                    if (item == null) {
                        ToastUtil.toastCenter(getContext(), "报名活动数据获取失败");
                    } else {
                        if (TextUtils.isEmpty(item.nid)) {
                            ToastUtil.toastCenter(getContext(), "报名活动编号获取失败");
                        } else {
                            Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
                            intent.putExtra("arg_myentrynid", item.nid);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void DynamicClick(TabCircleBean.ListBean item, int positon) {
                    // An item counts as expired only when it has no dyid and is not a local
                    // upload; a local item with no dyid yet, for example, reaches the next check
                    // and shows the uploading toast instead.
                    if (item == null || (TextUtils.isEmpty(item.dyid) && !item.localDataFlag)) {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    } else {
                        if (item.localDataFlag) {
                            ToastUtil.toastCenter(getContext(), "动态正在上传中...");
                        } else if (item.isPersonalRelease()) {//个人跳转动态详情
                            Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                            intent.putExtra("arg_dyid", item.dyid);
                            intent.putExtra("args_dyflg", true);
                            intent.putExtra("arg_dynamic_position", positon);
                            // Started for a result so the detail screen can report a deletion back
                            // through onActivityResult with this position.
                            startActivityForResult(intent, REQUEST_DYNAMIC_COMMENT);
                        } else {
                            //机构跳转动态详情
                            new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),item.rbiid, false, true,item.dyid);
                        }
                    }
                }

                @Override
                public void DynamicAndCallShareClick(TabCircleBean.ListBean item, int positon) {
                    if (item == null || (TextUtils.isEmpty(item.isFightCallType() ? item.cid : item.dyid) && !item.localDataFlag)) {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    } else {
                        if (item.localDataFlag) {
                            ToastUtil.toastCenter(getContext(), "动态正在上传中...");
                        } else if (item.isFightCallType()) {//跳转机构招生分享
                            Intent intent = new Intent(getContext(), CallDetailActivity.class);
                            intent.putExtra("arg_cid", item.cid);
                            intent.putExtra("arg_is_pop_up_share",true);
                            startActivity(intent);
                        } else if (item.isDynamicType()) {
                            if (item.isPersonalRelease()) {//个人跳转动态详情
                                Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                                intent.putExtra("arg_dyid", item.dyid);
                                intent.putExtra("args_dyflg", true);
                                intent.putExtra("arg_dynamic_position", positon);
                                intent.putExtra("arg_is_pop_up_share", true);
                                startActivityForResult(intent, REQUEST_DYNAMIC_COMMENT);
                            } else {
                                //机构跳转动态详情
                                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),item.rbiid, true,item.dyid,true);
                            }
                        }
                    }
                }

                @Override
                public void DynamicLikeClick(TabCircleBean.ListBean item, int positon) {
                    if (item == null || (TextUtils.isEmpty(item.dyid) && !item.localDataFlag)) {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    } else {
                        if (item.localDataFlag) {
                            ToastUtil.toastCenter(getContext(), "动态正在上传中...");
                        } else {
                            if (UserRepository.getInstance().userIsLogin()) {
                                mPresenter.dynamicLikeClick(positon);
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }
                }

                @Override
                public void flightCallLikeClick(TabCircleBean.ListBean item, int positon) {
                    // Unlike the other item handlers this does not check the item itself, only the
                    // login state.
                    if (UserRepository.getInstance().userIsLogin()) {
                        mPresenter.flightCallLikeClick(positon);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }

                @Override
                public void dynamicAttentionClick(TabCircleBean.ListBean item, int position) {
                    if (item==null||(TextUtils.isEmpty(item.dyid)&&!item.localDataFlag)) {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    } else {
                        if (item.localDataFlag) {
                            ToastUtil.toastCenter(getContext(), "动态正在上传中...");
                        } else {
                            if (UserRepository.getInstance().isSaleIdenty()) {
                                toToastMsg("销售无法关注");
                            } else if (UserRepository.getInstance().userIsLogin()) {
                                //用户点击按钮是取消关注
                                if(item.isLastAttentionStatus()) {
                                    new IOSStyleDialog(getContext(), "确认取消关注？", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Personal and @org releases share one presenter call;
                                            // org-name releases use another; any other release
                                            // type makes no call.
                                            if (item.isPersonalRelease() || item.isAtOrgRelease()) {
                                                mPresenter.dynamicAttentionClick(position);
                                            } else if (item.isOrgNameRelease()) {
                                                mPresenter.orgNameDynamicAttentionClick(position);
                                            }
                                        }
                                    }).show();
                                } else {
                                    if (item.isPersonalRelease() || item.isAtOrgRelease()) {
                                        mPresenter.dynamicAttentionClick(position);
                                    } else if (item.isOrgNameRelease()) {
                                        mPresenter.orgNameDynamicAttentionClick(position);
                                    }
                                }
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }
                }

                @Override
                public void imageClick(List<ImageVideoItem> list, int position) {
                    if (list == null || list.isEmpty()) {
                        toToastMsg("图片丢失");
                    } else {
                        // The media list is sent as a Gson JSON string with the index of the
                        // tapped item.
                        MediaBrowerActivity.start(getContext(), new Gson().toJson(list),position);

                    }
                }

                @Override
                public void videoClick(String path, String picurl) {
                    // Both the video path and its cover image URL must be present, or only a toast
                    // is shown.
                    if (TextUtils.isEmpty(path) || TextUtils.isEmpty(picurl)) {
                        toToastMsg("视频丢失");
                    } else {
                        MediaBrowerActivity.startSingleVideo(getContext(), path, picurl);
                    }
                }

                @Override
                public void hideProgressBar(int position) {
                    // Forwards to the presenter, which owns the item data behind the progress bar.
                    mPresenter.hideProgressbar(position);
                }
            });
        }
    }

    /**
     * True when the fragment is detached or its activity is finishing, so the presenter can skip
     * view updates.
     */
    @Override
    public boolean isViewFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Shows the empty layout for a null or empty list, but still hands the list to the adapter and
     * redraws all rows. It then stops scrolling, hides the top loading bar and ends both refresh
     * and load-more animations, whichever one started the load.
     */
    @Override
    public void setLiveData(List<TabCircleBean.ListBean> liveData) {
        if (liveData == null || liveData.size() == 0) {
            if (llNoData != null) {
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (llNoData != null) {
                llNoData.setVisibility(View.GONE);
            }
        }
        mAdapter.setListData(liveData);
        mAdapter.notifyDataSetChanged();
        // Stops any running scroll of the nested list so it is not left moving over the new data.
        recyclerView.stopScroll();//双层滚动，子view停止滚动，回到初始状态
        llTopRefresh.setVisibility(View.GONE);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void setDisableLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void setEnableLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadmore(true);
        }
    }

    @Override
    public void setLoadingLayoutVisibity(int flag) {
        if (llTopRefresh != null) {
            llTopRefresh.setVisibility(flag);
        }
    }

    @Override
    public void notifityChangeItem(int position) {
        // Redraws a single row, for example after a like or an upload progress change.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifityChangeSetData() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Starts a refresh with zero delay, which runs the OnRefreshListener set in initView.
     */
    @Override
    public void setAutoRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh(0);
        }
    }

    /**
     * Ends both animations after a failed load and resets the attention red count through
     * HomeRedManager; the reset runs only when the refresh layout is bound.
     */
    @Override
    public void errorRefreshOrLoad() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
            HomeRedManager.getInstance().resetHomeAttentionRedNumber(); //清除未读数
        }
    }

    @Override
    public void setPresenter(TabCircleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Drops the bus subscription made in rxBusRegister so no event reaches this fragment's views
     * after they are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * After a share succeeds the item's share data is set first, then the share is recorded with
     * the share type and the item's dyid and orgid.
     */
    private void showShareDialog(final TabCircleBean.ListBean bean) {
        ShareDialog dialog = new ShareDialog(getContext(), mShareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {//分享成功
                setShareItemData(bean);
                mPresenter.recordDyShare(type, bean.dyid, bean.orgid);
            }
        });
        dialog.show();
    }

    /**
     * Picks the presenter setter by item kind; call type is checked before the dynamic release
     * types, and an item matching none sets nothing.
     */
    private void setShareItemData(TabCircleBean.ListBean bean) {
        if (bean.isFightCallType()) {
            mPresenter.setShareFightCallData(bean);
        } else if (bean.isDynamicType() && bean.isAtOrgRelease()) {
            mPresenter.setShareAtOrgDynamicData(bean);
        } else if (bean.isDynamicType() && bean.isPersonalRelease()) {
            mPresenter.setSharePersonalDynamicData(bean);
        } else if (bean.isDynamicType() && bean.isOrgNameRelease()) {
            mPresenter.setShareOrgNameDynamicData(bean);
        }
    }

    @Override
    public void setShareInfoData(ShareInfoData shareInfoData) {
        this.mShareInfoData.summary = shareInfoData.summary;
        this.mShareInfoData.title = shareInfoData.title;
        this.mShareInfoData.logoUrl = shareInfoData.logoUrl;
        this.mShareInfoData.shareUrl = shareInfoData.shareUrl;
    }

    @OnClick({R.id.rl_new_message,
            R.id.ll_at_org_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_new_message://有新消息提醒
                TabCircleNoticeActivity.start(this,mNoticeBean,300);
                break;
            case R.id.ll_at_org_notice://@机构提示
                AtOrgNoticeActivity.start(this,400);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 20 from the dynamic detail screen means the dynamic should be removed; the
        // position comes back in the result extras under the key that was sent in. This branch
        // reads the extras from data without a null check.
        if (requestCode == REQUEST_DYNAMIC_COMMENT && resultCode == 20) {
            int mDynamicPosition = data.getExtras().getInt("arg_dynamic_position");
            mPresenter.deletePersonDynamic(mDynamicPosition);
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {//新消息页面返回，进行更新
            HomeRedManager.getInstance().getHomeAttentionRedNumber();
        } else if (requestCode == 400) {//@我的机构页面返回，更新icon显示
            HomeRedManager.getInstance().getHomeAttentionRedNumber();
        }
    }

    @Override
    public TabCircleAdapter getAdapter() {
        return mAdapter;
    }


    @SuppressLint("SetTextI18n")
    public void setCircleNotice(HomeAttentionRedDotBean redDotBean) {
        this.mNoticeBean = redDotBean;
        if (redDotBean == null) {
            rlNewMessage.setVisibility(View.GONE);
            llAtOrgNotice.setVisibility(View.GONE);
        } else {
            if (redDotBean.total>0&&redDotBean.orgdytotal<=0) {
                rlNewMessage.setVisibility(View.VISIBLE);
                // Uses a fixed default image URL when picsurl is empty, with a local avatar as the
                // Glide placeholder.
                GlideUtils.displayImage(imgUserLogo,
                        TextUtils.isEmpty(redDotBean.picsurl) ? "http://static.app.example//sys//default3.png" : redDotBean.picsurl, R.mipmap.touxiang_login);
                tvNewMessage.setText(redDotBean.total + "条新消息");
            } else {
                rlNewMessage.setVisibility(View.GONE);
            }

            // The @org banner needs both a positive orgdytotal and an org identity; a non-org user
            // never sees it.
            if (redDotBean.orgdytotal>0&&UserRepository.getInstance().isOrgIdenty()) {
                llAtOrgNotice.setVisibility(View.VISIBLE);
                tvAtOrgNoticeNumber.setText("@你的机构 "+redDotBean.orgdytotal);
            } else {
                llAtOrgNotice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideCircleNotice() {
        if (rlNewMessage != null) {
            rlNewMessage.setVisibility(View.GONE);
        }
    }
}
