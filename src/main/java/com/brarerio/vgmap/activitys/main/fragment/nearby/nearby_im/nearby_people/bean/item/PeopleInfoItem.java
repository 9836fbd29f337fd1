/*
 * Holds one person's data as public strings, a numeric juli and display flags, and derives whether
 * the person is a teacher from the identity code.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item;

import android.text.TextUtils;

/**
 * Describe:列表的每一项数据类
 */
public class PeopleInfoItem extends NearByPeopleBaseItem {
    public String accid;

    public String age;

    public String anonyLogo;
    public String anonyName;
    public String createtime;

    public String icon;
    public String identity;

    public double juli;
    public String name;

    public boolean noShowViewLine;

    // 是否是我，需要置顶用
    public boolean isMyItem;

    public String sex;
    public String signature;

    // 身份
    private static final String TEACHER = "01";
    private static final String NORMAL = "00";

    /**
     * TextUtils.equals accepts null, so a missing identity returns false instead of throwing.
     */
    public boolean isTeacher() {
        return TextUtils.equals(identity, TEACHER);
    }
}
