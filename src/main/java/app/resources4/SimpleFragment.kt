/*
 * Abstract fragment base that only forwards both constructors to CompatFragment.
 */
package app.resources4

import androidx.annotation.LayoutRes

abstract class SimpleFragment : CompatFragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
