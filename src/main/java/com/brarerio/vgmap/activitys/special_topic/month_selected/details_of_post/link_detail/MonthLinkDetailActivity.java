/*
 * Shows an external-link post in a WebView created in code, with a bottom bar for comments,
 * praise, share and collect. initViews3 runs initView and then initData. Building the presenter in
 * initView registers it through setPresenter, so mPresenter is set before initData asks it to load
 * the post. The presenter answers through setLinkDetail, which loads the link, and setDetailBean,
 * which fills counts and states. Bar clicks go to the presenter or open the comment screen, and
 * the comment count is refreshed from that screen's result.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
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
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.link_comment.MonthLinkCommentActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

public class MonthLinkDetailActivity extends BaseActivity implements MonthLinkDetailContract.View{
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
    private String mPostId;
    private MonthLinkDetailContract.Presenter mPresenter;

    /**
     * Opens this screen for one post; the id travels under the "arg_post_id" extra that initData
     * reads back.
     */
    public static void start(Context context,String postId){
        Intent starter = new Intent(context,MonthLinkDetailActivity.class);
        starter.putExtra("arg_post_id",postId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_month_link_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView must come first: it creates the presenter and the WebView that initData's
        // request will later use.
        initView();
        initData();
    }

    public void initView(){
        // The constructor calls setPresenter on this activity, which is the only place mPresenter
        // gets assigned.
        new MonthLinkDetailPresenter(this);
        topBar.getTvTitle().setText("蚁来地图");

        //add WebView to FrameLayout
        webView = new MyWebView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        flWebview.addView(webView, params);

        /** 设置webClient*/
        //WebChromeClient
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress updates after the activity starts finishing are ignored.
                if (!isViewFinished()){
                    pb.setProgress(i);
                    // The bar is hidden once a page reaches 100 and is not shown again for later
                    // navigations.
                    if (i == 100){
                        pb.setVisibility(View.GONE);
                    }
                }
            }
        });
        //webViewClient
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // A null address returns false, leaving the WebView to handle it.
                if(s == null) return false;
                // Web addresses stay inside this WebView.
                if(s.startsWith("http:") || s.startsWith("https:") ) {
                    //直接加载URL
                    webView.loadUrl(s);
                    return false;
                }
                // Any other scheme is offered to the system as an ACTION_VIEW intent.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    startActivity(intent);
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                }
                //拦截自定义链接，避免弹出错误页面
                return true;
            }
        });
    }
    private void initData(){
        // This is null if the activity was started without going through start().
        mPostId = getIntent().getStringExtra("arg_post_id");
        mPresenter.getLinkDetail(mPostId);
    }
    /**
     * The binding class wires these four views to this method through debouncing click listeners.
     */
    @OnClick({R.id.tv_comment, R.id.tv_praise, R.id.img_share, R.id.img_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_collect:
                mPresenter.clickCollect(mPostId);
                break;
            case R.id.img_share:
                showShareDialog();
                break;
            case R.id.tv_comment:
                // This opens the comment screen; its count comes back through onActivityResult.
                MonthLinkCommentActivity.start(this,mPostId);
                break;
            case R.id.tv_praise:
                mPresenter.clickAssist(mPostId);
                break;
        }
    }

    @Override
    public void setPresenter(MonthLinkDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before touching views in its asynchronous callbacks.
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
    public void setHasZanFlg(String s) {
        // The argument is ignored; the praise view is always marked active.
        tvPraise.setActivated(true);
    }

    @Override
    public void setAssistCount(int count) {
        CommonUtil.setCountWithoutZero(tvPraise,count);
    }

    @Override
    public void setDetailBean(ForumsPostDetailBean.PostInfoBean detailBean) {
        CommonUtil.setCountWithoutZero(tvComment,detailBean.replyCount);
        CommonUtil.setCountWithoutZero(tvPraise,detailBean.praiseCount);
        imgCollect.setActivated(detailBean.collectHasMade());
        tvPraise.setActivated(detailBean.assistHasMade());
        // Once the post is praised, the button is disabled, so clickAssist can no longer be
        // reached from it.
        tvPraise.setEnabled(!detailBean.assistHasMade());
    }

    private void showShareDialog() {
        // With MonthLinkDetailPresenter this is never null, so the dialog can open even before the
        // detail has loaded.
        if (mPresenter.getShareData() != null) {

            final ShareDialog shareDialog = new ShareDialog(this, mPresenter.getShareData());

            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShare(int where) {
                    // The dialog closes whichever share target is picked.
                    shareDialog.dismiss();
                }
            });
            shareDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only an OK result from the comment screen's request code updates the count; a
            // missing count extra reads as 0.
            if (requestCode == MonthLinkCommentActivity.REQ_IN_DETAIL && resultCode == RESULT_OK) {
                int commentCount = data.getIntExtra("arg_comment_count", 0);
                CommonUtil.setCountWithoutZero(tvComment,commentCount);
            }
        }
    }
}
