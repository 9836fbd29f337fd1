/*
 * Shows an organization's dynamics feed in a RecyclerView, paging it through a
 * BaseListLiveDataSource whose URL and parameters come from the presenter. On the first page it
 * also puts locally cached posts and an in-progress video upload row at the top. The presenter
 * handles likes, favourites, deletion and share recording, and reports back through the view
 * methods here. An RxBus subscription feeds upload progress, upload success, upload failure and
 * comment-refresh events into the shared mListBean list that the adapter renders. Setup runs from
 * initData3 in the order view, presenter, listeners, data. getOrginfo later supplies the
 * organization details that decide whether the release button shows.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.RecommendReleaseDynamicActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadOrgHomeVideoFailEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadOrgHomeVideoSuccessEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even.UploadingVideoEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.service.RecommendReleaseDynamicLocalRepository;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.dynamic_share.DynamicShareData;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter.OrgDynamicAdapter;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter.OrgDynamicViewHolder;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicUploadingVideoBean;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment.CommentDialogFragment;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list.CommentListDialogFragment;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.OrgDynamicLoadSuccessEvent;
import com.brarerio.vgmap.event.RefreshCommentEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.ShareDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class OrgDynamicFragment extends BaseFragment implements OrgDynamicContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_upload_img_video)
    LinearLayout mLlUploadImgVideo;
    @BindView(R.id.rl_release)
    RelativeLayout rlRelease;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.rel_send_bottom)
    RelativeLayout mRelSendBottom;

    /**
     * Non-cancellable light HUD created in initView; the presenter toggles it through showHud and
     * dissMissHud.
     */
    KProgressHUD progressHud;
    private OrgDynamicAdapter mAdapter;
    private OrgDynamicContract.Presenter mPresenter;
    /**
     * Rows handed to the adapter: OrgDynamicDetailBean.ListBean entries plus, at index 0, a
     * DynamicUploadingVideoBean while an upload is tracked. Each add or remove here is followed by
     * an adapter notify call so that positions stay in step.
     */
    private List<BaseDynamicBean> mListBean = new ArrayList<>();
    /**
     * Row index captured in moreClick and removed by deleteSuccend once the presenter reports the
     * delete, so it must still point at the same row by then.
     */
    private int deletePosition;
    /**
     * Organization id read from the host intent; sent as a string request parameter and passed to
     * the release screen.
     */
    private int mRbiid;
    /**
     * Specific dynamic id from the host intent, sent with each request; it is cleared after a
     * successful release so that later refreshes load the plain feed.
     */
    private String mDyid;
    /**
     * Set by getOrginfo when the current user may post here; it gates the scroll-driven show/hide
     * of rlRelease and the bottom send bar.
     */
    private boolean mShowReleaseFlg;
    /**
     * One instance given to every ShareDialog; setShareInfoData overwrites its fields in place, so
     * the dialog's reference sees the chosen item's content.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();
    private DialogMultiSelect deleteDynamicBottomDialog;
    /**
     * An empty InfoBean until getOrginfo replaces it; its rbiid keys the local cache and upload
     * lookups, and its identity flags pick the release type.
     */
    private OrgDetailBean.InfoBean mOrgInfoBean = new OrgDetailBean.InfoBean();
    private CommentListDialogFragment mCommentListDialogFragment;
    private CommentDialogFragment mCommentDialogFragment;
    /**
     * Item whose comment dialog was last opened; the RefreshCommentEvent handler increments its
     * comcnt and reopens its comment list.
     */
    private OrgDynamicDetailBean.ListBean mClickBean;
    private boolean mIsMyOrg = false; //是否是本机构
    private boolean mIsPopupShare = false;

    //动画
    private Animation mHideAnimation;   //淡出隐藏
    private Animation mShowAnimation;   //淡入显示


    /**
     * Paged source created in initData; pull-to-refresh and load-more drive it, and its LiveData
     * delivers each page to handlerData.
     */
    private BaseListLiveDataSource<OrgDynamicDetailBean> mListDataSource;

    /**
     * Only content_family goes into the arguments; rbiid, dyid, the share flag and the ownership
     * flag are read from the host activity's intent instead.
     */
    public static OrgDynamicFragment newInstance(String content_family) {
        OrgDynamicFragment fragment = new OrgDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CATE, content_family);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String ARG_CATE = "arg_cate";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_dynamic;
    }

    @Override
    protected void initData3(@Nullable Bundle bundle) {
        super.initData3(bundle);
        // Order matters: initListener and initData use views configured here, and the data source
        // built in initData calls mPresenter, which initPresenter must assign first.
        initView();

        initPresenter();
        initListener();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        progressHud = HUDUtils.createLight(getContext());
        progressHud.setCancellable(false);

        // When the "rbiid" extra is missing or 0, the value falls back to "go_map_rbiid" in the
        // extras, and stays 0 if neither is present.
        Intent intent = getActivity().getIntent();
        mIsMyOrg = intent.getBooleanExtra("ismyorg", false);
        // mShowReleaseFlg is still false at this point, so the bottom send bar depends only on
        // ownership plus organization identity.
        setCenterSendVis(mIsMyOrg);
        mRbiid = intent.getIntExtra("rbiid", 0);
        if (mRbiid == 0) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mRbiid = bundle.getInt("go_map_rbiid", 0);
            }
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Half-second fade in and fade out, used by animaRun for the release button.
        mShowAnimation = new AlphaAnimation(0, 1);
        mShowAnimation.setDuration(500);
        mHideAnimation = new AlphaAnimation(1, 0);
        mHideAnimation.setDuration(500);
    }

    /**
     * 初始化刷新、加载和滑动监听
     */
    private void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging from the first page and clears any earlier
                // no-more-data state so that load-more works again.
                if (srl != null) {
                    mListDataSource.onPullToRefresh();
                    srl.resetNoMoreData();
                }
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The floating release button hides while the list scrolls and reappears when
                // scrolling settles, only when mShowReleaseFlg allows posting. The visibility
                // checks keep the same transition from rerunning on every scroll-state change.
                if (rlRelease != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滑动时显示发布按钮
                        if (rlRelease.getVisibility() == View.GONE && mShowReleaseFlg) {
                            animaRun(true);
                        }
                    } else {
                        //滑动时隐藏发布按钮
                        if (rlRelease.getVisibility() == View.VISIBLE && mShowReleaseFlg) {
                            animaRun(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Showing makes the view visible before the fade starts. Hiding starts the fade and sets GONE
     * right away, because the scroll listener reads visibility to decide the next transition.
     */
    private void animaRun(boolean isShow) {
        if (isShow) {
            rlRelease.setVisibility(View.VISIBLE);
            rlRelease.setAnimation(mShowAnimation);
            mShowAnimation.start();
        } else {
            rlRelease.setAnimation(mHideAnimation);
            mHideAnimation.start();
            rlRelease.setVisibility(View.GONE);
        }
    }

    /**
     * 请求资源数据
     */
    private void initData() {
        //动态的id
        mDyid = getActivity().getIntent().getStringExtra("arg_dyid");
        // When set, handlerData opens the share dialog for the first row once after data arrives,
        // then clears the flag.
        mIsPopupShare = getActivity().getIntent().getBooleanExtra("arg_is_pop_up_share", false);
        // Requests are never cached, so there is no cache key. The URL and parameters are fetched
        // from the presenter on each request, so changes to mRbiid or mDyid apply on the next
        // load.
        mListDataSource = new BaseListLiveDataSource<OrgDynamicDetailBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return mPresenter.getRequestUrl();
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mPresenter.getRequestParams(String.valueOf(mRbiid), mDyid);//网络请求参数
            }
        };
        // Both callbacks check isViewFinished so that late results don't touch the refresh layout
        // after the view is gone.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!isViewFinished()) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String message) {
                // An error stops both indicators because the failed request may have been either a
                // refresh or a load-more.
                if (!isViewFinished()) {
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    showMsg(message);
                }
            }
        });
        // Observed with this fragment as lifecycle owner; handlerData uses isFirstPage to decide
        // between replacing and appending each page.
        mListDataSource.getListLiveData().observe(this, new Observer<OrgDynamicDetailBean>() {
            @Override
            public void onChanged(@NonNull OrgDynamicDetailBean orgDynamicDetailBean) {
                handlerData(orgDynamicDetailBean);
            }
        });
        mListDataSource.onPullToRefresh();
        // A single subscription receives every Object posted on the bus and dispatches by concrete
        // type; the error action ignores failures.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof RefreshCommentEvent) {
                    // Reopens the comment list with the count raised by one, but only when that
                    // list isn't already showing, so that it isn't opened twice.
                    if (mCommentListDialogFragment == null || mCommentListDialogFragment.getDialog() == null || !mCommentListDialogFragment.getDialog().isShowing()) {
                        mClickBean.comcnt++;
                        showCommentListDialog(mClickBean);
                    }
                } else if (o instanceof UploadingVideoEven) {
                    //机构视频上传中事件
                    updateUploadingPercent(((UploadingVideoEven) o).uniqueCreateTime, ((UploadingVideoEven) o).percent);
                } else if (o instanceof UploadOrgHomeVideoSuccessEven) {
                    //机构主页视频上传完成
                    uploadCompleteVideo(((UploadOrgHomeVideoSuccessEven) o).uniqueCreateTime, ((UploadOrgHomeVideoSuccessEven) o).rbiid, ((UploadOrgHomeVideoSuccessEven) o).dyid, ((UploadOrgHomeVideoSuccessEven) o).netWorkVideoCover);
                } else if (o instanceof UploadOrgHomeVideoFailEven) {
                    //机构主页视频上传失败
                    uploadFailVideo(((UploadOrgHomeVideoFailEven) o).uniqueCreateTime);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));
        // Callbacks through which rows report taps; each one either opens a dialog or screen here
        // or forwards the action to the presenter.
        mAdapter = new OrgDynamicAdapter(new OrgDynamicViewHolder.CallBack() {
            @Override
            public void lookAllComment(OrgDynamicDetailBean.ListBean listBean) {
                mClickBean = listBean;
                showCommentDialog(listBean);
            }

            @Override
            public void setItemDynamicZan(String dyid, boolean isZanAll, OrgDynamicDetailBean.ListBean listBean, int position) {
                // Checks run in order. A sales identity cannot like, and a logged-out user is sent
                // to LoginActivity. An isZanAll of false is treated as already liked. Only after
                // all three checks is the like sent.
                if (UserRepository.getInstance().isSaleIdenty()) {
                    showMsg("销售身份无法点赞！");
                    return;
                }
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                    return;
                }
                if (!isZanAll) {
                    showMsg("您已点赞~");
                    return;
                }
                setDynamicZan(dyid, isZanAll, listBean);
            }

            @Override
            public void collectionDynamic(String dyid, String orgid, String type, OrgDynamicDetailBean.ListBean listBean, int position) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                    return;
                }
                setCollectionDynamic(dyid, orgid, type, listBean);
            }

            @Override
            public void lookDigImg(int position, String html, List list, List type) {
                // The browser receives the start index, the HTML description, and the two lists
                // under "video" and "list".
                Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("describe", html);
                intent.putExtra("video", (ArrayList<String>) list);
                intent.putStringArrayListExtra("list", (ArrayList<String>) type);
                startActivity(intent);
            }

            @Override
            public void shareData(OrgDynamicDetailBean.ListBean listBean) {
                showShareDialog(listBean);
            }

            @Override
            public void moreClick(OrgDynamicDetailBean.ListBean listBean, int position) {
                // Remembers the row so that deleteSuccend can remove it after a confirmed delete
                // through showDeleteBottomDialog and showDeleteConfirmDialog.
                deletePosition = position;
                showDeleteBottomDialog(listBean);
            }

            @Override
            public void showAllComment(OrgDynamicDetailBean.ListBean listBean) {
                showCommentListDialog(listBean);
            }

            @Override
            public void completeTextClick(OrgDynamicDetailBean.ListBean listBean, int position) {
                // Marks the text as expanded and rebinds only that row.
                listBean.showComplete = true;
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void hideProgressBar(int position) {
                //隐藏进度
                if (mListBean == null || mListBean.size() == 0 || mListBean.size() <= position) {
                    return;
                }
                mListBean.remove(position);
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(0, mListBean.size());
            }
        }, false);
        // Passes ownership to the adapter before it is attached.
        mAdapter.setMyStaBool(mIsMyOrg);
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Shows the bottom send bar, with an inviting empty-state text, either when the user owns this
     * organization with an organization identity or when posting is already allowed. Otherwise it
     * hides the bar and uses the plain empty text.
     */
    public void setCenterSendVis(boolean isMyOrg) {
        if (mRelSendBottom != null) {
            if ((isMyOrg && UserRepository.getInstance().isOrgIdenty()) || mShowReleaseFlg) {
                mRelSendBottom.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无动态,赶快发布吧~");
            } else {
                mRelSendBottom.setVisibility(View.GONE);
                tvNoData.setText("暂无动态");
            }
        }
    }

    /**
     * Each call hides the refresh prompt first. A page with a null list is dropped without
     * finishing the refresh indicators.
     */
    private void handlerData(@NonNull OrgDynamicDetailBean o) {
        llRefresh.setVisibility(View.GONE);
        List list = o.list;
        if (list == null) {
            return;
        }
        // Copies the organization name and logo from the response map onto every item of this
        // page.
        if (o.map != null) {
            for (OrgDynamicDetailBean.ListBean bean : (List<OrgDynamicDetailBean.ListBean>) list) {
                bean.rbioname = o.map.rbioname;
                bean.rbilogosurl = o.map.rbilogosurl;
            }
        }

        // On the first page the old rows are cleared and the page gets a prefix: cached local
        // posts first, then the uploading row inserted at 0 ahead of them. For example, 10 server
        // items, 2 local posts and one upload give 13 rows, with the upload at 0 and the local
        // posts at 1 and 2.
        if (mListDataSource.isFirstPage()) {
            mListBean.clear();
            //首页
            //先将本地已缓存的动态给显示出来
            List<OrgDynamicDetailBean.ListBean> localList = RecommendReleaseDynamicLocalRepository.getInstance().getOrgHomeLocalDataList(mOrgInfoBean.rbiid);
            if (localList != null && localList.size() != 0) {
                list.addAll(0, localList);
            }
            //添加正在上传的
            DynamicUploadingVideoBean uploadingVideoBean = RecommendReleaseDynamicLocalRepository.getInstance().getOrgHomeUploadingData(mOrgInfoBean.rbiid);
            if (uploadingVideoBean != null) {
                list.add(0, uploadingVideoBean);
            }
            // The empty state is decided only on the first page; a later empty page simply appends
            // nothing.
            if (list.size() == 0) {
                recyclerview.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                //刷新动态滑动悬浮
                RxBus.getInstance().post(new OrgDynamicLoadSuccessEvent());
                recyclerview.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                if (mShowReleaseFlg) {
                    rlRelease.setVisibility(View.VISIBLE);
                }
            }
        }
        mListBean.addAll(list);

        mAdapter.setListData(mListBean);
        mAdapter.notifyDataSetChanged();

        // A delay of 0 closes whichever indicator is active immediately.
        srl.finishLoadmore(0);
        srl.finishRefresh(0);

        // The share popup fires only once per fragment, because the flag is cleared after the
        // first non-empty delivery.
        if (mIsPopupShare && mListBean != null && mListBean.size() > 0) {
            showShareDialog((OrgDynamicDetailBean.ListBean) mListBean.get(0));
            mIsPopupShare = false;
        }

    }

    //查看所有评论的对话框
    private void showCommentListDialog(OrgDynamicDetailBean.ListBean listBean) {
        FragmentManager ft = getFragmentManager();
        // A new dialog instance is created each time; the field keeps the latest instance so that
        // the bus handler can check whether it is showing.
        mCommentListDialogFragment = CommentListDialogFragment.getInstance(listBean, mIsMyOrg);
        mCommentListDialogFragment.show(ft, "comment_list_dialog");
    }

    //addComment
    private void showCommentDialog(OrgDynamicDetailBean.ListBean listBean) {
        FragmentManager ft = getFragmentManager();
        mCommentDialogFragment = CommentDialogFragment.getInstance(listBean, false);
        mCommentDialogFragment.show(ft, "comment_dialog");
    }

    private void initPresenter() {
        //Create the presenter
        new OrgDynamicPresenter(this);
        mPresenter.start();
    }

    private void setDynamicZan(String dyid, boolean isZanAll, OrgDynamicDetailBean.ListBean listBean) {
        mPresenter.setDynamicZan(dyid, isZanAll, listBean);
    }

    private void setCollectionDynamic(String dyid, String orgid, String type, OrgDynamicDetailBean.ListBean listBean) {
        mPresenter.setCollectionDynamic(dyid, orgid, type, listBean);
    }

    @Override
    public void setPresenter(OrgDynamicContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        // Null or empty messages are ignored. A message containing "删除" gets a dialog that
        // finishes the host activity on confirm, because the content is gone. Any other message
        // becomes a centred toast.
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("删除")) {
                DialogUtil.showDialogCommit(getContext(), "该内容已删除，无法查看详情", new DialogUtil.showCommitCallBack() {
                    @Override
                    public void commitClick() {
                        getActivity().finish();
                    }
                });
            } else {
                ToastUtil.toastCenter(getContext(), msg);
            }
        }
    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public void clickSuccend() {
        // Rebinds the whole list after the presenter changes a like or favourite in place.
        mAdapter.setListData(mListBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccend() {
        // Removes the row remembered by moreClick, then rebinds everything.
        mListBean.remove(deletePosition);
        mAdapter.setListData(mListBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHud() {
        progressHud.show();
    }

    @Override
    public void dissMissHud() {
        progressHud.dismiss();
    }

    /**
     * 显示分享dialog
     */
    private void showShareDialog(OrgDynamicDetailBean.ListBean listBean) {
        // The listener fills mShareInfoData for this item only when a share channel is picked, and
        // then records the channel with the presenter.
        ShareDialog shareDialog = new ShareDialog(getContext(), mShareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int ittype) {
                setShareItemData(listBean);
                //记录分享的途径
                mPresenter.recordDyShare(ittype, listBean.dyid, listBean.orgid);
            }
        });
        shareDialog.show();
    }

    private void setShareItemData(OrgDynamicDetailBean.ListBean listBean) {
        // Type "03" uses the call-for-help share content; every other type uses the dynamic share
        // content.
        if (TextUtils.equals(listBean.type, "03")) {
            setCallShareData(listBean);
        } else {
            setDynamicShareData(listBean);
        }
    }

    /**
     * 求助信息分享
     */
    private void setCallShareData(OrgDynamicDetailBean.ListBean listBean) {
        DynamicShareData shareData = new DynamicShareData(listBean, mOrgInfoBean.rbilogo, mOrgInfoBean.rbioname);
        setShareInfoData(shareData.getShareFightCallData());
    }

    /**
     * 分享动态信息
     */
    private void setDynamicShareData(OrgDynamicDetailBean.ListBean listBean) {
        DynamicShareData shareData = new DynamicShareData(listBean, mOrgInfoBean.rbilogo, mOrgInfoBean.rbioname);
        // An inentity of "01" or "02" selects the variant that mentions the organization; any
        // other value selects the variant named by organization.
        if (TextUtils.equals(listBean.inentity, "02") || TextUtils.equals(listBean.inentity, "01")) {
            setShareInfoData(shareData.getShareAtOrgDynamicData());
        } else {
            setShareInfoData(shareData.getShareOrgNameDynamicData());
        }
    }

    /**
     * 设置分享内容
     */
    private void setShareInfoData(ShareInfoData shareInfoData) {
        // Copies field by field into the existing instance rather than replacing it, because each
        // ShareDialog was built with that instance.
        mShareInfoData.summary = shareInfoData.summary;
        mShareInfoData.title = shareInfoData.title;
        mShareInfoData.logoUrl = shareInfoData.logoUrl;
        mShareInfoData.shareUrl = shareInfoData.shareUrl;
    }

    /**
     * Public entry for the host to reload from the first page.
     */
    public void refreshDynamicData() {
        mListDataSource.onPullToRefresh();
    }

    /**
     * All three release controls lead to the same screen.
     */
    @OnClick({R.id.ll_release, R.id.rel_send_bottom, R.id.rl_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_release:
            case R.id.rel_send_bottom:
            case R.id.rl_release:
                toReleaseActivity();
                break;
        }
    }

    private void toReleaseActivity() {
        // The first match wins: organization identity gives "03", organization student gives "04",
        // a concern gives "05". If none applies, nothing is launched.
        String releaseUserType;
        if (UserRepository.getInstance().isOrgIdenty()) {
            releaseUserType = "03";
        } else if (mOrgInfoBean.isOrgStu()) {
            releaseUserType = "04";
        } else if (mOrgInfoBean.isConcern()) {
            releaseUserType = "05";
        } else {
            return;
        }
        if (mOrgInfoBean != null) {
            // Request code 18 is the one onActivityResult checks to refresh after a successful
            // release.
            RecommendReleaseDynamicActivity.start(this, releaseUserType, mOrgInfoBean.orgid, mRbiid, mOrgInfoBean.rbioname, mOrgInfoBean.identificationtype, 18);
        }
    }

    private void showDeleteBottomDialog(OrgDynamicDetailBean.ListBean bean) {
        String[] items = {"删除本条动态"};
        deleteDynamicBottomDialog = new DialogMultiSelect(getContext(), true, null, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deleteDynamicBottomDialog.dismiss();
                showDeleteConfirmDialog(bean);
            }
        });
        deleteDynamicBottomDialog.show();
    }

    private void showDeleteConfirmDialog(OrgDynamicDetailBean.ListBean bean) {
        DialogUtil.showConcernReminderWithColorDialog(getContext(), "提示", "您确认要删除该条动态吗？", "取消", "确认删除", 0, redColor,
                new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.setDeleteDynamic(bean);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful release the dyid filter is dropped, the list scrolls to the top, and
        // autoRefresh triggers the refresh listener, which reloads the first page.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK && recyclerview != null && srl != null) {
            mDyid = null;
            recyclerview.scrollToPosition(0);
            srl.autoRefresh();
        }
    }

    /**
     * Does nothing if the views are not bound yet or if infoBean is null. Otherwise it stores the
     * organization and decides whether posting is allowed.
     */
    public void getOrginfo(OrgDetailBean.InfoBean infoBean) {
        if (rlRelease == null || infoBean == null) {
            return;
        }
        this.mOrgInfoBean = infoBean;
        // An ismeOrg value of "00" is taken as the user's own organization.
        boolean ismeOrg = TextUtils.equals(infoBean.ismeOrg, "00");
        if (UserRepository.getInstance().isOrgIdenty() && ismeOrg) {
            // The floating button is shown only when rows exist. With an empty list, the bottom
            // send bar handles posting instead.
            if (mListBean.size() > 0) {
                rlRelease.setVisibility(View.VISIBLE);
            }
            mShowReleaseFlg = true;
        } else if (UserRepository.getInstance().isNormalIdenty() &&
                (infoBean.isConcern() || infoBean.isOrgStu())) {
            if (mListBean.size() > 0) {
                rlRelease.setVisibility(View.VISIBLE);
            }
            mShowReleaseFlg = true;
        } else {
            rlRelease.setVisibility(View.GONE);
            mShowReleaseFlg = false;
        }
        // Passing false leaves mShowReleaseFlg as the only deciding input for the bottom bar and
        // the empty-state text.
        setCenterSendVis(false);
    }

    /**
     * 修改\更新视频上传进度条
     */
    private void updateUploadingPercent(String uniqueCreateTime, float percent) {
        // Only row 0 is examined, since the uploading row is always inserted there. The percent
        // changes only for a matching, still-uploading entry, but row 0 is redrawn either way.
        if (TextUtils.isEmpty(uniqueCreateTime)) {
            return;
        }
        if (mListBean == null || mListBean.size() == 0) {
            return;
        }
        if (mListBean.get(0) instanceof DynamicUploadingVideoBean) {
            DynamicUploadingVideoBean bean = (DynamicUploadingVideoBean) mListBean.get(0);
            if (bean.isUploading && TextUtils.equals(bean.uniqueCreateTime, uniqueCreateTime)) {
                bean.percent = percent;
            }
            mAdapter.notifyItemChanged(0);
        }
    }

    /**
     * 上传视频完成，更新数据
     */
    private void uploadCompleteVideo(String uniqueCreateTime, int rbiid, String dyid, String networkVideoCover) {
        //刷新适配器
        Log.d("zxx", "机构主页上传完成");
        // Every item whose uniqueCreateTime matches is converted from a local entry into a
        // published one with the server ids and cover. The loop has no break, so duplicates are
        // all updated. Items without a uniqueCreateTime are skipped.
        if (mListBean != null && mListBean.size() != 0) {
            OrgDynamicDetailBean.ListBean bean;
            for (int i = 0; i < mListBean.size(); i++) {
                if (mListBean.get(i) instanceof OrgDynamicDetailBean.ListBean) {
                    bean = (OrgDynamicDetailBean.ListBean) mListBean.get(i);
                    if (TextUtils.isEmpty(bean.uniqueCreateTime)) {
                        continue;
                    }
                    if (TextUtils.equals(bean.uniqueCreateTime, uniqueCreateTime)) {
                        bean.rbiid = rbiid;
                        bean.dyid = dyid;
                        bean.videocover = networkVideoCover;
                        bean.localDataFlag = false;
                        bean.isUploading = false;
                        // The creation time becomes the device's current local time in "yyyy-MM-dd
                        // HH:mm:ss" form.
                        bean.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        mListBean.set(i, bean);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
        // After the row update, the progress row is reconciled with the repository's pending
        // upload.
        proccessProgressbar();
    }

    /**
     * 上传视频失败
     */
    private void uploadFailVideo(String uniqueCreateTime) {
        if (mListBean == null || mListBean.size() == 0) {
            return;
        }
        if (mListBean == null || mListBean.size() == 0) {
            return;
        }
        OrgDynamicDetailBean.ListBean bean;
        // Only the first matching item is removed; the break avoids continuing with indices
        // shifted by the removal.
        for (int i = 0; i < mListBean.size(); i++) {
            if (mListBean.get(i) instanceof OrgDynamicDetailBean.ListBean) {
                bean = (OrgDynamicDetailBean.ListBean) mListBean.get(i);
                if (TextUtils.isEmpty(bean.uniqueCreateTime)) {
                    continue;
                }
                if (TextUtils.equals(bean.uniqueCreateTime, uniqueCreateTime)) {
                    //移除该条目
                    mListBean.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    mAdapter.notifyItemRangeChanged(0, mListBean.size());
                    break;
                }
            }
        }
        // Reconciles the progress row after a failure, as is also done after a success.
        proccessProgressbar();
    }

    /**
     * 视频发布进度处理
     * 1、如果发布百分百是否还有待发送的视频
     */
    private void proccessProgressbar() {
        // Keeps row 0 in step with the repository's pending upload. If no upload is pending, an
        // existing progress row is removed. If one is pending and a row exists, the row's bean is
        // replaced with the next one. If one is pending and no row exists, a row is inserted. With
        // neither, nothing changes.
        boolean isHasProgressBar = false;//列表中是否存在进度条
        DynamicUploadingVideoBean bean = RecommendReleaseDynamicLocalRepository.getInstance().getOrgHomeUploadingData(mOrgInfoBean.rbiid);
        if (mListBean != null && mListBean.size() != 0) {
            isHasProgressBar = mListBean.get(0) instanceof DynamicUploadingVideoBean;
        }

        if (bean == null && isHasProgressBar) {
            //移除进度条
            mListBean.remove(0);
            mAdapter.notifyItemRemoved(0);
            mAdapter.notifyItemRangeChanged(0, mListBean.size());
            Log.d("zxx", "移除进度条");
        } else if (bean != null && isHasProgressBar) {
            //更新下一个进度条
            mListBean.remove(0);
            mListBean.add(0, bean);
            mAdapter.notifyItemChanged(0);
            Log.d("zxx", "更新下一个进度条");
        } else if (bean != null && !isHasProgressBar) {
            //添加一个进度条
            mListBean.add(0, bean);
            mAdapter.notifyItemInserted(0);
            mAdapter.notifyItemRangeChanged(0, mListBean.size());
            Log.d("zxx", "添加进度条");
        }
    }
}
