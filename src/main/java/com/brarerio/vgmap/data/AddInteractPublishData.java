package com.brarerio.vgmap.data;

import java.util.List;

/**
 * Shared by new and edited publish requests; isEditInteract, the local path lists and testorg are
 * not sent by AddInteractPublishDataSource.
 */
public class AddInteractPublishData {
    // * 参        数 说   明 静态值    备注
    // authid 凭证編号
    // rbiid 机构编号
    // id 互动ID
    // title 标题，例如 20字数 字数限制后台校验
    // content 内容，例如 500字 字数限制后台校验
    public int id;
    public String rbiid;
    public String orgid;
    public String authId;
    public String title;
    public String content;
    public String anony;//匿名：  01 匿名 00非匿名
    public String trade = "00";//运营行为类型：00-直接发，01-不发
    /**
     * Defaults mean a new item is published directly and typed as demand or activity unless
     * changed.
     */
    public String visible = "01";//00 提问或投票 01 需求或活动

    public String linktitle;//跳转标题
    public String link;
    public String type;
    public String aid;

    public String province;
    public String city;
    public String video;

    public String otype;
    public String programa;

    //单独用于编辑时判断
    public boolean isEditInteract;

    public String localPaths;
    public List<String> listCompressPic;
    public List<String> listPicUrlOrPath;
    public List<String> listVideoPath;
    public String picurl;
    public String picsurl;

    //test
    public String testorg;//uat环境 测试标记 00
}
