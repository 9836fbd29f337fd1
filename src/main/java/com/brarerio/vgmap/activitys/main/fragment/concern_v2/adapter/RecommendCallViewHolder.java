/*
 * Renders one recommended call row and turns taps on it into CallBack requests. bindData fills
 * every view from a RecommendFirstBean.ListBean and falls back to a default avatar or the
 * placeholder text when a field is empty. It then attaches fresh click listeners that capture that
 * bean. The holder changes no state itself: like, favourite, comment, detail and organisation taps
 * all go to the CallBack given at construction, which receives the bean so it can update it and
 * rebind.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.adapter;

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
import com.brarerio.vgmap.bean.RecommendFirstBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 推荐的电话
 */
public class RecommendCallViewHolder extends SimpleViewHolder<RecommendFirstBean.ListBean> {


    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_call_content)
    TextView tvCallContent;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.rl_org)
    RelativeLayout rlOrg;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    //传值接口回调实例
    private CallBack mCallBack;

    /**
     * callBack must be non-null before any tap, because every click listener calls it without a
     * check.
     */
    public RecommendCallViewHolder(View itemView, CallBack callBack) {
        super(itemView);
        this.mCallBack = callBack;
    }


    @Override
    protected void bindData(RecommendFirstBean.ListBean bean) {
        super.bindData(bean);
        if (!TextUtils.isEmpty(bean.upicsurl)) {
            Glide.with(getContext()).load(bean.upicsurl).into(imgHeader);
        } else {
            Glide.with(getContext()).load(R.mipmap.touxiang_login).into(imgHeader);
        }

        if (!TextUtils.isEmpty(bean.uname)) {
            tvStudentName.setText(bean.uname);
        } else {
            tvStudentName.setText("暂无");
        }

        if (!TextUtils.isEmpty(bean.createtime)) {
            tvTime.setText(TimeUtils.informationTime(bean.createtime));
        } else {
            tvTime.setText("暂无");
        }

        if (!TextUtils.isEmpty(bean.rbilogosurl)) {
            Glide.with(getContext()).load(bean.rbilogosurl).into(imgLogo);
        } else {
            Glide.with(getContext()).load(R.mipmap.touxiang_login).into(imgLogo);
        }

        if (!TextUtils.isEmpty(bean.rbioname)) {
            tvOrgName.setText(bean.rbioname);
        } else {
            tvOrgName.setText("暂无");
        }

        if (!TextUtils.isEmpty(bean.rbiotype)) {
            tvOtype.setText(CategoryUtil.getOtypeWithSpace(bean.rbiotype ));
        } else {
            tvOtype.setText("暂无");
        }

        // Counts are shown through String.valueOf as they are, with no placeholder for a missing
        // value.
        tvCommentNum.setText(String.valueOf(
                bean.calcomcnt
        ));


        tvZanNum.setText(String.valueOf(
                bean.callikcnt
        ));

        // csphoto may hold several comma-separated URLs, and only the first is shown; for example
        // "a.jpg,b.jpg" loads a.jpg. An empty value hides the image, so a reused row does not keep
        // an earlier picture.
        if (!TextUtils.isEmpty(bean.csphoto)) {
            if (bean.csphoto.contains(",")) {
                imgContent.setVisibility(View.VISIBLE);
                String[] ss = bean.csphoto.split(",");
                Glide.with(getContext()).load(ss[0]).into(imgContent);
            } else {
                imgContent.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(bean.csphoto).into(imgContent);
            }
        } else {
            imgContent.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(bean.descrip)) {
            tvCallContent.setText(bean.descrip);
        } else {
            tvCallContent.setText("暂无");
        }

        // A status of "01" means the call is already favourited; any other value, including null,
        // shows the unfavourited icon.
        if (TextUtils.equals(bean.favsta, "01")) {
            imgCollection.setImageResource(R.mipmap.yishoucang_ico_fujin);
        } else {
            imgCollection.setImageResource(R.mipmap.shoucang_release);
        }


        if (TextUtils.equals(bean.calliksta, "01")) {
            imgZan.setImageResource(R.mipmap.zan_tuijian_red);
        } else {
            imgZan.setImageResource(R.mipmap.zan_tuijian_grey);
        }

        // Listeners are reassigned on every bind because the holder is recycled. Each closure
        // reads the bean's status at tap time and requests the opposite of the current state; for
        // example, calliksta "01" asks to remove the like by passing false.
        llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(bean.calliksta, "01")) {

                    mCallBack.setZan(bean.cid, false, bean);
                } else {

                    mCallBack.setZan(bean.cid, true, bean);
                }
            }
        });

        imgCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current favourite code together with the wanted change: "01" with
                // false to unfavourite, or "00" with true to favourite.
                if (TextUtils.equals(bean.favsta, "01")) {
                    mCallBack.setCollection(bean.cid,bean.createuid, "01", false, bean);
                } else {
                    mCallBack.setCollection(bean.cid,bean.createuid, "00", true, bean);
                }
            }
        });

        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.callComment(bean.cid);
            }
        });

        llBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than bind time, so it reflects
                // moves since binding and is RecyclerView.NO_POSITION if the row has been removed.
                mCallBack.callDetail(bean.cid,getAdapterPosition());
            }
        });

        rlOrg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCallBack.setOrgDetail(bean.rbiid);
            }
        });
    }


    /**
     * Implemented by the host screen. The boolean arguments carry the requested new state, and the
     * methods that take the bean let the host update it after the request.
     */
    public interface CallBack {
        void setZan(String id, boolean isZan, RecommendFirstBean.ListBean bean);

        void setCollection(String id,String createuid, String isSelect, boolean isCollection, RecommendFirstBean.ListBean bean);

        void callComment(String cid);

        void callDetail(String cid,int position);

        void setOrgDetail(int rbiid);
    }

}
