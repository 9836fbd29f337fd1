/*
 * Binds the views of DetailsOfPostActivity's layout into the activity's fields and wires its click
 * handlers, in ButterKnife's binding style. The constructor looks up each view by resource id
 * under a root view and casts it to the field's type. For eleven clickable views it also installs
 * a debouncing listener that forwards to target.onViewClicked, and keeps each of those views in a
 * private field. It reads one color resource into target.redColor. unbind reverses the view work:
 * it nulls every bound view field on the activity and detaches the eleven listeners, and it may be
 * called only once per binding.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CollapsingWebView;
import com.brarerio.vgmap.weigets.ForumsDetailCenterView;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailsOfPostActivity_ViewBinding implements Unbinder {
    /**
     * This is the bound activity. unbind sets it to null and uses that null as its marker that the
     * bindings are already cleared.
     */
    private DetailsOfPostActivity target;

    /**
     * Each *ClickView field keeps the view that got a click listener, so unbind can still remove
     * that listener after the activity's own field has been nulled.
     */
    private View imgBackClickView;
    private View llTopbarTitleClickView;
    private View imgMoreClickView;
    private View relRightClickView;
    private View relOrginfoClickView;
    private View relUploadClickView;
    private View relCommentClickView;
    private View relCollectClickView;
    private View relZanClickView;
    private View relShareClickView;
    private View rlInfoClickView;

    /**
     * Binds against the whole window by using the decor view as root. It must run after the
     * activity's content view is set, or the required lookups find nothing and throw.
     */
    @UiThread
    public DetailsOfPostActivity_ViewBinding(DetailsOfPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the UI thread. If an id is missing from source, or a view is of the wrong class,
     * the Utils helpers throw and name the field from the quoted description. The layout and the
     * field types must therefore stay in step.
     */
    @UiThread
    public DetailsOfPostActivity_ViewBinding(final DetailsOfPostActivity target, View source) {
        this.target = target;

        // One View variable is reused for every clickable lookup. Each result is copied into its
        // *ClickView field before the next lookup overwrites it.
        View view;
        // Each clickable view follows the same steps: find it once, cast it into the activity
        // field, remember it for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled, so a quick double tap on back calls onViewClicked once. All eleven views share
        // the one onViewClicked handler, which has to tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A view with no click handler is found and cast in a single call and is not remembered on
        // the binding.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        // tvTopbarTitle, bound just above, gets no listener. Taps on it fall through to this
        // clickable parent and reach onViewClicked with the LinearLayout as v, as long as the text
        // view stays non-clickable.
        view = Utils.findRequiredView(source, R.id.ll_topbar_title, "field 'llTopbarTitle' and method 'onViewClicked'");
        target.llTopbarTitle = Utils.castView(view, R.id.ll_topbar_title, "field 'llTopbarTitle'", LinearLayout.class);
        llTopbarTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        imgMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'relTopbar'", RelativeLayout.class);
        target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
        target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
        target.tvReplynum = Utils.findRequiredViewAsType(source, R.id.tv_replynum, "field 'tvReplynum'", TextView.class);
        target.llTopcount = Utils.findRequiredViewAsType(source, R.id.ll_topcount, "field 'llTopcount'", LinearLayout.class);
        // findRequiredView returns a plain View and no cast is applied, so this field takes the
        // view as View.
        target.viewTopcount = Utils.findRequiredView(source, R.id.view_topcount, "field 'viewTopcount'");
        target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'llTopInfo'", LinearLayout.class);
        target.imgLzHead = Utils.findRequiredViewAsType(source, R.id.img_lzHead, "field 'imgLzHead'", CircleImageView.class);
        target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
        target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lzName, "field 'tvLzName'", TextView.class);
        target.imgLzLable = Utils.findRequiredViewAsType(source, R.id.img_lzLable, "field 'imgLzLable'", ImageView.class);
        target.llLzInfo = Utils.findRequiredViewAsType(source, R.id.ll_lzInfo, "field 'llLzInfo'", LinearLayout.class);
        target.tvLzUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_lzUploadTime, "field 'tvLzUploadTime'", TextView.class);
        target.imgGuanzhuButton = Utils.findRequiredViewAsType(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvLittleNotconcern = Utils.findRequiredViewAsType(source, R.id.tv_little_notconcern, "field 'tvLittleNotconcern'", TextView.class);
        target.tvLittleHasconcern = Utils.findRequiredViewAsType(source, R.id.tv_little_hasconcern, "field 'tvLittleHasconcern'", TextView.class);
        target.llLittleConcern = Utils.findRequiredViewAsType(source, R.id.ll_little_concern, "field 'llLittleConcern'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_right, "field 'relRight' and method 'onViewClicked'");
        target.relRight = Utils.castView(view, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
        relRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrgInfo = Utils.findRequiredViewAsType(source, R.id.tv_orgInfo, "field 'tvOrgInfo'", TextView.class);
        target.imgOrgRight = Utils.findRequiredViewAsType(source, R.id.img_orgRight, "field 'imgOrgRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_orginfo, "field 'relOrginfo' and method 'onViewClicked'");
        target.relOrginfo = Utils.castView(view, R.id.rel_orginfo, "field 'relOrginfo'", RelativeLayout.class);
        relOrginfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // CollapsingWebView, ForumsDetailCenterView and XRecyclerView are the app's own widget
        // classes. The layout must declare exactly these classes at these ids, or the cast fails
        // when binding.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CollapsingWebView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvPostDetail = Utils.findRequiredViewAsType(source, R.id.rv_post_detail, "field 'rvPostDetail'", XRecyclerView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.forumsTabBar = Utils.findRequiredViewAsType(source, R.id.forums_tab_bar, "field 'forumsTabBar'", ForumsDetailCenterView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
        target.llUploadimage = Utils.findRequiredViewAsType(source, R.id.ll_uploadimage, "field 'llUploadimage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_upload, "field 'relUpload' and method 'onViewClicked'");
        target.relUpload = Utils.castView(view, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
        relUploadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_comment, "field 'relComment' and method 'onViewClicked'");
        target.relComment = Utils.castView(view, R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
        relCommentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_collect, "field 'relCollect' and method 'onViewClicked'");
        target.relCollect = Utils.castView(view, R.id.rel_collect, "field 'relCollect'", RelativeLayout.class);
        relCollectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
        target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_zan, "field 'relZan' and method 'onViewClicked'");
        target.relZan = Utils.castView(view, R.id.rel_zan, "field 'relZan'", RelativeLayout.class);
        relZanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
        target.relShare = Utils.castView(view, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
        relShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relBottomUpload = Utils.findRequiredViewAsType(source, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        // The field relWebview is bound to the id ll_webview and typed as NestedScrollView. The
        // field name, the id name and the class all differ, so changing any one of them means
        // checking the other two.
        target.relWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'relWebview'", NestedScrollView.class);
        target.webPb = Utils.findRequiredViewAsType(source, R.id.web_pb, "field 'webPb'", ProgressBar.class);
        target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
        target.tvSeeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_see_original, "field 'tvSeeOriginal'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // rlInfo is the last of the eleven clickable views. Adding another one needs a new
        // *ClickView field, a matching block here, and a matching removal in unbind.
        view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
        target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        rlInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // ContextCompat.getColor resolves the color for the source view's context and theme. The
        // result is a plain int stored on the activity, and unbind does not reset it.
        Context context = source.getContext();
        target.redColor = ContextCompat.getColor(context, R.color.color_006);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // second call throws IllegalStateException instead of acting on a binding that is already
        // gone.
        DetailsOfPostActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments every bound view field on the activity is null, so any later use
        // of them without a null check throws NullPointerException.
        target.imgBack = null;
        target.tvTopbarTitle = null;
        target.llTopbarTitle = null;
        target.imgMore = null;
        target.relTopbar = null;
        target.tvPostTitle = null;
        target.tvReadnum = null;
        target.tvReplynum = null;
        target.llTopcount = null;
        target.viewTopcount = null;
        target.llTopInfo = null;
        target.imgLzHead = null;
        target.imgLzV = null;
        target.tvLzName = null;
        target.imgLzLable = null;
        target.llLzInfo = null;
        target.tvLzUploadTime = null;
        target.imgGuanzhuButton = null;
        target.tvPosition = null;
        target.tvLittleNotconcern = null;
        target.tvLittleHasconcern = null;
        target.llLittleConcern = null;
        target.relRight = null;
        target.tvOrgInfo = null;
        target.imgOrgRight = null;
        target.relOrginfo = null;
        target.webview = null;
        target.tvContent = null;
        target.rvPostDetail = null;
        target.viewBottom = null;
        target.toolbarLayout = null;
        target.forumsTabBar = null;
        target.appBar = null;
        target.viewPager = null;
        target.coordinator = null;
        target.etUpload = null;
        target.llUploadimage = null;
        target.relUpload = null;
        target.imgPinglun = null;
        target.tvCommentNum = null;
        target.relComment = null;
        target.imgCollect = null;
        target.relCollect = null;
        target.imgZan = null;
        target.tvZannum = null;
        target.relZan = null;
        target.imgShare = null;
        target.relShare = null;
        target.relBottomUpload = null;
        target.pb = null;
        target.rlRefresh = null;
        target.llAll = null;
        target.relWebview = null;
        target.webPb = null;
        target.flWebview = null;
        target.tvSeeOriginal = null;
        target.tvAddress = null;
        target.rlInfo = null;

        // Listeners are removed because each anonymous listener captures the activity, and views
        // that outlive it would otherwise keep it reachable. These calls use every click view
        // without a null check, which relies on the constructor having completed.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        llTopbarTitleClickView.setOnClickListener(null);
        llTopbarTitleClickView = null;
        imgMoreClickView.setOnClickListener(null);
        imgMoreClickView = null;
        relRightClickView.setOnClickListener(null);
        relRightClickView = null;
        relOrginfoClickView.setOnClickListener(null);
        relOrginfoClickView = null;
        relUploadClickView.setOnClickListener(null);
        relUploadClickView = null;
        relCommentClickView.setOnClickListener(null);
        relCommentClickView = null;
        relCollectClickView.setOnClickListener(null);
        relCollectClickView = null;
        relZanClickView.setOnClickListener(null);
        relZanClickView = null;
        relShareClickView.setOnClickListener(null);
        relShareClickView = null;
        rlInfoClickView.setOnClickListener(null);
        rlInfoClickView = null;
    }
}
