/*
 * Fills one comment-notification row from a NewMessageCommentBean.ListBean: avatar, unread dot,
 * name, a thumbnail or quoted text on the right, the content, and a type label joined with a time.
 * bindData stores the item in mData, and the avatar click listener set up in the constructor reads
 * it to open that user's space, so a click acts on whatever item the holder last showed.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMessageCommentViewHolder extends SimpleViewHolder<NewMessageCommentBean.ListBean> {


	/**
	 * Type codes matched in transformType: "01" gives the replied-to-you label, "00" the
	 * commented-on-your-post label, "02" the joined-your-topic label.
	 */
	public static final String NO_NEW = "00"; // 不提醒
	public static final String IS_NEW = "01"; // 新回复
	public static final String DYNAMIC_IS_COMMENTED = "00"; // 你的动态被评论
	public static final String COMMENT_IS_REPLYED = "01"; // 别人评论的状态
	public static final String TOPIC_IS_JOINED = "02"; // 别人参加了你的话题
	@BindView(R.id.view_line)
	View mViewLine;
	@BindView(R.id.img_user_logo)
	CircleImageView mImgUserLogo;
	@BindView(R.id.view_red_point)
	View mViewRedPoint;
	@BindView(R.id.tv_user_name)
	TextView mTvUserName;
	@BindView(R.id.tv_right_info)
	TextView mTvRightInfo;
	@BindView(R.id.img_right)
	ImageView mImgRight;
	@BindView(R.id.tv_content)
	TextView mTvContent;
	@BindView(R.id.tv_type_and_time)
	TextView mTvTypeAndTime;

	private NewMessageCommentBean.ListBean mData;

	public NewMessageCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NewMessageCommentBean.ListBean> adapter) {
		super(itemView, adapter);
		mImgUserLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or empty uid opens nothing.
				if(!TextUtils.isEmpty(mData.uid)){
					PersonSpaceActivity.start(getContext(),mData.uid);
				}
			}
		});
	}

	@Override
	protected void bindData(NewMessageCommentBean.ListBean data) {
		mData = data;
		Glide.with(getContext()).load(TextUtils.isEmpty(data.picsurl)?R.mipmap.user_default:data.picsurl).into(mImgUserLogo);
		// The unread dot shows only when redsta is exactly "01"; any other value, null included,
		// hides it.
		mViewRedPoint.setVisibility(TextUtils.equals(data.redsta,"01")?View.VISIBLE:View.GONE);
		mTvUserName.setText(data.uname);
		// A non-empty topicsurl puts an image on the right and hides the text; otherwise tocontent
		// is shown and the image hidden.
		if(!TextUtils.isEmpty(data.topicsurl)){
			mTvRightInfo.setVisibility(View.GONE);
			mImgRight.setVisibility(View.VISIBLE);
			//多图处理
			if(!TextUtils.isEmpty(data.topicsurl)&&data.topicsurl.contains(",")){
				// For a comma-separated list only the first URL loads: "a.jpg,b.jpg" gives
				// "a.jpg".
				String topicsurl = data.topicsurl.substring(0,data.topicsurl.indexOf(","));
				Glide.with(getContext()).load(topicsurl).into(mImgRight);
			}else{
				Glide.with(getContext()).load(data.topicsurl).into(mImgRight);
			}
		}else{
			mTvRightInfo.setVisibility(View.VISIBLE);
			mImgRight.setVisibility(View.GONE);
			mTvRightInfo.setText(data.tocontent);
		}
		mTvContent.setText(data.content);
		// Three spaces separate label and time; an unknown type leaves just the spaces before the
		// time.
		mTvTypeAndTime.setText(transformType(data.type)+"   "+ TimeUtils.informationTime(data.createtime));
		// The first row hides its divider so no line shows above the list.
		mViewLine.setVisibility(getAdapterPosition()==0?View.GONE:View.VISIBLE);
	}

	private String transformType(String type) {
		String typeText = "";
		// Null becomes an empty string because switching on a null String throws
		// NullPointerException; codes outside the three cases give an empty label.
		switch (type == null ? "" : type){
			case IS_NEW:
				typeText = "回复了你";
				break;
			case DYNAMIC_IS_COMMENTED:
				typeText = "评论了你的动态";
				break;
			case TOPIC_IS_JOINED:
				typeText = "参与了你的话题";
				break;
		}
		return typeText;
	}
}
