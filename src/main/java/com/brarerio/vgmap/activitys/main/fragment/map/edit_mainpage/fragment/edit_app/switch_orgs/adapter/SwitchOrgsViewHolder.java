/*
 * Row holder for SwitchOrgsAdapter; binding defers entirely to SimpleViewHolder and adds no view
 * updates of its own.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.switch_orgs.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import java.util.Map;

public class SwitchOrgsViewHolder extends SimpleViewHolder<Map<String,String>>  {
	public SwitchOrgsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<Map<String, String>> adapter) {
		super(itemView, adapter);
	}

	@Override
	protected void bindData(Map<String, String> map) {
		// Only the base binding runs, so nothing row-specific is drawn from the map.
		super.bindData(map);

	}
}
