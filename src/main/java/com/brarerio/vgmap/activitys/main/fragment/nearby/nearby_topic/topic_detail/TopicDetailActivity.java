/*
 * Shows one topic's header and a paged list of its dynamics, acting as the View side of
 * TopicDetailContract while the presenter does the requests. initData2 runs initView, initData and
 * initRxBus in that order: the adapter, click listeners and load-more listener must exist before
 * initData observes the presenter's list LiveData and starts the first pull-to-refresh. Each
 * emitted NearByDynamicListBean goes through showTopicDetail, which on the first page rebuilds the
 * header and the pinned and hot rows, and on later pages only appends rows to mList. Row and
 * header menus lead through a choice dialog and a confirm dialog to presenter calls, whose results
 * come back through the View callbacks; the RxBus subscription and LiveData observer are released
 * in onDestroy.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.DynamicViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.NearByAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByGrayColorItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicDetailItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.NearByPublishActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.PriseNearbyEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.GreyBackCommitDialog;
import com.brarerio.vgmap.weigets.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * describe:话题详情
 **/

public class TopicDetailActivity extends BaseActivity implements TopicDetailContract.View {

    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Background for rlTop when the topic has no pinned or hot dynamic; showTopicDetail switches
     * it to whiteColor once one exists.
     */
    @BindColor(R.color.color_107)
    int grayColor;
    @BindView(R.id.img_top_cover)
    ImageView imgTopCover;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_distance_and_time)
    TextView tvDistanceAndTime;
    @BindView(R.id.tv_look_and_join_count)
    TextView tvLookAndJoinCount;
    @BindView(R.id.img_default_attention)
    ImageView imgDefaultAttention;
    @BindView(R.id.img_default_back)
    ImageView imgDefaultBack;
    @BindView(R.id.img_default_more)
    ImageView imgDefaultMore;
    @BindView(R.id.rl_default_topbar)
    RelativeLayout rlDefaultTopbar;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    /**
     * Colour of the confirm button in every dialog opened by showDeleteConfirmDialog.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.view_black_background)
    View viewBlackBackground;

    /**
     * Compared against the topic's consta in showTopicDetail; setTopicAttentionStatus writes the
     * same two values back so the field and the attention button stay in step.
     */
    public static final String YES_ATTENTION = "01";
    public static final String NO_ATTENTION = "00";

    /**
     * Each menu and confirm code below has a distinct value, because the same int is used as the
     * switch key in showDeleteBottomDialog, its item handler and showDeleteConfirmDialog.
     */
    public static final int DELETE_DYNAMIC = 7;//删除动态
    public static final int DELETE_TOPIC = 6;//删除话题

    /**
     * Values for the act argument of showMoreBottomDialog: with DELETE_AND_SHARE the first menu
     * entry deletes the topic, with SHARE it shares.
     */
    public static final int DELETE_AND_SHARE = 10;//删除分享
    public static final int SHARE = 11;//分享

    /**
     * Menu types for a row's more button: the topic owner gets one of these two-entry menus,
     * anyone else gets the single-entry DELETE_DYNAMIC menu.
     */
    public static final int TOPPING_AND_DELETE_DYNAMIC = 4;  //置顶 和删除
    public static final int CANCEL_TOPPING_AND_DELETE_DYNAMIC = 5;  //取消置顶和删除
    /**
     * Used only as confirm-dialog types; both lead to the same presenter call and differ only in
     * the dialog text.
     */
    public static final int TOPPING = 8;//置顶
    public static final int CANCEL_TOPPING = 9;//取消置顶

    private KProgressHUD hud;
    /**
     * Kept in fields so each dialog's own item listener can dismiss it; every call replaces the
     * previous dialog object.
     */
    private DialogMultiSelect deleteBottomDialog;
    private DialogMultiSelect topicDialog;

    private TopicDetailContract.Presenter mPresenter;
    /**
     * Rows handed to the adapter in initView; showTopicDetail and the status callbacks mutate it
     * in place and then notify the adapter.
     */
    private List<NearByItem> mList = new ArrayList<>();
    private NearByAdapter mAdapter;
    private String topicId;
    /**
     * Topic header from the last first-page load; null until a page with a non-null map arrives,
     * and read by the more-operate, share, attention and delete paths.
     */
    private NearByTopicDetailItem mBean;
    /**
     * Set by onDynamicListNoMoreData so each later render appends a gray footer row; every full
     * reload path resets it to false.
     */
    private boolean isCurrentDynamicPageIsEndPage;
    /**
     * Taken from the header on each first-page load and passed on to the publish screen; null
     * before the header has loaded.
     */
    private String topicName;


    @Override
    public void setPresenter(TopicDetailContract.Presenter presenter) {
        // mPresenter is only assigned here, so this must have run before initData uses the
        // presenter.
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showHud() {
        // hud is created in initView, so calls before that are ignored rather than failing.
        if (hud != null)
            hud.show();
    }

    @Override
    public void disMissHud() {
        if (hud != null)
            hud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // Lets callers check whether the screen is closing before they touch its views.
        return this.isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void finishActivity() {
        this.finish();
    }


    /**
     * Launches this screen with the topic id under "arg_topic_id", the key initData reads back;
     * onClickComment uses the same key to open another topic.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("arg_topic_id", topicId);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return "附近话题详情";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // The order matters: initView builds the presenter and adapter, initData then depends on
        // both, and initRxBus relies on mPresenter for its event handling.
        super.initData2(savedInstanceState);

        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        // The HUD must exist before any presenter request can call showHud.
        hud = HUDUtils.create(this);
        // The result is not stored here; mPresenter is filled only through setPresenter.
        new TopicDetailPresenter(this);
        // Pull-down refresh is off and load-more is on, so the list is reloaded only through
        // explicit onPullToRefresh calls and extended by scrolling to the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollDrag(false);
        setSystemFontDark(false);
        setSplashFull(true);
        applyStatusBar();

        // The top bar and the card sit under a full-screen status bar, so their top margins are
        // pushed down by the system bar height; the card gets an extra 54dp to clear the top bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlDefaultTopbar.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) cardView.getLayoutParams();

        //兼容OPPO R7sm：低版本该机型不调整边距
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && TextUtils.equals(CommonUtil.getPhoneModel(), "OPPO R7sm")) {
        } else {
            // One specific phone model on pre-Lollipop releases keeps the layout's original
            // margins through the empty branch above.
            layoutParams.topMargin = ViewUtils.getSystemBarHeight(this);
            layoutParams1.topMargin = ViewUtils.getSystemBarHeight(this) + ViewUtils.dp2px(this, 54);

        }

        // Change animations are off so notifyItemChanged after a like or collect rebinds the row
        // without a cross-fade.
        rvDynamic.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new NearByAdapter();
        mAdapter.setListData(mList);
        rvDynamic.setAdapter(mAdapter);
        // Only rows whose viewType is 14 open a detail screen, and they are cast to
        // NearByDynamicItem, so that view type must only ever be used by that class.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByItem>() {
            @Override
            public void onItemClick(NearByItem data, int position) {
                //动态条目
                if (data.viewType != 14) {
                    return;
                }
                NearByDynamicItem item = (NearByDynamicItem) data;
                Intent intent = new Intent(TopicDetailActivity.this, DynamicDetailActivity.class);
                intent.putExtra("arg_dyid", item.ndyid);
                // Request code 99 makes onActivityResult reload the list when the detail screen
                // returns RESULT_OK.
                startActivityForResult(intent, 99);


            }
        });

        // Row actions route either to presenter calls, which report back through
        // setDynamicCollectStatus, setDynamicPraiseStatus or removeDynamicItem, or to local
        // dialogs and screens.
        mAdapter.setDynamicMultiClickListener(new DynamicViewHolder.DynamicMultiClickListener() {
            @Override
            public void onClickCollect(NearByDynamicItem item, int itemAdapterPosition) {
                //收藏
                mPresenter.onClickCollectDynamic(item, itemAdapterPosition);
            }

            @Override
            public void onClickShare(NearByDynamicItem item, int itemAdapterPosition) {
                //分享
                showShareDialog(item);

            }

            @Override
            public void onClickPraise(NearByDynamicItem item, int itemAdapterPosition) {
                //点赞
                mPresenter.onClickPraiseDynamic(item, itemAdapterPosition);
            }

            // A topicflg of "02" opens a fresh copy of this screen for item.topicid without
            // waiting for a result; any other value opens the dynamic's detail with request code
            // 99.
            @Override
            public void onClickComment(NearByDynamicItem item, int itemAdapterPosition) {
                //评论
                if (TextUtils.equals(item.topicflg, "02")) {
                    Intent intent = new Intent(TopicDetailActivity.this, TopicDetailActivity.class);
                    intent.putExtra("arg_topic_id", item.topicid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TopicDetailActivity.this, DynamicDetailActivity.class);
                    intent.putExtra("arg_dyid", item.ndyid);
                    startActivityForResult(intent, 99);
                }
            }

            // Ownership is decided by comparing the topic header's uid with the signed-in user's
            // uid, and the row's pinned flag then picks between the cancel-pin and pin menus.
            @Override
            public void onClickMoreOperate(NearByDynamicItem item, int itemAdapterPosition) {
                //更多操作
                if (TextUtils.equals(mBean.uid, UserRepository.getInstance().getUid())) {
                    //自己是话题的发起者
                    if (item.isToppingDynamic) {
                        //置顶的且为该话题的创建者--共2条内容:请选择操作
//                        1.取消置顶
//                        2.删除该动态
                        showDeleteBottomDialog(item, itemAdapterPosition, CANCEL_TOPPING_AND_DELETE_DYNAMIC);
                    } else {
                        //所有非置顶的条目--共2条内容:请选择操作
//                        1.置顶
//                        2.删除本条动态
                        showDeleteBottomDialog(item, itemAdapterPosition, TOPPING_AND_DELETE_DYNAMIC);
                    }
                } else {
                    //自己不是话题的发起者
//                    删除该动态
                    showDeleteBottomDialog(item, itemAdapterPosition, DELETE_DYNAMIC);
                }

            }

            // The browser is given one picture and one video, each in a single-element list, and
            // starts at index 0.
            @Override
            public void onClickBigImage(NearByDynamicItem item, int itemAdapterPosition) {
                //点击大图
                Intent intent = new Intent(TopicDetailActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("describe", item.picdesc);
                ArrayList<String> video = new ArrayList<>();
                video.add(item.video);
                intent.putExtra("video", video);

                ArrayList<String> list = new ArrayList<>();
                list.add(item.picurl);
                intent.putStringArrayListExtra("list", list);
                startActivity(intent);

            }

            @Override
            public void singleChat(NearByDynamicItem item, int position) {
                // An empty accid cannot open the user space, so a toast is shown instead.
                if (!TextUtils.isEmpty(item.accid)) {
                    UserSpaceActivity.start(TopicDetailActivity.this, item.accid);
                } else {
                    ToastUtil.toastCenter(getContext(), "创建会话失败");
                }
            }
        });

        // Only the data source is asked for the next page; rows arrive through the LiveData
        // observer set up in initData.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getDynamicListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData() {
        // Must be read before mPresenter.start() because getTopicId returns this field.
        topicId = getIntent().getStringExtra("arg_topic_id");
        mPresenter.start();
        // Registered before the first onPullToRefresh so the first emission is not missed; it is
        // bound to this activity's lifecycle and also removed explicitly in onDestroy.
        mPresenter.getDynamicListDataSource().getListLiveData().observe(this, new Observer<NearByDynamicListBean>() {
            @Override
            public void onChanged(@NonNull NearByDynamicListBean bean) {
                showTopicDetail(bean);
            }
        });
        mPresenter.getDynamicListDataSource().onPullToRefresh();

    }

    private void initRxBus() {
        // Subscribes to every event type and filters inside call; the error handler does nothing,
        // so a failing event is dropped silently.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object event) {

                        // Identity, login and logout changes all let the presenter decide again
                        // whether the publish button should show.
                        if (event instanceof ChangeIdentyEvent
                                || event instanceof LoginEvent
                                || event instanceof LogoutEvent) {
                            //身份改变，登录，注销，初始化发布按钮
                            mPresenter.initPublishBtn();
                        } else if (event instanceof PriseNearbyEvent) {
                            //点赞的事件
                            recevicePriseEvent(((PriseNearbyEvent) event).dyid);
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // Registered under this activity so onDestroy can unsubscribe everything with one call.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * Marks a dynamic liked after a like made elsewhere; only the first row whose ndyid matches is
     * changed, for example likecnt 3 becomes 4 and likesta becomes "01", and only that row is
     * rebound.
     */
    private void recevicePriseEvent(String dyid) {
        // An unmatched dyid leaves every row untouched.
        if (mList == null) {
            return;
        }

        for (int i = 0; i < mList.size(); i++) {
            NearByItem nearByItem = mList.get(i);
            if (nearByItem instanceof NearByDynamicItem
                    && TextUtils.equals(((NearByDynamicItem) nearByItem).ndyid, dyid)) {
                ((NearByDynamicItem) nearByItem).likesta = "01";
                ((NearByDynamicItem) nearByItem).likecnt++;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Builds rows for one emitted page. For example, on the first page with othertopmap id A,
     * topmap id B and list [C, D], mList becomes [A pinned and hot, B, C marked latest, D]; if A
     * and B share an id it becomes [A, C, D].
     */
    private void showTopicDetail(@NonNull NearByDynamicListBean bean) {

        // First-page data carries the header and the pinned and hot rows; later pages only carry
        // list entries.
        if (mPresenter.getDynamicListDataSource().isFirstPage()) {
            //如果是第一页列表数据
            if (bean.map == null) {
                //如果没有topic的基本信息。那么不展示任何内容
                return;
            } else {
                //如果有topic的基本信息
                mBean = bean.map;
                // Refreshed on every first-page load so the publish screen gets the current name.
                topicName = mBean.topcontent;//重新得到topic的名字
                refreshLayout.finishLoadmore();

                // The cover is loaded only when both picurl and picsurl are set; otherwise
                // imgTopCover keeps what it showed before.
                if (!TextUtils.isEmpty(bean.map.picurl)
                        && !TextUtils.isEmpty(bean.map.picsurl)) {

                    //如果有封面
                    Glide.with(this)
                            .load(bean.map.picurl)
                            .into(imgTopCover);
                }
                //关注按钮是否展示为已关注
                imgDefaultAttention.setActivated(
                        TextUtils.equals(mBean.consta, YES_ATTENTION));
                tvTopicTitle.setText(bean.map.topcontent);
                Glide.with(this)
                        .load(bean.map.tupicsurl)
                        .into(imgLogo);
                tvName.setText(bean.map.uname);

                // Distance and time are formatted by CommonUtil and TimeUtils and joined by a
                // middle dot.
                tvDistanceAndTime.setText(CommonUtil.getDistance(bean.map.topicdist) + " · "
                        + TimeUtils.informationTime(bean.map.toptime));

                tvLookAndJoinCount.setText(bean.map.readnum + "次浏览 · " + bean.map.peocnt + "人参与");

                rlRefresh.setVisibility(View.GONE);
                //如果是自己创建的topic
                if (TextUtils.equals(mBean.uid, UserRepository.getInstance().getUid())) {
                    // Only ever set to true here, so the adapter keeps owner mode for the rest of
                    // this screen's life.
                    mAdapter.setTopicCreateByMe(true);
                }

                // Clearing happens only after the header loaded; a first page without map returns
                // above and leaves the old rows in place.
                mList.clear();
            }


            // Without a hot dynamic the page shows the no-data view, stops load-more and ends with
            // an empty list.
            if (bean.topmap == null) {
                //还没有置顶的内容
                rlTop.setBackgroundColor(grayColor);
                llNoData.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadmore(false);//没有数据不需要加载更多
                mAdapter.notifyDataSetChanged();//没有置顶内容时只刷新一次页面
                return;
            }

            // From here at least one of topmap and othertopmap is added, so mList.get(0) below
            // always exists and is the first pinned or hot row.
            rlTop.setBackgroundColor(whiteColor);
            llNoData.setVisibility(View.GONE);

            //有置顶的内容，则填充置顶的内容
            if (bean.othertopmap == null) {
                //只有一个热门动态
                mList.add(bean.topmap);
            } else {
                //如果有两个动态，那么othertopmap在前，topmap在后
                bean.othertopmap.isToppingDynamic = true;//标记为置顶动态
                // The pinned dynamic goes first; topmap follows only when its id differs, so the
                // same dynamic never shows twice.
                mList.add(bean.othertopmap);
                // For example, pinned id A and hot id B give rows [A, B]; pinned and hot both A
                // give [A].
                if (!TextUtils.equals(bean.othertopmap.ndyid, bean.topmap.ndyid)) {
                    //如果置顶动态不是热门动态
                    mList.add(bean.topmap);
                }
            }

            //把mList中的第一个元素（无论是置顶还是热门动态）都需要显示热门
            ((NearByDynamicItem) mList.get(0)).isHotDynamic = true;
            ((NearByDynamicItem) mList.get(0)).noNeedGrayLine = true;


            // With no latest dynamics load-more is stopped and a gray row closes the list;
            // otherwise only the first latest entry gets the latest mark.
            if (bean.list == null || bean.list.size() == 0) {
                //没有最新动态
                refreshLayout.setEnableLoadmore(false);//没有数据不需要加载更多
                // Added before the addAll below, which then adds nothing because the list is null
                // or empty.
                mList.add(new NearByGrayColorItem());
            } else {
                //有最新的动态，则把第一个动态标记为 "最新"，其他的正常展示即可
                bean.list.get(0).isRealtimeDynamic = true;
            }
        }


        //其余的最新动态展示在下面
        if (bean.list != null) {
            // Later pages land here directly, so rows are appended after what earlier pages added.
            mList.addAll(bean.list);
        }

        // Once the end was reached, each later render adds one more gray footer row after its
        // entries.
        if (isCurrentDynamicPageIsEndPage) {
            mList.add(new NearByGrayColorItem());
        }

        // Ends the load-more spinner for every page, including pages requested by scrolling.
        refreshLayout.finishLoadmore();
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_default_attention,
            R.id.img_default_back,
            R.id.img_default_more,
            R.id.img_publish})
    public void onViewClicked(View view) {
        // Attention and more both pass mBean as it stands, which is null until the header has
        // loaded.
        switch (view.getId()) {
            case R.id.img_default_attention:
                //关注按钮
                mPresenter.onClickAttentionTopic(mBean);
                break;
            case R.id.img_default_back:
                //返回按钮
                this.finish();
                break;
            case R.id.img_default_more:
                //更多按钮
                mPresenter.onClickMoreBtn(mBean);
                break;
            case R.id.img_publish:
                //发布按钮
                mPresenter.onClickPublishBtn();
                break;
            default:
                break;
        }
    }

    private void showShareDialog(NearByDynamicItem item) {
        //分享
        ShareInfoData shareInfoData = new ShareInfoData();
        // The share link carries the dynamic's ndyid as its query parameter.
        shareInfoData.shareUrl = "https://www.share-host.example/jsp/webh5/topicDynamic.html?ndyid=" + item.ndyid;
        // Logo choice: the dynamic's first picture, else the topic's picsurl, else a fixed default
        // image; for example picsurl "a.jpg,b.jpg" gives "a.jpg".
        if (TextUtils.isEmpty(item.picsurl)) {
            if (!TextUtils.isEmpty(mBean.picsurl)) {
                shareInfoData.logoUrl = mBean.picsurl;
            } else {
                shareInfoData.logoUrl = "http://static.image-host.example/bigc/image/20190812/1_162105812454.jpg";
            }
        } else {
            shareInfoData.logoUrl = item.picsurl.split(",")[0];
        }

        // The title starts with the topic name wrapped in # signs, followed by the dynamic's text
        // or a fixed fallback when that text is empty.
        String topicTag = "#" + mBean.topcontent + "#";

        shareInfoData.title = topicTag + (TextUtils.isEmpty(item.content) ? "示例应用" : item.content);
        // The summary stays as the raw content, so it can be empty even when the title has a
        // fallback.
        shareInfoData.summary = item.content;

        final ShareDialog dialog = new ShareDialog(getContext(), shareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {
                //分享回调
            }
        });
        dialog.show();
    }

    /**
     * Builds the menu entries from type, then maps the tapped index back to a confirm type; for
     * example TOPPING_AND_DELETE_DYNAMIC with index 1 opens the DELETE_DYNAMIC confirmation.
     */
    @Override
    public void showDeleteBottomDialog(final NearByDynamicItem item, final int position, final int type) {
        String[] items = null;
        switch (type) {
            case TOPPING_AND_DELETE_DYNAMIC:
                items = new String[]{"置顶", "删除本条动态"};
                break;
            case CANCEL_TOPPING_AND_DELETE_DYNAMIC:
                items = new String[]{"取消置顶", "删除本条动态"};
                break;
            case DELETE_DYNAMIC:
                items = new String[]{"删除本条动态"};
                break;
            case DELETE_TOPIC:
                items = new String[]{"删除此话题"};
                break;
            default:
        }


        // The listener reads deleteBottomDialog when tapped, so it must have been assigned before
        // show() runs.
        deleteBottomDialog = new DialogMultiSelect(this,
                true,
                null,
                items,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        // The menu closes before the confirm dialog opens, so the two never stack.
                        deleteBottomDialog.dismiss();
                        switch (type) {
                            case TOPPING_AND_DELETE_DYNAMIC:
                                if (which == 0) {
                                    //置顶
                                    showDeleteConfirmDialog(item, position, TOPPING);
                                } else if (which == 1) {
                                    //删除动态
                                    showDeleteConfirmDialog(item, position, DELETE_DYNAMIC);
                                }
                                break;
                            case CANCEL_TOPPING_AND_DELETE_DYNAMIC:
                                if (which == 0) {
                                    //取消置顶
                                    showDeleteConfirmDialog(item, position, CANCEL_TOPPING);
                                } else if (which == 1) {
                                    //删除动态
                                    showDeleteConfirmDialog(item, position, DELETE_DYNAMIC);
                                }
                                break;
                            // Single-entry menus ignore the tapped index and confirm directly.
                            case DELETE_DYNAMIC:
                                //删除动态
                                showDeleteConfirmDialog(item, position, DELETE_DYNAMIC);
                                break;
                            case DELETE_TOPIC:
                                //删除话题
                                showDeleteConfirmDialog(item, position, DELETE_TOPIC);
                                break;
                            default:
                        }
                    }
                });

        deleteBottomDialog.show();
    }


    /**
     * Picks the prompt and button text from type, and runs the matching presenter call only when
     * the user confirms; cancelling does nothing.
     */
    private void showDeleteConfirmDialog(final NearByDynamicItem item, final int position, final int type) {
        String content = "";
        String bt_content = "";
        switch (type) {
            case TOPPING:
                content = "您确认要置顶该动态吗？";
                bt_content = "确认置顶";
                break;
            case CANCEL_TOPPING:
                content = "您确认要取消置顶该动态吗？";
                bt_content = "取消置顶";
                break;
            case DELETE_DYNAMIC:
                //显示删除动态提示
                content = "您确认要删除该动态吗？";
                bt_content = "确认删除";
                break;
            case DELETE_TOPIC:
                content = "您确认要删除该话题吗？删除后该话题下的所有动态将同步删除";
                bt_content = "确认删除";
                break;
            default:
        }
        DialogUtil.showConcernReminderWithColorDialog(this,
                "提示",
                content,
                "取消",
                bt_content,
                0,
                redColor,
                new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        switch (type) {
                            // Both pin and unpin send only the dynamic's id, so the presenter call
                            // itself must tell the two apart; success comes back through
                            // toppingDynamicSuccess.
                            case TOPPING:
                            case CANCEL_TOPPING:
                                if (item != null) {
                                    mPresenter.onClickToppingDynamic(item.ndyid);
                                }
                                break;
                            // Success comes back through removeDynamicItem, which reloads the
                            // whole list.
                            case DELETE_DYNAMIC:
                                if (item != null) {
                                    mPresenter.onClickDeleteDynamic(item, position);
                                }
                                break;
                            // Topic deletion uses the header's topicid and ignores item, which is
                            // null when this comes from the header's more menu.
                            case DELETE_TOPIC:
                                if (mBean != null) {
                                    mPresenter.onClickDeleteTopic(mBean.topicid);
                                }
                                break;
                            default:
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * The position is not used; the list is reloaded from the first page instead of removing one
     * row, so the pinned, hot and latest marks are rebuilt too.
     */
    @Override
    public void removeDynamicItem(int position) {
        rvDynamic.scrollToPosition(0);
        // Resetting the end flag and enabling load-more undoes onDynamicListNoMoreData before the
        // reload, so no stale footer row is added.
        isCurrentDynamicPageIsEndPage = false;
        refreshLayout.setEnableLoadmore(true);
        mPresenter.getDynamicListDataSource().onPullToRefresh();
    }

    @Override
    public void onDynamicListNoMoreData() {
        // Set before the next render so showTopicDetail appends the gray footer row.
        isCurrentDynamicPageIsEndPage = true;
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onDynamicListOnLoadError() {
        // Only stops the spinner; load-more stays enabled so the user can retry by scrolling.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setPublishBtnVisibility(int visibility) {
        imgPublish.setVisibility(visibility);
    }

    /**
     * Changes the row's favsta in place to "01" or "00" and rebinds only that row.
     */
    @Override
    public void setDynamicCollectStatus(boolean isCollected, int position, NearByDynamicItem item) {
        if (isCollected) {
            item.favsta = "01";
        } else {
            item.favsta = "00";
        }
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Adjusts the like count by one in the direction given, for example likecnt 5 becomes 6 when
     * liked and 4 when unliked, together with likesta.
     */
    @Override
    public void setDynamicPraiseStatus(boolean isPraised, int position, NearByDynamicItem item) {
        if (isPraised) {
            item.likecnt++;
            item.likesta = "01";
        } else {
            item.likecnt--;
            item.likesta = "00";
        }
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Keeps mBean.consta and the button's activated state matching the YES_ATTENTION and
     * NO_ATTENTION values.
     */
    @Override
    public void setTopicAttentionStatus(boolean isAttention) {
        if (isAttention) {
            mBean.consta = "01";
            imgDefaultAttention.setActivated(true);
        } else {
            mBean.consta = "00";
            imgDefaultAttention.setActivated(false);
        }
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    /**
     * Passes the current topic id and name and asks for dynamic-only publishing; request code 88
     * reloads the list on success.
     */
    @Override
    public void toPublishActivity() {
        Intent intent = new Intent(this, NearByPublishActivity.class);
        intent.putExtra("arg_topic_id", topicId);
        intent.putExtra("arg_topic_name", topicName);
        intent.putExtra("arg_only_publish_dynamic", true);
        startActivityForResult(intent, 88);
    }

    @Override
    public void showLimitPublishDialog() {
        DialogUtil.showDialogCommit(this, "您有机构管理员身份，暂不支持发布话题动态", null);
    }

    /**
     * RESULT_OK is set before finish so the calling screen receives it.
     */
    @Override
    public void setResultToNearBy() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void toppingDynamicSuccess() {
        // Reloads from the top so a newly pinned or unpinned dynamic moves to its new place, with
        // paging state reset as in removeDynamicItem.
        rvDynamic.scrollToPosition(0);
        isCurrentDynamicPageIsEndPage = false;
        refreshLayout.setEnableLoadmore(true);
        mPresenter.getDynamicListDataSource().onPullToRefresh();
    }

    @Override
    public void showHasDeleteDialog() {
        // Confirming this notice closes the screen through the success callback.
        new GreyBackCommitDialog(this,
                "该内容已被删除，无法查看详情",
                new GreyBackCommitDialog.SuccessListener() {
                    @Override
                    public void clickSuccess() {
                        finish();
                    }
                });
    }

    /**
     * Menu entries come from the caller; index 0 depends on act, while index 1 always shares the
     * topic.
     */
    @Override
    public void showMoreBottomDialog(final int act,
                                     String[] items,
                                     int dialogType,
                                     int dialogStyle) {
        topicDialog = new DialogMultiSelect(this,
                dialogType,
                dialogStyle,
                "",
                items,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        topicDialog.dismiss();
                        switch (position) {
                            case 0:
                                if (act == DELETE_AND_SHARE) {
                                    //删除话题
                                    showDeleteConfirmDialog(null,
                                            position,
                                            DELETE_TOPIC);
                                } else if (act == SHARE) {
                                    //分享
                                    showShareTopicDialog();
                                }
                                break;
                            case 1:
                                //分享
                                showShareTopicDialog();
                                break;
                            default:
                        }
                    }
                });
        topicDialog.show();
    }

    private void showShareTopicDialog() {
        // When mBean is still null the share dialog gets an empty ShareInfoData.
        ShareInfoData shareInfoData = new ShareInfoData();
        if (mBean != null) {
            shareInfoData.title = mBean.topcontent;
            shareInfoData.summary = mBean.topcontent;
            shareInfoData.logoUrl = mBean.picurl;
            // The link carries the topic id and the topic text as query parameters.
            shareInfoData.shareUrl = "https://www.share-host.example/jsp/webh5/topicDetails.html?topicid=" + mBean.topicid + "&topicname=" + mBean.topcontent;
        }
        final ShareDialog dialog = new ShareDialog(this, shareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {
                //分享回调
            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 comes from dynamic detail screens and 88 from the publish screen; both
        // reload from the first page with paging reset only on RESULT_OK.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            rvDynamic.scrollToPosition(0);
            isCurrentDynamicPageIsEndPage = false;
            refreshLayout.setEnableLoadmore(true);
            mPresenter.getDynamicListDataSource().onPullToRefresh();
        }

        if (requestCode == 88 && resultCode == RESULT_OK) {
            rvDynamic.scrollToPosition(0);
            isCurrentDynamicPageIsEndPage = false;
            refreshLayout.setEnableLoadmore(true);
            mPresenter.getDynamicListDataSource().onPullToRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing and removing the observer before super.onDestroy stops bus events and late
        // list emissions from reaching this screen's views after it is destroyed.
        RxBus.getInstance().unSubscribe(this);
        mPresenter.getDynamicListDataSource().getListLiveData().removeObservers(this);
        super.onDestroy();
    }
}
