/*
 * Adds nothing to PaddedBase; TopBarTitle passes its shared instance as section.
 */
package app.compose.widgets

class EmptyPadding : PaddedBase() {

    companion object {
        val instance = EmptyPadding()
    }
}
