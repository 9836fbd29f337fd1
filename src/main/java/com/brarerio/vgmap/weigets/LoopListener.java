/*
 * Callback that receives the index of the item a LoopView has selected.
 */
package com.brarerio.vgmap.weigets;

public interface LoopListener {
    void onItemSelect(int item);
}
