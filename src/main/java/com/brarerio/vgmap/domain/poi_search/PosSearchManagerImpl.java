/*
 * Runs two asynchronous AMap searches and turns both kinds of result into NearByLocationItemBean
 * lists. inputSearch asks for keyword tips within the saved district, and surroundSearch asks for
 * POIs of one type near a point. Each request registers this object as its listener, so results
 * come back through onGetInputtips or onPoiSearched. Those methods send the list to the single
 * PoiInfoListener with searchType 2 for tips and 1 for nearby POIs. Entries that lack a point fall
 * back to the position saved in GpsManager.
 */
package com.brarerio.vgmap.domain.poi_search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brarerio.vgmap.bean.NearByLocationItemBean;
import com.brarerio.vgmap.constants.PoiSearchType;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 使用了POI API中的两个功能，poi的输入提示，周边搜索
 */

public class PosSearchManagerImpl implements Inputtips.InputtipsListener,
        PoiSearch.OnPoiSearchListener, IPoiSearchManager {
    /**
     * The rCode that both search callbacks treat as success; any other code means the result is
     * not read.
     */
    public static final int HINT_CONTENT_SUCCESS = 1000;
    /**
     * When true, onPoiSearched puts two area entries before the POIs.
     */
    private boolean mNeedAreaFlg;
    /**
     * POI type filter sent with every surroundSearch query.
     */
    private String mPoiType;
    /**
     * May be null, in which case results are built but never delivered.
     */
    private PoiInfoListener listener;

    private Context context;

    /**
     * searchType tells the caller which search produced the list: 2 for input tips, 1 for nearby
     * POIs.
     */
    public interface PoiInfoListener{
        void searchOnSuccess(@NonNull List<NearByLocationItemBean> itemList, @PoiSearchType int searchType);
    }

    public PosSearchManagerImpl(Context context, boolean needArea, String poiType, PoiInfoListener listener){
        this.context = context;
        this.listener = listener;
        mNeedAreaFlg = needArea;
        mPoiType = poiType;
    }

    @Override
    public void inputSearch(@NonNull String wordStr){
        // 第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
        InputtipsQuery inputquery = new InputtipsQuery(wordStr.trim(), GpsManager.getInstance().getSaveDistrictWithDeault());
        // Limits tips to that area instead of letting them spread nationwide.
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(context, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void surroundSearch(double lng,double lat){
        // The keyword is empty, so matches come only from the type filter, the city code and the
        // bound set below.
        PoiSearch.Query query = new PoiSearch.Query("", mPoiType,
                LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveCity()));
        // Only the first page of up to 30 POIs is ever requested.
        query.setPageSize(30);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        // The method takes longitude first, but LatLonPoint takes latitude first, so the arguments
        // are swapped here; the search radius is 2000 metres.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 2000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {

        // A tip result with any other rCode is dropped and the listener is not called.
        if (rCode == HINT_CONTENT_SUCCESS) {// 提示关键字搜索回调结果
            List<NearByLocationItemBean> infoList = new ArrayList<>();
            for (Tip tip : tipList) {
                NearByLocationItemBean bean = new NearByLocationItemBean();
                bean.name = tip.getName();
                bean.address = tip.getAddress();
                bean.district = tip.getAdcode();
                String gps;
                // A tip with no POI id or no point is given the saved GPS string; otherwise the
                // string is "lng,lat", for example longitude 116.4 and latitude 39.9 give
                // "116.4,39.9".
                if (!TextUtils.isEmpty(tip.getPoiID()) && tip.getPoint() != null) {
                    gps = String.valueOf(tip.getPoint().getLongitude()).concat(",").concat(String.valueOf(tip.getPoint().getLatitude()));
                } else {
                    gps = GpsManager.getInstance().getSaveGpsWithDefault();
                }
                bean.gps = gps;
                infoList.add(bean);
            }
            // An empty tip list is never reported, so the listener cannot tell "no matches" apart
            // from a failed search.
            if (listener != null && infoList.size() > 0) {
                listener.searchOnSuccess(infoList, 2);
            }
        }
    }

    /**
     * POIs are read only when rcode is success and a result is present. Results are reported
     * with searchType 1.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        List<NearByLocationItemBean> lst = new ArrayList<>();
        // Both area entries use the saved GPS and district and are marked isCityOrDistrict; the
        // first is named after the city only, the second after the city plus the area name.
        if (mNeedAreaFlg) {

            NearByLocationItemBean cownBean = new NearByLocationItemBean();
            cownBean.gps = GpsManager.getInstance().getSaveGpsWithDefault();
            cownBean.name = LocationModelImpl.getInstance().getCityName(GpsManager.getInstance().getSaveDistrictWithDeault());
            cownBean.district = GpsManager.getInstance().getSaveDistrictWithDeault();
            cownBean.isCityOrDistrict = true;

            NearByLocationItemBean ownBean = new NearByLocationItemBean();
            ownBean.gps = GpsManager.getInstance().getSaveGpsWithDefault();
            ownBean.name = LocationModelImpl.getInstance().getCityName(GpsManager.getInstance().getSaveDistrictWithDeault())
                    + LocationModelImpl.getInstance().getAName(GpsManager.getInstance().getSaveDistrictWithDeault());
            ownBean.district = GpsManager.getInstance().getSaveDistrictWithDeault();
            ownBean.isCityOrDistrict = true;

            lst.add(cownBean);
            lst.add(ownBean);
        }

        // A failed search or a missing POI list loops over an empty list, so with the area flag
        // on, the listener still gets the two area entries.
        for (PoiItem poi : (rcode == HINT_CONTENT_SUCCESS && result != null && result.getPois() != null)
                ? result.getPois() : new ArrayList<PoiItem>()) {
            NearByLocationItemBean bean = new NearByLocationItemBean();
            bean.name = poi.getTitle();
            bean.address = poi.getSnippet();
            bean.district = poi.getAdCode();
            String gps;
            // Unlike tips, POIs also fill the numeric lng and lat fields, taking GpsManager's
            // defaults when the point is missing.
            if (poi.getLatLonPoint() != null) {
                gps = String.valueOf(poi.getLatLonPoint().getLongitude()).concat(",").concat(String.valueOf(poi.getLatLonPoint().getLatitude()));
                bean.lng=poi.getLatLonPoint().getLongitude();
                bean.lat=poi.getLatLonPoint().getLatitude();
            } else {
                gps = GpsManager.getInstance().getSaveGpsWithDefault();
                bean.lng=GpsManager.getInstance().getLongitudeWithDefault();
                bean.lat=GpsManager.getInstance().getLatitudeWithDefault();
            }
            bean.gps = gps;
            lst.add(bean);
            LogUtils.i("类型",poi.getTypeCode() + poi.getTypeDes());
        }
        // With mNeedAreaFlg set the list always holds at least two entries, so the listener is
        // always called.
        if (listener != null && lst.size() > 0) {
            listener.searchOnSuccess(lst, 1);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
