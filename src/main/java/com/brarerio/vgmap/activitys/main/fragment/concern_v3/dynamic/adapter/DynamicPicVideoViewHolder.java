/*
 * Fills one feed row for a picture or video post from a ConcernBean.ListBean and forwards the
 * row's taps to the CallBack and ShieldCallBack given at construction. The constructor sizes the
 * content image once and attaches the text and see-more listeners, which read the mData field at
 * click time. bindData then stores the bean in mData, sets each view's text, image and visibility,
 * and reattaches the per-bean listeners, which capture the bean directly. Holders are recycled, so
 * bindData sets each state in both branches and never leaves the state of the previous item in
 * place.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.text.Layout;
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
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class DynamicPicVideoViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.img_addv)
    ImageView mImgAddv;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_dis)
    TextView mTvDis;
    @BindView(R.id.rl_org_message)
    RelativeLayout mRlOrgMessage;
    @BindView(R.id.img_shield)
    ImageView mImgShield;
    @BindView(R.id.img_chat)
    ImageView mImgChat;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.img_content)
    ImageView mImgContent;
    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.tv_1)
    TextView mTv1;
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
    @BindView(R.id.view_head_gray)
    View mViewHeadGray;
    @BindView(R.id.rel_tophead)
    RelativeLayout mRelTophead;
    @BindView(R.id.rel_image_big)
    RelativeLayout mRelImageBig;
    @BindView(R.id.tv_allContent)
    TextView mTvAllContent;
    @BindView(R.id.img_from)
    ImageView imgFrom;
    /**
     * Receives the like, comment and header taps. The constructor's listeners use the parameter
     * instead, which is the same object.
     */
    private CallBack mCallBack;
    /**
     * Holds the bean from the last bindData call. The constructor's listeners read it when
     * clicked, so they act on the row's current data and not on the first bean bound.
     */
    private ConcernBean.ListBean mData;

    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;

    private ShieldCallBack mShieldCallBack;

    public DynamicPicVideoViewHolder(View itemView, final CallBack callBack, DynamicAdapter adapter, ShieldCallBack callBack1) {
        super(itemView, adapter);
        mCallBack = callBack;
        mShieldCallBack = callBack1;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgContent.getLayoutParams();
        // Makes the content image a square as wide as the screen minus 24dp of side margin. For
        // example, if the phone is 1080px wide and dp2px gives 72px, the image is 1008 by 1008.
        params.width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24.0f);
        params.height = params.width;
        mImgContent.setLayoutParams(params);
        mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read at click time, so the position stays correct after
                // items above this row are inserted or removed.
                callBack.gotoPicVideoDetail(mData, getAdapterPosition());
            }
        });

        tvSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.completeTextClick(mData, getAdapterPosition());
            }
        });

    }

    @Override
    protected void bindData(final ConcernBean.ListBean bean) {
        super.bindData(bean);
        // From here on, the constructor's content and see-more listeners act on this bean.
        mData = bean;
        // Only the first row shows the grey strip above its header.
        if (getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }
        if (TextUtils.equals(bean.type, "02")) {//视频
            mImgPlay.setVisibility(View.VISIBLE);
        } else {
            mImgPlay.setVisibility(View.GONE);
        }

        tvSeeMore.setVisibility(View.GONE);
        // When bean.showComplete is true, the full content is shown and see-more stays hidden,
        // with no measuring of the text.
        if (bean.showComplete) {
            mTvContent.setText(bean.content);
            tvSeeMore.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(bean.content)) {
                setContentVis(View.GONE);
                tvSeeMore.setVisibility(View.GONE);
            } else {
                setContentVis(View.VISIBLE);
                // Lays the content out against mTvContent's current settings to count how many
                // lines it would wrap to.
                Layout layout = TextViewUtil.makeTextLayout(getContext(), bean.content, mTvContent);

                // Above two lines, see-more is shown with a version of the text cut by
                // TextViewUtil.tailorText to a two-line limit with the given suffix. Two lines or
                // fewer are shown in full.
                if (layout.getLineCount() > 2) {
                    tvSeeMore.setVisibility(View.VISIBLE);
                    String text = TextViewUtil.tailorText(getContext(), bean.content, "...全文全1", 2, mTvContent);
                    mTvContent.setText(text);
                } else {
                    tvSeeMore.setVisibility(View.GONE);
                    mTvContent.setText(bean.content);
                }

            }
        }

        // This runs after every branch above, so on the showComplete path empty content also hides
        // the text view.
        if (TextUtils.isEmpty(bean.content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
        }
        // The image block sits 5dp below the text when there is content and 9dp below the header
        // when there is none. The sides stay 12dp and the bottom stays 0.
        LinearLayout.LayoutParams rel = (LinearLayout.LayoutParams) mRelImageBig.getLayoutParams();
        if (!TextUtils.isEmpty(bean.content)) {
            rel.setMargins(ViewUtils.dp2px(getContext(), 12), ViewUtils.dip2px(getContext(), 5), ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 0));
        } else {
            rel.setMargins(ViewUtils.dp2px(getContext(), 12), ViewUtils.dip2px(getContext(), 9), ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 0));
        }
        // Only the first comma-separated picture is shown. A value made only of commas, such as
        // ",", splits to an empty array and falls back to the placeholder. With no pictures the
        // video cover is used, and with neither the placeholder is used.
        if (!TextUtils.isEmpty(bean.dynpicurl)) {
            String[] pic = bean.dynpicurl.split(",");
            if (pic.length >= 1) {
                Glide.with(getContext()).load(pic[0]).into(mImgContent);
            } else {
                Glide.with(getContext()).load(R.mipmap.pre_default_image).into(mImgContent);
            }
        } else if (!TextUtils.isEmpty(bean.videocover)) {
            Glide.with(getContext()).load(bean.videocover).into(mImgContent);
        } else {
            Glide.with(getContext()).load(R.mipmap.pre_default_image).into(mImgContent);
        }
        mTvCommentNum.setText(String.valueOf(bean.dyncomcnt));
        mTvZanNum.setText(String.valueOf(bean.dynlikcnt));
        if (TextUtils.equals(bean.identificationtype, "02") && TextUtils.equals(bean.inentity, "00")) {
            mImgAddv.setVisibility(View.VISIBLE);
        } else {
            mImgAddv.setVisibility(View.GONE);
        }

        // inentity "02" and "01" differ only in the source icon. Both show the creator's name and
        // avatar, and the time line reads "@" + rbioname + " · " + time, so "X" and "T" give "@X ·
        // T". Any other value hides the source icon, shows rbioname with rbilogosurl, and puts
        // createname before the time.
        if (TextUtils.equals(bean.inentity, "02")) {
            imgFrom.setImageResource(R.mipmap.fensi_tuijian_ico);
            imgFrom.setVisibility(View.VISIBLE);
            mTvOrgName.setText(bean.createname);
            GlideUtils.displayImage(mImgLogo, bean.createpicsurl, R.mipmap.user_default, 5);
            mTvTime.setText("@" + bean.rbioname + " · " + TimeUtils.informationTimeNoYear(bean.createtime));
        } else if (TextUtils.equals(bean.inentity, "01")) {
            imgFrom.setImageResource(R.mipmap.xueyuan_tuijian_ico);
            imgFrom.setVisibility(View.VISIBLE);
            mTvOrgName.setText(bean.createname);
            GlideUtils.displayImage(mImgLogo, bean.createpicsurl, R.mipmap.user_default, 5);
            mTvTime.setText("@" + bean.rbioname + " · " + TimeUtils.informationTimeNoYear(bean.createtime));
        } else {
            imgFrom.setVisibility(View.GONE);
            mTvOrgName.setText(bean.rbioname);
            GlideUtils.displayImage(mImgLogo, bean.rbilogosurl, R.mipmap.user_default, 5);
            mTvTime.setText(bean.createname + " · " + TimeUtils.informationTimeNoYear(bean.createtime));
        }
        if (TextUtils.equals(CommonUtil.getDistance(bean.distance), "0m")) {
            mTv1.setText(CommonUtil.getDistance(bean.distance));
        } else {
            mTv1.setText(CommonUtil.getDistance(bean.distance));
        }
        // A dynliksta of "01" draws the red like icon and makes the next tap send flag false. Any
        // other value draws grey and sends true. The click listener does not change the icon
        // itself.
        if (TextUtils.equals(bean.dynliksta, "01")) {
            mImgZan.setImageResource(R.mipmap.zan_tuijian_red);
        } else {
            mImgZan.setImageResource(R.mipmap.zan_tuijian_grey);
        }
        // Listeners are replaced on each bind and capture this bean, so a recycled row does not
        // act on its old item.
        mLlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(bean.dynliksta, "01")) {
                    mCallBack.setDynamicZan(bean.dyid, false, bean);
                } else {
                    mCallBack.setDynamicZan(bean.dyid, true, bean);
                }
            }
        });
        mLlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.commentPicVideo(bean.dyid, getAdapterPosition(), bean.isMyOrg());
            }
        });
        if (!UserRepository.getInstance().userIsLogin()) {
            mImgShield.setVisibility(View.GONE);
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {
            if (TextUtils.equals(bean.consta, "01")) {
                mImgShield.setVisibility(View.GONE);
            } else {
                mImgShield.setVisibility(View.VISIBLE);
            }
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()) {
            if (TextUtils.equals(bean.flag, "01")) {
                mImgShield.setVisibility(View.GONE);
            } else {
                mImgShield.setVisibility(View.VISIBLE);
            }
        } else {
            mImgShield.setVisibility(View.GONE);
        }
        mImgShield.setVisibility(View.GONE);
        mImgShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShieldCallBack.setShileLogin(bean.rbiid, getAdapterPosition());
            }
        });
        mImgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows with inentity "00" respond to a logo tap, which calls
                // IntentOrgModelImpl with bean.rbiid and bean.dyid. Other rows ignore the tap.
                if (TextUtils.equals(bean.inentity, "00")) {
                    new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid, false, true, bean.dyid);
                }
            }
        });

        mRelTophead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same inentity "00" rule as the logo applies here: the whole header hands the
                // bean and position to setGroupInfo, and other rows do nothing.
                if (TextUtils.equals(bean.inentity, "00")) {
                    mCallBack.setGroupInfo(bean, getAdapterPosition());
                }
            }
        });
    }

    private void setContentVis(int vis) {
        mTvContent.setVisibility(vis);
    }

    /**
     * Implemented by the list's owner. The holder calls it from the content, see-more, like,
     * comment and header taps, passing the bean or its dyid along with the adapter position.
     */
    public interface CallBack {
        void setDynamicZan(String id, boolean flag, ConcernBean.ListBean data);

        void commentPicVideo(String dyid, int position, boolean my);

        void gotoPicVideoDetail(ConcernBean.ListBean data, int position);

        void setGroupInfo(ConcernBean.ListBean bean, int position);

        void setOrgDetail(ConcernBean.ListBean bean);

        void completeTextClick(ConcernBean.ListBean bean, int position);

    }
}
