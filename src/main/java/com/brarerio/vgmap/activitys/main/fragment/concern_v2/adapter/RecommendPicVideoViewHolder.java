/*
 * Renders one recommended picture or video post from an organisation and forwards the row's taps
 * to a CallBack. bindData sets each view from the bean, choosing icons and visibility from
 * two-character status codes in which "01" means the state is on, then reattaches click listeners
 * that capture that bean. Like and follow taps request the opposite of the bean's current status.
 * The holder changes neither the bean nor its views, so the host must update and rebind. Unlike
 * the call holder, it also passes the owning adapter to its superclass.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.RecommendFirstBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TimeUtils;

public class RecommendPicVideoViewHolder extends SimpleViewHolder<RecommendFirstBean.ListBean> {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.attetion)
    Button attetion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_num)
    TextView  tvCommentNum;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_dis)
    TextView tvDis;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    private CallBack               mCallBack;

    public RecommendPicVideoViewHolder(View itemView, RecommendAdapter adapter,CallBack callBack) {
        super(itemView,adapter);
        this.mCallBack = callBack;
    }


    @Override
    protected void bindData(RecommendFirstBean.ListBean bean) {
        super.bindData(bean);
        // Only type "02" shows the play overlay, and any other type hides it, so a reused row
        // drops an earlier post's overlay.
        if(TextUtils.equals(bean.type,"02")){
            imgPlay.setVisibility(View.VISIBLE);
        }else {
            imgPlay.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(bean.rbilogosurl)){
            Glide.with(getContext())
                    .load(bean.rbilogo)
                    .transform(new GlideRoundTransform(getContext(),5))
                    .into(imgLogo);
        } else {
            Glide.with(getContext())
                    .load(R.mipmap.touxiang_login)
                    .into(imgLogo);
        }

        if(!TextUtils.isEmpty(bean.rbioname)){
            tvOrgName.setText(bean.rbioname);
        } else {
            tvOrgName.setText("暂无");
        }

        if(!TextUtils.isEmpty(bean.createtime)){
            tvTime.setText(CategoryUtil.getOtypeWithSpace(bean.rbiotype));
        } else {
            tvTime.setText("暂无");
        }


        // Empty text hides the content view entirely instead of showing the placeholder.
        if(!TextUtils.isEmpty(bean.content)){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bean.content);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // picurl takes precedence over videocover. Of a comma-separated picurl only the first URL
        // is loaded; for example "p1.jpg,p2.jpg" shows p1.jpg.
        if(!TextUtils.isEmpty(bean.picurl)){
            String[] ss = bean.picurl.split(",");
            Glide.with(getContext()).load(ss[0]).into(imgContent);
        }else if(!TextUtils.isEmpty(bean.videocover)){
            Glide.with(getContext()).load(bean.videocover).into(imgContent);
        }

        tvCommentNum.setText(String.valueOf(bean.dyncomcnt));

        tvZanNum.setText(String.valueOf(bean.dynlikcnt));

        if(TextUtils.equals(bean.conta,"01")){
            attetion.setActivated(true);
        }else {
            attetion.setActivated(false);
        }

        // Joins the distance formatted from dis0 and the relative time from createtime with " · "
        // between them.
        if(TextUtils.equals(CommonUtil.getDistance(bean.dis0),"0m")){
            tvDis.setText(CommonUtil.getDistance(bean.dis0).concat(" · ").concat(TimeUtils.informationTime(bean.createtime)));
        }else {
            tvDis.setText(CommonUtil.getDistance(bean.dis0).concat(" · ").concat(TimeUtils.informationTime(bean.createtime)));
        }

        if(TextUtils.equals(bean.dynliksta,"01")){
            imgZan.setImageResource(R.mipmap.zan_tuijian_red);
        }else {
            imgZan.setImageResource(R.mipmap.zan_tuijian_grey);
        }

        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule as the follow button: dynliksta "01" requests removing the
                // like, and any other value requests adding one.
                if (TextUtils.equals(bean.dynliksta, "01")) {

                    mCallBack.setDynamicZan(bean.dyid, false,bean);
                } else {

                    mCallBack.setDynamicZan(bean.dyid,true,bean);
                }
            }
        });
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.commentPicVideo(bean.dyid);
            }
        });
        // The button is hidden when mysta is "01", and otherwise the user's identity decides.
        // isNormalIdenty is tested first, so a user reported as normal sees the button even if
        // another identity check is also true. An unrecognised identity sees it too.
        if (TextUtils.equals(bean.mysta,"01")){
            attetion.setVisibility(View.GONE);
        }else {

            //机构和销售身份不显示关注
            if (UserRepository.getInstance().isNormalIdenty()) {
                attetion.setVisibility(View.VISIBLE);
            } else if (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isSaleIdenty()) {
                attetion.setVisibility(View.GONE);
            } else {
                attetion.setVisibility(View.VISIBLE);
            }
        }
        attetion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // conta "01" means the organisation is already followed, so the tap asks to
                // unfollow with false; any other value asks to follow with true.
                if(TextUtils.equals(bean.conta, "01")){

                    mCallBack.attetionOrg(bean.rbiid,false,bean);
                } else {

                    mCallBack.attetionOrg(bean.rbiid,true,bean);
                }
            }
        });
    }


    /**
     * Implemented by the host. The boolean arguments carry the requested new state, and the bean
     * is passed so the host can update its counts and statuses after the request.
     */
    public interface CallBack {
        void setDynamicZan(String id, boolean isZan,RecommendFirstBean.ListBean bean);

        void attetionOrg(int id,boolean isAttetion,RecommendFirstBean.ListBean bean);

        void commentPicVideo(String id);
    }
}
