/*
 * Holds a list of grade items, each with a title, content, a star count held as a double, a type
 * and a clear status. The TYPE_ constants number ten rating categories from 0 to 9. isClear uses
 * the "01" code defined in SpecialGradeInfoBean, not a constant of this class.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SpecialGradeBean extends BaseListBean {


    /**
     * title : 主题曲
     * content : 谁谁谁唱的
     * starCount : 5
     * type : 3
     * clearStatus : 01
     */

    public static final int TYPE_BRANDLEV = 0;//品牌影响力
    public static final int TYPE_SETUPTIMELEV = 1;//开办时间
    public static final int TYPE_POSITIONLEV = 2;//选址位置
    public static final int TYPE_AREALEV = 3;//场地面积
    public static final int TYPE_ENVIRONMENTLEV = 4;//环境氛围
    public static final int TYPE_SCALELEV = 5;//规模
    public static final int TYPE_ADLEVELLEV = 6;//推广能力
    public static final int TYPE_QUALITYLEV = 7;//教学质量
    public static final int TYPE_TELEVELLEV = 8;//优惠力度
    public static final int TYPE_STUMOUTHLEV = 9;//学生反馈


    public List<GradeInfoBean> list;

    public static class GradeInfoBean{
        public String title;
        public String content;
        public double starCount;
        public int type;
        //清除状态（00没有，01已清除）
        public String clearStatus;
        public boolean isClear(){
            // Only "01" counts as cleared, so "00", null or any other value returns false.
            return TextUtils.equals(clearStatus,SpecialGradeInfoBean.IS_CLEAR);
        }
        //默认不显示给变量题赋值的框
        public boolean showTrue;
    }

}
