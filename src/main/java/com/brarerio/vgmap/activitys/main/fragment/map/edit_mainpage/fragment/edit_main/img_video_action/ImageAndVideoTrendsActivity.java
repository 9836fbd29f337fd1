/*
 * Shows one organisation's paged feed of picture and video posts and lets the user like, collect,
 * share, browse, delete and publish them. The organisation is read from the launching intent. A
 * BaseListLiveDataSource takes its URL and parameters from the presenter and posts each page to a
 * LiveData that handlerData observes. handlerData builds the shared mListBean, adding locally
 * stored posts and a header row on the first page. Adapter callbacks and dialogs hand actions to
 * the presenter, which reports back through the View methods. When the screen closes, it returns
 * the total row count and whether anything changed to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.img_video_action;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.RecommendReleaseDynamicActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.service.RecommendReleaseDynamicLocalRepository;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter.OrgDynamicAdapter;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter.OrgDynamicViewHolder;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicHeaderBean;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment.CommentDialogFragment;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list.CommentListDialogFragment;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *@描述 机构图文主页
 */

public class ImageAndVideoTrendsActivity extends BaseActivity implements ImageAndVideoTrendsCotract.View {
    /**
     * Only compared in onActivityResult (with result code 20); nothing in this class starts a
     * request with it.
     */
    private static final int REQ_IMAFE_VIDEO = 100;
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.img_toSend)
    ImageView imgToSend;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_topbar)
    RelativeLayout mRelTopbar;
    @BindView(R.id.ll_upload_img_video)
    LinearLayout llUploadImgVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_send_bottom)
    RelativeLayout relSendBottom;
    @BindView(R.id.ll_release)
    LinearLayout mLlRelease;
    @BindView(R.id.rl_release)
    RelativeLayout mRlRelease;
    /**
     * Parsed from the "arg_orgbean_json" extra; stays null when that extra is absent, and then
     * mRbiid stays null and the publish buttons do nothing.
     */
    private MainEditedBean.MapBean allBean;

    private OrgDynamicAdapter mAdapter;
    /**
     * Backing list for the adapter: cleared only when a first page arrives, appended on every
     * page, and handed to the adapter each time.
     */
    private List<BaseDynamicBean> mListBean = new ArrayList<>();
    private CommentDialogFragment mCommentDialogFragment;
    private CommentListDialogFragment mCommentListDialogFragment;
    private DialogMultiSelect deleteDynamicBottomDialog;
    private BaseListLiveDataSource<OrgDynamicDetailBean> mListDataSource;
    /**
     * Starts as an empty instance so setShareItemData can read the logo and name before any page
     * has loaded; later replaced by each page's non-null map.
     */
    private OrgDynamicDetailBean.MapBean mMapbean = new OrgDynamicDetailBean.MapBean();
    private ImageAndVideoTrendsCotract.Presenter mPresenter;
    private int mPosition;
    private String dyid;
    private OrgDynamicDetailBean.ListBean mHeadListBean;
    /**
     * One instance reused for every share: the dialog is built with it, and setShareItemData
     * overwrites its fields when a share target is picked.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();
    /**
     * Total row count from the last page's pager, returned to the caller as "info_counts".
     */
    private int allCount = 0;
    private boolean canRefresh = false; //是否需要刷新
    private String mRbiid;

    private Animation mShowAnimation;
    private Animation mHideAnimation;
    private boolean mShowReleaseFlg = true;

    @BindColor(R.color.color_006)
    int redColor;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_and_video_trends;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();

        initPresenter();

        initListener();

        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        allBean = new Gson().fromJson(intent.getStringExtra("arg_orgbean_json"), MainEditedBean.MapBean.class);
        if (allBean != null) {
            mRbiid = String.valueOf(allBean.rbiid);
        }
        // Passed with mRbiid to the presenter as request parameters for every page.
        dyid = getIntent().getStringExtra("arg_dyid");
        imgToSend.setVisibility(View.VISIBLE);
        relSendBottom.setVisibility(View.VISIBLE);
        tvNoData.setText("暂无动态赶快发布吧~");
        srl.setEnableRefresh(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The trailing false and setMyStaBool(true) configure the shared OrgDynamicAdapter; every
        // row action below comes back through this callback.
        mAdapter = new OrgDynamicAdapter(new OrgDynamicViewHolder.CallBack() {
            @Override
            public void lookAllComment(OrgDynamicDetailBean.ListBean bean) {
                showCommentDialog(bean);
            }

            @Override
            public void hideProgressBar(int position) {

            }

            @Override
            public void setItemDynamicZan(String dyid, boolean canZan, OrgDynamicDetailBean.ListBean bean, int position) {
                // Checks run in this order, so a sales user is refused even when logged in and not
                // yet liked. Login is checked next, then canZan; only a logged-in non-sales user
                // with canZan true reaches the presenter, always with iszan true.
                if (UserRepository.getInstance().isSaleIdenty()) {
                    showMsg("销售身份无法点赞！");
                } else if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(ImageAndVideoTrendsActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else if (!canZan) {
                    showMsg("您已点赞~");
                } else {
                    mPosition = position;
                    setDynamicZan(dyid, true, bean);
                }
            }

            @Override
            public void collectionDynamic(String dyid, String orgid, String flag, OrgDynamicDetailBean.ListBean bean, int position) {
                // Collecting checks login only; the flag passed by the row is forwarded unchanged
                // as the presenter's select value.
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(ImageAndVideoTrendsActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    mPosition = position;
                    setCollectionDynamic(dyid, orgid, flag, bean);
                }
            }

            @Override
            public void lookDigImg(int position, String describe, List video, List picture) {
                Intent intent = new Intent(ImageAndVideoTrendsActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("describe", describe);
                // The raw lists are cast to ArrayList for the intent extras, so the adapter must
                // pass ArrayList instances here.
                intent.putExtra("video", (ArrayList) video);
                intent.putStringArrayListExtra("list", (ArrayList) picture);
                startActivity(intent);
            }

            @Override
            public void shareData(OrgDynamicDetailBean.ListBean bean) {
                showShareDialog(bean);
            }

            @Override
            public void moreClick(OrgDynamicDetailBean.ListBean bean, int position) {
                showDeleteBottomDialog(bean);
            }

            @Override
            public void showAllComment(OrgDynamicDetailBean.ListBean bean) {
                showCommentListDialog(bean);
            }

            @Override
            public void completeTextClick(OrgDynamicDetailBean.ListBean bean, int position) {
                // Flags the post to show its full text and rebinds only that row instead of the
                // whole list.
                bean.showComplete = true;
                mAdapter.notifyItemChanged(position);
            }
        }, false);
        mAdapter.setMyStaBool(true);
        recyclerview.setAdapter(mAdapter);

        mShowAnimation = new AlphaAnimation(0, 1);
        mShowAnimation.setDuration(500);
        mHideAnimation = new AlphaAnimation(1, 0);
        mHideAnimation.setDuration(500);

        // Hides the floating release button while the list moves and brings it back once scrolling
        // stops. Each direction fires only if the button is currently in the opposite state and
        // mShowReleaseFlg is set.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (null != mRlRelease) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mRlRelease.getVisibility() == View.GONE && mShowReleaseFlg) {
                            animaRun(true);
                        }
                    } else {
                        if (mRlRelease.getVisibility() == View.VISIBLE && mShowReleaseFlg) {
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
     * Showing makes the view visible before starting the fade-in. Hiding starts the fade-out and
     * then sets the view to GONE straight away.
     */
    private void animaRun(boolean isShow) {
        if (isShow) {
            mRlRelease.setVisibility(View.VISIBLE);
            mRlRelease.setAnimation(mShowAnimation);
            mShowAnimation.start();
        } else {
            mRlRelease.setAnimation(mHideAnimation);
            mHideAnimation.start();
            mRlRelease.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is switched back on before reloading because onListNoMoreData turns it
                // off after the last page.
                srl.setEnableLoadmore(true);
                mListDataSource.onPullToRefresh();
            }
        });

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
    }

    private void initData() {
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
                // When allBean was missing, mRbiid is null and String.valueOf yields the text
                // "null" here.
                return mPresenter.getRequestParams(String.valueOf(mRbiid), dyid);
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!isViewFinished()) {
                    srl.finishLoadmore();
                    // Once the last page has come back, load-more stays off until the list is
                    // reloaded from the first page.
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String message) {
                // A failed page stops both the refresh and load-more spinners so neither gesture
                // stays stuck; the message is shown only if it is non-empty.
                if (!isViewFinished()) {
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    showMsg(message);
                }
            }
        });

        mListDataSource.getListLiveData().observe(this, new Observer<OrgDynamicDetailBean>() {
            @Override
            public void onChanged(@NonNull OrgDynamicDetailBean detailBean) {
                handlerData(detailBean);
            }
        });

        // Starts the first page; its result arrives through the observer above.
        mListDataSource.onPullToRefresh();
    }

    private void handlerData(@NonNull OrgDynamicDetailBean bean) {
        // A page without a map keeps the previous map, so share titles and logos fall back to the
        // last one seen.
        if (bean.map != null) {
            mMapbean = bean.map;
        }
        allCount = bean.pager.totalRows;
        rlRefresh.setVisibility(View.GONE);
        srl.finishLoadmore();
        List<OrgDynamicDetailBean.ListBean> datas = bean.list;

        if (datas != null) {
            // On a first page the order becomes header row, local posts, then server posts. For
            // example, 10 server posts and 2 local ones give 13 rows. Later pages are only
            // appended and get no header.
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();
                // 添加本地的机构动态
                List<OrgDynamicDetailBean.ListBean> localDataList = RecommendReleaseDynamicLocalRepository.getInstance().getOrgHomeLocalDataList(TextUtils.isEmpty(mRbiid) ? 0 : Integer.parseInt(mRbiid));
                if (localDataList != null && localDataList.size() != 0) {
                    datas.addAll(0, localDataList);
                }
                // The size is checked after local posts are merged, so local drafts alone are
                // enough to avoid the empty-state view.
                if (datas.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    mRlRelease.setVisibility(View.GONE);
                } else {
                    if (bean != null && bean.map != null) {
                        // The header row only appears when the first page has a map. It counts
                        // toward mListBean's size like any post.
                        mHeadListBean = new DynamicHeaderBean();
                        mHeadListBean.dyncnt = bean.map.dyncnt;
                        mHeadListBean.piccnt = bean.map.piccnt;
                        mHeadListBean.vidcnt = bean.map.vidcnt;
                        mHeadListBean.rbioname = bean.map.rbioname;
                        mHeadListBean.rbilogosurl = bean.map.rbilogosurl;
                        datas.add(0,mHeadListBean);
                    }

                    llNoData.setVisibility(View.GONE);
                }

            }
            // Stamps the organisation name and logo onto every row of this page, header included,
            // whenever the page carries a map.
            for (OrgDynamicDetailBean.ListBean bean1 : datas) {
                if (bean != null && bean.map != null) {
                    bean1.rbioname = bean.map.rbioname;
                    bean1.rbilogosurl = bean.map.rbilogosurl;
                }

            }

            mListBean.addAll(datas);
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            srl.finishLoadmore();
            srl.finishRefresh();

            // Re-shows the release button after data arrives; the empty first-page branch hid it.
            if (mListBean.size() > 0) {
                mRlRelease.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initPresenter() {
        // mPresenter is assigned only in setPresenter, so the start call below relies on the
        // presenter's constructor passing itself back through setPresenter.
        new ImageAndVideoTrendsPresenter(this);
        mPresenter.start();
    }

    private void showCommentListDialog(OrgDynamicDetailBean.ListBean bean) {
        // A new fragment instance is created on each call and the field keeps only the latest one.
        FragmentManager fragmentManager = getSupportFragmentManager();
        mCommentListDialogFragment = CommentListDialogFragment.getInstance(bean, true);
        mCommentListDialogFragment.show(fragmentManager, "comment_list_dialog");
    }

    private void showCommentDialog(OrgDynamicDetailBean.ListBean bean) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        mCommentDialogFragment = CommentDialogFragment.getInstance(bean, false);
        mCommentDialogFragment.show(fragmentManager, "comment_dialog");
    }

    /**
     * The parameter dyid shadows the field of the same name; the row's id is what reaches the
     * presenter.
     */
    private void setDynamicZan(String dyid, boolean iszan, OrgDynamicDetailBean.ListBean itemBean) {
        mPresenter.setDynamicZan(dyid, iszan, itemBean);
    }

    private void setCollectionDynamic(String dyid, String orgid, String select, OrgDynamicDetailBean.ListBean bean) {
        mPresenter.setCollectionDynamic(dyid, orgid, select, bean);
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void deleteSuccend() {
        srl.setEnableLoadmore(true);
        mListDataSource.onPullToRefresh();
    }

    private void showShareDialog(OrgDynamicDetailBean.ListBean currentBean) {
        final ShareDialog shareDialog = new ShareDialog(this, this.mShareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {
                // Share fields are filled only when a target is picked, so the URL always matches
                // the row that opened this dialog.
                setShareItemData(currentBean);

                mPresenter.recordDyShare(type, currentBean.dyid, currentBean.orgid);
            }
        });
        shareDialog.show();
    }

    private void setShareItemData(OrgDynamicDetailBean.ListBean bean) {
        // Posts of type "03" share a call-detail page keyed by cid, and every other type shares
        // the post list keyed by rbiid and dyid. For example, rbiid 12 and dyid "57" give
        // ".../picAndVideoList.jsp?rbiid=12&dyid=57". A missing key shows a toast and returns
        // before any field is written.
        if (TextUtils.equals(bean.type, "03")) {
            if (TextUtils.isEmpty(bean.cid)) {
                showMsg("请重新请求！");
                return;
            }
            String url = "https://map.example/";
            url += "jsp/webh5/stdCallDetail.jsp";
            url += "?cid=";
            url += bean.cid;
            this.mShareInfoData.shareUrl = url;

            if (!TextUtils.isEmpty(bean.descrip)) {
                this.mShareInfoData.summary = bean.descrip;
            } else {
                this.mShareInfoData.summary = "查看更多详情";
            }
        } else {
            if (TextUtils.isEmpty(bean.dyid)) {
                showMsg("请重新请求！");
                return;
            }
            String url = "https://map.example/";
            url += "jsp/webh5/picAndVideoList.jsp";
            url += "?rbiid=";
            url += bean.rbiid + "";
            url += "&dyid=";
            url += bean.dyid;
            this.mShareInfoData.shareUrl = url;
            if (!TextUtils.isEmpty(bean.content)) {
                // Line breaks are removed from the summary, so "a\nb" becomes "ab". An empty
                // content falls back to the fixed "see more" text.
                this.mShareInfoData.summary = bean.content.replace("\n", "");
            } else {
                this.mShareInfoData.summary = "查看更多详情";
            }
        }

        // Logo and title come from the page-level map, not the row, so every post shares the
        // organisation's branding.
        this.mShareInfoData.logoUrl = this.mMapbean.rbilogosurl;
        this.mShareInfoData.title = this.mMapbean.rbioname;
    }

    @Override
    public void setPresenter(ImageAndVideoTrendsCotract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two return paths: request 100 with result code 20 reloads directly. Request 18, which
        // gotoSendImageAndVideo uses, with RESULT_OK calls autoRefresh, which runs the refresh
        // listener and so also re-enables load-more. Both mark canRefresh so the caller learns the
        // list changed.
        if (requestCode == REQ_IMAFE_VIDEO && resultCode == 20) {
            srl.setEnableLoadmore(true);
            mListDataSource.onPullToRefresh();
            canRefresh = true;
        } else if (requestCode == 18 && resultCode == RESULT_OK) {
            //发布动态返回后，刷新列表
            srl.autoRefresh();
            canRefresh = true;
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("info_counts", allCount);
        intent.putExtra("can_refresh", canRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.img_finish, R.id.img_toSend, R.id.rel_send_bottom,R.id.rl_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                // The top-bar back icon goes through onBackPressed so the caller gets the same
                // result extras.
                onBackPressed();
                break;
            // Three separate views open the same publish screen.
            case R.id.img_toSend:
                gotoSendImageAndVideo();
                break;
            case R.id.rel_send_bottom:
                gotoSendImageAndVideo();
                break;
            case R.id.rl_release:
                gotoSendImageAndVideo();
                break;
            default:
                break;
        }
    }

    private void gotoSendImageAndVideo() {
        // Does nothing when the intent carried no organisation JSON. The request code 18 passed
        // here is the one onActivityResult checks before auto-refreshing.
        if (allBean != null) {
            RecommendReleaseDynamicActivity.start(ImageAndVideoTrendsActivity.this, "03",
                    allBean.orgid, allBean.rbiid, allBean.rbioname, allBean.identificationtype,
                    18);
        }
    }

    private void showDeleteBottomDialog(OrgDynamicDetailBean.ListBean bean) {
        // The dialog has a single option, so any item click dismisses it and moves on to the
        // confirmation step.
        String[] items = {"删除本条动态"};
        deleteDynamicBottomDialog = new DialogMultiSelect(ImageAndVideoTrendsActivity.this, true, null, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                deleteDynamicBottomDialog.dismiss();
                showDeleteConfirmDialog(bean);
            }
        });

        deleteDynamicBottomDialog.show();
    }

    private void showDeleteConfirmDialog(OrgDynamicDetailBean.ListBean bean) {
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "您确认要删除该条动态吗？",
                "取消", "确认删除", 0, redColor,new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // Only the confirm button deletes; on success the presenter's report back
                        // to deleteSuccend reloads the list from the first page. Cancel leaves
                        // everything unchanged.
                        mPresenter.setDeleteDynamic(bean);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }
}
