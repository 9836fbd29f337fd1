/*
 * Binds one news entry to a row with a title, a strip of three pictures, an organisation name and
 * a time. On each bind it installs a click listener that reports the entry and its current adapter
 * position through the callback's newsClick. It then fills the text views and loads pictures into
 * the three image slots. The picture strip is shown or hidden as a whole, never slot by slot.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

public class NewsThreeImageViewHolder extends SimpleViewHolder<PersonSpaceNewsBean.ListBean>{

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.img_one)
	ImageView imgOne;
	@BindView(R.id.img_two)
	ImageView imgTwo;
	@BindView(R.id.img_three)
	ImageView imgThree;
	@BindView(R.id.tv_org_name)
	TextView tvOrgName;
	@BindView(R.id.tv_create_name)
	TextView tvCreateName;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.ll_imgs)
	LinearLayout llImgs;

	private PersonSpaceNewsAdapter.PersonSpaceNewsCallBack callBack;
	private View itemView;

	public NewsThreeImageViewHolder(View itemView,
									 @Nullable SimpleRecyclerAdapter<PersonSpaceNewsBean.ListBean> adapter,
	                                PersonSpaceNewsAdapter.PersonSpaceNewsCallBack callBack) {
		super(itemView, adapter);
		this.callBack = callBack;
		this.itemView = itemView;
	}


	@Override
	protected void bindData(PersonSpaceNewsBean.ListBean item) {
		// The listener is recreated on each bind, so it reports the latest item; the position is
		// looked up when the click happens.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(item != null){
					callBack.newsClick(item,
							NewsThreeImageViewHolder.this.getAdapterPosition());
				}
			}
		});
		if(TextUtils.isEmpty(item.title)){
			tvTitle.setText("");
		}else{
			tvTitle.setText(item.title);
		}
		// The organisation name may take at most half the screen; for example, 720 px on a screen
		// 1440 px wide.
		final int width = ViewUtils.getScreenWidth(getContext());
		tvOrgName.setMaxWidth(width / 2);
		if(TextUtils.isEmpty(item.rbioname)){
			tvOrgName.setVisibility(View.GONE);
		}else{
			tvOrgName.setVisibility(View.VISIBLE);
			tvOrgName.setText(item.rbioname);
		}
		if(TextUtils.isEmpty(item.createtime)){
			tvTime.setVisibility(View.GONE);
		}else{
			tvTime.setVisibility(View.VISIBLE);
			tvTime.setText(TimeUtils.informationTime(item.createtime));
		}
		if(!TextUtils.isEmpty(item.picurl)){
			llImgs.setVisibility(View.VISIBLE);
			// The first three entries of the parsed list fill the slots in order: one, two, three.
			// When parsing returns null, the whole strip is hidden.
			List<ImageVideoItem> urls = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
			if (urls != null) {
				GlideUtils.displayImage(imgOne, urls.get(0).picUrl, R.color.color_105);
				GlideUtils.displayImage(imgTwo, urls.get(1).picUrl, R.color.color_105);
				GlideUtils.displayImage(imgThree, urls.get(2).picUrl, R.color.color_105);
			} else {
				llImgs.setVisibility(View.GONE);
			}
		}else{
			llImgs.setVisibility(View.GONE);
		}
		// The creator name view stays hidden for every entry.
		tvCreateName.setVisibility(View.GONE);
	}
}
