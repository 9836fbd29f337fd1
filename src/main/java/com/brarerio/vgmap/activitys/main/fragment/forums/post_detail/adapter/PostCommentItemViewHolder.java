/*
 * Shows one comment in a post's detail list: the author's avatar, name and badges, the time and
 * floor, text cut to five lines when long, a nested list of replies and a grid of attached
 * pictures or videos. The constructor creates both child adapters and all click listeners once per
 * holder. Each bindData call stores the comment in mData, resets every view to its default and
 * then fills the views again, so a recycled holder does not keep the previous comment's state.
 * Each listener reads mData and getAdapterPosition() when clicked and forwards the current comment
 * to the CommentItemClickCallBack supplied by the owner.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.StaticLayout;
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

public class PostCommentItemViewHolder extends SimpleViewHolder<ForumsPostDetailBean.CommenListBean> {
    public static final String userType = "00";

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
    /**
     * The comment bound most recently. It is null until the first bindData, and every click
     * handler and span callback reads it at click time.
     */
    private ForumsPostDetailBean.CommenListBean mData;

    private PostCommentDetailAdapter mAdapter;
    private PostCommentImageAdapter mImageAdapter;

    private CommentItemClickCallBack commentItemClickCallBack;
    /**
     * Compared with each comment's userUid to decide whether the louzhu_lable_blue drawable is
     * drawn beside the name, and also handed to the reply adapter on every bind.
     */
    private String lordId;

    public PostCommentItemViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> adapter, String lordId,
                                     CommentItemClickCallBack commentItemClickCallBack) {
        // The @BindView fields are used right after this call, so they must already be bound by
        // the time super() returns.
        super(itemView, adapter);
        this.commentItemClickCallBack = commentItemClickCallBack;
        // Both child lists are created only here; later binds just swap their data and call
        // notifyDataSetChanged.
        mAdapter = new PostCommentDetailAdapter();
        this.lordId = lordId;
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.setAdapter(mAdapter);

        mImageAdapter = new PostCommentImageAdapter();
        rvImgVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvImgVideo.setAdapter(mImageAdapter);
        rvImgVideo.setHasFixedSize(true);
        mImageAdapter.setImageCallBack(new PostCommentImageViewHolder.ImageCallBack() {
            @Override
            public void imageItemClick(ForumsPublishPicJson item, int position) {
                // Parses picJson again at click time instead of reusing the list built in
                // setCommentImageVideoAdapter. The clicked position is passed on so the browser
                // opens at that item.
                String json = mData.picJson;
                Gson gson = new Gson();
                List<ForumsPublishPicJson> listData = gson.fromJson(json, new TypeToken<List<ForumsPublishPicJson>>() {
                }.getType());

                MediaBrowerActivity.start(getContext(), CommonUtil.uploadPicJson(listData), position);
            }
        });

        // Each handler reads mData and getAdapterPosition() when the click happens, so it reports
        // the comment bound now rather than the one present when the listener was created.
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
        tvSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentItemClickCallBack.completeTextClick(mData, getAdapterPosition());
            }
        });
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the person space for the author of the comment currently bound.
                PersonSpaceActivity.start(getContext(), mData.userUid);
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean.ReplyListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean.ReplyListBean bean, int position) {
                // A tap on any reply row reports the parent comment and this holder's position;
                // the tapped reply bean and its own position are not passed on.
                commentItemClickCallBack.replyItemClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(ForumsPostDetailBean.CommenListBean data) {
        // The order matters: resetView must run first, because setDetail and the list setters only
        // switch views on or fill them when the data calls for it, and they rely on the defaults
        // set there.
        super.bindData(data);
        this.mData = data;
        resetView();
        setDetail(data);
        setCommentListAdapter(data);
        setCommentImageVideoAdapter(data);
    }

    /**
     * Puts back the defaults for every view that later steps may change, such as an un-activated
     * zan icon, an enabled llAssist, and hidden lists, content and tvSeeAll.
     */
    private void resetView() {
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
        // Removes any label drawable left by a previous bind; setDetail adds it again only when
        // userUid matches lordId.
        tvName.setCompoundDrawables(null,null,null,null);
        tvName.setCompoundDrawablePadding(ViewUtils.dp2px(getContext(), 4));
    }

    private void setDetail(ForumsPostDetailBean.CommenListBean bean) {
        CommonUtil.setCountWithoutZero(tvZnnnum, bean.praiseCount);
        // tvComment keeps the reset text unless there is at least one reply; for example, a
        // commentCount of 12 shows "12".
        if(bean.commentCount > 0) {
            tvComment.setText(""+bean.commentCount);
        }
        imgIsV.setVisibility(CommonUtil.isHasV(bean.vflg) ? View.VISIBLE : View.GONE);
        tvName.setText(bean.userName);
        GlideUtils.displayImage(imgHeader, bean.userLogo, R.mipmap.pre_default_image);
        // Once assistHasMade() is true, llAssist is disabled, so the assist callback cannot fire
        // again for this comment while it stays bound.
        if (bean.assistHasMade()) {
            imgZan.setActivated(true);
            llAssist.setEnabled(false);
        }
        tvSeeMore.setVisibility(View.GONE);
        //文本
        if (TextUtils.isEmpty(bean.content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            StaticLayout staticLayout = PostDetailUtil.makeTextLayout(getContext(), bean.content,
                    tvContent, 124 / 2);

            // Measures the text with a StaticLayout before setting it, using the integer 124 / 2 =
            // 62 as the last argument. Four lines or fewer are shown unchanged.
            if (staticLayout.getLineCount() < 5) {
                tvContent.setText(bean.content);
            } else {
                // text cut to five lines, followed by the "全部" link
                String content = PostDetailUtil.tailorText(getContext(), TextViewUtil.ToDBC(bean.content), "全部", 5, tvContent, 124 / 2) + "全部";
                // Both span callbacks of the truncated text report replyItemClick for this
                // comment, the same event a tap on a reply row sends.
                PostDetailUtil.setDynamicContent(tvContent, content, "#1aa1fb", "#000000", new PostDetailUtil.spannableCallBack() {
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
        // For example, a floorNumber of 3 shows "3楼".
        tvStorey.setText(bean.floorNumber + "楼");

        Drawable drawable= ContextCompat.getDrawable(getContext(),R.mipmap.louzhu_lable_blue);
        // setCompoundDrawables draws a drawable at its current bounds, so without these bounds the
        // label would have zero size; the drawable's minimum width and height are used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if(TextUtils.equals(bean.userUid,lordId)){
            tvName.setCompoundDrawables(null,null,drawable,null);
        }
    }

    /**
     * The reply list is shown only when replyList is non-null and commentCount is above zero;
     * otherwise rvComments stays hidden from resetView. With more than two replies, tvSeeAll shows
     * the remainder; for example, a commentCount of 5 gives "更多3条回复".
     */
    private void setCommentListAdapter(ForumsPostDetailBean.CommenListBean bean){
        if (bean.replyList != null) {
            mAdapter.setLordId(lordId);
            mAdapter.setMaxReplyCount(bean.commentCount);
            if (bean.commentCount > 0) {
                rvComments.setVisibility(View.VISIBLE);
                if(bean.commentCount> 2){
                    tvSeeAll.setVisibility(View.VISIBLE);
                    tvSeeAll.setText("更多" + (bean.commentCount-2) + "条回复");
                }else{
                    tvSeeAll.setVisibility(View.GONE);
                }
                mAdapter.setListData(bean.replyList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Does nothing for empty picJson. When parsing fails, the exception is swallowed and the empty
     * list remains, so the grid becomes visible with no items. The JSON literal null parses to
     * null and keeps the grid hidden.
     */
    private void setCommentImageVideoAdapter(ForumsPostDetailBean.CommenListBean data){
        if (data != null && !TextUtils.isEmpty(data.picJson)) {
            List<ForumsPublishPicJson> list = new ArrayList<>();
            try {
                Gson gson = new Gson();
                list = gson.fromJson(data.picJson, new TypeToken<List<ForumsPublishPicJson>>() {
                }.getType());
            } catch (Exception e) {
                // malformed json: show an empty list
            }

            if (list != null) {
                rvImgVideo.setVisibility(View.VISIBLE);
                mImageAdapter.setListData(list);
                mImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Events forwarded to the owner, each with the bound comment and this holder's position:
     * assistClickCallback comes from llAssist, itemReplyClick from llReply, completeTextClick from
     * tvSeeMore, and replyItemClick from a reply row or either span of truncated content.
     */
    public interface CommentItemClickCallBack {
        void assistClickCallback(ForumsPostDetailBean.CommenListBean data, int position);

        void itemReplyClick(ForumsPostDetailBean.CommenListBean data, int position);

        void completeTextClick(ForumsPostDetailBean.CommenListBean data, int position);

        void replyItemClick(ForumsPostDetailBean.CommenListBean data, int position);
    }
}
