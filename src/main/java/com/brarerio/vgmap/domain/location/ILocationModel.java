/*
 * Declares the lookup contract for a province, city and district region tree: loading it,
 * converting six-digit region codes between levels, and resolving names, list indexes, map centres
 * and name searches. Callers load the data first through initLocation or isLoadingSuccess, because
 * the lookups read what that load fills.
 */
package com.brarerio.vgmap.domain.location;

import android.content.Context;
import android.support.annotation.NonNull;

import com.brarerio.vgmap.bean.LocSearchBean;
import com.brarerio.vgmap.bean.LocationBean;

import java.util.List;

public interface ILocationModel {

    List<LocationBean> getLocationList();

    void initLocation();

    void initLocation(LocationModelImpl.CompleteCallback mCallback);

    /**
     * Reports through the callback once data is available, loading it first when it is not.
     */
    void isLoadingSuccess(LocationModelImpl.CompleteCallback mCallback);

    void isLoadingSuccess(Context context,LocationModelImpl.CompleteCallback mCallback);

    String getSecondCode(String locationCode);

    String getCityNameByAreaCode(String locationCode);

    String getProvinceNameByAreaCode(String locationCode);

    String getProvinceCodeByAreaCode(String locationCode);

    String getPName(@NonNull String code);

    String getCName(@NonNull String code);

    String getAName(@NonNull String code);
    /**
     * 获取中心点经纬度
     */
    Double[] getCenterGps(String code);

    String getFormedString(String code);

    String getFormedStringWithOutLine(String code);

    String getProvinceCode(String locationCode);

    String getCityCode(String locationCode);

    String getAreaCode(String locationCode);

    String getProvinceName(String locationCode);

    String getCityName(String locationCode);

    String getCityNameNoNeedCityWord(String locationCode);

    String getAreaName(String locationCode);

    /**
     * Index lookups return positions in getLocationList() and its nested lists; the shown
     * implementation returns -1 when nothing matches.
     */
    int getPListIndex(String locationCode);

    int getCListIndex(String locationCode);

    int getAListIndex(String locationCode);

    String getAllLocationName(String locationCode);

    String getLocationNameByCode(String code);

    String getMulLocationName(String code,String separator);

    List<LocSearchBean> getSearchResultList(@NonNull String key);
}
