/*
 * Declares integer view types for home news list items and two-character string codes that tag
 * entries, update kinds and picture layouts.
 */
package com.brarerio.vgmap.constants;

public @interface MainNewsAttentionConstants {
    /**
     * Integer view types run 0 to 7 across this type. A new one needs the next unused number, 8.
     */
    int MAIN_NEWS_ENTER_ORG =0;
    /**标准资讯列表*/
    int MAIN_NEWS_ORG = 1;
    int MAIN_NEWS_BIG_IMG = 2;
    int MAIN_NEWS_SINGLE_IMG = 3;
    int MAIN_NEWS_THREE_IMG = 4;

    /**机构招生*/
    String ENTRY_TYPE = "03";
    /**机构资讯*/
    String INFO_TYPE = "02";

    /**普通类型*/
    String UPDATE_NORMAL_TYPE = "00";
    /**招生组类型*/
    String UPDATE_IN_TYPE = "01";

    /**招生单图*/
    int MAIN_NEWS_ENTRY = 5;
    /**招生大图*/
    int MAIN_BIG_ENTRY = 6;

    /**招生集合*/
    int MAIN_NEWS_ASSEMBLE = 7;
    /**机构招生单图*/
    String SHOW_SINGLE = "00";
    /**机构招生大图*/
    String SHOW_BIG = "02";
    /**机构招生三图*/
    String SHOW_THREE = "01";

    String DIS0_DIST = "0m";
}
