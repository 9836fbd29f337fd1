/*
 * Holds the reply to the user verification query: profile fields under map, plus the verification
 * flag. isHasV turns that flag into whether the user counts as verified.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * 用户是否认证实体类
 */
public class FindUserVBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {

        public String uname;//用户名
        public String reason;//认证成功后头像下方认证原因
        public String picurl;//用户头像
        public String picsurl;//用户头像
        public String informations;//申请认证的原因
        public String vlabel;//v标识,01-橙色已认证,02-蓝色,03-绿色教化王,04-褐色

        /*
         * 01-橙色已认证,02-蓝色,03-绿色教化王,04-褐色治安员,99-驳回,null-未认证
         */
        public String vflg;//认证类型
        public String intro;//个人简介

        /**
         * True only for flags 01 to 04. A flag of 99 (rejected), null, empty or any other value
         * gives false.
         */
        public boolean isHasV() {
            return !TextUtils.isEmpty(vflg)
                    && (TextUtils.equals(vflg,"01")
                    || TextUtils.equals(vflg,"02")
                    || TextUtils.equals(vflg,"03")
                    || TextUtils.equals(vflg,"04")) ;
        }

    }
}
