package com.brarerio.vgmap.weigets;

/**
 * Holder of one row's views for MyBaseAdapter; subclasses keep the views they look up.
 */
public class MyViewHolder {
}
