/*
 * Collects a voucher code and adds it as a discount through the view model it shares with the
 * hosting activity. The apply button is enabled only while the field holds non-blank text. Either
 * the button or the keyboard's send action calls applyVoucher, which hides the button label behind
 * a progress bar and waits for the view model's job. If the job fails, the button is restored and
 * the error is shown under the field. If it succeeds, the dialog closes.
 */
package com.cytadex.ticketing.zalririx.journey

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.Color
import com.cytadex.extension.createAnalyticsRecorder
import commonresources.CommonViewIds
import app.resources4.SimpleDialogFragment
import discounts.DiscountCode
import errors.ErrorMessages
import app.resources9.Layouts
import app.resources9.StringIds
import textwatchers.SimpleTextWatcher
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import tracking.AnalyticsRecorderFactory
import com.cytadex.commons.utils.UiUtils

/** Dialog in which the user enters a voucher code to add it as a discount. */
class ZalririxAddVoucherDialogFragment : SimpleDialogFragment(Layouts.zalririx_add_voucher_dialog_fragment), AnalyticsRecordable {

    override val analyticsRecorder = createAnalyticsRecorder(AnalyticsRecorderFactory { })

    /**
     * The view model is scoped to the hosting activity, so a discount added here reaches the
     * additional-options screen through its state.
     */
    private val model: ZalririxAdditionalOptionsViewModel by activityViewModels()
    private lateinit var voucherCodeInputLayout: TextInputLayout
    private lateinit var voucherCodeEditText: EditText
    private val voucherTextWatcher = VoucherTextWatcher()
    private lateinit var applyButton: Button
    /**
     * These colors are captured before applyVoucher makes the label transparent. They are used to
     * restore the label after a failure and as the spinner tint.
     */
    private lateinit var applyButtonTextColors: ColorStateList
    private lateinit var progressBar: ProgressBar
    /**
     * Only the IME send action applies the voucher. Returning false for any other action leaves it
     * to default handling.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            applyVoucher()
            true
        } else {
            false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keeps the soft keyboard shown for as long as the dialog is up.
        dialog.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        voucherCodeInputLayout = view.findViewById(CommonViewIds.voucher_code_input_layout)

        voucherCodeEditText = view.findViewById(CommonViewIds.voucher_code_edit_text)
        voucherCodeEditText.addTextChangedListener(voucherTextWatcher)
        voucherCodeEditText.setOnEditorActionListener(editorActionListener)

        applyButton = view.findViewById(CommonViewIds.action_button)
        applyButton.setOnClickListener { applyVoucher() }
        // The button starts disabled because the field is empty. VoucherTextWatcher enables it
        // once the text is not blank.
        applyButton.isEnabled = false
        applyButtonTextColors = applyButton.textColors

        progressBar = view.findViewById(CommonViewIds.progress_bar)
        progressBar.indeterminateTintList = applyButtonTextColors
    }

    private fun applyVoucher() {
        val voucher = UiUtils.trimToString(voucherCodeEditText.text)
        // The send action bypasses the disabled button, so a blank code is rejected here as well.
        if (UiUtils.isBlank(voucher)) return

        analyticsRecorder.record(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .add(AnalyticsAttributeKey.TYPE, "action_clicked")
                .build()
        )

        // Setting isClickable blocks repeat taps without changing the enabled state. The
        // transparent label leaves only the progress bar visible.
        applyButton.isClickable = false
        applyButton.setTextColor(Color.TRANSPARENT.colorInt)

        progressBar.visibility = View.VISIBLE

        model.addDiscount(DiscountCode(voucher)).invokeOnCompletion {
            // A non-null cause means the job failed or was cancelled. A null cause means it
            // completed normally, so the dialog can close.
            if (it != null) {
                progressBar.visibility = View.GONE
                applyButton.isClickable = true
                applyButton.setTextColor(applyButtonTextColors)

                showError(it)
            } else {
                dismiss()
            }
        }
    }

    private inner class VoucherTextWatcher : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Any edit clears the error left by a previous failed attempt.
            showError(null)
            applyButton.isEnabled = !UiUtils.isBlank(voucherCodeEditText.text)
        }
    }

    private fun showError(error: Throwable?) {
        if (error == null) {
            voucherCodeInputLayout.error = null
            return
        }

        // Falls back to the generic error title when ErrorMessages has no message for the
        // throwable.
        val message = ErrorMessages.messageOf(error)
        if (message != null) {
            voucherCodeInputLayout.error = message
            return
        }

        voucherCodeInputLayout.error = getString(StringIds.general_error_title)
    }
}
