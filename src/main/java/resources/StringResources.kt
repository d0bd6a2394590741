/*
 * Loads string resources by id from inside a composition. The methods that take a Composer are
 * static for Java callers and read the composition's context through it; the @Composable ones pass
 * straight to Compose's own stringResource.
 */
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import com.cytadex.app.R

/**
 * String resources for composables. The functions that take the composer read the context of the
 * composition through it; the others are composable themselves.
 */
object StringResources {
    @JvmField
    val action_clear = R.string.action_clear

    /**
     * Reads LocalContext with consume, an internal Compose API, hence the opt-in; getString,
     * stringFor and the two-argument stringResource all return exactly this result.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun load(composer: Composer, id: Int): String = composer.consume(LocalContext).resources.getString(id)

    @JvmStatic
    fun getString(composer: Composer, id: Int): String = load(composer, id)

    @JvmStatic
    fun stringFor(composer: Composer, id: Int): String = load(composer, id)

    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = load(composer, id)

    /**
     * The arguments are spread into Resources.getString, which formats them into the string's
     * placeholders.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
        composer.consume(LocalContext).resources.getString(id, *formatArgs)

    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)

    @Composable
    fun stringResource(id: Int, vararg formatArgs: Any): String = androidx.compose.ui.res.stringResource(id, *formatArgs)
}
