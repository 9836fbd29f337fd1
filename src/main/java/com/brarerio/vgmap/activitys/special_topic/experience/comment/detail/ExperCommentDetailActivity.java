/*
 * Shows one experience comment with its paged replies and lets a logged-in user reply to that
 * comment or to any reply row. initViews3 wires the views, creates the presenter and starts a
 * paged list source whose LiveData feeds showDataOnView. The first page fills the header from its
 * map part and later pages append rows to mList. Tapping the header's reply text or a reply row
 * stores the reply target's name and uid in mRepuname and mUid, which the send click hands to the
 * presenter. On success replySuccend appends a local row and closes the input bar.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.detail;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.DynamicCommentActivity;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter.ExperReplyAdapter;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperCommentDetailBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperCommentDetailActivity extends BaseActivity implements TextWatcher ,ExperCommentDetailContract.View{
    /**
     * Intent extra key for eid, which is passed unchanged to the presenter when a reply is sent.
     */
    public static final String ARG_EID = "arg_eid";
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
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_org_user_mark)
    TextView tvOrgUserMark;
    @BindView(R.id.tv_look_dynamic)
    TextView tvLookDynamic;

    /**
     * The send button's text colour switches between grayColor and blueColor in afterTextChanged,
     * depending on whether the input is blank.
     */
    @BindColor(R.color.color_103)
    int grayColor;
    @BindColor(R.color.color_001)
    int blueColor;

    /**
     * Created in initDataRequest; the load-more listeners set up in initView call into it, and
     * they can only fire after that assignment.
     */
    private BaseListLiveDataSource<ExperCommentDetailBean> mListDataSource;
    /**
     * Header data from the first page; it stays null until the first page arrives, and both the
     * send and look-dynamic clicks read its coid.
     */
    private ExperCommentDetailBean.MapBean mBean;
    private String coid;
    private String eid;
    /**
     * Reply target set by the most recent reply tap; the send click uses mUid, and replySuccend
     * uses mRepuname.
     */
    private String mRepuname;
    private String mUid;

    /**
     * Rows gathered across pages plus locally added replies; the adapter is handed this same list
     * object on every update.
     */
    private List<ExperCommentDetailBean.ListBean> mList = new ArrayList<>();
    private ExperReplyAdapter mAdapter;
    private ExperCommentDetailContract.Presenter mPresenter;
    private KProgressHUD hud;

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

    private void initView(){
        // The like icon and like count are hidden on this screen.
        imgZan.setVisibility(View.GONE);
        tvZanNum.setVisibility(View.GONE);

        hud = HUDUtils.create(this);
        // Pull-to-refresh is off; the first page comes from the onPullToRefresh call at the end of
        // initDataRequest, and only load-more stays active.
        srl.setEnableRefresh(false);
        etCommentContent.addTextChangedListener(this);
        // The coid extra is read with a literal key, unlike eid, which uses ARG_EID.
        coid = getIntent().getStringExtra("arg_coid");
        eid = getIntent().getStringExtra(ARG_EID);

        // The footer of the refresh layout is one load-more trigger; the scroll-to-bottom listener
        // below is the other.
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //上拉加载更多
                mListDataSource.onPullToLoadMore();
            }
        });

        // Scrolling the list to its bottom also requests the next page; the listener is registered
        // with the argument 5.
        rcy.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mListDataSource.onPullToLoadMore();
            }
        }, 5);

        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExperReplyAdapter();

        // A reply row tap sends a logged-out user to LoginActivity. Otherwise it opens the input
        // bar addressed to that row's toName and toUid.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ExperCommentDetailBean.ListBean>() {
            @Override
            public void onItemClick(ExperCommentDetailBean.ListBean bean, int position) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(ExperCommentDetailActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    rlComment.setVisibility(View.VISIBLE);
                    // A null toName leaves the hint as just "回复 ".
                    etCommentContent.setHint("回复 ".concat(bean.toName == null ? "" : bean.toName));
                    mRepuname = bean.toName;
                    mUid = bean.toUid;
                    setEditTextFocus();
                }
            }
        });
    }

    /**
     * Fills the header with the avatar, name and content, using "暂无" when the name or content is
     * empty. It then builds a time line whose trailing "回复" is a clickable, coloured link.
     */
    private void showMapInfo(final ExperCommentDetailBean.MapBean mBean){
        this.mBean = mBean;
        Glide.with(this).load(this.mBean.compicsurl).into(imgHeader);
        if (!TextUtils.isEmpty(this.mBean.comuname)){
            tvCommentName.setText(this.mBean.comuname);
        }else{
            tvCommentName.setText("暂无");
        }

        if (!TextUtils.isEmpty(this.mBean.comcontent)){
            tvCommentContent.setText(this.mBean.comcontent);
        }else{
            tvCommentContent.setText("暂无");
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The appended " · 回复" is five characters, and the span starts three characters past the
        // time, which covers only "回复". For example, a 4-character time gives a builder of length
        // 9 and a span from 7 to 9.
        builder.append(TimeUtils.informationTime(this.mBean.createtime).concat(" · 回复"));
        // Tapping the span replies to the top comment itself, using mBean.comuname and mBean.uid;
        // the hint uses the displayed name, so it shows "暂无" when the name is empty.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (UserRepository.getInstance().userIsLogin()) {
                    if (!UserRepository.getInstance().userIsLogin()) {
                        ToastUtil.toastCenter(ExperCommentDetailActivity.this, "未登录用户不能进行回复评论");
                    } else {
                        rlComment.setVisibility(View.VISIBLE);
                        etCommentContent.setHint("回复 " + tvCommentName.getText());
                        mRepuname = ExperCommentDetailActivity.this.mBean.comuname;
                        mUid = ExperCommentDetailActivity.this.mBean.uid;
                        setEditTextFocus();
                    }
                } else {
                    ToastUtil.toastCenter(ExperCommentDetailActivity.this, "请先登录");
                    Intent intent = new Intent(ExperCommentDetailActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline and keeps the link colour.
                ds.setUnderlineText(false);
            }
        }, TimeUtils.informationTime(this.mBean.createtime).length() + 3, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colours the same range as the clickable span.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1aa1fb")), TimeUtils.informationTime(this.mBean.createtime).length() + 3, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed so the ClickableSpan receives taps.
        tvTimeReply.setMovementMethod(LinkMovementMethod.getInstance());
        tvTimeReply.setText(builder);
        tvLookDynamic.setVisibility(View.GONE);
    }

    /**
     * Makes the input focusable, focuses it, raises the keyboard, and swaps the write label for
     * the send button; replySuccend swaps them back.
     */
    private void setEditTextFocus(){
        etCommentContent.setFocusable(true);
        etCommentContent.setFocusableInTouchMode(true);
        //请求焦点
        etCommentContent.requestFocus();
        //显示输入法
        KeyboardUtils.showKeyBoard(this, etCommentContent);
        tvCommentSend.setVisibility(View.VISIBLE);
        tvWriteComment.setVisibility(View.GONE);
    }

    private void initDataRequest(){
        // Non-cacheable list source with a null cache key; each request posts the comment's coid
        // to the detail endpoint.
        mListDataSource = new BaseListLiveDataSource<ExperCommentDetailBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapExperienceCommentDetails";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String,String> map = new HashMap<>();
                map.put("coid",coid);
                return map;
            }
        };

        // No more data stops the footer and disables load-more. An error finishes both indicators
        // and toasts the message. Both do nothing once the activity is finishing.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!isViewFinished()){
                    srl.finishLoadmore();
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!isViewFinished()){
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    ToastUtil.toastCenter(ExperCommentDetailActivity.this, msg);
                }
            }
        });
        // The observer is bound to this activity's lifecycle, and each emitted page goes to
        // showDataOnView.
        mListDataSource.getListLiveData().observe(this, new Observer<ExperCommentDetailBean>() {
            @Override
            public void onChanged(@NonNull ExperCommentDetailBean bean) {
                showDataOnView(bean);
            }
        });

        // Requests the first page.
        mListDataSource.onPullToRefresh();
    }

    /**
     * Ignores a page whose list is null. On the first page, a null map returns before any rows are
     * added; otherwise mList is cleared, so a reloaded first page replaces the rows instead of
     * duplicating them. The header is shown, and the list area is hidden when there are zero rows.
     * Rows are then appended: a first page of 10 and a second of 10 leave 20 rows.
     */
    private void showDataOnView(ExperCommentDetailBean bean){
        if (bean.list != null){
            rlRefresh.setVisibility(View.GONE);
            srl.finishLoadmore();

            if (mListDataSource.isFirstPage()){
                if (bean.map == null){
                    return;
                }
                mList.clear();
                showMapInfo(bean.map);
                if (bean.list.size() == 0){
                    srl.setVisibility(View.GONE);
                }else{
                    srl.setVisibility(View.VISIBLE);
                }
            }

            // The adapter is set again for every page delivered.
            rcy.setAdapter(mAdapter);
            mList.addAll(bean.list);
            mAdapter.setListData(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initPresenter(){
        // The constructor calls setPresenter on this view, so mPresenter is set before start() on
        // the next line.
        new ExperCommentDetailPresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(ExperCommentDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void showMsg(String msg) {
        // Empty or null messages produce no toast.
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        // The presenter and the list listener check this so they skip view work after the activity
        // starts finishing.
        return isFinishing();
    }

    @Override
    public void zanSuccend(boolean isAdd) {

    }

    /**
     * Builds a local reply row from mRepuname, the input text, the current user's uname and the
     * current time. It appends the row to the end of mList and shows the list even if the first
     * page had no rows. The text is read here, before it is cleared further down.
     */
    @Override
    public void replySuccend() {
        ExperCommentDetailBean.ListBean bean = new ExperCommentDetailBean.ListBean();
        bean.toName = mRepuname;
        bean.content = etCommentContent.getText().toString();
        bean.comuname = UserRepository.getInstance().getUser().getUserBean().user.uname;
        bean.createtime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        mList.add(bean);
        srl.setVisibility(View.VISIBLE);
        mAdapter.setListData(mList);
        mAdapter.notifyDataSetChanged();

        etCommentContent.setText("");
        rlComment.setVisibility(View.GONE);
        KeyboardUtils.hideKeyBoard(ExperCommentDetailActivity.this, etCommentContent);
        tvCommentSend.setVisibility(View.GONE);
        tvWriteComment.setVisibility(View.VISIBLE);
    }

    /**
     * Send toasts on empty input. Otherwise it passes the header's coid, eid, the reply target's
     * uid and the text to the presenter. The look-dynamic branch opens DynamicCommentActivity with
     * the header's coid as "arg_dyid".
     */
    @OnClick({R.id.ll_zan, R.id.tv_comment_send, R.id.tv_look_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_send:    //评论
                if (TextUtils.isEmpty(etCommentContent.getText().toString())){
                    ToastUtil.toastCenter(this, "请输入内容");
                    break;
                }
                mPresenter.replyDynamicComment(mBean.coid, eid, mUid,
                        etCommentContent.getText().toString());
                break;
            case R.id.tv_look_dynamic:
                Intent intent = new Intent(this, DynamicCommentActivity.class);
                intent.putExtra("arg_dyid",mBean.coid);
                startActivity(intent);
                break;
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
        if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
            tvCommentSend.setTextColor(grayColor);
        } else {
            tvCommentSend.setTextColor(blueColor);
        }
    }
}
