/*
 * Records one text-box edit in the post editor: the text before and after, its list position, and
 * whether to split the item and refocus.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean;

/**
 * 保存输入框编辑时的一些信息
 */
public class FocusEditInfo {
    public String focusEditBeforeText;//编辑之前的内容
    public String focusEditAfterText;//编辑之后的内容
    public boolean isNeedCut;//是否需要截取成两部分,并插入新item
    public int etFocusPosition;//编辑的EditText所在RecycleView的position
    public boolean isNeedRequestFocus;//插入数据后是否需要获得焦点,一般回车换行需要焦点
}
