/*
 * Groups a metro's acknowledgement entries under that metro's identifier.
 */
package app.acknowledgements

import java.util.ArrayList

data class Acknowledgements(
    val metroId: String,
    val acknowledgements: ArrayList<Acknowledgement>
)
