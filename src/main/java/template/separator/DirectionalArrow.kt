/*
 * Joins parts with an arrow that points left or right depending on the text direction of the first
 * character of the first part.
 */
package template.separator

import com.cytadex.data.gtfs.templates.model.LineTextDelimiter

internal data object DirectionalArrow : LineTextDelimiter {
  override fun join(parts: ArrayList<*>): String {
    // Returning here means parts[0] is never read on an empty list.
    if (parts.isEmpty()) return ""
    // The arrow points left when the first part starts with right-to-left text.
    val isRtl =
      (parts[0] as CharSequence).run {
        // An empty first part counts as left-to-right, and a first part that is not a CharSequence
        // makes the cast throw.
        length > 0 &&
          Character.getDirectionality(this[0]).let {
            it == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
              it == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ||
              it == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING ||
              it == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE
          }
      }
    // For example, ["A", "B"] gives "A → B", while a Hebrew or Arabic first part gives " ← "
    // between parts.
    val separator = if (isRtl) " ← " else " → "
    return parts.joinToString(separator = separator)
  }
}
