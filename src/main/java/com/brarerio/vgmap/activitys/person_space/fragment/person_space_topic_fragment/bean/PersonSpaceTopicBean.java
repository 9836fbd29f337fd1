/*
 * Holds topic entries for a person's space list. Each ListBean carries one topic or topic-dynamic
 * record as public fields, plus helpers that turn its coded string flags into booleans. Every
 * helper returns false for a null or empty code and compares by exact string, so a code with other
 * spacing or case also gives false. TopicViewHolder reads text, counts and flags from these beans.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class PersonSpaceTopicBean extends BaseListBean {

    /**
     * Has no initializer, so it stays null until assigned.
     */
    public List<ListBean> list;


    /**
     * A static nested class, so instances exist without an outer PersonSpaceTopicBean; fields are
     * public and mutable, with no checks.
     */
    public static class ListBean {

        public String actsta;
        public String lname;
        public String intro;
        public String video;
        public String videocover;
        public String picdesc;
        public String postcontentjson;
        public String id;
        public String createuid;
        public String lid;
        public String title;
        public String content;
        public String posttype;
        public String orgflg;
        public String inentity;
        /**
         * These counts are primitives and are 0 when never set; TopicViewHolder prints readnum,
         * sharenum, zannum and lunnum as they are.
         */
        public int readnum;
        public int sharenum;
        public int zannum;
        public int lunnum;
        /**
         * A double passed to CommonUtil.getDistance when the row is bound.
         */
        public double juli;
        public String createtime;
        public String followorg;
        public String dyid;
        public String uname;
        public String picurl;
        public String type;
        public String nid;
        public String viddesc;
        public String followflg;
        public String orgid;
        public String picjson;

        public String background;
        public int studentnum;
        public String topicflg;

        /**
         * 官方权限说明是否认证
         */
        public String vflg;


        /**
         * 官方组织显示
         */
        public String showtype;
        /**
         * Printed after readnum in the row's count label.
         */
        public int topicdynum;
        public List<ImageVideoItem> imageList;
        public int activitynum;

        public int piccnt;

        public String fmid;
        public String fname;


        /**
         * 类型
         */
        public String dytype;

        /**
         * 是否收藏
         */
        public String favsta="02";

        /**
         * 话题封面图片地址
         */
        public String picsurl;

        /**
         * 是否点赞(01是，02否)
         */
        public String zanflg;



        /**
         * 类型(01话题 02话题动态)
         */
        public String toptype;


        /**
         * 组织id
         */
        public int rbiid;

        /**
         * 组织logo
         */
        public String rbilogo;


        /**
         * 组织名字
         */
        public String rbioname;

            /**
             * 是否是 [话题]  ,true：是  false：不是
             * @return
             */
            public boolean isTopicType(){
                // A null or empty toptype returns false at once; otherwise only exactly "01" is a
                // topic.
                return TextUtils.isEmpty(toptype) ? false : TextUtils.equals(toptype, "01");
            }


            /**
             * 是否是 [话题动态]  ,true：是  false：不是
             * @return
             */
            public boolean isTopicDynamicType(){
                // The same test against "02"; a bean with any other toptype is neither a topic nor
                // a topic dynamic.
                return TextUtils.isEmpty(toptype) ? false : TextUtils.equals(toptype, "02");
            }

            /**
             * 图片话题动态  ,true：是  false：不是
             * @return
             */
            public boolean isImageTopicDynamicType(){
                // Checks type, not toptype: "00" marks an image dynamic.
                return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "00");
            }

            /**
             * 视频话题动态  ,true：是  false：不是
             * @return
             */
            public boolean isVideoTopicDynamicType(){
                // "01" marks a video dynamic; type is separate from toptype, so this check alone
                // does not confirm the entry is a topic dynamic.
                return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "01");
            }

            /**
             * 是否点赞(01是，02否)  ,true：是  false：不是
             * @return
             */
            public boolean isFinishZan(){
                // Only "01" returns true; "02", any other code, null and empty all return false
                // through separate branches.
                if (!TextUtils.isEmpty(zanflg)) {
                    if (TextUtils.equals(zanflg, "01")) {
                        return true;
                    } else if (TextUtils.equals(zanflg, "02")) {
                        return false;
                    } else {
                        return false;
                    }
                }else {
                    return  false;
                }
            }

        /**
         * 是否收藏(01是，02否)  ,true：是  false：不是
         * @return
         */
        public boolean isTopicCollect(){
            // favsta starts as "02", so a bean whose favsta is never reassigned reports not
            // collected; only "01" returns true.
            return TextUtils.isEmpty(favsta) ? false : TextUtils.equals(favsta, "01");

        }

            /**
             * 是否有v标志 (01、02、03、04)
             * @return
             */
            public boolean isHasV(){
                // True for exactly the four codes "01" through "04"; for example "05" or "1" gives
                // false, which hides the VIP badge in TopicViewHolder.
                return !TextUtils.isEmpty(vflg) &&
                        (TextUtils.equals(vflg, "01")||TextUtils.equals(vflg, "02")||
                                TextUtils.equals(vflg, "03")||TextUtils.equals(vflg, "04"));
            }

    }
}
