/*
 * Fills a HelpFansAdapter row from an OrgFansWithTypeBean.ListBean. It uses the same name masking,
 * follow time, avatar and age handling as FansTypesViewHolder. It differs in three ways: the
 * rbioname text is always set, the new-fan dot is always hidden, and the row has no fan-type
 * label. For the header at position 0, only visibility is set here, so the title keeps its layout
 * text. HelpFansViewHolder_ViewBinding fills the view fields before bindData runs.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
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

public class HelpFansViewHolder extends SimpleViewHolder<OrgFansWithTypeBean.ListBean> {
    private static final String MANS_STATUS = "01";
    private static final String WOMANS_STATUS = "02";
    private static final String NEW_FANS = "01";

    private OrgFansWithTypeBean.ListBean data;
    @BindView(R.id.civ_fans_head) CircleImageView civFansHead;
    @BindView(R.id.v_fan_hint) View vFanHint;
    @BindView(R.id.rl_fans_head) RelativeLayout rlFansHead;
    @BindView(R.id.tv_fans_name) TextView tvFansName;
    @BindView(R.id.iv_fans_gender) ImageView ivFansGender;
    @BindView(R.id.tv_fans_age) TextView tvFansAge;
    @BindView(R.id.ll_fans_gender) LinearLayout llFansGender;
    @BindView(R.id.tv_created_time) TextView tvCreatedTime;
    @BindView(R.id.tv_rbioname) TextView tvRbioname;
    @BindView(R.id.tv_attention_title) TextView tvAttentionTitle;
    @BindView(R.id.view_line) View viewLine;
    @BindView(R.id.rel_top_tex) RelativeLayout relTopTex;

    /**
     * The adapter argument is annotated as nullable and is handed straight to the base class.
     */
    public HelpFansViewHolder(View view, @Nullable SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(OrgFansWithTypeBean.ListBean data) {
        this.data = data;
        super.bindData(data);

        // Holders are reused across positions, so every row other than the first must reset the
        // header to GONE.
        if (getAdapterPosition()==0){
            relTopTex.setVisibility(View.VISIBLE);
        }else{
            relTopTex.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.uname)) {
            tvFansName.setText(hideName(data.uname));
        } else {
            tvFansName.setText("");
        }

        String time = data.createtime;
        // An empty or null time clears the text, so a reused row does not show another fan's
        // follow time.
        if (!TextUtils.isEmpty(time)){
            tvCreatedTime.setText("关注时间: "+ TimeUtils.informationTime(time));
        } else {
            tvCreatedTime.setText("");
        }

        // Only "01" and "02" set a gender style. Any other value, including empty, leaves the
        // style cleared.
        llFansGender.setBackgroundResource(0);
        ivFansGender.setImageDrawable(null);
        if (!TextUtils.isEmpty(data.sex)) {
            if (TextUtils.equals(data.sex, MANS_STATUS)) {
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff);
                ivFansGender.setImageResource(R.mipmap.male);
            } else if (TextUtils.equals(data.sex, WOMANS_STATUS)) {
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ffff9bdd);
                ivFansGender.setImageResource(R.mipmap.female);
            }
        }

        // The dot is always hidden with GONE, so here it takes no space, unlike in
        // FansTypesViewHolder.
        vFanHint.setVisibility(View.GONE);

        // The avatar loads asynchronously. If the load fails, the circular view shows
        // pre_default_image.
        Glide.with(getContext())
                .load(data.picsurl)
                .error(R.mipmap.pre_default_image)
                .into(civFansHead);

        // Appending an empty string selects the CharSequence overload of setText instead of the
        // resource-id one.
        tvFansAge.setText(data.age + "");

        tvRbioname.setText(data.rbioname) ;
    }

    /**
     * This uses the same rule as FansTypesViewHolder.hideName. For example, "13712345678" becomes
     * "137****56**", and "138****5678" also passes once asterisks are stripped. Names that are not
     * 11 characters come back unchanged.
     */
    public String hideName(String name){
        String reg = "1(3|5|7|8)[0-9]{9}";
        boolean value = Pattern.matches(reg, name) ;
        value |= Pattern.matches("[0-9]+", name.replace("*",""));
        if(value && name.length()==11){
            //手机号码前3位与末尾4位之间用星号拼接,隐藏手机号码
            name = name.substring(0, 3) + "****"+ name.substring(7);
            //末尾两位也隐藏
            name=name.substring(0, 9)+"**";
        }
        return name;
    }
}
