/*
 * Fills one visitor row from an OrgVisitorBean.ListBean: avatar, name and masked phone, address,
 * source channel or device, visit time, rounded coordinates, visited organization and a new-visit
 * marker. bindData writes most text views on each call and sets an empty string for missing
 * fields, because the holder is reused for other rows. Phone-like strings pass through hidePhone
 * before display. The name and phone checks compare against masked values so that the same number
 * is not shown twice in one row.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class MyOrgVisitorHolder extends SimpleViewHolder<OrgVisitorBean.ListBean> {

    @BindView(R.id.img_visitor_pic)
    CircleImageView imgVisitor;
    @BindView(R.id.tv_visitor_name)
    TextView visitorName;
    @BindView(R.id.tv_visitor_phone)
    TextView visitorPhone;
    @BindView(R.id.tv_visitor_time)
    TextView visitorTime;
    @BindView(R.id.tv_visitor_address)
    TextView visitorAddress;
    @BindView(R.id.tv_visitor_device)
    TextView visitorDevice;
    @BindView(R.id.tv_visitor_gps)
    TextView visitorGps;
    @BindView(R.id.img_visitor_location)
    ImageView visitorLocation;
    @BindView(R.id.tv_visitor_org)
    TextView visitorOrg;
    @BindView(R.id.v_visitor_new)
    View visitorNew;

    /**
     * Values of getVisitorstatus. Only NEW_STATUS shows the marker; any other value, including
     * null, hides it.
     */
    public static String NEW_STATUS = "01";
    public static String OLD_STATUS = "00";

    /**
     * Codes of getComefrom. COMEFROM_WL is treated like an empty value: the row shows the device
     * name instead of a channel label.
     */
    public static String COMEFROM_WL = "00";
    public static String COMEFROM_WX = "01";
    public static String COMEFROM_WB = "02";
    public static String COMEFROM_QQ = "03";
    public static String COMEFROM_OT = "04";

    public MyOrgVisitorHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgVisitorBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(OrgVisitorBean.ListBean item) {
        super.bindData(item);

        // The error image is shown when the avatar load fails.
        Glide.with(getContext()).load(item.getPicsurl())
                .error(R.mipmap.pre_default_image)
                .into(imgVisitor);

        // With a name, the name goes in the main field and the phone in the second field. The
        // second field is made visible again here because the no-name branch hides it.
        if (!TextUtils.isEmpty(item.getUname())) {
            visitorPhone.setVisibility(View.VISIBLE);
            String str = item.getUname();
            // Long names are cut to nine characters plus an ellipsis. For 13812345678, hidePhone
            // gives 138****56**, and the row shows 138****56...
            if (str.length() >= 9)
                visitorName.setText(hidePhone(str).substring(0, 9).concat("..."));
            else
                visitorName.setText(hidePhone(str));

            if (!TextUtils.isEmpty(item.getPhone())) {
                visitorPhone.setText(hidePhone(item.getPhone()));
                // The phone line is blanked when it would repeat the name, whether the name holds
                // the raw number or its masked form.
                if (TextUtils.equals(item.getUname(), item.getPhone())
                        || TextUtils.equals(item.getUname(), hidePhone(item.getPhone()))) {
                    visitorPhone.setText("");
                }
            } else {
                visitorPhone.setText("");
            }

        } else {//用户名为空，显示电话号码
            if (!TextUtils.isEmpty(item.getPhone()))
                visitorName.setText(hidePhone(item.getPhone()));
            else {
                visitorName.setText("");
            }
            // GONE here is undone when this holder is reused for a row that has a name.
            visitorPhone.setVisibility(View.GONE);
        }

        //地址
        if (!TextUtils.isEmpty(item.getGexplain()))
            visitorAddress.setText(item.getGexplain());
        else {
            visitorAddress.setText("");
        }

        //来源（设备型号或客户端来源）
        if (!TextUtils.isEmpty(item.getComefrom())
                && !TextUtils.equals(item.getComefrom(), COMEFROM_WL)) {//有来源渠道

            if (TextUtils.equals(item.getComefrom(), COMEFROM_WX)) {
                visitorDevice.setText("来自微信");

            } else if (TextUtils.equals(item.getComefrom(), COMEFROM_WB)) {
                visitorDevice.setText("来自微博");

            } else if (TextUtils.equals(item.getComefrom(), COMEFROM_QQ)) {
                visitorDevice.setText("来自QQ");

            } else if (TextUtils.equals(item.getComefrom(), COMEFROM_OT)) {
                visitorDevice.setText("来自未知渠道");
            }


        } else {//否则显示设备型号

            if (!TextUtils.isEmpty(item.getDevicename()))
                visitorDevice.setText("来自".concat(item.getDevicename()));
            else {
                visitorDevice.setText("来自未知渠道");
            }

        }

        //访问时间
        if (!TextUtils.isEmpty(item.getLasttime())) {
            visitorTime.setText(TimeUtils.informationTime(item.getLasttime()));

        } else {
            visitorTime.setText("");
        }


        //经纬度
        if (!TextUtils.isEmpty(item.getGps())) {
            // The value is read as longitude, then latitude. Through the two-decimal pattern,
            // 116.3975,39.9087 becomes 116.40°E,39.91°N. A number that fails to parse is caught
            // and printed.
            String[] array = item.getGps().split(",");
            if (array.length == 2) {
                DecimalFormat df = new DecimalFormat("#.00");
                try {
                    String lat = df.format(Double.parseDouble(array[1]));
                    String lng = df.format(Double.parseDouble(array[0]));
                    String latAndLng = lng + "°E," + lat + "°N";
                    visitorGps.setText(latAndLng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            visitorGps.setText("");
        }

        //访问机构
        if (!TextUtils.isEmpty(item.getRbioname())) {
            visitorOrg.setText("访问".concat(String.valueOf(item.getRbioname())));

        } else {
            visitorOrg.setText("");
        }

        //判断访问状态
        if (TextUtils.equals(item.getVisitorstatus(), NEW_STATUS)) {
            visitorNew.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the marker's space in the layout.
            visitorNew.setVisibility(View.INVISIBLE);
        }



    }


    /**
     * Masks a phone-like string. It applies when the string is an 11-digit number starting 13, 15,
     * 17 or 18, or when it is all digits once asterisks are removed; the non-short-circuit |
     * evaluates both tests. Digits 4 to 7 become ****, the result is cut to nine characters and **
     * is appended; other strings return unchanged. An already masked 138****5678 strips to digits,
     * so it is masked again to 138****56**, which is what lets bindData compare a name with
     * hidePhone(phone).
     */
    private String hidePhone(String userStr) {
        String regex2 = "[0-9]+";
        String regex = "1(3|5|7|8)[0-9]{9}";
        if (userStr.length() == 11 && Pattern.matches(regex, userStr)
                | Pattern.matches(regex2, userStr.replace("*", ""))) {
            String str = userStr.substring(0, 3) + "****" + userStr.substring(7);
            return str.substring(0, 9).concat("**");
        }
        return userStr;
    }

}
