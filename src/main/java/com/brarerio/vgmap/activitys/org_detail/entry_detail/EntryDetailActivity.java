/*
 * Shows one sign-up activity. The page is rendered in a WebView, with an organisation header, like
 * and comment counts, a consult-phone button, sharing and a sign-up button. The nid from the
 * intent goes to the presenter, and the View methods it calls update the screen.
 * setInfoAndEntryDetail stores the entry and fills the widgets; until then every click except back
 * is ignored. Setters such as setConcernBtnState, setPraiseState and showLoginDialog update the
 * follow button, the like count and the login dialog. A successful sign-up returns RESULT_OK to
 * the caller and closes this screen.
 */
package com.brarerio.vgmap.activitys.org_detail.entry_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.entrypay.entry.EntryWriteInfoActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.comments.InfoOrEntryCommentsActivity;
import com.brarerio.vgmap.activitys.org_detail.login_dialog.LoginDialogFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.constants.LoginType;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.ChristmasView;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 报名活动详情：网页内容，机构头部可关注，底部点赞、评论、电话咨询、分享和立即报名
 */
public class EntryDetailActivity extends BaseActivity implements EntryDetailContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_top_org)
    ImageView imgTopOrg;
    @BindView(R.id.tv_top_org_name)
    TextView tvTopOrgName;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.btn_attetion)
    Button attetion;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.christ_dianzan)
    ChristmasView christDianzan;
    @BindView(R.id.img_dianzan)
    ImageView imgDianzan;
    @BindView(R.id.tv_zan_sum)
    TextView tvZanSum;
    @BindView(R.id.rl_dianzan)
    RelativeLayout rlDianzan;
    @BindView(R.id.img_pinglun)
    ImageView imgPinglun;
    @BindView(R.id.tv_pinglun_sum)
    TextView tvPinglunSum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_new_comment_count)
    TextView tvNewCommentCount;
    @BindView(R.id.rl_pinglun)
    RelativeLayout rlPinglun;
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    @BindView(R.id.lin_pinglun_dianzan)
    LinearLayout linPinglunDianzan;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    //过期的颜色
    int outdata;

    /**
     * Intent extra with the entry id read in initViews3; the static start method fills it.
     */
    public static final String ARG_NID = "arg_myentrynid";
    /**
     * When true, the id is resolved through getNidFromMyEntry instead of getInfo.
     */
    public static final String ARG_FROM_MY_ENTRY = "arg_frommyentry";
    /**
     * 报名页面
     */
    private static final int REQ_ENTRY = 0x21;

    /**
     * Assigned only in setPresenter, so the calls in initViews3 rely on the presenter constructor
     * having called that method.
     */
    private EntryDetailContract.Presenter mPresenter;
    private KProgressHUD mHud;
    /**
     * Null until detail data arrives. Click handling, sharing, setConcerned and setPraiseState all
     * check it first.
     */
    private OrgInfoAndEntryDetailBean.EntryOrInfobean mEntry;
    private String mNid;
    /**
     * Current follow state passed to addOrRemoveAttention; written by setConcernBtnState and
     * setConcerned.
     */
    private boolean mIsConcern;
    /**
     * Kept in a field so the login callback can dismiss this same dialog.
     */
    private LoginDialogFragment mLoginDialogFragment;

    public static void start(Context context, String nid) {
        Intent intent = new Intent(context, EntryDetailActivity.class);
        intent.putExtra(ARG_NID, nid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_entry_detail;
    }

    @Override
    protected String getPageName() {
        return "报名详情";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        new EntryDetailPresenter(this);
        mHud = HUDUtils.createLight(this);
        // The top bar, more button, follow button and new-comment badge start hidden. The
        // setMoreAndAttention methods show the follow button later.
        topBar.setVisibility(View.GONE);
        imgMore.setVisibility(View.GONE);
        attetion.setVisibility(View.GONE);
        tvNewCommentCount.setVisibility(View.GONE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Progress is ignored once the activity is finishing. At 100 the bar is hidden,
                // and nothing in this class shows it again.
                if (!isFinishing()) {
                    pb.setProgress(progress);
                    if (progress == 100) {
                        pb.setVisibility(View.GONE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL falls back to default handling. Any scheme other than http: or https:
                // is reported as handled, so the WebView does not open it.
                if (url == null) return false;
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }
        });
        selfShare.setShareCallBack(new SharingControlView.ShareCallBack() {
            @Override
            public void shareHome(int platform) {
                // Share statistics are sent only once the entry is known, with the organisation id
                // and the chosen platform.
                if (mEntry != null) {
                    mPresenter.censusOrgShare(mEntry.orgid, platform);
                }
            }
        });

        mNid = getIntent().getStringExtra(ARG_NID);
        // Exactly one of the two detail requests runs; the reading count is added in both cases.
        if (getIntent().getBooleanExtra(ARG_FROM_MY_ENTRY, false)) {
            mPresenter.getNidFromMyEntry(mNid);
        } else {
            mPresenter.getInfo(mNid);
        }
        mPresenter.addEntryOrInfoReading(mNid);
    }

    @OnClick({R.id.rl_call, R.id.tv_status, R.id.img_back, R.id.img_top_org, R.id.rl_top_title,
            R.id.btn_attetion, R.id.rel_back, R.id.rl_dianzan, R.id.rl_pinglun})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back works even before the detail has loaded.
        if (id == R.id.img_back || id == R.id.rel_back) {
            finish();
            return;
        }
        //详情还没有加载出来
        if (mEntry == null) {
            return;
        }
        if (id == R.id.img_top_org || id == R.id.rl_top_title) {
            // Both the logo and the title row open whichever organisation screen
            // IntentOrgModelImpl picks for this rbiid.
            new IntentOrgModelImpl().judgeGoToWitchActivity(this, mEntry.rbiid);
        } else if (id == R.id.btn_attetion) {
            // Passes mIsConcern, which the follow-state setters keep in step with the button.
            mPresenter.addOrRemoveAttention(mEntry.rbiid, mIsConcern);
        } else if (id == R.id.rl_dianzan) {
            mPresenter.onUserClickPraise(mNid, mEntry);
        } else if (id == R.id.rl_pinglun) {
            Intent intent = new Intent(this, InfoOrEntryCommentsActivity.class);
            intent.putExtra(InfoOrEntryCommentsActivity.ARG_NID, mNid);
            intent.putExtra(InfoOrEntryCommentsActivity.ARG_RBIID, mEntry.rbiid);
            intent.putExtra(InfoOrEntryCommentsActivity.ARG_ORGID, mEntry.orgid);
            // The my-organisation flag uses a literal key, not an InfoOrEntryCommentsActivity
            // constant like the other three extras.
            intent.putExtra("arg_is_myorg", mEntry.isMyOrg());
            startActivity(intent);
        } else if (id == R.id.rl_call) {
            if (TextUtils.isEmpty(mEntry.ctphone)) {
                toastMsg("该机构暂无咨询电话");
            } else {
                // The call is counted before the dialer opens. With no phone number a toast is
                // shown and nothing is counted.
                mPresenter.addPhoneCount(mNid);
                CommonUtil.callPhone(this, mEntry.ctphone);
            }
        } else if (id == R.id.tv_status) {
            toEntryActivity();
        }
    }

    /**
     * 立即报名
     */
    private void toEntryActivity() {
        // Expired entries never open the sign-up form.
        if (mEntry.isOutData()) {
            toastMsg("该报名活动已过期");
            return;
        }
        Intent intent = new Intent(this, EntryWriteInfoActivity.class);
        intent.putExtra("arg_nid", mNid);
        intent.putExtra("arg_orgid", mEntry.orgid);
        intent.putExtra("arg_money", mEntry.money);
        intent.putExtra("arg_pay_method", mEntry.paymethod);
        // The full flag below is true only when activitynum is above 0 and studentnum has reached
        // it. For example, 20 of 20 is full, and activitynum 0 is never full.
        intent.putExtra(EntryWriteInfoActivity.ARG_ISK, mEntry.isKOrg());
        //报名人数已满
        intent.putExtra(EntryWriteInfoActivity.ARG_ISFULL, mEntry.activitynum > 0 && mEntry.studentnum >= mEntry.activitynum);
        startActivityForResult(intent, REQ_ENTRY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //报名成功后返回上一页并通知刷新
        if (requestCode == REQ_ENTRY && resultCode == RESULT_OK) {
            // Any other result, such as a cancelled form, leaves this screen open.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setPresenter(EntryDetailContract.Presenter presenter) {
        // Receives the presenter created in initViews3.
        mPresenter = presenter;
    }

    @Override
    public void dissMissHud() {
        // Both HUD methods check isShowing first, so repeated show or dismiss calls do not stack.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void showHud() {
        if (!mHud.isShowing()) {
            mHud.show();
        }
    }

    @Override
    public void setInfoAndEntryDetail(OrgInfoAndEntryDetailBean entryDetailBean) {
        // A response without map leaves mEntry null, so the screen stays empty and clicks stay
        // ignored.
        mEntry = entryDetailBean.map;
        if (mEntry == null) {
            return;
        }
        GlideUtils.displayImage(imgTopOrg, mEntry.rbilogosurl, R.mipmap.pre_default_image);
        tvTopOrgName.setText(mEntry.rbioname);
        // Example: concerncnt 25 gives "25粉丝", likcnt 3 gives "赞·3", and an empty comcnt gives
        // "评论·0".
        tvFansNum.setText(String.valueOf(mEntry.concerncnt).concat("粉丝"));
        tvZanSum.setText("赞·".concat(String.valueOf(mEntry.likcnt)));
        imgDianzan.setImageResource(mEntry.isHasPraise() ? R.mipmap.zhuye_yidianzan : R.mipmap.zan_little_g);
        tvPinglunSum.setText("评论·".concat(TextUtils.isEmpty(mEntry.comcnt) ? "0" : mEntry.comcnt));
        // The status text marks expiry here; toEntryActivity checks isOutData again when the
        // button is tapped.
        if (mEntry.isOutData()) {
            tvStatus.setText("已过期");
            tvStatus.setBackgroundColor(outdata);
        } else {
            tvStatus.setText("立即报名");
        }
        ShareWeightsBean shareWeightsBean = new ShareWeightsBean();
        shareWeightsBean.activity = this;
        shareWeightsBean.shareFrom = 1;
        shareWeightsBean.logoUrl = mEntry.rbilogosurl;
        // The share link falls back to the page url when shareurl is empty.
        shareWeightsBean.shareUrl = TextUtils.isEmpty(mEntry.shareurl) ? mEntry.url : mEntry.shareurl;
        shareWeightsBean.title = mEntry.title;
        shareWeightsBean.summary = mEntry.summary;
        selfShare.setData(shareWeightsBean);
        // The page loads last, after the header, counts and share data are in place.
        webView.loadUrl(mEntry.url);
    }

    /**
     * 从我的报名进来：已经报过名，不再显示报名和咨询
     */
    @Override
    public void setDetailFromMyEntry(OrgInfoAndEntryDetailBean entryDetailBean) {
        // Runs the full setup first, then hides the consult and sign-up buttons.
        setInfoAndEntryDetail(entryDetailBean);
        rlCall.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
    }

    @Override
    public void setMoreAndAttentionNoLogin(OrgInfoAndEntryDetailBean bean) {
        // Logged-out users see an unfollowed button, so a tap sends addOrRemoveAttention with
        // false.
        attetion.setVisibility(View.VISIBLE);
        setConcernBtnState(false);
    }

    @Override
    public void setMoreAndAttentionOrg(OrgInfoAndEntryDetailBean bean) {
        // This method and setMoreAndAttentionSale both hide the follow button without reading the
        // bean.
        attetion.setVisibility(View.GONE);
    }

    @Override
    public void setMoreAndAttentionSale(OrgInfoAndEntryDetailBean bean) {
        attetion.setVisibility(View.GONE);
    }

    @Override
    public void setMoreAndAttentionVisableNormal(OrgInfoAndEntryDetailBean bean) {
        //自己的机构不用关注
        if (bean.map != null && !bean.map.isMyOrg()) {
            // Shown only with a map that is not the user's own organisation, reflecting isConcern;
            // a missing map hides it.
            attetion.setVisibility(View.VISIBLE);
            setConcernBtnState(bean.map.isConcern());
        } else {
            attetion.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoginDialog(@LoginType int loginType) {
        FragmentManager fm = getSupportFragmentManager();
        mLoginDialogFragment = LoginDialogFragment.getInstance();
        //登录成功后继续关注
        mLoginDialogFragment.setLoginCallBack(new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                // After login the whole detail is requested again with getInfo, even when the page
                // came from my entries.
                mLoginDialogFragment.dismiss();
                mPresenter.getInfo(mNid);
            }

            // Errors are ignored here, leaving the dialog open.
            @Override
            public void onError(String msg) {
            }
        });
        mLoginDialogFragment.show(fm, "login_dialog");
    }

    @Override
    public void setConcerned(boolean b) {
        // Unlike setConcernBtnState, this updates only the flag and the entry's csta code ("01" or
        // "00"), not the button.
        mIsConcern = b;
        if (mEntry != null) {
            mEntry.csta = b ? "01" : "00";
        }
    }

    @Override
    public void setPraiseState(boolean b) {
        if (mEntry == null) {
            return;
        }
        mEntry.liksta = b ? "01" : "00";
        // Example: likcnt 3 becomes 4 on a like, with the animation; an unlike turns 3 into 2
        // without it.
        mEntry.likcnt += b ? 1 : -1;
        tvZanSum.setText("赞·".concat(String.valueOf(mEntry.likcnt)));
        imgDianzan.setImageResource(b ? R.mipmap.zhuye_yidianzan : R.mipmap.zan_little_g);
        if (b) {
            christDianzan.startAnimation();
        }
    }

    @Override
    public void showRebackDialog(final int orgId) {
        // The confirmed unfollow is sent for the orgId passed in, not for an id read from the held
        // entry.
        new IOSStyleDialog(this, "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.cancleAttention(orgId);
            }
        }).show();
    }

    @Override
    public void toastMsg(String s) {
        ToastUtil.toastCenter(this, s);
    }

    @Override
    public boolean isViewFinsih() {
        // Maps to isFinishing, so it is true from the moment finish is called.
        return isFinishing();
    }

    @Override
    public void showDeleteHint() {
        // Confirming the notice finishes the activity.
        DialogUtil.showDialogCommit(this, "该报名活动已被删除~", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {
                finish();
            }
        });
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void setConcernBtnState(boolean b) {
        mIsConcern = b;
        // The activated state and the text change together; for example, true gives an activated
        // "已关注" button.
        attetion.setActivated(b);
        attetion.setText(b ? "已关注" : "关注");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy; the null check covers a view that was never bound.
            webView.destroy();
        }
        super.onDestroy();
    }
}
