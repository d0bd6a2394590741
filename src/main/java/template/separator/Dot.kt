/*
 * Joins parts with a bullet, so [A, B] gives "A • B".
 */
package template.separator

import com.cytadex.data.gtfs.templates.model.LineTextDelimiter

internal data object Dot : LineTextDelimiter {
  override fun join(parts: ArrayList<*>): String = parts.joinToString(separator = " • ")
}
