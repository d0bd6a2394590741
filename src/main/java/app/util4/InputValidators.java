/*
 * Groups text field validators as nested classes that share one abstract validate method over the
 * field's current text. It also exposes one shared instance each for the non-blank check and the
 * valid-text check.
 */
package app.util4;

import androidx.annotation.NonNull;

import com.cytadex.inputfields.TextInputFieldView;

import app.util3.StringUtils2;

public interface InputValidators {

    abstract class ValidatorBase implements InputValidators {

        public abstract boolean validate(@NonNull final TextInputFieldView inputLayout);
    }

    /**
     * Validates that the field's text is not blank
     */
    final class NonBlankValidator extends ValidatorBase {
        @Override
        public final boolean validate(@NonNull final TextInputFieldView inputLayout) {
            // Reads the edit text at the moment of the call, so the result reflects what the user
            // has typed by then.
            return !StringUtils2.isBlank(inputLayout.getEditText().getText().toString());
        }
    }

    /**
     * Validates that the field contains valid text
     */
    final class TextValidator extends ValidatorBase {
        @Override
        public final boolean validate(@NonNull final TextInputFieldView inputLayout) {
            return StringUtils2.isValid(inputLayout.getEditText().getText().toString());
        }
    }

    /**
     * The validators hold no state, so one instance of each can serve every field; interface
     * fields are implicitly public static final.
     */
    NonBlankValidator NON_BLANK = new NonBlankValidator();

    TextValidator VALID = new TextValidator();
}
