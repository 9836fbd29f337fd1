/*
 * Recycler adapter over rows of string maps that inflates recyclerview_switchorgs_layout for every
 * row and wraps it in a SwitchOrgsViewHolder, passing itself so the holder can reach its adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.switch_orgs.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import java.util.Map;

public class SwitchOrgsAdapter extends SimpleRecyclerAdapter<Map<String,String>> {
	@Override
	public SimpleViewHolder<Map<String, String>> onCreateViewHolder(ViewGroup parent, int viewType) {
		// The inflated row is not attached to parent (false) because RecyclerView adds it itself;
		// parent is still passed so the row's layout params resolve.
		return new SwitchOrgsViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.recyclerview_switchorgs_layout, parent, false), this);
	}
}
