/*
 * Shows one comment with its replies and lets the user like, reply to or delete them. The activity
 * is the view half of a presenter pair: it builds the list, input box and dialogs and forwards
 * taps on comments, replies and the send button to the presenter. The presenter calls back through
 * the contract methods to change focus, hints, the HUD and the list. Paging runs through the
 * presenter's reply data source, whose LiveData result is handed back to the presenter to display.
 * Login events and the user's organization list both re-run the input box check, and onDestroy
 * removes these listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.comment_detail;

import android.app.Activity;
import android.arch.lifecycle.Observer;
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

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.DynamicCommentViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.NearByAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByReplyListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByReplyItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

public class DynamicCommentDetailActivity extends BaseActivity implements DynamicCommentDetailContract.View {
    /**
     * Intent extra key whose value initData copies into the request's toppingReplyId.
     */
    public static final String ARG_TOPPING_REPLY_ID = "arg_topping_reply_id";
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_org_logo_publish)
    CircleImageView imgOrgLogoPublish;
    @BindView(R.id.tv_show_org_info)
    TextView tvShowOrgInfo;
    @BindView(R.id.tv_org_name_publish)
    TextView tvOrgNamePublish;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.rl_org_logo_publish)
    RelativeLayout rlOrgLogoPublish;
    @BindView(R.id.rl_org_info_publish)
    RelativeLayout rlOrgInfoPublish;
    @BindView(R.id.ll_publish_comment)
    LinearLayout llPublishComment;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    /**
     * Color passed to the delete confirmation dialog.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    /**
     * Assigned only through setPresenter; initView reads it right after constructing the
     * presenter, so setPresenter must have been called by then.
     */
    private DynamicCommentDetailContract.Presenter mPresenter;
    private NearByAdapter mAdapter;
    /**
     * Reassigned on each long press; its item listener reads this field at click time to dismiss
     * the menu.
     */
    private DialogMultiSelect deleteCommentBottomDialog;
    /**
     * Progress HUD created in initView; showHud and disMissHud skip it while it is null.
     */
    private KProgressHUD hud;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dynamic_comment_detail;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        // Order matters: initView sets up the presenter and adapter that initData uses, and
        // initData starts the first load.
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        hud= HUDUtils.create(this);
        // The new presenter is not stored here; getReplyList below needs mPresenter, which only
        // setPresenter assigns, so this construction has to lead to that call.
        new DynamicCommentDetailPresenter(this);

        //初始化刷新控件
        refreshLayout.setEnableRefresh(false);
        // Pull-down refresh is off; the first page is fetched directly by onPullToRefresh in
        // initData, and later pages come from load-more.
        refreshLayout.setEnableLoadmore(true);

        //输入框内容监听
        etCommentContent.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, etCommentContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                // Send is activated only when the trimmed text is non-empty, so input made only of
                // spaces leaves it inactive.
                if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
                    tvCommentSend.setActivated(false);
                } else {
                    tvCommentSend.setActivated(true);
                }
            }
        }));

        //焦点变化时切换输入状态
        etCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes drive the keyboard, the send/write-comment swap and the hint
                // through setEtCommentFocus.
                setEtCommentFocus(hasFocus);
            }
        });

        // Change animations are turned off next, so notifyItemChanged redraws a row in place
        // instead of cross-fading it.
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvReply.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new NearByAdapter();
        // The adapter gets the presenter's reply list; afterwards the presenter only signals
        // changes through notifyAdapterDataChange instead of passing a new list.
        mAdapter.setListData(mPresenter.getReplyList());

        rvReply.setAdapter(mAdapter);


        // Tapping any row asks the presenter to start a reply to that comment or reply at its
        // position.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByItem>() {
            @Override
            public void onItemClick(NearByItem item, int position) {
                //点击回复按钮的事件区分在多点击事件里

                mPresenter.onClickReplyCommentOrReply(item,position);

            }
        });

        // Long press offers deletion only on the signed-in user's own items: viewType 17 is a
        // comment checked by uid, and 18 is a reply checked by repuid; other types do nothing. The
        // casts rely on 17 rows being NearByCommentItem and 18 rows being NearByReplyItem, and the
        // int coid becomes the string id passed on to the delete dialog.
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<NearByItem>() {
            @Override
            public void onItemLongClick(NearByItem item, int position) {

                //17：评论  18：回复
                if (item.viewType== 17){
                    NearByCommentItem nearByCommentItem= (NearByCommentItem) item;
                    if (TextUtils.equals(nearByCommentItem.uid, UserRepository.getInstance().getUid())){
                        //当前登录的用户长按才会弹dialog框
                        showDeleteCommentBottomDialog(17,String.valueOf(nearByCommentItem.coid));
                    }
                }else if (item.viewType== 18){
                    NearByReplyItem nearByReplyItem= (NearByReplyItem) item;
                    if (TextUtils.equals(String.valueOf(nearByReplyItem.repuid), UserRepository.getInstance().getUid())){
                        showDeleteCommentBottomDialog(18,String.valueOf(nearByReplyItem.coid));
                    }

                }

            }
        });

        // Multi-click callbacks from the comment row: like and reply go to the presenter, while
        // the organization and look-dynamic buttons open other screens directly.
        mAdapter.setCommentMultiCilckListener(new DynamicCommentViewHolder.CommentMultiClickListener() {
            @Override
            public void onClickCommentPraise(NearByCommentItem nearByCommentItem, int position) {
                mPresenter.onClickPraiseComment(nearByCommentItem,position);
            }

            @Override
            public void onClickOrgInfo(NearByCommentItem nearByCommentItem) {
                // rbiid must hold a decimal integer; Integer.valueOf throws NumberFormatException
                // on null or any other text.
                new IntentOrgModelImpl().judgeGoToWitchActivity(DynamicCommentDetailActivity.this,Integer.valueOf(nearByCommentItem.rbiid));
            }

            @Override
            public void onClickBlueReplyButton(NearByCommentItem nearByCommentItem, int position) {
                // The blue reply button starts a reply the same way as tapping the row.
                mPresenter.onClickReplyCommentOrReply(nearByCommentItem,position);

            }

            @Override
            public void onClickOneReply(NearByCommentItem nearByCommentItem, NearByReplyItem replyItem) {

            }

            @Override
            public void onClickMoreReply(NearByCommentItem nearByCommentItem) {

            }

            @Override
            public void onLongClickOneReply(NearByCommentItem nearByCommentItem, NearByReplyItem replyItem) {
            }

            @Override
            public void onClickLookDynamic(NearByCommentItem nearByCommentItem) {
                // Opens the dynamic that owns this comment, passing its ndyid under the arg_dyid
                // extra.
                Intent intent=new Intent(DynamicCommentDetailActivity.this,DynamicDetailActivity.class);
                intent.putExtra("arg_dyid",nearByCommentItem.ndyid);
                startActivity(intent);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Each load-more pull asks the data source for the next page; this class ends the
                // spinner only in refreshLayoutFinishLoadMore and refreshLayoutEnableLoadMore.
                mPresenter.getReplyListDataSource().onPullToLoadMore();
            }
        });

    }

    private void initData() {
        // Request ids are filled before start() so the presenter begins with the comment id and
        // the optional top reply id from the intent; either is null if its extra is absent.
        mPresenter.getRequestCommentData().commentId = getIntent().getStringExtra("arg_dynamic_comment_id");
        mPresenter.getRequestCommentData().toppingReplyId=getIntent().getStringExtra(ARG_TOPPING_REPLY_ID);

        mPresenter.start();


        // Each reply-list result from the data source goes back to the presenter to render; the
        // observer is tied to this activity's lifecycle and is also removed in onDestroy.
        mPresenter.getReplyListDataSource().getListLiveData().observe(this, new Observer<NearByReplyListBean>() {
            @Override
            public void onChanged(@NonNull NearByReplyListBean bean) {
                mPresenter.showCommentInfo(bean);
            }
        });

        // When the user's organization list arrives, the loading view is hidden, the list is
        // stored first, and only then is the input box's enabled state worked out again.
        UserRepository.getInstance().getMyAddVOrglistLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@NonNull MarkerListBean bean) {
                rlRefresh.setVisibility(View.GONE);
                mPresenter.setMarkerListBean(bean);
                //数据回调了，进行判断是否进行机构认证
                mPresenter.initEditTextStatus();
            }
        });


        // Started after both observers are registered, this loads the first page even though
        // pull-to-refresh is disabled.
        mPresenter.getReplyListDataSource().onPullToRefresh();
    }

    private void initRxBus() {

        // Listens to every RxBus event as Object and reacts only to LoginEvent, re-running the
        // input box check after sign-in.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {

                if (o instanceof LoginEvent){
                    //登录后重新初始化输入框状态
                    mPresenter.initEditTextStatus();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        // Registered under this activity so onDestroy can drop it with unSubscribe(this).
        RxBus.getInstance().addSubscription(this,subscription);


    }


    /**
     * The avatar opens the person space for the presenter's comment uid; send passes the trimmed
     * text, so leading and trailing whitespace is never sent.
     */
    @OnClick({R.id.img_org_logo_publish, R.id.tv_comment_send, R.id.et_comment_content, R.id.tv_write_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_org_logo_publish:
                //点击用户头像
                PersonSpaceActivity.start(this, mPresenter.getCommentUid());
                break;
            case R.id.tv_comment_send:
                //点击发布
                mPresenter.onClickPublishBtn(etCommentContent.getText().toString().trim());

                break;
            case R.id.et_comment_content:
                break;
            case R.id.tv_write_comment:
                break;
        }
    }

    /**
     * Builds a one-entry bottom menu labeled for deleting a comment (type 17) or a reply (type
     * 18); picking the entry closes the menu and opens the confirm dialog with the same type and
     * id.
     */
    private void showDeleteCommentBottomDialog(int type,String commentId) {
        String[] topDialog = new String[1];
        if (type== 17){
            topDialog[0] = "删除此评论";
        }else if (type== 18){
            topDialog[0] = "删除此回复";
        }

        deleteCommentBottomDialog = new DialogMultiSelect(this, true, null, topDialog, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                deleteCommentBottomDialog.dismiss();
                showDeleteCommentConfirmDialog(type,commentId);
            }
        });

        deleteCommentBottomDialog.show();
    }

    /**
     * Asks for confirmation before deleting; for a comment the message warns that all its replies
     * are deleted too. Only confirm calls the presenter, passing type and id unchanged, and cancel
     * does nothing.
     */
    private void showDeleteCommentConfirmDialog(int type,String commentId) {
        String content="";
        if (type== 17){
            content="删除评论后， 评论下所有的回复都会被删除。";
        }else if (type== 18){
            content="确认要删除这条回复吗？";
        }
        
        DialogUtil.showConcernReminderWithColorDialog(DynamicCommentDetailActivity.this, "提示", content, "取消",
                "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.onClickDeleteComment(type,commentId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Turning focus on shows the keyboard, swaps the write-comment label for the send button and
     * lets the presenter decide the hint; turning it off hides the keyboard and reverses the swap.
     */
    @Override
    public void setEtCommentFocus(boolean focus) {
        if (focus) {
            etCommentContent.requestFocus();
            KeyboardUtils.showKeyBoard(this, etCommentContent);

            tvCommentSend.setVisibility(View.VISIBLE);
            tvWriteComment.setVisibility(View.GONE);
            //初始化，键盘弹起时判断是否需要给输入框弄个hint
            mPresenter.judgeEditShowHint();
        } else {
            KeyboardUtils.hideKeyBoard(this, etCommentContent);

            tvCommentSend.setVisibility(View.GONE);
            tvWriteComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With enable false the field cannot take focus by touch, so a tap only fires the click
     * listener, which hands off to the presenter's onLimitByIdentity; the listener is set in both
     * cases.
     */
    @Override
    public void setEditTextStatus(boolean enable) {
        etCommentContent.setFocusableInTouchMode(enable);
        etCommentContent.setFocusable(enable);

        etCommentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onLimitByIdentity();
            }
        });
    }

    @Override
    public void setEditTextHint(String hint) {
        etCommentContent.setHint(hint);
    }

    /**
     * Resets after a send: hint and text are emptied and focus is dropped, which through the focus
     * listener hides the keyboard and swaps the buttons back. Then touid and comtype return to
     * their defaults, so the next message again goes to the default target.
     */
    @Override
    public void clearEditText() {
        etCommentContent.setHint("");
        etCommentContent.clearFocus();
        etCommentContent.setText("");
        mPresenter.getRequestCommentData().touid=mPresenter.getRequestCommentData().defaultTouid;
        mPresenter.getRequestCommentData().comtype=mPresenter.getRequestCommentData().defaultComtype;
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    /**
     * setResult does not finish the activity; the result reaches the caller once the activity is
     * later closed.
     */
    @Override
    public void setResultToDynamicDetail() {
        //在回复和评论了点赞等行为后，告知dynamicDetailActivity刷新页面，如果不需要刷新页面等操作，直接finish就行
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void notifyAdapterDataChange(int position) {

        //-99 表示刷新全部数据
        if (position== -99){
            mAdapter.notifyDataSetChanged();
        }else {
            // Any other value is taken as an adapter position and only that row is rebound; for
            // example 3 redraws the fourth row.
            mAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public void setRlRefreshVisibility(int visibility) {
        rlRefresh.setVisibility(visibility);
    }

    /**
     * Stops the running load-more and turns further load-more off.
     */
    @Override
    public void refreshLayoutEnableLoadMore(boolean enable) {
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Stops the spinner but keeps load-more enabled for the next page.
     */
    @Override
    public void refreshLayoutFinishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Receives the presenter that this activity then uses for every action; it must run before
     * initView reads mPresenter.
     */
    @Override
    public void setPresenter(DynamicCommentDetailContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void showHud() {
        if (hud!=null){
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud!=null){
            hud.dismiss();
        }
    }

    /**
     * Reports whether the activity is finishing, so callers can tell that the view is closing.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Listeners are removed before super.onDestroy: the RxBus subscription, then the LiveData
     * observers on the singleton UserRepository list and on the reply data source.
     */
    @Override
    public void onDestroy() {
        RxBus.getInstance().unSubscribe(this);
        UserRepository.getInstance().getMyAddVOrglistLiveData().removeObservers(this);
        mPresenter.getReplyListDataSource().getListLiveData().removeObservers(this);
        super.onDestroy();
    }
}
