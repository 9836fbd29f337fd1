/*
 * Shows a pull-to-refresh, load-more list of forum content for one list type, held in the fragment
 * arguments. Setup is lazy: onLazyLoad runs only once the activity is created and the fragment is
 * visible, and only once per view. The first run creates the presenter, passes it the arguments,
 * starts it and subscribes it to the RxBus. Later runs after a view rebuild only recreate the
 * adapter over the presenter's existing list. Row and button clicks are blocked for items still
 * marked noClick; other clicks open the matching detail activity or go to the presenter for
 * praise, share or delete.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsDetailRefreshEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsMainRefreshEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter.ForumsContentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter.ForumsContentViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.widgets.NoRandomScrollLinearLayoutManager;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.QuestionAnswersDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.domain.forums_msg.ForumsMsgManager;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.ShareDialog;

import rx.functions.Action1;

public class ForumsContentListFragment extends BaseFragment implements ForumsContentListContract.View {

    //10 详情-最新发布  11详情-最近回复  12详情-精华帖子  13详情-问答
    public static final String CONTENT_LIST_TYPE = "content_list_type";
    public static final String FORUMS_ID = "forums_id";
    public static final String AREA_ID = "area_id";
    /**
     * Main list kinds 0 to 3. ALL is also what getInt returns when the type key is absent, and
     * refreshInfo treats it specially.
     */
    public static final int ALL = 0;
    public static final int POST = 1;
    public static final int IMAGE_TEXT = 2;
    public static final int QUESTIONS_AND_ANSWERS = 3;

    public static final int NEW_PUBLISH = 10;//最新发布
    public static final int RECENT_REPLY = 11;//最近回复
    public static final int ESSENCE_POST = 12;//精华帖子
    public static final int DETAIL_QUESTIONS_AND_ANSWERS = 13;//问答

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;
    /**
     * Colour of the confirm button in the delete confirmation dialog.
     */
    @BindColor(R.color.color_006)
    int redColor;


    private ForumsContentAdapter mAdapter;
    private ForumsContentListContract.Presenter mPresenter;
    /**
     * Stored even before the presenter exists; the presenter can read it through getLocalAreaId.
     */
    private String localAreaId;//作为参数的地区id，用来获取该地区的数据列表，而不是用当前地区id
    /**
     * Kept here so an adapter created later in initView still picks it up.
     */
    private boolean isForumsDetailListNoShowNameLabel;//是否不展示名称标签
    /**
     * Set in onActivityCreated and cleared in onDestroyView; the lazy load waits for it.
     */
    private boolean isViewPrepared;
    /**
     * Guards against a second setup for the same view, since both onActivityCreated and
     * setUserVisibleHint call onLazyLoad.
     */
    private boolean isLazyLoaded;


    public static ForumsContentListFragment newInstance(int contentListType) {
        return newInstance(contentListType, null, null);
    }

    public static ForumsContentListFragment newInstance(int contentListType, String forumsId) {
        return newInstance(contentListType, forumsId, null);
    }

    /**
     * forumsId and areaId are stored even when null and are read back unchanged in initData.
     */
    public static ForumsContentListFragment newInstance(int contentListType, String forumsId, String areaId) {
        ForumsContentListFragment fragment = new ForumsContentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CONTENT_LIST_TYPE, contentListType);
        bundle.putString(FORUMS_ID, forumsId);
        bundle.putString(AREA_ID, areaId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forums_content_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint can fire before the view exists. The lazy load is retried here once
        // the view is ready.
        isViewPrepared = true;
        onLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onLazyLoad();
    }

    private void onLazyLoad() {
        // Runs once per view: onDestroyView resets isLazyLoaded, so a rebuilt view is set up
        // again while the presenter and its data are kept.
        if (!getUserVisibleHint() || !isViewPrepared || isLazyLoaded) {
            return;
        }
        isLazyLoaded = true;
        // Must be read before initView, which creates the presenter when it is missing.
        boolean isFirstLoad = mPresenter == null;
        initView();
        if (isFirstLoad) {
            initData();
        } else if (!mPresenter.getList().isEmpty()) {
            mRlLoading.setVisibility(View.GONE);
        }
    }

    private void initView() {
        //presenter通过setPresenter回传
        if (mPresenter == null) {
            // mPresenter must be set by the time setListData runs below, or that call throws.
            new ForumsContentListPresenter(this);
        }

        refreshLayout.setDragRate(0.9f);//显示下拉高度/手指真实下拉高度=阻尼效果
        mRecyclerView.setLayoutManager(new NoRandomScrollLinearLayoutManager(getContext()));
        //关闭item变更动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ForumsContentAdapter();
        // getArguments() is non-null only for fragments built through newInstance.
        mAdapter.setFragmentType(getArguments().getInt(CONTENT_LIST_TYPE));
        mAdapter.isForumsDetailListNoShowNameLabel = isForumsDetailListNoShowNameLabel;
        // The adapter gets the presenter's list, so presenter changes show after a notify call.
        mAdapter.setListData(mPresenter.getList());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsContentItem>() {
            @Override
            public void onItemClick(ForumsContentItem item, int position) {
                onIntentToDetail(item);
            }
        });

        mAdapter.setForumsItemListener(new ForumsContentViewHolder.ForumsItemListener() {
            @Override
            public void onClickMoreBtn(ForumsContentItem item, int position) {
                // noClick marks an item that is still uploading, so actions on it are refused with
                // a toast.
                if (item.noClick) {
                    ToastUtil.toastCenter(getContext(), "正在上传中...");
                } else {
                    showBottomDeleteDialog(item, position);
                }
            }

            @Override
            public void onClickShareBtn(ForumsContentItem item, int position) {
                if (item.noClick) {
                    ToastUtil.toastCenter(getContext(), "正在上传中...");
                    return;
                }
                mPresenter.onClickShare(item, position);
            }

            @Override
            public void onClickPraiseBtn(ForumsContentItem item, int position) {
                if (item.noClick) {
                    ToastUtil.toastCenter(getContext(), "正在上传中...");
                    return;
                }
                mPresenter.onClickPraise(item, position);
            }

            @Override
            public void onClickForums(ForumsContentItem item, int position) {
                if (item.noClick) {
                    ToastUtil.toastCenter(getContext(), "正在上传中...");
                    return;
                }
                ForumsDetailActivity.start(getContext(), item.forumsId);
            }

            @Override
            public void onClickComment(ForumsContentItem item, int position) {
                if (item.noClick) {
                    ToastUtil.toastCenter(getContext(), "正在上传中...");
                    return;
                }
                commentClickToDetail(item);
            }


            @Override
            public void onClickToDetail(ForumsContentItem item, int position) {
                onIntentToDetail(item);
            }

            @Override
            public void onClickItemImage(ForumsContentItem item, int position, int currentIndex) {
                // An uploading item has no detail page yet. Its images open in the media browser
                // from its own imageList, serialized to JSON with Gson, at the tapped index.
                if (item.noClick) {
                    MediaBrowerActivity.start(getContext(), new Gson().toJson(item.imageList), currentIndex);
                } else {
                    ImageTextDetailActivity.start(getContext(), item.postId, currentIndex);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新数据
                ForumsMsgManager.getInstance().resetForumsMessageBean();//提示消息置零
                // The pull only asks the data source to reload; the layout's refresh state is
                // ended later through refreshLayoutFinishRefresh.
                mPresenter.getListDataSource().onPullToRefresh();
                //发送刷新的事件
                boolean detailType = ForumsUtils.isForumsDetailType(getArguments().getInt(CONTENT_LIST_TYPE));
                RxBus.getInstance().post(detailType ? new ForumsDetailRefreshEvent() : new ForumsMainRefreshEvent());
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //上拉加载更多数据
                mPresenter.getListDataSource().onPullToLoadMore();
            }
        });
    }


    private void initData() {
        // Bundle.getInt returns 0 (ALL) when the type key is missing; the two strings come back
        // null when they were stored as null.
        mPresenter.setParams(getArguments().getInt(CONTENT_LIST_TYPE), getArguments().getString(FORUMS_ID), getArguments().getString(AREA_ID));
        mPresenter.start();

        // This runs only on the first lazy load, so a rebuilt view doesn't add a second
        // subscription. Every bus object is forwarded to the presenter. Errors are swallowed by
        // the empty handler.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));


    }

    private void showDeleteConfirmDialog(ForumsContentItem item, int position) {
        DialogUtil.showConcernReminderWithColorDialog(getContext(), "提示", "您确认要删除此条内容吗？", "取消", "确认删除", 0,
                redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // item is captured from the bottom dialog; a null item makes confirm do
                        // nothing.
                        if (item != null) {
                            mPresenter.onClickDeletePost(item, position);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    public void refreshInfo() {
        // Does nothing before the first lazy load or when the view fields are not bound.
        if (mPresenter != null && refreshLayout != null) {
            //无缓存的全部列表直接拉取数据，否则自动刷新
            if (!mPresenter.getListDataSource().isHasCache() && getArguments().getInt(CONTENT_LIST_TYPE) == ForumsContentListFragment.ALL) {
                // An ALL list with no cached data reloads through the data source directly,
                // without the refresh header animation.
                mPresenter.getListDataSource().onPullToRefresh();
                refreshLayout.setEnableLoadmore(true);
            } else {
                ForumsMsgManager.getInstance().resetForumsMessageBean();//提示消息置零
                // autoRefresh shows the header and runs the OnRefreshListener set in initView,
                // which reloads the data and posts the refresh event.
                refreshLayout.autoRefresh(0);
                refreshLayout.setEnableLoadmore(true);
            }
        }
    }


    public void scrollTop() {
        mRecyclerView.scrollToPosition(0);

    }

    private void onIntentToDetail(ForumsContentItem item) {
        if (item.noClick) {
            ToastUtil.toastCenter(getContext(), "正在上传中...");
            return;
        }
        // An item that is none of the three kinds opens nothing.
        if (item.isPost()) {//帖子
            PostDetailActivity.start(getContext(), item.postId);
        } else if (item.isMultiImage()) {//多图图文
            ImageTextDetailActivity.start(getContext(), item.postId, 0);
        } else if (item.isQuestionAnswer()) {//语音问答
            QuestionAnswersDetailActivity.start(getContext(), item.postId);
        }
    }

    /**
     * Callers check noClick first. Posts and Q&A open with their comment count and the flag set to
     * true; multi-image items open exactly as a normal tap does.
     */
    private void commentClickToDetail(ForumsContentItem item) {
        if (item.isPost()) {//帖子
            PostDetailActivity.start(getContext(), item.postId, item.commentCount, true);
        } else if (item.isMultiImage()) {//多图图文
            ImageTextDetailActivity.start(getContext(), item.postId, 0);
        } else if (item.isQuestionAnswer()) {//语音问答
            QuestionAnswersDetailActivity.start(getContext(), item.postId, item.commentCount, true);
        }
    }

    private void showBottomDeleteDialog(ForumsContentItem item, int position) {
        //删除
        String[] options = {"删除本条内容"};
        // Offers one option; choosing it opens a second confirmation dialog before the presenter
        // deletes the item.
        DialogUtil.detailDeleteDialogFragment(getFragmentManager(), options, 0, true, new DialogUtil.detailDeleteListener() {
            @Override
            public void itemClick() {
                showDeleteConfirmDialog(item, position);
            }
        });
    }

    public void setLocalAreaId(String localAreaId) {
        this.localAreaId = localAreaId;
        // Before the first lazy load there is no presenter, so the id is only stored; initData's
        // start will then run with it.
        if (mPresenter != null) {
            mPresenter.getListDataSource().onPullToRefresh();
        }
    }

    public void setForumsDetailListNoShowNameLabel(boolean isForumsDetailListNoShowNameLabel) {
        this.isForumsDetailListNoShowNameLabel = isForumsDetailListNoShowNameLabel;
        // Only reaches an adapter that already exists; later adapters get the value in initView.
        if (mAdapter != null) {
            mAdapter.isForumsDetailListNoShowNameLabel = isForumsDetailListNoShowNameLabel;
        }

    }

    @Override
    public String getLocalAreaId() {
        return localAreaId;
    }


    @Override
    public void showShareDialog(ShareInfoData shareInfoData) {
        ShareDialog dialog = new ShareDialog(getContext(), shareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {
                // Any share type closes the dialog; the type itself is not used here.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void adapterInsert(ForumsContentItem forumsContentItem) {
        // Inserts at index 0 of the presenter's list, which the adapter shares. Then the whole
        // list is redrawn and scrolled to the top so the new item shows.
        mPresenter.getList().add(0, forumsContentItem);
        mAdapter.notifyDataSetChanged();
        moveToTopRecyclerview();
    }

    @Override
    public void moveToTopRecyclerview() {
        mRecyclerView.scrollToPosition(0);
        // Stops any fling still running so the list stays at position 0.
        mRecyclerView.stopScroll();
    }


    @Override
    public void setPresenter(ForumsContentListContract.Presenter presenter) {
        // Called back from the ForumsContentListPresenter constructor in initView; this is how
        // mPresenter is set.
        this.mPresenter = presenter;
    }


    @Override
    public void notifyAdapterDataChange(int position) {
        // -99 is the sentinel for "whole list changed". For example, notifyAdapterDataChange(-99)
        // redraws everything and stops scrolling, while notifyAdapterDataChange(3) updates only
        // row 3.
        if (position == -99) {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.stopScroll();
        } else {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void removeDynamicItem(int position) {
        mAdapter.removeDynamicItem(position);
    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean isCanLoadMore) {
        // The binding's unbind sets refreshLayout to null, so these presenter callbacks may arrive
        // when there is no view and must check for it.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(isCanLoadMore);
        }
    }

    @Override
    public void refreshLayoutFinishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void refreshLayoutFinishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(0);
        }
    }

    @Override
    public void setLoadingVisibility(int visibility) {
        mRlLoading.setVisibility(visibility);
    }

    @Override
    public boolean isActivityFinish() {
        return isViewFinish();
    }


    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Blocks lazy loading while no view exists; isLazyLoaded is reset, so a recreated view
        // is set up again.
        isViewPrepared = false;
        // Without this reset, onLazyLoad would skip setting up a recreated view and leave it with
        // no adapter or listeners.
        isLazyLoaded = false;
    }
}
