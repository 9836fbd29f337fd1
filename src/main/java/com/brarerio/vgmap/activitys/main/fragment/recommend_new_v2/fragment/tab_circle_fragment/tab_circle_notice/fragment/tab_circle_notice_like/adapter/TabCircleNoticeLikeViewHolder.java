/*
 * Fills one row of the like-notice list from a notice bean: avatar, name, a red dot for new
 * notices, a "赞了你" label with the time, and a right-hand preview. bindData stores the bean in
 * mData, and the avatar click listener set up in the constructor reads that field to open the
 * liker's personal space. The preview is picked by a cascade: a liked reply shows its comment
 * text, otherwise the image, video or text type decides, and an image or video with nothing to
 * show falls back to the text content. Each branch sets the visibility of both imgRight and
 * tvRightInfo because rows are recycled and must not keep the previous item's state.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like.adapter;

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

public class TabCircleNoticeLikeViewHolder extends SimpleViewHolder<TabCircleNoticeBean.ListBean> {

    @BindView(R.id.view_red_point)
    View viewRedPoint;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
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
     * Holds the last bound item; it stays null until the first non-null bindData, and while it is
     * null an avatar click does nothing.
     */
    private TabCircleNoticeBean.ListBean mData;//对应数据源

    public TabCircleNoticeLikeViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabCircleNoticeBean.ListBean> adapter) {
        super(itemView, adapter);

        // The listener is attached once per holder and reads mData at click time, so after
        // recycling it always opens the space of the item currently shown.
        imgUserLogo.setOnClickListener(view -> {
            if(mData!=null){
                PersonSpaceActivity.start(getContext(),mData.uid);
            }
        });


    }

    @Override
    protected void bindData(TabCircleNoticeBean.ListBean itemData) {
        // A null item returns before any view is touched, so the row keeps whatever the previously
        // bound item left in its views and in mData.
        if(itemData ==null){
            return;
        }

        mData = itemData;
        GlideUtils.displayImage(imgUserLogo,TextUtils.isEmpty(itemData.picsurl)?"":itemData.picsurl,R.mipmap.touxiang_login);
        if(TextUtils.isEmpty(itemData.uname)){
            tvUserName.setText("");
        }else{
            tvUserName.setText(itemData.uname);
        }
        tvContent.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
        // between new and read notices.
        if(itemData.isNewMessage()){
            viewRedPoint.setVisibility(View.VISIBLE);
        }else{
            viewRedPoint.setVisibility(View.INVISIBLE);
        }
        // With no createtime the label is just "赞了你"; otherwise two spaces and the
        // TimeUtils.informationTime text of createtime are appended.
        if(TextUtils.isEmpty(itemData.createtime)){
            tvTypeAndTime.setText("赞了你");
        }else{
            tvTypeAndTime.setText("赞了你  "+ TimeUtils.informationTime(itemData.createtime));
        }

        // A liked reply shows its comment text; anything else is treated as a like on a post and
        // previewed by its content type.
        if(itemData.isReverLikeType()){
            processReverLikeType(itemData);
        }else{
            setLikeDynamicRightContent(itemData);
        }
    }

    //赞动态或文章
    private void setLikeDynamicRightContent(TabCircleNoticeBean.ListBean data){
        if(data.isImageType()){
            processImageType(data);
        }
        else if(data.isVideoType()){
            processVideoType(data);
        }
        else if(data.isTextType()){
            processTextType(data);
        }
        else {
            // An unknown type shows an empty text preview, which clears text a recycled row may
            // still hold.
            imgRight.setVisibility(View.GONE);
            tvRightInfo.setVisibility(View.VISIBLE);
            tvRightInfo.setText("");
        }

    }
    //赞回复
    private void processReverLikeType(TabCircleNoticeBean.ListBean data){
        if(data!=null){
            imgRight.setVisibility(View.GONE);
            tvRightInfo.setVisibility(View.VISIBLE);

            // A reply with an empty pinglun falls back to the type dispatch, which may then switch
            // the preview to an image, overriding the visibilities set just above.
            if(TextUtils.isEmpty(data.pinglun)){
                setLikeDynamicRightContent(data);
            }else{
                tvRightInfo.setText(data.pinglun);
            }
        }

    }

    //图片类型
    private void processImageType(TabCircleNoticeBean.ListBean data){
        if(data!=null){
            imgRight.setVisibility(View.VISIBLE);
            tvRightInfo.setVisibility(View.GONE);

            // A null or empty picurl is passed as an empty string; when the helper yields an empty
            // URL, the row shows the text content instead, which hides imgRight again.
            String imgUrl = NewRecommendUtil.processImgStrToOnePicUrl(TextUtils.isEmpty(data.picurl)?"":data.picurl);
            if(TextUtils.isEmpty(imgUrl)){
                processTextType(data);
            }else {
                GlideUtils.displayImage(imgRight,imgUrl,R.mipmap.pre_default_image);
            }
        }
    }
    //视频类型
    private void processVideoType(TabCircleNoticeBean.ListBean data){
        if(data!=null){
            imgRight.setVisibility(View.VISIBLE);
            tvRightInfo.setVisibility(View.GONE);
            // A video without a cover falls back to the text content, undoing the visibilities set
            // two lines above.
            if(TextUtils.isEmpty(data.videocover)){
                processTextType(data);
            }else{
                GlideUtils.displayImage(imgRight,data.videocover,R.mipmap.pre_default_image);
            }
        }
    }
    //普通文字类型
    private void processTextType(TabCircleNoticeBean.ListBean data){
        if(data!=null){
            imgRight.setVisibility(View.GONE);
            tvRightInfo.setVisibility(View.VISIBLE);
            // A null or empty content clears the text, so a recycled row never shows the previous
            // item's words.
            tvRightInfo.setText(TextUtils.isEmpty(data.content)?"":data.content);
        }
    }
}
