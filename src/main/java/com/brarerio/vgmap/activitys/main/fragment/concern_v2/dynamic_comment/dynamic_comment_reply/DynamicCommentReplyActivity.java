/*
 * Shows one comment as a header above a paged list of its replies, and lets the user reply, like
 * the comment, delete replies and open the dynamic the comment belongs to. initViews3 runs three
 * steps in order: initView wires listeners and reads intent extras, initPresenter creates
 * mPresenter, and initDataRequest builds a list data source whose URL and params come from
 * mPresenter, so the presenter must exist first. Each loaded page reaches handlerData: the first
 * page fills the header through showMapInfo and resets mList, and later pages append to it. The
 * reply target (mRepuname, mUid) is chosen by tapping a reply or the header's reply link, then
 * used by the send button and replySuccend.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply;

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
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.adapter.DynamicCommentReplyAdapter;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CommentReplyDetailBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicCommentReplyActivity extends BaseActivity implements TextWatcher,
    DynamicCommentReplyContract.View {

  /**
   * Intent extra key read in initView; when true, a long-press can delete any reply, otherwise
   * only replies whose repuid is the current user's uid.
   */
  public static String ARG_CAN_DELETE = "arg_can_delete";
  @BindView(R.id.img_header)
  CircleImageView imgHeader;
  @BindView(R.id.tv_write_comment)
  TextView tvWriteComment;
  @BindView(R.id.et_comment_content)
  EditText etCommentContent;
  @BindView(R.id.tv_comment_send)
  TextView tvCommentSend;
  @BindView(R.id.ll_1)
  LinearLayout ll1;
  /**
   * The send label turns grayColor while the input is blank and blueColor once it has text;
   * redColor is passed to the delete confirmation dialog.
   */
  @BindColor(R.color.color_103)
  int grayColor;
  @BindColor(R.color.color_001)
  int blueColor;
  @BindColor(R.color.color_006)
  int redColor;
  @BindView(R.id.pb)
  ProgressBar pb;
  @BindView(R.id.rl_comment)
  RelativeLayout rlComment;
  @BindView(R.id.rcy)
  AutoLoadMoreRecycleView rcy;
  @BindView(R.id.srl)
  SmartRefreshLayout srl;
  @BindView(R.id.tv_comment_name)
  TextView tvCommentName;
  @BindView(R.id.tv_comment_content)
  TextView tvCommentContent;
  @BindView(R.id.tv_time_reply)
  TextView tvTimeReply;
  @BindView(R.id.ll_zan)
  LinearLayout llZan;
  @BindView(R.id.img_zan)
  ImageView imgZan;
  @BindView(R.id.tv_zan_num)
  TextView tvZanNum;
  @BindView(R.id.view_reply_gray)
  View viewReplyGray;
  @BindView(R.id.top_bar)
  TopBar topBar;
  @BindView(R.id.rl_refresh)
  LinearLayout rlRefresh;
  @BindView(R.id.tv_org_user_mark)
  TextView tvOrgUserMark;
  @BindView(R.id.tv_look_dynamic)
  TextView tvLookDynamic;

  private DynamicCommentReplyAdapter mAdapter;
  private KProgressHUD hud;
  private DynamicCommentReplyContract.Presenter mPresenter;
  /**
   * Name and uid of the user being replied to; set together by a reply item click or the header
   * reply link. mUid goes to the presenter on send, and mRepuname is copied into the locally added
   * reply.
   */
  private String mRepuname;
  private String mUid;
  /**
   * Id of the comment shown in the header, taken from the arg_coid extra; used as the list request
   * param and as the comment being replied to.
   */
  private String coid;
  /**
   * Header data from the first page; stays null until one arrives, yet getDyid, the like and send
   * buttons and the look-dynamic link all read it.
   */
  private CommentReplyDetailBean.MapBean mBean;
  private boolean mCanDelete;
  private boolean isShowLookDynamic;

  /**
   * All replies shown so far, handed to the adapter after every change; cleared only when a first
   * page arrives.
   */
  private List<CommentReplyDetailBean.ListBean> mList = new ArrayList<CommentReplyDetailBean.ListBean>();
  /**
   * Flags computed in setEditTextFocus and sent with a reply, each "01" or "00".
   */
  private String mOrgSta;
  private String mRolesta;
  private BaseListLiveDataSource<CommentReplyDetailBean> mListDataSource;

  private void initView() {
    hud = HUDUtils.create(this);
    // Pull-to-refresh starts off and load-more starts on. Reloading happens through refreshData,
    // which calls onPullToRefresh.
    srl.setEnableRefresh(false);
    srl.setEnableLoadmore(true);
    etCommentContent.addTextChangedListener(this);
    mCanDelete = getIntent().getBooleanExtra(ARG_CAN_DELETE, false);
    coid = getIntent().getStringExtra("arg_coid");
    isShowLookDynamic = getIntent().getBooleanExtra("arg_is_show_look_dynamic", false);
    // mListDataSource is created later in initDataRequest; this listener only reads it when the
    // user pulls to load more, by which time it exists.
    srl.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshLayout) {
        mListDataSource.onPullToLoadMore();
      }
    });
    rcy.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new DynamicCommentReplyAdapter();
    mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CommentReplyDetailBean.ListBean>() {
      @Override
      public void onItemClick(CommentReplyDetailBean.ListBean listBean, int position) {
        // Logged-out users are sent to login; otherwise the input opens aimed at this reply's
        // author.
        if (!UserRepository.getInstance().userIsLogin()) {
          showMsg("请先登录！");
          Intent intent = new Intent(DynamicCommentReplyActivity.this, LoginActivity.class);
          intent.putExtra("00", "00");
          startActivity(intent);
        } else {
          rlComment.setVisibility(View.VISIBLE);
          etCommentContent.setHint("回复 ".concat(listBean.repuname));
          mRepuname = listBean.repuname;
          mUid = listBean.repuid;

          setEditTextFocus();
        }
      }
    });

    mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<CommentReplyDetailBean.ListBean>() {
      @Override
      public void onItemLongClick(CommentReplyDetailBean.ListBean listBean,
          int position) {

        // Deletion needs either the ARG_CAN_DELETE extra or authorship of the reply.
        if (mCanDelete || TextUtils.equals(listBean.repuid, UserRepository.getInstance().getUid())) {
          showDeleteHintDialog(listBean.coid);
        }
      }
    });
  }

  /**
   * Asks for confirmation and only then hands the reply id to the presenter; cancel does nothing.
   */
  private void showDeleteHintDialog(final String commentId) {

    DialogUtil.showConcernReminderWithColorDialog(this, "提示", "确定要删除这条回复吗？", "取消", "确认",
        0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
          @Override
          public void confirm() {

            mPresenter.setDeleteDynamicComment(commentId);
          }

          @Override
          public void cancel() {

          }
        });
  }

  private void showMapInfo(final CommentReplyDetailBean.MapBean map) {
    mBean = map;

    Glide.with(this).load(mBean.picsurl).into(imgHeader);

    imgHeader.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Checks the captured map rather than mBean, and opens the author's space only when a uid
        // is present.
        if (map != null && !TextUtils.isEmpty(map.uid)) {
          PersonSpaceActivity.start(v.getContext(), map.uid);
        }
      }
    });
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
    // liksta "01" means the current user has liked the comment; zanSuccend writes the same codes.
    if (TextUtils.equals(mBean.liksta, "01")) {
      imgZan.setImageResource(R.mipmap.zan_red_little_ico);
    } else {
      imgZan.setImageResource(R.mipmap.zan_little_ico);
    }
    tvZanNum.setText(String.valueOf(mBean.likcnt));

    // Builds "time · 回复" and styles only the trailing 回复. The spans start at the time text's
    // length plus 3, which skips the space, dot and space. For example, with a 4-character time
    // the text is 9 characters long, so both spans cover characters 7 to 9.
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(TimeUtils.informationTime(mBean.createtime).concat(" · 回复"));
    builder.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // When logged in, the input opens aimed at the comment's own author; otherwise a toast
        // appears and the login screen opens.
        if (UserRepository.getInstance().userIsLogin()) {
          if (!UserRepository.getInstance().userIsLogin()) {
            ToastUtil.toastCenter(DynamicCommentReplyActivity.this, "未登录用户不能进行回复评论");
          } else {
            rlComment.setVisibility(View.VISIBLE);
            etCommentContent.setHint("回复 ".concat(mBean.uname));
            mRepuname = mBean.uname;
            mUid = mBean.uid;
            setEditTextFocus();
          }
        } else {
          ToastUtil.toastCenter(DynamicCommentReplyActivity.this, "请先登录");
          Intent intent = new Intent(DynamicCommentReplyActivity.this, LoginActivity.class);
          intent.putExtra("00", "00");
          startActivity(intent);
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // Keeps the clickable reply link from being underlined.
        ds.setUnderlineText(false);
      }
    }, TimeUtils.informationTime(mBean.createtime).length() + 3, builder.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    builder.setSpan(
        new ForegroundColorSpan(Color.parseColor("#1aa1fb")),
        TimeUtils.informationTime(mBean.createtime).length() + 3,
        builder.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
    tvTimeReply.setMovementMethod(LinkMovementMethod.getInstance());
    tvTimeReply.setText(builder);

    if (TextUtils.equals(mBean.orgsta, "01")) {// 01 机构用户
      tvOrgUserMark.setVisibility(View.GONE);
    } else {
      tvOrgUserMark.setVisibility(View.GONE);
    }

    // The look-dynamic link only shows when the opener passed arg_is_show_look_dynamic as true.
    tvLookDynamic.setVisibility(isShowLookDynamic ? View.VISIBLE : View.GONE);
  }

  /**
   * Opens the reply input: it focuses the field, shows the keyboard and swaps the write label for
   * the send button. It also recomputes mOrgSta, which is "01" only for an org identity without a
   * sale identity, and mRolesta, which is "01" when isOrgIdenty holds.
   */
  private void setEditTextFocus() {
    etCommentContent.setFocusable(true);
    etCommentContent.setFocusableInTouchMode(true);
    etCommentContent.requestFocus();
    KeyboardUtils.showKeyBoard(this, etCommentContent);
    tvCommentSend.setVisibility(View.VISIBLE);
    tvWriteComment.setVisibility(View.GONE);
    if (UserRepository.getInstance().isHasOrgIdentity() && !UserRepository.getInstance().isHasSaleIdentity()) {
      mOrgSta = "01";
    } else {
      mOrgSta = "00";
    }

    if (UserRepository.getInstance().isOrgIdenty()) {
      mRolesta = "01";
    } else {
      mRolesta = "00";
    }
  }

  private void initDataRequest() {
    // Not cached and with a null cache key, so every load goes to the network with the presenter's
    // URL and the coid param.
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
        return mPresenter.getRequestParams(coid + "");
      }
    };
    mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
      @Override
      public void onListNoMoreData() {
        // Stops the load-more spinner and turns load-more off; refreshData turns it back on.
        if (!isViewFinished()) {
          srl.finishLoadmore();
          srl.setEnableLoadmore(false);
        }
      }

      @Override
      public void onLoadError(String msg) {
        // Ends both refresh and load-more indicators so neither keeps spinning after a failure.
        if (!isViewFinished()) {
          srl.finishLoadmore();
          srl.finishRefresh();
          ToastUtil.toastCenter(DynamicCommentReplyActivity.this, msg);
        }
      }
    });
    mListDataSource.getListLiveData().observe(this, new Observer<CommentReplyDetailBean>() {
      @Override
      public void onChanged(@NonNull CommentReplyDetailBean commentReplyDetailBean) {
        handlerData(commentReplyDetailBean);
      }
    });
    // Starts the first page load, which arrives later in handlerData through the LiveData
    // observer.
    mListDataSource.onPullToRefresh();
  }

  /**
   * A null list is ignored before the indicators finish. A first page without a map returns before
   * mList is cleared, leaving the old replies in place.
   */
  private void handlerData(CommentReplyDetailBean commentReplyDetailBean) {
    List<CommentReplyDetailBean.ListBean> data = commentReplyDetailBean.list;
    if (data == null) {
      return;
    }

    rlRefresh.setVisibility(View.GONE);
    srl.finishLoadmore();

    if (mListDataSource.isFirstPage()) {
      if (commentReplyDetailBean.map == null) {
        return;
      }

      mList.clear();
      showMapInfo(commentReplyDetailBean.map);
      // With zero replies the whole list area is hidden, leaving only the header; replySuccend
      // makes it visible again.
      if (data.size() == 0) {
        srl.setVisibility(View.GONE);
      } else {
        srl.setVisibility(View.VISIBLE);
      }
    }
    // The adapter is reattached and given the whole of mList on every page, so earlier pages stay
    // on screen after an append.
    rcy.setAdapter(mAdapter);
    mList.addAll(data);
    mAdapter.setListData(mList);
    mAdapter.notifyDataSetChanged();
  }

  private void initPresenter() {
    // the presenter registers itself through setPresenter
    new DynamicCommentReplyPresenter(this);
    mPresenter.start();
  }


  @Override
  public void setPresenter(DynamicCommentReplyContract.Presenter presenter) {
    mPresenter = presenter;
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
  public void showMsg(String string) {
    // Empty or null messages are dropped rather than shown as a blank toast.
    if (!TextUtils.isEmpty(string)) {
      ToastUtil.toastCenter(this, string);
    }
  }

  @Override
  public boolean isViewFinished() {
    return isFinishing();
  }

  /**
   * Updates the like state locally instead of reloading: for example, a count of 5 becomes 6 with
   * liksta "01", or 4 with "00".
   */
  @Override
  public void zanSuccend(boolean isZan) {
    if (isZan) {
      imgZan.setImageResource(R.mipmap.zan_red_little_ico);
      mBean.likcnt = mBean.likcnt + 1;
      mBean.liksta = "01";
    } else {
      imgZan.setImageResource(R.mipmap.zan_little_ico);
      mBean.likcnt = mBean.likcnt - 1;
      mBean.liksta = "00";
    }
    tvZanNum.setText(String.valueOf(mBean.likcnt));
  }

  @Override
  public void replySuccend() {
    // Appends a locally built reply instead of reloading the list. Its author is the current user,
    // its time is the current clock in yyyy-MM-dd HH:mm:ss, and it is added at the end of the
    // list.
    CommentReplyDetailBean.ListBean bean = new CommentReplyDetailBean.ListBean();
    bean.repeduname = mRepuname;
    bean.content = etCommentContent.getText().toString();
    bean.repuname = UserRepository.getInstance().getUser().getUserBean().user.uname;
    bean.repuid = UserRepository.getInstance().getUid();
    bean.createtime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
    bean.orgsta = mOrgSta;//是否是机构用户
    mList.add(bean);
    srl.setVisibility(View.VISIBLE);
    mAdapter.setListData(mList);
    mAdapter.notifyDataSetChanged();

    // The input is cleared only after its text was copied into the new reply above; the reversed
    // order would post empty content.
    etCommentContent.setText("");
    rlComment.setVisibility(View.GONE);
    KeyboardUtils.hideKeyBoard(this, etCommentContent);
    tvCommentSend.setVisibility(View.GONE);
    tvWriteComment.setVisibility(View.VISIBLE);
  }

  @Override
  public String getDyid() {
    return mBean.dyid;
  }

  /**
   * Load-more is re-enabled because onListNoMoreData may have switched it off, then the first page
   * reloads, which clears mList in handlerData.
   */
  @Override
  public void refreshData() {
    srl.setEnableLoadmore(true);
    mListDataSource.onPullToRefresh();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_comment_reply_detail;
  }


  @Override
  protected void initViews3() {
    super.initViews3();
    initView();
    // Must run before initDataRequest, whose request URL and params call mPresenter.
    initPresenter();
    initDataRequest();
  }

  @OnClick({R.id.tv_comment_send, R.id.ll_zan, R.id.tv_look_dynamic})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_zan:
        if (!UserRepository.getInstance().userIsLogin()) {
          showMsg("请先登录！");
          Intent intent = new Intent(DynamicCommentReplyActivity.this, LoginActivity.class);
          intent.putExtra("00", "00");
          startActivity(intent);
        } else {
          // Tapping when the comment is already liked sends nothing.
          if (!TextUtils.equals(mBean.liksta, "01")) {
            mPresenter.setCommentZan(mBean.coid, true);
          }
        }
        break;
      case R.id.tv_comment_send:
        // This check rejects only a fully empty field, while afterTextChanged trims before
        // choosing the gray color.
        if (TextUtils.isEmpty(etCommentContent.getText().toString())) {
          ToastUtil.toastCenter(this, "请输入内容");
          return;
        }
        // Sends the header comment id, its dynamic id, the chosen target uid, the text and the two
        // identity flags computed when the input opened.
        mPresenter.replyDynamicComment(coid, mBean.dyid, mUid,
            etCommentContent.getText().toString(), mOrgSta, mRolesta);
        break;

      case R.id.tv_look_dynamic:
        Intent intent = new Intent(this, DynamicCommentActivity.class);
        // Opens the comment list of the dynamic this comment belongs to, keyed by the header's
        // dyid.
        intent.putExtra("arg_dyid", mBean.dyid);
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
    // Recolors the send label after every edit, using trimmed text so whitespace alone keeps it
    // gray.
    if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
      tvCommentSend.setTextColor(grayColor);
    } else {
      tvCommentSend.setTextColor(blueColor);
    }
  }

}
