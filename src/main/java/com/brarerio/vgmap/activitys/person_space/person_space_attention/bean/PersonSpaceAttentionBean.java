/*
 * Holds one page of a user's followed-users list from the server. It extends the base list bean
 * with a list of entries. Helper methods turn each entry's flag strings into booleans: verified
 * status, follow state, and whether the entry is the logged-in user.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.List;

public class PersonSpaceAttentionBean extends BaseListBean {


    public List<ListBean> list;

    public static class ListBean {

        public String uname;
        public String vflg;
        public String picsurl;
        /**
         * Defaults to "02", so isAttention reports false unless the reply sets this field to "01".
         */
        public String followflg = "02";
        public String createtime;
        public String uid;
        public String intro;
        public String vinformations;

        /**
         * True only for the four codes "01" to "04"; null, empty or any other value gives false.
         */
        public boolean isHasV() {
            if (TextUtils.isEmpty(vflg)) {
                return false;
            }
            return TextUtils.equals(vflg, "01") || TextUtils.equals(vflg, "02")
                    || TextUtils.equals(vflg, "03") || TextUtils.equals(vflg, "04");
        }

        public boolean isAttention() {
            if (TextUtils.isEmpty(followflg)) {
                return false;
            }
            return TextUtils.equals(followflg, "01");
        }

        /**
         * An empty uid is never treated as the current user, even when no one is logged in.
         */
        public boolean isMySelf() {
            if (TextUtils.isEmpty(uid))
                return false;
            return TextUtils.equals(uid, UserRepository.getInstance().getUid());
        }


    }
}
