/*
 * Models one page of audit notifications: the inherited list fields plus a list of ListBean
 * entries, each holding the notice's raw string codes and text. ListBean turns those codes into
 * yes/no checks, and getStatusTypeHintStr combines two of them (type and status) into one message
 * for the user. Every check compares strings with TextUtils, so a null or missing code gives false
 * rather than throwing.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class AuditNoticeBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String status;
        public String type;
        public String redsta;
        public String createtime;
        public String signature;
        public String glType;
        public String rbiid;
        public String uname;
        public String spaid;
        public String rteaid;
        public String content;
        public String updatetime;
        public String mcType;
        public String logourl;
        public String picjson;
        public String introduction;
        public String rbioname;
        public String aid;
        public String title;
        public String logosurl;
        public String subjects;
        public String district;

        /**
         * Each of these three checks is true only for its own code, so at most one holds; the
         * isEmpty guard only makes sure null or "" gives false.
         */
        public boolean isMonthSelectType() {
            return !TextUtils.isEmpty(type) && TextUtils.equals(type, "00");
        }

        public boolean isTeacherType() {
            return !TextUtils.isEmpty(type) && TextUtils.equals(type, "01");
        }

        public boolean isCourseType() {
            return !TextUtils.isEmpty(type) && TextUtils.equals(type, "02");
        }

        /**
         * Only "01" counts as success; null, "" or any other code gives false.
         */
        public boolean isStatusSuccess() {
            if (TextUtils.isEmpty(status)) {
                return false;
            }
            return TextUtils.equals(status, "01");
        }

        /**
         * The type picks which kind of submission the message names, and the status picks approval
         * or rejection. A status other than "01" always gives the rejection text. For example,
         * type "01" with status null gives the tutor sign-up rejection message. An unknown type
         * gives "".
         */
        public String getStatusTypeHintStr() {
            if (isMonthSelectType()){
                return isStatusSuccess() ? "您的投稿被审核通过" : "您的投稿被审核拒绝";
            } else if (isTeacherType()){
                return isStatusSuccess() ? "您的导师报名被审核通过" : "您的导师报名被审核拒绝";
            } else if (isCourseType()){
                return isStatusSuccess() ? "您上传的好课被审核通过" : "您上传的好课被审核拒绝";
            }
            return "";
        }

        /**
         * The result is the same as redsta equalling "01": "00" gives false, "01" gives true, and
         * null or any other value gives false.
         */
        public boolean isHasRedsta() {
            return !TextUtils.isEmpty(redsta)
                    && !TextUtils.equals(redsta, "00")
                    && TextUtils.equals(redsta, "01");
        }

        /**
         * Keyed on mcType; TextUtils.equals returns false for a null mcType, so all three checks
         * can be false at once.
         */
        public boolean isPostTyoe() {
            return TextUtils.equals(mcType, "01");
        }

        public boolean isDynamicType() {
            return TextUtils.equals(mcType, "00");
        }

        public boolean isOutLinkType() {
            return TextUtils.equals(mcType, "02");
        }

        /**
         * These three checks read glType, a separate code from type, and each matches only one
         * value.
         */
        public boolean coursePost() {
            return TextUtils.equals(glType, "00");
        }

        public boolean courseLocalVideo() {
            return TextUtils.equals(glType, "01");
        }

        public boolean courseLink() {
            return TextUtils.equals(glType, "02");
        }

    }

}
