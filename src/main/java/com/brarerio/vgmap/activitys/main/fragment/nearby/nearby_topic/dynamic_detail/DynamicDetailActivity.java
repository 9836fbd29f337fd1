/*
 * Shows one nearby dynamic (post) with its comment list and lets the user comment, reply, praise,
 * collect, share and delete. The presenter created in initView hands itself back through
 * setPresenter, and initData then uses it, so initView must run first. Each page from the
 * presenter's comment data source arrives through a LiveData observer: showDynamicAndCommentInfo
 * rebuilds mList on the first page and appends to it on later pages. The adapter holds the same
 * mList. Reply target (isReply, tocoid, touid), the chosen organization (rbiid) and the user's
 * organization list (mMarkerListBean) are shared between the click handlers, and all of them feed
 * onClickPublishBtn when the send button is tapped.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.DynamicCommentViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.DynamicViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.NearByAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByCommentListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentNoDataItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByReplyItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopTopicInfoItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.comment_detail.DynamicCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.moreorg.NearbyMoreOrgActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail.TopicDetailActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.GreyBackCommitDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 动态详情界面
 */
public class DynamicDetailActivity extends BaseActivity implements DynamicDetailContract.View {

    /**
     * Request code for DynamicCommentDetailActivity; a RESULT_OK answer makes onActivityResult
     * reload the comment list from its first page.
     */
    public static final int REQ_COMMENT_DETAIL = 5;
    /**
     * Request code for NearbyMoreOrgActivity; its result extras result_rbiid, result_rbiname and
     * result_rbiaddress replace the selected organization.
     */
    public static final int REQ_MORE_ORG = 4;
    /**
     * Key under which mMarkerListBean is passed to NearbyMoreOrgActivity, serialized to a JSON
     * string with Gson.
     */
    public static final String ARG_MARKER_LIST_BEAN = "arg_marker_list_bean";
    public static final String ARG_COMMENT_UID = "arg_comment_uid";
    /**
     * Read in initData as the id of the comment to pin, and also used as the extra that carries a
     * comment id to DynamicCommentDetailActivity.
     */
    public static final String ARG_DYNAMIC_COMMENT_ID = "arg_dynamic_comment_id";
    /**
     * Key for the currently selected organization id sent to NearbyMoreOrgActivity; the value may
     * be null when none is chosen.
     */
    public static final String ARG_RBIID = "arg_rbiid";
    public static final String ARG_COMTYPE = "arg_comtype";
    /**
     * Key of the index returned to the caller by setResultToDynamicList.
     */
    public static final String RESULT_INDEX = "result_index";
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.rl_org_info)
    RelativeLayout rlOrgInfo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.img_org_logo)
    CircleImageView imgOrgLogo;
    @BindView(R.id.rl_org_logo)
    RelativeLayout rlOrgLogo;
    @BindView(R.id.tv_show_org_info)
    TextView tvShowOrgInfo;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    /**
     * Used as the confirm-button color of both delete confirmation dialogs.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    /**
     * Hidden as soon as the organization list arrives, or right away on the first page when the
     * user has no organization identity.
     */
    @BindView(R.id.ll_nearby_refresh)
    LinearLayout llNearbyRefresh;
    private NearByAdapter mAdapter;
    /**
     * The adapter is given this same instance, so every change here must be followed by a notify
     * call to reach the screen.
     */
    private List<NearByItem> mList = new ArrayList<>();
    /**
     * Stays null until the repository LiveData delivers. While it is null or its list is empty,
     * organization users cannot reply, and the organization chooser stays hidden.
     */
    private MarkerListBean mMarkerListBean;
    /**
     * Assigned only through setPresenter.
     */
    private DynamicDetailContract.Presenter mPresenter;
    private KProgressHUD hud;
    /**
     * Taken from the arg_dyid extra. It is returned by getDynamicId and passed to the presenter
     * when a comment is published.
     */
    private String dynamicId;
    /**
     * Set from bean.map.createuid on each first page and handed to onClickPublishBtn.
     */
    private String dynamicCreateUid;
    /**
     * Taken from the arg_dynamic_index extra, defaulting to -1, and returned unchanged in
     * setResultToDynamicList.
     */
    private int index;

    /**
     * Organization id attached to a published comment. It is null when none is chosen, set by the
     * tv_show_org_info tap or a REQ_MORE_ORG result, and cleared by clearEditText.
     */
    private String rbiid;
    /**
     * Comment id a reply goes under; it is set by both reply handlers and is not cleared by
     * clearEditText, so only isReply decides whether it is used.
     */
    private String tocoid;
    private String touid;
    /**
     * True from a reply tap until the next clearEditText. setEtCommentFocus reads it to keep the
     * reply hint and hide the organization chooser.
     */
    private boolean isReply;
    /**
     * Kept as a field so its own item-click listener can dismiss it.
     */
    private DialogMultiSelect deleteDynamicBottomDialog;
    private DialogMultiSelect deleteCommentBottomDialog;
    /**
     * From the arg_show_topic_info extra. When true and the response has a topicmap, the topic
     * item is put above the dynamic.
     */
    private boolean isShowTopicInfoAtTheTop;
    /**
     * Topic of the latest first page, or null; showShareDialog uses it for the share title and
     * logo.
     */
    private NearByTopTopicInfoItem topicmap;
    /**
     * From the ARG_DYNAMIC_COMMENT_ID extra. getToppingCommentId maps null to "", and sending a
     * comment resets it to "".
     */
    private String toppingCommentId;


    @Override
    protected String getPageName() {
        return "附近动态详情";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nearby_dynamic_detail;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        // Created before the presenter so that showHud and disMissHud have a HUD from the start.
        hud = KProgressHUD.create(this);

        // The instance is not kept here; mPresenter is filled in when the presenter calls
        // setPresenter.
        new DynamicDetailPresenter(this);
        // Pull-down refresh is off; the list only grows through load-more, and reloads go through
        // onPullToRefresh in code.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        // The callback activates the send button only when the trimmed text is non-empty, so input
        // of only spaces leaves it inactive.
        etCommentContent.addTextChangedListener(new MaxEditTextWatcher(0, 2000,
                this, etCommentContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                if (TextUtils.isEmpty(etCommentContent.getText().toString().trim()))
                    tvCommentSend.setActivated(false);
                else tvCommentSend.setActivated(true);

            }
        }));
        // Keyboard, send button and hint follow the input's focus through setEtCommentFocus.
        etCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEtCommentFocus(hasFocus);
            }
        });

        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        // 下面这句 能使用可以在动态加载时不会闪烁的现象
        ((SimpleItemAnimator) rvMain.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new NearByAdapter();
        // Hands the adapter the same list object that showDynamicAndCommentInfo fills.
        mAdapter.setListData(mList);
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByItem>() {
            @Override
            public void onItemClick(NearByItem data, int position) {
                // View type 17 items are NearByCommentItem. They open the comment detail for a
                // result, so a RESULT_OK answer reloads this list.
                if (data.viewType == 17) {
                    NearByCommentItem tempData = (NearByCommentItem) data;
                    Intent intent = new Intent(DynamicDetailActivity.this, DynamicCommentDetailActivity.class);
                    intent.putExtra(DynamicDetailActivity.ARG_DYNAMIC_COMMENT_ID, String.valueOf(tempData.coid));
                    startActivityForResult(intent, DynamicDetailActivity.REQ_COMMENT_DETAIL);
                } else if (data.viewType == 21) {

                    // View type 21 items are the topic header. They open TopicDetailActivity with
                    // request code 77, which onActivityResult does not handle.
                    NearByTopTopicInfoItem tempData = (NearByTopTopicInfoItem) data;
                    Intent intent = new Intent(DynamicDetailActivity.this, TopicDetailActivity.class);
                    intent.putExtra("arg_topic_id", tempData.topicid);
                    startActivityForResult(intent, 77);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<NearByItem>() {
            @Override
            public void onItemLongClick(NearByItem data, int position) {
                // 弹框删除
                if (data.viewType == 17) {
                    NearByCommentItem tempData = (NearByCommentItem) data;

                    // Only the comment's author, whose uid equals the current user's uid, gets the
                    // delete sheet; long clicks from anyone else do nothing.
                    boolean needDelete = TextUtils.equals(tempData.uid, UserRepository.getInstance().getUid());

                    if (needDelete)
                        showDeleteCommentBottomDialog(17, String.valueOf(tempData.coid));
                }
            }
        });
        mAdapter.setDynamicMultiClickListener(new DynamicViewHolder.DynamicMultiClickListener() {
            @Override
            public void onClickCollect(NearByDynamicItem data, int position) {
                // The presenter reports back through setDynamicCollectStatus with the same
                // position.
                mPresenter.onClickCollectDynamic(data, position);
            }

            @Override
            public void onClickShare(NearByDynamicItem data, int position) {
                // Builds the share content from this item and the current topicmap.
                showShareDialog(data);
            }

            @Override
            public void onClickPraise(NearByDynamicItem data, int position) {
                // The presenter reports back through setDynamicPraiseStatus.
                mPresenter.onClickPraiseDynamic(data, position);
            }

            @Override
            public void onClickComment(NearByDynamicItem data, int position) {
                // Clearing first sets isReply back to false, so the focused input shows the plain
                // comment hint rather than a reply hint.
                clearEditText();
                setEtCommentFocus(true);
            }

            @Override
            public void onClickMoreOperate(NearByDynamicItem data, int position) {
                // Opens the one-option sheet that leads to the dynamic delete confirmation.
                showDeleteBottomDialog(data, position);
            }

            @Override
            public void onClickBigImage(NearByDynamicItem data, int position) {
                Intent intent;
                // The browser gets exactly one picture (picurl) and one video entry, starts at
                // position 0, and receives picdesc as its description.
                intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("describe", data.picdesc);
                ArrayList<String> Videourl = new ArrayList<>();
                Videourl.add(data.video);
                intent.putExtra("video", Videourl);
                ArrayList<String> picList = new ArrayList<>();
                picList.add(data.picurl);
                intent.putStringArrayListExtra("list", picList);
                startActivity(intent);
            }

            @Override
            public void singleChat(NearByDynamicItem data, int position) {
                // Opens the user space only when the item carries a non-empty accid; otherwise a
                // toast is shown instead.
                if (!TextUtils.isEmpty(data.accid)) UserSpaceActivity.start(DynamicDetailActivity.this, data.accid);
                else ToastUtil.toastCenter(getContext(), "创建会话失败");
            }
        });

        mAdapter.setCommentMultiCilckListener(new DynamicCommentViewHolder.CommentMultiClickListener() {
            @Override
            public void onClickCommentPraise(NearByCommentItem data, int position) {
                mPresenter.onClickPraiseComment(data, position);
            }

            @Override
            public void onClickOrgInfo(NearByCommentItem data) {
                // The comment's rbiid string is parsed to an int before being handed to the
                // organization navigation.
                IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
                intentOrgModel.judgeGoToWitchActivity(
                        DynamicDetailActivity.this.getContext(),
                        Integer.valueOf(data.rbiid));
            }

            @Override
            public void onClickBlueReplyButton(NearByCommentItem data, int position) {
                // Checks run in order: login, sales identity, then organization identity without a
                // verified organization list. Each failure returns before any reply state is
                // changed.
                if (!UserRepository.getInstance().userIsLogin()) {
                    toLoginActivity();
                    return;
                }
                if (UserRepository.getInstance().isSaleIdenty()) {
                    toastMsg("销售身份无法回复");
                    return;
                } else if (UserRepository.getInstance().isOrgIdenty() && (mMarkerListBean == null || mMarkerListBean.list == null || mMarkerListBean.list.size() == 0)) {
                    toastMsg("机构未加V认证，无法回复");
                    return;
                }
                // clearEditText resets isReply to false, so it must come before isReply is set; in
                // the other order the reply flag would be wiped. isReply must also be set before
                // setEtCommentFocus, which skips the default hint and the organization chooser for
                // replies.
                clearEditText();
                isReply = true;
                setEtCommentFocus(true);
                // A comtype of "01" adds an extra label after the name in the hint.
                if (TextUtils.equals(data.comtype, "01")) {
                    etCommentContent.setHint("回复 " + data.uname + " (机构管理员): ");
                } else {
                    etCommentContent.setHint("回复 " + data.uname + ": ");
                }
                // A direct reply targets this comment's coid and its author's uid.
                tocoid = String.valueOf(data.coid);
                touid = data.uid;

            }

            @Override
            public void onClickOneReply(NearByCommentItem parentItem, NearByReplyItem data) {
                // Same gating as a reply to a comment: login, then sales identity, then an
                // organization without a verified list.
                if (!UserRepository.getInstance().userIsLogin()) {
                    toLoginActivity();
                    return;
                }

                if (UserRepository.getInstance().isSaleIdenty()) {
                    toastMsg("销售身份无法回复");
                    return;
                } else if (UserRepository.getInstance().isOrgIdenty() && (mMarkerListBean == null || mMarkerListBean.list == null || mMarkerListBean.list.size() == 0)) {
                    toastMsg("机构未加V认证，无法回复");
                    return;
                }
                clearEditText();
                isReply = true;
                setEtCommentFocus(true);
                if (TextUtils.equals(data.comtype, "01")) {
                    etCommentContent.setHint("回复 " + data.repuname + " (机构管理员): ");
                } else {
                    etCommentContent.setHint("回复 " + data.repuname + ": ");
                }
                // For a reply to a reply, the comment id stays the parent comment's coid while the
                // target user is the replier. For example, answering a reply under comment 12
                // sends tocoid "12" with that reply's repuid.
                tocoid = String.valueOf(parentItem.coid);
                touid = data.repuid;
            }

            @Override
            public void onClickLookDynamic(NearByCommentItem data) {

            }

            @Override
            public void onClickMoreReply(NearByCommentItem data) {
                // Opens the same comment detail screen as tapping the comment, with the same
                // reload on RESULT_OK.
                Intent intent = new Intent(DynamicDetailActivity.this, DynamicCommentDetailActivity.class);
                intent.putExtra(DynamicDetailActivity.ARG_DYNAMIC_COMMENT_ID, String.valueOf(data.coid));
                startActivityForResult(intent, DynamicDetailActivity.REQ_COMMENT_DETAIL);
            }

            @Override
            public void onLongClickOneReply(NearByCommentItem parentItem, NearByReplyItem data) {
                // Only the reply's author may delete it; type 18 passes the reply's own coid.
                boolean needDelete = TextUtils.equals(data.repuid, UserRepository.getInstance().getUid());
                if (needDelete)
                    showDeleteCommentBottomDialog(18, String.valueOf(data.coid));
            }

        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks the data source for the next page; the page comes back through the LiveData
                // observer set up in initData.
                mPresenter.getCommentListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData() {
        dynamicId = getIntent().getStringExtra("arg_dyid");
        // -1 when the caller passed no index; start() passes none.
        index = getIntent().getIntExtra("arg_dynamic_index", -1);
        isShowTopicInfoAtTheTop = getIntent().getBooleanExtra("arg_show_topic_info", false);
        toppingCommentId = getIntent().getStringExtra(ARG_DYNAMIC_COMMENT_ID);
        // The first page is requested at the end of this method, after both observers are
        // registered.
        mPresenter.start();

        mPresenter.getCommentListDataSource().getListLiveData().observe(this, new Observer<NearByCommentListBean>() {
            @Override
            public void onChanged(@NonNull NearByCommentListBean data) {
                // Called for every page, first and later; the data source's isFirstPage decides
                // whether the list is rebuilt or extended.
                showDynamicAndCommentInfo(data);
            }
        });

        // The repository's verified-organization list gates commenting for organization users and
        // fills the organization chooser.
        UserRepository.getInstance().getMyAddVOrglistLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@NonNull MarkerListBean markerListBean) {
                llNearbyRefresh.setVisibility(View.GONE);
                mMarkerListBean = markerListBean;
                // 如果列表是空的，点击输入框时提示未加V认证
                if (mMarkerListBean.list == null || mMarkerListBean.list.size() == 0) {
                    etCommentContent.setFocusableInTouchMode(false);
                    etCommentContent.setFocusable(false);

                    etCommentContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toastMsg("机构未加V认证，无法发布评论");
                        }
                    });
                }
            }
        });
        // Loads page one, which rebuilds mList in showDynamicAndCommentInfo.
        mPresenter.getCommentListDataSource().onPullToRefresh();
    }

    private void showShareDialog(NearByDynamicItem data) {
        ShareInfoData shareInfoData = new ShareInfoData();
        // The share link puts the dynamic's ndyid into the query string.
        shareInfoData.shareUrl = "https://web.example/jsp/webh5/topicDynamic.html?ndyid=" + data.ndyid;
        // picsurl is a comma-separated list and its first entry becomes the logo; for example
        // "a.jpg,b.jpg" gives "a.jpg". An empty picsurl falls back to a fixed image.
        if (TextUtils.isEmpty(data.picsurl)) {
            shareInfoData.logoUrl = "http://images.example/bigc/image/20190812/1_162105812454.jpg";
        } else {
            String[] logoUrls = data.picsurl.split(",");
            shareInfoData.logoUrl = logoUrls[0];
        }
        if(topicmap==null){
            // Without a topic, empty content is replaced by the user name followed by the app
            // name.
            shareInfoData.title = TextUtils.isEmpty(data.content) ? data.uname + "：" + "蔚来地图" : data.content;
        }else{
            // With a topic, the topic text wrapped in # marks is put before the content, and the
            // topic's picture replaces the logo when present.
            shareInfoData.title = "#" + topicmap.topcontent + "#" +(TextUtils.isEmpty(data.content)? "蔚来地图" : data.content);
            if(!TextUtils.isEmpty(topicmap.toppicsurl)){
                shareInfoData.logoUrl = topicmap.toppicsurl;
            }
        }
        shareInfoData.summary = data.content;
        ShareDialog shareDialog = new ShareDialog(getContext(), shareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int shareTool) {
            }
        });
        shareDialog.show();
    }

    private void initRxBus() {
        // Listens to every bus event but reacts only to LoginEvent, so the input's state is
        // re-evaluated after login. Errors are ignored.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof LoginEvent) {
                            mPresenter.initEditTextStatus();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // Registered under this activity so that unSubscribe(this) in onDestroy drops it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * 显示动态信息和所有评论信息
     */
    private void showDynamicAndCommentInfo(@NonNull NearByCommentListBean bean) {
        // The first page replaces the whole list; any later page only appends its comments.
        if (mPresenter.getCommentListDataSource().isFirstPage()) {
            // A first page without the dynamic itself returns early, leaving the list and the
            // load-more state as they were.
            if (bean.map == null) return;
            dynamicCreateUid = bean.map.createuid;
            mList.clear();
            refreshLayout.setEnableLoadmore(true);
            topicmap = bean.topicmap;
            // The topic goes first only when the caller asked for it and the response has one. The
            // dynamic under it then drops its own gray line.
            if (isShowTopicInfoAtTheTop && bean.topicmap != null) {
                mAdapter.setTopicCreateByMe(true);
                mList.add(bean.topicmap);
                bean.map.noNeedGrayLine = true;
            }

            // 动态之后需要灰色分割线做分隔
            bean.map.needBottomGrayLine = true;
            bean.map.isShowAllText = true;
            mList.add(bean.map);

            // Organization users trigger a reload of their organization list, whose observer later
            // hides llNearbyRefresh; other users hide it at once.
            if (UserRepository.getInstance().isOrgIdenty()) {
                UserRepository.getInstance().getNewMyOrgList();
            } else {
                llNearbyRefresh.setVisibility(View.GONE);
            }

            // 显示自己的评论
            if (bean.mycom != null) {
                // The user's own comment goes directly under the dynamic, without a top gray line.
                bean.mycom.noNeedGrayLine = true;
                mList.add(bean.mycom);
            }

            // 没有其他人的评论并且自己没有评论的时候添加无评论item
            boolean hasOthersComment = bean.list != null && bean.list.size() != 0;
            // With no comment at all, a placeholder item is added and load-more is turned off. The
            // method returns before finishLoadmore, which is not needed because page one is not a
            // load-more.
            if (bean.mycom == null && !hasOthersComment) {
                mList.add(new NearByCommentNoDataItem());
                refreshLayout.setEnableLoadmore(false);
                mAdapter.notifyDataSetChanged();
                return;
            }
            // This branch is reached only when bean.list is non-empty, so get(0) has an element.
            if (bean.mycom == null) {
                // 如果自己没有评论，那么第一条别人的评论没有灰色分割线
                bean.list.get(0).noNeedGrayLine = true;
            }
        }
        // On later pages bean.list is appended as it is; a null list adds nothing.
        if (bean.list != null) mList.addAll(bean.list);
        // A full refresh is used because the list may have been rebuilt from scratch.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }

    /**
     * On focus, the keyboard opens, the send button replaces the write label, and the default hint
     * is set only for a fresh comment. On blur, only the keyboard and the two views are switched
     * back; text and reply state stay.
     */
    private void setEtCommentFocus(boolean focus) {
        if (focus) {
            etCommentContent.requestFocus();
            KeyboardUtils.showKeyBoard(this, etCommentContent);
            tvCommentSend.setVisibility(View.VISIBLE);
            tvWriteComment.setVisibility(View.GONE);
            if (!isReply) etCommentContent.setHint("请输入您的评论...");
            //如果没有该机构，只有测试机构，就不显示
            if (UserRepository.getInstance().isOrgIdenty()
                    && mMarkerListBean != null
                    && !mMarkerListBean.isOnlyHasTestOrg()) {
                // 如果正在回复评论，不需要显示机构选择
                if (!(mMarkerListBean.list == null || mMarkerListBean.list.size() == 0) && !isReply) {
                    tvShowOrgInfo.setVisibility(View.VISIBLE);
                }

                rlOrgLogo.setVisibility(View.VISIBLE);
                // The logo shown is the current user's picsurl.
                Glide.with(this)
                        .load(UserRepository.getInstance().getUser().getUserBean().user.picsurl)
                        .into(imgOrgLogo);
            }
        } else {
            KeyboardUtils.hideKeyBoard(this, etCommentContent);
            tvCommentSend.setVisibility(View.GONE);
            tvWriteComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击删除按钮
     */
    private void showDeleteBottomDialog(NearByDynamicItem item, int position) {
        // A one-entry sheet; any tap on it leads to the confirmation dialog.
        String[] strings = new String[]{
                "删除本条动态"
        };
        deleteDynamicBottomDialog = new DialogMultiSelect(getContext(), true, null,
                strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                deleteDynamicBottomDialog.dismiss();
                // item and position are captured from the long-press so that the confirmation
                // deletes the same entry.
                showDeleteConfirmDialog(item, position);
            }
        });
        deleteDynamicBottomDialog.show();
    }

    /**
     * 显示确认是否删除动态弹框（删除自己动态的）
     */
    private void showDeleteConfirmDialog(NearByDynamicItem item,
                                         int position) {
        DialogUtil.showConcernReminderWithColorDialog(getContext(),
                "提示",
                "您确认要删除该条动态吗？",
                "取消", "确认删除",
                0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // Nothing is deleted when the item is null.
                        if (item != null)
                            mPresenter.onClickDeleteDynamic(item, position);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * 显示删除“评论”或者“回复”弹框
     */
    private void showDeleteCommentBottomDialog(final int type, final String commentId) {
        // Type 17 labels the sheet for a comment and 18 for a reply; any other type leaves the
        // single entry null.
        String[] strings = new String[1];
        if (type == 17) {
            // 删除评论
            strings[0] = "删除此评论";

        } else if (type == 18) {
            strings[0] = "删除此回复";
        }
        deleteCommentBottomDialog = new DialogMultiSelect(getContext(), true, null,
                strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                deleteCommentBottomDialog.dismiss();
                showDeleteCommentConfirmDialog(type, commentId);
            }
        });
        deleteCommentBottomDialog.show();
    }

    /**
     * 显示删除评论 或者删除回复 二次确认对话框
     */
    private void showDeleteCommentConfirmDialog(int type, final String commentId) {
        String dialogContent = "";

        // The confirmation text differs by type: deleting a comment warns that its replies go with
        // it.
        if (type == 17) {
            // 删除评论
            dialogContent = "删除评论后， 评论下所有的回复都会被删除。";

        } else if (type == 18) {
            dialogContent = "确认要删除这条回复吗？";
        }
        DialogUtil.showConcernReminderWithColorDialog(getContext(),
                "提示",
                dialogContent,
                "取消", "确认删除",
                0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // The presenter deletes by id alone; type only changes the wording.
                        mPresenter.onClickDeleteComment(commentId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public String getToppingCommentId() {
        // Never returns null, so the presenter always gets a string.
        return toppingCommentId == null ? "" : toppingCommentId;
    }

    @Override
    public void showHasDeleteDialog() {
        // The dialog's only button closes this screen, as the dynamic no longer exists.
        new GreyBackCommitDialog(this, "该内容已被删除，无法查看详情", new GreyBackCommitDialog.SuccessListener() {
            @Override
            public void clickSuccess() {
                finish();
            }
        });
    }

    @Override
    public void setResultToDynamicList() {
        // Returns the index the caller sent, so the caller can find the deleted dynamic, then
        // closes the screen.
        Intent intent = new Intent();
        intent.putExtra(RESULT_INDEX, index);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getDynamicId() {
        return dynamicId;
    }

    @Override
    public void clearEditText() {
        // Resets the reply flag and the chosen organization and empties the input. tocoid and
        // touid keep their last values.
        isReply = false;
        rbiid = null;
        etCommentContent.setHint("");
        etCommentContent.clearFocus();
        etCommentContent.setText("");
        tvShowOrgInfo.setActivated(false);

        rlOrgLogo.setVisibility(View.GONE);
        tvShowOrgInfo.setVisibility(View.GONE);
        rlOrgInfo.setVisibility(View.GONE);
    }

    @Override
    public void onCommentListNoMoreData() {
        // Stops the spinner and turns load-more off until the next first page turns it back on.
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);

    }

    @Override
    public void onCommentListOnLoadError() {
        // Load-more stays enabled, so the user can pull again to retry.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setCommentPraiseStatus(boolean click, int position, NearByCommentItem item) {
        // Updates the item in place. For example, 3 likes with click true becomes 4 with likesta
        // "01"; click false goes back to 3 with "00". position must be the item's adapter index.
        if (click) {
            item.likecnt++;
            item.likesta = "01";
        } else {
            item.likesta = "00";
            item.likecnt--;
        }
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setDynamicCollectStatus(boolean click, int position, NearByDynamicItem item) {
        // favsta is set to "01" when collected and "00" when not; no counter changes.
        if (click) {
            item.favsta = "01";
        } else {
            item.favsta = "00";
        }
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setDynamicPraiseStatus(boolean click, int position, NearByDynamicItem item) {
        // Same update as for comment praise, applied to the dynamic's own like count and likesta.
        if (click) {
            item.likecnt++;
            item.likesta = "01";
        } else {
            item.likecnt--;
            item.likesta = "00";
        }
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    /**
     * Sets whether the input can take focus, and replaces any earlier click listener, including
     * the toast set by the organization observer. A tap then sends logged-out users to login and
     * shows a toast to sales users.
     */
    @Override
    public void setEditTextStatus(boolean isCanReply) {
        etCommentContent.setFocusableInTouchMode(isCanReply);
        etCommentContent.setFocusable(isCanReply);

        etCommentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    toLoginActivity();
                } else if (UserRepository.getInstance().isSaleIdenty()) {
                    toastMsg("销售身份无法发表评论");
                }
            }
        });
    }

    @Override
    public void setPresenter(DynamicDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showHud() {
        // Guarded in case the HUD is not yet created.
        if (hud != null) hud.show();
    }

    @Override
    public void disMissHud() {
        if (hud != null) hud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @OnClick({R.id.rl_org_info, R.id.tv_comment_send, R.id.tv_show_org_info})
    public void onViewClicked(View view) {
        // All three ids bound to this handler are covered by the cases below.
        switch (view.getId()) {
            case R.id.rl_org_info:
                Intent intent = new Intent(this, NearbyMoreOrgActivity.class);
                // The whole organization list goes as JSON, together with the currently chosen id,
                // so the next screen can show the selection.
                intent.putExtra(ARG_MARKER_LIST_BEAN, new Gson().toJson(mMarkerListBean));
                intent.putExtra(ARG_RBIID, rbiid);
                startActivityForResult(intent, REQ_MORE_ORG);
                break;
            case R.id.tv_comment_send:
                // 发表评论之后就没有置顶评论了
                toppingCommentId = "";
                // The send button takes its state from isReply, the reply target, the chosen
                // organization and the organization list; the presenter receives the trimmed text.
                mPresenter.onClickPublishBtn(isReply,
                        dynamicCreateUid,
                        dynamicId,
                        etCommentContent.getText().toString().trim(),
                        tocoid, touid, rbiid, mMarkerListBean);
                break;
            case R.id.tv_show_org_info:
                // The first tap selects the first organization in the list and shows its name and
                // address. The label is only made visible when that list is non-empty, so get(0)
                // has an element.
                if (!tvShowOrgInfo.isActivated()) {
                    tvShowOrgInfo.setActivated(true);
                    rlOrgInfo.setVisibility(View.VISIBLE);
                    tvShowOrgInfo.setVisibility(View.GONE);
                    rbiid = String.valueOf(mMarkerListBean.list.get(0).rbiid);
                    tvOrgName.setText(mMarkerListBean.list.get(0).rbioname);
                    tvOrgAddress.setText(mMarkerListBean.list.get(0).rbiaddress);
                }
                break;
        }
    }

    /**
     * 跳转实例
     *
     * @param context
     * @param dynamicId 动态id
     */
    public static void start(Context context, String dynamicId) {
        Intent starter = new Intent(context, DynamicDetailActivity.class);
        starter.putExtra("arg_dyid", dynamicId);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty returned id clears the selection and brings back the chooser label; any other
        // id replaces the shown name and address.
        if (requestCode == REQ_MORE_ORG && resultCode == RESULT_OK) {
            String tempRbiid = data.getStringExtra("result_rbiid");
            String tempRbiname = data.getStringExtra("result_rbiname");
            String tempRbiaddress = data.getStringExtra("result_rbiaddress");
            if (TextUtils.isEmpty(tempRbiid)) {
                rbiid = null;
                rlOrgInfo.setVisibility(View.GONE);
                tvShowOrgInfo.setVisibility(View.VISIBLE);
                tvShowOrgInfo.setActivated(false);
            } else {
                rbiid = tempRbiid;
                tvOrgName.setText(tempRbiname);
                tvOrgAddress.setText(tempRbiaddress);
            }
        }
        // A change in the comment detail screen reloads this list from page one.
        if (requestCode == REQ_COMMENT_DETAIL && resultCode == RESULT_OK) {
            mPresenter.getCommentListDataSource().onPullToRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the bus subscription and both observers before the base class tears down the
        // activity.
        RxBus.getInstance().unSubscribe(this);
        mPresenter.getCommentListDataSource().getListLiveData().removeObservers(this);
        UserRepository.getInstance().getMyAddVOrglistLiveData().removeObservers(this);
        super.onDestroy();
    }
}
