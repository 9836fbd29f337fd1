/*
 * Request data for adding a communication record to an organization. It holds the shared contact
 * and follow-up fields and a list of start-up ad image paths to upload. Some fields are filled
 * only for an on-site visit (GPS and photos), others only for remote contact (WeChat id, video and
 * position pictures).
 */
package com.brarerio.vgmap.bean;

import java.util.List;

/**
 * 添加机构沟通记录（communicationtype：00 电话沟通，01 上门拜访，02 远程沟通）
 */
public class AddCommunicationBean {

    public String rbiid;
    public String communicationtype;
    public String contactsname;
    public String contactsphone;
    public String roletype;
    public String msg;
    public String description;
    public String followtype;
    public String startpictype;
    public String spdesc;
    public String spcpicurl;
    /**
     * 待上传的开机广告图片路径
     */
    public List<String> postList;

    //上门拜访
    public String spotgps;
    public String spotphotos;
    public String spotphotospicsurl;

    //远程沟通
    public String wechatid;
    public String videopicurl;
    public String videopicsurl;
    public String positionpicurl;
    public String positionpicsurl;
}
