/*
 * Shows the nearby feed: a header row followed by topic and dynamic rows in a RecyclerView with
 * pull-to-refresh and load-more, acting as the view side of NearByContract. The presenter owns the
 * row list and the topic and dynamic data sources. This fragment passes their LiveData results and
 * every row click back to the presenter, which in turn calls the navigation, dialog and
 * refresh-state methods here. initData3 runs setup in a fixed order: views and presenter, then
 * observers and the first load, then bus subscriptions. Detail and publish screens are started for
 * a result, and that result either reloads the list or removes one dynamic row.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.DynamicViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.NearByAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.NearbyHeadViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.TopicExpandViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByExpandTopicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByHeadItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.NearByNewMessageActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.NearByPublishActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail.TopicDetailActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.NearByEvent;
import com.brarerio.vgmap.event.PriseNearbyEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;

import rx.functions.Action1;

public class NearByFragment extends BaseFragment implements NearByContract.View {

    /**
     * Request codes matched in onActivityResult to choose between reloading the list and removing
     * a single dynamic row.
     */
    public static final int REQ_NEARBY_PUBLISH = 88;
    public static final int REQ_DYNAMIC_DETAIL = 99;
    public static final int REQ_TOPIC_DETAIL = 77;

    /**
     * Extra keys; ARG_TOPIC_ID is put on the topic-detail intent, while the dynamic-detail intent
     * uses its own literal key.
     */
    public static final String ARG_TOPIC_ID = "arg_topic_id";
    public static final String ARG_DYNAMIC_INDEX = "arg_dynamic_index";
    public static final String ARG_DYNAMIC_ID = "arg_dynamic_id";
    public static final String ARG_TOPIC_NAME = "arg_topic_name";

    /**
     * Assigned only through setPresenter, so the presenter's constructor has to call it: initView
     * uses mPresenter right after constructing the presenter.
     */
    private NearByContract.Presenter mPresenter;
    private KProgressHUD hud;
    private NearByAdapter mAdapter;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.top_bar)
    TopBar topbar;

    @BindView(R.id.ll_nearby_refresh)
    LinearLayout llNearByRefresh;

    /**
     * Button color for the confirm action of the delete dialog.
     */
    @BindColor(R.color.color_006)
    int redColor;

    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    /**
     * Kept in a field so the dialog's own item listener can dismiss it before the confirm dialog
     * opens.
     */
    private DialogMultiSelect deleteBottomDialog;


    public NearByFragment() {
        // Required empty public constructor
    }

    public static NearByFragment newInstance() {
        return new NearByFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        hud = KProgressHUD.create(getContext());
        // The new presenter is not assigned from this expression; it reaches mPresenter through
        // setPresenter.
        new NearByPresenter(this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setDragRate(0.9f);
        topbar.setVisibility(View.GONE);
        topbar.setOnClickListener(null);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvMain.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new NearByAdapter();
        // The header is added at index 0 of the presenter's list before the adapter receives that
        // list, so position 0 is the header. The scroll listener and the new-message click both
        // rely on this.
        mPresenter.getNearByList().add(new NearByHeadItem());
        mAdapter.setListData(mPresenter.getNearByList());
        rvMain.setAdapter(mAdapter);
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)
                        rvMain.getLayoutManager();
                int firstIndex = layoutManager.findFirstVisibleItemPosition();
                // While the header is the first visible row, the bar's alpha grows with how far
                // the header has scrolled past half its height. For example, a 400 px header
                // scrolled up by 300 px gives faction 200 and alpha (300 - 200) / 200 = 0.5.
                if (firstIndex == 0) {
                    View v = layoutManager.findViewByPosition(firstIndex);
                    int vh = v.getHeight();
                    int absTop = -v.getTop();
                    int faction = vh / 2;
                    if (absTop <= faction) {
                        topbar.setVisibility(View.GONE);
                    } else {
                        topbar.setVisibility(View.VISIBLE);
                        topbar.getViewGrayLine().setVisibility(View.GONE);
                        topbar.setAlpha((float) (absTop - faction) / (float) faction);
                    }
                } else {
                    topbar.setVisibility(View.VISIBLE);
                    topbar.getViewGrayLine().setVisibility(View.VISIBLE);
                    topbar.setAlpha(1f);
                }
                topbar.setVisibility(View.GONE);
            }
        });

        // Plain row taps go to the presenter together with their adapter position.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByItem>() {
            @Override
            public void onItemClick(NearByItem item, int position) {
                mPresenter.onClickListItem(item, position);
            }
        });

        // On a dynamic row, collect, praise and comment go to the presenter, while share, more,
        // big image and chat are handled in this fragment.
        mAdapter.setDynamicMultiClickListener(new DynamicViewHolder.DynamicMultiClickListener() {
            @Override
            public void onClickCollect(NearByDynamicItem item, int position) {
                mPresenter.onClickCollectDynamic(item, position);
            }

            @Override
            public void onClickShare(NearByDynamicItem item, int position) {
                showShareDialog(item);
            }

            @Override
            public void onClickPraise(NearByDynamicItem item, int position) {
                mPresenter.onClickPraiseDynamic(item, position);
            }

            @Override
            public void onClickComment(NearByDynamicItem item, int position) {
                mPresenter.onClickDynamicItem(item, position);
            }

            @Override
            public void onClickMoreOperate(NearByDynamicItem item, int position) {
                showDeleteBottomDialog(item, position);
            }

            @Override
            public void onClickBigImage(NearByDynamicItem item, int position) {
                // The browser gets one-element lists holding this item's video and picture, and
                // starts at index 0.
                Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("describe", item.picdesc);
                ArrayList vids = new ArrayList<>();
                vids.add(item.video);
                intent.putExtra("video", vids);
                ArrayList<String> pics = new ArrayList<>();
                pics.add(item.picurl);
                intent.putStringArrayListExtra("list", pics);
                startActivity(intent);
            }

            @Override
            public void singleChat(NearByDynamicItem item, int position) {
                // Opens the author's user space only when the item has a non-empty accid;
                // otherwise a centered toast reports the failure.
                if (!TextUtils.isEmpty(item.accid)) {
                    UserSpaceActivity.start(getActivity(), item.accid);
                } else {
                    ToastUtil.toastCenter(getContext(), "创建会话失败");
                }
            }

        });

        mAdapter.setTopicPackUpListener(new TopicExpandViewHolder.TopicPackUpListener() {
            @Override
            public void onClickPackUpTopic(NearByExpandTopicItem item, int position) {
                // Collapsing an expanded topic group is left to the presenter, which receives the
                // row position.
                mPresenter.onClickPackUpTopic(item, position);
            }
        });
        mAdapter.setNewMessageListener(new NearbyHeadViewHolder.NewMessageListener() {
            @Override
            public void onClickNewMessage(NearByHeadItem headItem) {
                getContext().startActivity(new Intent(getContext(), NearByNewMessageActivity.class));
                // The message screen is launched first. 500 ms later the header's newCount is
                // cleared and only row 0 is rebound.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        headItem.newCount = 0;
                        mAdapter.notifyItemChanged(0);
                    }
                }, 500);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets the presenter's list state and then reloads topics; load-more
                // below pages only the dynamic source.
                mPresenter.resetListStatus();
                mPresenter.getTopicListDataSource().onPullToRefresh();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.getDynamicListDataSource().onPullToLoadMore();
            }
        });

    }

    private void initData() {
        mPresenter.start();

        // Each data source reports through LiveData tied to this fragment's lifecycle, and its
        // value is passed as-is to the matching presenter show method.
        mPresenter.getTopicListDataSource().getListLiveData().observe(this, new Observer<NearByTopicListBean>() {
            @Override
            public void onChanged(@Nullable NearByTopicListBean nearByTopicListBean) {
                mPresenter.showTopicListInfo(nearByTopicListBean);
            }
        });

        mPresenter.getDynamicListDataSource().getListLiveData().observe(this, new Observer<NearByDynamicListBean>() {
            @Override
            public void onChanged(@Nullable NearByDynamicListBean nearByDynamicListBean) {
                mPresenter.showDynamicListInfo(nearByDynamicListBean);
            }
        });

        // With a topic cache, the first screen is filled from the cache on a worker through
        // ThreadUtils.exec; without one, a topic pull refresh starts instead.
        if (mPresenter.getTopicListDataSource().isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getTopicListDataSource().loadCacheData();
                }
            });
        } else {
            mPresenter.getTopicListDataSource().onPullToRefresh();
        }

        // Red-hint updates reach the presenter only when their map is non-null.
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                if (redHintBean.map != null) {
                    mPresenter.showNewMessage(redHintBean.map);
                }
            }
        });
    }

    private void initRxBus() {
        // Subscribes to every bus event type and filters with instanceof; RxBusUtils receives this
        // fragment so the subscription is tied to it.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance()
                .doSubscribe(Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // An identity change, a login or a logout each starts an immediate refresh
                        // (delay 0) and re-evaluates the publish button.
                        if (o instanceof ChangeIdentyEvent) {
                            refreshLayout.autoRefresh(0);
                            mPresenter.initPublishBtn();
                            return;
                        }
                        if (o instanceof LoginEvent
                                || o instanceof LogoutEvent) {
                            refreshLayout.autoRefresh(0);
                            mPresenter.initPublishBtn();
                            return;
                        }
                        // A nearby tab event either scrolls to the top or refreshes; see
                        // scrollOrRefressh.
                        if (o instanceof NearByEvent) {
                            scrollOrRefressh();
                            return;
                        }
                        // Only the praise event's dyid is passed to the presenter.
                        if (o instanceof PriseNearbyEvent){
                           mPresenter.recevicePriseEvent(((PriseNearbyEvent) o).dyid);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }));
    }

    /**
     * 有tab切换到“附近的情况下”，如果当前列表没有滚动到头部，滚动到头部
     * 如果当前列表已经滚动到头部，则直接调用刷新
     */
    public void scrollOrRefressh() {
        // canScrollVertically(-1) is true while rows remain above, so isScrollTop holds when the
        // list is not at its top.
        boolean isScrollTop = rvMain.canScrollVertically(-1);
        if (isScrollTop) {
            rvMain.scrollToPosition(0);
        } else {
            refreshLayout.autoRefresh(0);
        }
    }

    private void showDeleteBottomDialog(final NearByDynamicItem item, final int position) {
        // There is a single option, so any tap in the list leads to the confirm dialog whatever
        // index i is.
        String[] datas = new String[]{"删除本条动态"};
        deleteBottomDialog = new DialogMultiSelect(
                getContext(), true, null, datas,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        deleteBottomDialog.dismiss();
                        showDeleteConfirmDialog(item, position);
                    }
                });
        deleteBottomDialog.show();
    }

    //分享
    private void showShareDialog(NearByDynamicItem item) {
        ShareInfoData data = new ShareInfoData();
        // The share page depends on topicflg: "02" selects one page, and any other value,
        // including null, selects the other. The dynamic id is then appended as the ndyid query
        // parameter.
        if (TextUtils.equals(item.topicflg, "02")) {
            data.shareUrl = "https://h5.example/jsp/webh5/topicDetails.html";
        } else {
            data.shareUrl = "https://h5.example/jsp/webh5/topicDynamic.html";
        }
        data.shareUrl += "?ndyid=" + item.ndyid;
        // The logo is the first comma-separated entry of picsurl; for example, "a.jpg,b.jpg" gives
        // "a.jpg". An empty or null picsurl falls back to a fixed image.
        if (TextUtils.isEmpty(item.picsurl)) {
            data.logoUrl = "http://cdn.example/bigc/image/20190812/1_162105812454.jpg";
        } else {
            data.logoUrl = item.picsurl.split(",")[0];
        }
        String uname = item.uname + "：";
        // The title is the content, or, when content is empty, the user name and a colon followed
        // by a fixed suffix. The summary is the raw content even when it is empty.
        data.title = TextUtils.isEmpty(item.content) ? uname + "蔚来地图" : item.content;
        data.summary = item.content;

        ShareDialog dialog = new ShareDialog(getContext(), data);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {

            }
        });
        dialog.show();
    }

    private void showDeleteConfirmDialog(final NearByDynamicItem item, final int position) {
        DialogUtil.showConcernReminderWithColorDialog(getContext(), "提示",
                "您确认要删除该条动态吗？", "取消", "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // Deletion goes through the presenter, using the row position captured
                        // when the menu was opened.
                        if (item != null) {
                            mPresenter.onClickDeleteDynamic(item, position);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * The generated binding routes the publish image's click here.
     */
    @OnClick({R.id.img_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_publish:
                mPresenter.onClickPublishBtn();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful publish or topic-detail result reloads the whole list. A successful
        // dynamic-detail result removes only the row at the index the presenter reports. Any other
        // code, or a non-OK result, changes nothing.
        switch (requestCode) {
            case REQ_NEARBY_PUBLISH:
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.resetListStatus();
                    mPresenter.getTopicListDataSource().onPullToRefresh();
                }
                break;
            case REQ_DYNAMIC_DETAIL:
                if (resultCode == Activity.RESULT_OK) {
                    removeDynamicItem(mPresenter.getResultDeleteDynamicItemIndex());
                }
                break;
            case REQ_TOPIC_DETAIL:
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.resetListStatus();
                    mPresenter.getTopicListDataSource().onPullToRefresh();
                }
        }
    }

    @Override
    public void toLoginActivity() {
        Intent intent2Login = new Intent(getActivity(), LoginActivity.class);
        intent2Login.putExtra("00", "00");
        startActivity(intent2Login);
    }

    @Override
    public void toPublishActivity() {
        Intent intent = new Intent(getContext(), NearByPublishActivity.class);
        // Started for a result so that a successful post reloads the list in onActivityResult.
        startActivityForResult(intent, NearByFragment.REQ_NEARBY_PUBLISH);
    }

    @Override
    public void toTopicDetailActivity(String topicid) {
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra(ARG_TOPIC_ID, topicid);
        startActivityForResult(intent, REQ_TOPIC_DETAIL);
    }

    @Override
    public void toDynamicDetailActivity(String dyid) {
        Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
        // The detail screen receives the id under the literal key "arg_dyid", not ARG_DYNAMIC_ID.
        intent.putExtra("arg_dyid", dyid);
        startActivityForResult(intent, REQ_DYNAMIC_DETAIL);
    }

    @Override
    public void showLimitPublishDialog() {
        DialogUtil.showDialogCommit(getActivity(), "您有机构管理员身份，暂不支持发布话题动态", null);
    }


    @Override
    public void notifyAdapterDataChange(int position) {
        // -99 requests a full rebind; any other value rebinds just that one row.
        if (position == -99){
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean enable) {
        // The binding's unbind nulls refreshLayout, so this call tolerates arriving after the
        // views are cleared.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(enable);
        }
    }

    @Override
    public void refreshLayoutFinishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void refreshLayoutFinishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void removeDynamicItem(int position) {
        // Removal is done by the adapter, which works on the list it was given in initView.
        mAdapter.removeDynamicItem(position);
    }

    @Override
    public void setPublishBtnVisibility(int visibility) {
        imgPublish.setVisibility(visibility);
    }

    @Override
    public void setRlRefreshVisibility(int visibility) {
        llNearByRefresh.setVisibility(visibility);
    }

    @Override
    public void setTopBarVisibility(int visibility) {
        topbar.setVisibility(visibility);
    }

    @Override
    public void setRecyclerViewScrollTop() {
        rvMain.scrollToPosition(0);
    }

    @Override
    public void setPresenter(NearByContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud() {
        if (hud != null) hud.show();
    }

    @Override
    public void disMissHud() {
        if (hud != null) hud.dismiss();
    }

    @Override
    public boolean isActivityFinish() {
        // Also reports finished when the fragment is detached, so callers can skip UI work once
        // the host activity is gone.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void finishActivity() {
        // Finishes the host activity, not just this fragment; getActivity() has to be non-null
        // here.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Observers registered with this fragment as owner are removed explicitly before the
        // superclass teardown runs.
        RedHintRepository.getInstance().getRedHintLiveData().removeObservers(this);
        mPresenter.getTopicListDataSource().getListLiveData().removeObservers(this);
        mPresenter.getDynamicListDataSource().getListLiveData().removeObservers(this);
        super.onDestroy();
    }

}
