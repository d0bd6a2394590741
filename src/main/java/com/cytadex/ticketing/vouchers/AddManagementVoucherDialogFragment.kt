/*
 * Collects a voucher code in a dialog and asks the activity-scoped VouchersManagementViewModel to
 * reserve it, closing the dialog on success and showing the error under the input on failure. The
 * Apply button is enabled only while the field has text, and any edit clears a previous error.
 * While a request runs, the button is made unclickable and its text transparent, and a progress
 * bar tinted with the button's original text colors shows in its place. That clickable flag also
 * keeps the keyboard's Done action from starting a second request.
 */
package com.cytadex.ticketing.vouchers

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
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
import androidx.lifecycle.lifecycleScope
import appresources.ViewIds
import com.google.android.material.textfield.TextInputLayout
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.commons.utils.Color
import com.cytadex.extension.createAnalyticsRecorder
import app.resources4.SimpleDialogFragment
import app.request.ErrorCodes
import kotlinx.coroutines.launch
import app.resources9.Layouts
import app.resources9.StringIds
import app.util3.StringUtils2
import widgets.SimpleTextWatcher

/**
 * A fragment to add a new management voucher.
 */
class AddManagementVoucherDialogFragment :
    SimpleDialogFragment(Layouts.add_management_voucher_dialog_fragment),
    AnalyticsRecordable {

    // region UI components
    private lateinit var voucherCodeInputLayout: TextInputLayout

    private lateinit var voucherCodeEditText: EditText

    private lateinit var applyButton: Button
    /**
     * Holds the button's original text colors so they can be restored after the label is hidden
     * during a request; it must be set before the progress bar reads it.
     */
    private lateinit var applyButtonTextColors: ColorStateList

    private lateinit var progressBar: ProgressBar
    // endregion

    override val analyticsRecorder = createAnalyticsRecorder { AnalyticsFlowKey.ADD_MANAGEMENT_VOUCHER_DIALOG }

    /**
     * Scoped to the host activity, so the dialog and its host share one view model instance.
     */
    private val viewModel by activityViewModels<VouchersManagementViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Keeps the keyboard open so the code can be typed as soon as the dialog appears.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        voucherCodeInputLayout = view.requireViewById(ViewIds.voucher_code_input_layout)

        // The watcher is attached before any initial text is set, so a prefilled code also enables
        // the button.
        voucherCodeEditText = view.requireViewById<EditText>(ViewIds.voucher_code_edit_text).apply {
            addTextChangedListener(voucherCodeTextWatcher)
            setOnEditorActionListener(editorActionListener)
        }

        applyButton = view.requireViewById<Button>(ViewIds.action_button).apply {
            setOnClickListener { onApplyButtonClick() }
            // Starts disabled because the field is empty until text arrives.
            isEnabled = false
            applyButtonTextColors = textColors
        }

        progressBar = view.requireViewById<ProgressBar>(ViewIds.progress_bar).apply {
            indeterminateTintList = applyButtonTextColors
        }

        // Optional prefill; setText fires the watcher, which enables the button when the code is
        // non-empty.
        arguments?.getString(EXTRA_INITIAL_CODE)?.let { voucherCodeEditText.setText(it) }
    }

    private fun onApplyButtonClick() {
        // A code that is empty or whitespace only after trimming is ignored silently, with no
        // analytics event and no request.
        StringUtils2.trimToNull(voucherCodeEditText.text)
            ?.takeIf(String::isNotBlank)
            ?.let { voucherCode ->
                analyticsRecorder.addEvent(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        .with(AnalyticsAttributeKey.TYPE, "voucher_management_apply_clicked")
                        .build()
                )

                // Runs in the fragment's lifecycle scope, so the request is cancelled if the
                // fragment is destroyed.
                lifecycleScope.launch {
                    // Clickable is turned off rather than enabled, so the button keeps its enabled
                    // look while it acts as the in-flight flag.
                    applyButton.isClickable = false
                    applyButton.setTextColor(Color.TRANSPARENT.argb)
                    progressBar.visibility = View.VISIBLE

                    // Both outcomes restore the button and hide the progress bar before either
                    // closing the dialog or showing the error.
                    viewModel.reserveVoucher(voucherCode)
                        .onSuccess {
                            applyButton.isClickable = true
                            applyButton.setTextColor(applyButtonTextColors)
                            progressBar.visibility = View.INVISIBLE

                            // Allowing state loss lets the dismiss go through even if it happens
                            // after the state has been saved.
                            dismissAllowingStateLoss()
                        }
                        .onFailure {
                            applyButton.isClickable = true
                            applyButton.setTextColor(applyButtonTextColors)
                            progressBar.visibility = View.INVISIBLE

                            showError(it)
                        }
                }
            }
    }

    /**
     * Passing null clears the error, which the text watcher does on every edit.
     */
    private fun showError(throwable: Throwable?) {
        if (throwable == null) {
            voucherCodeInputLayout.error = null
            return
        }

        // Uses the general error title when ErrorCodes has no message for this throwable.
        voucherCodeInputLayout.error = ErrorCodes.getErrorMessage(throwable)
            ?: getString(StringIds.general_error_title)
    }

    // region Listeners
    private val voucherCodeTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            showError(null)
            applyButton.isEnabled = !StringUtils2.isEmpty(voucherCodeEditText.text)
        }
    }

    /**
     * Returning true for Done consumes the action; other actions are left to default handling.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Skipped while a request is in flight, because the button is unclickable until the
            // result arrives.
            if (applyButton.isClickable) onApplyButtonClick()
            true
        } else {
            false
        }
    }
    // endregion

    companion object {
        private const val EXTRA_INITIAL_CODE = "initialCode"
    }
}
