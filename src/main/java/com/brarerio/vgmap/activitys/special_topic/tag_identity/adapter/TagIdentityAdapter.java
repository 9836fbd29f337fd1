/*
 * Shows each otype string as a row with a display name and a 已认证 or 未认证 state. Selection is read
 * live from the rzList given at construction, so the owner's edits appear on the next rebind.
 */
package com.brarerio.vgmap.activitys.special_topic.tag_identity.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.List;

public class TagIdentityAdapter extends SimpleRecyclerAdapter<String> {

    /**
     * Shared with the activity and never copied here; this adapter only reads it.
     */
    private List<String> rzList;


    public TagIdentityAdapter(List<String> rzList) {
        this.rzList = rzList;
    }

    @NonNull
    @Override
    public TagIdentityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagIdentityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_identity, parent, false), this);
    }


    public class TagIdentityViewHolder extends SimpleViewHolder<String> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;

        public TagIdentityViewHolder(View itemView, TagIdentityAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void bindData(String data) {
            super.bindData(data);
            // A linear search in the shared list for each bound row; a match means the tag counts
            // as selected.
            boolean isIdentity = rzList.indexOf(data) != -1 ? true : false;
            tvState.setText(isIdentity ? "已认证" : "未认证");
            // Both views get the same selected flag, so styling that depends on state stays the
            // same across the row.
            tvName.setSelected(isIdentity);
            tvState.setSelected(isIdentity);
            // Uses the name found by otype unless that name is "暂无机构标签", and in that case falls
            // back to getCategoryName.
            tvName.setText(TextUtils.equals(CategoryUtil.findCategoryByOtype(data), "暂无机构标签") ? CategoryUtil.getCategoryName(data) : CategoryUtil.findCategoryByOtype(data));
        }
    }
}
