package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.text.DateFormatSymbols

/**
 * Asks for a month: a month and a year picker, the years from "minYear" to "maxYear" and, in
 * "maxYear", the months up to "maxYearMaxMonth"; it opens on "year" and "month" (zero-based).
 * "title", "positiveButton" and "negativeButton" are string resources. The chosen month goes to the
 * host activity's [OnDateSetListener] with the "tag" argument.
 */
class MonthPickerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val maxYear = args.getInt("maxYear")
        val months = DateFormatSymbols.getInstance().months
        val monthPicker = NumberPicker(requireContext()).apply {
            minValue = 0
            maxValue = 11
            setFormatter { months[it] }
        }
        val yearPicker = NumberPicker(requireContext()).apply {
            minValue = args.getInt("minYear")
            maxValue = maxYear
            value = args.getInt("year")
        }
        val limitMonths = { monthPicker.maxValue = if (yearPicker.value == maxYear) args.getInt("maxYearMaxMonth") else 11 }
        limitMonths()
        monthPicker.value = args.getInt("month")
        yearPicker.setOnValueChangedListener { _, _, _ -> limitMonths() }
        val pickers = LinearLayout(requireContext()).apply {
            addView(monthPicker)
            addView(yearPicker)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt("title"))
            .setView(pickers)
            .setPositiveButton(args.getInt("positiveButton")) { _, _ ->
                (requireActivity() as OnDateSetListener).onDateSet(yearPicker.value, monthPicker.value, args.getString("tag"))
            }
            .setNegativeButton(args.getInt("negativeButton"), null)
            .create()
    }

    interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int, tag: String?)
    }
}
