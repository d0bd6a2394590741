/*
 * Joins parts with a two-way arrow, so [A, B] gives "A ↔ B".
 */
package template.separator

import com.cytadex.data.gtfs.templates.model.LineTextDelimiter

internal data object BidirectionalArrow : LineTextDelimiter {
  override fun join(parts: ArrayList<*>): String = parts.joinToString(separator = " ↔ ")
}
