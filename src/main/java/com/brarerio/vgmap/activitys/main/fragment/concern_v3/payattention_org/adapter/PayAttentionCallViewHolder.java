/*
 * Binds one student call entry of the follow feed. It shows a header label chosen from the
 * signed-in user's identity and the bean's relation codes, plus the author, text, first photo,
 * like and comment counts, and a block button. Butter Knife fills the annotated views, the
 * constructor squares the photo to the screen width, and bindData rewrites every view and listener
 * for each bean. Clicks change no displayed state here: they are forwarded to CallBack (like,
 * comment, chat, organisation detail) or to ShieldCallBack (block).
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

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
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayAttentionCallViewHolder extends SimpleViewHolder<ConcernBean.ListBean>{
    @BindView(R.id.view_head_gray)
    View mViewHeadGray;//灰色分隔间隔view
    @BindView(R.id.tv_org_type)
    TextView mTvOrgType;//关注机构类型
    @BindView(R.id.tv_message_source)
    TextView mTvMessageSource;//消息来源：如学员打call...
    @BindView(R.id.cl_org_type)
    RelativeLayout mClOrgType;//关注机构类型
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;//关注机构类型
    @BindView(R.id.img_header)
    CircleImageView mImgHeader;//用户头像
    @BindView(R.id.tv_callname)
    TextView mTvCallname;//用户名
    @BindView(R.id.tv_calltime)
    TextView mTvCalltime;//时间
    @BindView(R.id.img_chat)
    ImageView mImgChat;//私聊
    @BindView(R.id.rel_tophead)
    RelativeLayout mRelTophead;
    @BindView(R.id.tv_content)
    TextView mTvContent;//打call内容
    @BindView(R.id.img_detailimg)
    ImageView mImgDetailimg;//打call图片
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_orgname)
    TextView mTvOrgname;//所属机构名
    @BindView(R.id.img_zan)
    ImageView mImgZan;//点赞img
    @BindView(R.id.tv_zan_num)
    TextView mTvZanNum;//点赞数
    @BindView(R.id.ll_zan)
    LinearLayout mLlZan;//点赞
    @BindView(R.id.img_comment)
    ImageView mImgComment;//评论img
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;//评论数
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;//评论
    @BindView(R.id.view_bottom)
    View mViewBottom;//底部灰色间隔
    @BindView(R.id.ll_cenall)
    LinearLayout mLlCenall;//打call部分
    @BindView(R.id.ll_body)
    LinearLayout mLlBody;//整个item

    @BindView(R.id.img_shield)
    ImageView mImgShield;//屏蔽
    @BindView(R.id.rel_call_info)
    RelativeLayout mRelCallInfo;

    /**
     * Receives like, comment, chat and organisation-detail clicks.
     */
    private CallBack mCallBack;
    /**
     * Bean from the latest bindData; the chat click reads it, while the other listeners capture
     * the bean parameter of the same bind.
     */
    private ConcernBean.ListBean mData;
    private ShieldCallBack mShieldCallBack;

    public PayAttentionCallViewHolder(View itemView, CallBack callBack, PayAttentionAdapter adapter, ShieldCallBack shieldCallBack) {
        super(itemView, adapter);
        mCallBack = callBack;
        mShieldCallBack = shieldCallBack;
        // The cast requires img_detailimg to sit in a LinearLayout, and the Butter Knife fields
        // must already be bound when super returns.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgDetailimg.getLayoutParams();
        // Makes the photo a square as wide as the screen minus 12dp on each side; on a 1080-pixel
        // screen where 24dp is 72 pixels, it becomes 1008 by 1008.
        layoutParams.height = layoutParams.width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 12 + 12);
        mImgDetailimg.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(final ConcernBean.ListBean bean) {
        super.bindData(bean);
        mData = bean;

        // The gray spacer shows only above the first row; the else branch is needed because a
        // recycled view keeps the visibility of its previous row.
        if (getAdapterPosition() == 0) {
            mViewHeadGray.setVisibility(View.VISIBLE);
        } else {
            mViewHeadGray.setVisibility(View.GONE);
        }


        // Header label depends on who is signed in. Organisation users see the flag relation,
        // where values other than 01 to 04 set nothing. Guests see flag 01 or 02. Signed-in normal
        // users see consta or the guarantor name, and sales users see allocationtype.
        if (UserRepository.getInstance().isOrgIdenty()) {
            if (TextUtils.equals(bean.flag, "01")) {
                mTvOrgType.setText("我的机构");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            } else if (TextUtils.equals(bean.flag, "02")) {
                mTvOrgType.setText("我担保的机构");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_129));
            } else if (TextUtils.equals(bean.flag, "03")) {
                mTvOrgType.setText("为我担保的机构");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_002));
            } else if (TextUtils.equals(bean.flag, "04")) {
                mTvOrgType.setText("推优资讯");
                mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));
            }
        } else {
            if (!UserRepository.getInstance().userIsLogin()) {
                if (TextUtils.equals(bean.flag, "01")) {
                    mTvOrgType.setText("周边机构推荐");
                } else if (TextUtils.equals(bean.flag, "02")) {
                    mTvOrgType.setText("推优资讯");
                }

            } else {

                if (UserRepository.getInstance().isNormalIdenty()) {
                    // consta 01 marks an organisation the user follows and takes priority over the
                    // guarantor name.
                    if (TextUtils.equals(bean.consta, "01")) {
                        mTvOrgType.setText("我关注的机构");
                        mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_001));
                    } else if (TextUtils.isEmpty(bean.crerbioname)) {
                        mTvOrgType.setText("");
                    } else {
                        // Names over 10 characters are cut before the guarantee suffix; a
                        // 12-character name shows its first 10 characters, then "...", then the
                        // suffix.
                        if (bean.crerbioname.length() > 10){
                            mTvOrgType.setText(bean.crerbioname.substring(0,10).concat("...").concat("提供信用担保"));
                        }else{
                            mTvOrgType.setText(bean.crerbioname.concat("提供信用担保"));
                        }
                        mTvOrgType.setTextColor(getContext().getResources().getColor(R.color.color_110));

                    }
                } else if (UserRepository.getInstance().isSaleIdenty()) {
                    if (TextUtils.equals(bean.allocationtype, "01")) {
                        mTvOrgType.setText("我开拓的机构");
                    } else if (TextUtils.equals(bean.allocationtype, "03")) {
                        mTvOrgType.setText("商家介绍的机构");
                    } else {
                        mTvOrgType.setText("机会抢单的机构");
                    }
                }
            }
        }
        mTvMessageSource.setText("学员打call");
        if (!TextUtils.isEmpty(bean.calpicsurl)) {
            //打call作者头像
            Glide.with(getContext()).load(bean.calpicsurl).into(mImgHeader);
        } else {
            Glide.with(getContext()).load(R.mipmap.touxiang_login).into(mImgHeader);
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
        if (!TextUtils.isEmpty(bean.createtime)) {
            // The time is formatted by TimeUtils.informationTimeNoYear and prefixed with the same
            // call label that is shown alone when createtime is empty.
            mTvCalltime.setText("学员打call · " + TimeUtils.informationTimeNoYear(bean.createtime));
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
        mTvCommentNum.setText(String.valueOf(bean.calcomcnt));
        mTvZanNum.setText(String.valueOf(bean.callikcnt));

        // cphoto may hold several comma-separated URLs and only the first is shown, so
        // "a.jpg,b.jpg" loads a.jpg. With no photo a placeholder is loaded, so a recycled view
        // does not keep the previous row's picture.
        if (!TextUtils.isEmpty(bean.cphoto)) {
            if (bean.cphoto.contains(",")) {
                String[] imgs = bean.cphoto.split(",");
                Glide.with(getContext()).load(imgs[0]).into(mImgDetailimg);
            } else {
                Glide.with(getContext()).load(bean.cphoto).into(mImgDetailimg);
            }
        }else {
            Glide.with(getContext()).load(R.mipmap.zan_pic).into(mImgDetailimg);
        }
        // calliksta 01 means the user already liked this call; the red or grey icon is reset on
        // every bind.
        if (TextUtils.equals(bean.calliksta, "01")) {
            mImgZan.setImageResource(R.mipmap.zan_tuijian_red);
        } else {
            mImgZan.setImageResource(R.mipmap.zan_tuijian_grey);
        }

        //点赞
        mLlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the opposite of the current state: liked becomes an unlike request
                // (false), anything else a like (true). The icon changes only when the item is
                // bound again.
                if (TextUtils.equals(bean.calliksta, "01")) {//已点赞
                    mCallBack.setZan(bean.cid, false,bean);
                } else {//未点赞
                    mCallBack.setZan(bean.cid, true,bean);
                }
            }
        });
