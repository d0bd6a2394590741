/*
 * Produces the date-time text, text size and colours shown for a ticket's visual validation.
 * Either constructor sets up the date formatters once through init, and the secondary one reads
 * its values from a ticket display bundle. Later update calls replace the colour generator and
 * layout preset, then rebuild the formatters and report whether either resulting pattern changed.
 * The layout preset decides the text's shape: "VISVAL_FIRST" may give two lines joined by a
 * newline, while any other preset gives one line. Each supplied pattern is test-formatted first,
 * and a missing or invalid one falls back to defaults from TicketDisplayConfiguration.
 */
package com.belsavik.justride.sdk.ui.features.universalticket.main.visualvalidation

import android.annotation.SuppressLint
import android.graphics.Color
import com.belsavik.justride.sdk.internal.models.ticket.TicketDisplayBundle
import com.belsavik.justride.sdk.internal.models.ticket.TicketDisplayConfiguration
import com.belsavik.justride.sdk.jobs.visval.VisualValidationColoursGenerator
import java.text.SimpleDateFormat
import java.util.Date

internal class VisualValidationPresenter(
    private var coloursGenerator: VisualValidationColoursGenerator?,
    dateTimeFormatForSingleLine: String?,
    dateTimeFormatForLine1: String?,
    dateTimeFormatForLine2: String?,
    private var layoutPreset: String,
    ) {

    /**
     * Placeholder that init replaces before any text is produced; its pattern is what the first
     * change check compares against.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateFormatterForLine1: SimpleDateFormat = SimpleDateFormat("")
    /**
     * Null means the text has a single line; it is set only under the "VISVAL_FIRST" preset.
     */
    private var dateFormatterForLine2: SimpleDateFormat? = null

    /**
     * Takes the colour generator, three date-time patterns and layout preset from the bundle's
     * display configuration, in the primary constructor's order.
     */
    constructor(ticketDisplayBundle: TicketDisplayBundle) : this(
        ticketDisplayBundle.visualValidationColoursGenerator,
        ticketDisplayBundle.ticketDisplayConfiguration.visualValidationDateTimeFormat,
        ticketDisplayBundle.ticketDisplayConfiguration.visualValidationDateTimeFormatLine1,
        ticketDisplayBundle.ticketDisplayConfiguration.visualValidationDateTimeFormatLine2,
        ticketDisplayBundle.ticketDisplayConfiguration.layoutPreset
    )

    /**
     * Runs after the property initialisers above, so the placeholder formatter already exists when
     * its pattern is read; the returned change flag is ignored here.
     */
    init {
        updateDateTimeFormatters(dateTimeFormatForSingleLine, dateTimeFormatForLine1, dateTimeFormatForLine2)
    }

    @SuppressLint("SimpleDateFormat")
    private fun isDateTimeFormatValid(dateTimeFormat: String): Boolean {
        // A pattern counts as valid only if it constructs without IllegalArgumentException and
        // formats the current time to non-empty text.
        return try {
            SimpleDateFormat(dateTimeFormat).format(Date()).isNotEmpty()
        } catch (exception: IllegalArgumentException) {
            false
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateDateFormattersForBarcodeFirst(dateTimeFormat: String?) {
        dateFormatterForLine1 = if (dateTimeFormat != null && isDateTimeFormatValid(dateTimeFormat)) {
            SimpleDateFormat(dateTimeFormat)
        } else {
            SimpleDateFormat(TicketDisplayConfiguration.DEFAULT_VISUAL_VALIDATION_DATE_TIME_FORMAT)
        }
        dateFormatterForLine2 = null
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateDateFormattersForVisValFirst(
        dateTimeFormatForLine1: String?,
        dateTimeFormatForLine2: String?
        ) =
        if (dateTimeFormatForLine1 != null && isDateTimeFormatValid(dateTimeFormatForLine1)) {
            // With a valid line-1 pattern, a null line-2 pattern means one line using the custom
            // pattern alone.
            when (dateTimeFormatForLine2) {
                null -> {
                    dateFormatterForLine1 = SimpleDateFormat(dateTimeFormatForLine1)
                    dateFormatterForLine2 = null
                }
                else -> {
                    // An invalid line-2 pattern also discards the valid line-1 pattern, so custom
                    // and default lines are never mixed.
                    if (isDateTimeFormatValid(dateTimeFormatForLine2)) {
                        dateFormatterForLine1 = SimpleDateFormat(dateTimeFormatForLine1)
                        dateFormatterForLine2 = SimpleDateFormat(dateTimeFormatForLine2)
                    } else {
                        dateFormatterForLine1 = SimpleDateFormat(TicketDisplayConfiguration.DEFAULT_VISUAL_VALIDATION_DATE_TIME_FORMAT_LINE_1)
                        dateFormatterForLine2 = SimpleDateFormat(TicketDisplayConfiguration.DEFAULT_VISUAL_VALIDATION_DATE_TIME_FORMAT_LINE_2)
                    }
                }
            }
        } else {
            dateFormatterForLine1 = SimpleDateFormat(TicketDisplayConfiguration.DEFAULT_VISUAL_VALIDATION_DATE_TIME_FORMAT_LINE_1)
            dateFormatterForLine2 = SimpleDateFormat(TicketDisplayConfiguration.DEFAULT_VISUAL_VALIDATION_DATE_TIME_FORMAT_LINE_2)
        }

    private fun updateDateTimeFormatters(
        dateTimeFormatForSingleLine: String?,
        dateTimeFormatForLine1: String?,
        dateTimeFormatForLine2: String?
    ): Boolean {
        // Patterns are compared before and after the rebuild, so only a real change in formatting
        // returns true, not merely new formatter objects.
        val previousDateFormatForLine1 = dateFormatterForLine1.toPattern()
        val previousDateFormatForLine2 = dateFormatterForLine2?.toPattern()

        when (layoutPreset) {
            "VISVAL_FIRST" -> updateDateFormattersForVisValFirst(
                dateTimeFormatForLine1,
                dateTimeFormatForLine2
            )
            else -> updateDateFormattersForBarcodeFirst(dateTimeFormatForSingleLine)
        }

        val newDateFormatForLine1 = dateFormatterForLine1.toPattern()
        val newDateFormatForLine2 = dateFormatterForLine2?.toPattern()

        return previousDateFormatForLine1 != newDateFormatForLine1 || previousDateFormatForLine2 != newDateFormatForLine2
    }

    internal fun calculateColours(): List<Int> {
        val blackColour = Color.BLACK

        // Without a generator, three black colours are returned; otherwise the generator's list is
        // returned as is.
        return coloursGenerator?.calculateColours()
            ?: listOf(blackColour, blackColour, blackColour)
    }

    internal fun getTextSize(): Float {
        // The preset match is exact and case-sensitive; any other value gets the default size.
        return when (layoutPreset) {
            "VISVAL_FIRST" -> VISION_ENHANCED_TEXT_SIZE
            else -> DEFAULT_TEXT_SIZE
        }
    }

    internal fun getVisualValidationDateTimeText(date: Date = Date()): String {
        val dateInMilliseconds = date.time

        // Both lines format the same instant, so a single call never shows two different times.
        val textForLine1 = dateFormatterForLine1.format(dateInMilliseconds)
        val textForLine2 = dateFormatterForLine2?.format(dateInMilliseconds)

        return when {
            textForLine2 != null -> "$textForLine1\n$textForLine2"
            else -> textForLine1
        }
    }

    /**
     * Reads the same five values as the secondary constructor, then delegates to the overload
     * below.
     */
    internal fun update(ticketDisplayBundle: TicketDisplayBundle): Boolean {
        val coloursGenerator = ticketDisplayBundle.visualValidationColoursGenerator
        val dateTimeFormatForSingleLine = ticketDisplayBundle.ticketDisplayConfiguration.visualValidationDateTimeFormat
        val dateTimeFormatForLine1 = ticketDisplayBundle.ticketDisplayConfiguration.visualValidationDateTimeFormatLine1
        val dateTimeFormatForLine2 = ticketDisplayBundle.ticketDisplayConfiguration.visualValidationDateTimeFormatLine2
        val layoutPreset: String = ticketDisplayBundle.ticketDisplayConfiguration.layoutPreset

        return update(
            coloursGenerator,
            dateTimeFormatForSingleLine,
            dateTimeFormatForLine1,
            dateTimeFormatForLine2,
            layoutPreset)
    }

    internal fun update(
        coloursGenerator: VisualValidationColoursGenerator?,
        dateTimeFormatForSingleLine: String?,
        dateTimeFormatForLine1: String?,
        dateTimeFormatForLine2: String?,
        layoutPreset: String
        ): Boolean {
        // Generator and preset are stored first because updateDateTimeFormatters branches on the
        // new layoutPreset.
        this.coloursGenerator = coloursGenerator
        this.layoutPreset = layoutPreset
        return updateDateTimeFormatters(dateTimeFormatForSingleLine, dateTimeFormatForLine1, dateTimeFormatForLine2)
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE = 20f
        private const val VISION_ENHANCED_TEXT_SIZE = 30f
    }
}
