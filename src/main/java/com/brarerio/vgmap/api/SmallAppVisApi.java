/*
 * Declares an empty interface with no request methods.
 */
package com.brarerio.vgmap.api;

public interface SmallAppVisApi {
}
