/*
 * Declares two argument key strings, one for organisation JSON and one for an ownership flag.
 */
package com.brarerio.vgmap.constants;

public @interface OrgCommentConstants {

    String ARG_DETAIL_JSON = "org_info";//机构的json
    String ARG_MY_ORG_FLG = "org_my_flg";//是否为我自己的机构
}
