/*
 * Shows a paged list of comments for the item whose id arrives as ARG_CID and lets the user post a
 * comment, reply to one, like one or delete one. Startup builds the views and listeners, creates
 * the presenter, then starts a list data source whose request URL and parameters come from the
 * presenter. Each loaded page is appended to mList and pushed to CallCommentAdapter. The edit box
 * moves between a collapsed and a typing state based on login state and identity, and the send
 * button routes to either a reply or a new comment. On back, the server's total row count is
 * returned to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.adapter.CallCommentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.adapter.CallCommentViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.call_comment_detail.CallCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.DynamicAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.moreorg.NearbyMoreOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class CallCommentActivity extends BaseActivity implements TextWatcher,CallCommentContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_comments)
    AutoLoadMoreRecycleView rvComments;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.ll_publish_comment)
    LinearLayout llPublishComment;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.rl_org_logo)
    RelativeLayout rlOrgLogo;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.img_org_logo)
    CircleImageView imgOrgLogo;
    /**
     * Send button text colour while the trimmed input is empty; blueColor is used once it has
     * text.
     */
    @BindColor(R.color.color_103)
    int grayColor;//灰色
    @BindColor(R.color.color_001)
    int blueColor;//蓝色
    /**
     * Used for the confirm button of the delete dialog.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.rl_org_info)
    RelativeLayout rlOrgInfo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.rv_topping)
    RecyclerView rvTopping;
    /**
     * Holds mList as its data; it is attached to rvComments only once the first page turns out to
     * be non-empty.
     */
    private CallCommentAdapter mAdapter;

    private KProgressHUD hud;

    private BaseListLiveDataSource<DynamicCommentBean> mListDataSource;

    /**
     * Id of the item being commented on, read from the launching intent and sent with every list
     * request, comment and reply.
     */
    private String mCid;

    /**
     * "01" when the user has the org identity and "00" otherwise; recomputed each time the edit
     * box gains focus and sent with each post.
     */
    private String mRoleSta;

    private CallCommentContract.Presenter mPresenter;

    /**
     * True between choosing a reply target and a successful post or any showMsg call; it decides
     * whether sending makes a reply or a top-level comment.
     */
    private boolean mIsReply;

    /**
     * Target comment id and user of the pending reply, filled in by setReply.
     */
    private String mCoid;
    private String mUid;
    private String mUname;
    /**
     * "01" when posting under an org that is not only a test org, "00" otherwise; set in
     * setEditTextFocus.
     */
    private String mOrgSta;

    private List<ConcernBean.ListBean> toppingList;
    private String toppingCommentId;

    private String mReplyComment;

    /**
     * Stored on each row tap.
     */
    private int mPosition;

    /**
     * True when deletion was started from a reply, false when started by long-pressing a top-level
     * comment; it picks the wording of the delete dialog.
     */
    private boolean replyFlg;

    public final static String ARG_CID = "arg_cid";

    public final static String ARG_COMMENT_NUM ="arg_comment_num";
    public final static int REQ_MORE_ORG=4;

    private static final int REQUEST_CODE = 16;
    public final static String ARG_MARKERLISTBEAN="arg_marker_list_bean";
    public final static String ARG_RBIID="arg_rbiid";
    /**
     * Optional org id chosen in NearbyMoreOrgActivity; sent only with top-level comments.
     */
    private String mRbiid;
    /**
     * The user's org list as last delivered by UserRepository; null until it arrives or when the
     * user is not logged in, so every use checks it first.
     */
    private MarkerListBean mMarkerListBean;
    private DynamicAdapter toppingAdapter;

    /**
     * Set to true on a row tap if the user only has a test org, and never reset to false
     * afterwards.
     */
    private boolean testOrg;

    /**
     * Latest page response, kept so onBackPressed can report pager.totalRows.
     */
    private DynamicCommentBean mBean;

    /**
     * Rows from every page loaded so far; each delivered page is appended, so it must be cleared
     * before a reload.
     */
    private List<DynamicCommentBean.ListBean> mList=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dynamic_comment;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The order matters: initData's data source asks mPresenter for its URL and parameters and
        // fires the first request, so the presenter must exist first. initView's listeners only
        // touch mListDataSource when triggered, so they can be set up before it exists.
        initView();
        initPresenter();
        initData();
        rxBusRegister();

    }

    private void initView() {
        hud = HUDUtils.create(this);
        mCid = getIntent().getStringExtra(ARG_CID);
        etCommentContent.addTextChangedListener(this);
        // Sets up the tap behaviour of the edit box for the current login state; rxBusRegister
        // calls it again after a login.
        setEditType();
        etCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus opens the typing state and losing it collapses the box, hiding the
                // keyboard and the send button.
                if (hasFocus){
                    setEditTextFocus();
                }else{
                    setEditTextNormal();
                }
            }
        });

        mAdapter = new CallCommentAdapter();
        mAdapter.setCallBack(new CallCommentViewHolder.CallBack() {

            @Override
            public void replyComment(String coid, String uid, String uname, String name, DynamicCommentBean.ListBean bean) {
                setReply(coid,uid,uname,name,bean);
            }

            @Override
            public void setCommentZan(String coid, DynamicCommentBean.ListBean bean, boolean isZan) {
                // A like requires login; without it the user is sent to the login screen and no
                // request is made.
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(CallCommentActivity.this,LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);

                }else{

                    setCommentCallZan(coid,bean,isZan);
                }
            }

            @Override
            public void replySecLevComment(String coid, String uid, String uname, String name, DynamicCommentBean.ListBean bean) {
                setReply(coid,uid,uname,name,bean);
            }

            @Override
            public void setDeleteReply(String coid, String uid) {
                // Marks this as a reply deletion before asking the presenter, so the dialog shown
                // later uses the reply wording.
                replyFlg=true;
                mPresenter.setDeleteWhether(coid,uid);
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<DynamicCommentBean.ListBean>() {
            @Override
            public void onItemLongClick(DynamicCommentBean.ListBean bean, int position) {

                // Long-pressing a row always counts as deleting a top-level comment, whose dialog
                // warns that its replies go too.
                replyFlg=false;
                mPresenter.setDeleteWhether(String.valueOf(bean.coid),bean.uid);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<DynamicCommentBean.ListBean>() {
            @Override
            public void onItemClick(DynamicCommentBean.ListBean bean, int position) {
                mPosition=position;
                // The test-org flag travels to the detail screen; once set it stays set for later
                // taps.
                if(mMarkerListBean!=null&&mMarkerListBean.isOnlyHasTestOrg()){
                    testOrg=true;
                }
                Intent intent = new Intent(CallCommentActivity.this,CallCommentDetailActivity.class);
                intent.putExtra("arg_coid",String.valueOf(bean.coid));
                intent.putExtra("arg_test_org",testOrg);
                startActivity(intent);
            }
        });



        // Both pulling up and scrolling near the bottom ask the data source for the next page.
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });

        rvComments.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mListDataSource.onPullToLoadMore();

            }
        },5);

        etCommentContent.addTextChangedListener(this);
        rvComments.setLayoutManager(new LinearLayoutManager(this));

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void setReply(String mCoid, String mUid, String mUname, String name, DynamicCommentBean.ListBean bean){
        // A login check comes first, then the sale identity is rejected, and only then is the
        // reply target stored and the hint changed to name the user being replied to.
        if (!UserRepository.getInstance().userIsLogin()) {
            showMsg("请先登录！");
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("00", "00");
            startActivity(intent);

        }else {
            if (UserRepository.getInstance().isSaleIdenty()) {
                ToastUtil.toastCenter(CallCommentActivity.this, "销售人员不可评论/回复！");
            } else {
                mIsReply = true;
                // Focus is set before the hint because setEditTextFocus overwrites the hint with
                // the generic prompt; doing it in the other order would lose the reply name.
                setEditTextFocus();
                this.mCoid = mCoid;
                this.mUid = mUid;
                this.mUname = mUname;
                etCommentContent.setHint("回复 " + name);
            }
        }
    }



    private void initData() {
        // Caching is off and the cache key is null, so each load goes to the network with the
        // presenter's URL and the parameters built from mCid.
        mListDataSource=new BaseListLiveDataSource<DynamicCommentBean>() {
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
                return mPresenter.getRequestParams(mCid);
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The checks skip UI work when the screen is closing or the views are not bound.
                if (!isViewFinished() && srl != null && rvComments != null && !isFinishing()) {
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (isViewFinished())
                    return;
                // Both the refresh and load-more indicators are stopped so neither keeps spinning
                // after a failure.
                srl.finishLoadmore();
                srl.finishRefresh();
                ToastUtil.toastCenter(CallCommentActivity.this, msg);
            }
        });

        mListDataSource.getListLiveData().observe(this, new Observer<DynamicCommentBean>() {
            @Override
            public void onChanged(@NonNull DynamicCommentBean bean) {

                mBean=bean;
                handlerData(bean);
            }
        });

        // Starts the first page load; getOrgInfor then loads the org list that the edit-box checks
        // depend on.
        mListDataSource.onPullToRefresh();
        getOrgInfor();

    }

    private void handlerData(DynamicCommentBean bean){
        // A response with a null list is ignored entirely, so the refresh placeholder stays
        // visible in that case.
        List<DynamicCommentBean.ListBean> list = bean.list;
        if (list!= null) {
            rlRefresh.setVisibility(View.GONE);
            srl.finishLoadmore();
            // Only the first page decides between the list and the no-data view. For example, a
            // first page of 0 rows shows the no-data view; a first page of 10 rows attaches the
            // adapter, and a later page of 10 brings mList to 20.
            if (mListDataSource.isFirstPage()) {
                if (list.size() == 0) {
                    srl.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    srl.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    rvComments.setAdapter(mAdapter);
                }
            }
            mList.addAll(list);
            mAdapter.setListData(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setEditTextNormal(){
        KeyboardUtils.hideKeyBoard(CallCommentActivity.this, etCommentContent);
        tvCommentSend.setVisibility(View.GONE);
        tvWriteComment.setVisibility(View.VISIBLE);
        // Focus is removed so the field stops taking input until a click handler calls
        // setEditTextFocus again.
        etCommentContent.setFocusable(false);
        etCommentContent.setFocusableInTouchMode(false);
        rlOrgLogo.setVisibility(View.GONE);

    }

    private void setEditTextFocus(){
        // Sale users get a toast and the field stays collapsed; the role and org flags keep their
        // previous values.
        if(UserRepository.getInstance().isSaleIdenty()){
            ToastUtil.toastCenter(CallCommentActivity.this, "销售不可评论/回复！");
        }else{
            etCommentContent.setFocusable(true);
            etCommentContent.setFocusableInTouchMode(true);
            etCommentContent.requestFocus();
            KeyboardUtils.showKeyBoard(CallCommentActivity.this,etCommentContent);
            tvCommentSend.setVisibility(View.VISIBLE);
            etCommentContent.setHint("输入您的评论...");
            tvWriteComment.setVisibility(View.GONE);
            // Users with the org identity post under their org only when it is not solely a test
            // org, in which case the org logo is also loaded. Normal users who also have an org
            // identity get the same "00"/"01" rule.
            if (UserRepository.getInstance().isOrgIdenty()) {
                if(mMarkerListBean!=null&&mMarkerListBean.isOnlyHasTestOrg()) {
                    rlOrgLogo.setVisibility(View.GONE);
                    mOrgSta = "00";
                }else {
                    if (!mIsReply) {
                        rlOrgLogo.setVisibility(View.GONE);
                    } else {
                        rlOrgLogo.setVisibility(View.GONE);
                    }
                    mOrgSta = "01";
                    Glide.with(CallCommentActivity.this).load(UserRepository.getInstance().getUser().getUserBean().user.picsurl).into(imgOrgLogo);
                }
            } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty() && UserRepository.getInstance().isHasOrgIdentity()) {
                if(mMarkerListBean!=null&&mMarkerListBean.isOnlyHasTestOrg()) {
                    mOrgSta = "00";
                }else{
                    mOrgSta = "01";
                }
                rlOrgLogo.setVisibility(View.GONE);
            } else  {
                rlOrgLogo.setVisibility(View.GONE);
                mOrgSta = "00";
            }
            if (UserRepository.getInstance().isOrgIdenty()) {
                mRoleSta="01";
            }else{
                mRoleSta="00";
            }

        }
    }

    private void initPresenter() {
        // mPresenter is only assigned in setPresenter, so start() on the next line depends on that
        // constructor calling setPresenter.
        new CallCommentPresenter(CallCommentActivity.this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(CallCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dimissHud() {
        hud.dismiss();
    }

    @Override
    public void showMsg(String msg) {
        // Any message, including the login prompt, also cancels reply mode, and the list is
        // redrawn so item state such as likes is shown again.
        mIsReply = false;
        if (!TextUtils.isEmpty(msg))
            ToastUtil.toastCenter(CallCommentActivity.this, msg);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    private void setCommentCallZan(String coid,DynamicCommentBean.ListBean bean, boolean isZan) {
        mPresenter.setCommentZan(coid,bean,isZan);
    }

    @Override
    public void commentSuccend() {
        rlOrgInfo.setVisibility(View.GONE);
        mIsReply = false;
        // setEditTextNormal turns focusability off; it is turned back on below so the field can be
        // tapped again.
        setEditTextNormal();
        etCommentContent.setText("");
        etCommentContent.setHint("");
        etCommentContent.setFocusable(true);
        etCommentContent.setFocusableInTouchMode(true);
        KeyboardUtils.hideInputForce(CallCommentActivity.this);
        // The list reloads from the first page. mList is cleared because handlerData appends, and
        // otherwise the reloaded rows would follow the old ones.
        mListDataSource.onPullToRefresh();
        mList.clear();
        rvComments.scrollToPosition(0);

    }

    @Override
    public void deleteDialog(String commentId) {
        // The dialog text depends on replyFlg. Only confirming sends the delete; cancel does
        // nothing.
        DialogUtil.showConcernReminderWithColorDialog(CallCommentActivity.this,
                "提示", replyFlg? "确定要删除这条回复吗？":
                        "删除评论后，评论下所有的回复都会被删除",
                "取消", "确认",Gravity.NO_GRAVITY, redColor,
                new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.setDeleteComment(commentId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public int getCommendCount() {
        // Counts only the rows loaded so far, not the server total that onBackPressed reports.
        return mList==null?0:mList.size();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // the list may not have loaded yet
        if (mBean != null && mBean.pager != null) {
            intent.putExtra(ARG_COMMENT_NUM, mBean.pager.totalRows);
        }
        // RESULT_OK is returned even when no count is attached.
        setResult(Activity.RESULT_OK,intent);
        super.onBackPressed();

    }


    @OnClick({R.id.tv_comment_send, R.id.rl_org_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_send:
                // An empty input is rejected with a toast before any request is made.
                if (TextUtils.isEmpty(etCommentContent.getText().toString())) {
                    ToastUtil.toastCenter(this, "请输入内容");
                    return;
                }
                {
                // Reply mode sends the stored target comment and user ids. A top-level comment
                // instead sends the selected org id mRbiid.
                if (mIsReply) {
                    mReplyComment = etCommentContent.getText().toString();
                    mPresenter.replyComment(mCoid,mCid,mUid,etCommentContent.getText().toString(),mOrgSta,mRoleSta);
                } else {
                    mPresenter.setCommentCall(mCid, etCommentContent.getText().toString(), mOrgSta,mRoleSta,mRbiid);
                }
                break;
            }
            case R.id.rl_org_info:
                Intent intent = new Intent(this,NearbyMoreOrgActivity.class);
                // The current org list is passed as JSON; it may be null if it has not arrived
                // yet.
                intent.putExtra(ARG_MARKERLISTBEAN,new Gson().toJson(mMarkerListBean));
                intent.putExtra(ARG_RBIID,mRbiid);
                startActivityForResult(intent,REQ_MORE_ORG);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty returned org id clears the selection and hides the org row. Otherwise the id is
        // stored for the next top-level comment and its name and address are shown.
        if(requestCode==REQ_MORE_ORG&&resultCode==Activity.RESULT_OK){
            String rbiid =  data.getStringExtra("result_rbiid");
            String rbiname =  data.getStringExtra("result_rbiname");
            String rbiaddess =  data.getStringExtra("result_rbiaddress");
            if(TextUtils.isEmpty(rbiid)){
                mRbiid=null;
                rlOrgInfo.setVisibility(View.GONE);
            }else{
                mRbiid=rbiid;
                tvOrgName.setText(rbiname);
                tvOrgAddress.setText(rbiaddess);
            }

        }


    }

    private void rxBusRegister() {
        // Subscribes to every bus event but acts only on LoginEvent, re-applying the edit-box
        // rules once the user logs in; errors are ignored.
        Subscription loginSubscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof LoginEvent) {
                            setEditType();
                        }
                    }
                }
                ,
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // The subscription is registered against this activity, which ties its lifetime to the
        // screen.
        RxBus.getInstance().addSubscription(this, loginSubscription);
    }

    private void setEditType(){
        // Each of the three states replaces the edit box's click listener. Logged-out users are
        // sent to login, sale users get a message, and everyone else opens the typing state.
        if (!UserRepository.getInstance().userIsLogin()) {
            etCommentContent.setFocusable(false);
            etCommentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showMsg("请先登录！");
                    Intent intent = new Intent(CallCommentActivity.this,LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                }
            });
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            etCommentContent.setFocusable(false);
            etCommentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMsg("销售身份无法发表评论");
                }
            });
        } else {
            etCommentContent.setFocusable(true);
            etCommentContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEditTextFocus();
                }
            });
        }
    }

    private void getOrgInfor() {
        // The org list is only requested when logged in, so logged-out users keep mMarkerListBean
        // null.
        if (UserRepository.getInstance().userIsLogin()) {
            UserRepository.getInstance().getMyAddVOrglistLiveData().observe(this, new Observer<MarkerListBean>() {
                @Override
                public void onChanged(@NonNull MarkerListBean markerListBean) {
                    mMarkerListBean = markerListBean;
                    if (UserRepository.getInstance().isOrgIdenty()) {
                        // An org user with no entries in the list cannot type at all: the field
                        // loses focusability and a click only shows a message.
                        if (mMarkerListBean.list == null || mMarkerListBean.list.size() == 0) {
                            etCommentContent.setFocusableInTouchMode(false);
                            etCommentContent.setFocusable(false);
                            etCommentContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showMsg("机构未加V认证，无法发布评论");
                                }
                            });
                        }
                    }

                }
            });
            // The observer is registered before the load is triggered, so the result reaches it.
            UserRepository.getInstance().getMyOrgList();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the colour changes; whitespace-only text shows as gray. The send check uses the
        // untrimmed text.
        if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
            tvCommentSend.setTextColor(grayColor);
        } else {
            tvCommentSend.setTextColor(blueColor);

        }
    }
}
