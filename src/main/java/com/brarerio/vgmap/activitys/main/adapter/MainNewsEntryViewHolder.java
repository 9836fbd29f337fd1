/*
 * Renders one AttentionNewListBean.ListBean as a list row: bindData fills the title, organization,
 * teacher, time, distance and quota texts, then chooses which status badge and which parts of the
 * quota and validity row are shown. What the row says depends on the current user's identity from
 * UserRepository, which changes both the quota text and the colored line in tvOthersDo. Views and
 * colors are written into the annotated fields by MainNewsEntryViewHolder_ViewBinding.
 * mLastUpdateTime, given at construction, decides whether the new-item hint shows. The shield icon
 * reuses one listener per holder, whose target fields are rewritten on each bind.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.AttentionNewListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class MainNewsEntryViewHolder extends SimpleViewHolder<AttentionNewListBean.ListBean> {

	@BindView(R.id.tv_others_do)
	TextView tvOthersDo;

	@BindView(R.id.tv_update_time)
	TextView tvUpdateTime;

	@BindView(R.id.rel_org_updated)
	RelativeLayout relOrgUpdated;

	@BindView(R.id.view_e5)
	View viewE5;
	@BindView(R.id.tv_entry_title)
	TextView tvEntryTitle;
	@BindView(R.id.tv_org_name)
	TextView tvOrgName;
	@BindView(R.id.tv_teacher_name)
	TextView tvTeacherName;
	@BindView(R.id.img_processing)
	ImageView imgProcessing;
	@BindView(R.id.img_expired)
	ImageView imgExpired;
	@BindView(R.id.tv_entry_num)
	TextView tvEntryNum;
	@BindView(R.id.tv_validity_period)
	TextView tvValidityPeriod;
	@BindView(R.id.rl_processing)
	LinearLayout rlProcessing;

	@BindView(R.id.img_shield_org)
	ImageView imgShieldOrg;

	@BindView(R.id.tv_hint)
	TextView tvHint;

	/**
	 * Created once per holder; bindData overwrites its rbiid and adapterPosition on every bind, so
	 * a click reports the row that was last bound.
	 */
	private OnShieldClickListener onShieldClickListener;
	@BindView(R.id.tv_ditance)
	TextView tvDistance;
	@BindView(R.id.lin_org_tea)
	LinearLayout linOrgTea;
	@BindView(R.id.img_full)
	ImageView imgFull;
	@BindColor(R.color.color_121)
	int nearColor;
	@BindColor(R.color.color_122)
	int sameColor;
	@BindColor(R.color.color_123)
	int attendColor;
	@BindColor(R.color.weilai_color_104)
	int endColor;
	/**
	 * Color pairs handed to TextViewUtil.setSpanColorText; colorGz serves both the attention text
	 * and the customer text.
	 */
	private int[] colorGz = {attendColor, endColor};
	private int[] colorGx = {sameColor, endColor};
	private int[] colorZb = {nearColor, endColor};
	private int[] colorTh = {sameColor, endColor};
	/**
	 * Reference time for the hint: items whose createtime is later than this, and that are not yet
	 * looked at, get tvHint.
	 */
	private String mLastUpdateTime;

	public MainNewsEntryViewHolder(View itemView, MainNewAdapter adapter, MainNewAdapter.ShieldCallBack shieldCallBack,
								   String lastUpdateTime) {
		super(itemView, adapter);
		onShieldClickListener = new OnShieldClickListener(shieldCallBack);
		mLastUpdateTime = lastUpdateTime;
	}

	@Override
	protected void bindData(AttentionNewListBean.ListBean listBean) {
		// Holders are recycled, so most texts below are set on both branches; an empty field
		// writes "" so that a previous row's value does not remain.
		super.bindData(listBean);

		//标题
		if(!TextUtils.isEmpty(listBean.title)){
			tvEntryTitle.setText(listBean.title);
		}else{
			tvEntryTitle.setText("");
		}
		//机构名称
		if(!TextUtils.isEmpty(listBean.rbioname)){
			tvOrgName.setText(CommonUtil.getOnameByLength(listBean.rbioname));
		}else{
			tvOrgName.setText("");
		}
		//老师名称
		if(listBean.isHideFlg()){
			tvTeacherName.setText("");
		}else if(!TextUtils.isEmpty(listBean.uname)){
			tvTeacherName.setText(CommonUtil.getUnameByLength(listBean.uname));
		}

		tvUpdateTime.setText(TimeUtils.informationTime(listBean.createtime));

		//有效期至
		if(!TextUtils.isEmpty(listBean.endtime)){
			tvValidityPeriod.setVisibility(View.VISIBLE);
			tvValidityPeriod.setText("有效期至：".concat(TimeUtils.getDateWithString(listBean.endtime, "yyyy-MM-dd")));
		}
		// dis0 is preferred: only when getDistance(dis0) returns exactly "0m" is
		// getDistance(distance) shown instead, and any other result for dis0 is shown as is.
		if(TextUtils.equals(CommonUtil.getDistance(listBean.dis0), "0m")){
			tvDistance.setText(CommonUtil.getDistance(listBean.distance));
		}else{
			tvDistance.setText(CommonUtil.getDistance(listBean.dis0));
		}

		//根据名额人数处理 判断是否需要显示名额
		boolean boolStudentNum = listBean.studentnum != 0;
		boolean boolEndTime = !TextUtils.isEmpty(listBean.endtime);
		// True for an org-identity user viewing an item that isMyOrg marks, or for any item when
		// the user has the sale identity.
		boolean isShowLimit = (listBean.isMyOrg() && UserRepository.getInstance().isOrgIdenty())
				|| UserRepository.getInstance().isSaleIdenty();

		//isShowLimit为true时显示已报名人数，否则显示名额
		if(isShowLimit){
			tvEntryNum.setText(String.valueOf(listBean.activitynum).concat("人已报名"));
		}else{
			if(listBean.studentnum == 99999999){
				tvEntryNum.setText("名额：不限");
			}else{
				tvEntryNum.setText("名额限制：".concat(String.valueOf(listBean.studentnum)).concat("人"));
			}

		}

		// Expired entries hide the whole quota and period row, and the full badge.
		if(listBean.isOutData()){
			//过期
			imgProcessing.setVisibility(View.GONE);
			imgExpired.setVisibility(View.VISIBLE);
			imgFull.setVisibility(View.GONE);
			rlProcessing.setVisibility(View.GONE);
		}else{
			//报名状态
			//名额已满
			if(listBean.isFull()){
				imgProcessing.setVisibility(View.GONE);
				imgExpired.setVisibility(View.GONE);
				imgFull.setVisibility(View.VISIBLE);

			}else{
				imgProcessing.setVisibility(View.VISIBLE);
				imgExpired.setVisibility(View.GONE);
				imgFull.setVisibility(View.GONE);
			}

			// With both studentnum and endtime, both texts show. With studentnum only, the quota
			// shows and the period is hidden. With endtime only, the period shows, and the quota
			// shows only when isShowLimit is true. With neither, the whole row is hidden without
			// touching its children.
			if(boolStudentNum && boolEndTime){
				rlProcessing.setVisibility(View.VISIBLE);
				tvEntryNum.setVisibility(View.VISIBLE);
				tvValidityPeriod.setVisibility(View.VISIBLE);
			}else if(boolStudentNum){
				rlProcessing.setVisibility(View.VISIBLE);
				tvEntryNum.setVisibility(View.VISIBLE);
				tvValidityPeriod.setVisibility(View.VISIBLE);
				tvValidityPeriod.setVisibility(View.GONE);
			}else if(boolEndTime){
				rlProcessing.setVisibility(View.VISIBLE);
				tvValidityPeriod.setVisibility(View.VISIBLE);

				if(isShowLimit){
					tvEntryNum.setVisibility(View.VISIBLE);
				}else{
					tvEntryNum.setVisibility(View.GONE);
				}

			}else{
				rlProcessing.setVisibility(View.GONE);
			}
		}

		// Reset first so a recycled row loses a hint it showed earlier; only the normal-identity
		// branches below can show it again.
		tvHint.setVisibility(View.GONE);
		if(UserRepository.getInstance().isNormalIdenty()){
			//关注并且感兴趣的-关注过
			if(listBean.isMyAttention() && listBean.isInterestIn()){
				// The hint shows when getTimeIsAfter reports createtime after mLastUpdateTime and
				// isHasLookFlg is false; the attention-only branch below applies the same test.
				if(TimeUtils.getTimeIsAfter(listBean.createtime, mLastUpdateTime)
						&&!listBean.isHasLookFlg){

					tvHint.setVisibility(View.VISIBLE);
				}else{
					tvHint.setVisibility(View.GONE);
				}
				TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZBM, colorGz, tvOthersDo);

			}else if(listBean.isInterestIn() && !listBean.isMyAttention()){
				//感兴趣的--感兴趣过
				TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GXBM, colorGx, tvOthersDo);
			}else if(listBean.isMyAttention() && !listBean.isInterestIn()){
				//关注过
				if(TimeUtils.getTimeIsAfter(listBean.createtime, mLastUpdateTime)
						&& !listBean.isHasLookFlg){

					tvHint.setVisibility(View.VISIBLE);
				}else{
					tvHint.setVisibility(View.GONE);
				}
				TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZBM, colorGz, tvOthersDo);
			}else{
				//周边
				TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBBM, colorZb, tvOthersDo);
			}
		}else if(UserRepository.getInstance().isOrgIdenty()){
			//当前用户为机构用户
			if(listBean.isSameTypeOrg()){
				//同行
				TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_THBM, colorTh, tvOthersDo);
			}else if(listBean.isRoundOrg()){
				//周边
				TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBBM, colorZb, tvOthersDo);
			}else{
				// Org users viewing an item that is neither same-type nor round get an empty line
				// instead of a leftover one.
				tvOthersDo.setText("");
			}
		}else{
			//其他身份用户
			if(listBean.isMyCustomer()){
				//客户
				TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_KHBM, colorGz, tvOthersDo);
			}else{
				//周边
				TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBBM, colorZb, tvOthersDo);
			}
		}

		// Refreshed on every bind because the listener is shared by all rows this holder shows.
		// The position is captured at bind time, so later moves in the list are not reflected
		// until the row is bound again.
		onShieldClickListener.rbiid = listBean.rbiid;
		onShieldClickListener.adapterPosition = getAdapterPosition();
		imgShieldOrg.setOnClickListener(onShieldClickListener);

	}
}
