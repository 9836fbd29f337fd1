/*
 * Binds one comment notice to a list row: the commenter's avatar and name, the comment text, an
 * unread dot, a 评论了你 label with the formatted time, and a preview on the right. bindData fills the
 * left side and then picks the preview. Items for which isReverCommentType() holds show ypl, and
 * all other items, or such an item with an empty ypl, go through the image, video or text path by
 * their type. The image and video paths drop back to the text path when they have no URL. Each
 * path sets the visibility of both the preview image and the preview text, so a recycled row does
 * not keep the previous item's preview mode.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.util.NewRecommendUtil;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabCircleNoticeCommentViewHolder extends SimpleViewHolder<TabCircleNoticeBean.ListBean> {

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.view_red_point)
    View viewRedPoint;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_right_info)
    TextView tvRightInfo;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type_and_time)
    TextView tvTypeAndTime;

    /**
     * Holds the last item that was bound. The avatar listener reads it when tapped, so it opens
     * the profile of the row's current item and not the item bound when the listener was created.
     */
    private TabCircleNoticeBean.ListBean mData;
    public TabCircleNoticeCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabCircleNoticeBean.ListBean> adapter) {
        super(itemView, adapter);
        // The listener is set once per holder. Until bindData receives a non-null item, mData is
        // null and a tap does nothing.
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    PersonSpaceActivity.start(getContext(), mData.uid);
                }
            }
        });
    }

    @Override
    protected void bindData(TabCircleNoticeBean.ListBean data) {
        // A null item leaves every view and mData untouched, so the row keeps showing whatever was
        // bound before.
        if (data != null) {
            mData = data;
            // An empty URL is passed as an empty string instead of null, and the touxiang_login
            // mipmap is given to GlideUtils as the fallback image.
            GlideUtils.displayImage(imgUserLogo, TextUtils.isEmpty(data.picsurl) ? "" : data.picsurl, R.mipmap.touxiang_login);
            if (TextUtils.isEmpty(data.uname)) {
                tvUserName.setText("");
            } else {
                tvUserName.setText(data.uname);
            }
            if (TextUtils.isEmpty(data.pinglun)) {
                tvContent.setText("");
            } else {
                tvContent.setText(data.pinglun);
            }
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // between read and unread items.
            if (data.isNewMessage()) {
                viewRedPoint.setVisibility(View.VISIBLE);
            } else {
                viewRedPoint.setVisibility(View.INVISIBLE);
            }
            // Without a creation time only the label is shown. Otherwise the text is the label,
            // two spaces, and the string from TimeUtils.informationTime.
            if (TextUtils.isEmpty(data.createtime)) {
                tvTypeAndTime.setText("评论了你");
            } else {
                tvTypeAndTime.setText("评论了你" + "  " + TimeUtils.informationTime(data.createtime));
            }
            // isReverCommentType is checked before the media type. processReverCommentType falls
            // back to the type-based preview when ypl is empty.
            if (data.isReverCommentType()) {
                processReverCommentType(data);
            } else {
                setCommentDynamicRightContent(data);
            }

        }
    }

    /**
     * 设置内容右侧的图片或文字
     */
    private void setCommentDynamicRightContent(TabCircleNoticeBean.ListBean data) {
        // The checks run in the order image, video, text. An item matching none of them shows an
        // empty text preview with the image hidden.
        if (data.isImageType()) {
            processImageType(data);
        } else if (data.isVideoType()) {
            processVideoType(data);
        } else if (data.isTextType()) {
            processTextType(data);
        } else {
            imgRight.setVisibility(View.GONE);
            tvRightInfo.setVisibility(View.VISIBLE);
            tvRightInfo.setText("");
        }
    }

    private void processImageType(TabCircleNoticeBean.ListBean data) {
        if (data == null) {
            return;
        }
        imgRight.setVisibility(View.VISIBLE);
        tvRightInfo.setVisibility(View.GONE);
        // processImgStrToOnePicUrl reduces picurl to a single picture URL. When the result is
        // empty, the row shows the text preview instead, which hides the image again.
        String firstFileIdUrl = TextUtils.isEmpty(data.picurl) ? "" : data.picurl;

        String imageUrl = NewRecommendUtil.processImgStrToOnePicUrl(firstFileIdUrl);
        if (TextUtils.isEmpty(imageUrl)) {
            processTextType(data);
        } else {
            GlideUtils.displayImage(imgRight, imageUrl, R.mipmap.pre_default_image);
        }
    }

    private void processVideoType(TabCircleNoticeBean.ListBean data) {
        if (data == null) {
            return;
        }
        imgRight.setVisibility(View.VISIBLE);
        tvRightInfo.setVisibility(View.GONE);
        // The image is made visible first, and processTextType hides it again when there is no
        // cover. The row ends with either the image or the text showing.
        if (TextUtils.isEmpty(data.videocover)) {
            processTextType(data);
        } else {
            GlideUtils.displayImage(imgRight, data.videocover, R.mipmap.pre_default_image);
        }
    }

    private void processTextType(TabCircleNoticeBean.ListBean data) {
        if (data == null) {
            return;
        }
        imgRight.setVisibility(View.GONE);
        tvRightInfo.setVisibility(View.VISIBLE);
        tvRightInfo.setText(TextUtils.isEmpty(data.content) ? "" : data.content);
    }

    /**
     * 处理回复评论类型
     */
    private void processReverCommentType(TabCircleNoticeBean.ListBean data) {
        if (data == null) {
            return;
        }
        imgRight.setVisibility(View.GONE);
        tvRightInfo.setVisibility(View.VISIBLE);
        // The image is hidden up front. If ypl is empty, setCommentDynamicRightContent may show it
        // again for an image or video item.
        if (TextUtils.isEmpty(data.ypl)) {
            setCommentDynamicRightContent(data);
        } else {
            tvRightInfo.setText(data.ypl);
        }
    }
}
