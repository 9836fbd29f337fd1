/*
 * Binds one fan record to a row: masked name, follow time, gender badge, age, avatar and an
 * optional institution name. The adapter's isAll flag decides whether rbioname shows, and only the
 * row at adapter position 0 shows the fixed header title. hideName masks 11-character numeric
 * names before they are displayed.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgFansWithTypeBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Pattern;

public class AdverFansViewHolder extends SimpleViewHolder<OrgFansWithTypeBean.ListBean> {
    /**
     * Codes compared against data.sex. Any other non-empty code only logs an error and leaves the
     * badge views as they were.
     */
    private static final String MANS_STATUS="01";
    private static final String WOMANS_STATUS="02";
    private static final String NEW_FANS="01";
    private OrgFansWithTypeBean.ListBean data;
    private String isAll;
    @BindView(R.id.civ_fans_head)
    CircleImageView civFansHead;
    @BindView(R.id.v_fan_hint)
    View vFanHint;
    @BindView(R.id.rl_fans_head)
    RelativeLayout rlFansHead;
    @BindView(R.id.tv_fans_name)
    TextView tvFansName;
    @BindView(R.id.iv_fans_gender)
    ImageView ivFansGender;
    @BindView(R.id.tv_fans_age)
    TextView tvFansAge;
    @BindView(R.id.ll_fans_gender)
    LinearLayout llFansGender;
    @BindView(R.id.tv_created_time)
    TextView tvCreatedTime;
    @BindView(R.id.tv_fans_type)
    TextView tvFansType;
    @BindView(R.id.tv_attention_title)
    TextView tvAttentionTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_top_tex)
    RelativeLayout relTopTex;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.ll_bottom_rbioname)
    LinearLayout llBottomRbioname;

    public AdverFansViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> adapter,String isAll) {
        super(itemView, adapter);
        this.isAll=isAll;
    }

    @Override
    protected void bindData(OrgFansWithTypeBean.ListBean data) {
        this.data = data;
        super.bindData(data);

        // The name row shows only when isAll equals "01". Both branches set visibility, so a
        // recycled holder never keeps a stale state.
        if(TextUtils.equals(isAll,"01")){
            llBottomRbioname.setVisibility(View.VISIBLE);
            tvRbioname.setText(data.rbioname);
        }else{
            llBottomRbioname.setVisibility(View.GONE);
        }

        // getAdapterPosition gives the holder's current position, so the header appears only above
        // the first row of the list.
        if(getAdapterPosition()==0){
            relTopTex.setVisibility(View.VISIBLE);
            tvAttentionTitle.setText("用户第一个关注您的机构，打开APP看您的开机广告");
        }else {
            relTopTex.setVisibility(View.GONE);
        }
        // This holder always hides the type label and, further down, the hint dot.
        tvFansType.setVisibility(View.GONE);

        // An empty name clears the previous text on a recycled holder.
        if(!TextUtils.isEmpty(data.uname)){
            tvFansName.setText(hideName(data.uname));
         }else{
            tvFansName.setText("");
         }
        String createTime=data.createtime;
        // An empty time clears the text instead of leaving a recycled value; a non-empty one is
        // formatted by TimeUtils.informationTime after the fixed prefix.
        if(!TextUtils.isEmpty(createTime)) {
            tvCreatedTime.setText("关注时间："+TimeUtils.informationTime(createTime));
        }else{
            tvCreatedTime.setText("");
        }

        if(!TextUtils.isEmpty(data.sex)) {
            //判断男女
            if (TextUtils.equals(data.sex, MANS_STATUS)) {
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff);
                ivFansGender.setImageResource(R.mipmap.male);
            } else if (TextUtils.equals(data.sex, WOMANS_STATUS)) {
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ffff9bdd);
                ivFansGender.setImageResource(R.mipmap.female);
            }else {
                Log.e("Error "+getClass(), "Wrong Data.");
            }
        }else{
            //默认是男士
            llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff);
            ivFansGender.setImageResource(R.mipmap.male);
        }
        vFanHint.setVisibility(View.GONE);
        // Glide shows the default image if the avatar fails to load.
        Glide.with(getContext()).load(data.picsurl).error(R.mipmap.pre_default_image).into(civFansHead);
        tvFansAge.setText(data.age+"");
    }


    /**
     * Masks names that look like phone numbers. This covers an 11-character name matching 1, then
     * 3, 5, 7 or 8, then nine digits, and also one made of digits with any asterisks. For
     * 13812345678, front is 138 and end is 5678, joined as 138****5678; this is cut to 9
     * characters, 138****56, and two asterisks are added, giving 138****56**. Names of any other
     * length come back unchanged.
     */
    public String hideName(String user_name) {
        boolean isNumber = false;
        //判断是否手机号
        if (user_name.length() == 11) {
            String regExp = "1(3|5|7|8)[0-9]{9}";
            isNumber = Pattern.matches(regExp, user_name);
            if (!isNumber) {
                //判断是否是数字
                boolean result = Pattern.matches("[0-9]+", user_name.replace("*", ""));
                isNumber = result;
            }
        }
        if (isNumber) {
            String front = user_name.substring(0, 3);
            String end = user_name.substring(7);
            return (front + "****" + end).substring(0, 9) + "**";
        } else {
            return user_name;
        }
    }

}
