/*
 * Stateless single instance that resolves a transit line to its long name, possibly null.
 */
package ui.properties

import android.content.Context
import transit.metro.TransitLine2

data object LineLongNameDataProperty : ResolvableProperty<TransitLine2, String?> {

    override fun resolve(context: Context, data: TransitLine2): String? {
        return data.longName
    }
}
