/*
 * Reports a compression's progress, its failure, or the resulting path.
 */
package com.brarerio.vgmap.vselected.base;

public interface CompressCallBack {

    public void onSuccess(String path);
    public void onFaile();

    public void onProcess(float progress);
}
