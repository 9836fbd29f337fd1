/*
 * Holds string constants for network use: two base addresses ending in a slash, page paths with no
 * host, full page addresses, an upload address, an error message, and the server success status.
 * As interface fields they are implicitly public, static and final compile-time constants. Java
 * copies such constants into the classes that use them, so a changed value only takes effect after
 * those classes are recompiled too.
 */
package com.brarerio.vgmap.constants;

public interface NetConstants {

    /**
     * Ends with a slash, and the relative paths below have no leading slash, so joining them gives
     * exactly one separator. For example, this plus PIC_VIDEO_LIST gives the base followed by
     * jsp/webh5/picAndVideoList.jsp.
     */
    String BASE_URL = "https://api.atlas-maps.example/";
    String SHARE_URL = "https://www.atlas-maps.example/";//详情的share_url
    /**
     * Holds the same text as SHARE_URL followed by PIC_VIDEO_LIST but is written out in full, so
     * editing either of those leaves this value unchanged.
     */
    String SHARE_ORG_DYNAMIC_URL = "https://www.atlas-maps.example/jsp/webh5/picAndVideoList.jsp";
    String PIC_VIDEO_LIST = "jsp/webh5/picAndVideoList.jsp";
    String ORG_COURSE_DETAIL_URL = "jsp/webh5/courseDetails.jsp";
    String ORG_PRODUCT_DETAIL_URL = "jsp/webh5/commoditiesData.html";
    String ORG_STUDENT_DETAIL_URL = "jsp/webh5/studentDetails.jsp";
    String SING_PIC_VIDEO_DYNAMIC = "jsp/webh5/picAndVideo.jsp";
    String NEWS_JSP = "jsp/webh5/informationShare.jsp";
    /**
     * Built at compile time from BASE_URL, so, unlike the paths around it, it is already a full
     * address and must not be joined to a base again.
     */
    String DAILY_QUESTION_JSP = BASE_URL + "jsp/webh5/dailyQuestion.jsp";
    String FAMOUS_TEACHER_DETAIL_URL = "jsp/webh5/famousTeachersDetails.html";
    String ORG_TEACHER_DETAIL_URL = "jsp/webh5/teacherDetails.jsp";
    /**
     * Ends with a question mark, so query parameters are appended straight after it without
     * another separator.
     */
    String ORG_DETAIL = "https://www.atlas-maps.example/jsp/webh5/app_mapOrgDetails.jsp?";
    String ORG_CREDIT_ENSURE_DETAIL = "https://www.atlas-maps.example/jsp/webh5/app_mapOrgCreditList.jsp";
    String ORG_CALL_DETAIL = "https://www.atlas-maps.example/jsp/webh5/app_mapOrgCallList.jsp";
    String CALL_JSP = "jsp/webh5/stdCallDetail.jsp";
    String APP_ENTRY_DETAIL_JSP = "https://www.atlas-maps.example/jsp/webh5/yqxdt/h5CampaignOfTemplate.html";
    String APP_NEW_ENTRY_DETAIL = "https://www.atlas-maps.example/jsp/webh5/yqxdt/h5CampaignOfCustom.html";
    String APP_INFO_NEWS_DETAIL = "https://www.atlas-maps.example/jsp/webh5/yqxdt/h5News.html";
    String DISTRICT_SPEC_TOPIC = "https://www.atlas-maps.example/jsp/webh5/recommendList.html";
    String IMAGE_TEXT_COURSE_VIDEO = "https://www.atlas-maps.example/jsp/webh5/goodCourseDetail.html";
    String GOOD_COURSE_VIDEO = "https://www.atlas-maps.example/jsp/webh5/localVideoDetails.html";
    /**
     * Equals BASE_URL followed by exempt/AppSaleuploadFiles but is written out in full, so it does
     * not follow changes to BASE_URL.
     */
    String UPLOAD_FILES = "https://api.atlas-maps.example/exempt/AppSaleuploadFiles";
    String ADD_ENTRY = "appAddRegistration";
    String NET_ERROR_HINT = "当前网络不可用或连接不到服务器";

    String MONTH_DYNAMIC_DETAIL_SHAREURL = "https://www.atlas-maps.example/jsp/webh5/monthlyElection.html";
    String PERSON_DYNAMIC_URL = "https://www.atlas-maps.example/jsp/webh5/picAndVideoList_user.html";
    String OUTLINK_GOODS_MONTH = "https://www.atlas-maps.example/jsp/webh5/chainBox.html";
    String FORUMS_IMGTEX = "https://www.atlas-maps.example/jsp/webh5/forumText.html";
    String FORUMS_ANSWER_REPLY = "https://www.atlas-maps.example/jsp/webh5/QandA.html";
    String FORUMS_ANSWER_DETAIL = "https://www.atlas-maps.example/jsp/webh5/answerDetails.html";
    String MONTH_POSTDETAIL_SHAREURL = "https://www.atlas-maps.example/jsp/webh5/monthSelectedDetail.html";
    String FORUMS_POST_SHAREURL = "https://www.atlas-maps.example/jsp/webh5/forumsPostDetail.html";
    String TOPIC_DETAIL = "https://www.atlas-maps.example/jsp/webh5/topicDetails.html";
    String TOPIC_DYNAMIC_DETAIL = "https://www.atlas-maps.example/jsp/webh5/topicDynamic.html";
    String IDENTITY_PERMISSION_STATEMENT = "https://www.atlas-maps.example/jsp/webh5/Jurisdiction.html";
    /**
     * A single character, unlike the two-character codes in the other constant types, so a success
     * status is compared against "0", not "00".
     */
    public String STATUS_SUCCEED = "0";            //服务器成功响应
}
