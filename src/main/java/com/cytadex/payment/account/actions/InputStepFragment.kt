/*
 * Builds one text input field per field of an InputStep and keeps the action button enabled only
 * while every field has a value. On submit it validates all fields, reports a continue click and
 * sends their values as an InputStepResult. Field values are saved by index in onSaveInstanceState
 * and passed back into bind when the views are recreated. The last field's keyboard action reaches
 * submitInput through ActionCallback selector 0, the same path the button takes.
 */
package com.cytadex.payment.account.actions

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.resources.LayoutIds
import app.resources.ViewIds
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.UiUtils
import com.cytadex.inputfields.InputFieldValue
import com.cytadex.inputfields.InputFieldView
import com.cytadex.inputfields.TextInputFieldView
import com.cytadex.payment.account.actions.model.InputStep
import app.image.glide2.ImageLoader
import collections.CollectionUtils
import stepresults.InputStepResult
import app.util3.StringUtils2

class InputStepFragment : PaymentAccountActionStepFragment(), InputFieldView.ValueChangeListener {
    /**
     * Both lateinit views are assigned in onViewCreated. onSaveInstanceState, onValueChanged and
     * submitInput read them, so each would throw if it ran before that.
     */
    lateinit var inputFieldViewsContainer: ViewGroup
    lateinit var actionView: Button

    val inputStep: InputStep by lazy {
        requireArguments().getParcelable<InputStep>("step")!!
    }

    public override val selectedType: String get() = inputStep.analyticKey

    public override val title: String? get() = inputStep.title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            LayoutIds.account_action_input_step_fragment,
            container,
            false
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key is built from the child index, and onViewCreated builds the same key for index
        // i. A saved value therefore returns to the field at the same position.
        for (i in 0..<inputFieldViewsContainer.getChildCount()) {
            val inputFieldView: InputFieldView = this.getInputFieldView(i)
            outState.putString(
                com.google.android.gms.internal.mlkit_common.a_2.h(i, "input_field_value#"),
                inputFieldView.getValue()
            )
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val iconView: ImageView = view.findViewById<ImageView>(ViewIds.icon)
        ImageLoader.setImage(iconView, inputStep.logo)

        inputFieldViewsContainer = view.findViewById<ViewGroup>(ViewIds.input_field_container)
        val inputFields = inputStep.inputFields
        // An empty field list inflates no children.
        val size: Int = if (CollectionUtils.isEmpty(inputFields)) 0 else inputFields.size
        UiUtils.inflateChildViews(
            inputFieldViewsContainer, LayoutIds.input_field_text_layout, 0, size
        )

        for (i in inputFields.indices) {
            val inputFieldView = inputFieldViewsContainer.getChildAt(i) as TextInputFieldView
            val inputField = inputFields.get(i)
            if (i == 0) {
                inputFieldView.requestFocus()
            }
            // On first creation savedInstanceState is null, so each field is bound with a null
            // restored value.
            inputFieldView.bind(
                inputField,
                if (savedInstanceState != null) savedInstanceState.getString(
                    com.google.android.gms.internal.mlkit_common.a_2.h(i, "input_field_value#")
                ) else null
            )
            inputFieldView.setInputFieldListener(this)
            // With three fields, indices 0 and 1 get action 5 with no callback, and index 2 gets
            // action 4 wired to submitInput.
            if (i == size - 1) {
                inputFieldView.setImeAction(4, ActionCallback(this, 0))
            } else {
                inputFieldView.setImeAction(5, null)
            }
        }

        actionView = view.findViewById<Button>(ViewIds.action_view)
        actionView.text = inputStep.actionText
        actionView.setOnClickListener { v: View? -> submitInput() }
    }

    /**
     * Scans the fields in order and disables the button at the first empty value. With no fields
     * the loop is skipped and the button is enabled.
     */
    override fun onValueChanged() {
        for (i in 0..<inputFieldViewsContainer.getChildCount()) {
            val inputFieldView: InputFieldView = this.getInputFieldView(i)
            if (StringUtils2.isEmpty(inputFieldView.getValue())) {
                actionView.isEnabled = false
                return
            }
        }
        actionView.isEnabled = true
    }

    fun getInputFieldView(index: Int): InputFieldView {
        return inputFieldViewsContainer.getChildAt(index) as InputFieldView
    }

    fun submitInput() {
        var isValid = true
        for (i in 0..<inputFieldViewsContainer.getChildCount()) {
            val inputFieldView: InputFieldView = this.getInputFieldView(i)
            // validate runs on every field before its result is combined, so each field is still
            // checked after an earlier one has failed.
            val isFieldValid: Boolean = inputFieldView.validate()
            isValid = isValid and isFieldValid
        }
        // If any field is invalid, nothing is reported or submitted.
        if (isValid) {
            val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
            builder.addAttribute(AnalyticsAttributeKey.TYPE, "continue_clicked")
            builder.addAttribute(
                AnalyticsAttributeKey.SELECTED_CAPTION,
                inputStep.title
            )
            builder.addAttribute(
                AnalyticsAttributeKey.SELECTED_TYPE,
                inputStep.analyticKey
            )
            val event: AnalyticsEvent = builder.build()
            reportEvent(event)

            val contextId = inputStep.contextId
            val analyticKey = inputStep.analyticKey
            val handlerIdentifier = inputStep.handlerIdentifier
            val childCount = inputFieldViewsContainer.getChildCount()
            val inputFields = ArrayList<InputFieldValue>(childCount)
            for (i in 0..<childCount) {
                // Fields that return a null value are skipped, so the list can be shorter than the
                // child count.
                val inputFieldValue: InputFieldValue? = this.getInputFieldView(i).getInputFieldValue()
                inputFieldValue?.let(inputFields::add)
            }
            submitStepResult(
                InputStepResult(
                    contextId,
                    analyticKey,
                    handlerIdentifier,
                    inputFields
                )
            )
        }
    }
}
