/*
 * Extends PayActions with access to a line detail fragment that may be null.
 */
package com.cytadex.app.actions

import com.cytadex.app.linedetail.ui.LineDetailFragment

interface LineDetailActions : PayActions {
    fun getLineDetailUi(): LineDetailFragment?
}
