/*
 * Snapshot of navigator progress over checkpoints of type T; leg index starts at -1.
 */
package navigation.state3

data class NavigatorState<T : NavigationCheckpoint>(
    val currentLegIndex: Int = -1,
    val pathStates: List<T> = listOf(),
    val currentPathIndex: Int = 0,
    val lastNavigationProgressEvent: Any? = null,
    val lastDeviationEvent: Any? = null
)
