/*
 * Two-digit string sex codes: MAN_SEX is "01" and WEOEM_SEX is "02".
 */
package com.brarerio.vgmap.constants;

public @interface SexConstants {
    String MAN_SEX = "01";
    String WEOEM_SEX = "02";
}
