/*
 * View holder for ForumsContentItem rows that adds nothing to SimpleViewHolder: construction and
 * binding pass straight to the base class.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class GrayColorViewHolder extends SimpleViewHolder<ForumsContentItem> {


    public GrayColorViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsContentItem> adapter) {
        super(itemView, adapter);

    }


    /**
     * Only the base bindData runs; the item is not read here.
     */
    @Override
    protected void bindData(ForumsContentItem testItem) {
        super.bindData(testItem);
    }
}
