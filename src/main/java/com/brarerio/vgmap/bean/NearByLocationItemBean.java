/*
 * A filter option with a name, a district, an address, a gps string and numeric lat and lng, each
 * stored as a separate field.
 */
package com.brarerio.vgmap.bean;

/**
 * 附近按区域筛选数据详情
 */
public class NearByLocationItemBean {

    public String name;
    /**
     * 区/地市选项
     */
    public boolean isCityOrDistrict;
    public String district;
    public String address;

    public String gps;
    public double lat;
    public double lng;
    /**
     * 是否按照经纬度进行筛选
     */
    public boolean isSelected;

}
