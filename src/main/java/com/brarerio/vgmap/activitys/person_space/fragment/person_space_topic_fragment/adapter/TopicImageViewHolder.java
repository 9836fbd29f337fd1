/*
 * Binds one image-style topic dynamic row: the author's avatar and name, distance and time, text
 * clipped to five lines, location, share, like and comment counts, like and collect state, and the
 * pictures. Each bind re-creates the click listeners over the new item, and they pass taps with
 * the current adapter position to the PersonSpaceTopicCallBack given by the adapter. Pictures come
 * from the item's picurl and picdesc strings converted by StringUtils. One picture goes to a
 * single large view; more go to a nested grid whose column count depends on the picture count.
 * Because holders are recycled, every bind sets the visibility of both picture areas explicitly.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter.multi_image_adapter.AllTopicDynamicMultiImageAdapter;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopicImageViewHolder extends SimpleViewHolder<PersonSpaceTopicBean.ListBean>{
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance_and_time)
    TextView tvDistanceAndTime;
    @BindView(R.id.img_more_operating)
    ImageView imgMoreOperating;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.img_one_big_image)
    ImageView imgOneBigImage;
    @BindView(R.id.rl_one_big_img)
    RelativeLayout rlOneBigImg;
    @BindView(R.id.icon_play)
    ImageView iconPlay;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.img_topping)
    ImageView imgTopping;
    @BindView(R.id.tv_locationn)
    TextView tvLocation;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.rl_real_time_dynamic)
    RelativeLayout rlRealTimeDynamic;
    @BindView(R.id.rl_hot_dynamic)
    RelativeLayout rlHotDynamic;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.img_topic)
    ImageView imgTopic;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_topic_look_and_content_count)
    TextView tvTopicLookAndContentCount;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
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
    @BindView(R.id.txt_all_review)
    TextView txtAllReview;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * Kept so bindData can attach the whole-row click listener to it.
     */
    private View itemView;
    /**
     * Created anew on each multi-image bind, so it only holds the current item's pictures.
     */
    private AllTopicDynamicMultiImageAdapter mMultiImageAdapter;
    private PersonSpaceTopicAdapter.PersonSpaceTopicCallBack callBack;
    /**
     * Replaced on each multi-image bind; its span count is set per item.
     */
    private GridLayoutManager gridLayoutManager;
    // spacing decoration currently attached to rvImage, replaced on every bind
    private RecyclerView.ItemDecoration imageDecoration;

    /**
     * The adapter may be null, as the annotation allows. The callback is stored as given and used
     * by every click listener that bindData sets.
     */
    public TopicImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceTopicBean.ListBean> adapter,
                                PersonSpaceTopicAdapter.PersonSpaceTopicCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(final PersonSpaceTopicBean.ListBean item) {
        // Listeners are set on every bind because they capture that bind's item;
        // getAdapterPosition is read at click time, so it gives the row's current position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null){
                    callBack.topicDynamicClick(item,getAdapterPosition());
                }
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null){
                    callBack.topicShareClick(item,getAdapterPosition());
                }
            }
        });

        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item!=null){
                    callBack.topicAndTopicDynamicLike(item,getAdapterPosition());
                }
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item!=null){
                    callBack.topicAndTopicDynamicCollectClick(item,getAdapterPosition());
                }
            }
        });

        // An empty or null picsurl is passed as "" rather than null.
        GlideUtils.displayImage(imgLogo, TextUtils.isEmpty(item.picsurl)?"":item.picsurl,R.color.color_107);

        tvName.setText(TextUtils.isEmpty(item.uname)? "" : item.uname);

        //距离时间
        tvDistanceAndTime.setText(
                CommonUtil.getDistance(item.juli)
                        +" · "+(TextUtils.isEmpty(item.createtime)?"" : TimeUtils.informationTime(item.createtime)));

        //处理全文
        if (TextUtils.isEmpty(item.content)) {
            // With no content the text view is hidden, so the row leaves no gap for it.
            tvDynamicTitle.setVisibility(View.GONE);
        } else {
            tvDynamicTitle.setVisibility(View.VISIBLE);
            // The content is laid out after TextViewUtil.ToDBC conversion. If it would take more
            // than five lines, it is cut to fit five lines together with the "...全文" suffix, and
            // the suffix is then appended; both span tap handlers open the dynamic, like a row
            // tap. Five lines or fewer shows item.content unchanged.
            if (TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(item.content), tvDynamicTitle).getLineCount() > 5) {
                String contentStr = TextViewUtil
                        .tailorText(getContext(), TextViewUtil.ToDBC(item.content), "...全文", 5, tvDynamicTitle) + "...全文";
                TextViewUtil.setDynamicContent(tvDynamicTitle, contentStr, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        callBack.topicDynamicClick(item,getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.topicDynamicClick(item,getAdapterPosition());
                    }
                });
            } else {
                tvDynamicTitle.setText(item.content);
            }
        }

        tvLocation.setText(TextUtils.isEmpty(item.lname)? "" : item.lname);

        // Counts are shown as plain numbers. The like and collect states set the activated state
        // of the praise text and the collect icon.
        tvShare.setText(String.valueOf(item.sharenum));
        tvPraise.setText(String.valueOf(item.zannum));
        tvPraise.setActivated(item.isFinishZan());//是否已点赞
        tvComment.setText(String.valueOf(item.lunnum));
        imgCollect.setActivated(item.isTopicCollect());

        // The more-operations icon is always hidden but keeps its space, as does the VIP badge
        // when isHasV is false.
        imgMoreOperating.setVisibility(View.INVISIBLE);
        imgVip.setVisibility(item.isHasV()?View.VISIBLE:View.INVISIBLE);

        processImages(item);
    }

    private void processImages(final PersonSpaceTopicBean.ListBean bean) {
        List<ImageVideoItem> picIvlist;
        // A missing item or an empty picurl hides both picture areas.
        if (bean == null || TextUtils.isEmpty(bean.picurl)) {
            rlOneBigImg.setVisibility(View.GONE);
            rvImage.setVisibility(View.GONE);
        } else {
            //先判断图片不等于空，再判断描述不等于空
            if (TextUtils.isEmpty(bean.picdesc)) {
                // picdesc is passed only when present; otherwise "" goes in its place.
                picIvlist = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", "");
            } else {
                picIvlist = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", bean.picdesc);
            }
            if (picIvlist != null && !picIvlist.isEmpty()) {
                // Exactly one picture uses the large single view and two or more use the grid; an
                // empty conversion result hides both areas.
                if (picIvlist.size() == 1) {
                    rlOneBigImg.setVisibility(View.VISIBLE);
                    rvImage.setVisibility(View.GONE);
                    final ImageVideoItem image = picIvlist.get(0);
                    GlideUtils.adjustViewAutoSetSizeImage(TextUtils.isEmpty(image.picUrl)?"":image.picUrl,
                            imgOneBigImage, 234,R.mipmap.pre_default_image);
                    imgOneBigImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap opens the single-image browser with the picture's description,
                            // but only when a URL exists.
                            if (image != null && !TextUtils.isEmpty(image.picUrl)) {
                                MediaBrowerActivity.startSingleImage(getContext(), image.picUrl, image.desc);
                            }
                        }
                    });

                } else {
                    loadMultiImages(picIvlist,bean);
                }
            } else {
                rlOneBigImg.setVisibility(View.GONE);
                rvImage.setVisibility(View.GONE);
            }
        }
    }

    private void loadMultiImages(final List<ImageVideoItem> picIvlist, final PersonSpaceTopicBean.ListBean bean) {
        // A null list hides both areas; processImages only calls this with a list of two or more
        // items.
        if (picIvlist == null) {
            rlOneBigImg.setVisibility(View.GONE);
            rvImage.setVisibility(View.GONE);
        } else {
            rlOneBigImg.setVisibility(View.GONE);
            rvImage.setVisibility(View.VISIBLE);
            // A new layout manager is made on each bind; the spacing is 2dp converted to pixels.
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            final int spacing = ViewUtils.dp2px(getContext(), 2.0f);
            // The previous decoration is removed before a new one is added. Without this, each
            // rebind of a recycled holder would stack another decoration and the gaps would grow
            // with every bind.
            if (imageDecoration != null) {
                rvImage.removeItemDecoration(imageDecoration);
            }
            imageDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each cell gets the spacing on all four sides, so neighbouring cells are two
                    // spacings apart and the outer edge has one.
                    outRect.left = spacing;
                    outRect.right = spacing;
                    outRect.top = spacing;
                    outRect.bottom = spacing;
                }
            };
            rvImage.addItemDecoration(imageDecoration);
            // Turns off change animations; the cast needs the grid's item animator to be a
            // SimpleItemAnimator.
            SimpleItemAnimator decoration = (SimpleItemAnimator) rvImage.getItemAnimator();
            decoration.setSupportsChangeAnimations(false);
            mMultiImageAdapter = new AllTopicDynamicMultiImageAdapter();
            rvImage.setLayoutManager(gridLayoutManager);
            rvImage.setAdapter(mMultiImageAdapter);

            // Two or four pictures use two columns, giving one row of two or a 2x2 block. Any
            // other count uses three, so 5 pictures fill one row of three and a second row of two.
            if (picIvlist.size() == 2 || picIvlist.size() == 4) {
                gridLayoutManager.setSpanCount(2);
            } else {
                gridLayoutManager.setSpanCount(3);
            }
            // Sets the layout manager again after its span count has changed.
            rvImage.setLayoutManager(gridLayoutManager);
            mMultiImageAdapter.setListData(picIvlist);
            mMultiImageAdapter.notifyDataSetChanged();
            mMultiImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
                @Override
                public void onItemClick(ImageVideoItem bean2, int position) {
                    // The browser gets the tapped position, the raw picdesc and a list built by
                    // splitting picurl on commas, so "a.jpg,b.jpg" becomes [a.jpg, b.jpg]. This
                    // list comes from picurl directly, not from the converted picIvlist.
                    Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("describe", bean.picdesc);
                    intent.putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(bean.picurl.split(","))));
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
