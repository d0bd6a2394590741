/*
 * Base for expandable-list adapters backed by a list of group objects. Position lookups go through
 * the groups list, and subclasses supply child counts, child selection, and the group and child
 * views through the abstract methods. getChild and getChildView both call selectChild, so the
 * child returned for a position and the child shown there come from the same lookup.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.annotation.NonNull;

import java.util.List;

import app.util3.Preconditions2;

public abstract class GroupedListAdapter<G, C> extends BaseExpandableListAdapter {
    @NonNull
    public final List<G> groups;

    public GroupedListAdapter(@NonNull List<G> groups) {
        Preconditions2.checkNotNullWithMessage(groups, "groups");
        // Stored by reference without a copy, so later changes to the caller's list show up here;
        // the adapter calls no notify method itself.
        this.groups = groups;
    }

    @Override
    public final boolean hasStableIds() {
        // With stable ids off, the list is told ids may change; here every group and child id is
        // 0.
        return false;
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final G getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return countChildren(this.groups.get(groupPosition));
    }

    public abstract int countChildren(G groupElement);

    @Override
    public final C getChild(int groupPosition, int childPosition) {
        // This is an unchecked cast: selectChild must return a C for this group, or the
        // ClassCastException surfaces at the caller.
        return (C) selectChild(childPosition, this.groups.get(groupPosition));
    }

    public abstract Object selectChild(int index, Object groupElement);

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return buildGroupView(this.groups.get(groupPosition), isExpanded, convertView, parent);
    }

    public abstract View buildGroupView(G groupElement, boolean isExpanded, View convertView, ViewGroup parent);

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Object child = selectChild(childPosition, this.groups.get(groupPosition));
        return buildChildView(child, convertView, parent);
    }

    public abstract View buildChildView(Object o, View view, ViewGroup parent);

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
