/*
 * Response carrying a single token string alongside the inherited BaseResponseBean fields.
 */
package com.brarerio.vgmap.bean;

public class TokenBean extends BaseResponseBean{
    public String token;
}
