/*
 * Builds the saved Bundle for a SavedStateHandleStore. It first writes current flow and provider
 * values back into the store's state, then copies every state entry.
 */
package savedstate

import android.os.Bundle

import app.compat.BundleUtils
import app.savedstate.StateRegistry

/**
 * Writes the current values of [store] into a [Bundle].
 *
 * @see StateRegistry.StateProvider
 */
class SavedStateProviderImpl(val store: SavedStateHandleStore) : StateRegistry.StateProvider {

    override fun saveState(): Bundle {
        // Copies are iterated because setValue writes into the store. Providers run after flows,
        // so a key present in both keeps the provider's value.
        val flows = store.mutableFlows.toMap()
        for ((key, flow) in flows) {
            store.setValue(flow.value, key)
        }
        val providers = store.providers.toMap()
        for ((key, provider) in providers) {
            store.setValue(provider.saveState(), key)
        }
        val state = store.state
        val values = state.map { it.key to it.value }

        return BundleUtils.fromPairs(*values.toTypedArray())
    }
}
