/*
 * Keeps the caller's own member list and asks the delegate which holder class shows each position.
 * getView reuses a recycled cell only when the cell's tag holds a holder of exactly that class.
 * Otherwise it creates the class by reflection, which needs a public no-argument constructor, and
 * builds a new view. If creation fails, it throws IllegalStateException.
 */
package com.netease.nim.uikit.business.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.business.team.viewholder.TeamMemberHolder;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;

import java.util.List;

/**
 * Stand-in for the NIM UIKit's TeamMemberAdapter: the grid of team members, each cell shown by the
 * TViewHolder class the delegate names for its position.
 */
public class TeamMemberAdapter extends BaseAdapter {

    public enum TeamMemberItemTag {
        NORMAL
    }

    public interface AddMemberCallback {
        void onAddMember();
    }

    public interface RemoveMemberCallback {
        void onRemoveMember(String account);
    }

    public static class TeamMemberItem {
        private final TeamMemberItemTag tag;
        private final String tid;
        private final String account;
        private final String desc;

        /**
         * @param desc "owner", "admin" or null
         */
        public TeamMemberItem(TeamMemberItemTag tag, String tid, String account, String desc) {
            this.tag = tag;
            this.tid = tid;
            this.account = account;
            this.desc = desc;
        }

        public TeamMemberItemTag getTag() {
            return tag;
        }

        public String getTid() {
            return tid;
        }

        public String getAccount() {
            return account;
        }

        public String getDesc() {
            return desc;
        }
    }

    private final Context context;
    private final List<TeamMemberItem> items;
    private final TAdapterDelegate delegate;
    private final RemoveMemberCallback removeMemberCallback;
    private final AddMemberCallback addMemberCallback;
    private TeamMemberHolder.TeamMemberHolderEventListener eventListener;
    private boolean anonymousTeam;

    public TeamMemberAdapter(Context context, List<TeamMemberItem> items, TAdapterDelegate delegate,
                             RemoveMemberCallback removeMemberCallback, AddMemberCallback addMemberCallback) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
        this.removeMemberCallback = removeMemberCallback;
        this.addMemberCallback = addMemberCallback;
    }

    public void setEventListener(TeamMemberHolder.TeamMemberHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public TeamMemberHolder.TeamMemberHolderEventListener getEventListener() {
        return eventListener;
    }

    /** In an anonymous team the cells show members' anonymous names and logos. */
    public void setAnonymousTeam(boolean anonymousTeam) {
        this.anonymousTeam = anonymousTeam;
    }

    public boolean isAnonymousTeam() {
        return anonymousTeam;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.enabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TViewHolder holder = convertView == null ? null : (TViewHolder) convertView.getTag();
        Class<? extends TViewHolder> holderClass = delegate.viewHolderAtPosition(position);
        if (holder == null || holder.getClass() != holderClass) {
            try {
                holder = holderClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot make " + holderClass.getName(), e);
            }
            convertView = holder.getView(context, this);
        }
        holder.setPosition(position);
        holder.bind(items.get(position));
        return convertView;
    }
}
