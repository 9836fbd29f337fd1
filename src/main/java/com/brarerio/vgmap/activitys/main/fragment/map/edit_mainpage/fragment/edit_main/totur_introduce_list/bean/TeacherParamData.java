/*
 * Carries teacher form values as public fields with no behavior. Unlike
 * EditTeacherListBean.ListBean, it holds rteaid as a String and adds authId and tname.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean;

import java.util.List;

public class TeacherParamData {
    public String rbiid;
    public String authId;
    public String rteaid;
    public String tname;
    public String position;
    public String logourl;
    public String rbilogosurl;
    public String type;
    public String picviddesc;
    public String picurl;
    public String picsurl;
    public String video;
    public String certificate;
    public String introduction;

    public String highImagePath;
    public String lowImagePath;

    public List<String> highList;
    public List<String> lowList;

    public List<String>mImageList;
}
