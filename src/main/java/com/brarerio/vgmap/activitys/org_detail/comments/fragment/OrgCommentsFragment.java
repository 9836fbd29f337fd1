/*
 * Shows one organisation's comments as a paged list, under a header with the organisation's image,
 * name, fan count and follow button, and above a bottom comment box. initData3 reads the
 * organisation JSON and an own-organisation flag from the activity intent, then builds and starts
 * an OrgCommentsPresenter with this view. The base list class fetches pages from getRequestUrl
 * with getRequestParams and passes each response to onDataReceived. The presenter drives the
 * header, follow state, send button, login and identity dialogs, and add or delete results through
 * the contract View methods. The comment box's EditText tag holds the comment being replied to,
 * and null there means a new top-level comment.
 */
package com.brarerio.vgmap.activitys.org_detail.comments.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.org_detail.comments.OrgCommentsActivity;
import com.brarerio.vgmap.activitys.org_detail.comments.OrgCommentsContract;
import com.brarerio.vgmap.activitys.org_detail.comments.OrgCommentsPresenter;
import com.brarerio.vgmap.activitys.org_detail.comments.adapter.OrgCommentAdapter;
import com.brarerio.vgmap.activitys.org_detail.comments.adapter.OrgCommentsViewHolder;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgCommentBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.PhoneInfoUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeContentDownManager;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 机构评论列表
 */

public class OrgCommentsFragment extends BaseListFragment implements OrgCommentsContract.View {

