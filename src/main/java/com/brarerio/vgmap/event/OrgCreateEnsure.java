/*
 * Empty marker event; receivers can act only on its type, since it holds no data.
 */
package com.brarerio.vgmap.event;

/**
 * 是否创建完成
 */

public class OrgCreateEnsure {

    public OrgCreateEnsure(){

    }
}
