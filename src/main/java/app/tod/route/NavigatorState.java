/*
 * Mutable navigator progress: an active flag plus previous and current indices.
 */
package app.tod.route;

public final class NavigatorState {

    public boolean active;

    /**
     * These are boxed Integer fields, so they can be null; TodRouteNavigator starts them that way.
     */
    public Integer previousIndex;

    public Integer currentIndex;
}
