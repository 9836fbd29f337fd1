/*
 * Declares integer filter options 1 to 8 for organisation list counts. They are listed out of
 * numeric order, with COLLEAGUE 6 before FANS 2, so a new option takes 9.
 */
package com.brarerio.vgmap.constants;

public @interface OrgListCountFilterType {
    /**
     * 表示访客数选项
     */
    int VISITOR=1;
    /**
     * 表示合作用户选项
     */
    int COLLEAGUE=6;
    /**
     * 表示金牌会员选项
     */
    int FANS=2;
    /**
     * 意向客户选项
     */
    int CONSULT=3;
    /**
     * 高分课程选项
     */
    int CREDIT=4;

    /**
     * 来电数量选项
     */
    int CALL=5;
    /**
     * 我赞过的机构选项
     */
    int PRAISE=7;
    /**
     * 关注机构--新消息
     */
    int CONCERN_NEW_MESSAGE=8;
}
