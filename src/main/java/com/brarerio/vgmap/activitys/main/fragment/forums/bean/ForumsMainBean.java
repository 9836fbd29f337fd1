/*
 * Main circle page response: a list of circle entries and one area circle with its own
 * advertisement rotation list, which reuses the detail bean's entry type.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class ForumsMainBean extends BaseResponseBean{

    public List<ForumsCircleTitleItem> forumsList;
    public AreaForumsInfo areaForums;

    public static class AreaForumsInfo{
        public String forumsId;
        public String forumsName;
        public String forumsLogo;
        public String contentCount;
        public List<ForumsDetailBean.RotationOrgInfoBean> rotationOrgList;  //广告
    }
}