    @BindView(R.id.attetion)
    Button attetion;
    @BindView(R.id.img_top_org)
    ImageView imgOrgImg;
    @BindView(R.id.tv_top_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.img_comment_edit)
    ImageView imgCommentEdit;
    @BindView(R.id.tv_fans_num)
    TextView tvFansSum;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_comment_sum)
    TextView tvCommentSum;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.root_view)
    View rootView;
    @BindColor(R.color.color_001)
    int enableColor;
    @BindColor(R.color.color_103)
    int grayColor;

    /**
     * Rows gathered across pages and given to the adapter. onDataReceived clears it on page 1 and
     * appends on later pages, and removeComment deletes from it by position.
     */
    private ArrayList<OrgCommentBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Row of the comment being deleted. It is stored before the delete request and read back in
     * removeComment when the presenter reports success.
     */
    private int removePosition;
    private OrgCommentsActivity activity;
    /**
     * Row whose reply is being deleted. It is stored in CommentClickCallBack.removeReply and
     * redrawn in removeReply.
     */
    private int removeReplyPosition;
    /**
     * Read only when createCommentAdapter builds the adapter, so a later call to setOrgManager
     * does not reach an adapter that already exists.
     */
    private boolean isOrgManager;
    /**
     * When true, the bottom comment box is hidden at start and hidden again after each successful
     * reply.
     */
    private boolean myOrgFlg;//是否为本人机构详情页
    private TimeContentDownManager myCountDownTimer;
    /**
     * Reused by every getRequestParams call. Keys are overwritten, never removed, so an entry from
     * an earlier call stays until the same key is written again.
     */
    private HashMap<String,String> map = new HashMap<>();
    /**
     * Organisation shown here. It comes first from the intent and later from setOrgDetailBean. Its
     * rbiid and orgid feed the list request, and its commentcnt and isConcern are changed locally
     * after actions.
     */
    private OrgDetailBean.InfoBean bean;
    private OrgCommentsContract.Presenter mPresenter;
    private KProgressHUD hud;






    /**
     * The bean is parsed before the presenter is built because the presenter's constructor takes
     * it. The presenter is started before super.initData3 runs. The adapter's long-click listener
     * is attached only after super.initData3 returns.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        hud = new KProgressHUD(getContext());
        // The intent must carry "org_info" as InfoBean JSON. Gson returns null for a null string,
        // and later code reads bean fields without a null check.
        bean = new Gson().fromJson(getActivity().getIntent().getStringExtra("org_info"), OrgDetailBean.InfoBean.class);
        myOrgFlg = getActivity().getIntent().getBooleanExtra("org_my_flg", false);
        if(myOrgFlg){//是本人机构
            rlComment.setVisibility(View.GONE);//下方评论控件隐藏
        }
        // Every edit is passed to the presenter's etCommentChanged. The presenter is reached
        // through mPresenter, which is assigned only in setPresenter.
        etCommentContent.addTextChangedListener(new MaxEditTextWatcher(0, 280, getContext(), etCommentContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable editable) {
                mPresenter.etCommentChanged(editable);
            }
        }));
        new OrgCommentsPresenter(this, bean).start();
        super.initData3(savedInstanceState);
        // Gaining focus switches the box into edit mode through enableSendComment. It is skipped
        // once the activity is gone or finishing.
        etCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if(hasFocus && !isFinish()){
                    enableSendComment();
                }


            }
        });
        // A long press hands the presenter the row position, the author's uid and the comment
        // itself, and the presenter decides what to show.
        adapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(Object data, int position) {
                OrgCommentBean.ListBean bean = (OrgCommentBean.ListBean) data;
                mPresenter.isMeComment(position,bean.getUid(),bean);

            }
        });

    }

    /**
     * Tapping root_view collapses the comment box. Send shows the hud first, then gives the
     * presenter the EditText itself, whose tag is either the reply target set in addReply or null.
     */
    @OnClick({R.id.attetion,R.id.img_back,R.id.root_view,R.id.tv_comment_send})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.root_view:
                showCommentLayout();
                break;
            case R.id.tv_comment_send:
                hud.show();
                mPresenter.judgeReplyOrgAddComment(etCommentContent);
                break;
            case R.id.attetion:
                mPresenter.requestOrgAttetion();
                break;
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
        }
    }



    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createCommentAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_comments;
    }

    /**
     * A logged-in user is identified by authId and a guest by device UUID. orgid falls back to ""
     * when it is null or empty, and pageNo is always written as "".
     */
    @Override
    protected Map<String, String> getRequestParams() {
        if(UserRepository.getInstance().userIsLogin()){
            map.put("authId", UserRepository.getInstance().getAuthId());
        }else {
            map.put("deviceid", UUIDUtil.getMyUUID(getActivity()));
        }
        map.put("pageNo","");
        map.put("rbiid",String.valueOf(bean.rbiid));
        map.put("orgid",TextUtils.isEmpty(bean.orgid)?"":bean.orgid);
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "code/appMapListOrgcommentByRbiid";
    }



    /**
     * Each load goes to the network with no cache, so add and delete results show up on
     * refreshData.
     */
    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    public void setOrgManager(boolean orgManager) {
        isOrgManager = orgManager;
    }


    /**
     * Only which == 1 starts a share. Any other button just closes the dialog.
     */
    @Override
    public void showShareHint() {
        DialogUtil.showCallHintDialog(getContext(),
                "关注成功",
                "我是你关注的第一家机构，可以分享一下朋友圈帮我点赞打call吗？不胜感激",
                "去分享",
                "算了吧",
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1) {
                            sharePyq();
                        }
                    }
                });
    }

    /**
     * Builds the share item from the current bean. The last argument is true only when bean.myorg
     * equals "00".
     */
    private void sharePyq() {
        UmengShareLinkItem item  = UmengShareLinkItem.
                newInstance(3,bean, TextUtils.equals(bean.myorg,"00"));
        new UmengShareManager().share(getContext(),item);
    }

    /**
     * isOrgManager is captured here once, at creation.
     */
    protected OrgCommentAdapter createCommentAdapter() {
        return new OrgCommentAdapter(new CommentClickCallBack(), isOrgManager,getActivity());
    }



    /**
     * 处理得到的数据
     */
    @Override
    protected void onDataReceived(@Nullable String response) {
         // The refresh view is hidden before parsing, so it goes away even when the response
         // parses to null. For example, totalRows 12 makes the header "评论 · 12".
         rlRefresh.setVisibility(View.GONE);
        OrgCommentBean bean = new Gson().fromJson(response, OrgCommentBean.class);
        if (bean != null) {
            //设置评论数量
            if(bean.pager!=null){
                tvCommentSum.setText("评论 · ".concat(String.valueOf(bean.pager.totalRows)));
            }
            // Only the first page decides between the list and the empty view. A page 1 with a
            // null or empty list shows llNoData, while later pages just append.
            if (pageNo == 1) {
                listBeans.clear();//请求第一页的时候清空数据源
                if (bean.getList() == null || bean.getList().size() <= 0) {
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);

                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }

            // A null list on a later page adds nothing, but the adapter is still handed the same
            // list and redrawn.
            if (bean.getList() != null) {
                listBeans.addAll(bean.getList());
            }
            adapter.setListData(listBeans);
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void setPresenter(OrgCommentsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setOrgImageResource(String url) {
        Glide.with(this).load(url).transform(new GlideRoundTransform(getActivity(), 5)).into(imgOrgImg);
    }

    @Override
    public void setOrgName(String orgName) {
        tvOrgName.setText(orgName);
    }

    /**
     * setCompoundDrawables draws with the bounds already on the drawable, so they are set to its
     * own minimum size first, or it would draw at zero size.
     */
    @Override
    public void addOrgVFlag() {
        Drawable drawable = getResources().getDrawable(R.mipmap.has_approve);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvOrgName.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void setOrgFans(String orgFansSum) {
        tvFansSum.setText(orgFansSum);
    }
    @Override
    public void setOrgAttetion() {
        attetion.setBackgroundResource(R.mipmap.yiguanzhu_up);
    }
    @Override
    public void removeOrgAttetion() {
        attetion.setBackgroundResource(R.mipmap.guanzhu_up);
    }

    /**
     * Collapses the box to its idle state. Clearing the tag makes the next send a new comment
     * rather than a reply.
     */
    @Override
    public void showCommentLayout() {
        etCommentContent.setHint("");
        etCommentContent.setText("");
        etCommentContent.clearFocus();
        etCommentContent.setTag(null);
        tvWriteComment.setFocusable(true);
        tvWriteComment.setVisibility(View.VISIBLE);
        imgCommentEdit.setVisibility(View.VISIBLE);
        tvCommentSend.setVisibility(View.GONE);
        tvCommentSend.setTextColor(grayColor);
    }

    /**
     * Success of a new comment. Besides the local count, refreshData reloads the list, and with it
     * the server's total in the header.
     */
    @Override
    public void addOrgComment() {
        hud.dismiss();
        etCommentContent.setHint("");
        etCommentContent.setTag(null);
        bean.commentcnt++;//评论加1
        ToastUtil.toastCenter(getActivity(),"发布成功！");
        refreshData();
    }

    /**
     * addReply makes the box visible even on the user's own organisation page, so it is hidden
     * again here when myOrgFlg is set.
     */
    @Override
    public void showReplySuccess() {
        hud.dismiss();
        etCommentContent.setHint("");
        etCommentContent.setText("");
        etCommentContent.setTag(null);
        ToastUtil.toastCenter(getActivity(), "回复成功！");
        if(myOrgFlg){
            rlComment.setVisibility(View.GONE);
        }
        refreshData();
    }

    /**
     * The row position is recorded only when the user confirms, so a dismissed dialog leaves
     * removePosition unchanged.
     */
    @Override
    public void showRemoveCommentDialog(int adapterPosition, OrgCommentBean.ListBean comment) {
        new IOSStyleDialog(getContext(), "您确定要删除此评论吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removePosition = adapterPosition;
                hud.show();
                mPresenter.deleteOrgComment(String.valueOf(comment.getCoid()));
            }
        }).show();
    }

    @Override
    public void showNoPermissionRMComment() {
        DialogUtil.showDialogCommit(getContext(), "您目前的信用等级不能删除评论",new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {

            }
        });
    }

    @Override
    public void setAttentionAchievedd(boolean achievedd) {
        attetion.setActivated(achievedd);
    }

    @Override
    public void toastMsg(String s) {
        ToastUtil.toastCenter(getActivity(),s);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    /**
     * The row is removed locally and a full reload is also asked for. The header count is parsed
     * back out of its own text, so it must still hold the "评论 · N" form, for example "评论 · 12"
     * becomes 11.
     */
    @Override
    public void removeComment() {
        hud.dismiss();
        refreshData();
        ToastUtil.toastCenter(getContext(), "删除成功！");
        listBeans.remove(removePosition);
        adapter.notifyItemRemoved(removePosition);
        bean.commentcnt--;//评论数量减1
        //同步评论数量
        int i = Integer.parseInt(tvCommentSum.getText().toString().replace("评论 · ", "")) - 1;
        tvCommentSum.setText("评论 · " + String.valueOf(i));
    }

    /**
     * Reports a deleted reply. The stored row is redrawn and the list is reloaded.
     */
    @Override
    public void removeReply() {
        hud.dismiss();
        refreshData();
        ToastUtil.toastCenter(getActivity(), "删除回复成功！");
        adapter.notifyItemChanged(removeReplyPosition);
    }

    /**
     * Enables the send button: accent text colour and clickable.
     */
    @Override
    public void setSendEnableBg() {
        tvCommentSend.setTextColor(enableColor);
        tvCommentSend.setClickable(true);
    }

    /**
     * Disables the send button: grey text and not clickable, so taps do nothing.
     */
    @Override
    public void setSendNormalBg() {
        tvCommentSend.setTextColor(grayColor);
        tvCommentSend.setClickable(false);
    }

    /**
     * Login dialog wiring: commit starts the login, get-code lets the presenter check the phone
     * number, and each text change rechecks the login button and the get-code button.
     */
    @Override
    public void showLoginDialog() {
        DialogUtil.getInstance().showLoginDialog(getContext(), PhoneInfoUtil.getnIstance(getContext()).getNativePhoneNumber(), new DialogUtil.showLogingCallBack() {
            @Override
            public void commit(EditText etPhone, EditText etCode) {
                commitAttention(etPhone.getText().toString(),etCode.getText().toString());
            }

            @Override
            public void getCode(EditText etPhone, EditText etCode, TextView tvCode) {
                mPresenter.judgePhone(etPhone,etCode,tvCode);
            }

            @Override
            public void addTextPhoneChanged(EditText etPhone, EditText etCode,TextView tvLogin,TextView tvCode) {
                isLogin(etPhone,etCode,tvLogin);
                mPresenter.judeGetCode(etPhone,tvCode);
            }

            @Override
            public void addTextCodeChanged(EditText etPhone, EditText etCode, TextView tvLogin) {
                isLogin(etPhone,etCode,tvLogin);
            }
        });
    }

    private void commitAttention(String s, String s1) {
        hud.show();
        mPresenter.requestLogin(s,s1);
    }


    /**
     * The login button is enabled only when the phone has at least 11 characters and the code
     * exactly 6. For example, 11 and 6 enable it, while 10 and 6 or 11 and 5 grey it out.
     */
    private void isLogin(EditText etPhone, EditText etCode, TextView tvLogin) {
        String[] str = {etPhone.getText().toString(),etCode.getText().toString()};
        if (str[0].length() >= 11 && str[1].length() == 6) {
            TextViewUtil.tvBackground(str, tvLogin);
            tvLogin.setEnabled(true);

        }else {
            tvLogin.setBackgroundResource(R.drawable.bg_r_2_ffd1d9df);
            tvLogin.setEnabled(false);
        }
    }

    /**
     * Confirming switches identity only when the user already has the normal identity. Otherwise
     * it just shows a toast and sends no request.
     */
    @Override
    public void showQiehuanDialog() {
        DialogUtil.showConcernReminderDialog(getActivity(), "友情提示", "关注机构后将切换至学员家长身份，确认操作?", new DialogUtil.ShowConcernReminderCallBack() {
            @Override
            public void confirm() {

                if (UserRepository.getInstance().isHasNormalIdentity()) {
                    hud.show();
                    mPresenter.changeNormaly();
                } else {
                    ToastUtil.toastCenter(getActivity(),"您目前还没有学员家长身份！");
                }

            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void showLoginFailed() {
        hud.dismiss();
    }

    @Override
    public void setGetCodeEnable(TextView tvCode) {
        tvCode.setClickable(true);
        tvCode.setBackgroundResource(R.drawable.bg_c_2_f_001);
    }

    @Override
    public void setGetCodeDisable(TextView tvCode) {
        tvCode.setClickable(false);
        tvCode.setBackgroundResource(R.drawable.bg_r_2_ffd1d9df);
    }

    /**
     * After login the organisation detail is fetched again with the saved GPS position, and a
     * LoginEvent("01") is posted on RxBus.
     */
    @Override
    public void showLoginSuccess() {
        hud.dismiss();
        mPresenter.requestOrgDetail(bean.rbiid, GpsManager.getInstance().getSaveGpsWithDefault());
        RxBus.getInstance().post(new LoginEvent("01"));

    }

    @Override
    public void changeFailed() {
        hud.dismiss();
        ToastUtil.toastCenter(getContext(), "切换身份失败");
    }

    @Override
    public void showError(String error) {
        if (hud.isShowing()) {
            hud.dismiss();
        }
        ToastUtil.toastCenter(getActivity(),error);
    }

    @Override
    public void showSendCodeSuccess() {
        ToastUtil.toastCenter(getActivity(),"发送成功!");
    }
    /**
     * True when the fragment is detached, where getActivity() is null, or when its activity is
     * finishing.
     */
    @Override
    public boolean isFinish(){
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Starts a countdown on the get-code view of 60,000 ms in 1,000 ms ticks, then asks the
     * presenter to send the code to the checked phone number.
     */
    @Override
    public void phoneNumberSucess(String phone, TextView tvCode) {
        myCountDownTimer = new TimeContentDownManager(1000 * 60, 1000, tvCode);
        myCountDownTimer.start();
        mPresenter.sendCode(phone);
    }

    @Override
    public void phoneNumberFailed() {

    }

    @Override
    public void hideAttetion() {
        attetion.setVisibility(View.GONE);
    }


    /**
     * Marks the bean as followed with "00". showCancelAttetion uses "01" for the opposite state.
     */
    @Override
    public void showAttetionSuccess() {
        bean.isConcern = "00";
        ToastUtil.toastCenter(getActivity(), "成功关注");
    }

    @Override
    public void showCancelAttetion() {
        bean.isConcern = "01";
        ToastUtil.toastCenter(getActivity(), "已取消关注");
        removeOrgAttetion();
    }

    /**
     * Replaces the bean and restarts the presenter with it. getRequestParams is called for its
     * side effect of refreshing the shared map with the new rbiid and orgid, and then the list
     * reloads.
     */
    @Override
    public void setOrgDetailBean(OrgDetailBean.InfoBean bean) {
        this.bean = bean;
        mPresenter.setBean(this.bean);
        mPresenter.start();
        getRequestParams();
        refreshData();
    }





    /**
     * Row callbacks from the adapter's view holders. Deleting a comment records its position and
     * shows the hud, like actions only send the request, and replies set the box's tag.
     */
    class CommentClickCallBack implements OrgCommentsViewHolder.CommentClick {

        @Override
        public void removeComment(int coid, int pos) {
            removePosition = pos;
            hud.show();
            mPresenter.deleteOrgComment(String.valueOf(coid));
        }

        @Override
        public void removeCommentLike(int coid, int pos) {

            mPresenter.deleteCommentLike(String.valueOf(coid));

        }

        @Override
        public void addCommentLike(int coid, int pos) {

            mPresenter.addCommentLike(String.valueOf(coid));

        }

        /**
         * The box is shown first because it may be hidden on the user's own page. The tag must be
         * set before preReplyComment, which reads it.
         */
        @Override
        public void addReply(OrgCommentBean.ListBean bean) {
            rlComment.setVisibility(View.VISIBLE);
            etCommentContent.setTag(bean);
            preReplyComment();

        }

        /**
         * Unlike comment deletion, no hud is shown here, and removeReply only dismisses it.
         */
        @Override
        public void removeReply(int coid, int pos) {
            removeReplyPosition = pos;
            mPresenter.deleteOrgReply(String.valueOf(coid));
        }
    }

    /**
     * A guest loses focus and is sent to LoginActivity, so the box never enters edit mode. A
     * logged-in user gets the input hint, the send button and the keyboard.
     */
    @Override
    public void enableSendComment() {
        if(!UserRepository.getInstance().userIsLogin()){
            etCommentContent.clearFocus();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
            if (etCommentContent != null) {
                etCommentContent.setHint("请输入…");
            }
            tvWriteComment.setVisibility(View.GONE);
            imgCommentEdit.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyBoard(getContext(), etCommentContent);

        }
    }

    /**
     * Posts the same LoginEvent("01") as a login does, so both paths notify listeners in one way.
     */
    @Override
    public void changeSuccess() {
        hud.dismiss();
        RxBus.getInstance().post(new LoginEvent("01"));

    }


    /**
     * 准备回复评论
     */
    public void preReplyComment() {
        etCommentContent.setFocusable(true);
        etCommentContent.requestFocus();
        OrgCommentBean.ListBean tag = (OrgCommentBean.ListBean) etCommentContent.getTag();
        etCommentContent.setHint("回复：" + tag.getUname());

    }

    /**
     * Gives the organisation bean currently held here, which setOrgDetailBean may have replaced
     * since creation.
     */
    public OrgDetailBean.InfoBean getBean() {
        return bean;
    }
}
