/*
 * Fills one fan row of the organisation's follower list from an OrgFansWithTypeBean.ListBean. The
 * SimpleViewHolder base calls bindData once for each bean, and it sets the name, follow time,
 * gender badge, new-fan dot, fan-type label, avatar and age. The isAll value passed to the
 * constructor decides whether the row also shows the rbioname line. Only the row at adapter
 * position 0 shows the section header. The view fields and the two label colors are filled in by
 * FansTypesViewHolder_ViewBinding, and bindData relies on that having happened first.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgFansWithTypeBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Pattern;

public class FansTypesViewHolder extends SimpleViewHolder<OrgFansWithTypeBean.ListBean> {
    //普通粉丝 00、广告粉丝 01、互保粉丝 02
    public static final String NORMAL_FANS = "00";
    /**
     * These are matched against funtype in bindData. "01" shows a label tinted adverColor and "02"
     * one tinted helpColor. "00", any other value and an empty value all hide the label.
     */
    public static final String ADVER_FANS = "01";
    public static final String HELF_FANS = "02";

    /**
     * This is matched against funsta, and only this value makes the new-fan dot visible. It shares
     * the string "01" with ADVER_FANS, but it is compared with a different field.
     */
    private static final String NEW_FANS = "01";

    /**
     * These are matched against sex. An empty sex is drawn with the male style too. A non-empty
     * unknown value is only logged, and the badge views are not touched.
     */
    private static final String MANS_STATUS = "01";
    private static final String WOMANS_STATUS = "02";
    private OrgFansWithTypeBean.ListBean data;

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

    /**
     * This is the text color for funtype "02". The binding class resolves it once from the row's
     * context, so it does not change between binds.
     */
    @BindColor(R.color.datePicker_colorPrimary)
    int helpColor;

    @BindColor(R.color.colorAccent)
    int adverColor;

    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;

    @BindView(R.id.ll_bottom_rbioname)
    LinearLayout llBottomRbioname;
    /**
     * This is fixed for the holder's lifetime. Only "01" shows the rbioname row. Any other value,
     * including null, hides the row on every bind.
     */
    private String isAll;

    /**
     * isAll must be supplied by whoever creates the holder, because bindData reads it on each call
     * and never changes it.
     */
    public FansTypesViewHolder(View view, @NonNull SimpleRecyclerAdapter adapter,String isAll) {
        super(view, adapter);
        this.isAll = isAll;
    }

    @Override
    protected void bindData(OrgFansWithTypeBean.ListBean data) {
        this.data = data;
        super.bindData(data);
        if (TextUtils.equals(isAll,"01")) {
            llBottomRbioname.setVisibility(View.VISIBLE);
            tvRbioname.setText(data.rbioname);
        }else{
            llBottomRbioname.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(data.uname)) {
            tvFansName.setText(hideName(data.uname));
        } else {
            tvFansName.setText("");
        }

        // The position is read at bind time. Holders are reused for other positions, so the header
        // must be hidden explicitly on every row except the first.
        if (getAdapterPosition() == 0) {
            relTopTex.setVisibility(View.VISIBLE);
            tvAttentionTitle.setText("关注您机构的用户");
        } else {
            relTopTex.setVisibility(View.GONE);

        }

        String time = data.createtime;
        // An empty time clears the text, so a reused row never keeps the previous fan's follow
        // time.
        if (!TextUtils.isEmpty(time)) {
            tvCreatedTime.setText("关注时间: " + TimeUtils.informationTime(time));
        } else {
            tvCreatedTime.setText("");
        }

        if (!TextUtils.isEmpty(data.sex)) {
            if (TextUtils.equals(data.sex, MANS_STATUS)) {
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff);
                ivFansGender.setImageResource(R.mipmap.male);
            } else if (TextUtils.equals(data.sex, WOMANS_STATUS)) {
                llFansGender.setBackgroundResource(R.drawable.bg_r2_ffff9bdd);
                ivFansGender.setImageResource(R.mipmap.female);
            } else {
                Log.e("Error " + getClass(), "Wrong Data.");

            }

        } else {
            llFansGender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff);
            ivFansGender.setImageResource(R.mipmap.male);
        }

        // The dot uses INVISIBLE rather than GONE, so it keeps its space and the avatar layout
        // does not shift between new and old fans.
        if (!TextUtils.isEmpty(data.funsta)) {
            if (TextUtils.equals(data.funsta, NEW_FANS)) {
                vFanHint.setVisibility(View.VISIBLE);
            } else {
                vFanHint.setVisibility(View.INVISIBLE);
            }
        } else {
            vFanHint.setVisibility(View.INVISIBLE);
        }
        //普通粉丝 00、广告粉丝 01、互保粉丝 02

        if (!TextUtils.isEmpty(data.funtype)) {
            // Both visible cases set the text and the color together, because a reused row may
            // have shown the other type.
            if (TextUtils.equals(data.funtype, ADVER_FANS)) {
                tvFansType.setVisibility(View.VISIBLE);
                tvFansType.setText("广告粉丝");
                tvFansType.setTextColor(adverColor);
            } else if (TextUtils.equals(data.funtype, HELF_FANS)) {
                tvFansType.setVisibility(View.VISIBLE);
                tvFansType.setText("互保粉丝");
                tvFansType.setTextColor(helpColor);
            } else {
                tvFansType.setVisibility(View.GONE);
            }
        } else {
            tvFansType.setVisibility(View.GONE);
        }

        // The avatar loads asynchronously into the circular image view. If the load fails, Glide
        // shows pre_default_image.
        Glide.with(getContext())
                .load(data.picsurl)
                .error(R.mipmap.pre_default_image)
                .into(civFansHead);

        // Appending an empty string makes the argument a String, so the CharSequence overload of
        // setText is used and not the resource-id one.
        tvFansAge.setText(data.age + "");
    }

    /**
     * Masks names that look like 11-digit phone numbers. Other names are returned unchanged. The
     * caller only passes non-empty names.
     */
    public String hideName(String name) {
        String reg = "1(3|5|7|8)[0-9]{9}";
        boolean value = Pattern.matches(reg, name);
        // The second test also accepts names made only of digits once asterisks are removed, so a
        // name that is already partly masked is masked again.
        value |= Pattern.matches("[0-9]+", name.replace("*", ""));
        // Worked example: "13812345678" becomes "138****5678" after the first step. Cutting at 9
        // and appending "**" then gives "138****56**". A 10-digit name fails the length check and
        // is shown as is.
        if (value && name.length() == 11) {
            //手机号码前3位与末尾4位之间用星号拼接,隐藏手机号码
            name = name.substring(0, 3) + "****" + name.substring(7);
            //末尾两位也隐藏
            name = name.substring(0, 9) + "**";
        }
        return name;
    }


}
