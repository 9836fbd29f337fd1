/*
 * Serializable user response that extends BaseResponseBean and holds account, organization,
 * identity and display fields as public members. Nested Serializable types carry the profile,
 * city, IM credentials, identity, credit-list entries and counts. Two helpers turn fixed flag
 * strings into booleans using the null-safe TextUtils.equals, so a missing flag yields false.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:未认证：identificationtype 为01；
 * 已认证：0为null，1.2.3为开头分别对应学生，企业，其他
 */
public class UserBean extends BaseResponseBean implements Serializable {



    /**
     * The class and UserInfo, Identity, CreditListBean, InteMap, CityBean and DtIMInfo are all
     * Serializable.
     */
    public String cstatus;
    public String identificationtype;
    /**
     * Each CreditListBean is Serializable, so the list can travel with this bean as long as the
     * List implementation itself is serializable.
     */
    public List<CreditListBean> creditlist;

    public String orgid;
    public String phone;
    public String splogo;
    public String sporgid;
    public String sprbiid;
    public String testorg;
    public String uname;
    public String vsta;
    /**
     * An int that reads 0 until set, and it is not kept in step with the size of creditlist.
     */
    public int creditnum;
    public String errmessage;

    public String chancetype;//渠道类型

    public int sharenum;
    public int readnum;
    public String qrcode;
    public String waitstatus;

    public String age;
    public String rid;
    public String isedit;
    public String timeflg;
    public String rbiprovince;
    public String ridchildren;

    /**
     * Null until assigned, so callers must check it before reading profile fields.
     */
    public UserInfo user;
    public String type;
    public String rbiid2;


    public String rbiostatus;//：当前机构的状态（00表示没有认证；01表示正在认证中；02表示认证成功；03表示认证失败；）
    public String reglev;
    public DtIMInfo dtImInfo;
    public int rbiid;
    public String rbiotype;
    public String rbiaddress;
    public String rbilogosurl;
    public String rbicontphone;
    public String rbioname;
    public String rbilogo;
    public InteMap inteMap;
    public Identity identity;

    public String rbicity;
    public String rbidistrict;
    public int remarklev;
    public String rbigps;
    public CityBean usercity;

    public String trashdelflg;//是否有垃圾箱  00-无；01-有
    public String temporary;//是否是临时机构 00-否；01-是
    public String rstaStatus;//用户是否需要重新录入启动页 01-需要；00-否
    public String startpicture;
    public List<String> orgcatelist;

    /**
     * True only when rstaStatus is exactly "01"; "00", null or any other value give false.
     */
    public boolean isHasNewStartPic(){
        return TextUtils.equals(rstaStatus,"01");
    }

    //判断是否需要补全机构
    public boolean isHasNoEditOrg(){
        // True only when isedit equals "00"; a null isedit gives false, so an absent flag is
        // treated as no completion being needed.
        return TextUtils.equals("00",isedit);
    }

    /**
     * Static nested, so it can be created and serialized without an outer UserBean.
     */
    public static class UserInfo implements Serializable{

        public String approvaltime;
        public String approvaluid;
        public String banks;
        public String birthday;
        public String bname;
        public int budgets;
        public int clerkbudgets;
        public int clerkcnt;
        public String createtime;
        public String did;
        public String didurl;
        public int fifthbudgets;
        public int firstbudgets;
        public int firstcnt;
        public String fname;
        public int fourthbudgets;
        public int fourthcnt;
        public String fuid;
        public String intro;
        public String lastlogintime;
        public int loginnum;
        public int othersbudgets;
        public int otherscnt;
        public String password;
        public String phone;
        public String picsurl;
        public String picurl;
        public String publicphone;
        public String qqid;
        public int salelev;
        public String salelevel;
        public int secondbudgets;
        public int secondcnt;
        public String sex;
        public String sphone;
        public String suid;
        public int thirdbudgets;
        public int thirdcnt;
        public String topuid;
        public String uid;
        public String uname;
        public String vflg;
        public String vinformations;
        public String vlabel;
        public String wcity;
        public String wdistrict;
        public String weixinname;
        public String wexinid;
        public String wprovince;
        public String xinlangid;
        public String cardImg;
        public String cardNo;
    }

    public static class CityBean implements Serializable{
        public String city;
        public String district;
        public String province;
    }

    public static class DtIMInfo implements Serializable{
        public String accid;
        public String binduid;
        public String token;
    }


    /**
     * Unlike its siblings, this class is not static: creating one needs an enclosing UserBean, and
     * Java serialization of an Identity also writes that enclosing bean.
     */
    public class Identity implements Serializable{
        public String org;
        public String sales;
        public String student;
    }


    /**
     * One entry per credit item; ismeOrg keeps its 00/01 flag as a raw string because no helper
     * wraps it.
     */
    public static class CreditListBean implements Serializable {

        public int distance;
        public String identificationtype;
        public String orgid;
        public String rbioname;
        public String testorg;
        public String oname;
        public String ismeOrg;//是否是我的机构：00-否01-是
        public String rbiotype;
        public String rbilogo;
        public String rbilogosurl;
        public String rbiaddress;
        public String toorgid;
        public String rbiid;
        public int remarklev;
        public int ggfans;

    }

    /**
     * Three int counters, each 0 until set.
     */
    public static class InteMap implements Serializable {
        public int citcnt;
        public int natcnt;
        public int procnt;
    }

}
