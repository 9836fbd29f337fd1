/*
 * Bundles one organisation detail response: an InfoBean record plus the lists stulist, callList,
 * tealist, creditlist, commodityList, courceList and picsList, an ImTeam and a MoreFlgBean. The
 * outer class holds the two-character flag constants that the TealistBean checks use.
 * isCanEditOrCredit reads a private InfoBean field that only this enclosing class can reach. Every
 * check compares strings with TextUtils.equals, so a null field never throws inside the
 * comparison; it just fails to match.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsInfoItem;

import java.util.List;

public class OrgDetailBean extends BaseResponseBean {

    public InfoBean info;
    public List<StudentListBean.ListBean> stulist;
    public List<CallBean> callList;
    public List<TealistBean> tealist;
    public List<CreditBean> creditlist;
    public List<GoodsInfoItem> commodityList;
    public List<CourseInfoItem> courceList;
    public List<PicsBean> picsList;
    public ImTeam imTeam;
    public MoreFlgBean moreflg;

    /**
     * isFamousTeacher compares TealistBean.startype against this value.
     */
    public static final String FAMOUS_YES = "01";

    /**
     * isCommitTeacher compares TealistBean.status against this value.
     */
    public static final String STATUS_YES = "00";

    /**
     * Returns false only when info.ridchildren equals "04", and null or any other value gives
     * true. info must be non-null, or the field access throws NullPointerException.
     */
    public boolean isCanEditOrCredit() {
       return !TextUtils.equals(info.ridchildren,"04");
    }

    /**
     * Element type of creditlist.
     */
    public static class CreditBean {
        public String orgid;
        public String rbilogo;
        public String rbioname;
        public int rbiid;
        public String rbilogosurl;
    }

    public static class InfoBean {
        public String followtype;
        public String rbisaleuid;
        public String ostatus;
        public String rbitag;
        public String bitag;
        public String myorg;
        /**
         * Private with no accessor, so outside InfoBean only the enclosing OrgDetailBean can read
         * it. Java lets an enclosing class read a nested class's private field.
         */
        private String ridchildren;
        public String setupyears;
        public String chancetype;
        /**
         * Several counts, such as creditnum, callcount and concerncount, are Strings, while others
         * like readnum and likecnt are ints, so numeric use of the String ones needs parsing.
         */
        public String creditnum;
        public String callcount;
        public String temporary;
        public String huoxing;
        public String myselfstauts;
        public int remarklev;
        public String testorg;
        public String clastatus;
        public String tocreditnum;
        public String rbistuintroductionpicurldesc;
        public String rbiotype;
        public String rbiaddress;
        public int daylikecnt;
        public String rbistuintroductionvideo;
        public String concerncount;
        public String rbistuintroductinopicurl;
        public String qqid;
        public String useport;
        public String uname;
        public String picid;
        public int adconcnt;
        public int clanum;
        public String orgid;
        public int distance;
        public String phone;
        public int readnum;
        public String qrtype;
        public String advertising;
        public String flashflg;
        public String comefrom;
        public String advertisingwall;
        public String calltype;
        public String comid;
        public String spstatus;
        public String wsid;
        public String cstatus;
        public int visitornum;
        public int newcomnum;
        public String rbiostatus;
        public String rbicontphone;
        public String rbiintroduction;
        public String slidepicurl;
        public String slidepicsurl;
        public String waitstatus;
        public String rbitollintroductionpicurl;
        public String lasttime;
        public String rbiintroductionvideo;
        public String rbicourseintroductionpicurl;
        public String walldescribe;
        public String stdtype;
        public String rbitollintroduction;
        public String rbipicurl;
        public String rbicourseintroductionvideo;
        public String wechat;
        public String rbicourseintroduction;
        public String rbiintroductionpicurldesc;
        public String rbiteaintroductionpicurl;
        public String rbiteaintroduction;
        public String video;
        public String slidevideo;
        public String slidedesc;
        public String stapicurl;
        public int commentcnt;
        public String rbicourseintroductionpicurldesc;
        public String creditstatus;
        public String wlpicurl;
        public String qrcode;
        public String edittime;
        public String rbiteaintroductionpicurldesc;
        public String appmaplastlogintime;
        public String canceltype;
        public String education;
        public String identificationtype;
        public String isChain;
        public String isConcern;
        public String ismeOrg;
        public int likecnt;
        public int lognum;
        public String rbidistrict;
        public String rbigps;
        public int rbiid;
        public String rbiintroductionpicurl;
        public String rbilogo;
        public String rbilogosurl;
        public String rbioname;
        public String rbiphone;
        public String rbistuintroduction;
        public String rbitollintroductionpicurldesc;
        public String rbitollintroductionvideo;
        public int sharenum;
        public String slogan;
        public String trashdelflg;

        /**
         * True when isConcern is exactly "00". The method and the field share a name, which Java
         * allows since methods and fields live in separate namespaces.
         */
        public boolean isConcern() {
            return TextUtils.equals(isConcern, "00");
        }

        /**
         * True only when stdtype equals "00"; null or any other value gives false.
         */
        public boolean isOrgStu() {
            return TextUtils.equals(stdtype, "00");
        }

        /**
         * True only when ismeOrg equals "00"; null or any other value gives false.
         */
        public boolean isMyOrg() {
            return TextUtils.equals(ismeOrg, "00");
        }
    }

    /**
     * Element type of callList, with three string fields.
     */
    public static class CallBean {

        public String studentname;
        public String picurl;
        public String picsurl;
    }

    public static class TealistBean {
        /**
         * 名师
         */
        public String startype;
        public String imgJson;
        /**
         * 00提交
         */
        public String status;
        public String introduction;
        public int sort;
        public String rbilogo;
        public int likenum;
        public int nowType;
        public String tlabel;
        public String position;
        public int rteaid;
        public String tphone;
        public String tname;
        public String picsurl;
        public String rbioname;
        public String video;
        public String signature;
        public String subjects;
        public String picviddesc;
        public String logourl;
        public String reason;
        public String sex;
        public String picurl;
        public String temporary;
        public String certificate;
        public String delflg;
        public String likeflg;
        public int comnum;
        public String trashdelflg;
        public String birthday;
        /**
         * rbiid is a String here, while InfoBean and CreditBean declare it as an int.
         */
        public String rbiid;//机构id
        public String rbilogosurl;


        /**
         * Reads FAMOUS_YES from the outer class. With startype "01" this returns true, and with
         * null or "00" it returns false.
         */
        public boolean isFamousTeacher() {
            return TextUtils.equals(FAMOUS_YES, startype);
        }

        /**
         * Reads STATUS_YES from the outer class and returns true only when status equals "00";
         * null gives false.
         */
        public boolean isCommitTeacher() {
            return TextUtils.equals(STATUS_YES, status);
        }
    }

    /**
     * Holds int counters and three flag strings. Its one constant is static, so it is not part of
     * any instance.
     */
    public static class MoreFlgBean {
        public int coucnt;
        public String stuflg;
        public int teacnt;
        public int stucnt;
        public String couflg;
        public String teaflg;
        public int commcnt;
        /**
         * 00不超限;01超限
         */
        public static final String MORETHAN_MAX_COUNT = "01";

    }

    public static class PicsBean {

        public String createtime;
        public String type;
        public String content;
        public String cover;

        /**
         * These are static, so each value is reached as PicsBean.PIC or PicsBean.VIDEO without an
         * instance.
         */
        public static final String PIC = "00";
        public static final String VIDEO = "01";
    }

    /**
     * Held once per response in imTeam, with three string identifiers.
     */
    public static class ImTeam {

        public String orgid;
        public String owner;
        public String tid;
    }

    /**
     * The only nested type here with a declared constructor, so it has no implicit no-argument
     * constructor.
     */
    public static class ShipBean {
        public String price;
        public String logosurl;
        public String name;
        public boolean isLast;
        /**
         * 此产品的应有属性 ， 学历什么什么
         */
        public String productstandard;
        /**
         * 报名说明
         */
        public String applytargets;
        public String picsurl;
        public String createtime;
        public String picurl;
        public int rbiid;
        public String logourl;
        public String picviddesc;
        public int sort;
        public String createuid;
        public String orgid;
        public String intro;
        public String video;
        public String rbicdid;
        public String delflg;

        /**
         * Sets only price, logosurl, name and isLast. Every other field keeps its default of null
         * or 0 until assigned.
         */
        public ShipBean(String price, String logosurl, String name, boolean isLast) {
            this.price = price;
            this.logosurl = logosurl;
            this.name = name;
            this.isLast = isLast;
        }
    }
}
