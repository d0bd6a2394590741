package comparators;

import com.belsavik.justride.sdk.jobs.brand_data.get.GetDestinationStationsUseCase;
import com.belsavik.justride.sdk.models.brand_data.Station;

import java.util.Comparator;

import util.CommonUtils;

/**
 * Compares by the kind chosen at construction. Kind 0 compares Entry sort keys, and any other
 * value compares Station objects.
 */
public final class SortingComparator implements Comparator {

    public final int type;

    public SortingComparator(int comparatorType) {
        this.type = comparatorType;
    }

    /**
     * This method compares its two arguments for order.  Returns a negative integer, zero, or a positive integer as the
     * first argument is less than, equal to, or greater than the second.
     *
     * @throws ClassCastException if the arguments' types prevent them from being compared by this comparator.
     */
    @Override
    public int compare(Object o1, Object o2) {
        // Arguments of the wrong class for this type cause a ClassCastException at the cast.
        switch (type) {
            case 0:
                return (CommonUtils.compare(((LineDetailDataListener.Entry) o1).sortKey, ((LineDetailDataListener.Entry) o2).sortKey));
            default:
                return GetDestinationStationsUseCase.a((Station) o1, (Station) o2);
        }
    }
}
