/*
 * Holds one shared ExtraListItem instance used as the separator row in extras summaries.
 */
package app.ui.clicks2

import app.extras.ExtraListItem

object SeparatorConstants {

    @JvmField
    val separator = ExtraListItem("     ", null)
}
