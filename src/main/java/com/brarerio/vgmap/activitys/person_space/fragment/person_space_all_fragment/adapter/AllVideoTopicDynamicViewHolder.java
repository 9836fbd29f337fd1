/*
 * Renders one topic-post row in a person space list from a PersonSpaceAllBean.ListBean and sends
 * the user's taps back through a PersonSpaceAllAdapter.PersonSpaceAllCallBack. ButterKnife fills
 * the @BindView fields before bindData runs. On each bind, bindData first attaches click listeners
 * that capture the current item. It then writes the avatar, name, distance and time, and the post
 * text, which is cut to five lines with a tappable suffix when longer. It also writes the
 * location, the counts, and the liked and collected states. Finally it hands the item to
 * processVideo, which shows or hides the single cover image and opens PhotoVideoBrowserActivity on
 * tap.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/*
 * viewholder : dynamic viewholder
 */

public class AllVideoTopicDynamicViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {

    @BindView(R.id.rl_hot_dynamic)
    RelativeLayout rlHotDynamic;
    @BindView(R.id.rl_real_time_dynamic)
    RelativeLayout rlRealTimeDynamic;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_topping)
    ImageView imgTopping;
    @BindView(R.id.tv_distance_and_time)
    TextView tvDistanceAndTime;
    @BindView(R.id.img_more_operating)
    ImageView imgMoreOperating;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.img_one_big_image)
    ImageView imgOneBigImage;
    @BindView(R.id.icon_play)
    ImageView iconPlay;
    @BindView(R.id.rl_one_big_img)
    RelativeLayout rlOneBigImg;
    @BindView(R.id.img_topic)
    ImageView imgTopic;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_topic_look_and_content_count)
    TextView tvTopicLookAndContentCount;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    /**
     * Bound to the id tv_locationn, the same id the binding class looks up for this field.
     */
    @BindView(R.id.tv_locationn)
    TextView tvLocation;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rl_praise)
    RelativeLayout rlPraise;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.txt_all_review)
    TextView txtAllReview;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.img_vip)
    ImageView imgVip;

    /**
     * The row root, kept from the constructor so bindData can make a tap anywhere on the row open
     * the post.
     */
    private View itemView;
    /**
     * Receiver supplied by the adapter for row, like, collect and full-text taps, each reported
     * with the item and its position.
     */
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;

    public AllVideoTopicDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter, PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack)
    {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }


    /**
     * Runs whenever a holder shows a position, including when a recycled holder is reused. Each
     * view written here must therefore be set in both directions (shown and hidden, liked and
     * not), or it keeps the previous item's state.
     */
    @Override
    protected void bindData(final PersonSpaceAllBean.ListBean item) {
        // Listeners are replaced on every bind and each captures the item passed in.
        // getAdapterPosition is read at click time, so the reported position reflects any moves
        // since binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null){
                    AllVideoTopicDynamicViewHolder.this.callBack.topicDynamicClick(item,getAdapterPosition());
                }
            }
        });
        // A tap on the share count only shows a centered toast with a fixed message; no callback
        // is made.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.toastCenter(getContext(), "敬请期待");
            }
        });
        // Like taps are taken on the count text, while collect taps below are taken on the whole
        // rlCollect container.
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null){
                    AllVideoTopicDynamicViewHolder.this.callBack.topicAndTopicDynamicLike(item,getAdapterPosition());
                }
            }
        });
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null){
                    AllVideoTopicDynamicViewHolder.this.callBack.topicAndTopicDynamicCollectClick(item,getAdapterPosition());
                }
            }
        });

        //头像
        GlideUtils.displayImage(imgLogo,TextUtils.isEmpty(item.picsurl)?"":item.picsurl,R.color.color_107);
        //名称
        tvName.setText(TextUtils.isEmpty(item.uname)?"":item.uname);
        //间距时间
        tvDistanceAndTime.setText(CommonUtil.getDistance(item.juli)+" · "+(TextUtils.isEmpty(item.createtime)?"":TimeUtils.informationTime(item.createtime)));
        //标题
        if(TextUtils.isEmpty(item.content)){
            // With no text, the title is hidden with GONE so it takes no height.
            tvDynamicTitle.setVisibility(View.GONE);
        }else {
            // Set back to VISIBLE because a recycled holder may have hidden it for an earlier post
            // with no text.
            tvDynamicTitle.setVisibility(View.VISIBLE);
            //取得显示的行数，计算如果大于5行就显示收起，否则不显示收起
            Layout layout= TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(item.content), tvDynamicTitle);
            // The text is first laid out, after ToDBC conversion, against the title view to count
            // its lines. For example, content that wraps to 7 lines is cut, while content of 5
            // lines or fewer is shown whole.
            if(layout.getLineCount()>5) {
                // tailorText shortens the text to fit 5 lines together with the given suffix, and
                // the same suffix is appended to the returned text on the next line.
                String retStr = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(item.content), "...全文", 5, tvDynamicTitle);
                String buffer = retStr+ "...全文";
                // Both span callbacks call topicDynamicClick, so tapping the suffix or the rest of
                // the text acts the same as tapping the row.
                TextViewUtil.setDynamicContent(tvDynamicTitle, buffer, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        AllVideoTopicDynamicViewHolder.this.callBack.topicDynamicClick(item,getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        AllVideoTopicDynamicViewHolder.this.callBack.topicDynamicClick(item,getAdapterPosition());
                    }
                });

            }else{
                // Short text is set as given, without the ToDBC conversion used when measuring.
                tvDynamicTitle.setText(item.content);
            }

        }
        //地址
        tvLocation.setText(TextUtils.isEmpty(item.lname)?"":item.lname);
        //分享数
        tvShare.setText(String.valueOf(item.sharenum));
        //点赞数
        tvPraise.setText(String.valueOf(item.zannum));
        //点赞icon
        tvPraise.setActivated(item.isFinishZan());
        //评论数
        tvComment.setText(String.valueOf(item.lunnum));
        //收藏
        imgCollect.setActivated(item.isTopicCollect());
        //显示更多imageview
        imgMoreOperating.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the badge's space, so the layout around it is the same
        // for items with and without it.
        imgVip.setVisibility(item.isHasV()?View.VISIBLE:View.INVISIBLE);
        // The cover image and its tap are handled separately from the text fields set above.
        processVideo(item);


    }

    //这是有视频话题的判断
    private void processVideo(final PersonSpaceAllBean.ListBean item){

        if(item != null){
            // An empty picurl hides the whole cover block, so posts without an image take no
            // space. A listener from an earlier bind stays attached but cannot be tapped while the
            // block is GONE.
            if(TextUtils.isEmpty(item.picurl)){
                rlOneBigImg.setVisibility(View.GONE);
            }else{
                rlOneBigImg.setVisibility(View.VISIBLE);
                // Loads picurl into the cover view through GlideUtils, passing 234 and the default
                // placeholder resource.
                GlideUtils.adjustViewAutoSetSizeImage(item.picurl,imgOneBigImage,234,R.mipmap.pre_default_image);
                rlOneBigImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The browser receives start position 0, the description, a one-element
                        // video list and a one-element image list, so index 0 of each refers to
                        // this post.
                        Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                        intent.putExtra("position",0);
                        intent.putExtra("describe",item.picdesc);
                        ArrayList<String> videos = new ArrayList<>();
                        // item.video is added even when it is empty or null, so the list always
                        // has exactly one element.
                        videos.add(item.video);
                        intent.putExtra("video",videos);
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(item.picurl);
                        intent.putStringArrayListExtra("list",arrayList);
                        getContext().startActivity(intent);
                    }
                });
            }
        }


    }
}
