/*
 * Team type codes are held as strings, so the leading zero in codes such as 01 is kept. Compare
 * them as strings, not as numbers.
 */
package com.netease.nim.uikit.common.constants;

public interface VgMapTeamType {

    String ORG_OFFICIAL = "00";                         //官方组织
    String ORG_ANONYMOUS_SAME_AREA = "01";              //校内（同地）
    String ORG_ANONYMOUS_SAME_INDUSTRY = "02";          //校内（同行）
    String INTEREST = "03";                             //兴趣群
    String STUDENT = "04";                              //学生社团
    String VGMAP_OFFICIAL = "";                         //V格地图官方群
    String RECOMMEND = "-01";                           //推荐群
}
