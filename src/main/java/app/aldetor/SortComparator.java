/*
 * A single comparator whose rule is chosen by kind, with key as the helper object that rule needs.
 * Kind 0 orders map items by their score in an itineraries state. Kind 1 orders sections by a
 * schedule time comparator applied to their data. Any other kind orders notify-driver line items
 * by line number in natural order. A key or items of the wrong type for the kind throw
 * ClassCastException.
 */
package app.aldetor;

import com.cytadex.app.stopdetail.BaseSectionAdapter;
import com.cytadex.app.actions.notifydriver.NotifyDriverLineSelectionActivity;
import com.cytadex.map.items.MapItem;
import com.cytadex.transit.Schedule;

import app.lines.alerts.NaturalOrderComparator;
import app.util3.CommonUtils2;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final Object key;
    public final int kind;

    public SortComparator(Object key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Object key = this.key;
        switch (kind) {
            case 0: {
                ItinerariesState itineraryState = (ItinerariesState) key;
                MapItem item1 = (MapItem) o1;
                MapItem item2 = (MapItem) o2;
                // Ascending order: the item with the lower score sorts first, and Float.compare
                // gives NaN a consistent position.
                return Float.compare(itineraryState.getScore(item1.type, item1.serverId), itineraryState.getScore(item2.type, item2.serverId));
            }
            case 1: {
                Schedule.TimeComparator scheduleComparator = (Schedule.TimeComparator) key;
                BaseSectionAdapter.Section sectionItem1 = (BaseSectionAdapter.Section) o1;
                BaseSectionAdapter.Section sectionItem2 = (BaseSectionAdapter.Section) o2;
                return scheduleComparator.compare(sectionItem1.data, sectionItem2.data);
            }
            default: {
                NaturalOrderComparator comparator = (NaturalOrderComparator) key;
                NotifyDriverLineSelectionActivity.LineItem lineItem = (NotifyDriverLineSelectionActivity.LineItem) o1;
                NotifyDriverLineSelectionActivity.LineItem other = (NotifyDriverLineSelectionActivity.LineItem) o2;
                int i = NotifyDriverLineSelectionActivity.REQUEST_CODE;
                String key1 = lineItem.lineGroup.getLine().number;
                String key2 = other.lineGroup.getLine().number;
                NaturalOrderComparator.Split parsed1 = comparator.split(key1);
                NaturalOrderComparator.Split parsed2 = comparator.split(key2);
                // Keys are compared in turn: leading number, then text ignoring case, then
                // trailing number. For example, if the splits give leading numbers 9 and 10, the 9
                // sorts first whatever the text. With equal numbers and equal texts, the trailing
                // numbers decide.
                int n = CommonUtils2.compareLongs(parsed1.leadingNumber, parsed2.leadingNumber);
                if (n == 0) {
                    if ((n = (parsed1.text.compareToIgnoreCase(parsed2.text))) == 0) {
                        return CommonUtils2.compareLongs(parsed1.trailingNumber, parsed2.trailingNumber);
                    }
                }
                return n;
            }
        }
    }
}
