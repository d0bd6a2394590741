/*
 * Resolves a transit line to the line number held by its line group, possibly null.
 */
package ui.properties

import android.content.Context
import transit.metro.TransitLine2

data object LineNumberDataProperty : ResolvableProperty<TransitLine2, String?> {

    override fun resolve(context: Context, data: TransitLine2): String? {
        return data.lineGroup.lineNumber
    }
}
