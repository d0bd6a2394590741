package app.adapter.plugins

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Each call is expected to build a fresh Fragment from the given Context.
 */
interface FragmentCreator {
    /**
     * Creates a new Fragment.
     * @param context A [Context] to create the fragment with.
     * @return A new [Fragment] instance. never `null`.
     */
    fun create(context: Context): Fragment
}
