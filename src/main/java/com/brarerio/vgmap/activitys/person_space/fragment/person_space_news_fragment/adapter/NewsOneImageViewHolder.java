/*
 * Binds one news entry to a row with a single picture beside a title, an organisation name and a
 * time. The holder is built with the row view, the adapter and the callback. bindData sets a click
 * listener that forwards the entry and its current adapter position to newsClick, then fills each
 * view. Unlike the large-picture row, the organisation name here has no width cap, and a missing
 * picture still leaves its space.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

public class NewsOneImageViewHolder extends SimpleViewHolder<PersonSpaceNewsBean.ListBean>{

	@BindView(R.id.img_pic)
	ImageView imgPic;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_create_name)
	TextView tvCreateName;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_org_name)
	TextView tvOrgName;

	/**
	 * Target for row clicks, set once at construction.
	 */
	private PersonSpaceNewsAdapter.PersonSpaceNewsCallBack callBack;
	private View itemView;

	public NewsOneImageViewHolder(View itemView,
	                              @Nullable SimpleRecyclerAdapter<PersonSpaceNewsBean.ListBean> adapter,
	                              PersonSpaceNewsAdapter.PersonSpaceNewsCallBack callBack) {

		super(itemView, adapter);
		this.callBack = callBack;
		this.itemView = itemView;
	}

	@Override
	protected void bindData(PersonSpaceNewsBean.ListBean item) {
		// A fresh listener is set on each bind. getAdapterPosition is read at click time, so the
		// position stays correct after items move.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(item != null){
					callBack.newsClick(item,
							NewsOneImageViewHolder.this.getAdapterPosition());
				}
			}
		});
		// When picurl is empty or has no usable first URL, imgPic is hidden (keeping its space,
		// which the text rows are laid out against), so a recycled row never shows the previous
		// item's image.
		boolean hasPic = false;
		if(!TextUtils.isEmpty(item.picurl)){
			// The picurl string is parsed into items, and only the first item's picUrl is loaded;
			// for example, a picurl with three entries still shows one image.
			List<ImageVideoItem> urls = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
			if (urls != null && urls.size() > 0 && !TextUtils.isEmpty(urls.get(0).picUrl)) {
				hasPic = true;
				GlideUtils.displayImage(imgPic, urls.get(0).picUrl, R.color.color_105);
			}
		}
		imgPic.setVisibility(hasPic ? View.VISIBLE : View.INVISIBLE);
		if(TextUtils.isEmpty(item.title)){
			tvTitle.setText("");
		}else{
			tvTitle.setText(item.title);
		}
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
		// The creator name view is never shown in this row, whatever the entry holds.
		tvCreateName.setVisibility(View.GONE);
	}
}
