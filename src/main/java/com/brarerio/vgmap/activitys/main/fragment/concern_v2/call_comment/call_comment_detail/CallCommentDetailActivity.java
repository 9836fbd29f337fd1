/*
 * Shows one comment at the top and a paged list of its replies below, and lets a logged-in user
 * like the comment or reply to it or to any reply. initViews3 sets things up in a fixed order:
 * initView reads the intent extras and wires the list, initPresenter obtains mPresenter, and
 * initDataRequest builds a data source whose URL and parameters come from that presenter, then
 * requests the first page. handlerData fills the header from the first page and appends every page
 * to mList. Choosing a reply target (a reply row or the header's reply link) stores the target in
 * mUid and mRepenum and the caller's role flags in mOrgSta and mRoleSta. The send button passes
 * those values to the presenter, which calls replySuccend or zanSuccend back on success.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.call_comment_detail;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.adapter.DynamicCommentReplyAdapter;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CommentReplyDetailBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View side of CallCommentDetailContract and watches the reply box to recolor the send
 * button.
 */
public class CallCommentDetailActivity extends BaseActivity implements TextWatcher, CallCommentDetailContract.View {

    public static final String ARG_HEAD_JSON = "arg_head_json";
    /**
     * Read into testFlg; when true, a user with org identity still replies with mOrgSta "00".
     */
    public static final String ARG_TEST_ORG = "arg_test_org";

