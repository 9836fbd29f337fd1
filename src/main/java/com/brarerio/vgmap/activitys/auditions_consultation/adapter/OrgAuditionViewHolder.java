/*
 * Fills one consultation row for an organization: the sender's avatar (loaded with Glide), the
 * organization heading, the user name, a compact student summary, the time and the message. A
 * waiting marker and an ignore button appear only while the item has the new status. Tapping
 * ignore reports the bound bean through ClickReplyCallBack, which the adapter supplies.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgAuditionViewHolder extends SimpleViewHolder<OrgAuditionListBean.ListBean> {

    @BindView(R.id.tv_org_name)          TextView tvOrgName;
    @BindView(R.id.img_user_logo)        CircleImageView imgImageUser;
    @BindView(R.id.tv_wait_reply)        TextView tvWaitReply;
    @BindView(R.id.tv_user_name)         TextView tvUserName;
    @BindView(R.id.tv_student_info)      TextView tvStudentInfo;
    @BindView(R.id.tv_content)           TextView tvLivemessage;
    @BindView(R.id.tv_foot)              TextView tvFoot;
    @BindView(R.id.rl_foot_look)         RelativeLayout rlFootLook;
    @BindView(R.id.tv_time)              TextView tvTime;
    @BindView(R.id.tv_ingore)            TextView tvIgore;
    
    private ClickReplyCallBack callBack;
    
    public OrgAuditionViewHolder(View itemView,
                                 @Nullable SimpleRecyclerAdapter<OrgAuditionListBean.ListBean> adapter,
                                 ClickReplyCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
    }
    /**
     * Status codes compared by value with bean.rstatus; NEW_FLG is also used by
     * NormalAuditionViewHolder.
     */
    public static final String NEW_FLG    = "00";//新信息
    public static final String READ_FLG   = "01";
    public static final String INGORE     = "02";//忽略
    
    @Override
    protected void bindData(final OrgAuditionListBean.ListBean bean) {
        super.bindData(bean);
        // If loading picurl fails, the touxiang mipmap is shown instead.
        Glide.with(getContext()).load(bean.picurl).error(R.mipmap.touxiang).into(imgImageUser);
        // Any status other than NEW_FLG, including null, hides both views, which also resets a
        // recycled holder.
        if (TextUtils.equals(NEW_FLG, bean.rstatus)) {
            tvWaitReply.setVisibility(View.VISIBLE);
            tvIgore.setVisibility(View.VISIBLE);
        }else{
            tvIgore.setVisibility(View.GONE);
            tvWaitReply.setVisibility(View.GONE);
        }
        tvOrgName.setText("\"" + bean.oname + "\"" + "收到咨询：");
        tvUserName.setText(TextUtils.isEmpty(bean.uname)?"暂无用户名":bean.uname);
        // Each part is added only when present, and the later parts carry a leading slash. With
        // sex known, age 20 and a phone present, the line is the sex text, then "/20岁" (20 years
        // old), then "/" plus the phone. Age 0 counts as unknown and is left out, and if all
        // fields are missing the line is empty.
        String text = "" ;
        text+=(TextUtils.isEmpty(bean.sex)?"":CommonUtil.findSexByData(bean.sex));
        text+=(bean.age==0?"":"/"+bean.age+"岁");
        text+=(TextUtils.isEmpty(bean.phone)?"":"/"+bean.phone);
        tvStudentInfo.setText(text);
        tvTime.setText(TimeUtils.informationTime(bean.createtime));
        tvLivemessage.setText(TextUtils.isEmpty(bean.content) ? "暂无留言" : bean.content);
        // Set even while the button is hidden. The listener captures this bind's bean, and
        // callBack must be non-null at tap time.
        tvIgore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onClickIngore(bean);
            }
        });
    }
    public interface ClickReplyCallBack{
        void onClickReply(OrgAuditionListBean.ListBean bean);
        void onClickIngore(OrgAuditionListBean.ListBean bean);
    }
}
