/*
 * Fills one fan row from a MarkerListBean.ListBean: a masked user name, a formatted creation time,
 * a gender badge, a marker for one connection type, the avatar and the age. Every view is set or
 * cleared on each bind, because the holder is reused for different fans.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.regex.Pattern;

public class MyOrgFansDetailViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.tv_fans_name)
    TextView tv_fan_name;

    @BindView(R.id.tv_created_time)
    TextView tv_create_time;

    @BindView(R.id.iv_fans_gender)
    ImageView tv_fans_gender;

    @BindView(R.id.tv_fans_age)
    TextView tv_fans_age;

    @BindView(R.id.civ_fans_head)
    CircleImageView civ_fans_head;

    @BindView(R.id.ll_fans_gender)
    LinearLayout ll_fans_gender;

    @BindView(R.id.v_fan_hint)
    View fanHit;


    public MyOrgFansDetailViewHolder(View view) {
        this(view, null);
    }

    public MyOrgFansDetailViewHolder(View view, @Nullable MyOrgFansDetailAdapter adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(MarkerListBean.ListBean bean) {
        super.bindData(bean);
        // Empty fields clear the view's previous text, so a recycled row shows no other fan's
        // name or time.
        if (!TextUtils.isEmpty(bean.uname))
            tv_fan_name.setText(hideName(bean.uname));
        else
            tv_fan_name.setText("");
        String createtime = bean.createtime;
        if (!TextUtils.isEmpty(createtime))
            tv_create_time.setText(TimeUtils.informationTime(createtime));
        else
            tv_create_time.setText("");
        // The gender style is wiped first, so a row whose sex value is empty or unknown shows no
        // badge left over from a previous fan.
        ll_fans_gender.setBackgroundResource(0);
        tv_fans_gender.setImageDrawable(null);
        if (!TextUtils.isEmpty(bean.sex)) {
            // "01" shows the male style and "02" the female one; any other non-empty value is only
            // logged and leaves the style cleared.
            if (TextUtils.equals(bean.sex, "01")) {
                ll_fans_gender.setBackgroundResource(R.drawable.bg_r2_ff3eb2ff);
                tv_fans_gender.setImageResource(R.mipmap.male);
            } else if (TextUtils.equals(bean.sex, "02")) {
                ll_fans_gender.setBackgroundResource(R.drawable.bg_r2_ffff9bdd);
                tv_fans_gender.setImageResource(R.mipmap.female);
            } else {
                Log.e("Error " + getClass(), "Wrong Data.");
            }
        }
        // Only contype "01" shows the marker; INVISIBLE rather than GONE keeps its space, so the
        // row layout does not shift.
        if (!TextUtils.isEmpty(bean.contype) && TextUtils.equals(bean.contype, "01")) {
            fanHit.setVisibility(View.VISIBLE);
        } else {
            fanHit.setVisibility(View.INVISIBLE);
        }

        // If the avatar load fails, Glide shows the default image instead.
        Glide.with(getContext())
                .load(bean.picsurl)
                .error(R.mipmap.pre_default_image)
                .into(civ_fans_head);
        // Concatenating with "" turns the age into text, so setText takes a CharSequence; a plain
        // int would be read as a string resource id.
        tv_fans_age.setText(bean.age + "");
    }

    /**
     * Masks 11-character names that look like phone numbers and returns any other name unchanged.
     * The argument must be non-null, and bindData only passes non-empty names. A name qualifies
     * when it matches 1, then 3, 5, 7 or 8, then nine digits, or when it is all digits once
     * asterisks are removed. Example: "13812345678" becomes "138****5678", and then its last two
     * characters are starred, giving "138****56**". An already masked "138****5678" still
     * qualifies and gives the same result.
     */
    public String hideName(String UName) {
        String strResult = UName;
        Pattern patt = Pattern.compile("1(3|5|7|8)[0-9]{9}");
        Pattern patn = Pattern.compile("[0-9]+");
        if (UName.length() == 11 && (patt.matcher(UName).matches() | patn.matcher(UName.replace("*", "")).matches())) {
            strResult = UName.substring(0, 3) + "****" + UName.substring(7);
            strResult = strResult.substring(0, 9) + "**";
        } else {
            strResult = UName;
        }
        return strResult;
    }
}
