/*
 * Binds a sign-up activity entry to a row that shows a background picture, a title, either a
 * sign-up count or a place limit, a status label, an organisation name and a creation time.
 * bindData first runs the base bindData. It then installs a click listener that sends the entry
 * and its current adapter position to the callback's signUpClick rather than newsClick. What the
 * count line shows depends on the user's role, read from UserRepository, and on whether the entry
 * belongs to the user's organisation.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class NewsSignUpViewHolder extends SimpleViewHolder<PersonSpaceNewsBean.ListBean>{

	@BindView(R.id.view_head_gray)
	View viewHeadGray;
	@BindView(R.id.img_big)
	ImageView imgBig;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.img_entry_status)
	ImageView imgEntryStatus;
	@BindView(R.id.tv_sign_count)
	TextView tvSignCount;
	@BindView(R.id.rel_top)
	RelativeLayout relTop;
	@BindView(R.id.tv_oname)
	TextView tvOname;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_create_time)
	TextView tvCreateTime;
	@BindView(R.id.img_ads_ico)
	ImageView imgAdsIco;

	private PersonSpaceNewsAdapter.PersonSpaceNewsCallBack callBack;
	private View itemView;

	public NewsSignUpViewHolder(View itemView,
								@Nullable SimpleRecyclerAdapter<PersonSpaceNewsBean.ListBean> adapter,
								PersonSpaceNewsAdapter.PersonSpaceNewsCallBack callBack) {
		super(itemView, adapter);
		this.callBack = callBack;
		this.itemView = itemView;

	}


	@Override
	protected void bindData(PersonSpaceNewsBean.ListBean item) {

		super.bindData(item);
		// The listener is set again on each bind, so a click always reports the latest item; the
		// position is taken at the moment of the click.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(item != null){
					callBack.signUpClick(item,
							NewsSignUpViewHolder.this.getAdapterPosition());
				}
			}
		});
		// With no background the image is reset to the placeholder colour, so a recycled row does
		// not keep the previous item's picture.
		if(!TextUtils.isEmpty(item.background)){
			GlideUtils.displayImage(imgBig, item.background, R.color.color_105);
		}else{
			imgBig.setImageResource(R.color.color_105);
		}
		if(TextUtils.isEmpty(item.title)){
			tvTitle.setText("");
		}else{
			tvTitle.setText(item.title);
		}

		// Users whose role passes this check see a count built from activitynum, for example
		// "12人已报名". Everyone else sees the place limit from studentnum instead.
		if(UserRepository.getInstance().isSaleIdenty() ||
				(UserRepository.getInstance().isOrgIdenty() && item.isMyOrg())){	//销售或机构管理员身份可见
			tvSignCount.setText(item.activitynum + "人已报名");
		}else{
			// A studentnum of exactly 99999999 shows the unlimited-places text. Any other value,
			// for example 30, gives "名额限制：30人".
			if (item.studentnum == 99999999){
				tvSignCount.setText("名额：不限");
			} else{
				tvSignCount.setText("名额限制：".concat(String.valueOf(item.studentnum)).concat("人"));
			}
		}

		// The label is hidden but keeps its space when actsta is empty, or when it passes neither
		// the in-progress check nor the expired check. isIngSignUp is tested first.
		if(TextUtils.isEmpty(item.actsta)){
			imgEntryStatus.setVisibility(View.INVISIBLE);
		}else{
			if(item.isIngSignUp()){
				imgEntryStatus.setVisibility(View.VISIBLE);
				imgEntryStatus.setImageResource(R.mipmap.bmz_lable);
			}else if(item.isOutSignUp()){
				imgEntryStatus.setVisibility(View.VISIBLE);
				imgEntryStatus.setImageResource(R.mipmap.ygq_lable);
			}else{
				imgEntryStatus.setVisibility(View.INVISIBLE);
			}
		}
		final int width = ViewUtils.getScreenWidth(getContext());
		tvOname.setMaxWidth(width / 2);
		if(TextUtils.isEmpty(item.rbioname)){
			tvOname.setVisibility(View.GONE);
		}else{
			tvOname.setVisibility(View.VISIBLE);
			tvOname.setText(item.rbioname);
		}

		if(TextUtils.isEmpty(item.createtime)){
			tvCreateTime.setVisibility(View.GONE);
		}else{
			tvCreateTime.setVisibility(View.VISIBLE);
			tvCreateTime.setText(TimeUtils.informationTime(item.createtime));
		}
		// The name view and the ad icon are always hidden in this row.
		tvName.setVisibility(View.GONE);
		imgAdsIco.setVisibility(View.GONE);
	}
}
