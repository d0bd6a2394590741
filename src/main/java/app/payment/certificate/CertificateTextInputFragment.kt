/*
 * Dialog that shows a title, a subtitle and one text input field, all described by a
 * ProfileCertificateTextInputInfo taken from its arguments, and returns the typed value through
 * the fragment result API. onViewCreated binds the views, registers the dialog as the field's
 * value listener and sets the action button's initial enabled state. Each value change re-runs
 * that enabled check. The action button posts the result and then dismisses.
 */
package app.payment.certificate

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.resources.R
import app.resources4.SimpleDialogFragment
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.commons.utils.UiUtils
import com.cytadex.inputfields.InputFieldHost
import com.cytadex.inputfields.TextInputFieldView
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextInputInfo

/**
 * A dialog which get a text input from user.
 */
class CertificateTextInputFragment : SimpleDialogFragment(R.layout.certificate_text_input_dialog_fragment), InputFieldHost.ValueChangeListener {

    /**
     * Read lazily from the arguments under "textInputInfo". A missing argument throws
     * IllegalStateException on first access, which happens in onViewCreated.
     */
    val textInputInfo: ProfileCertificateTextInputInfo by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableCompat("textInputInfo", ProfileCertificateTextInputInfo::class.java)
            ?: throw IllegalStateException("Have you used ${CertificateTextInputFragment::class.java.simpleName} newInstance(...)?")
    }

    /**
     * Assigned in onViewCreated. updateActionButton reads this field and actionButton, so it must
     * not run before both are assigned, or lateinit access throws.
     */
    lateinit var inputFieldView: TextInputFieldView

    lateinit var actionButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleTv: TextView = view.findViewById(R.id.title)
        titleTv.text = textInputInfo.title

        val subtitleTv: TextView = view.findViewById(R.id.subtitle)
        UiUtils.applyText(subtitleTv, textInputInfo.subtitle)

        inputFieldView = view.findViewById(R.id.input)
        inputFieldView.bind(textInputInfo.inputField, textInputInfo.initialValue)
        // Registering after bind means any change notification from binding the initial value
        // cannot reach updateActionButton before actionButton is assigned.
        inputFieldView.setInputFieldListener(this)

        actionButton = view.findViewById(R.id.action_button)
        actionButton.setOnClickListener { onActionClick() }
        updateActionButton()

        val cancelBtn: Button = view.findViewById(R.id.cancel_button)
        cancelBtn.setOnClickListener { onCancelClick() }
    }

    private fun onActionClick() {
        // The caller gets the entered field value under "inputFieldValue" for the request key it
        // passed in textInputInfo; cancel dismisses without any result.
        setFragmentResult(textInputInfo.requestKey, bundleOf("inputFieldValue" to inputFieldView.inputFieldValue))
        
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    override fun onValueChanged() {
        updateActionButton()
    }

    fun updateActionButton() {
        // Enabled only when the value has a non-blank character and differs from the initial
        // value. With initial "abc", both "abc" and "  " keep it disabled. The comparison with the
        // initial value uses the untrimmed text, so "abc " enables it.
        actionButton.isEnabled = !inputFieldView.value?.trim().isNullOrEmpty() && inputFieldView.value != textInputInfo.initialValue
    }
}
