/*
 * Holds one page of fans returned by the server, with the row fields kept as strings and helper
 * checks that turn the raw flags into the booleans the row view uses.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.List;

public class PersonSpaceFansBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean{
        public String uid;
        public String createtime;
        public String picsurl;
        public String uname;
        public String intro;
        public String vflg;
        public String vinformations;
        /**
         * A bean built without a followflg value counts as not followed, since only "01" does.
         */
        public String followflg = "02";
        public int flg;

        /**
         * 是否显示红点
         */
        public boolean isShowRedDot(){
            return flg == 1;
        }

        public boolean isHasV(){
            boolean isHasV;
            if (TextUtils.isEmpty(vflg)){
                isHasV =  false;
            }else {
                // Any of the four codes "01" to "04" enables the badge; any other value, including
                // an empty one, does not.
                isHasV = TextUtils.equals(vflg,"01") ||TextUtils.equals(vflg,"02")
                        || TextUtils.equals(vflg,"03") ||  TextUtils.equals(vflg,"04");
            }
            return isHasV;
        }

        public boolean isAttention(){
            return !TextUtils.isEmpty(followflg) && TextUtils.equals(followflg,"01");
        }

        public boolean isMySelf(){
            // Compares against the uid UserRepository currently holds; an empty uid is never
            // treated as the current user.
            return TextUtils.isEmpty(uid) ? false : TextUtils.equals(uid,UserRepository.getInstance().getUid());
        }
    }
}
