package com.cytadex.l10n

import com.cytadex.design.view.list.ListItemView
import com.cytadex.transit.TransitLine
import presentation.LineMap

/** Shows transit lines in list rows as a screen's line presentation gives them. */
object LinePresentationUtils {

    /** The row's title is the line's title in the presentation; none when the metro holds no such line. */
    @JvmStatic
    fun bindLine(presentation: LineMap<LineFormatter.Field, TransitLine>, view: ListItemView, line: TransitLine?) {
        view.setTitle(line?.let { presentation.format(LineFormatter.Field.TITLE, it) })
    }
}
