package ui.animation

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes

/**
 * A context that resolves attributes from the given theme instead of the bare context's, so that
 * notifications built outside an activity (a receiver, the navigation notification) take the
 * app's colours.
 */
class ThemedContext(base: Context, @StyleRes themeResId: Int) : ContextThemeWrapper(base, themeResId)
