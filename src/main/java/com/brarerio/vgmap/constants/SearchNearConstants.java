/*
 * Argument keys for a nearby search; "LO" and "la" are case-sensitive.
 */
package com.brarerio.vgmap.constants;

public @interface SearchNearConstants {
    String ARG_LO = "LO";
    String ARG_LA = "la";
    String ARG_KEYWORD = "keyword";
}
