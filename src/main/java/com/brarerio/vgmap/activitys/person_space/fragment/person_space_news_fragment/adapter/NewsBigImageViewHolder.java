/*
 * Binds one news entry to a list row that has a title, one large picture, an organisation name and
 * a time. The adapter supplies the row view and a callback when the holder is built. bindData
 * fills each view from the entry and installs a click listener that reports the entry and its
 * current adapter position through the callback's newsClick. Each branch sets visibility both
 * ways, so a reused row drops the previous entry's state.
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
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

public class NewsBigImageViewHolder extends SimpleViewHolder<PersonSpaceNewsBean.ListBean>{

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.img_big_pic)
	ImageView imgBigPic;
	@BindView(R.id.tv_org_name)
	TextView tvOrgName;
	@BindView(R.id.tv_create_name)
	TextView tvCreateName;
	@BindView(R.id.tv_time)
	TextView tvTime;

	/**
	 * Receives row clicks for the lifetime of the holder; it is used by the listener that bindData
	 * installs.
	 */
	private PersonSpaceNewsAdapter.PersonSpaceNewsCallBack callBack;
	private View itemView;

	public NewsBigImageViewHolder(View itemView,
								   @Nullable SimpleRecyclerAdapter<PersonSpaceNewsBean.ListBean> adapter,
	                              PersonSpaceNewsAdapter.PersonSpaceNewsCallBack callBack) {
		super(itemView, adapter);
		this.callBack = callBack;
		this.itemView = itemView;
	}


	@Override
	protected void bindData(PersonSpaceNewsBean.ListBean item) {
		// The listener is replaced on every bind, so a click reports the most recently bound item.
		// The position is read at click time, not at bind time.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(item!=null){
					callBack.newsClick(item,
							NewsBigImageViewHolder.this.getAdapterPosition());
				}
			}
		});
		if(TextUtils.isEmpty(item.title)){
			tvTitle.setText("");
		}else{
			tvTitle.setText(item.title);
		}
		// Caps the organisation name at half the screen width; for example, a screen 1080 px wide
		// gives a 540 px limit.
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
			imgBigPic.setVisibility(View.VISIBLE);
			// Only the first parsed URL is shown. If picurl parses to no entries, or the first URL
			// is empty, the picture is hidden.
			List<ImageVideoItem> urls = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
			if (urls != null && urls.size() > 0 && !TextUtils.isEmpty(urls.get(0).picUrl)) {
				GlideUtils.displayImage(imgBigPic, urls.get(0).picUrl, R.color.color_105);
			} else {
				imgBigPic.setVisibility(View.GONE);
			}
		}else{
			imgBigPic.setVisibility(View.GONE);
		}
		tvCreateName.setVisibility(View.GONE);
	}
}
