/*
 * Binds one nearby-feed dynamic entry into a RecyclerView row. The constructor sets up the image
 * grid and the avatar and header clicks. bindData refreshes every view from the current
 * NearByItem, cast to NearByDynamicItem. onViewClicked forwards taps to a
 * DynamicMultiClickListener along with the item and its adapter position. The last bound item is
 * kept in `data`, and every click path reads it, so clicks always act on whatever bindData last
 * received. Image URLs arrive as comma-separated strings: the compressed list feeds the grid, and
 * the full-size list goes to the photo browser.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

public class DynamicViewHolder extends SimpleViewHolder<NearByItem> {
    /**
     * Compared against data.topicflg; when it matches, the row is drawn as a "published a topic"
     * card instead of a normal dynamic.
     */
    public static final String IS_PUBLISH_TOPIC = "02";
    /**
     * The collect and praise "yes" codes share the value "01" and are matched against favsta and
     * likesta respectively.
     */
    public static final String YES_COLLECT = "01";
    public static final String NO_COLLECT = "00";
    public static final String YES_PRAISE = "01";
    public static final String NO_PRAISE = "00";
    /**
     * Used as the highlight colour for keywords in both the topic title and the dynamic text.
     */
    @BindColor(R.color.color_001)
    int blueColor;
    @BindColor(R.color.color_004)
    int darkBlueColor;
    @BindColor(R.color.color_100)
    int blackColor;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rl_one_big_img)
    RelativeLayout rlOneBigImg;
    @BindView(R.id.img_one_big_image)
    ImageView imgOneBigImage;
    @BindView(R.id.icon_play)
    ImageView iconPlay;
    @BindView(R.id.img_topic)
    ImageView imgTopic;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance_and_time)
    TextView tvDistanceAndTime;
    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;
    @BindView(R.id.tv_locationn)
    TextView tvLocationn;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_topic_look_and_content_count)
    TextView tvTopicLookAndContentCount;
    @BindView(R.id.ll_review)
    LinearLayout review;
    @BindView(R.id.txt_all_review)
    TextView allReview;
    @BindView(R.id.img_more_operating)
    ImageView imgMoreOperating;
    @BindView(R.id.img_chat)
    ImageView mImgChat;
    @BindView(R.id.img_topping)
    ImageView imgTopping;
    @BindView(R.id.img_sanjiao)
    ImageView sanjiao;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_real_time_dynamic)
    RelativeLayout rlRealTimeDynamic;
    @BindView(R.id.rl_hot_dynamic)
    RelativeLayout rlHotDynamic;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_praise)
    RelativeLayout rlPraise;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;


    /**
     * Item from the most recent bindData; the click handlers and the grid's item callback read it
     * at tap time, so a recycled row acts on its current item.
     */
    private NearByDynamicItem data;
    /**
     * Created once per holder and reused across binds; bindData only swaps its list and notifies.
     */
    private GridImageAdapter mGridImageAdapter;
    /**
     * Shared manager whose span count is changed on each multi-image bind before it is attached to
     * rvImage.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Cast from the constructor argument; a SimpleRecyclerAdapter that is not a NearByAdapter
     * fails the cast. bindData reads isTopicCreateByMe from it.
     */
    private NearByAdapter mAdapter;
    /**
     * May be null; every case in onViewClicked checks it before calling.
     */
    private DynamicMultiClickListener listener;
    /**
     * Keyword set passed to TextViewUtil.setKeyWordLight when highlighting the title and content.
     */
    private KeyWordData mKeyWordData;

    public DynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> mAdapter, DynamicMultiClickListener listener, KeyWordData keyWordData) {
        super(itemView, mAdapter);
        this.mAdapter = (NearByAdapter) mAdapter;
        this.listener = listener;
        this.mKeyWordData = keyWordData;
        // Runs in the constructor so the grid, its decoration and click callback are set up once,
        // not on every bind.
        initRvImage();

        // Reads data.createuid at click time rather than capturing it, so the profile opened is
        // the creator of the currently bound item.
        imgLogo.setOnClickListener((v) -> {
            PersonSpaceActivity.start(getContext(), data.createuid);
        });

        relHeader.setOnClickListener((v) -> {
            PersonSpaceActivity.start(getContext(), data.createuid);
        });

    }

    private void initRvImage() {
        // Default of three columns; bindData lowers it to two for 2 or 4 images.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        int spacing = ViewUtils.dp2px(getContext(), 2);
        // Each cell gets 2dp on every side, so neighbouring cells sit 4dp apart and the outer
        // edges 2dp from the grid border.
        rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        });
        ((SimpleItemAnimator) rvImage.getItemAnimator()).setSupportsChangeAnimations(false);

        mGridImageAdapter = new GridImageAdapter();
        rvImage.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String path, int position) {
                // The position is an index into the compressed list shown in the grid. The browser
                // gets the full-size list split from picurl in the same order. For example, with
                // picurl "a,b,c", tapping cell 1 opens [a,b,c] at index 1.
                Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("describe", data.picdesc);
                ArrayList<String> list = new ArrayList<>(Arrays.asList(data.picurl.split(",")));
                intent.putStringArrayListExtra("list", list);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void bindData(NearByItem item) {
        data = (NearByDynamicItem) item;
        viewLine.setVisibility(data.noNeedGrayLine ? View.GONE : View.VISIBLE);
        viewBottomLine.setVisibility(data.needBottomGrayLine ? View.VISIBLE : View.GONE);

        // Hot takes precedence: if both flags are set, only the hot banner shows.
        if (data.isHotDynamic) {
            rlHotDynamic.setVisibility(View.VISIBLE);
            rlRealTimeDynamic.setVisibility(View.GONE);
        } else if (data.isRealtimeDynamic) {
            rlHotDynamic.setVisibility(View.GONE);
            rlRealTimeDynamic.setVisibility(View.VISIBLE);
        } else {
            rlHotDynamic.setVisibility(View.GONE);
            rlRealTimeDynamic.setVisibility(View.GONE);
        }

        // Own dynamics, and rows under a topic the current user created, get the more-operations
        // icon; all others get the chat icon. onViewClicked later checks this chat visibility to
        // decide whether avatar and name taps open a chat.
        if (TextUtils.equals(data.createuid, UserRepository.getInstance().getUid()) || mAdapter.isTopicCreateByMe) {
            imgMoreOperating.setVisibility(View.VISIBLE);
            mImgChat.setVisibility(View.GONE);
        } else {
            imgMoreOperating.setVisibility(View.GONE);
            mImgChat.setVisibility(View.VISIBLE);
        }

        Glide.with(getContext()).load(data.upicsurl).into(imgLogo);
        tvName.setText(data.uname);

        imgTopping.setVisibility(data.isToppingDynamic ? View.VISIBLE : View.GONE);
        // Joins formatted distance and relative time with a middle dot.
        tvDistanceAndTime.setText(CommonUtil.getDistance(data.distance) + " · " + TimeUtils.informationTime(data.createtime));
        // Topic card: a fixed header label, a keyword-highlighted topic title, and counts that
        // default to "0" when empty. For example, readnum "" and ndycnt "12" give "0次浏览 · 12条内容".
        // The topic icon uses a placeholder for loading and error.
        if (TextUtils.equals(data.topicflg, IS_PUBLISH_TOPIC)) {
            rlTopic.setVisibility(View.VISIBLE);
            tvDynamicTitle.setText("发布了话题：");
            tvDynamicTitle.setVisibility(View.VISIBLE);
            TextViewUtil.setKeyWordLight(blueColor, data.content, mKeyWordData, tvTopicTitle);
            String readNumer = TextUtils.isEmpty(data.readnum) ? "0" : data.readnum;
            String contentNumber = TextUtils.isEmpty(data.ndycnt) ? "0" : data.ndycnt;
            tvTopicLookAndContentCount.setText(readNumer + "次浏览" + " · " + contentNumber + "条内容");
            Glide.with(getContext()).
                    load(data.picsurl)
                    .placeholder(R.mipmap.huati_ico_fujin)
                    .error(R.mipmap.huati_ico_fujin)
                    .into(imgTopic);
        } else {
            rlTopic.setVisibility(View.GONE);
            // For a normal dynamic, empty content hides the text, isShowAllText shows it
            // unlimited, and otherwise it is clipped.
            if (TextUtils.isEmpty(data.content)) {
                tvDynamicTitle.setVisibility(View.GONE);
            } else if (data.isShowAllText) {
                // The expanded form sets plain text, so keywords are not highlighted when the full
                // text is shown.
                tvDynamicTitle.setMaxLines(Integer.MAX_VALUE);
                tvDynamicTitle.setEllipsize(null);
                tvDynamicTitle.setText(data.content);
                tvDynamicTitle.setVisibility(View.VISIBLE);
            } else {
                // The collapsed form limits the text to five lines with an end ellipsis and
                // applies keyword highlighting.
                tvDynamicTitle.setMaxLines(5);
                tvDynamicTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvDynamicTitle.setVisibility(View.VISIBLE);
                TextViewUtil.setKeyWordLight(blueColor, data.content, mKeyWordData, tvDynamicTitle);
            }
        }

        tvLocationn.setText(data.lname);
        // Activated state marks collected or praised only on an exact "01" match; any other value,
        // including null, shows inactive.
        imgCollect.setActivated(TextUtils.equals(data.favsta, YES_COLLECT) ? true : false);
        tvPraise.setActivated(TextUtils.equals(data.likesta, YES_PRAISE) ? true : false);
        tvPraise.setText(String.valueOf(data.likecnt));
        tvShare.setText(String.valueOf(data.sharenum));
        tvComment.setText(String.valueOf(data.comcnt));

        if (TextUtils.isEmpty(data.picurl)) {
            rvImage.setVisibility(View.GONE);
            rlOneBigImg.setVisibility(View.GONE);
        } else {
            // Splits the full and compressed URL strings; for example, "a,b,c" gives three
            // entries. The counts from picurl decide the layout below.
            data.picList = Arrays.asList(data.picurl.split(","));
            data.picCompressList = Arrays.asList(data.picsurl.split(","));
            // A single image is shown as one large picture, except on topic cards, where it is
            // hidden because the topic icon already uses picsurl.
            if (data.picList.size() == 1) {//说明只有一张图
                rvImage.setVisibility(View.GONE);
                if (TextUtils.equals(data.topicflg, IS_PUBLISH_TOPIC)) {//话题的情况先隐藏
                    rlOneBigImg.setVisibility(View.GONE);
                } else {
                    rlOneBigImg.setVisibility(View.VISIBLE);
                    // The single compressed URL is passed straight through, since with one image
                    // picsurl holds no comma. The play overlay appears only when type is "01".
                    GlideUtils.adjustViewAutoSetSizeImage(data.picsurl, imgOneBigImage, 234, R.mipmap.pre_default_image);
                    iconPlay.setVisibility(TextUtils.equals(data.type, "01") ? View.VISIBLE : View.GONE);
                }
            } else {
                rlOneBigImg.setVisibility(View.GONE);
                rvImage.setVisibility(View.VISIBLE);
                // Two or four images use a 2-column grid (2×1 or 2×2). Other counts use three
                // columns: for example, 3 fills one row, 5 gives 3+2 and 9 gives 3×3.
                if (data.picList.size() == 2 || data.picList.size() == 4) {
                    gridLayoutManager.setSpanCount(2);
                } else {
                    gridLayoutManager.setSpanCount(3);
                }
                // The layout manager is attached only here, so rvImage has one only after a
                // multi-image bind.
                rvImage.setLayoutManager(gridLayoutManager);
                mGridImageAdapter.setListData(data.picCompressList);
                mGridImageAdapter.notifyDataSetChanged();
            }
        }

        // Clears comment rows added by an earlier bind before rebuilding them for this item.
        review.removeAllViews();
        // Builds one TextView per entry in comlist as "name：content". The text before the
        // full-width colon is dark and bold, and the rest is gray and normal weight. For example,
        // "Tom：hi" has its colon at index 3: the dark span covers 0–4 ("Tom："), the gray span 4–6
        // ("hi"), and bold covers 0–3 ("Tom").
        if (data.comcnt > 0 & data.comlist != null && data.comlist.size() > 0) {
            String text;
            for (int i = 0; i < data.comlist.size(); i++) {
                text = data.comlist.get(i).comuname + "：" + data.comlist.get(i).comcontent;
                TextView name = new TextView(MyApplication.getContext());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Adds 3dp extra line spacing with a multiplier of 1, so wrapped comments keep
                // their normal line height plus that gap.
                name.setLineSpacing(ViewUtils.dip2px(getContext(), 3), 1f);
                SpannableString ss = new SpannableString(text);
                //定义前景色对象
                ForegroundColorSpan span0 = new ForegroundColorSpan(Color.parseColor("#222222"));
                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#61696F"));
                //设置范围
                ss.setSpan(span0, 0, text.indexOf("：") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(span1, text.indexOf("：") + 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, text.indexOf("："), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.NORMAL), text.indexOf("：") + 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                name.setText(ss);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A 4dp bottom margin separates consecutive comment rows in the vertical list.
                params.bottomMargin = ViewUtils.dp2px(getContext(), 4);
                name.setLayoutParams(params);
                review.addView(name);
            }
            // Uses the total comment count rather than the list size, so the "all comments" link
            // appears whenever the server reports more than three, even if fewer are listed.
            if (data.comcnt > 3) {
                allReview.setVisibility(View.VISIBLE);
            } else {
                allReview.setVisibility(View.GONE);
            }
            llComment.setVisibility(View.VISIBLE);
            review.setVisibility(View.VISIBLE);
            sanjiao.setVisibility(View.VISIBLE);
        } else {
            allReview.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            review.setVisibility(View.GONE);
            sanjiao.setVisibility(View.GONE);
        }
        if (data.comlist != null && data.comlist.size() > 0) {
        }

    }

    /**
     * Each handled case passes the current item and getAdapterPosition() to the listener; the
     * position may be RecyclerView.NO_POSITION if the row is being removed.
     */
    @OnClick({R.id.img_logo, R.id.tv_name, R.id.img_more_operating, R.id.rl_one_big_img, R.id.tv_locationn, R.id.rl_collect, R.id.rl_share, R.id.rl_praise,
            R.id.rl_comment, R.id.img_chat
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_logo:
                // Avatar and name taps open a chat only while the chat icon is visible, which
                // bindData allows only for dynamics that are not the user's own.
                if (mImgChat.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.singleChat(data, getAdapterPosition());//点击头像进入对话详情
                    }
                }
                break;
            // The explicit chat icon opens a chat without the visibility check, since it can only
            // be tapped while visible.
            case R.id.img_chat:
                if (listener != null) {
                    listener.singleChat(data, getAdapterPosition());
                }
                break;
            case R.id.tv_name:
                if (mImgChat.getVisibility() == View.VISIBLE) {
                    if (listener != null) {
                        listener.singleChat(data, getAdapterPosition());
                    }
                }
                break;
            case R.id.img_more_operating:
                if (listener != null) {
                    listener.onClickMoreOperate(data, getAdapterPosition());
                }
                break;
            // Tapping the single large image goes to the listener, while grid cells open the photo
            // browser directly from initRvImage.
            case R.id.rl_one_big_img://点击一张大图后在此点击
                if (listener != null) {
                    listener.onClickBigImage(data, getAdapterPosition());
                }
                break;
            case R.id.rl_share://点击分享
                if (listener != null) {
                    listener.onClickShare(data, getAdapterPosition());
                }
                break;
            case R.id.rl_praise://点击点赞
                if (listener != null) {
                    listener.onClickPraise(data, getAdapterPosition());
                }
                break;
            case R.id.rl_comment://点击评论
                if (listener != null) {
                    listener.onClickComment(data, getAdapterPosition());
                }
                break;
            case R.id.rl_collect://点击收藏
                if (listener != null) {
                    listener.onClickCollect(data, getAdapterPosition());
                }
                break;
        }
    }

    /**
     * Callbacks the host implements for row actions; each receives the bound item and its adapter
     * position at tap time, so it can update the item and refresh that row.
     */
    public interface DynamicMultiClickListener {
        /**
         * 点击单聊
         */
        void singleChat(NearByDynamicItem data, int position);

        void onClickMoreOperate(NearByDynamicItem data, int position);

        void onClickBigImage(NearByDynamicItem data, int position);

        void onClickShare(NearByDynamicItem data, int position);

        void onClickPraise(NearByDynamicItem data, int position);

        void onClickComment(NearByDynamicItem data, int position);

        void onClickCollect(NearByDynamicItem data, int position);
    }
}
