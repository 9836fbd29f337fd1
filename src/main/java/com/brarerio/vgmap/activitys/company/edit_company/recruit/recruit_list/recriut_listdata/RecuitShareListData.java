/*
 * Public holder of five share strings: organisation name, logo URL, title, link and description.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.recruit_list.recriut_listdata;

public class RecuitShareListData {
    public String rbioname;//机构名
    public String logoUrl;//机构logo
    public String title;//分享标题
    public String shareUrl;//分享地址
    public String desc;//分享描述
}
