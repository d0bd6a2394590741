/*
 * Keeps one bit flag of the map settings in step with a list item's checked state. After updating
 * the flags, it asks the activity to redraw that item.
 */
package app.settings.listeners;

import com.cytadex.app.general.settings.map.MapSettingsActivity;
import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.design.view.list.ListItemView;

import mapsettings.MapSettingsHolder;

public final class FlagToggleListener implements AbstractListItemView.OnCheckedChangeListener {
    public final MapSettingsActivity activity;
    public final int flag;
    public final ListItemView listItem;
    public final MapSettingsHolder settings;

    public FlagToggleListener(MapSettingsActivity mapSettingsActivity, MapSettingsHolder mapSettingsHolder, int flag, ListItemView listItemView) {
        this.activity = mapSettingsActivity;
        this.settings = mapSettingsHolder;
        this.flag = flag;
        this.listItem = listItemView;
    }

    @Override // com.cytadex.design.view.list.AbstractListItemView.OnCheckedChangeListener
    public final void onCheckedChanged(AbstractListItemView abstractListItemView, boolean checked) {
        int mapSettingsId = MapSettingsActivity.ID;
        MapSettingsHolder mapSettingsHolder = this.settings;
        int flag = this.flag;
        // Checking ORs the flag in, and unchecking clears it with AND NOT, leaving other bits
        // untouched. For example, flags 0b0101 with flag 0b0100 give 0b0001 when unchecked and
        // 0b0101 when checked. A multi-bit flag is set or cleared as a whole.
        if (checked) {
            mapSettingsHolder.setFlags(mapSettingsHolder.getFlags() | flag);
        } else {
            mapSettingsHolder.setFlags(mapSettingsHolder.getFlags() & (~flag));
        }
        // The item is refreshed only after the flags change, so it shows the new value.
        this.activity.refreshListItem(this.listItem);
    }
}
