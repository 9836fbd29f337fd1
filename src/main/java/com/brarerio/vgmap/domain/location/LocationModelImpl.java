/*
 * Loads a three-level province, city and district tree from the location.txt asset with Gson and
 * answers lookups over it by six-digit region code. The first two digits pick the province and the
 * first four pick the city. initLocation fills locationBeanList, nameCodeMap and secondList once;
 * every other method only reads them, and the tree-backed lookups return empty strings, -1, zeros
 * or null until that load has finished. Cities without districts are kept in secondList so their
 * own code counts as the finest level. isLoadingSuccess wraps the load so callers can wait for it
 * before querying.
 */
package com.brarerio.vgmap.domain.location;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.bean.LocSearchBean;
import com.brarerio.vgmap.bean.LocationBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationModelImpl implements ILocationModel {

    public static final String TAG = "LocationModelImpl";
    /**
     * Single shared instance, created lazily by getInstance under a class lock.
     */
    private static LocationModelImpl sInstance;
    /**
     * Maps each loaded name to its code. Names are the keys, so when two nodes share a name the
     * one loaded last keeps it, and getLocationNameByCode cannot return that name for the others.
     */
    private Map<String, String> nameCodeMap;
    /**
     * Root of the parsed tree: provinces, each holding cities, each holding district sites. It is
     * null before the first load.
     */
    private List<LocationBean> locationBeanList;
    /**
     * Codes of cities with no districts, appended during a load. getCityCode and getAreaCode also
     * treat an empty list as data not yet loaded.
     */
    private List<String> secondList = new ArrayList<>();//存储二级列表信息
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that first built
     * the instance. isLoadingSuccess uses it to move callbacks off the thread that ran the load.
     */
    private Handler mHandler = new Handler();

    private LocationModelImpl() {
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two racing callers from both constructing it.
     */
    public static ILocationModel getInstance() {
        if (sInstance == null) {
            synchronized (LocationModelImpl.class) {
                if (sInstance == null) {
                    sInstance = new LocationModelImpl();
                }
            }
        }
        return sInstance;
    }

    @Nullable
    @Override
    public List<LocationBean> getLocationList() {
        // Returns the parsed list itself, or null before initLocation has finished.
        return locationBeanList;
    }

    @Override
    public void initLocation() {
        LogUtils.i(TAG, "正在初始化地理位置");
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // The map is replaced only together with a load, so it stays filled alongside the
                // list.
                // Parses the asset only once; later calls skip the load.
                if (locationBeanList == null || locationBeanList.isEmpty()) {
                    nameCodeMap = new HashMap<>();
                    // Reads the whole asset as text and parses it into the province list. Each
                    // level's name-to-code pair then goes into nameCodeMap.
                    String data = CommonUtil.getDataFromAssets(MyApplication.instance.getApplicationContext(), "location.txt");
                    locationBeanList = new Gson().fromJson(data,
                            new TypeToken<List<LocationBean>>() {
                            }.getType());
                    if (locationBeanList != null) {
                        for (LocationBean provinceBean : locationBeanList) {
                            nameCodeMap.put(provinceBean.getSname(), provinceBean.getSid());
                            if (provinceBean.getCity() != null) {
                                for (LocationBean.CityBean cityBean : provinceBean.getCity()) {
                                    nameCodeMap.put(cityBean.getSname(), cityBean.getSid());
                                    //没有区县的城市记入二级列表
                                    if (cityBean.getSite()==null || cityBean.getSite().size() == 0){
                                        secondList.add(cityBean.getSid());
                                    }
                                    // District names are added separately from the empty check
                                    // above, so a city with an empty site list adds nothing here.
                                    if (cityBean.getSite() != null) {
                                        for (LocationBean.CityBean.SiteBean siteBean : cityBean.getSite()) {
                                            nameCodeMap.put(siteBean.getSname(), siteBean.getSid());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    LogUtils.i(TAG, "初始化地理位置完成");
                }
            }
        });
    }

    @Override
    public void initLocation(@Nullable final CompleteCallback callback) {
        LogUtils.i(TAG, "正在初始化地理位置");
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Unlike initLocation(), this version reads the asset before checking whether data
                // is already loaded, so the read also happens when its result is then ignored.
                String data = CommonUtil.getDataFromAssets(MyApplication.instance.getApplicationContext(), "location.txt");
                if (locationBeanList == null || locationBeanList.isEmpty()) {
                    nameCodeMap = new HashMap<>();
                    locationBeanList = new Gson().fromJson(data,
                            new TypeToken<List<LocationBean>>() {
                            }.getType());
                    if (locationBeanList != null) {
                        for (LocationBean provinceBean : locationBeanList) {
                            nameCodeMap.put(provinceBean.getSname(), provinceBean.getSid());
                            if (provinceBean.getCity() != null) {
                                for (LocationBean.CityBean cityBean : provinceBean.getCity()) {
                                    nameCodeMap.put(cityBean.getSname(), cityBean.getSid());
                                    //没有区县的城市记入二级列表
                                    if (cityBean.getSite()==null || cityBean.getSite().size() == 0){
                                        secondList.add(cityBean.getSid());
                                    }
                                    if (cityBean.getSite() != null) {
                                        for (LocationBean.CityBean.SiteBean siteBean : cityBean.getSite()) {
                                            nameCodeMap.put(siteBean.getSname(), siteBean.getSid());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    LogUtils.i(TAG, "初始化地理位置完成");
                    // The callback runs on the thread that executed this task and is not posted;
                    // isLoadingSuccess adds the hop through mHandler.
                    if (callback != null) {
                        callback.initSuccess();
                    }
                } else {
                    if (callback != null){
                        callback.initSuccess();
                    }
                }
            }
        });
    }

    /**
     * 数据已加载则直接回调，否则加载完成后在主线程回调
     */
    @Override
    public void isLoadingSuccess(final CompleteCallback callback) {
        // Besides the flow described above, the callback must not be null, since both paths invoke
        // it without a check.
        if (locationBeanList != null && locationBeanList.size() != 0) {
            callback.initSuccess();
        } else {
            initLocation(new CompleteCallback() {
                @Override
                public void initSuccess() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.initSuccess();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void isLoadingSuccess(final Context context,final CompleteCallback callback) {
        // Same flow as the single-argument version. The Context only matters on the posted path,
        // so an already-loaded call runs the callback even for a finishing Activity.
        if (locationBeanList != null && locationBeanList.size() != 0) {
            callback.initSuccess();
        } else {
            initLocation(new CompleteCallback() {
                @Override
                public void initSuccess() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback is dropped when the context is an Activity that is
                            // finishing.
                            if (context != null && !(context instanceof Activity && ((Activity)context).isFinishing())){
                                callback.initSuccess();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public String getLocationNameByCode(String code) {
        // Reverse lookup by linear scan over every entry, so its cost grows with the whole tree.
        // Returns a name whose code equals the argument, or "" when none matches or nothing is
        // loaded.
        if (nameCodeMap != null) {
            for (Map.Entry<String, String> entry : nameCodeMap.entrySet()) {
                if (TextUtils.equals(code, entry.getValue())) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }


    @Override
    public String getSecondCode(String locationCode) {
        // Keeps the first four digits and zeroes the last two, e.g. "330102" gives "330100". Any
        // input of four or more characters is converted without checking that it is a real city.
        if(TextUtils.isEmpty(locationCode) || locationCode.length()<4){
            return "";
        }
        return locationCode.substring(0,4)+"00";
    }

    @Override
    public String getCityNameByAreaCode(String locationCode) {
        return getLocationNameByCode(getSecondCode(locationCode));
    }

    @Override
    public String getProvinceNameByAreaCode(String locationCode) {
        // No length check here: locationCode must be non-null with at least two characters. For
        // example, "330102" looks up "330000".
        return getLocationNameByCode(locationCode.substring(0,2)+"0000");
    }

    /**
     * 通过前两位得到省的code
     * @param locationCode
     * @return
     */
    @Override
    public String getProvinceCodeByAreaCode(String locationCode) {
        // Returns "" for null or one-character input. Longer input of any length keeps only its
        // first two characters, e.g. "33" gives "330000".
        if(locationCode == null || locationCode.length() < 2){
            return "";
        }
        return locationCode.substring(0,2)+"0000";
    }

    /**
     * 根据地区编码获取省名称
     *
     * @param code
     * @return
     */
    @Override
    public String getPName(@NonNull String code) {
        // Expects at least two characters. The province is found by comparing the padded code with
        // each top-level sid.
        String sFirstTwo = code.substring(0, 2);
        String prov = sFirstTwo.concat("0000");
        if (locationBeanList != null) {
            for (LocationBean location : locationBeanList) {
                if (location.getSid().equals(prov)) {
                    return location.getSname();
                }
            }
        }
        return "";
    }

    /**
     * 根据地区编码获取市名称
     *
     * @param code
     * @return
     */
    @Override
    public String getCName(@NonNull String code) {
        // This code is answered with a literal name before any lookup, even when data is not
        // loaded.
        if (TextUtils.equals("710000", code)) {
            return "台湾";
        }
        String cName = "";
        //以8开头的编码本身即作为城市编码
        String sec = code.startsWith("8") ? code : code.substring(0, 4).concat("00");
        // For an ordinary code, e.g. "440305", sec is "440300" and prov is "440000". The city is
        // found only under that province, and the matched province's city list must be non-null.
        String sFirstTwo = code.substring(0, 2);
        String prov = sFirstTwo.concat("0000");
        if (locationBeanList != null) {
            for (LocationBean location : locationBeanList) {
                if (location.getSid().equals(prov)) {
                    for (LocationBean.CityBean cityBean : location.getCity()) {
                        if (sec.equals(cityBean.getSid())) {
                            cName = cityBean.getSname();
                            return cName;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 根据地区编码获取区县名称
     *
     * @param code
     * @return
     */
    @Override
    public String getAName(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String aName = "";
        String sFirstTwo = code.substring(0, 2);
        String prov = sFirstTwo.concat("0000");
        // Codes listed in secondList are cities without districts, so they serve as the city code
        // as-is and the city's own name is returned below. Other codes are cut to their first four
        // digits plus "00".
        String sec = secondList.indexOf(code) != -1?code:code.substring(0, 4).concat("00");
        if (locationBeanList != null) {
            for (LocationBean location : locationBeanList) {
                if (location.getSid().equals(prov)) {
                    // For this province the province's own name is returned for any code starting
                    // with "71".
                    if (TextUtils.equals("710000", location.getSid())) {
                        aName = location.getSname();
                        return aName;
                    }
                    for (LocationBean.CityBean cname : location.getCity()) {
                        if (sec.equals(cname.getSid())) {
                            if (secondList.indexOf(code)!=-1){
                                aName = cname.getSname();
                                return aName;
                            }
                            // A city code not in secondList, e.g. "440300", scans its sites for
                            // "440300" itself, finds none and ends with "". Only district codes
                            // therefore yield a district name.
                            for (LocationBean.CityBean.SiteBean aname : cname.getSite()) {
                                if (code.equals(aname.getSid())) {
                                    aName = aname.getSname();
                                    return aName;
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取中心点经纬度
     *
     * @param code
     */
    @Override
    public Double[] getCenterGps(@Nullable String code) {
        if (TextUtils.isEmpty(code)) {
            return new Double[]{0.0, 0.0};
        }
        // Follows getAName's path but returns {getLo(), getLa()} of the matched node. An empty or
        // unmatched code gives {0.0, 0.0}.
        String sFirstTwo = code.substring(0, 2);
        String prov = sFirstTwo.concat("0000");
        String sec = secondList.indexOf(code) != -1?code:code.substring(0, 4).concat("00");
        if (locationBeanList != null) {
            for (LocationBean location : locationBeanList) {
                if (location.getSid().equals(prov)) {
                    if (TextUtils.equals("710000", location.getSid())) {
                        return new Double[]{location.getLo(), location.getLa()};
                    }
                    for (LocationBean.CityBean cname : location.getCity()) {
                        if (sec.equals(cname.getSid())) {
                            if (secondList.indexOf(code)!=-1){
                                return new Double[]{cname.getLo(), cname.getLa()};
                            }
                            for (LocationBean.CityBean.SiteBean aname : cname.getSite()) {
                                if (code.equals(aname.getSid())) {
                                    return new Double[]{aname.getLo(), aname.getLa()};
                                }
                            }
                        }
                    }
                }
            }
        }
        return new Double[]{0.0, 0.0};
    }

    @Override
    public String getFormedString(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // getAName equals getCName exactly for codes in secondList, where both resolve to the
        // city. That case and an empty district name both drop the third part. A district code
        // gives "P-C-A", a district-less city gives "P-C", and a province code gives "P-" because
        // getCName finds no city.
        if (TextUtils.isEmpty(getAName(code))) {
            return getPName(code) + "-" + getCName(code);
        }
        if (TextUtils.equals(getAName(code), getCName(code))) {
            return getPName(code) + "-" + getCName(code);
        }
        return getPName(code) + "-" + getCName(code) + "-" + getAName(code);
    }

    @Override
    public String getFormedStringWithOutLine(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // Same part selection as getFormedString, with the parts joined directly instead of with
        // "-".
        if (TextUtils.isEmpty(getAName(code))) {
            return getPName(code) + getCName(code);
        }
        if (TextUtils.equals(getAName(code), getCName(code))) {
            return getPName(code) + getCName(code);
        }
        return getPName(code) + getCName(code) + getAName(code);
    }

    @Override
    public String getProvinceCode(@Nullable String locationCode) {
        if (TextUtils.isEmpty(locationCode)) {
            return "";
        } else {
            // For example, "330102" gives "330000". This assumes at least two characters and does
            // not need loaded data.
            return locationCode.substring(0, 2) + "0000";
        }
    }

    @Override
    public String getCityCode(@Nullable String locationCode) {
        if (TextUtils.isEmpty(locationCode)) {
            return "";
        }
        // An empty secondList means no load has completed, or no city lacks districts. Every code
        // then yields "".
        if (secondList == null || secondList.size()==0){
            return "";
        }
        // These two whole codes are treated as having no city level.
        if(TextUtils.equals(locationCode,"710000") || TextUtils.equals(locationCode,"810000")){
            return "";
        }
        // Needs six characters. Province codes such as "330000" have no city, district-less cities
        // return themselves, and other codes, e.g. "330102", map to "330100".
        if (TextUtils.equals(locationCode.substring(2, 6), "0000")) {
            return "";
        } else if (secondList.indexOf(locationCode) != -1) {
            return locationCode;
        } else {
            return locationCode.substring(0, 4) + "00";
        }
    }

    @Override
    public String getAreaCode(@Nullable String locationCode) {
        if (TextUtils.isEmpty(locationCode)) {
            return "";
        }
        if (secondList == null || secondList.size() == 0) {
            return "";
        }
        // Special province codes and district-less cities have no district part, and a code ending
        // in "00" is a province or a city. Only a code like "330102" is returned unchanged; the
        // check needs six characters.
        if (TextUtils.equals(locationCode, "710000")
                || secondList.indexOf(locationCode) != -1
                || TextUtils.equals(locationCode,"810000")) {
            return "";
        } else {
            if (TextUtils.equals(locationCode.substring(4, 6), "00")) {
                return "";
            }
            return locationCode;
        }
    }

    @Override
    public String getProvinceName(@Nullable String locationCode) {
        if (TextUtils.isEmpty(locationCode)) {
            return "";
        }
        // Compares the padded province code with each top-level sid in order. Returns "" when
        // nothing matches or data is absent.
        if (locationBeanList != null && locationBeanList.size() != 0) {
            for (int i = 0; i < locationBeanList.size(); i++) {
                if (TextUtils.equals(getProvinceCode(locationCode), locationBeanList.get(i).getSid())) {
                    return locationBeanList.get(i).getSname();
                }
            }
            return "";
        }
        return "";
    }

    @Override
    public String getCityName(@Nullable String locationCode) {
        if (TextUtils.isEmpty(locationCode)) {
            return "";
        }
        if (locationBeanList != null && locationBeanList.size() != 0) {
            // The province index narrows the search to one city list, which is matched against
            // getCityCode. A province-level code gets "" as its city code and so finds no named
            // city.
            int pListIndex = getPListIndex(locationCode);
            if (pListIndex < 0 || pListIndex >= locationBeanList.size()) {
                return "";
            }
            List<LocationBean.CityBean> cities = locationBeanList.get(pListIndex).getCity();
            for (int cListIndex = 0; cListIndex < cities.size(); cListIndex++) {
                if (TextUtils.equals(getCityCode(locationCode), cities.get(cListIndex).getSid())) {
                    return cities.get(cListIndex).getSname();
                }
            }
            return "";
        }
        return "";
    }

    /**
     * 去除市字
     * @param locationCode
     * @return
     */
    @Override
    public String getCityNameNoNeedCityWord(String locationCode) {
        String cityName = getCityName(locationCode);
        if(TextUtils.isEmpty(cityName)){
            return "";
        }
        // Only one trailing "市" is removed; names without it are returned unchanged.
        if(TextUtils.equals(cityName.substring(cityName.length()-1),"市")){
            return cityName.substring(0,cityName.length()-1);
        }
        return cityName;
    }

    @Override
    public String getAreaName(@Nullable String locationCode) {
        if (TextUtils.isEmpty(locationCode)) {
            return "";
        }
        if (locationBeanList != null && locationBeanList.size() != 0) {
            // Walks down by index: the province from the first two digits, the city via
            // getCListIndex, then an exact match among that city's sites. A province code or a
            // city code with districts therefore returns "".
            int pListIndex = getPListIndex(locationCode);
            int cListIndex = getCListIndex(locationCode);
            if (pListIndex < 0 || pListIndex >= locationBeanList.size()) {
                return "";
            }
            if (cListIndex < 0 || cListIndex >= locationBeanList.get(pListIndex).getCity().size()) {
                return "";
            }
            List<LocationBean.CityBean.SiteBean> sites = locationBeanList.get(pListIndex).getCity().get(cListIndex).getSite();
            for (int aListIndex = 0; aListIndex < sites.size(); aListIndex++) {
                if (TextUtils.equals(locationCode, sites.get(aListIndex).getSid())) {
                    return sites.get(aListIndex).getSname();
                }
            }
            return "";
        }
        return "";
    }

    /**
     * 获取省在列表中的下标
     *
     * @param locationCode
     * @return
     */
    @Override
    public int getPListIndex(@Nullable String locationCode) {
        if (TextUtils.isEmpty(locationCode)) {
            return -1;
        }
        if (locationBeanList != null && locationBeanList.size() != 0) {
            // Position of the province in locationBeanList. getCListIndex, getAListIndex,
            // getCityName and getAreaName build on it.
            for (int pListIndex = 0; pListIndex < locationBeanList.size(); pListIndex++) {
                if (TextUtils.equals(getProvinceCode(locationCode), locationBeanList.get(pListIndex).getSid())) {
                    return pListIndex;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public int getCListIndex(@Nullable String locationCode) {
        // Returns -1 whenever getCityCode gives "". That covers province codes, the two special
        // codes and the not-loaded state.
        if (TextUtils.isEmpty(locationCode) || TextUtils.isEmpty(getCityCode(locationCode))) {
            return -1;
        }
        if (locationBeanList != null && locationBeanList.size() != 0) {
            int pListIndex = getPListIndex(locationCode);
            if (pListIndex < 0 || pListIndex >= locationBeanList.size()) {
                return -1;
            }
            List<LocationBean.CityBean> cities = locationBeanList.get(pListIndex).getCity();
            for (int cListIndex = 0; cListIndex < cities.size(); cListIndex++) {
                if (TextUtils.equals(getCityCode(locationCode), cities.get(cListIndex).getSid())) {
                    return cListIndex;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public int getAListIndex(@Nullable String locationCode) {
        // Returns -1 whenever getAreaCode gives "", so only district codes reach the index walk.
        if (TextUtils.isEmpty(locationCode) || TextUtils.isEmpty(getAreaCode(locationCode))) {
            return -1;
        }
        if (locationBeanList != null && locationBeanList.size() != 0) {
            int pListIndex = getPListIndex(locationCode);
            int cListIndex = getCListIndex(locationCode);
            if (pListIndex < 0 || pListIndex >= locationBeanList.size()) {
                return -1;
            }
            if (cListIndex < 0 || cListIndex >= locationBeanList.size()) {
                return -1;
            }
            List<LocationBean.CityBean.SiteBean> sites = locationBeanList.get(pListIndex).getCity().get(cListIndex).getSite();
            for (int aListIndex = 0; aListIndex < sites.size(); aListIndex++) {
                if (TextUtils.equals(locationCode, sites.get(aListIndex).getSid())) {
                    return aListIndex;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * 获取全部位置信息
     *
     * @param locationCode
     * @return
     */
    @Override
    public String getAllLocationName(String locationCode) {
        if (TextUtils.isEmpty(locationCode)) {
            return "";
        }
        getProvinceCode(locationCode);
        // The level is chosen by which derived codes are empty: "330000" gives the province name
        // alone, "330100" gives "P-C", and "330102" gives "P-C-A".
        String city = getCityCode(locationCode);
        String area = getAreaCode(locationCode);
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(area)) {
            return getProvinceName(locationCode);
        } else if (TextUtils.isEmpty(area)) {
            return getProvinceName(locationCode) + "-" + getCityName(locationCode);
        } else {
            return getProvinceName(locationCode) + "-" + getCityName(locationCode) + "-" + getAreaName(locationCode);
        }
    }

    @Override
    public String getMulLocationName(String code,String separator) {
        if (TextUtils.isEmpty(code)){
            return "";
        }
        // Each comma-separated code is resolved with getCityName. The separator is added only once
        // the builder holds text, so names "", "A", "B" give "A" + separator + "B". String.split
        // drops trailing empty pieces, so "," alone gives "".
        String[] split = code.split(",");
        if (split.length ==0){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < split.length;i++){
            if (builder.toString().isEmpty()){
                builder.append(getCityName(split[i]));
            }else {
                builder.append(separator).append(getCityName(split[i]));
            }
        }
        return builder.toString();
    }

    @Override
    public List<LocSearchBean> getSearchResultList(@NonNull String key) {
        // Returns null, not an empty list, before data is loaded.
        if (locationBeanList == null) {
            return null;
        }
        List<LocSearchBean> searchResults = new ArrayList<>();
        for (int pListIndex = 0; pListIndex < locationBeanList.size(); pListIndex++) {
            LocationBean pBean = locationBeanList.get(pListIndex);
            List<LocationBean.CityBean> cities = pBean.getCity();
            String pName = pBean.getSname();
            // Matching is a plain substring test at each level, so one key can produce entries for
            // a province, its cities and its districts together.
            if (pName != null && pName.contains(key)) {
                // When one of these three names matches, it is reported at city level (2) with its
                // first city, and continue skips searching its cities and districts. This needs a
                // non-empty city list.
                if (TextUtils.equals("北京市", pName) || TextUtils.equals("天津市", pName) || TextUtils.equals("上海市", pName)) {
                    searchResults.add(new LocSearchBean(pBean, pBean.getCity().get(0), null, pName, 2));
                    continue;
                } else {
                    searchResults.add(new LocSearchBean(pBean, null, null, pName, 1));
                }
            }
            if (cities == null || cities.isEmpty()) continue;
            for (int cListIndex = 0; cListIndex < cities.size(); cListIndex++) {
                String cName = cities.get(cListIndex).getSname();
                List<LocationBean.CityBean.SiteBean> sites = cities.get(cListIndex).getSite();
                if (cName != null && cName.contains(key)) {
                    // Levels are 1 for province, 2 for city and 3 for district, and the display
                    // text joins the names with "-".
                    searchResults.add(new LocSearchBean(pBean, cities.get(cListIndex), null, pName + "-" + cName, 2));
                }
                if (sites == null || sites.isEmpty()) continue;
                for (int aListIndex = 0; aListIndex < sites.size(); aListIndex++) {
                    String aName = sites.get(aListIndex).getSname();
                    if (aName != null && aName.contains(key)) {
                        searchResults.add(new LocSearchBean(pBean, cities.get(cListIndex), sites.get(aListIndex),
                                pName + "-" + cName + "-" + aName, 3));
                    }
                }
            }
        }
        return searchResults;
    }

    /**
     * Signals that the location data is ready. It is called at most once for each request that
     * received it.
     */
    public interface CompleteCallback {
        void initSuccess();
    }
}
