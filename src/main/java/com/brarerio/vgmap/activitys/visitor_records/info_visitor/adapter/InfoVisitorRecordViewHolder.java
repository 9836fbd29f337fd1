/*
 * Binds one visitor record to a list row: avatar, name and masked phone, address, source channel,
 * relative visit time, formatted coordinates, visited title and a new-visitor marker. The avatar
 * click listener reads the last bound record, and hidePhone masks the middle of 11-character phone
 * numbers.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class InfoVisitorRecordViewHolder extends SimpleViewHolder<InfoVisitorRecordBean.ListBean> {

    /**
     * Channel codes are compared with comefrom and the user codes with roletype, so the shared
     * values "00" and "01" don't clash.
     */
    public static String COMEFROM_WL = "00";
    public static String COMEFROM_WX = "01";
    public static String COMEFROM_WB = "02";
    public static String COMEFROM_QQ = "03";
    public static String COMEFROM_OT = "04";
    public static String COMEFROM_MAP_WECAHT = "07";
    public static String COMEFROM_ORG_WECAHT = "06";
    public static String NORMAL_USER = "00";
    public static String ORG_USER = "01";
    public static String SALER_USER = "02";
    public static String NEW_STATUS = "01";
    public static String OLD_STATUS = "00";
    @BindView(R.id.v_visitor_new)
    View vVisitorNew;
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
    @BindView(R.id.img_visitor_location)
    ImageView imgVisitorLocation;
    @BindView(R.id.tv_visitor_gps)
    TextView tvVisitorGps;
    @BindView(R.id.tv_visitor_org)
    TextView tvVisitorOrg;
    @BindView(R.id.img_visitor_pic)
    CircleImageView imgVisitorPic;
    /**
     * Last bound record; the avatar listener set in the constructor reads it, so the listener
     * follows rebinds of a recycled row.
     */
    private InfoVisitorRecordBean.ListBean data;

    public InfoVisitorRecordViewHolder(View itemView, @NonNull SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);

        imgVisitorPic.setOnClickListener(v -> {
            // Opens the person's space only for a createuid that is present and doesn't start with
            // "UUID".
            if(data.createuid != null && !data.createuid.startsWith("UUID")){
                PersonSpaceActivity.start(getContext(), data.createuid);
            }
        });

    }

    @Override
    protected void bindData(InfoVisitorRecordBean.ListBean data) {
        this.data = data;
        Glide.with(getContext()).load(data.spicurl)
            .error(R.mipmap.pre_default_image)
            .into(imgVisitorPic);
        // Without a nickname the name line shows the masked phone and the phone line is hidden.
        if (TextUtils.isEmpty(data.randnick)) {
            if (!TextUtils.isEmpty(data.phone)) {
                tvVisitorName.setText(hidePhone(data.phone));
            } else {
                tvVisitorName.setText("");
            }
            tvVisitorPhone.setVisibility(View.GONE);
        } else {
            tvVisitorPhone.setVisibility(View.VISIBLE);
            String randNick = data.randnick;
            // A nickname longer than 8 characters is cut to 7 plus "...", so a 10-character nick
            // shows 7 characters and an 8-character one shows in full.
            if (randNick.length() > 8) {
                tvVisitorName.setText(randNick.substring(0, 7).concat("..."));
            } else {
                tvVisitorName.setText(randNick);
            }
            if (!TextUtils.isEmpty(data.phone)) {
                tvVisitorPhone.setText(hidePhone(data.phone));
                // The phone line is blanked when the nickname already is the phone number, plain
                // or masked, so it isn't shown twice.
                if (TextUtils.equals(data.randnick, data.phone) || TextUtils.equals(data.randnick, hidePhone(data.phone))) {
                    tvVisitorPhone.setText("");
                }
            } else {
                tvVisitorPhone.setText("");
            }
        }
        if (!TextUtils.isEmpty(data.gexplain)) {
            // A "-" address is treated as no address.
            if (TextUtils.equals(data.gexplain, "-")) {
                tvVisitorAddress.setText("");
            } else {
                tvVisitorAddress.setText(data.gexplain);
            }
        } else {
            tvVisitorAddress.setText("");
        }
        // A known roletype takes priority over comefrom and labels the row by device name; other
        // rows are labelled by their comefrom channel.
        if (TextUtils.equals(data.roletype, NORMAL_USER) || TextUtils.equals(data.roletype, ORG_USER) || TextUtils.equals(data.roletype, SALER_USER)) {
            // An empty device name shows as an unknown channel.
            tvVisitorDevice.setText(TextUtils.isEmpty(data.devicename) ? "来自未知渠道" : "来自".concat(data.devicename));
        } else if (TextUtils.equals(data.comefrom, COMEFROM_WL)) {
            if (!TextUtils.isEmpty(data.devicename)) {
                tvVisitorDevice.setText("来自" + data.devicename);
            } else {
                tvVisitorDevice.setText("来自未知渠道");
            }

        } else if (TextUtils.equals(data.comefrom, COMEFROM_WX)) {
            tvVisitorDevice.setText("来自微信");
        } else if (TextUtils.equals(data.comefrom, COMEFROM_WB)) {
            tvVisitorDevice.setText("来自微博");
        } else if (TextUtils.equals(data.comefrom, COMEFROM_QQ)) {
            tvVisitorDevice.setText("来自QQ");
        } else if (TextUtils.equals(data.comefrom, COMEFROM_MAP_WECAHT)) {
            tvVisitorDevice.setText("来自蔚来地图小程序");
        } else if (TextUtils.equals(data.comefrom, COMEFROM_ORG_WECAHT)) {
            tvVisitorDevice.setText("来自微信小程序");
        } else if (TextUtils.equals(data.comefrom, "05")) {
            tvVisitorDevice.setText("来自蔚来一起学");
        } else {
            tvVisitorDevice.setText("来自未知渠道");
        }
        if (!TextUtils.isEmpty(data.lasttime)) {
            tvVisitorTime.setText(TimeUtils.informationTime(data.lasttime));
        } else {
            tvVisitorTime.setText("");
        }
        if (!TextUtils.isEmpty(data.gps)) {
            // gps holds longitude then latitude; "116.4074,39.9042" shows as "116.41°E,39.90°N"
            // with the "#.00" format, and any other number of parts or a parse error leaves the
            // field blank.
            String[] gpss = data.gps.split(",");
            if (gpss.length == 2) {
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                try {
                    String lat = decimalFormat.format(Double.parseDouble(gpss[1]));
                    String log = decimalFormat.format(Double.parseDouble(gpss[0]));
                    tvVisitorGps.setText(log + "\u00B0E," + lat + "\u00B0N");
                } catch (Exception e) {
                    e.printStackTrace();
                    tvVisitorGps.setText("");
                }
            } else {
                tvVisitorGps.setText("");
            }
        } else {
            tvVisitorGps.setText("");
        }
        if (!TextUtils.isEmpty(data.title)) {
            tvVisitorOrg.setText("访问".concat(String.valueOf(data.title)));
        } else {
            tvVisitorOrg.setText("");
        }
        if (TextUtils.equals(data.vissta, NEW_STATUS)) {
            vVisitorNew.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space so the row layout doesn't shift.
            vVisitorNew.setVisibility(View.INVISIBLE);
        }
    }

    private String hidePhone(String phone){
        // Only 11-character values are masked, and any other length is returned unchanged. A value
        // is masked when it is a mobile number starting 13, 15, 17 or 18, or when it is all digits
        // once asterisks are removed. So "13812345678" becomes "138****5678", and that masked
        // form, seen again, gives the same result.
        if(phone.length() == 11){
            String regex = "1(3|5|7|8)[0-9]{9}";
            boolean result = Pattern.matches(regex, phone);
            String pattern = "[0-9]+";
            String star = phone.replace("*", "");
            result |= Pattern.matches(pattern, star);
            if(result){
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
        }
        return phone;
    }

}
