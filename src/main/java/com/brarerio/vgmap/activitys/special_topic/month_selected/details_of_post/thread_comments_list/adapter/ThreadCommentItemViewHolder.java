/*
 * Shows one top-level comment in a thread. It fills in the author, time, floor label, text and
 * like state, plus a nested list of replies and a nested list of images or videos. bindData resets
 * every view and then refills it from the bound comment, because RecyclerView recycles holders.
 * All click handlers are set once in the constructor and read the mData field at click time, so
 * they always act on the comment currently bound. User actions go out through
 * CommentItemClickCallBack, except the avatar click and the image click, which open activities
 * directly.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.util.PostDetailUtil;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ThreadCommentItemViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean> {
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.img_isV)
    ImageView imgIsV;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_storey)
    TextView tvStorey;
    @BindView(R.id.rel_userinfo)
    RelativeLayout relUserinfo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img_video)
    RecyclerView rvImgVideo;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_znnnum)
    TextView tvZnnnum;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.ll_assist)
    LinearLayout llAssist;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;


    private ThreadCommentDetailAdapter mAdapter;
    private ThreadCommentImageAdapter mImageAdapter;
    /**
     * The comment currently bound. bindData sets it before any click can happen, and every
     * listener reads it instead of capturing a value.
     */
    private ForumsPostDetailBean.CommenListBean mData;
    private String lordId;
    private CommentItemClickCallBack commentItemClickCallBack;

    /**
     * The reply and image adapters are created once per holder and reused across binds. Only their
     * list data is replaced in bindData.
     */
    public ThreadCommentItemViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> adapter, String lordId, CommentItemClickCallBack commentItemClickCallBack) {
        super(itemView, adapter);
        this.commentItemClickCallBack = commentItemClickCallBack;
        mAdapter = new ThreadCommentDetailAdapter();
        this.lordId = lordId;
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.setAdapter(mAdapter);

        mImageAdapter = new ThreadCommentImageAdapter();
        rvImgVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvImgVideo.setAdapter(mImageAdapter);
        rvImgVideo.setHasFixedSize(true);

        mImageAdapter.setImageCallBack(new ThreadCommentImageViewHolder.ImageCallBack() {
            @Override
            public void imageItemClick(ForumsPublishPicJson item, int position) {
                Gson gson = new Gson();
                // The handler parses the comment's picJson string again instead of reading the
                // image adapter's list. position is the index inside the image list, and it is
                // passed to the media browser as the start item.
                List<ForumsPublishPicJson> picJson = gson.fromJson(mData.picJson, new TypeToken<List<ForumsPublishPicJson>>() {
                }.getType());
                MediaBrowerActivity.start(getContext(), CommonUtil.uploadPicJson(picJson), position);
            }
        });

        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), mData.userUid);
            }
        });

        llAssist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentItemClickCallBack.assistClickCallback(mData, getAdapterPosition());
            }
        });
        llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentItemClickCallBack.itemReplyClick(mData, getAdapterPosition());
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean.ReplyListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean.ReplyListBean item, int position) {
                // A tap on a reply passes the parent comment and the parent's position in the
                // outer list. The tapped reply and its index are not passed here, unlike the
                // long-click handler below.
                commentItemClickCallBack.replyItemClick(mData, getAdapterPosition());
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean.ReplyListBean item, int position) {
                // A long press passes the reply itself and its position inside the nested reply
                // list, not the outer comment's position.
                commentItemClickCallBack.replyItemLongClick(mData, item, position);
            }
        });
    }

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean data) {
        // Order matters: mData must be set before the helpers, and resetView must clear the
        // previous comment's state before setDetail and the adapters turn views back on.
        super.bindData(data);
        this.mData = data;
        resetView();
        setDetail(mData);
        setCommentListAdapter(mData);
        setCommentImageVideoAdapter(mData);
    }

    /**
     * This puts every view back to its default, because a recycled holder would otherwise keep
     * visibility, like state or text from the comment it showed before.
     */
    private void resetView() {
        //清空内容
        tvName.setText("暂无");
        imgLzLable.setVisibility(View.GONE);
        imgIsV.setVisibility(View.GONE);
        tvComment.setText("回复");
        tvZnnnum.setText("");
        imgZan.setActivated(false);
        rvComments.setVisibility(View.GONE);
        llAssist.setEnabled(true);
        rvImgVideo.setVisibility(View.GONE);

        tvContent.setVisibility(View.GONE);
        tvSeeAll.setVisibility(View.GONE);
        tvName.setCompoundDrawables(null, null, null, null);
        // The name's compound drawables are cleared and the drawable padding is set to 4dp
        // converted to pixels for this screen.
        tvName.setCompoundDrawablePadding(ViewUtils.dp2px(getContext(), 4));
    }

    final public static String userType = "00";

    private void setDetail(ForumsPostDetailBean.CommenListBean bean) {

        CommonUtil.setCountWithoutZero(tvZnnnum, bean.praiseCount);

        if (bean.replyCount > 0) {
            // The "回复" label from resetView is replaced by the count only when there is at least
            // one reply. With zero replies the label stays.
            tvComment.setText(bean.replyCount + "");
        }

        tvName.setText(bean.userName);
        //设置头像
        GlideUtils.displayImage(imgHeader, bean.userLogo, R.mipmap.pre_default_image);
        // After a like, the icon is activated and the like area is disabled, so further taps never
        // reach assistClickCallback. resetView re-enables it for the next bind.
        if (bean.assistHasMade()) {
            imgZan.setActivated(true);
            llAssist.setEnabled(false);
        }

        tvSeeMore.setVisibility(View.GONE);
        String content = bean.content;
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);

            // The content is laid out with PostDetailUtil to count lines. Text of up to four lines
            // is shown as it is. Longer text is cut to fit five lines with room left for "全部".
            // That suffix is then appended, and the text is styled in two colours, where clicking
            // either part opens the reply view through replyItemClick.
            if (PostDetailUtil.makeTextLayout(getContext(), content, tvContent, 62).getLineCount() < 5) {
                tvContent.setText(content);
            } else {
                String ss = PostDetailUtil.tailorText(getContext(), TextViewUtil.ToDBC(content), "全部", 5, tvContent, 62);
                ss += "全部";

                PostDetailUtil.setDynamicContent(tvContent, ss, "#1aa1fb", "#000000",
                        new PostDetailUtil.spannableCallBack() {
                            @Override
                            public void completeClick() {
                                commentItemClickCallBack.replyItemClick(mData, getAdapterPosition());
                            }

                            @Override
                            public void leftTextClick() {
                                commentItemClickCallBack.replyItemClick(mData, getAdapterPosition());
                            }
                        });
            }
        }

        tvCreateTime.setText(TimeUtils.informationTime(bean.createTime));
        // floorNumber is shown with the "楼" suffix, so a value of 3 reads as "3楼".
        tvStorey.setText(bean.floorNumber + "楼");
    }

    /**
     * The reply list is shown only when replyList is non-null and replyCount is above zero. In
     * every other case rvComments stays hidden from resetView, and the old reply data stays in
     * mAdapter.
     */
    private void setCommentListAdapter(ForumsPostDetailBean.CommenListBean bean) {
        if (bean.replyList != null) {
            mAdapter.setLordId(lordId);
            // The adapter gets the total reply count, which may be larger than the size of
            // replyList.
            mAdapter.setMaxReplyCount(bean.replyCount);
            if (bean.replyCount > 0) {
                rvComments.setVisibility(View.VISIBLE);
                // The "more" link counts the replies beyond the first two. For example, replyCount
                // 5 gives "更多3条回复", while 1 or 2 hides the link.
                if (bean.replyCount > 2) {
                    tvSeeAll.setVisibility(View.VISIBLE);
                    tvSeeAll.setText("更多" + (bean.replyCount - 2) + "条回复");
                } else {
                    tvSeeAll.setVisibility(View.GONE);
                }
                mAdapter.setListData(bean.replyList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This parses the picJson string into picture entries and shows the media list. An empty
     * string skips parsing, so rvImgVideo stays hidden from resetView.
     */
    private void setCommentImageVideoAdapter(ForumsPostDetailBean.CommenListBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.picJson)) {
                List<ForumsPublishPicJson> picJson = new ArrayList<>();
                Gson gson = new Gson();
                // Malformed JSON is caught and replaced by an empty list. That still makes
                // rvImgVideo visible, but with no items.
                try {
                    picJson = gson.fromJson(bean.picJson, new TypeToken<List<ForumsPublishPicJson>>() {
                    }.getType());
                } catch (Exception e) {
                    picJson = new ArrayList<>();
                }
                // Gson can return null (for example, when the text is the JSON literal null). That
                // case leaves the media list hidden and keeps the adapter's previous data.
                if (picJson != null) {
                    rvImgVideo.setVisibility(View.VISIBLE);
                    mImageAdapter.setListData(picJson);
                    mImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. Every method receives the bound comment and a
     * position, and the long-click method also receives the reply that was pressed.
     */
    public interface CommentItemClickCallBack {
        void itemClickOperate(ForumsPostDetailBean.CommenListBean item, int position);

        void replyItemClick(ForumsPostDetailBean.CommenListBean item, int position);

        void assistClickCallback(ForumsPostDetailBean.CommenListBean item, int position);

        void replyItemLongClick(ForumsPostDetailBean.CommenListBean item, ForumsPostDetailBean.CommenListBean.ReplyListBean bean, int position);

        void itemReplyClick(ForumsPostDetailBean.CommenListBean item, int position);
    }
}
