/*
 * A search hit that points into the nested location, city and site beans, with a display name and
 * a level.
 */
package com.brarerio.vgmap.bean;

public class LocSearchBean {
    public String name;
    public String code;
    public int level;
    public int index;
    public boolean isLastLevel;

    public LocationBean locationBean;
    public LocationBean.CityBean cityBean;
    public LocationBean.CityBean.SiteBean siteBean;

    /**
     * code, index and isLastLevel are not set here, so they keep the defaults null, 0 and false
     * until assigned.
     */
    public LocSearchBean(LocationBean locationBean, LocationBean.CityBean cityBean, LocationBean.CityBean.SiteBean siteBean, String name, int level){
        this.name = name;
        this.level = level;
        this.locationBean = locationBean;
        this.cityBean = cityBean;
        this.siteBean = siteBean;
    }
}
