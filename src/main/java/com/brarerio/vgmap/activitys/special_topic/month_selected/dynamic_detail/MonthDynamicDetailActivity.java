/*
 * Shows one monthly-selection post: its author header, picture or video banner, text, like and
 * comment counts, and a paged comment list with reply, like and delete actions. The activity is
 * the view half of a contract. It reads the post id from its intent, creates the presenter and
 * forwards each user action to it. The presenter calls back into methods such as setContentData,
 * setAdapterListData and setNoDataView to draw the results. setContentData builds the header and
 * banner only on its first call; after that it refreshes only the share data and comment count. An
 * RxBus subscription asks for a fresh detail load on ImgTexChangeEvent and is released in
 * onDestroy, and going back posts a SpecialDetailEvent with the final like and reply state.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter.banner_adapter.BannerDynamicDetailViewHolder;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.adapter.MonthDynamicCommenViewHodler;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.adapter.MonthDynamicCommentAdapter;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail.MonthDynamicCommentActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.event.SpecialDetailEvent;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.PostDetailJsonBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MonthDynamicDetailActivity extends BaseActivity implements MonthDynamicDetailContract.View {
    /**
     * Intent extra key under which start stores the post id and initData reads it back into
     * mPostId.
     */
    public static final String DYNAMIC_ID = "dynamic_id";

    public static final String MONTH_DYNAMIC_DETAIL_SHAREURL = "jsp/webh5/monthlyElection.html";

    /**
     * Builds an explicit intent that carries the post id as a string extra; getPosterId later
     * hands that id to the presenter.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, MonthDynamicDetailActivity.class);
        intent.putExtra(DYNAMIC_ID, id);
        mContext.startActivity(intent);
    }

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.scroll)
    ObservableScrollView scroll;
    @BindView(R.id.ll_view)
    RelativeLayout llView;
    @BindView(R.id.img_person_logo)
    CircleImageView imgPersonLogo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_top_org_name)
    TextView tvTopOrgName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_addv)
    ImageView imgAddv;
    @BindView(R.id.tv_host_orgname)
    TextView tvHostOrgname;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.rl_dynamic_detail)
    RelativeLayout rlDynamicDetail;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_org_content)
    TextView tvOrgContent;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.img_from)
    ImageView imgFrom;
    @BindView(R.id.rl_org_logo)
    RelativeLayout rlOrgLogo;
    @BindView(R.id.img_org_logo)
    CircleImageView imgOrgLogo;
    @BindView(R.id.rel_logo)
    RelativeLayout relLogo;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.ll_publish_comment)
    LinearLayout llPublishComment;
    @BindView(R.id.img_delete_dynamic)
    ImageView imgDeleteDynamic;

    /**
     * Sort code sent with the first refresh, every load-more and every bus-triggered refresh, and
     * returned by getSortType; nothing in this class changes it.
     */
    private String mSortType = "02";
    private KProgressHUD mHud;
    private MonthDynamicCommentAdapter mAdapter;
    private MonthDynamicDetailContract.Presneter mPresenter;
    private ShareInfoData mShareInfoData;
    /**
     * Picture URLs, one per banner page, appended in setContentData; the banner pages and the
     * "n/total" counter both use its size.
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * Kept parallel to mPicList: for each media item it holds the video URL, else the link URL,
     * else an empty string.
     */
    private List<String> mVideoList = new ArrayList<>();
    private String mPostId = "";
    /**
     * Latest post detail passed to setContentData; it is null until the first result, and the
     * click handlers and the bottom reply dialog dereference it.
     */
    private ForumsPostDetailBean infoBean;
    /**
     * Parsed media items of the post, kept so the banner tap handlers can pass the whole set to
     * the media browser.
     */
    private List<ForumsPublishPicJson> list;
    /**
     * Becomes true once any parsed item's type is not "00", and then chooses the first constructor
     * flag of every banner page holder.
     */
    private boolean hasVideo;
    /**
     * Index of the banner page the user last tapped; the banner's current item is set to it around
     * setPages.
     */
    private int mCurrentPositio = 0;
    /**
     * Stays true until setContentData has built the header and banner once; later calls skip that
     * block.
     */
    private boolean hasSetData = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_month_dynamic_detail;
    }

    /**
     * The order matters. initView creates the adapter and HUD that the presenter's callbacks draw
     * into, and initData then creates the presenter and starts the first load. The bus handler
     * calls mPresenter, so it is registered only after that.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        // Pull-to-refresh is turned off, so this layout serves only load-more paging.
        srl.setEnableRefresh(false);
        mHud = HUDUtils.createLight(this);

        mAdapter = new MonthDynamicCommentAdapter();
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvComments.getItemAnimator()).setSupportsChangeAnimations(false);

        rvComments.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean data, int position) {
                // Opens the comment's own detail screen with the post id, comment id, comment
                // author and whether the current user may delete it.
                MonthDynamicCommentActivity.start(MonthDynamicDetailActivity.this, getPosterId(), data.commentId, data.userUid, data.canDelete());
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean data, int position) {
                mPresenter.itemLongClick(data);
            }
        });

        mAdapter.setReplyCallBack(new MonthDynamicCommenViewHodler.CommentReplyCallBack() {
            @Override
            public void clickCenterItemReply(String replayId, String replayUid, String name, int mPosition) {
                // Replying needs a signed-in user; without one, the login screen opens and no
                // dialog is shown.
                if (UserRepository.getInstance().userIsLogin()) {
                    showCommentReplyDialog(replayId, replayUid, name);
                }else{
                    LoginActivity.start(MonthDynamicDetailActivity.this);
                }
            }
        });

        mAdapter.setCallBack(new MonthDynamicCommenViewHodler.CommentListCallBack() {
            @Override
            public void clickItemReply(ForumsPostDetailBean.CommenListBean bean, int position) {
                mPresenter.clickReplyItem(bean);
            }

            @Override
            public void longClickItemReply(ForumsPostDetailBean.CommenListBean bean, String commentId) {
                // The delete prompt appears if the reply is marked deletable, if the current user
                // created the post, or if the current user wrote the reply; in any other case a
                // long press does nothing.
                if (bean.canDelete() || TextUtils.equals(mPresenter.getInfoBean().postInfo.createUid, UserRepository.getInstance().getUid()) || TextUtils.equals(bean.userUid, UserRepository.getInstance().getUid())) {
                    showCheckDialog(commentId, "确认删除此条回复吗?");
                }
            }
        });

        mAdapter.setAssistClickCallBack(new MonthDynamicCommenViewHodler.AssistClickCallBack() {
            @Override
            public void clickAssist(ForumsPostDetailBean.CommenListBean bean, int position) {
                // Passes the row position along with the comment's id, praise status and author;
                // setItemZan later takes such a position to redraw one row.
                mPresenter.clickZanWithItem(bean.commentId, bean.praiseStatus, bean.userUid, position);
            }
        });

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // The post id is read before the presenter is created and the first request is made, so
        // getPosterId already returns it.
        mPostId = getIntent().getStringExtra(DYNAMIC_ID);
        // The instance is not stored here, and mPresenter is assigned only in setPresenter, so the
        // next line relies on this constructor having called it.
        new MonthDynamicDetailPresenter(this);
        mPresenter.detailListRefresh(mSortType, "00");
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each load-more asks for the next page with the same sort type; the presenter
                // uses setEnableLoadMore and finishLoadMore to stop paging or end the spinner.
                mPresenter.detailListLoarMore(mSortType, "");
            }
        });
    }

    private void initRxBus() {
        // Receives every bus event but acts only on ImgTexChangeEvent, which triggers a fresh
        // detail refresh; errors are dropped.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof ImgTexChangeEvent) {
                    mPresenter.detailListRefresh(mSortType, "");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registered under this activity, so unSubscribe(this) in onDestroy releases it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    public void setPresenter(MonthDynamicDetailContract.Presneter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String message) {
        mHud.setLabel(message);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        // Reports whether the activity is finishing, so the presenter can check before it touches
        // the views.
        return isFinishing();
    }

    @Override
    public String getPosterId() {
        return mPostId;
    }

    @Override
    public String getSortType() {
        return mSortType;
    }

    @Override
    public void recyclerviewScroll() {
        rvComments.scrollToPosition(0);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        srl.setEnableLoadmore(enable);
    }

    @Override
    public void finishLoadMore() {
        srl.finishLoadmore();
    }

    @Override
    public void showCommentReplyDialog(final String replayId, final String userId, final String name) {
        // Replies to a specific comment. The presenter gets the post id, the target comment and
        // user, the typed text and type code "01", whereas showBottomReplyDialog sends "00" with
        // no target comment.
        DialogUtil.showCommentDetailReplyDialog(this, "回复 " + name + " ： ", 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {
                mPresenter.commentPostOrDiscussitem(getPosterId(), replayId, userId, content, "", "01");
            }

            @Override
            public void dismissCallBack() {

            }
        });
    }

    @Override
    public void showBottomReplyDialog(String hit) {
        DialogUtil.showCommentDetailReplyDialog(this, hit, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {
                // A top-level comment is addressed to the post's author, read from infoBean, which
                // setContentData must already have set.
                mPresenter.commentPostOrDiscussitem(mPostId, "", infoBean.postInfo.userUid, content, "", "00");
            }

            @Override
            public void dismissCallBack() {

            }
        });
    }

    @Override
    public void showCheckDialog(final String commentId, String content) {
        // Cancel does nothing; only the confirm button asks the presenter to delete the given
        // comment id.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", content, "取消", "确认",
                Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        mPresenter.deleteItemComment(commentId);
                    }
                });
    }

    @Override
    public void setItemZan(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setNoDataView() {
        tvCommentNum.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        rvComments.setVisibility(View.GONE);
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void setAdapterListData() {
        rvComments.setVisibility(View.VISIBLE);
        // The adapter takes the presenter's current comment list and is fully redrawn.
        mAdapter.setListData(mPresenter.getCommentList());
        mAdapter.notifyDataSetChanged();
        llNoData.setVisibility(View.GONE);
        // The header is hidden when the post has no replies, and its text uses the pager's total
        // row count; for example, 12 rows gives "全部12条评论".
        tvCommentNum.setVisibility(mPresenter.getInfoBean().postInfo.replyCount == 0 ? View.GONE : View.VISIBLE);
        tvCommentNum.setText("全部" + mPresenter.getInfoBean().pager.totalRows + "条评论");
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void setContentData(ForumsPostDetailBean bean) {
        // Share data and the comment counter are rebuilt on every call, while the block guarded by
        // hasSetData runs only the first time.
        this.infoBean = bean;
        setShareData();
        CommonUtil.setCountWithoutZero(tvComment, bean.postInfo.replyCount);
        // Only the first result builds the header and banner; mPicList and mVideoList are appended
        // to, so running this block again would repeat every picture.
        if (hasSetData) {
            imgZan.setActivated(bean.postInfo.assistHasMade());
            if (!TextUtils.isEmpty(bean.postInfo.orgName)) {
                tvHostOrgname.setText(bean.postInfo.orgName);
            } else {
                // A post with no organisation name shows a fixed platform name instead.
                tvHostOrgname.setText("示例平台");
            }
            GlideUtils.displayImage(imgPersonLogo, bean.postInfo.userLogo);
            imgLogo.setVisibility(View.INVISIBLE);
            imgPersonLogo.setVisibility(View.VISIBLE);
            tvTopOrgName.setText(bean.postInfo.userName);
            tvTime.setText(TimeUtils.informationTime(bean.postInfo.createTime));
            CommonUtil.setCountWithoutZero(tvZanNum, bean.postInfo.praiseCount);
            tvOrgContent.setText(bean.postInfo.title);
            tvOrgContent.setVisibility(TextUtils.isEmpty(bean.postInfo.title) ? View.GONE : View.VISIBLE);

            // Posts without media JSON hide the whole banner area.
            if (!TextUtils.isEmpty(bean.postInfo.picJson)) {

                final List<String> listTitle = new ArrayList<>();
                rlDynamicDetail.setVisibility(View.VISIBLE);
                try {
                    // Malformed JSON falls back to an empty list, which leaves the banner with no
                    // pages.
                    this.list = new Gson().fromJson(bean.postInfo.picJson,
                            new TypeToken<List<PostDetailJsonBean.PicVideoBeanForums>>() {
                            }.getType());
                } catch (Exception e) {
                    list = new ArrayList<>();
                }
                for (int i = 0; i < list.size(); i++) {

                    listTitle.add(list.get(i).desc);
                    mPicList.add(list.get(i).picUrl);
                    // One item whose type is not "00" is enough to set hasVideo for the whole
                    // banner.
                    if (!TextUtils.equals(list.get(i).type, "00")) {
                        hasVideo = true;
                    }
                    // For example, an item with no video URL but with a link URL stores the link;
                    // with neither, an empty string keeps this list aligned with mPicList.
                    mVideoList.add(TextUtils.isEmpty(list.get(i).videoUrl) ? (TextUtils.isEmpty(list.get(i).linkUrl) ? ""
                            : list.get(i).linkUrl) : list.get(i).videoUrl);
                }
                // The counter is hidden only when there is exactly one item.
                if (list.size() == 1) {
                    tvPicNum.setVisibility(View.GONE);
                } else {
                    tvPicNum.setVisibility(View.VISIBLE);
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                // The size comes from the screen width; on a 1080-pixel-wide screen the banner
                // becomes 1080 by 720.
                layoutParams.height = ViewUtils.getPhoneWidth(this) * 2 / 3;//高度为屏幕的2/3
                layoutParams.width = ViewUtils.getPhoneWidth(this);//宽度为屏幕宽度

                // The counter starts at the first page; with three pictures it reads "1/3", and
                // onPageSelected rewrites it, for example to "2/3" for page index 1.
                tvPicNum.setText("1/" + mPicList.size());
                // Indicator dots appear only when there is more than one picture.
                if (mPicList.size() > 1) {
                    banner.setIndicatorVisible(true);
                } else {
                    banner.setIndicatorVisible(false);
                }
                banner.setIndicatorRes(R.drawable.bg_126_banner, R.drawable.bg_blue_banner);

                banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tvPicNum.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(mPicList
                                .size())));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                banner.getViewPager().setCurrentItem(mCurrentPositio);
                banner.setPages(mPicList, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        // Both branches build the same holder and tap handler; only the first flag
                        // differs, and it follows hasVideo.
                        if (hasVideo) {
                            return new BannerDynamicDetailViewHolder(true, 1f, new BannerDynamicDetailViewHolder.CallBack() {
                                @Override
                                public void setPicPosition(int position) {
                                    // A tap opens the media browser with every item of list
                                    // serialised as JSON and the tapped index, then stores that
                                    // index in mCurrentPositio.
                                    MediaBrowerActivity.start(MonthDynamicDetailActivity.this, new Gson().toJson(CommonUtil.getMediaList(list)), position);
                                    mCurrentPositio = position;
                                }
                            });
                        } else {
                            return new BannerDynamicDetailViewHolder(false, 1f, new BannerDynamicDetailViewHolder.CallBack() {
                                @Override
                                public void setPicPosition(int position) {
                                    MediaBrowerActivity.start(MonthDynamicDetailActivity.this, new Gson().toJson(CommonUtil.getMediaList(list)), position);
                                    mCurrentPositio = position;
                                }
                            });
                        }
                    }
                });
                banner.getViewPager().setCurrentItem(mCurrentPositio);
            } else {
                rlDynamicDetail.setVisibility(View.GONE);
            }

            // Clearing the flag makes later calls skip everything in this block.
            hasSetData = false;
        }
    }

    @Override
    public void setAssistCount(int count) {
        CommonUtil.setCountWithoutZero(tvZanNum, count);
    }

    @Override
    public void setHasZanFlg(String praiseStatus) {
        imgZan.setActivated(true);
    }

    @Override
    protected void onDestroy() {
        // Releases the bus subscription added in initRxBus before the activity is torn down.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    /**
     * The comment icon and the bottom input bar open the same top-level comment prompt through the
     * presenter. The author block opens the creator's personal space, and the organisation name
     * navigates only when the post has one, using the post's rbiid.
     */
    @OnClick({R.id.img_share, R.id.img_zan, R.id.rl_info, R.id.tv_host_orgname, R.id.img_comment, R.id.ll_publish_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                showShareDialog();
                break;
            case R.id.img_zan:
                mPresenter.clickAssist();
                break;
            case R.id.ll_publish_comment:
            case R.id.img_comment:
                mPresenter.clickReplyBottom("请输入评论内容");
                break;
            case R.id.rl_info:
                PersonSpaceActivity.start(MonthDynamicDetailActivity.this, infoBean.postInfo.createUid);
                break;
            case R.id.tv_host_orgname:
                if (!TextUtils.isEmpty(infoBean.postInfo.orgName)) {
                    new IntentOrgModelImpl().judgeGoToWitchActivity(this, infoBean.postInfo.rbiid);
                }
                break;
        }
    }

    private void showShareDialog() {
        // Sharing does nothing until setContentData has built mShareInfoData.
        if (mShareInfoData != null) {
            ShareDialog dialog = new ShareDialog(this, mShareInfoData);
            dialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShare(int shareType) {
                }
            });
            dialog.show();
        }
    }

    private void setShareData() {
        mShareInfoData = new ShareInfoData();
        // All four share fields come from CommonUtil helpers that get the same arguments, so they
        // describe the infoBean current at the time of this call.
        mShareInfoData.summary = CommonUtil.getSpecialShareDesc(3, infoBean.postInfo, null);
        mShareInfoData.title = CommonUtil.getSpecialShareTitle(3, infoBean.postInfo, null);
        mShareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(3, infoBean.postInfo, null);
        mShareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(3, infoBean.postInfo, null);
    }

    @Override
    public void onBackPressed() {
        try {
            // Before leaving, the final like count, like status, reply count and post id are
            // broadcast as a SpecialDetailEvent. A failure while posting is swallowed, so the back
            // navigation below still happens.
            if (infoBean != null && infoBean.postInfo != null) {
                RxBus.getInstance().post(new SpecialDetailEvent(infoBean.postInfo.praiseCount, infoBean.postInfo
                        .praiseStatus, infoBean.postInfo.replyCount, infoBean.postInfo.postId));
            }
        } catch (Exception exception) {

        }
        super.onBackPressed();
    }
}
