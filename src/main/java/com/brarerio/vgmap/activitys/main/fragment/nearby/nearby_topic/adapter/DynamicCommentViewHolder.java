/*
 * Renders one top-level comment in the nearby dynamic list: author avatar and name, an
 * organization panel for organization commenters, like count and state, content, time, and up to
 * two replies built inline beneath it. bindData stores the bound NearByCommentItem in data, and
 * every click path reads that field when the tap happens, so taps always report the item from the
 * latest bind. Taps on the praise, reply, more-replies, organization and look-dynamic views reach
 * onViewClicked through the generated binding. Each inline reply row carries its own
 * NearByReplyItem as a view tag, which the shared click and long-click listeners read back.
 * Callbacks are skipped when no CommentMultiClickListener was supplied.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByReplyItem;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicCommentViewHolder extends SimpleViewHolder<NearByItem> {


    /**
     * comtype value that marks an organization commenter; comparisons use TextUtils.equals, so
     * null or any other value is treated as a normal user.
     */
    public static final String ORG_IDEN = "01";
    public static final String NORMAL_IDEN = "00";

    /**
     * Callbacks to the host for each interactive part of the row; the variants with a position
     * receive getAdapterPosition(), which is NO_POSITION (-1) if the row no longer maps to an
     * adapter item.
     */
    public interface CommentMultiClickListener {
        void onClickOneReply(NearByCommentItem item, NearByReplyItem replyItem);

        void onLongClickOneReply(NearByCommentItem item, NearByReplyItem replyItem);

        void onClickCommentPraise(NearByCommentItem data, int position);

        void onClickBlueReplyButton(NearByCommentItem data, int position);

        void onClickMoreReply(NearByCommentItem data);

        void onClickOrgInfo(NearByCommentItem data);

        void onClickLookDynamic(NearByCommentItem data);
    }

    private CommentMultiClickListener commentMultiClickListener;

    /**
     * Reads the reply from the view tag set in bindData, so the tag must always be a
     * NearByReplyItem. Returning true consumes the long press, so no click fires after it.
     */
    class ReplyLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            if (commentMultiClickListener != null) {
                commentMultiClickListener.onLongClickOneReply(data, (NearByReplyItem) v.getTag());
            }
            return true;
        }
    }

    class ReplyClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            if (commentMultiClickListener != null) {
                commentMultiClickListener.onClickOneReply(data, (NearByReplyItem) v.getTag());
            }
        }
    }

    /**
     * One instance of each listener is shared by all reply rows; they tell rows apart only by view
     * tag and read data at click time rather than capturing it.
     */
    private ReplyClickListener replyClickListener = new ReplyClickListener();

    private ReplyLongClickListener replyLongClickListener = new ReplyLongClickListener();

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_org_user_mark)
    TextView tvOrgUserMark;
    @BindView(R.id.tv_comment_praise)
    TextView tvCommentPraise;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.rl_org_info)
    RelativeLayout rlOrgInfo;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_more_reply)
    TextView tvMoreReply;

    @BindView(R.id.tv_look_dynamic)
    TextView mLookDynamic;

    /**
     * Set on every bindData and read by all click paths; it stays null until the first bind.
     */
    private NearByCommentItem data;

    /**
     * Same five-segment palette as DynamicCommentReplyViewHolder: name, " 回复 ", replied-to name,
     * content, time; sizes below follow the same order.
     */
    private int[] colors = {ContextCompat.getColor(getContext(), R.color.color_004),
                            ContextCompat.getColor(getContext(), R.color.color_100),
                            ContextCompat.getColor(getContext(), R.color.color_100),
                            ContextCompat.getColor(getContext(), R.color.color_100),
                            ContextCompat.getColor(getContext(), R.color.color_102)};

    private int[] sizes = {ViewUtils.sp2px(getContext(),13),
                           ViewUtils.sp2px(getContext(),13),
                           ViewUtils.sp2px(getContext(),13),
                           ViewUtils.sp2px(getContext(),13),
                           ViewUtils.sp2px(getContext(),11),};


    /**
     * commentListener may be null; every dispatch checks for it before calling.
     */
    public DynamicCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter, CommentMultiClickListener commentListener) {
        super(itemView, adapter);
        this.commentMultiClickListener = commentListener;

        // data is null until bindData has run, so a tap before the first bind would throw.
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(),data.uid);
            }
        });
    }


    @Override
    protected void bindData(NearByItem item) {
        // The adapter must bind only a NearByCommentItem here; other subtypes fail this cast.
        data = (NearByCommentItem) item;
        //去掉灰色底边
        viewLine.setVisibility(data.noNeedGrayLine?View.GONE:View.VISIBLE);
        //评论用户logo和用户名字
        Glide.with(getContext()).load(data.upicsurl).into(imgUserLogo);
        tvUserName.setText(data.uname);
        //如果是机构的话
        if (TextUtils.equals(data.comtype,ORG_IDEN)) {
            // The organization badge shows for every organization comment, but the panel below
            // appears only when rbiid is non-empty.
            tvOrgUserMark.setVisibility(View.VISIBLE);
            //判断机构信息显示说明为空
            if (TextUtils.isEmpty(data.rbiid)) {
                rlOrgInfo.setVisibility(View.GONE);
            } else {
                rlOrgInfo.setVisibility(View.VISIBLE);
                // CenterCrop runs before GlideRoundTransform, so the logo is cropped to the view's
                // shape first and then rounded; the same default image covers both loading and
                // failure.
                Glide.with(getContext())
                        .load(data.rbilogosurl)
                        .placeholder(R.mipmap.pre_default_image)
                        .transform(new CenterCrop(), new GlideRoundTransform(getContext(),2))
                        .error(R.mipmap.pre_default_image)
                        .into(imgOrgLogo);
                tvOrgName.setText(data.rbioname);
                tvOrgType.setText(CategoryUtil.getOtypeWithLine(data.rbiotype));
            }
        } else {
            //普通人隐藏身份标识
            tvOrgUserMark.setVisibility(View.GONE);
            //隐藏机构信息栏
            rlOrgInfo.setVisibility(View.GONE);
        }
        //点赞数和点赞状态
        tvCommentPraise.setText(""+data.likecnt);
        // Only likesta "01" marks the view as activated, which state-based drawables and colors
        // can react to; any other value, including null, leaves it inactive.
        tvCommentPraise.setActivated(TextUtils.equals(data.likesta,"01"));
        //评论内容
        tvCommentContent.setText(data.content);
        tvTime.setText(TimeUtils.informationTime(data.createtime)+" · ");

        if (data.isShowLookDynamic){
            mLookDynamic.setVisibility(View.VISIBLE);
        }else {
            mLookDynamic.setVisibility(View.GONE);
        }

        //回复,判断是否有回复内容
        List<NearByReplyItem> list = data.TowCom;
        // The TowCom list decides whether replies show at all: with a null or empty list, both the
        // reply block and the more-replies link hide, even if repcnt is above 2.
        if (null == list || list.size() == 0) {
            llReply.setVisibility(View.GONE);
            tvMoreReply.setVisibility(View.GONE);
        } else {
            llReply.setVisibility(View.VISIBLE);
            //大于2条回复
            if (data.repcnt > 2) {
                // repcnt is the total reply count, while at most two rows are drawn; for example,
                // repcnt 5 gives "更多3条回复", and repcnt 2 or less hides the link.
                tvMoreReply.setVisibility(View.VISIBLE);
                //更多回复数目为回复总数减去显示部分
                tvMoreReply.setText("更多" + String.valueOf(data.repcnt - 2) + "条回复");
            } else {
                tvMoreReply.setVisibility(View.GONE);
            }
            //先清空子view，再重新添加回复
            llReply.removeAllViews();
            //最多显示两条回复
            int replyCount = list.size()<2?list.size():2;
            // For example, a three-reply list draws rows 0 and 1 only, and a one-reply list draws
            // just row 0; llReply is cleared first, so a recycled holder never keeps rows from an
            // earlier bind.
            for (int i = 0, size = replyCount; i < size; i++) {
                NearByReplyItem item1 = list.get(i);
                // The flag is written onto the reply item itself and then read back for the
                // divider, so only the first row shows it.
                item1.needTopGrayLine = i == 0;
                //直接加载布局
                View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_nearby_dynamic_comment_reply, null);
                // These rows are inflated directly rather than through
                // DynamicCommentReplyViewHolder, so that class's constructor margin changes are
                // not applied to them.
                TextView tvReply = view.findViewById(R.id.tv_reply);
                //根据是否第一个来决定需不需要灰色横线
                view.findViewById(R.id.view_line).setVisibility(item1.needTopGrayLine ? View.VISIBLE : View.GONE);
                //显示一条回复数据
                TextViewUtil.setSpanSizeColorText(new String[]{
                        !TextUtils.equals(item1.comtype,ORG_IDEN)?item1.repuname:item1.repuname+" (机构管理员)",
                        " 回复 ",
                        item1.repeduname,
                        ": "+item1.content,
                        "   "+ TimeUtils.informationTime(item1.createtime)
                },sizes,colors,tvReply);
                //每个回复绑定上自己的数据
                view.setTag(item1);
                // The tag set just above is what both shared listeners cast back to
                // NearByReplyItem.
                view.setOnClickListener(replyClickListener);
                view.setOnLongClickListener(replyLongClickListener);
                //加到主的子个体中
                llReply.addView(view);
            }
        }


    }

    /**
     * Reached through the binding's debounced listeners; it dispatches on the clicked view's id
     * and passes the current data, so a tap before the first bind sends null.
     */
    @OnClick({R.id.tv_comment_praise, R.id.tv_reply, R.id.tv_more_reply, R.id.rl_org_info,R.id.tv_look_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Praise and the blue reply button also pass getAdapterPosition(), read at click time.
            case R.id.tv_comment_praise:
                //评论点赞
                if (commentMultiClickListener!=null) commentMultiClickListener.onClickCommentPraise(data,getAdapterPosition());

                break;
            case R.id.tv_reply:
                //点击中间蓝色标识按钮
                if (commentMultiClickListener!=null) commentMultiClickListener.onClickBlueReplyButton(data,getAdapterPosition());
                break;
            case R.id.tv_more_reply:
                //更多回复
                if (commentMultiClickListener!=null) commentMultiClickListener.onClickMoreReply(data);

                break;
            case R.id.rl_org_info:
                //点击机构信息
                if (commentMultiClickListener!=null) commentMultiClickListener.onClickOrgInfo(data);

                break;
            case R.id.tv_look_dynamic:
                //查看动态
                if (commentMultiClickListener!=null) commentMultiClickListener.onClickLookDynamic(data);

                break;
            default:
                break;
        }
    }
}