//        评论item 进入评论页
        mImgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the comment icon opens comments; the surrounding ll_comment row gets no
                // listener here.
                mCallBack.callComment(bean.cid);
            }
        });

        mRelCallInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves since binding; it is -1
                // once the item is no longer in the adapter.
                mCallBack.setSingleChat(mData, getAdapterPosition());
            }
        });


        // The block button is hidden for guests, for normal users on a followed organisation
        // (consta 01), for organisation users on their own organisation (flag 01), and for every
        // other identity. It is visible otherwise.
        if (!UserRepository.getInstance().userIsLogin()) {
//           无用户登录屏蔽按钮不显示
            mImgShield.setVisibility(View.GONE);
        } else {

            if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()) {//当前为普通身份
                if (TextUtils.equals(bean.consta, "01")) {
                    mImgShield.setVisibility(View.GONE);
                } else {
                    mImgShield.setVisibility(View.VISIBLE);
                }
            } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isOrgIdenty()) {//当前为机构身份
                if (TextUtils.equals(bean.flag, "01")) {
                    mImgShield.setVisibility(View.GONE);
                } else {
                    mImgShield.setVisibility(View.VISIBLE);
                }
            } else {
                mImgShield.setVisibility(View.GONE);
            }
        }


        //        屏蔽
        mImgShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks by the organisation id rbiid and passes the current adapter position.
                mShieldCallBack.setShileLogin(bean.rbiid, getAdapterPosition());
            }
        });

        //机构详情
        mTvOrgname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.setOrgDetail(bean);
            }
        });


    }

    /**
     * setZan and setOrgDetail receive the whole bean, while callComment gets only the call id cid.
     */
    public interface CallBack {
        void setSingleChat(ConcernBean.ListBean bean, int position);

        void setZan(String cid, boolean isZan, ConcernBean.ListBean bean);

        void callComment(String cid);

        void setOrgDetail(ConcernBean.ListBean bean);
    }
}
