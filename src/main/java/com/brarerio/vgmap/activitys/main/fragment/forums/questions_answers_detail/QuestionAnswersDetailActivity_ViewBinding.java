/*
 * Binds the question-and-answer detail screen's views to fields of QuestionAnswersDetailActivity
 * and wires up its clicks. The constructor finds each required view by id under a source view (the
 * window's decor view by default), casts it to the field's type and stores it on the activity. Ten
 * views get DebouncingOnClickListeners that all forward to target.onViewClicked, so the activity
 * tells clicks apart by view id. It also resolves color_006 into target.redColor. unbind undoes
 * all this exactly once: it nulls the activity's fields and detaches the listeners, and a second
 * call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 问答详情页
 */

public class QuestionAnswersDetailActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity. unbind sets it to null, and that null value also marks the bindings as
     * cleared.
     */
    private QuestionAnswersDetailActivity target;

    /**
     * Views that received click listeners, kept only so unbind can detach them; viewRlInfo has no
     * matching field on the activity.
     */
    private View viewImgBack;
    private View viewImgMore;
    private View viewImgGuanzhuButton;
    private View viewLlRight;
    private View viewRelReply;
    private View viewImgZan;
    private View viewImgShare;
    private View viewLlTopbarTitle;
    private View viewRelAll;
    private View viewRlInfo;

    @UiThread
    public QuestionAnswersDetailActivity_ViewBinding(QuestionAnswersDetailActivity target) {
        // Uses the decor view as the search root, so it must run after the activity's content view
        // is set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionAnswersDetailActivity_ViewBinding(final QuestionAnswersDetailActivity target, View source) {
        this.target = target;

        View view;
        // Clickable fields take two steps: findRequiredView gets the raw view, which is also kept
        // for unbind, and castView then converts it to the field's type.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // The anonymous listener captures target. Butter Knife's debouncing ignores a further
        // click until the main thread re-enables clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields without a click listener use findRequiredViewAsType, which finds and casts in one
        // call.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        viewImgMore = view;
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
        // viewTopcount is kept as a plain View, so no cast is needed.
        target.viewTopcount = Utils.findRequiredView(source, R.id.view_topcount, "field 'viewTopcount'");
        target.imgLzHead = Utils.findRequiredViewAsType(source, R.id.img_lzHead, "field 'imgLzHead'", CircleImageView.class);
        target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
        target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lzName, "field 'tvLzName'", TextView.class);
        target.imgLzLable = Utils.findRequiredViewAsType(source, R.id.img_lzLable, "field 'imgLzLable'", ImageView.class);
        target.llLzInfo = Utils.findRequiredViewAsType(source, R.id.ll_lzInfo, "field 'llLzInfo'", LinearLayout.class);
        target.tvLzUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_lzUploadTime, "field 'tvLzUploadTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_guanzhu_button, "field 'imgGuanzhuButton' and method 'onViewClicked'");
        target.imgGuanzhuButton = Utils.castView(view, R.id.img_guanzhu_button, "field 'imgGuanzhuButton'", ImageView.class);
        viewImgGuanzhuButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.llLittleConcern = Utils.findRequiredViewAsType(source, R.id.ll_little_concern, "field 'llLittleConcern'", LinearLayout.class);
        target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // rvPostDetail is cast to the app's XRecyclerView. If the layout holds a different view
        // class under this id, the cast fails with an exception naming the field.
        target.rvPostDetail = Utils.findRequiredViewAsType(source, R.id.rv_post_detail, "field 'rvPostDetail'", XRecyclerView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // refreshLayout is the SmartRefreshLayout that wraps the answer list.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_reply, "field 'relReply' and method 'onViewClicked'");
        target.relReply = Utils.castView(view, R.id.rel_reply, "field 'relReply'", RelativeLayout.class);
        viewRelReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
        target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
        viewImgZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZanSum = Utils.findRequiredViewAsType(source, R.id.tv_zan_sum, "field 'tvZanSum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        viewImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_topbar_title, "field 'llTopbarTitle' and method 'onViewClicked'");
        target.llTopbarTitle = Utils.castView(view, R.id.ll_topbar_title, "field 'llTopbarTitle'", LinearLayout.class);
        viewLlTopbarTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'mLlTopInfo'", LinearLayout.class);
        target.mLlAllMessage = Utils.findRequiredViewAsType(source, R.id.ll_allMessage, "field 'mLlAllMessage'", RelativeLayout.class);
        target.tvLittleHasconcern = Utils.findRequiredViewAsType(source, R.id.tv_little_hasconcern, "field 'tvLittleHasconcern'", TextView.class);
        // viewBottom is another plain View binding with no cast.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.imgForumsRight = Utils.findRequiredViewAsType(source, R.id.img_forums_right, "field 'imgForumsRight'", ImageView.class);
        target.tvLittleNotconcern = Utils.findRequiredViewAsType(source, R.id.tv_little_notconcern, "field 'tvLittleNotconcern'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_all, "field 'relAll' and method 'onViewClicked'");
        target.relAll = Utils.castView(view, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
        viewRelAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrgInfo = Utils.findRequiredViewAsType(source, R.id.tv_orgInfo, "field 'tvOrgInfo'", TextView.class);
        target.imgOrgRight = Utils.findRequiredViewAsType(source, R.id.img_orgRight, "field 'imgOrgRight'", ImageView.class);
        target.relOrginfo = Utils.findRequiredViewAsType(source, R.id.rel_orginfo, "field 'relOrginfo'", RelativeLayout.class);
        target.tvSeeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_see_original, "field 'tvSeeOriginal'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        // rl_info is bound only for its click: the description string names only the method, and
        // the view is held only in viewRlInfo.
        view = Utils.findRequiredView(source, R.id.rl_info, "method 'onViewClicked'");
        viewRlInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The color comes from the source view's context; ContextCompat.getColor resolves it
        // through that context's resources and theme.
        Context context = source.getContext();
        target.redColor = ContextCompat.getColor(context,R.color.color_006);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAnswersDetailActivity target = this.target;
        // Each binding may be unbound once. A second call throws instead of touching fields that
        // are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the check above trips on any later call.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree once the screen
        // is done with it.
        target.imgBack = null;
        target.tvTopbarTitle = null;
        target.imgMore = null;
        target.relTopbar = null;
        target.tvPostTitle = null;
        target.tvReadnum = null;
        target.tvReplynum = null;
        target.llTopcount = null;
        target.viewTopcount = null;
        target.imgLzHead = null;
        target.imgLzV = null;
        target.tvLzName = null;
        target.imgLzLable = null;
        target.llLzInfo = null;
        target.tvLzUploadTime = null;
        target.imgGuanzhuButton = null;
        target.tvPosition = null;
        target.llLittleConcern = null;
        target.relRight = null;
        target.tvContent = null;
        target.rvPostDetail = null;
        target.toolbarLayout = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imgRight = null;
        target.llRight = null;
        target.appBar = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.noDataView = null;
        target.pb = null;
        target.rlRefresh = null;
        target.relReply = null;
        target.imgZan = null;
        target.tvZanSum = null;
        target.imgShare = null;
        target.relBottom = null;
        target.llRefresh = null;
        target.llTopbarTitle = null;
        target.mLlTopInfo = null;
        target.mLlAllMessage = null;
        target.tvLittleHasconcern = null;
        target.viewBottom = null;
        target.imgForumsRight = null;
        target.tvLittleNotconcern = null;
        target.relAll = null;
        target.tvOrgInfo = null;
        target.imgOrgRight = null;
        target.relOrginfo = null;
        target.tvSeeOriginal = null;
        target.llAll = null;
        target.coordinator = null;

        // Each stored view's listener is removed because the anonymous listener holds target; once
        // it is gone, the views no longer reference the activity through it.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgMore.setOnClickListener(null);
        viewImgMore = null;
        viewImgGuanzhuButton.setOnClickListener(null);
        viewImgGuanzhuButton = null;
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
        viewRelReply.setOnClickListener(null);
        viewRelReply = null;
        viewImgZan.setOnClickListener(null);
        viewImgZan = null;
        viewImgShare.setOnClickListener(null);
        viewImgShare = null;
        viewLlTopbarTitle.setOnClickListener(null);
        viewLlTopbarTitle = null;
        viewRelAll.setOnClickListener(null);
        viewRelAll = null;
        viewRlInfo.setOnClickListener(null);
        viewRlInfo = null;
    }

}
