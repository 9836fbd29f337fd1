package com.brarerio.vgmap.bean;

/**
 * 省市区数据（assets/location.txt），与 {@link PlaceBean} 同一份数据
 */
public class LocationBean extends PlaceBean {
}
