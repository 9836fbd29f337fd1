/*
 * Response model for a person's space, with user profile data and optional organisation data;
 * helper methods turn string flags into booleans and pick the profile tag text.
 */
package com.brarerio.vgmap.activitys.person_space.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.CommonUtil;

/**
 * Description：个人空间
 */
public class PersonSpaceBean extends BaseResponseBean {

    /**
     * Only the exact value "01" means the user has an organisation identity; null, empty or any
     * other value counts as none.
     */
    private static final String ORGLFG_HAS = "01";//机构身份信息开关
    private String orgflg;
    public UserMapBean userMap;
    public OrgMapBean orgMap;

    public boolean hasOrgIdentity(){
        return TextUtils.equals(ORGLFG_HAS,orgflg);
    }

    public static class UserMapBean {

        public String uname;
        public String sex;
        public String birthday;
        public String picurl;
        public String picsurl;
        public String imid;
        public String intro;
        public String uid;
        public String follerflg;//是否关注 01已关注
        public String vflg;
        public String vinformations;
        public int fansnum;
        public int follernum;
        public int zannum;

        /**
         * Priority order: verification info when it is non-empty and CommonUtil.isHasV accepts
         * vflg, else intro when non-empty, else the fixed placeholder text, so the result is never
         * empty. The check goes through CommonUtil, not the isHasV method below.
         */
        public String getTag(){
            return !TextUtils.isEmpty(vinformations) && CommonUtil.isHasV(vflg) ? vinformations :
                    !TextUtils.isEmpty(intro) ? intro :"这个家伙很懒，什么也没留下~";
        }

        /**
         * 是否显示v图标
         */
        public boolean isHasV(){
            // True only for the four codes "01" to "04"; null, empty or any other code gives
            // false.
            return !TextUtils.isEmpty(vflg) && (TextUtils.equals(vflg,"01") || TextUtils.equals(vflg,"02")
                    || TextUtils.equals(vflg,"03") || TextUtils.equals(vflg,"04"));
        }

        public boolean isAttend(){
            return TextUtils.equals(follerflg,"01");
        }

    }

    public static class OrgMapBean{
        public double juli;
        public String orgid;
        public String rbiaddress;
        public String rbidistrict;
        public int rbiid;
        public String rbilogo;
        public String rbioname;
    }

}
