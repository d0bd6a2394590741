/*
 * Resolves a transit line to the name of its line group's agency, never null.
 */
package ui.properties

import android.content.Context
import transit.metro.TransitLine2

data object LineAgencyNameDataProperty : ResolvableProperty<TransitLine2, String?> {

    override fun resolve(context: Context, data: TransitLine2): String {
        return data.lineGroup.agency.name
    }
}
