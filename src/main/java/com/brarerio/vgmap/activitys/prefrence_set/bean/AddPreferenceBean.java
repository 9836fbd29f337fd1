package com.brarerio.vgmap.activitys.prefrence_set.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;

import java.util.List;

public class AddPreferenceBean extends BaseResponseBean {
    //用户纬度
    public double prgpslat;
    /**
     * Together with prgpslat, this is sent as typed alongside the GPS lat/lng in setUserPreference
     * and getRecomendOrg, and is passed even when it is 0.
     */
    public double prgpslng;

    //用户孩子列表
    public List<StuListBean> list;//int:年龄, str性别(男/女), str生日（与年龄等价）,bool有无孩子true，false

    //用户兴趣标签
    public String stulist;//孩子列表json
    public String sex;
    public String lid;//兴趣label id
    public String birthday;//第一个孩子生日
    public int age;//第一个孩子年龄

    public String province;//省
    public String city;//市
    public String district;//区
    public String toplid;//顶级机构分类
    public String interestlid;//兴趣分类

    //第一步选择的机构id，有兴趣的课外班id跟关注机构一样
    public String[] orglid;

    //第一步选择的机构列表
    public List<MarkerListBean.ListBean> orgList;


    /**
     * Before upload, setUserPreference serializes the surviving entries with Gson into the stulist
     * string.
     */
    public static class StuListBean {
        public String sex;                 //m或f
        public String birthday;         //xxxx-xx-xx
        public String name;                //名字
        /**
         * -1 marks an age not yet chosen; setUserPreference drops any child whose age is not above
         * 0.
         */
        public int age=-1;
        /**
         * Entries flagged true are removed by setUserPreference before submission, regardless of
         * age.
         */
        public boolean isEmpty;//如果小孩是空的，需要客户端进行添加的时候进行区分

    }
}
