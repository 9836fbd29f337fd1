/*
 * Binds one picture or video post in the concern feed. The header shows the author or the
 * organisation, with a label that depends on the user's role, and the post text is cut to two
 * lines behind a see-more control. The first picture, or the video cover, fills a square image
 * area. Counts, a like icon, a distance and a shield button follow. The constructor sizes that
 * image area and attaches listeners that read mData, while bindData stores the item and attaches
 * fresh listeners that capture it. Every user action is passed on through CallBack or
 * ShieldCallBack, together with the item and its adapter position, rather than handled here.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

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
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class PayAttentionPicVideoViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {
    @BindView(R.id.rel_tophead)
    RelativeLayout mRelTophead;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.img_from)
    ImageView imgFrom;
    @BindView(R.id.tv_org_type)
    TextView mTvOrgType;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_message_source)
    TextView mTvMessageSource;
    @BindView(R.id.cl_org_type)
    RelativeLayout mClOrgType;
    @BindView(R.id.tv_dis)
    TextView mTvDis;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.img_addv)
    ImageView mImgAddv;
    @BindView(R.id.img_content)
    ImageView mImgContent;
    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_allContent)
    TextView mTvAllContent;
    @BindView(R.id.img_chat)
    ImageView mImgChat;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.tv_zan_num)
    TextView mTvZanNum;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.img_zan)
    ImageView mImgZan;
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;
    @BindView(R.id.img_shield)
    ImageView mImgShield;
    @BindView(R.id.img_comment)
    ImageView mImgComment;
    @BindView(R.id.view_head_gray)
    View mViewHeadGray;
    @BindView(R.id.rl_org_message)
    RelativeLayout mRlOrgMessage;
    @BindView(R.id.tv_seeMore)
    TextView tvSeeMore;

    private CallBack mCallBack;
    private ShieldCallBack mShieldCallBack;
    /**
     * Item from the latest bind; the listeners attached in the constructor read it at click time.
     */
    private ConcernBean.ListBean mData;
    /**
     * Pixel size of the square content image, computed once in the constructor and equal to
     * imgWidth.
     */
    private int imgHeight;
    private int imgWidth;
    /**
     * Post text that lays out to more than this many lines is cut short, and the see-more control
     * is shown.
     */
    private static final int MAX_LINE = 2;

    /**
     * The adapter is passed to the superclass as the holder's owner; the two callbacks receive all
     * user actions.
     */
    public PayAttentionPicVideoViewHolder(View itemView, CallBack callBack, PayAttentionAdapter adapter, ShieldCallBack mShieldCallBack) {
        super(itemView, adapter);

        mCallBack = callBack;
        this.mShieldCallBack = mShieldCallBack;

        // The cast needs the image's parent to be a RelativeLayout; any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgContent.getLayoutParams();
        // Screen width minus 24dp of margin. For example, on a 1080px screen where 24dp is 72px,
        // the image becomes 1008 by 1008.
        imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24);
        imgHeight = imgWidth;
        params.width = imgWidth;
        params.height = imgHeight;
        mImgContent.setLayoutParams(params);

        mImgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals treats null as unequal, so an inentity other than "01" or "02",
                // including null, opens the team space by tid instead of the user space by accid.
                if (TextUtils.equals(mData.inentity,"01") || TextUtils.equals(mData.inentity,"02")) {
                    UserSpaceActivity.start(getContext(),mData.accid);
                } else {
                    TeamSpaceActivity.start(getContext(), mData.tid);
                }
            }
        });

        tvSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor parameter directly; it is the same object stored in
                // mCallBack.
                callBack.completeTextClick(mData,getAdapterPosition());
            }
        });

        mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.gotoPicVideoDetail(mData,getAdapterPosition());
            }
        });

    }

    @Override
    protected void bindData(final ConcernBean.ListBean data) {
        super.bindData(data);
        mData = data;
        // The gray spacer above the post appears only on the row at adapter position 0.
        if (getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }

        // The checks run in order (org, not logged in, normal, sale) and the first match wins. A
        // flag outside the listed codes leaves the label text unchanged.
        if(UserRepository.getInstance().isOrgIdenty()){
            if(TextUtils.equals(data.flag,"01")){
                mTvOrgType.setText("我的机构");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }else if(TextUtils.equals(data.flag,"02")){
                mTvOrgType.setText("我担保的机构");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_129));
            }else if(TextUtils.equals(data.flag,"03")){
                mTvOrgType.setText("为我担保的机构");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_002));
            }else if(TextUtils.equals(data.flag,"04")){
                mTvOrgType.setText("推优资讯");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        }else if(!UserRepository.getInstance().userIsLogin()){
            if(TextUtils.equals(data.flag,"01")){
                mTvOrgType.setText("周边机构推荐");
            }else if(TextUtils.equals(data.flag,"02")){
                mTvOrgType.setText("推优资讯");
            }
        }else if(UserRepository.getInstance().isNormalIdenty()){
            // For normal users, any flag other than "01" is treated as a guaranteed post, and the
            // label is built from crerbioname.
            if(TextUtils.equals(data.flag,"01")){
                mTvOrgType.setText("我关注的机构");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_001));
            }else{
                if(!TextUtils.isEmpty(data.crerbioname)){
                    // Names longer than 10 characters are cut. A 12-character name shows its first
                    // 10 characters plus "..." and then the suffix, while a name of exactly 10
                    // characters is shown whole.
                    if(data.crerbioname.length()>10){
                        mTvOrgType.setText((data.crerbioname.substring(0,10)+"...").concat("提供信用担保"));
                    }else{
                        mTvOrgType.setText((data.crerbioname).concat("提供信用担保"));
                    }

                }else{
                    mTvOrgType.setText("暂无");
                }
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        }else if (UserRepository.getInstance().isSaleIdenty()){
            // allocationtype "01" and "03" have their own labels; any other value, including null,
            // gets the third label.
            if(TextUtils.equals(data.allocationtype,"01")){
                mTvOrgType.setText("我开拓的机构");
            }else if(TextUtils.equals(data.allocationtype,"03")){
                mTvOrgType.setText("商家介绍的机构");
            }else{
                mTvOrgType.setText("机会抢单的机构");
            }
        }



        mTvMessageSource.setText("圈子动态");
        // type "02" marks a video, so the play overlay is shown over the cover image.
        if (TextUtils.equals(data.type,"02")) {
            mImgPlay.setVisibility(View.VISIBLE);
        } else {
            mImgPlay.setVisibility(View.GONE);
        }


        if(!TextUtils.isEmpty(data.rbilogosurl)){

            Glide.with(getContext()).load(data.rbilogo).transform(new GlideRoundTransform(getContext(),5)).into(mImgLogo);
        }else{
            Glide.with(getContext()).load(R.mipmap.touxiang_login).into(mImgLogo);
        }

        // inentity "02" and "01" differ only in the badge icon. Both show the creator's name and
        // picture, with the organisation name after "@" on the time line. Any other value shows
        // the organisation name and logo with the creator's name on the time line.
        if(TextUtils.equals(data.inentity,"02")){
            imgFrom.setImageResource(R.mipmap.fensi_tuijian_ico);
            imgFrom.setVisibility(View.VISIBLE);
            mTvOrgName.setText(data.createname);
            GlideUtils.displayImage(mImgLogo,data.createpicsurl,R.mipmap.user_default,5);
            mTvTime.setText("@" + data.rbioname + " · " + TimeUtils.informationTimeNoYear(data.createtime));
        }else if (TextUtils.equals(data.inentity,"01")){
            imgFrom.setImageResource(R.mipmap.xueyuan_tuijian_ico);
            imgFrom.setVisibility(View.VISIBLE);
            mTvOrgName.setText(data.createname);
            GlideUtils.displayImage(mImgLogo,data.createpicsurl,R.mipmap.user_default,5);
            mTvTime.setText("@" + data.rbioname + " · " + TimeUtils.informationTimeNoYear(data.createtime));
        }else{
            imgFrom.setVisibility(View.GONE);
            mTvOrgName.setText(data.rbioname);
            GlideUtils.displayImage(mImgLogo,data.rbilogosurl,R.mipmap.user_default,5);
            mTvTime.setText(data.createname + " · " + TimeUtils.informationTimeNoYear(data.createtime));
        }



        // When showComplete is true the full text is shown and see-more is hidden; the text's
        // visibility is set later, below.
        if (data.showComplete) {
            mTvContent.setText(data.content);
            tvSeeMore.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(data.content)) {
                mTvContent.setVisibility(View.GONE);
                tvSeeMore.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                // The text is laid out off-screen at the TextView's size, so the line count is
                // known before any text is set. Text that wraps to 3 lines is cut to MAX_LINE with
                // the suffix and shows see-more, while text that wraps to 2 lines is shown in
                // full.
                Layout layout = TextViewUtil.makeTextLayout(getContext(), data.content, mTvContent);
                if (layout.getLineCount() > MAX_LINE) {
                    tvSeeMore.setVisibility(View.VISIBLE);
                    mTvContent.setText(TextViewUtil.tailorText(getContext(), data.content, "..." + "全文全1", MAX_LINE, mTvContent));
                } else {
                    tvSeeMore.setVisibility(View.GONE);
                    mTvContent.setText(data.content);
                }
            }
        }


        // This last pass decides the text's visibility from emptiness alone, for both showComplete
        // branches.
        if (TextUtils.isEmpty(data.content)) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
        }
        mTvAllContent.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(data.dynpicurl)) {
            // dynpicurl is a comma-separated list and only the first entry is shown; for example
            // "a.jpg,b.jpg" loads a.jpg.
            String[] urls = data.dynpicurl.split(",");
            if (urls.length >= 1) {
                Glide.with(getContext()).load(urls[0]).into(mImgContent);
            } else {
                Glide.with(getContext()).load(R.mipmap.pre_default_image).into(mImgContent);
            }
        } else {


            // A post without pictures falls back to its video cover, and then to a placeholder.
            if (!TextUtils.isEmpty(data.videocover)) {
                Glide.with(getContext()).load(data.videocover).into(mImgContent);
            } else {
                Glide.with(getContext()).load(R.mipmap.pre_default_image).into(mImgContent);
            }

        }

        mTvCommentNum.setText(String.valueOf(data.dyncomcnt));
        mTvZanNum.setText(String.valueOf(data.dynlikcnt));

        // The badge is shown only when both codes match: identificationtype "02" and inentity
        // "00".
        if (TextUtils.equals(data.identificationtype,"02") && TextUtils.equals(data.inentity,"00")) {
            mImgAddv.setVisibility(View.VISIBLE);
        } else {
            mImgAddv.setVisibility(View.GONE);
        }

        if (TextUtils.equals(CommonUtil.getDistance(data.distance),"0m")) {
            mTv1.setText(CommonUtil.getDistance(data.distance));
        } else {
            mTv1.setText(CommonUtil.getDistance(data.distance));
        }

        // dynliksta "01" means the current user has liked the post, so the red icon is shown.
        if (TextUtils.equals(data.dynliksta,"01")) {
            mImgZan.setImageResource(R.mipmap.zan_tuijian_red);
        } else {
            mImgZan.setImageResource(R.mipmap.zan_tuijian_grey);
        }

        // Listeners are replaced on every bind and capture this bind's data, so a recycled holder
        // never acts on an older item.
        mLlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request asks for the opposite of the current state: a liked post sends false
                // (unlike), and any other state sends true.
                if (TextUtils.equals(data.dynliksta,"01")) {
                    mCallBack.setDynamicZan(data.dyid, false,data);
                } else {
                    mCallBack.setDynamicZan(data.dyid, true,data);
                }
            }
        });

        mLlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkMyFlg on the item is passed on as isMy.
                mCallBack.commentPicVideo(data.dyid, getAdapterPosition(),data.checkMyFlg());
            }
        });

        // The shield shows only for logged-in users. Normal users see it unless consta is "01",
        // org users see it unless flag is "01", and every other role never sees it.
        if(!UserRepository.getInstance().userIsLogin()){
            mImgShield.setVisibility(View.GONE);

        }else if(UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()){
            if(TextUtils.equals(data.consta,"01")){
                mImgShield.setVisibility(View.GONE);
            }else{
                mImgShield.setVisibility(View.VISIBLE);

            }
        }else if(UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()){
            if(TextUtils.equals(data.flag,"01")){
                mImgShield.setVisibility(View.GONE);
            }else{

                mImgShield.setVisibility(View.VISIBLE);

            }
        }else{
            mImgShield.setVisibility(View.GONE);
        }

        mImgShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the post's rbiid and the holder's current position.
                mShieldCallBack.setShileLogin(data.rbiid,getAdapterPosition());
            }
        });

        mRlOrgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.setGroupInfo(data,getAdapterPosition());
            }
        });

        mImgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.setOrgDetail(data);
            }
        });
    }


    /**
     * Implemented by the host to carry out likes, comments, navigation and text expansion; this
     * holder only supplies the item, its dyid and the adapter position.
     */
    public interface CallBack {
        void setDynamicZan(String dyid, boolean isZan,ConcernBean.ListBean b);
        void setGroupInfo(ConcernBean.ListBean b,int position);
        void commentPicVideo(String dyid, int position,boolean isMy);
        void setOrgDetail(ConcernBean.ListBean b);
        void completeTextClick(ConcernBean.ListBean b, int position);
        void gotoPicVideoDetail(ConcernBean.ListBean b, int position);
    }
}
