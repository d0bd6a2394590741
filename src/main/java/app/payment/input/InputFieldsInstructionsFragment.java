/*
 * Renders one registration step from its InputFieldsInstructions: a logo, a title, an HTML
 * subtitle, one text field per field definition, optional inline and footer actions, and a main
 * button. The button stays disabled until every field is non-empty, and this is checked again on
 * each value change. Pressing the button, or the IME action of the last field, validates all
 * fields, logs the result and, when all are valid, notifies the parent InputFieldsListener. Typed
 * values are saved by index in the instance state and bound again when the view is recreated.
 */
package app.payment.input;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics2.AnalyticsEvent;
import app.clicks6.ClickListener;
import app.image.glide2.ImageLoader;
import app.inline.InlineActionListener;
import app.resources.R;
import collections.CollectionUtils;
import app.util3.StringUtils2;
import clearance.CallbackDispatcher;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.actions.ActionClickListener;
import com.cytadex.app.home.dashboard.DashboardCallback2;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.Image;
import com.cytadex.inputfields.InputField;
import com.cytadex.inputfields.InputFieldValue;
import com.cytadex.inputfields.InputFieldView;
import com.cytadex.inputfields.TextInputFieldView;
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions;
import com.cytadex.payment.registration.steps.input.InputSecondaryAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that shows a set of {@link InputField}s to be used for account registration.
 */
public class InputFieldsInstructionsFragment extends CytadexFragment2<CytadexActivity> implements InputFieldView.ValueChangeListener {

    /**
     * Analytics type tag for every event this fragment logs, read from the arguments.
     */
    public String analyticKey;
    public InputFieldsInstructions instructions;
    /**
     * Holds one InputFieldView child per input field, in the same order as
     * instructions.inputFields; each child's index is also the key of its saved value.
     */
    public ViewGroup fieldsContainer;
    public Button actionButton;
    /**
     * String resource used for the main button when instructions.actionText is null; it is never 0
     * after onCreate.
     */
    public int defaultActionTextResId;

