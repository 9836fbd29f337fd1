/*
 * Shows one news item's detail page. The activity reads the item id from its launch intent, asks
 * the presenter for the detail, and records a reading. It then fills the organisation header and
 * bottom bar from the returned bean and loads the item's URL into a web view built in code.
 * Follow, praise and collect taps go to the presenter, which answers through setters such as
 * setConcernBtnState, setPraiseState and setCollectStatus; these update both the widgets and the
 * cached bean. Until the detail arrives, every tap except back is ignored. Sharing is handled
 * here, and reporting is sent straight through a complaints model.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.comments.InfoOrEntryCommentsActivity;
import com.brarerio.vgmap.activitys.org_detail.login_dialog.LoginDialogFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.constants.LoginType;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.domain.complains.ComplainsModelImpl;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 资讯详情：网页内容，机构头部可关注，底部评论、点赞、分享、收藏和举报
 */
public class InformationDetailActivity extends BaseActivity implements InformationDetailContract.View {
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
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_report)
    ImageView imgReport;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.fl_webview)
    FrameLayout flWebView;
    @BindView(R.id.top_bar)
    TopBar topBar;

    /**
     * Intent extra keys read in initViews3; the static start methods are the way callers fill
     * them.
     */
    public static final String ARG_NID = "arg_nid";
    public static final String ARG_FROM_SPECIAL = "arg_from_special";
    public static final String ARG_SPECIAL_NAME = "arg_special_name";

    /**
     * 举报原因
     */
    private static final String[] REPORT_REASONS = {"广告营销", "内容不实", "违法违规", "其他"};

    /**
     * Only assigned in setPresenter, yet used at the end of initViews3, so the presenter built
     * there must hand itself back through that method first.
     */
    private InformationDetailContract.Presenter mPresenter;
    private MyWebView mWebView;
    private KProgressHUD mHud;
    /**
     * Null until setInfoAndEntryDetail runs; onViewClicked and every state setter check it, and
     * its map, before touching anything.
     */
    private OrgInfoAndEntryDetailBean mBean;
    private String mNid;
    /**
     * Follow state as last set by setConcernBtnState; it is passed back to the presenter on
     * attention taps, including the retry after login.
     */
    private boolean mIsFollow;
    /**
     * Kept in a field so the item listener can dismiss the very dialog it belongs to.
     */
    private DialogMultiSelect mReportDialog;
    /**
     * Held in a field so the login callback can dismiss the dialog it was set on.
     */
    private LoginDialogFragment mLoginDialogFragment;

    /**
     * Opens the page in normal mode, with the organisation header and no topic title bar.
     */
    public static void start(Context context, String nid) {
        start(context, nid, false, null);
    }

    /**
     * @param fromSpecial 从专题进入时显示专题名称的标题栏，不显示机构头部
     * @param specialName 专题名称
     */
    public static void start(Context context, String nid, boolean fromSpecial, String specialName) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra(ARG_NID, nid);
        intent.putExtra(ARG_FROM_SPECIAL, fromSpecial);
        intent.putExtra(ARG_SPECIAL_NAME, specialName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected String getPageName() {
        return "资讯详情";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter is created before any request, so mPresenter must be set by the time the
        // detail and reading calls below run.
        new InformationDetailPresenter(this);
        mHud = HUDUtils.createLight(this);
        mNid = getIntent().getStringExtra(ARG_NID);
        // Topic mode swaps the organisation header for the top bar titled with the topic name; a
        // missing extra falls back to the header.
        if (getIntent().getBooleanExtra(ARG_FROM_SPECIAL, false)) {
            topBar.setVisibility(View.VISIBLE);
            topBar.setTitle(getIntent().getStringExtra(ARG_SPECIAL_NAME));
            rlTitle.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.GONE);
            rlTitle.setVisibility(View.VISIBLE);
        }
        // The follow button stays hidden until setConcernBtnVisibility is called.
        imgMore.setVisibility(View.GONE);
        btnAttention.setVisibility(View.GONE);
        // The web view must exist before the detail request, because setInfoAndEntryDetail loads
        // the URL into it.
        initWebView();
        mPresenter.getInfoAndSignUpDetail(mNid);
        mPresenter.addEntryOrInfoReading(mNid);
    }

    private void initWebView() {
        // Built in code and added to the frame so onDestroy can detach and destroy it.
        mWebView = new MyWebView(this);
        flWebView.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress can still arrive after finish() and is ignored then; the bar hides only
                // when progress reaches 100.
                if (!isFinishing()) {
                    pb.setProgress(i);
                    if (i == 100) {
                        pb.setVisibility(View.GONE);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A null URL is left to the view. http and https links are loaded in this view,
                // and any other scheme is reported as handled, so nothing opens for it.
                if (url == null) return false;
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    return false;
                }
                return true;
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_top_org, R.id.rl_top_title, R.id.btn_attention, R.id.tv_comment,
            R.id.tv_praise, R.id.img_share, R.id.img_collect, R.id.img_report})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
            return;
        }
        //详情还没有加载出来
        if (mBean == null || mBean.map == null) {
            return;
        }
        OrgInfoAndEntryDetailBean.EntryOrInfobean map = mBean.map;
        // The logo and the header area both open the organisation page; the intent-org model picks
        // the target from rbiid.
        if (id == R.id.img_top_org || id == R.id.rl_top_title) {
            new IntentOrgModelImpl().judgeGoToWitchActivity(this, map.rbiid);
        } else if (id == R.id.btn_attention) {
            mPresenter.onUserClickAttentionBtn(mIsFollow, map.rbiid);
        } else if (id == R.id.tv_comment) {
            // The comments page gets the item id, rbiid and orgid under its own keys; the
            // own-organisation flag goes under a literal key.
            Intent intent = new Intent(this, InfoOrEntryCommentsActivity.class);
            intent.putExtra(InfoOrEntryCommentsActivity.ARG_NID, mNid);
            intent.putExtra(InfoOrEntryCommentsActivity.ARG_RBIID, map.rbiid);
            intent.putExtra(InfoOrEntryCommentsActivity.ARG_ORGID, map.orgid);
            intent.putExtra("arg_is_myorg", map.isMyOrg());
            startActivity(intent);
        } else if (id == R.id.tv_praise) {
            // Praise and collect pass the whole entry so the presenter can read its current state
            // and counts.
            mPresenter.onUserClickPraise(mNid, map);
        } else if (id == R.id.img_share) {
            showShareDialog(map);
        } else if (id == R.id.img_collect) {
            mPresenter.onUserClickCollect(mNid, map);
        } else if (id == R.id.img_report) {
            showReportDialog(map);
        }
    }

    private void showShareDialog(final OrgInfoAndEntryDetailBean.EntryOrInfobean map) {
        ShareInfoData data = new ShareInfoData();
        data.logoUrl = map.rbilogosurl;
        // A blank share URL falls back to the page URL. For example, an empty shareurl with url
        // set shares url.
        data.shareUrl = TextUtils.isEmpty(map.shareurl) ? map.url : map.shareurl;
        data.title = map.title;
        data.summary = map.summary;
        ShareDialog shareDialog = new ShareDialog(this, data);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int platform) {
                // After each share, the org id and the platform code reported by the dialog are
                // sent to the presenter.
                mPresenter.censusOrgShare(map.orgid, platform);
            }
        });
        shareDialog.show();
    }

    private void showReportDialog(final OrgInfoAndEntryDetailBean.EntryOrInfobean map) {
        mReportDialog = new DialogMultiSelect(this, "举报", REPORT_REASONS, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen position indexes REPORT_REASONS. The reason text itself is sent
                // together with rbiid, orgid and the item id.
                mReportDialog.dismiss();
                showHud();
                new ComplainsModelImpl().commitInformationComplains(map.rbiid, map.orgid, REPORT_REASONS[position], mNid,
                        new BaseCallback<BaseResponseBean>() {
                            @Override
                            public void onSucceed(BaseResponseBean data) {
                                // The complaint can finish after the page closes; in that case,
                                // the HUD and toast are skipped.
                                if (!isFinishing()) {
                                    dissMissHud();
                                    toastMsg("举报成功，我们会尽快处理");
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                if (!isFinishing()) {
                                    dissMissHud();
                                    toastMsg(msg);
                                }
                            }
                        });
            }
        });
        mReportDialog.show();
    }

    @Override
    public void setPresenter(InformationDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud() {
        // The guard keeps repeated show calls from re-showing a HUD that is already visible.
        if (!mHud.isShowing()) {
            mHud.show();
        }
    }

    @Override
    public void dissMissHud() {
        // Only dismisses a showing HUD, so it is harmless to call after an error that never showed
        // it.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void setInfoAndEntryDetail(OrgInfoAndEntryDetailBean bean) {
        mBean = bean;
        // The bean is stored even without a map. Later taps then still return early, and nothing
        // on screen changes.
        if (bean.map == null) {
            return;
        }
        OrgInfoAndEntryDetailBean.EntryOrInfobean map = bean.map;
        GlideUtils.displayImage(imgTopOrg, map.rbilogosurl, R.mipmap.pre_default_image);
        tvTopOrgName.setText(map.rbioname);
        // The follower count is shown as the number followed by the suffix text.
        tvFansNum.setText(String.valueOf(map.concerncnt).concat("粉丝"));
        // A missing comment count shows as 0.
        tvComment.setText(TextUtils.isEmpty(map.comcnt) ? "0" : map.comcnt);
        CommonUtil.setCountWithoutZero(tvPraise, map.likcnt);
        tvPraise.setActivated(map.isHasPraise());
        imgCollect.setActivated(map.isCollected());
        // The follow button's state is decided by the presenter from the full bean, not set here.
        mPresenter.showConcernBtnState(bean);
        // The page content loads only after the header is filled, and only from the bean's url.
        mWebView.loadUrl(map.url);
    }

    @Override
    public void toastMsg(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public boolean isViewFinsih() {
        return isFinishing();
    }

    @Override
    public void setConcernBtnState(boolean follow) {
        // Also writes the cached bean so csta stays in step: true writes 01, false writes 00.
        mIsFollow = follow;
        btnAttention.setActivated(follow);
        btnAttention.setText(follow ? "已关注" : "关注");
        if (mBean != null && mBean.map != null) {
            mBean.map.csta = follow ? "01" : "00";
        }
    }

    @Override
    public void setPraiseState(boolean hasPraise) {
        tvPraise.setActivated(hasPraise);
        if (mBean != null && mBean.map != null) {
            mBean.map.liksta = hasPraise ? "01" : "00";
            // The count moves by one with the toggle. For example, likcnt 5 becomes 6 on praise
            // and returns to 5 on unpraise; liksta follows the same 01/00 rule.
            mBean.map.likcnt += hasPraise ? 1 : -1;
            CommonUtil.setCountWithoutZero(tvPraise, mBean.map.likcnt);
        }
    }

    @Override
    public void setConcernBtnVisibility(int visibility) {
        btnAttention.setVisibility(visibility);
    }

    @Override
    public void showLoginDialog(@LoginType int loginType) {
        FragmentManager fm = getSupportFragmentManager();
        // On login success, the dialog closes and the attention tap is replayed with the stored
        // follow state and rbiid. Login errors do nothing.
        mLoginDialogFragment = LoginDialogFragment.getInstance();
        //登录成功后继续关注
        mLoginDialogFragment.setLoginCallBack(new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                mLoginDialogFragment.dismiss();
                if (mBean != null && mBean.map != null) {
                    mPresenter.onUserClickAttentionBtn(mIsFollow, mBean.map.rbiid);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
        mLoginDialogFragment.show(fm, "login_dialog");
    }

    @Override
    public void showDeleteHint() {
        // The only dialog action closes the page, since there is nothing to show.
        DialogUtil.showDialogCommit(this, "该资讯已被删除~", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {
                finish();
            }
        });
    }

    @Override
    public void showRebackDialog(final int orgid) {
        // The listener sends cancelConcernRequest with the org id given by the caller.
        new IOSStyleDialog(this, "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.cancelConcernRequest(orgid);
            }
        }).show();
    }

    @Override
    public void setCollectStatus(boolean isCollectd) {
        imgCollect.setActivated(isCollectd);
        if (mBean != null && mBean.map != null) {
            // Keeps favsta in the cached bean in step with the icon: 01 when collected, 00
            // otherwise.
            mBean.map.favsta = isCollectd ? "01" : "00";
        }
    }

    @Override
    public void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The view is detached from its frame before destroy, and only if initWebView created it.
        if (mWebView != null) {
            flWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
