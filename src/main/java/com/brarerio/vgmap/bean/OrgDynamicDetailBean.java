/*
 * Holds one dynamic-detail response: a summary MapBean and a list of ListBean entries. Each entry
 * holds a comment list, a like list, a ComMapBean and local upload state. The outer class and
 * every nested type implement Serializable, because Java serialization needs each object reachable
 * through the fields to be serializable too.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

public class OrgDynamicDetailBean extends BaseListBean implements Serializable {

    public MapBean map;
    public List<ListBean> list;

    public static class MapBean implements Serializable {

        public String type;
        public int concerncnt;
        public String rbioname;
        public int rbiid;
        public String consta;
        public String orgid;
        public String rbilogo;
        public String rbilogosurl;
        public String rbiotype;
        public String mysta;
        public String identificationtype;
        public int dyncnt;
        public int piccnt;
        public int vidcnt;
    }

    /**
     * Extends BaseDynamicBean and adds its own fields. Several of them, such as rbioname, rbiid,
     * orgid and mysta, repeat fields of MapBean, so code that fills one does not fill the other.
     */
    public static class ListBean extends BaseDynamicBean implements Serializable {

        public String favsta;
        public String cid;
        /**
         * clickFlg and showComplete are plain booleans that start false.
         */
        public boolean clickFlg;
        public int piccnt;
        public String video;
        public String videocover;
        public String createname;
        public String viddesc;
        public String descrip;
        public String uname;
        public String caluname;
        public String type;
        public String createuid;
        public int comcnt;
        /**
         * Holds CommentBean entries, a different type from comMap's ComMapBean.
         */
        public List<CommentBean> comlist;
        public String dyid;
        public String picurl;
        public String sizeurl;
        public String cphoto;
        public String csphoto;
        public String upicurl;
        public String upicsurl;
        public int vidcnt;
        public String tid;   //用户id
        public String picdesc;
        public String uniqueCreateTime;
        public ComMapBean comMap;
        public String picsurl;
        public String content;
        public String inentity;
        public int likcnt;
        public String liksta;
        public String accid;
        public boolean isUploading = false;  // 本地存一个是否上传成功
        /**
         * No range is enforced on percent here, and it starts at 0.
         */
        public float percent;  // 上传的进度
        public boolean localDataFlag = false;  // 本地数据的一个标志
        public List<LikeBean> likeList;
        public int concerncnt;
        public String consta;
        public int dyncnt;
        /**
         * position is a plain int defaulting to 0, so 0 cannot be told apart from unset.
         */
        public int position;

        public String rbioname;
        public int rbiid;
        public String rbilogo;
        public String rbilogosurl;
        public String orgid;
        public String rbiotype;
        public String identificationtype;
        public String mysta;
        public String createpicurl;
        public String createpicsurl;
        public String createtime;
        public boolean showComplete;

        public static class LikeBean implements Serializable {

            public String uname;
            public String type;
            public String createtime;
            public String picurl;
        }

        /**
         * ComMapBean and CommentBean declare the same two fields but are separate types, so one
         * cannot be assigned to the other.
         */
        public static class ComMapBean implements Serializable {

            public String comuname;
            public String comcontent;
        }

        public static class CommentBean implements Serializable {

            public String comuname;
            public String comcontent;
        }
    }
}