    public InputFieldsInstructionsFragment() {
        super(CytadexActivity.class);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getMandatoryArguments();
        analyticKey = args.getString("analyticKey");
        instructions = args.getParcelable("instructions");
        defaultActionTextResId = args.getInt("defaultActionTextResId", 0);
        // All three arguments are required. A resource id of 0 counts as missing, because 0 is
        // also the default getInt returns.
        if (analyticKey == null || instructions == null || defaultActionTextResId == 0) {
            throw new IllegalStateException("Did you use InputFieldsInstructionsFragment.newInstance(...)?");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.input_fields_instructions_fragment, container, false);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each child's value is stored under "input_field_value#" plus its index, so the second
        // field uses input_field_value#1. onViewCreated reads the same keys back by index.
        final int count = fieldsContainer.getChildCount();
        for (int i = 0; i < count; ++i) {
            InputFieldView field = (InputFieldView) fieldsContainer.getChildAt(i);
            String value = field.getValue();
            outState.putString("input_field_value#" + i, value);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsEvent.AnalyticsEventBuilder analyticsBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
        analyticsBuilder.put(AnalyticsAttributeKey.TYPE, analyticKey);
        // CONTENT_SHOWN is logged on every start, so returning to this fragment logs it again.
        analyticsBuilder.put(AnalyticsAttributeKey.ID, instructions.stepId);
        submit(analyticsBuilder.build());
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Image logo = instructions.logo;
        ImageView logoImage = view.findViewById(R.id.logo);
        if (logo != null) {
            logoImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImageForView(logoImage, logo).into(logoImage);
        } else {
            logoImage.setVisibility(View.GONE);
        }

        UiUtils.bindText((TextView) view.findViewById(R.id.title), instructions.title);

        String subtitleHtml = instructions.subtitle;
        TextView subtitle = view.findViewById(R.id.subtitle);
        // The subtitle is parsed as compact-mode HTML and given LinkMovementMethod so that links
        // in it respond to taps. Without a subtitle, the view is hidden.
        if (subtitleHtml != null) {
            subtitle.setText(Html.fromHtml(subtitleHtml, Html.FROM_HTML_MODE_COMPACT));
            subtitle.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            subtitle.setVisibility(View.GONE);
        }

        final ViewGroup fieldsContainer = this.fieldsContainer = view.findViewById(R.id.list_view);
        final List<InputField> inputFields = instructions.inputFields;
        // A null or empty field list asks inflateChildren for zero views and skips the loop.
        // updateActionButtonState then enables the button, since no field is empty.
        final int inputFieldCount = CollectionUtils.isEmpty(inputFields) ? 0 : inputFields.size();
        UiUtils.inflateChildren(fieldsContainer, R.layout.input_field_text_layout, 0, inputFieldCount);
        for (int i = 0; i < inputFieldCount; ++i) {
            TextInputFieldView inputField = (TextInputFieldView) fieldsContainer.getChildAt(i);
            InputField inputFieldDefinition = inputFields.get(i);
            if (i == 0) {
                inputField.requestFocus();
            }
            // Saved values are restored by position, so they match only while the instructions
            // keep the same field order. On a fresh start each field is bound with null.
            final String value = savedInstanceState != null ? savedInstanceState.getString("input_field_value#" + i) : null;
            inputField.bind(inputFieldDefinition, value);
            inputField.setInputFieldListener(this);
            // The last field gets IME action 4, which runs submitFields through ResultDispatcher
            // kind 0. Every other field gets action 5 and no callback. With three fields, indexes
            // 0 and 1 get 5 and index 2 gets 4.
            if (i == inputFieldCount - 1) {
                // the last field submits the form
                inputField.setImeAction(4, new ResultDispatcher(this, 0));
            } else {
                inputField.setImeAction(5, null);
            }
        }

        final Button inlineAction = view.findViewById(R.id.inline_action);
        InputSecondaryAction inlineActionDefinition = instructions.inlineAction;
        // The inline and footer buttons follow the same pattern: the text comes from the
        // definition, a click goes through ActionClickListener kind 12 with that definition, and
        // the button is hidden when the definition is null.
        InlineActionListener inlineActionListener = new InlineActionListener(this, 1);
        if (inlineActionDefinition != null) {
            inlineAction.setText(inlineActionDefinition.text);
            inlineAction.setOnClickListener(new ActionClickListener(12, inlineActionListener, inlineActionDefinition));
            inlineAction.setVisibility(View.VISIBLE);
        } else {
            inlineAction.setVisibility(View.GONE);
        }

        Button footerAction = view.findViewById(R.id.footer_action);
        InputSecondaryAction footerActionDefinition = instructions.footerAction;
        DashboardCallback2 footerActionListener = new DashboardCallback2(this, 3);
        if (footerActionDefinition != null) {
            footerAction.setText(footerActionDefinition.text);
            footerAction.setOnClickListener(new ActionClickListener(12, footerActionListener, footerActionDefinition));
            footerAction.setVisibility(View.VISIBLE);
        } else {
            footerAction.setVisibility(View.GONE);
        }

        String buttonText = instructions.actionText;
        actionButton = view.findViewById(R.id.button);
        // Text supplied in the instructions takes priority; otherwise the default resource from
        // the arguments is used.
        actionButton.setText(buttonText != null ? buttonText : getString(defaultActionTextResId));
        actionButton.setOnClickListener(new ClickListener(this, 6));
        // Called once here so that the starting enabled state reflects any restored values before
        // the user types.
        updateActionButtonState();
    }

    @Override
    public final void onValueChanged() {
        updateActionButtonState();
    }

    /**
     * Returns at the first empty field, so one blank field among any number of fields disables the
     * button. The button is enabled only when every field has a value.
     */
    public final void updateActionButtonState() {
        final int count = fieldsContainer.getChildCount();
        for (int i = 0; i < count; ++i) {
            InputFieldView field = (InputFieldView) fieldsContainer.getChildAt(i);
            if (StringUtils2.isEmpty(field.getValue())) {
                actionButton.setEnabled(false);
                return;
            }
        }
        actionButton.setEnabled(true);
    }

    /**
     * Every field is validated, even after one fails, because &= does not short-circuit and so
     * each validate call still runs. The BUTTON_CLICK event records the combined result, and the
     * parent is notified only when all fields are valid.
     */
    public final void submitFields() {
        final int fieldCount = fieldsContainer.getChildCount();
        boolean isValid = true;

        for (int i = 0; i < fieldCount; ++i) {
            InputFieldView field = (InputFieldView) fieldsContainer.getChildAt(i);
            final boolean isFieldValid = field.validate();
            isValid &= isFieldValid;
        }

        AnalyticsEvent.AnalyticsEventBuilder analyticsBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsBuilder.put(AnalyticsAttributeKey.TYPE, analyticKey);
        analyticsBuilder.put(AnalyticsAttributeKey.ID, instructions.stepId);
        analyticsBuilder.putBoolean(AnalyticsAttributeKey.SUCCESS, isValid);
        submit(analyticsBuilder.build());

        if (isValid) {
            notifyCallback(InputFieldsListener.class, new CallbackDispatcher(this, 7));
        }
    }

    /**
     * InputFieldsFragment implements this interface. A submit passes the tag, the instructions and
     * the values, while the two action callbacks pass the secondary action that was tapped.
     */
    public interface InputFieldsListener {
        void onInputFieldsSubmit(String tag, @NonNull InputFieldsInstructions instructions, @NonNull ArrayList<InputFieldValue> fieldValues);
        void onInlineAction(@NonNull InputSecondaryAction action);
        void onFooterAction(@NonNull InputSecondaryAction action);
    }
}
