/*
 * Keeps an optional text-change callback as a property for callers to invoke.
 */
package app.ui.tint

import android.content.Context

class TextChangeHolder(context: Context, val onTextChanged: ((CharSequence?) -> Unit)?)
