/*
 * Fills one row of a comment list from a CommenListBean: author name and avatar, praise and reply
 * counts, creation time, floor, body text, a nested list of replies and any attached pictures or
 * videos. The constructor builds the reply adapter and the image adapter once per holder. It also
 * attaches click listeners that read mData, so every tap acts on whichever comment was bound last.
 * bindData stores the bean and calls resetView to undo the previous row's state, then runs
 * setDetail, setCommentListAdapter and setCommentImageVideoAdapter in turn. Praise, reply and
 * nested-reply taps go to CommentItemClickCallBack with the holder's adapter position, while
 * avatar and image taps start activities directly.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodCourseCommentItemViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean> {

    public final static String userType = "00";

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

    /**
     * Comment from the latest bindData; all listeners read it at tap time, so it stays null until
     * the first bind.
     */
    private ForumsPostDetailBean.CommenListBean mData;

    /**
     * Both nested adapters are made once in the constructor and refilled on every bind rather than
     * replaced.
     */
    private GoodCourseCommentDetailAdapter mAdapter;
    private GoodCourseCommentImageAdapter mImageAdapter;
    /**
     * Receives row actions; the listeners call it without a null check, so it must be supplied.
     */
    private CommentItemClickCallBack commentItemClickCallBack;
    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;

    /**
     * Handed to the reply adapter through setLordId on each bind.
     */
    private String lordId;

    public GoodCourseCommentItemViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> adapter, String lordId, CommentItemClickCallBack commentItemClickCallBack) {
        // Views such as rvComments are used right after super returns, so the bound fields must be
        // set by then.
        super(itemView, adapter);
        this.commentItemClickCallBack = commentItemClickCallBack;
        mAdapter = new GoodCourseCommentDetailAdapter();
        this.lordId = lordId;
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.setAdapter(mAdapter);

        mImageAdapter = new GoodCourseCommentImageAdapter();
        rvImgVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvImgVideo.setAdapter(mImageAdapter);
        rvImgVideo.setHasFixedSize(true);

        // Parses mData.picJson again on each tap and opens MediaBrowerActivity over the whole
        // parsed list, starting at the tapped position.
        mImageAdapter.setImageCallBack(new GoodCourseCommentImageViewHolder.ImageCallBack() {
            @Override
            public void imageItemClick(ForumsPublishPicJson upDataJson, int position) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ForumsPublishPicJson>>() {
                }.getType();
                List<ForumsPublishPicJson> picinfoBeans = null;
                picinfoBeans = gson.fromJson(mData.picJson, type);
                MediaBrowerActivity.start(getContext(), CommonUtil.uploadPicJson(picinfoBeans), position);
            }
        });

        llAssist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects moves since binding; it
                // can be RecyclerView.NO_POSITION while the row is being removed.
                commentItemClickCallBack.assistClickCallback(mData,getAdapterPosition());
            }
        });

        llReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentItemClickCallBack.itemReplyClick(mData,getAdapterPosition());
            }
        });

        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), mData.userUid);
            }
        });

        // A tap on a nested reply reports the parent comment and this row's position, not the
        // tapped reply or its index.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean.ReplyListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean.ReplyListBean data, int position) {
                commentItemClickCallBack.replyItemClick(mData, getAdapterPosition());
            }
        });
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean.ReplyListBean data, int position) {
                // A long press passes the parent comment's canDelete result together with the
                // tapped reply's own commentId.
                commentItemClickCallBack.itemReplyLongClick(mData.canDelete(),data.commentId);
            }
        });

    }

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean data) {
        super.bindData(data);

        this.mData = data;
        // The reset must run before the setters, which change some views only in some branches;
        // without it a recycled holder would keep, for example, the previous row's praised icon or
        // visible reply list.
        resetView();

        setDetail(data);
        setCommentListAdapter(data);
        setCommentImageVideoAdapter(data);

    }

    private void resetView() {
        tvName.setText("暂无");
        imgLzLable.setVisibility(View.GONE);
        imgIsV.setVisibility(View.GONE);
        tvComment.setText("回复");
        tvZnnnum.setText("");
        imgZan.setActivated(false);
        rvComments.setVisibility(View.GONE);
        // Re-enabled here because setDetail disables it for comments that are already praised.
        llAssist.setEnabled(true);
        rvImgVideo.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvSeeAll.setVisibility(View.GONE);
        tvName.setCompoundDrawables(null, null, null, null);
        tvName.setCompoundDrawablePadding(ViewUtils.dp2px(getContext(), 4));
    }

    private void setDetail(ForumsPostDetailBean.CommenListBean data) {
        //点赞数量
        CommonUtil.setCountWithoutZero(tvZnnnum, data.praiseCount);
        //回复数量
        if (data.replyCount > 0) {
            // A positive count replaces the default label; for example, replyCount 3 shows "3",
            // and zero leaves the text set by resetView.
            tvComment.setText(data.replyCount + "");
        }
        //用户名
        tvName.setText(data.userName);
        //头像
        GlideUtils.displayImage(imgHeader, data.userLogo, R.mipmap.pre_default_image);

        // For an already praised comment the icon is activated and the praise area disabled, so
        // the disabled view no longer fires assistClickCallback.
        if (data.assistHasMade()) {
            //已赞
            imgZan.setActivated(true);
            llAssist.setEnabled(false);
        }

        tvSeeMore.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            // Lays the content out against tvContent to count its lines before deciding whether to
            // shorten it.
            Layout layout = PostDetailUtil.makeTextLayout(getContext(), data.content, tvContent, 62);
            if (layout.getLineCount() < 5) {//行数小于五行，则不对内容处理
                tvContent.setText(data.content);
            } else {
                // Long text is passed through ToDBC and cut by tailorText to fit five lines with
                // room for the suffix, and then the suffix is appended.
                String replyText1 = TextViewUtil.ToDBC(data.content);

                String replyText = PostDetailUtil.tailorText(getContext(), replyText1, "全部",5, tvContent, 62);
                replyText = replyText + "全部";
                // Both the suffix and the remaining text route to replyItemClick, so a tap
                // anywhere on shortened content gives the same reply action.
                PostDetailUtil.setDynamicContent(tvContent, replyText, "#1aa1fb", "#000000", new PostDetailUtil.spannableCallBack() {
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

        //创建时间
        tvCreateTime.setText(TimeUtils.informationTime(data.createTime));
        //楼层
        tvStorey.setText(data.floorNumber + "楼");
    }

    /**
     * The reply list is shown only when replyList is non-null and replyCount is positive;
     * otherwise rvComments and tvSeeAll stay hidden from resetView.
     */
    private void setCommentListAdapter(ForumsPostDetailBean.CommenListBean data) {
        if (data.replyList != null) {
            mAdapter.setLordId(lordId);
            mAdapter.setMaxReplyCount(data.replyCount);
            if (data.replyCount > 0) {
                //评论
                rvComments.setVisibility(View.VISIBLE);
                // Counts above two show the see-all link with the remainder; for example,
                // replyCount 5 gives "更多3条回复", and two or fewer hide it.
                if (data.replyCount > 2) {
                    tvSeeAll.setVisibility(View.VISIBLE);
                    tvSeeAll.setText("更多" + (data.replyCount - 2) + "条回复");
                } else {
                    tvSeeAll.setVisibility(View.GONE);
                }
                // The adapter receives the whole replyList, while the maximum set above comes from
                // replyCount, not from the list size.
                mAdapter.setListData(data.replyList);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    private void setCommentImageVideoAdapter(ForumsPostDetailBean.CommenListBean data) {
        // Media stays hidden from resetView when picJson is null or empty.
        if (data == null || TextUtils.isEmpty(data.picJson)) {
            return;
        }
        List<ForumsPublishPicJson> picinfoBeans = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ForumsPublishPicJson>>() {
            }.getType();
            picinfoBeans = gson.fromJson(data.picJson, type);
        } catch (Exception e) {
            picinfoBeans = new ArrayList<>();
        }

        // A null parse result skips this block and leaves the media list hidden.
        if (picinfoBeans != null) {
            rvImgVideo.setVisibility(View.VISIBLE);
            mImageAdapter.setListData(picinfoBeans);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Actions a row forwards; each call made in this holder passes the parent comment and the
     * adapter position read at tap time, except the long press, which sends only the delete flag
     * and a reply id.
     */
    public interface CommentItemClickCallBack {
        void assistClickCallback(ForumsPostDetailBean.CommenListBean bean, int position);
        void replyItemClick(ForumsPostDetailBean.CommenListBean bean, int position);
        void itemReplyClick(ForumsPostDetailBean.CommenListBean bean, int position);
        void itemClickOperate(ForumsPostDetailBean.CommenListBean bean, int position);
        void itemReplyLongClick(boolean canDelete,String commentId);
    }


}
