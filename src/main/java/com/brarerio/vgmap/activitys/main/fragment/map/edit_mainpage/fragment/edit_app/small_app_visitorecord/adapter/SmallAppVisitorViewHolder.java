/*
 * Fills one list row from a visitor record. The adapter builds the holder with a flag and a click
 * callback, and bindData then sets the avatar, name, phone, source label, time, coordinates, visit
 * count and unread dot from that record's fields. Records where isOrgType() is true show a badge
 * and the phone line; all others hide both. The bottom divider is hidden only at the index stored
 * in lastCount, which is fixed when the holder is built. Tapping the phone text passes the current
 * record and its position to ClickCallBack.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class SmallAppVisitorViewHolder extends SimpleViewHolder<SmallAppRecordBean.ListBean> {

    @BindView(R.id.v_visitor_new)
    View vVisitorNew;
    @BindView(R.id.img_visitor_pic)
    CircleImageView imgVisitorPic;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.tv_visitor_name)
    TextView tvVisitorName;
    @BindView(R.id.tv_visitor_phone)
    TextView tvVisitorPhone;
    @BindView(R.id.tv_visitor_time)
    TextView tvVisitorTime;
    @BindView(R.id.rl_visitor_name)
    RelativeLayout rlVisitorName;
    @BindView(R.id.tv_visitor_address)
    TextView tvVisitorAddress;
    @BindView(R.id.tv_visitor_device)
    TextView tvVisitorDevice;
    @BindView(R.id.tv_visitor_org)
    TextView tvVisitorOrg;
    @BindView(R.id.img_visitor_location)
    ImageView imgVisitorLocation;
    @BindView(R.id.tv_visitor_gps)
    TextView tvVisitorGps;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.view_center)
    View mViewCenter;
    @BindView(R.id.view_orgstudent)
    TextView mViewOrgstudent;
    @BindView(R.id.rel_outside_all)
    RelativeLayout mRelOutsideAll;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    /**
     * Index of the last row at construction time; for an adapter of 5 items this is 4, and only
     * that position hides its bottom divider.
     */
    private int lastCount;
    /**
     * When true, only the row at position 0 gets a 10dp top margin.
     */
    private boolean isOne;
    /**
     * Record from the latest bindData, read by the phone click listener so a tap reports whatever
     * this recycled holder shows now.
     */
    private SmallAppRecordBean.ListBean mData;

    /**
     * 用户身份类型
     */
    public static final String VISTYPE_NORMAL = "00";//普通访问者
    public static final String VISTYPE_TOUREST = "01";//参观者
    public static final String VISTYPE_SALER = "02";//营業員
    public static final String VISTYPE_SHARE = "03";//分享者

    //是否已读
    public static final String NO_READ = "00";
    public static final String HAS_READ = "01";
    //访客来源
    public static final String FROM_MAP = "00";
    /**
     * bindData compares comefrom with the same literal codes rather than these constants; "04" has
     * no branch of its own and gets the unknown-channel label.
     */
    public static final String FROM_WECHAT = "01";
    public static final String FROM_WEBIO = "02";
    public static final String FROM_QQ = "03";
    public static final String FROM_OTHERS = "04";
    public static final String FROM_LEARN_TOGETHER = "05";
    public static final String FROM_ORG_SMALLAPP = "06";
    public static final String FROM_MAP_SMALLAPP = "07";

    public String mRbioName;
    private ClickCallBack mClickCallBack;
    public SmallAppVisitorViewHolder(View view, @Nullable SimpleRecyclerAdapter<SmallAppRecordBean.ListBean> adapter, String rbioName,boolean isOne,ClickCallBack callBack) {
        super(view, adapter);

        // Evaluated once here, so it reflects the item count when this holder is created; with an
        // empty adapter it is -1 and no position matches.
        lastCount = adapter.getItemCount() - 1;
        mRbioName = rbioName;
        this.isOne = isOne;
        mClickCallBack = callBack;
    }

    public void setRbioName(String mRbioName) {
        this.mRbioName = mRbioName;
    }

    @Override
    protected void bindData(final SmallAppRecordBean.ListBean data) {
        super.bindData(data);
        mData = data;
        // The existing layout params are changed in place, and every branch sets all four margins,
        // so a recycled row never keeps a 10dp margin from an earlier bind.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRelOutsideAll.getLayoutParams();
        if (isOne){
            if (getAdapterPosition()==0){
                params.setMargins(0,ViewUtils.dp2px(getContext(),10),0,0);
            }else{
                params.setMargins(0,0,0,0);
            }
        }else{
            params.setMargins(0,0,0,0);
        }

        if (getAdapterPosition() == lastCount) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
        // Glide shows the default image if loading sharepicurl fails.
        Glide.with(getContext()).load(data.sharepicurl).error(R.mipmap.pre_default_image).into(imgVisitorPic);
        String username = data.randnick;
        String phone = data.phone;
        // Names longer than 8 characters become the first 7 plus "...", so a 10-character name
        // shows as 10 characters; a name of exactly 8 is shown whole. An empty name falls back to
        // the phone, then to blank.
        if (data.isOrgType()){

            mViewOrgstudent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(username)){
                if (username.length()>8){
                    tvVisitorName.setText(username.substring(0,7).concat("..."));
                }else {
                    tvVisitorName.setText(username);
                }
            }else{
                if ((TextUtils.isEmpty(phone))){
                    tvVisitorName.setText("");
                }else{
                    tvVisitorName.setText(phone);
                }
            }


            mViewCenter.setVisibility(View.VISIBLE);
            tvVisitorPhone.setVisibility(View.VISIBLE);

            tvVisitorPhone.setText(phone);


        }else{

            mViewOrgstudent.setVisibility(View.GONE);

            // Unlike the org branch, this path has no phone fallback, so a null name shows
            // blank.
            if (username != null && username.length()>8){
                tvVisitorName.setText(username.substring(0,7).concat("..."));
            }else{
                tvVisitorName.setText(username);
            }


            mViewCenter.setVisibility(View.GONE);
            tvVisitorPhone.setVisibility(View.GONE);
        }



        // A single "-" counts as no address, the same as an empty value.
        if (!TextUtils.isEmpty(data.sharegexplain)) {
            if (TextUtils.equals(data.sharegexplain, "-")) {
                tvVisitorAddress.setText("");
            }else{
                tvVisitorAddress.setText(data.sharegexplain);
            }
        }else {
            tvVisitorAddress.setText("");
        }

        // Role codes 00, 01 and 02 ignore comefrom and always use the device name; other roles map
        // comefrom to a fixed label, with "00" using the device name and any unlisted code the
        // unknown-channel label.
        if (TextUtils.equals(data.roletype,"00")
                ||TextUtils.equals(data.roletype,"01")
                ||TextUtils.equals(data.roletype,"02")){
            if (TextUtils.isEmpty(data.sharedevicename)){
                tvVisitorDevice.setText("来自未知渠道");
            }else {
                tvVisitorDevice.setText("来自"+data.sharedevicename);
            }
        }else{
            if (TextUtils.equals(data.comefrom,"00")){
                if (!TextUtils.isEmpty(data.sharedevicename)){
                    tvVisitorDevice.setText("来自"+data.sharedevicename);
                }else{
                    tvVisitorDevice.setText("来自未知渠道");
                }

            }else if (TextUtils.equals(data.comefrom,"01")){
                tvVisitorDevice.setText("来自微信");
            }else if (TextUtils.equals(data.comefrom,"02")){
                tvVisitorDevice.setText("来自微博");
            }else if (TextUtils.equals(data.comefrom,"03")){
                tvVisitorDevice.setText("来自QQ");
            }else if (TextUtils.equals(data.comefrom,"07")){
                tvVisitorDevice.setText("来自蔚来地图小程序");
            }else if (TextUtils.equals(data.comefrom,"06")){
                tvVisitorDevice.setText("来自微信小程序");
            }else if(TextUtils.equals(data.comefrom,"05")) {
                tvVisitorDevice.setText("来自蔚来一起学");
            }else{
                tvVisitorDevice.setText("来自未知渠道");
            }
        }






        if (!TextUtils.isEmpty(data.lasttime)) {
            tvVisitorTime.setText(TimeUtils.informationTime(data.lasttime));
        }else {
            tvVisitorTime.setText("");
        }
        // "0,0" counts as no position and hides the pin. Otherwise "116.4074,39.9042" splits into
        // longitude then latitude, and "#.00" shows "116.41°E,39.90°N".
        if (TextUtils.isEmpty(data.sharegps) || TextUtils.equals(data.sharegps, "0,0")) {
            tvVisitorGps.setText("");
            imgVisitorLocation.setVisibility(View.GONE);
        }else{
            String[] lng_lat = data.sharegps.split(",");
            if (lng_lat.length == 2) {
                DecimalFormat df = new DecimalFormat("#.00");
                String lat;
                String lng;
                try {
                    lat = df.format(Double.parseDouble(lng_lat[1]));
                    lng = df.format(Double.parseDouble(lng_lat[0]));
                    tvVisitorGps.setText(lng + "°E,"+lat + "°N");
                } catch (Exception e) {
                    e.printStackTrace();
                    tvVisitorGps.setText("");
                }
            }else{
                tvVisitorGps.setText("");
            }

            imgVisitorLocation.setVisibility(View.VISIBLE);
        }

        // With rbioname set, the name goes in the org label and the count goes in mTvCount, as
        // "/3次"; without it the count moves into the org label and mTvCount is hidden.
        if (!TextUtils.isEmpty(mData.rbioname)) {
            mTvCount.setVisibility(View.VISIBLE);
            tvVisitorOrg.setText("访问" + mData.rbioname);
            mTvCount.setText("/" + data.viscnt + "次");
        } else {
            mTvCount.setVisibility(View.GONE);
            tvVisitorOrg.setText("访问" + data.viscnt + "次");
        }


        if (TextUtils.equals(data.readflg, NO_READ)) {
            vVisitorNew.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the dot's space, so read and unread rows line up.
            vVisitorNew.setVisibility(View.INVISIBLE);
        }

        // The listener is set again on every bind; at tap time it reads mData and
        // getAdapterPosition(), not values captured here.
        tvVisitorPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickCallBack.phoneClick(mData,getAdapterPosition());
            }
        });
    }

    /**
     * Masks the middle four digits of an 11-character number that matches the mobile pattern or is
     * all digits once '*' is removed, e.g. "13812345678" becomes "138****5678"; any other input is
     * returned as is.
     */
    private String hidePhone(String phone) {
        return  (phone.length()==11 && (Pattern.matches("1(3|5|7|8)[0-9]{9}",phone) | Pattern.matches("[0-9]+",phone.replace("*","")))) ? phone.substring(0,3)+"****"+phone.substring(7) : phone;
    }


    /**
     * Called when the phone text is tapped, with the bound record and the row's adapter position.
     */
    public interface ClickCallBack{
        void phoneClick(SmallAppRecordBean.ListBean bean,int position);
    }
}
