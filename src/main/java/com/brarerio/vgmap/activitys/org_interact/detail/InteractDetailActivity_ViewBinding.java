/*
 * Wires InteractDetailActivity's fields to views in its layout and routes their clicks to its
 * handler. The constructor looks up each view by id and casts it into the matching activity field.
 * For seven clickable views it also attaches a debouncing listener that calls
 * target.onViewClicked, and it resolves four colors from resources into the activity. unbind
 * reverses this: it nulls the bound view fields, detaches the seven listeners and forgets the
 * target, so it can succeed only once per binding.
 */
package com.brarerio.vgmap.activitys.org_interact.detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class InteractDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound; unbind sets this to null and then treats a null here as already
	 * cleared.
	 */
	private InteractDetailActivity target;

	/**
	 * These clickable views are held here, apart from any activity field, so unbind can remove
	 * their listeners; the last three have no activity field at all.
	 */
	private View rlLinkView;
	private View tvCommentSendView;
	private View rlOrgSelectView;
	private View rlInteractLogoView;
	private View llPriseView;
	private View llMainView;
	private View llDissView;

	/**
	 * Binds against the activity's window decor view, so every id must be reachable from the whole
	 * window's view tree.
	 */
	@UiThread
	public InteractDetailActivity_ViewBinding(InteractDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InteractDetailActivity_ViewBinding(final InteractDetailActivity target, View source) {
		this.target = target;

		View view;
		target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
		target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
		target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_add_v, "field 'imgAddV'", ImageView.class);
		target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
		target.tvCreditYellow = Utils.findRequiredViewAsType(source, R.id.tv_is_credit, "field 'tvCreditYellow'", TextView.class);
		target.tvCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_course_tag, "field 'tvCourseTag'", TextView.class);
		target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
		target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
		target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tvArticleContent'", TextView.class);
		target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
		target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'imgLink'", ImageView.class);
		target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
		// Clickable fields take two steps, finding the untyped view and then casting it, so the
		// same view object is both stored in the field and kept for listener removal.
		view = Utils.findRequiredView(source, R.id.rl_link, "field 'rlLink' and method 'onViewClicked'");
		target.rlLink = Utils.castView(view, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
		rlLinkView = view;
		// DebouncingOnClickListener drops further clicks until the main thread has handled the
		// current one, so a quick double tap gives one onViewClicked call. The handler receives
		// the clicked view and must tell the seven sources apart by it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// tvTime is bound to the tv_time_praise id, so the field name and layout id differ here.
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_praise, "field 'tvTime'", TextView.class);
		target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
		target.rvReplyBig = Utils.findRequiredViewAsType(source, R.id.rv_reply_big, "field 'rvReplyBig'", RecyclerView.class);
		target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
		target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
		tvCommentSendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
		target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
		target.cKSecret = Utils.findRequiredViewAsType(source, R.id.cK_secret, "field 'cKSecret'", CheckBox.class);
		// Kept as a plain View, so no type check happens for this id.
		target.lineGrey = Utils.findRequiredView(source, R.id.line_grey, "field 'lineGrey'");
		target.tvDissNum = Utils.findRequiredViewAsType(source, R.id.tv_diss_num, "field 'tvDissNum'", TextView.class);
		target.tvPriseNum = Utils.findRequiredViewAsType(source, R.id.tv_prise_num, "field 'tvPriseNum'", TextView.class);
		target.imgDiss = Utils.findRequiredViewAsType(source, R.id.img_diss, "field 'imgDiss'", ImageView.class);
		target.imgOfficial = Utils.findRequiredViewAsType(source, R.id.img_official, "field 'imgOfficial'", ImageView.class);
		target.rlSecret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rlSecret'", RelativeLayout.class);
		target.tvSelectOrgName = Utils.findRequiredViewAsType(source, R.id.tv_select_org_name, "field 'tvSelectOrgName'", TextView.class);
		target.imgOrgArrow = Utils.findRequiredViewAsType(source, R.id.img_org_arrow, "field 'imgOrgArrow'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_org_select, "field 'rlOrgSelect' and method 'onViewClicked'");
		target.rlOrgSelect = Utils.castView(view, R.id.rl_org_select, "field 'rlOrgSelect'", RelativeLayout.class);
		rlOrgSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
		target.imgArrowR = Utils.findRequiredViewAsType(source, R.id.img_arrow_r, "field 'imgArrowR'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_interact_logo, "field 'rlInteractLogo' and method 'onViewClicked'");
		target.rlInteractLogo = Utils.castView(view, R.id.rl_interact_logo, "field 'rlInteractLogo'", RelativeLayout.class);
		rlInteractLogoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Bound only for its click: the activity gets no field for this view and sees it only as
		// the view passed to onViewClicked.
		view = Utils.findRequiredView(source, R.id.ll_prise, "method 'onViewClicked'");
		llPriseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_main, "method 'onViewClicked'");
		llMainView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_diss, "method 'onViewClicked'");
		llDissView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		// Colors are resolved once, at bind time, from the source view's context; afterwards the
		// activity reads them as plain ints.
		Context context = source.getContext();
		target.grayColor = ContextCompat.getColor(context, R.color.color_103);
		target.blueColor = ContextCompat.getColor(context, R.color.color_001);
		target.yellowColor = ContextCompat.getColor(context, R.color.relation_select_stu_name_color);
		target.redColor = ContextCompat.getColor(context, R.color.color_006);

	}

	/**
	 * May succeed only once; a call after the target was cleared throws.
	 */
	@Override
	@CallSuper
	public void unbind() {
		InteractDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first makes any later call hit the check above.
		this.target = null;

		// Only view fields are nulled; the four color ints stay set on the activity.
		target.topBar = null;
		target.imgOrgLogo = null;
		target.imgAddV = null;
		target.tvOrgName = null;
		target.tvCreditYellow = null;
		target.tvCourseTag = null;
		target.tvPosition = null;
		target.tvArticleTitle = null;
		target.tvArticleContent = null;
		target.rvImage = null;
		target.imgLink = null;
		target.tvLink = null;
		target.rlLink = null;
		target.tvTime = null;
		target.imgPraise = null;
		target.rvReplyBig = null;
		target.etCommentContent = null;
		target.tvCommentSend = null;
		target.tvWriteComment = null;
		target.rlEdit = null;
		target.cKSecret = null;
		target.lineGrey = null;
		target.tvDissNum = null;
		target.tvPriseNum = null;
		target.imgDiss = null;
		target.imgOfficial = null;
		target.rlSecret = null;
		target.tvSelectOrgName = null;
		target.imgOrgArrow = null;
		target.rlOrgSelect = null;
		target.llEdit = null;
		target.imgArrowR = null;
		target.rlInteractLogo = null;

		// Listeners are removed from the views themselves because each listener holds the activity
		// through its captured target.
		rlLinkView.setOnClickListener(null);
		rlLinkView = null;
		tvCommentSendView.setOnClickListener(null);
		tvCommentSendView = null;
		rlOrgSelectView.setOnClickListener(null);
		rlOrgSelectView = null;
		rlInteractLogoView.setOnClickListener(null);
		rlInteractLogoView = null;
		llPriseView.setOnClickListener(null);
		llPriseView = null;
		llMainView.setOnClickListener(null);
		llMainView = null;
		llDissView.setOnClickListener(null);
		llDissView = null;

	}
}
