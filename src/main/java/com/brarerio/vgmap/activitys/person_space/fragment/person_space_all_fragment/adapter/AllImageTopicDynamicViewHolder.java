/*
 * Binds one topic-dynamic entry of PersonSpaceAllBean to a row: avatar, name, distance and time,
 * text content, location, share, praise and comment counts, collect state and images. bindData
 * fills these views and attaches click listeners that pass the item and its current adapter
 * position to the PersonSpaceAllCallBack given at construction. Images are parsed from the entry's
 * picurl through StringUtils. With no images nothing is shown, one image goes to a large single
 * view, and two or more go to a grid whose column count depends on how many there are. Tapping an
 * image opens one of two media browser activities.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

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
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllImageTopicDynamicViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.img_more_operating)
    ImageView imgMoreOperating;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance_and_time)
    TextView tvDistanceAndTime;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.img_one_big_image)
    ImageView imgOneBigImage;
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
    @BindView(R.id.tv_locationn)
    TextView tvLocation;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rl_real_time_dynamic)
    RelativeLayout rlRealTimeDynamic;
    @BindView(R.id.icon_play)
    ImageView iconPlay;
    @BindView(R.id.img_sanjiao)
    ImageView imgSanjiao;
    @BindView(R.id.rl_hot_dynamic)
    RelativeLayout rlHotDynamic;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_topping)
    ImageView imgTopping;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.txt_all_review)
    TextView txtAllReview;

    /**
     * Rebuilt each time loadMultiImages runs, so its span count always matches the image count of
     * the entry being bound.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Receives every row click. The listeners call it without a null check, so it must be
     * non-null.
     */
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;
    /**
     * A new adapter is created on each multi-image bind, so grid cells never keep data from a
     * previously bound entry.
     */
    private AllTopicDynamicMultiImageAdapter mMultiImageAdapter;
    // 图片间距装饰，只添加一次
    private RecyclerView.ItemDecoration mSpacingDecoration;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_praise)
    RelativeLayout rlPraise;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    /**
     * The same view passed to the base constructor; it is kept here to attach the whole-row click
     * listener.
     */
    private View itemView;

    /**
     * adapter may be null, as its annotation allows; callBack is stored for all click handling.
     */
    public AllImageTopicDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter,
                                          PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    /**
     * Runs on every bind, including when the holder is recycled for another entry. Visibilities
     * are therefore set on every path so that nothing is left over from the previous entry.
     */
    @Override
    protected void bindData(PersonSpaceAllBean.ListBean item) {
        // Each bind replaces the listeners, and they capture this item. The position is read at
        // click time, so it reflects moves since binding and may be RecyclerView.NO_POSITION if
        // the row was removed.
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
                // Share only shows a centered toast; no callback is made.
                ToastUtil.toastCenter(getContext(), "敬请期待");
            }
        });

        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null){
                    callBack.topicAndTopicDynamicLike(item,getAdapterPosition());
                }
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item != null){
                    callBack.topicAndTopicDynamicCollectClick(item,getAdapterPosition());
                }
            }
        });

        // Null or empty fields are turned into "" here and below, so the views never receive null.
        String logoUrl = TextUtils.isEmpty(item.picsurl) ? "" : item.picsurl;
        GlideUtils.displayImage(imgLogo, logoUrl, R.color.color_107);

        String name = TextUtils.isEmpty(item.uname) ? "" : item.uname;
        tvName.setText(name);

        // Example: with formatted distance D and time T the text is "D · T". With createtime empty
        // it is "D · ", because the separator is always appended.
        StringBuilder sb = new StringBuilder();
        sb.append(CommonUtil.getDistance(item.juli));
        sb.append(" · ");
        String time = TextUtils.isEmpty(item.createtime) ? "" : TimeUtils.informationTime(item.createtime);
        sb.append(time);
        tvDistanceAndTime.setText(sb.toString());

        String msTopicTitle;
        if (TextUtils.isEmpty(item.content)) {
            tvDynamicTitle.setVisibility(View.GONE);
        } else {
            tvDynamicTitle.setVisibility(View.VISIBLE);
            // ToDBC 半角处理后测量行数
            int lineNumber = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(item.content), tvDynamicTitle).getLineCount();
            // The line count comes from laying out the ToDBC-converted text with tvDynamicTitle's
            // settings, so it depends on the view's width and text size. For 5 lines or fewer, the
            // original unconverted content is shown.
            if (lineNumber > 5) {
                // 如果行数大于 5 行则进行裁剪 ...
                msTopicTitle = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(item.content), "...全文", 5, tvDynamicTitle);
                // tailorText receives the suffix and the 5-line limit, and the suffix is then
                // appended here, so the shortened text always ends with "...全文".
                msTopicTitle += "...全文";
                // Both clickable parts call the same topicDynamicClick as tapping the row.
                TextViewUtil.setDynamicContent(tvDynamicTitle, msTopicTitle, new TextViewUtil.spannableCallBack() {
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

        String lname = TextUtils.isEmpty(item.lname) ? "" : item.lname;
        tvLocation.setText(lname);

        //分享数量；
        tvShare.setText(String.valueOf(item.sharenum));
        //点赞数量；
        tvPraise.setText(String.valueOf(item.zannum));
        // The activated state mirrors whether the item is already praised, so state-based
        // drawables or colors can show it. It is reset from the item on each bind.
        tvPraise.setActivated(item.isFinishZan());
        tvComment.setText(String.valueOf(item.lunnum));

        // 话题动态收藏状态
        imgCollect.setActivated(item.isTopicCollect());
        // 更多操作按钮隐藏
        imgMoreOperating.setVisibility(View.INVISIBLE);
        // 认证
        imgVip.setVisibility(item.isHasV() ? View.VISIBLE : View.INVISIBLE);

        // Images are handled last. Every path sets both rlOneBigImg and rvImage visibility.
        processImages(item);
    }

    /**
     * 动态处理图片
     */
    private void processImages(PersonSpaceAllBean.ListBean bean) {
        // A null bean or an empty picurl hides both image areas before any parsing is done.
        if (null == bean || TextUtils.isEmpty(bean.picurl)) {
            rlOneBigImg.setVisibility(View.GONE);
            rvImage.setVisibility(View.GONE);
        } else {
            final List<ImageVideoItem> list;
            // A null or empty picdesc is passed as "", so the description argument is never null.
            if (TextUtils.isEmpty(bean.picdesc)) {
                list = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", "");
            } else {
                list = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", bean.picdesc);
            }

            // A non-empty picurl can still yield no items, so the parsed result is checked again.
            if (list == null || list.isEmpty()) {
                rlOneBigImg.setVisibility(View.GONE);
                rvImage.setVisibility(View.GONE);
            } else {
                // Exactly one item uses the large single view; two or more go to the grid.
                if (list.size() == 1) {
                    rlOneBigImg.setVisibility(View.VISIBLE);
                    rvImage.setVisibility(View.GONE);

                    final ImageVideoItem image = list.get(0);
                    String picUrl = TextUtils.isEmpty(image.picUrl) ? "" : image.picUrl;
                    GlideUtils.adjustViewAutoSetSizeImage(picUrl, imgOneBigImage, 234, R.mipmap.pre_default_image);
                    imgOneBigImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked at click time, so an item without a URL opens nothing. The
                            // single browser receives that item's URL and desc.
                            if (image != null && !TextUtils.isEmpty(image.picUrl)) {
                                MediaBrowerActivity.startSingleImage(getContext(), image.picUrl, image.desc);
                            }
                        }
                    });
                } else {
                    loadMultiImages(list, bean);
                }
            }
        }
    }

    /**
     * 加载多张图片
     */
    private void loadMultiImages(List<ImageVideoItem> list, final PersonSpaceAllBean.ListBean bean) {
        // The caller never passes null, but this branch hides both areas if it does.
        if (list == null) {
            rlOneBigImg.setVisibility(View.GONE);
            rvImage.setVisibility(View.GONE);
        } else {
            rlOneBigImg.setVisibility(View.GONE);
            rvImage.setVisibility(View.VISIBLE);

            // A new manager starts at 3 columns, and the span count is corrected below once the
            // image count is checked.
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            // Every side of every cell gets this 2dp inset, so neighbouring cells sit 4dp apart
            // and the outer edge is 2dp.
            final int spacing = ViewUtils.dp2px(getContext(), 2.0F);
            // The RecyclerView outlives a single bind, and each added decoration adds its own
            // offsets. Adding one on every bind would widen the gaps by another 2dp per side each
            // time.
            if (mSpacingDecoration == null) {
                mSpacingDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.left = spacing;
                        outRect.right = spacing;
                        outRect.top = spacing;
                        outRect.bottom = spacing;
                    }
                };
                rvImage.addItemDecoration(mSpacingDecoration);
            }
            ((SimpleItemAnimator) rvImage.getItemAnimator()).setSupportsChangeAnimations(false);
            mMultiImageAdapter = new AllTopicDynamicMultiImageAdapter();
            rvImage.setLayoutManager(gridLayoutManager);
            rvImage.setAdapter(mMultiImageAdapter);

            // 2 and 4 images use two columns (one row of 2, or 2x2). Other counts use three: 3
            // images fill one row, and 5 images give rows of 3 and 2.
            if (list.size() == 2 || list.size() == 4) {
                gridLayoutManager.setSpanCount(2);
            } else {
                gridLayoutManager.setSpanCount(3);
            }

            rvImage.setLayoutManager(gridLayoutManager);
            // The parsed items feed the grid, and notifyDataSetChanged redraws every cell from
            // them.
            mMultiImageAdapter.setListData(list);
            mMultiImageAdapter.notifyDataSetChanged();
            mMultiImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
                @Override
                public void onItemClick(ImageVideoItem mDatas, int Position) {

                    Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", Position);
                    intent.putExtra("describe", bean.picdesc);
                    // The browser receives the raw picurl split on commas rather than the parsed
                    // items, along with the unchanged picdesc and the tapped grid index, under the
                    // keys "list", "describe" and "position".
                    intent.putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(bean.picurl.split(","))));
                    getContext().startActivity(intent);
                }

            });
        }
    }
}
