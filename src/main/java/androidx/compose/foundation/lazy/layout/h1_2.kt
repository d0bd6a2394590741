package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

internal class h1_2(
    parentRegistry: m2.h_2?,
    savedStates: Map<String, List<Any?>>?,
    private val keyRegistry: m2.g_2
) : m2.h_2, m2.e_2 {

    /**
     * Whether a value can be saved is decided by the parent registry; with no parent, every value
     * is accepted.
     */
    private val registry = m2.i_2(savedStates) {
        parentRegistry?.a(it) ?: true
    }

    private val usedKeys: androidx.collection.i0_2<Any> = androidx.collection.o0_2.a()

    override fun a(value: Any): Boolean = registry.a(value)

    override fun b(
        key: String,
        valueProvider: () -> Any?
    ): m2.h_2.a_2 = registry.b(key, valueProvider)

    override fun c(): Map<String, List<Any?>> {
        // drop the saved state of every disposed key that no longer has an entry
        usedKeys.forEach { key ->
            if (keyRegistry.b.l(key) == null) keyRegistry.a.remove(key)
        }
        return registry.c()
    }

    override fun d(key: String): Any? = registry.d(key)

    @Composable
    override fun e(key: Any, content: @Composable (Any) -> Unit) {
        keyRegistry.e(key, content)

        // A key is tracked once its content leaves composition and untracked while it is shown,
        // so c() prunes only keys that are no longer shown.
        DisposableEffect(key) {
            usedKeys.remove(key)
            onDispose {
                usedKeys.add(key)
            }
        }
    }
}
