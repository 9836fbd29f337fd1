/*
 * Binds one visitor row: avatar, name and masked phone, address, source channel, last visit time,
 * coordinates, visited organization and a new-visitor marker. The @BindView fields are filled by
 * MainVisitorRecordViewHolder_ViewBinding. bindData sets every text view and the marker for each
 * item, so a recycled row keeps none of its previous visitor's text. It also stores the item for
 * the avatar click listener.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor.adapter;

import android.support.annotation.Nullable;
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
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class MainVisitorRecordViewHolder extends SimpleViewHolder<OrgVisitorBean.ListBean> {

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
    @BindView(R.id.img_visitor_location)
    ImageView imgVisitorLocation;
    @BindView(R.id.tv_visitor_gps)
    TextView tvVisitorGps;
    @BindView(R.id.tv_visitor_org)
    TextView tvVisitorOrg;

    /**
     * Codes compared with comefrom in bindData. Code 05 has no constant and is matched literally.
     */
    public static String COMEFROM_WL = "00";
    public static String COMEFROM_WX = "01";//	微信
    public static String COMEFROM_WB = "02";//	微博
    public static String COMEFROM_QQ = "03";//	qq
    public static String COMEFROM_OT = "04";//	其他
    public static String COMEFROM_MAP_WECAHT = "07";//	地图小程序
    public static String COMEFROM_ORG_WECAHT = "06";//	机构小程序
    /**
     * Role codes for roletype. They share values with the comefrom codes but are compared against
     * a different field.
     */
    public static String NORMAL_USER = "00";//	普通用户
    public static String ORG_USER = "01";//	机构用户
    public static String SALER_USER = "02";//	销售用户

    /**
     * Values of visitorstatus. Only NEW_STATUS shows the vVisitorNew marker.
     */
    public static String NEW_STATUS = "01";
    public static String OLD_STATUS = "00";

    /**
     * The item last bound, read by the avatar click listener set in the constructor.
     */
    private OrgVisitorBean.ListBean data;

    public MainVisitorRecordViewHolder(View itemView,@Nullable SimpleRecyclerAdapter<OrgVisitorBean.ListBean> adapter) {
        super(itemView,adapter);
        imgVisitorPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A uid that begins with UUID opens no person space.
                if (data.getUid() != null && !data.getUid().startsWith("UUID")) {
                    PersonSpaceActivity.start(getContext(), data.getUid());

                }
            }
        });
    }

    @Override
    protected void bindData(OrgVisitorBean.ListBean data) {
        super.bindData(data);
        this.data = data;
        // Glide shows the default image when loading fails.
        Glide.with(getContext()).load(data.getPicsurl()).error(R.mipmap.pre_default_image).into(imgVisitorPic);

        if (!TextUtils.isEmpty(data.getUname())) {
            tvVisitorPhone.setVisibility(View.VISIBLE);
            String name = data.getUname();
            // Names longer than 8 characters show their first 7 plus an ellipsis. For example, a
            // 10-character name shows 7 characters and "...", while an 8-character name is kept
            // whole.
            if (name.length() > 8) {
                tvVisitorName.setText(name.substring(0, 7).concat("..."));
            } else {
                tvVisitorName.setText(name);
            }
            if (!TextUtils.isEmpty(data.getPhone())) {
                tvVisitorPhone.setText(hidePhone(data.getPhone()));
                // The phone line is cleared when the name already is that phone, masked or not, so
                // it is not shown twice.
                if (TextUtils.equals(data.getUname(), data.getPhone()) || TextUtils.equals(data.getUname(), hidePhone(data.getPhone()))) {
                    tvVisitorPhone.setText("");
                }
            } else {
                tvVisitorPhone.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(data.getPhone())) {
                tvVisitorName.setText(hidePhone(data.getPhone()));
            } else {
                tvVisitorName.setText("");
            }
            // With no name, the phone moves into the name field and the phone view is hidden;
            // a recycled row with a name makes it visible again.
            tvVisitorPhone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getGexplain())) {
            // A lone dash means there is no address and shows as empty.
            if (TextUtils.equals(data.getGexplain(), "-")) {
                tvVisitorAddress.setText("");
            } else {
                tvVisitorAddress.setText(data.getGexplain());
            }
        } else {
            tvVisitorAddress.setText("");
        }
        // Any of the three role codes takes precedence over comefrom and shows devicename instead
        // of a channel.
        if (TextUtils.equals(data.roletype, NORMAL_USER)
                || TextUtils.equals(data.roletype, ORG_USER)
                || TextUtils.equals(data.roletype, SALER_USER)){
            tvVisitorDevice.setText(TextUtils.isEmpty(data.getDevicename()) ? "来自未知渠道" : "来自".concat(data.getDevicename()));
        } else if (TextUtils.equals(data.getComefrom(), COMEFROM_WL)) {
            if (!TextUtils.isEmpty(data.getDevicename())) {
                tvVisitorDevice.setText("来自" + data.getDevicename());
            } else {
                tvVisitorDevice.setText("来自未知渠道");
            }
        } else if (TextUtils.equals(data.getComefrom(), COMEFROM_WX)) {
            tvVisitorDevice.setText("来自微信");
        } else if (TextUtils.equals(data.getComefrom(), COMEFROM_WB)) {
            tvVisitorDevice.setText("来自微博");
        } else if (TextUtils.equals(data.getComefrom(), COMEFROM_QQ)) {
            tvVisitorDevice.setText("来自QQ");
        } else if (TextUtils.equals(data.getComefrom(), COMEFROM_MAP_WECAHT)) {
            tvVisitorDevice.setText("来自蔚来地图小程序");
        } else if (TextUtils.equals(data.getComefrom(), COMEFROM_ORG_WECAHT)) {
            tvVisitorDevice.setText("来自微信小程序");
        } else if (TextUtils.equals(data.getComefrom(), "05")) {
            tvVisitorDevice.setText("来自蔚来一起学");
        } else {
            tvVisitorDevice.setText("来自未知渠道");
        }


        if (!TextUtils.isEmpty(data.getLasttime())) {
            tvVisitorTime.setText(TimeUtils.informationTime(data.getLasttime()));
        } else {
            tvVisitorTime.setText("");
        }

        if (!TextUtils.isEmpty(data.getGps())) {
            String gps = data.getGps();
            // gps holds longitude, then latitude, separated by a comma. For example,
            // 116.4071,39.9042 shows 116.41°E,39.90°N. Any other number of parts leaves the text
            // empty.
            String[] gpsStr = gps.split(",");
            if (gpsStr.length == 2) {
                DecimalFormat df = new DecimalFormat("#.00");
                // A part that is not a number empties the text rather than failing the bind.
                try {
                    String lat = df.format(Double.parseDouble(gpsStr[1]));
                    String lon = df.format(Double.parseDouble(gpsStr[0]));
                    tvVisitorGps.setText(lon + "°E,".concat(lat + "°N"));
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
        if (!TextUtils.isEmpty(data.getRbioname())) {
            tvVisitorOrg.setText("访问".concat(data.getRbioname() + ""));
        } else {
            tvVisitorOrg.setText("");
        }
        if (TextUtils.equals(data.getVisitorstatus(), NEW_STATUS)) {
            vVisitorNew.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the row keeps the marker's space.
            vVisitorNew.setVisibility(View.INVISIBLE);
        }
    }

    private String hidePhone(String phone) {
        String result;
        // Masks characters 4 to 7 of an 11-character value, so 13812345678 becomes 138****5678. A
        // value that is already masked comes back the same, and other values are returned
        // unchanged.
        Pattern pattern = Pattern.compile("1(3|5|7|8)[0-9]{9}");
        // | binds tighter than &&, so the length check applies to both the mobile pattern and the
        // digits-only test, which runs after asterisks are removed.
        if (phone.length() == 11 && pattern.matches(pattern.pattern(), phone) | Pattern.matches("[0-9]+", phone.replace("*",""))) {
            result = phone.substring(0, 3) + "****" + phone.substring(7);
        } else {
            result = phone;
        }
        return result;
    }
}