    //请求评论列表的id
    private String coid;
    /**
     * Assigned only through setPresenter; initDataRequest's URL and parameter callbacks
     * dereference it.
     */
    private CallCommentDetailContract.Presenter mPresenter;

    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_time_reply)
    TextView tvTimeReply;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.view_reply_gray)
    View viewReplyGray;
    @BindView(R.id.rcy)
    AutoLoadMoreRecycleView rcy;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;

    @BindColor(R.color.color_103)
    int grayColor;
    @BindColor(R.color.color_001)
    int blueColor;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_org_user_mark)
    TextView tvOrgUserMark;
    @BindView(R.id.tv_look_dynamic)
    TextView tvLookDynamic;


    /**
     * Holds every loaded page plus replies added locally by replySuccend; the adapter is given
     * this same list and is notified after each change.
     */
    private List<CommentReplyDetailBean.ListBean> mList = new ArrayList<>();
    private DynamicCommentReplyAdapter mAdapter;
    /**
     * Name of the user being replied to, copied into repeduname of the row that replySuccend adds.
     */
    private String mRepenum;
    private String mRoleSta;
    /**
     * Id of the reply target, sent by replyCallComment; set from a tapped row's repuid or from the
     * header's uid.
     */
    private String mUid;
    private String mOrgSta;
    /**
     * Header comment from the first page; null until that page arrives, and the click handlers and
     * zanSuccend dereference it.
     */
    private CommentReplyDetailBean.MapBean mBean;
    private BaseListLiveDataSource<CommentReplyDetailBean> mListDataSource;
    private boolean isShowLookDynamic;
    private boolean testFlg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment_reply_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initPresenter();
        initDataRequest();
    }

    private void initView() {
        // Only load-more paging is used; pull-to-refresh is turned off.
        srl.setEnableRefresh(false);
        etCommentContent.addTextChangedListener(this);
        // coid is later passed through String.valueOf, so a missing extra reaches getRequestParams
        // as the text "null".
        coid = getIntent().getStringExtra("arg_coid");
        isShowLookDynamic = getIntent().getBooleanExtra("arg_is_show_look_dynamic", false);
        testFlg = getIntent().getBooleanExtra(ARG_TEST_ORG, false);
        // The pull gesture and the scroll-to-bottom callback both ask the same data source for the
        // next page; neither can fire before initDataRequest has created it.
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
        rcy.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mListDataSource.onPullToLoadMore();
            }
        }, 5);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DynamicCommentReplyAdapter();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CommentReplyDetailBean.ListBean>() {
            @Override
            public void onItemClick(CommentReplyDetailBean.ListBean listBean, int pos) {
                // A guest is sent to LoginActivity instead of opening the reply box.
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(CallCommentDetailActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    // Rows with orgsta "01" get an extra label appended to the hint.
                    if (TextUtils.equals(listBean.orgsta, "01")) {
                        etCommentContent.setHint("回复 ".concat(listBean.repuname).concat("(机构管理员)"));
                    } else {
                        etCommentContent.setHint("回复 ".concat(listBean.repuname));
                    }
                    rlComment.setVisibility(View.VISIBLE);
                    // The target is stored before setEditTextFocus so that a later send replies to
                    // this row's author.
                    mRepenum = listBean.repuname;
                    mUid = listBean.repuid;
                    setEditTextFocus();
                }
            }
        });
        rcy.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the whole header from map; it runs on the first page and again after every like, so
     * it must stay safe to repeat.
     */
    private void showMapInfo(CommentReplyDetailBean.MapBean map) {
        mBean = map;
        Glide.with(this).load(mBean.picsurl).into(imgHeader);
        if (!TextUtils.isEmpty(mBean.uname)) {
            tvCommentName.setText(mBean.uname);
        } else {
            tvCommentName.setText("暂无");
        }
        if (!TextUtils.isEmpty(mBean.content)) {
            tvCommentContent.setText(mBean.content);
        } else {
            tvCommentContent.setText("暂无");
        }
        if (TextUtils.equals(mBean.liksta, "01")) {
            imgZan.setImageResource(R.mipmap.zan_red_little_ico);
        } else {
            imgZan.setImageResource(R.mipmap.zan_little_ico);
        }
        tvZanNum.setText(String.valueOf(mBean.likcnt));
        // The text is the time, then " . ", then the two-character reply label. The span range
        // starts at the time's length + 3, so only the label is clickable and colored. For a
        // 4-character time the text is 9 long and the span covers [7, 9).
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(TimeUtils.informationTime(mBean.createtime).concat(" . 回复"));
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A guest only gets a toast here, unlike a reply row, which opens the login
                // screen.
                if (UserRepository.getInstance().userIsLogin()) {
                    if (!UserRepository.getInstance().userIsLogin()) {
                        showMsg("请先登录！");
                        Intent intent = new Intent(CallCommentDetailActivity.this, LoginActivity.class);
                        intent.putExtra("00", "00");
                        startActivity(intent);
                    } else {
                        rlComment.setVisibility(View.VISIBLE);
                        // Like a reply item tap, this sets mUid so the reply targets the comment
                        // author.
                        etCommentContent.setHint("回复 ".concat(mBean.uname));
                        mRepenum = mBean.uname;
                        mUid = mBean.uid;
                        setEditTextFocus();
                    }
                } else {
                    ToastUtil.toastCenter(CallCommentDetailActivity.this, "请先登录");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the link blue through the color span but removes the default underline.
                ds.setUnderlineText(false);
            }
        }, TimeUtils.informationTime(mBean.createtime).length() + 3, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1aa1fb")), TimeUtils.informationTime(mBean.createtime).length() + 3, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvTimeReply.setMovementMethod(LinkMovementMethod.getInstance());
        tvTimeReply.setText(sp);
        tvOrgUserMark.setVisibility(View.GONE);
        tvLookDynamic.setVisibility(isShowLookDynamic ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the reply box for the chosen target and recomputes the role flags on each call, so
     * they follow the user's current identity. mOrgSta becomes "01" only when the user has org
     * identity and neither testFlg nor sale identity holds; mRoleSta is "01" whenever isOrgIdenty
     * is true.
     */
    private void setEditTextFocus() {
        etCommentContent.setFocusable(true);
        etCommentContent.setFocusableInTouchMode(true);
        etCommentContent.requestFocus();
        KeyboardUtils.showKeyBoard(this, etCommentContent);
        tvCommentSend.setVisibility(View.VISIBLE);
        tvWriteComment.setVisibility(View.GONE);
        // 管理员回复逻辑
        if (UserRepository.getInstance().isHasOrgIdentity()) {
            if (testFlg || UserRepository.getInstance().isHasSaleIdentity()) {
                mOrgSta = "00";
            } else {
                mOrgSta = "01";
            }
        } else {
            mOrgSta = "00";
        }

        //带身份角色的逻辑
        if (UserRepository.getInstance().isOrgIdenty()) {
            mRoleSta = "01";
        } else {
            mRoleSta = "00";
        }
    }

    @OnClick({R.id.img_header, R.id.img_zan, R.id.tv_comment_send, R.id.tv_look_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_header:
                // Needs mBean, so it relies on the first page having loaded.
                PersonSpaceActivity.start(this, mBean.uid);
                break;
            case R.id.img_zan:
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(CallCommentDetailActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                    break;
                }
                // Only liking is requested; tapping an icon that is already liked sends nothing.
                if (!TextUtils.equals(mBean.liksta, "01")) {    //没点过赞
                    mPresenter.setCommentZan(mBean.coid, true);
                }
                break;
            case R.id.tv_comment_send:
                // Empty input is rejected before any request is made.
                if (TextUtils.isEmpty(etCommentContent.getText().toString())) {
                    ToastUtil.toastCenter(this, "请输入内容");
                    break;
                }
                // mUid is the id of the author last chosen, either a reply item or the header
                // comment.
                mPresenter.replyCallComment(mBean.coid, mBean.cid, mUid, etCommentContent.getText().toString(), mOrgSta, mRoleSta);
                break;
            case R.id.tv_look_dynamic:
                Intent intent = new Intent(this, CallDetailActivity.class);
                intent.putExtra("arg_cid", mBean.cid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Caching is disabled, so each page comes from the URL and parameters that the presenter
     * supplies at request time.
     */
    private void initDataRequest() {
        // Caching is off and the cache key is null.
        mListDataSource = new BaseListLiveDataSource<CommentReplyDetailBean>() {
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
                return mPresenter.getRequestParams(String.valueOf(coid));
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isViewFinished()) return;

                // After the last page, further load-more gestures are ignored.
                srl.setEnableLoadmore(false);
            }

            @Override
            public void onLoadError(String error) {
                if (isViewFinished()) return;


                // Both indicators are closed so that a failed page does not leave a spinner
                // running.
                srl.finishLoadmore();
                srl.finishRefresh();

                ToastUtil.toastCenter(CallCommentDetailActivity.this, error);
            }
        });

        mListDataSource.getListLiveData().observe(this, new Observer<CommentReplyDetailBean>() {
            @Override
            public void onChanged(@NonNull CommentReplyDetailBean bean) {
                handlerData(bean);
            }
        });

        // Starts the first-page load; the result arrives through the LiveData observer above.
        mListDataSource.onPullToRefresh();
    }


    /**
     * A page with a null list is dropped without closing the load-more indicator. A first page
     * without map returns before anything is appended. Pages are only appended and never cleared,
     * so two pages of 10 rows give 20 rows.
     */
    private void handlerData(CommentReplyDetailBean bean) {
        List<CommentReplyDetailBean.ListBean> list = bean.list;
        if (list == null) return;
        rlRefresh.setVisibility(View.GONE);
        srl.finishLoadmore();
        if (mListDataSource.isFirstPage()) {
            if (bean.map == null) return;

            showMapInfo(bean.map);
            // An empty first page hides the list area, leaving only the header.
            if (list.size() == 0) {
                srl.setVisibility(View.GONE);
            } else {
                srl.setVisibility(View.VISIBLE);
            }
        }
        mList.addAll(list);
        mAdapter.setListData(mList);
        mAdapter.notifyDataSetChanged();
    }


    private void initPresenter() {
        // The constructor is expected to call setPresenter(this); start() on the next line needs
        // mPresenter to be set already.
        new CallCommentDetailPresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(CallCommentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    /**
     * Updates the stored count and flag, then redraws the header through showMapInfo. For example,
     * likcnt 3 becomes 4 and liksta becomes "01" when flag is true.
     */
    @Override
    public void zanSuccend(boolean flag) {   // true为点赞 ，false为取消点赞
        if (flag) {
            imgZan.setImageResource(R.mipmap.zan_red_little_ico);
            mBean.likcnt += 1;
            mBean.liksta = "01";
        } else {
            imgZan.setImageResource(R.mipmap.zan_little_ico);
            mBean.likcnt -= 1;
            mBean.liksta = "00";
        }
        mAdapter.notifyDataSetChanged();
        showMapInfo(mBean);
    }

    /**
     * Builds a local row from the state of the current reply instead of reloading the list. The
     * content is read before the box is cleared below; reversing that order would store empty
     * text.
     */
    @Override
    public void replySuccend() {
        CommentReplyDetailBean.ListBean bean = new CommentReplyDetailBean.ListBean();
        bean.repeduname = mRepenum;
        bean.orgsta = mOrgSta;
        bean.content = etCommentContent.getText().toString();
        bean.repuname = UserRepository.getInstance().getUser().getUserBean().user.uname;
        bean.createtime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        bean.repuid = UserRepository.getInstance().getUid();
        // Appends at the end, the same place the server pages are added.
        mList.add(mList.size(), bean);
        // Shows the list again in case an empty first page had hidden it.
        srl.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        etCommentContent.setText("");
        rlComment.setVisibility(View.GONE);
        KeyboardUtils.hideKeyBoard(this, etCommentContent);
        tvCommentSend.setVisibility(View.GONE);
        tvWriteComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * The send button turns gray for empty or all-whitespace text and blue otherwise.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
            tvCommentSend.setTextColor(grayColor);
        } else {
            tvCommentSend.setTextColor(blueColor);
        }
    }
}
