package brarerio.android.alivideo.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>description：视频模块工具类</p>
 */
public class CommonUtil {

    /**
     * 把视频服务返回的 UTC 时间（如 2019-03-01T08:30:00Z）转成本地时间 2019-03-01 16:30:00；
     * 不是这种格式时原样返回
     */
    public static String frmatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = utcFormat.parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
