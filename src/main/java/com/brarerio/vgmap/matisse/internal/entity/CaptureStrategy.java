/*
 * Immutable choice of where captured photos go, either the public pictures directory or the
 * app-private one, and which FileProvider authority shares them.
 */
package com.brarerio.vgmap.matisse.internal.entity;

/**
 * <p>description：拍照保存位置：公共相册目录或应用私有目录，以及 FileProvider 的 authority</p>
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
