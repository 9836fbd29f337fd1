/*
 * Binds one "call" feed item into its row and sends the row's clicks to a host-supplied CallBack.
 * The constructor makes the detail image a square as wide as the screen minus 24dp. bindData fills
 * the avatar, name, time, text, organisation name, counts, first photo and like icon, falling back
 * to "暂无" or a default image when a field is empty. It then attaches click listeners that read the
 * bound item when clicked. The item is also stored in mData, which the head click uses.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicCallViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {


    @BindView(R.id.img_header)
    CircleImageView mImgHeader;
    @BindView(R.id.tv_callname)
    TextView mTvCallname;
    @BindView(R.id.tv_calltime)
    TextView mTvCalltime;
    @BindView(R.id.img_chat)
    ImageView mImgChat;
    @BindView(R.id.rel_tophead)
    RelativeLayout mRelTophead;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.img_detailimg)
    ImageView mImgDetailimg;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_orgname)
    TextView mTvOrgname;
    @BindView(R.id.img_zan)
    ImageView mImgZan;
    @BindView(R.id.tv_zan_num)
    TextView mTvZanNum;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    @BindView(R.id.img_comment)
    ImageView mImgComment;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.ll_cenall)
    LinearLayout mLlCenall;
    @BindView(R.id.ll_body)
    LinearLayout mLlBody;
    @BindView(R.id.view_head_gray)
    View mViewHeadGray;

    /**
     * Host listener that performs the like, comment, organisation-detail and chat actions; the
     * holder only reports the clicks.
     */
    private CallBack mCallBack;
    private ShieldCallBack mShieldCallBack;
    /**
     * The item from the most recent bindData call; the top-head click reads it when clicked.
     */
    private ConcernBean.ListBean mData;

    public DynamicCallViewHolder(View view, CallBack callBack, DynamicAdapter adapter, ShieldCallBack shieldCallBack) {
        super(view, adapter);
        mCallBack = callBack;
        mShieldCallBack = shieldCallBack;

        // The cast requires img_detailimg to sit directly inside a LinearLayout in the inflated
        // layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgDetailimg.getLayoutParams();
        // Width and height get the same value, e.g. a phone width of 1080 with 24dp equal to 72px
        // gives a 1008 by 1008 image, computed once per holder.
        layoutParams.height = layoutParams.width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24.0F);
        mImgDetailimg.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(ConcernBean.ListBean bean) {
        super.bindData(bean);
        mData = bean;
        // Only the row at adapter position 0 shows the gray strip above it. Holders are recycled,
        // so the else branch must reset it.
        if (getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.calpicsurl)) {
            Glide.with(getContext()).load(bean.calpicsurl).into(mImgHeader);
        } else {
            Glide.with(getContext()).load(R.mipmap.touxiang_login).into(mImgHeader);
        }
        if (!TextUtils.isEmpty(bean.caluname)) {
            mTvCallname.setText(bean.caluname);
        } else {
            mTvCallname.setText("暂无");
        }
        // With a createtime the line reads "学员打call · " followed by the formatted time; without
        // one, only the label is shown.
        if (!TextUtils.isEmpty(bean.createtime)) {
            mTvCalltime.setText("学员打call" + " · " + TimeUtils.informationTimeNoYear(bean.createtime));
        } else {
            mTvCalltime.setText("学员打call");
        }
        if (!TextUtils.isEmpty(bean.descrip)) {
            mTvContent.setText(bean.descrip);
        } else {
            mTvContent.setText("暂无");
        }
        if (!TextUtils.isEmpty(bean.rbioname)) {
            mTvOrgname.setText(bean.rbioname);
        } else {
            mTvOrgname.setText("暂无");
        }
        // The counts are shown as raw numbers, with no formatting.
        mTvCommentNum.setText(String.valueOf(bean.calcomcnt));
        mTvZanNum.setText(String.valueOf(bean.callikcnt));
        // cphoto may hold a comma-separated list; only the first entry is loaded, e.g.
        // "a.jpg,b.jpg" loads "a.jpg".
        if (!TextUtils.isEmpty(bean.cphoto)) {
            if (bean.cphoto.contains(",")) {
                String[] s = bean.cphoto.split(",");
                Glide.with(getContext()).load(s[0]).into(mImgDetailimg);
            } else {
                Glide.with(getContext()).load(bean.cphoto).into(mImgDetailimg);
            }
        } else {
            Glide.with(getContext()).load(R.mipmap.zan_pic).into(mImgDetailimg);
        }

        // "01" in calliksta means the current user has liked the item, shown by the red icon.
        if (TextUtils.equals(bean.calliksta, "01")) {
            mImgZan.setImageResource(R.mipmap.zan_tuijian_red);
        } else {
            mImgZan.setImageResource(R.mipmap.zan_tuijian_grey);
        }
        // The listener sends the opposite of the like state it reads, so it asks to unlike when
        // calliksta is "01". The icon only changes when the row is bound again with updated data.
        mLlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(bean.calliksta, "01")) {
                    mCallBack.setZan(bean.cid, false, bean);//取消赞
                } else {
                    mCallBack.setZan(bean.cid, true, bean);//点赞
                }

            }
        });
        mImgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.callComment(bean.cid);

            }
        });
        mTvOrgname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.setOrgDetail(bean);

            }
        });
        mRelTophead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when clicked rather than at bind time, so it follows the
                // row after items are inserted or removed.
                mCallBack.setSingleChat(mData, getAdapterPosition());
            }
        });

    }

    /**
     * Contract the host implements to carry out the row's actions; dynamicId and mId receive the
     * item's cid.
     */
    public interface CallBack {
        //点赞
        void setZan(String dynamicId, boolean isZan, ConcernBean.ListBean bean);

        //详情
        void setOrgDetail(ConcernBean.ListBean bean);

        //聊天
        void setSingleChat(ConcernBean.ListBean bean, int adapterPosition);

        void callComment(String mId);
    }
}
