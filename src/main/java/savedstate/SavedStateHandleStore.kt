package savedstate

import app.savedstate.StateRegistry

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Manages and mirrors a saved state bundle.
 *
 * @param initialState the initial saved state.
 */
class SavedStateHandleStore(initialState: Map<String, Any?>) {

    /**
     * The store's state as a map of (key, value) pairs.
     */
    val state: MutableMap<String, Any?> = initialState.toMutableMap()

    /**
     * A map of (key, [StateRegistry.StateProvider] value provider) pairs.
     */
    val providers = LinkedHashMap<String, StateRegistry.StateProvider>()

    /**
     * A map of (key, [MutableStateFlow]) pairs that are updated by [setValue].
     */
    val liveFlows = LinkedHashMap<String, MutableStateFlow<Any?>>()

    /**
     * A map of (key, [MutableStateFlow]) pairs created by [getMutableStateFlow].
     */
    val mutableFlows = LinkedHashMap<String, MutableStateFlow<Any?>>()

    /**
     * The [StateRegistry.StateProvider] that saves [state] into a Bundle.
     */
    val savedStateProvider = SavedStateProviderImpl(this)


    /**
     * Returns a StateFlow for the given key.
     * If a StateFlow does not exist for the given key,
     * a new one is created and initialized with the matching entry from the state.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> getMutableStateFlow(initialState: R, key: String): MutableStateFlow<R> {
        // Only the first call for a key creates a flow; later calls return it and ignore
        // initialState.
        return mutableFlows.getOrPut(key) {
            // A key already present in state keeps its value, even null, over initialState.
            if (key !in state) {
                state[key] = initialState
            }
            MutableStateFlow(state[key])
        } as MutableStateFlow<R>
    }

    /**
     * Updates both the map and the observers
     */
    fun setValue(newValue: Any?, key: String) {
        state[key] = newValue
        // Keys with no flow only update the map; both flow maps are kept in step with it.
        liveFlows[key]?.value = newValue
        mutableFlows[key]?.value = newValue
    }
}
