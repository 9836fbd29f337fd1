/*
 * Presenter for the recommend screen that supplies the nearby-by-GPS page URL and its request
 * parameters. getGps() parses a "lng,lat" string into the stored latitude and longitude, which
 * getLa()/getLo() and getRequestParams() then read back as strings.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new;

import android.text.TextUtils;

import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;

import java.util.HashMap;
import java.util.Map;

public class RecmmendPresenter implements RecommendContract.Presenter{

    private RecommendContract.View mView;

    /**
     * Both stay 0.0 until getGps() parses a usable value, so early requests send "0.0".
     */
    private double mLa, mLo;//定位的经纬度

    public RecmmendPresenter(RecommendContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public String getRequestUrlByIndetity() {
        return "code/appMapSelectNearByForGpsByPage";
    }

    @Override
    public Map<String, String> getRequestParams() {
        // The city value is a code looked up from the saved district, while nowgps is the raw
        // saved GPS string, not mLa/mLo.
        Map<String, String> param = new HashMap<>();
        param.put("lat", getLa());
        param.put("lng", getLo());
        param.put("city", LocationModelImpl.getInstance().getSecondCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
        param.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        return param;
    }

    @Override
    public String getLa() {
        return String.valueOf(mLa);
    }

    @Override
    public String getLo() {
        return String.valueOf(mLo);
    }

    @Override
    public void getGps(String gps) {
        // An empty argument falls back to the saved GPS; if that is also empty the old coordinates
        // are kept.
        if (TextUtils.isEmpty(gps)) {
            gps = GpsManager.getInstance().getSaveGpsWithDefault();
        }
        if (!TextUtils.isEmpty(gps)) {
            // "lng,lat"
            String[] arr = gps.split(",");
            // Example: "116.40,39.90" gives mLo 116.40 and mLa 39.90; a string without a comma
            // changes nothing, and non-numeric parts make Double.parseDouble throw
            // NumberFormatException.
            if (arr.length > 1) {
                mLa = Double.parseDouble(arr[1]);
                mLo = Double.parseDouble(arr[0]);
            }
        }
    }
}
