/*
 * Wraps a map from string keys to NavigableWithState values as one type.
 */
package navigation.state2

import navigation.state.NavigableWithState

public class NavigableStateMap(public val navigableStateById: Map<String, NavigableWithState>)
