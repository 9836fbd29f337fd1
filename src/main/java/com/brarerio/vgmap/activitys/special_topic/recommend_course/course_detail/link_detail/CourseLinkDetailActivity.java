/*
 * Shows a recommended course's external link in a WebView, with a bottom bar for comment count,
 * praise, share and collect. start passes the post id as an extra. initViews3 then creates the
 * presenter, which registers itself through setPresenter, builds the WebView and asks the
 * presenter for the detail. The presenter answers through setLinkDetail, which loads the URL, and
 * setDetailBean, which fills counts and states. Click handlers forward to the presenter using the
 * same id, and onActivityResult refreshes the comment count when the comment screen returns one.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.link_comment.CourseLinkCommentActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 文件描述：推荐课程-外链详情
 */
public class CourseLinkDetailActivity extends BaseActivity implements CourseLinkDetailContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private MyWebView webView;
    private CourseLinkDetailContract.Presenter mPresenter;
    private String mGlid;


    /**
     * The id goes under "arg_post_id", the same key initData reads back.
     */
    public static void start(Context context, String glid) {
        Intent intent = new Intent(context, CourseLinkDetailActivity.class);
        intent.putExtra("arg_post_id", glid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_link_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView must run first: it creates the presenter, whose constructor sets mPresenter,
        // which initData then uses.
        initView();
        initData();
    }

    public void initView() {
        // The instance is not kept here; its constructor hands itself back through setPresenter.
        new CourseLinkDetailPresenter(this);
        topBar.getTvTitle().setText("示例应用");
        // The WebView is built in code and added to flWebview filling it in both directions.
        webView =new MyWebView(this);
        FrameLayout.LayoutParams mParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flWebview.addView(webView, mParam);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress arriving after the activity starts finishing is ignored.
                if (!isViewFinished()) {
                    pb.setProgress(newProgress);
                    // At 100 the bar is hidden, and nothing in this class makes it visible again.
                    if (newProgress == 100) {
                        pb.setVisibility(View.GONE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL falls through to return false, leaving the WebView to handle it.
                if (url != null) {
                    // Only http and https load inside this view; any other scheme is sent to
                    // ACTION_VIEW.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return false;
                    } else {//处理非网络url跳转
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private void initData() {
        mGlid = getIntent().getStringExtra("arg_post_id");
        mPresenter.getLinkDetail(mGlid);
    }

    /**
     * Every action uses mGlid, which initData has already set.
     */
    @OnClick({R.id.tv_comment, R.id.tv_praise, R.id.img_share, R.id.img_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                CourseLinkCommentActivity.start(this, mGlid);
                break;
            case R.id.tv_praise:
                mPresenter.clickAssist(mGlid);
                break;
            case R.id.img_share:
                showShareDialog();
                break;
            case R.id.img_collect:
                mPresenter.clickCollect(mGlid);
                break;
        }
    }

    @Override
    public void setPresenter(CourseLinkDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        // The presenter's callbacks and the chrome client check this to drop results that arrive
        // while the activity is closing.
        return isFinishing();
    }

    @Override
    public void setLinkDetail(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setCollectAchieved(boolean achieved) {
        imgCollect.setActivated(achieved);
    }

    @Override
    public void setHasZanFlg(String flg) {
        tvPraise.setActivated(true);
    }

    @Override
    public void setAssistCount(int count) {
        CommonUtil.setCountWithoutZero(tvPraise, count);
    }

    @Override
    public void setDetailBean(ForumsPostDetailBean.PostInfoBean infoBean) {
        CommonUtil.setCountWithoutZero(tvComment, infoBean.replyCount);
        CommonUtil.setCountWithoutZero(tvPraise, infoBean.praiseCount);
        imgCollect.setActivated(infoBean.collectHasMade());
        tvPraise.setActivated(infoBean.assistHasMade());
        // Once praised, the button is disabled, so a second praise cannot be sent from this
        // screen; collect stays clickable for toggling.
        tvPraise.setEnabled(!infoBean.assistHasMade());
    }

    private void showShareDialog() {
        // With the presenter shown, the object is never null, but its fields stay unset until the
        // detail has loaded.
        if (mPresenter.getShareData() == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(this, mPresenter.getShareData());
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {
                // Any share type just closes the dialog; type itself is not used.
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, for example when leaving with no result, changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == CourseLinkCommentActivity.REQ_IN_DETAIL && resultCode == RESULT_OK) {
            // A missing extra counts as 0.
            int commentCount = data.getIntExtra("arg_comment_count", 0);
            CommonUtil.setCountWithoutZero(tvComment, commentCount);
        }
    }
}
