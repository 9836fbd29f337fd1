/*
 * Row holder that binds nothing: it only passes the row view and adapter on to SimpleViewHolder,
 * and has no fields, callback or click listener of its own.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NewsNullViewHolder extends SimpleViewHolder<PersonSpaceNewsBean.ListBean>{
	public NewsNullViewHolder(View itemView,
	                          @Nullable SimpleRecyclerAdapter<PersonSpaceNewsBean.ListBean> adapter) {
		super(itemView, adapter);
	}
}
