package com.brarerio.vgmap.constants;

/**
 * Entry point codes for the share view, from 1 to 18. A new value needs a new number and handling
 * where these are switched on.
 */
public @interface ShareViewFromConstants {

    int ENTRY_DETAIL = 1;//招生信息详情
    int HOME_DETAIL = 2;//首页机构
    int STUDENT_CODE = 3;//学生端二维码分享
    int POSTER_DETAIL = 4;
    int HOME_LOGOIN = 5;//登录页
    int START_PICBROWESWE = 6;//招生信息海报查看
    int CALL_OR_ENTURE = 7;//点击呼唤获得学生信息
    int WEBVIEW_NITMAP = 8;
    int WEBVIEW_SHAREONLY = 9;//h5分享
    int ORG_DYNAMIC = 10;//机构动态
    int CALL_OR_ENTRY_OLD = 11;//呼唤和招生信息
    int ORG_DYNAMIC_FRAGMENT = 12;//机构动态收藏
    int SMALL_APP_POSTEER_WALL = 13;//小程序生成二维码
    int SMALL_APP_SHARE_IMAGE = 14;//普通分享图
    int COMPANY_HOMEPAGE_SHARE = 15;//招聘公司分享
    int COMPANY_JOBLIST = 16;//招聘岗位页分享
    int COMPANY_JOBDETAIL = 17;//招聘岗位详情页分享
    int DISTRICT_SPEC_TOPIC = 18;//大盟课程的专属页
}
