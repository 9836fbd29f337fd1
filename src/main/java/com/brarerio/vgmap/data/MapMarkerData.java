package com.brarerio.vgmap.data;

/**
 * One map marker: a single point uses lat/lng, and a cluster uses the min/max bounding box.
 */
public class MapMarkerData {
    public double lat;      //纬度， 最小聚合图标或者是詳情图标取这个
    public double lng;      //经度， 最小聚合图标或者是詳情图标取这个
    public double minLat;   //纬度， 聚合图标取这个
    public double minLng;   //经度， 聚合图标取这个
    public double maxLat;   //纬度， 聚合图标取这个
    public double maxLng;   //经度， 聚合图标取这个
    public String bctype;   //1.国学、2.外语、3.动漫游戏、4.体育、5.美术、6.舞蹈、7.VEX机器人、8.乐高、9.积木、10.单片机、11.VR、12.无人机、13.STEAM、14.思维、15.艺术、16.戏剧、17.音乐、18.数学、19.英语、20.创意
    public String cate;     //机构类别： 100=早教、110=托育、300=幼儿园、400=小学、500=中学、600=中专、601=高职、700=培训、1000中介，从1到1000，数值越大所占单元格越高
    public String flg;      //1=矢量图标，2=矩形图标，3=大图标，4=地图
    public String rbioname; //中心名称
    public String rbiotype; //中心类别：1-直营，2-加盟，3-品牌
    public String city;     //地市代码
    public String district; //区县代码
    public String living;   //1=含住宿，0=不含

}
