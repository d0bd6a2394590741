package com.belsavik.justride.sdk.ui.features.purchase

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import com.belsavik.justride.sdk.Result
import com.belsavik.justride.sdk.error.purchase.PurchaseError
import com.belsavik.justride.sdk.exception.helpers.LuhnAlgorithmException
import com.belsavik.justride.sdk.helpers.LuhnAlgorithm
import com.belsavik.justride.sdk.platform.storage.PlatformEncryptedMemoryStorage
import com.belsavik.justride.sdk.ui.features.purchase.SecureEditTextType.PAYMENT_CARD_NUMBER
import com.belsavik.justride.sdk.ui.features.purchase.SecureEditTextType.PAYMENT_CARD_NUMBER_FOR_CARD_2
import com.belsavik.justride.sdk.ui.features.purchase.SecureEditTextType.SECURITY_CODE
import com.belsavik.justride.sdk.ui.features.purchase.SecureEditTextType.SECURITY_CODE_FOR_CARD_2

import java.util.regex.PatternSyntaxException

/**
 * Secure text view for entering sensitive payment data such as payment card numbers and security codes.
 *
 * Text entered into this view is stored, with all spaces removed, in the encrypted memory storage under the secure purchase ID.
 *
 * @property secureEditTextType the type of secure edit text
 * @property securePurchaseId used as the key for data stored into the encrypted memory storage
 */
class SecureEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * secureEditTextType and securePurchaseId are lateinit, so reading isValid or lastFourDigits,
     * or saving text, before they are assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var secureEditTextType: SecureEditTextType
    private lateinit var securePurchaseId: String
    /**
     * While this is null, every text change throws SecureEditTextException from afterTextChanged.
     */
    internal var encryptedMemoryStorage: PlatformEncryptedMemoryStorage? = null
    /**
     * While this is null, verifyPAN returns false, so no card number counts as valid.
     */
    internal var luhnAlgorithm: LuhnAlgorithm? = null
    /**
     * The inner EditText gets the same attrs, so XML attributes declared on this view also style
     * the field that holds the text.
     */
    private val editText: EditText = EditText(context, attrs)
    private val secureEditTextSpacingPatternProcessor = SecureEditTextSpacingPatternProcessor()

    /**
     * Is the text view enabled?
     */
    override fun isEnabled(): Boolean = editText.isEnabled

    /**
     * Only the inner EditText changes state. isEnabled reads it back from there, not from the
     * FrameLayout.
     */
    override fun setEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    /**
     * Has the text view changed since it was last drawn?
     */
    override fun isDirty(): Boolean = editText.isDirty

    /**
     * Is the value entered into the text view valid?
     *
     * Valid payment card numbers are between 8 and 19 characters long and must pass a Luhn check.
     *
     * Valid security codes are between 3 and 4 characters long.
     */
    val isValid: Boolean
        get() {
            val textWithoutSpaces = textWithoutSpaces
            // The when covers every SecureEditTextType, so a new enum value will not compile until
            // it is handled here.
            return when (secureEditTextType) {
                SECURITY_CODE, SECURITY_CODE_FOR_CARD_2 -> verifySecurityCode(textWithoutSpaces)
                PAYMENT_CARD_NUMBER, PAYMENT_CARD_NUMBER_FOR_CARD_2 -> verifyPAN(textWithoutSpaces)
            }

        }

    /**
     * The text color of the text view's hint text
     */
    val hintTextColors: ColorStateList?
        get() = editText.hintTextColors

    /**
     * This drawable is what the edit text view uses as its background
     */
    override fun getBackground(): Drawable = editText.background

    override fun setBackground(drawable: Drawable) {
        editText.background = drawable
    }

    /**
     * The background color of the highlight placed over selected text in the text view
     */
    val highlightColor: Int
        get() = editText.highlightColor

    /**
     * The hint text to display in the text view when it is empty
     */
    var hint: CharSequence?
        get() = editText.hint
        set(hint) {
            editText.hint = hint
        }

    /**
     * The text color of the text view's contents
     */
    val textColors: ColorStateList
        get() = editText.textColors

    /**
     * The text size of the text view
     */
    var textSize: Float
        get() = editText.textSize
        set(textSize) {
            editText.textSize = textSize
        }

    /**
     * The typeface of the text view
     */
    var typeface: Typeface?
        get() = editText.typeface
        set(typeface) {
            editText.typeface = typeface
        }

    override fun setOnFocusChangeListener(focusChangeListener: View.OnFocusChangeListener) {
        super.setOnFocusChangeListener(focusChangeListener)
        // Focus events come from the inner EditText. They are passed on with this view as the
        // source, so listeners see the SecureEditText rather than its child.
        editText.setOnFocusChangeListener{ _, hasFocus -> focusChangeListener.onFocusChange(this, hasFocus)  }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        editText.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The numeric keyboard cannot type spaces. The spaces come only from formatting and are
        // stripped again before validation and storage.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.minLines = 1
        editText.maxLines = 1
        // This listener also fires for the setText call made during formatting, so
        // afterTextChanged must settle on a second pass.
        editText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editView: Editable?) {
                this@SecureEditText.afterTextChanged(editView)
            }

            override fun beforeTextChanged(editView: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(editView: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        addView(editText)
    }

    /**
     * Define any number of string patterns that will insert a space after the specified number of characters.
     *
     * This gives the ability to describe payment card string formats, such as:
     *
     * `"1234 123456 12345"` (AMEX)
     *
     * `"1234 1234 1234 1234"` (MasterCard)
     *
     * `"1234 1234 1234 1234"` (Visa)
     *
     * To achieve this, pass in a list of pairs with each pair containing a regex expression describing a specific card, and another string describing how to structure the spaces of the number.
     *
     * Example usage:
     *
     * ```
     * secureEditText.setCardSpacingPatterns(listOf(
     *      "^34|37\\d+$" to "4 6 5 5",
     *      "^4\\d+$" to "4 4 4 4",
     *      "^5[12345]\\d+$" to "4 4 4 4"
     * ))
     * ```
     * @param cardPatterns a list of pairs with each describing a regex pattern defining the circumstances where spaces should be inserted into the input, and how to structure the spaces of the number
     */
    @Throws(PatternSyntaxException::class)
    fun setCardSpacingPatterns(cardPatterns: List<kotlin.Pair<String, String>>) {
        // An invalid regex throws here, and the previously set patterns stay in effect.
        secureEditTextSpacingPatternProcessor.processPatterns(cardPatterns)
    }

    /**
     * The contents of the secure text view with all space characters removed
     */
    private val textWithoutSpaces: String
        get() = removeSpaces(editText.text.toString())

    /**
     * The last four digits of the payment card number, prefixed with four asterisks
     *
     * For example, if the value of the text view is `1234567812345678`, this method returns `****5678`
     *
     * @return a `Result` containing either the masked payment card number on success, or an error on failure.
     */
    fun getMaskedPaymentCardNumber(): Result<String> =
        when (val lastFourDigits = this.lastFourDigits) {
            is Result.Failure -> Result.Failure(lastFourDigits.reason)
            is Result.Success -> Result.Success("****" + lastFourDigits.value)
        }

    /**
     * Only a valid PAN gets past the checks below, and a valid PAN has at least 8 characters, so
     * the last four can always be taken.
     */
    val lastFourDigits: Result<String>
    get() {
            if ((secureEditTextType == SECURITY_CODE) || (secureEditTextType == SECURITY_CODE_FOR_CARD_2))
            {
                val errorToReturn = PurchaseError(
                    PurchaseError.CODE_CANNOT_GET_MASKED_PAN_FROM_SECURITY_CODE)
                return Result.Failure(errorToReturn)
            }

            if (!isValid) {
                val errorToReturn = PurchaseError(PurchaseError.CODE_PAN_INVALID)
                return Result.Failure(errorToReturn)
            }

            val textWithoutSpaces = this.textWithoutSpaces
            // For example, "1234567812345678" gives "5678".
            val lastFourDigits = textWithoutSpaces.substring(textWithoutSpaces.length - 4)

            return Result.Success(lastFourDigits)
        }

    private fun removeSpaces(value: String) = value.replace(" ", "")

    /**
     * The stripped text is saved before formatting, so storage never holds the display spaces.
     */
    private fun afterTextChanged(editable: Editable?) {
        editable?.let {
            val textBeforeFormatting = editable.toString()

            val textWithoutSpaces = removeSpaces(textBeforeFormatting)
            saveTextInEncryptedMemoryStorage(textWithoutSpaces)

            val formattedText = secureEditTextSpacingPatternProcessor.applyPatterns(textWithoutSpaces)

            // The setText below triggers this method again. On that pass the text already equals
            // applyPatterns' output for the same digits, so no further setText happens and the
            // recursion stops.
            if (textBeforeFormatting != formattedText) {
                // This must be read before setText, which resets the selection.
                val oldCursorPosition = editText.selectionStart
                editText.setText(formattedText)

                // Only the text before the old cursor is kept, so the calculator can find how far
                // into the reformatted text the cursor belongs.
                val textUpToOldCursorPosition = textBeforeFormatting.take(oldCursorPosition)
                val newCursorPosition = SecureEditTextCursorPositionCalculator.calculateCursorPositionInFormattedText(formattedText, textUpToOldCursorPosition)
                editText.setSelection(newCursorPosition)
            }
        }
    }

    private fun verifyPAN(text: String) = try {
        // The length range is 8 to 19 inclusive. The Luhn check runs only when the length is in
        // range.
        if (!(8 <= text.length &&  text.length < 20)) false else {
            val isLuhnCheckValid = luhnAlgorithm?.validateInput(text)
            isLuhnCheckValid ?: false
        }
    }
    catch (error: LuhnAlgorithmException) {
        false
    }

    private fun verifySecurityCode(text: String): Boolean {
        // The length range is 3 or 4 characters. The characters themselves are not checked.
        return 3 <= text.length && text.length < 5
    }

    @Throws(SecureEditTextException::class)
    private fun saveTextInEncryptedMemoryStorage(text: String) {
        val encryptedMemoryStorage = encryptedMemoryStorage ?: throw SecureEditTextException(
            "Cannot save text. The SecureEditText's 'setUp(justrideSDK:securePurchaseId:secureEditTextType:)' method has not been called.")

        // Each type writes to its own slot under the same securePurchaseId, so the values for card
        // 1 and card 2 never overwrite each other.
        when(secureEditTextType) {
            SECURITY_CODE -> encryptedMemoryStorage.saveSecurityCodeForCard1(securePurchaseId, text)
            SECURITY_CODE_FOR_CARD_2 -> encryptedMemoryStorage.saveSecurityCodeForCard2(securePurchaseId, text)
            PAYMENT_CARD_NUMBER -> encryptedMemoryStorage.savePaymentCardNumberForCard1(securePurchaseId, text)
            PAYMENT_CARD_NUMBER_FOR_CARD_2 -> encryptedMemoryStorage.savePaymentCardNumberForCard2(securePurchaseId, text)
        }

    }

    /**
     * Sets the background color of the text view
     * @param color the color to be set
     */
    override fun setBackgroundColor(color: Int) {
        editText.setBackgroundColor(color)
    }

    /**
     * The background color for the highlight color of the text selection
     */
    fun setHighlightColor(color: Int) {
        editText.highlightColor = color
    }

    /**
     * The color that is to be used to draw the hint text in the text view
     */
    fun setHintTextColor(color: Int) {
        editText.setHintTextColor(color)
    }

    /**
     * Two colors, a collection of colors by the state of the EditText instance (selected, focused, disabled, and touched) that is to be used to draw the hint text of the text view
     */
    fun setHintTextColor(colorStateList: ColorStateList?) {
        editText.setHintTextColor(colorStateList)
    }

    /**
     * The number of lines of text that the text view should be limited to
     */
    fun setLines(lines: Int) {
        editText.setLines(lines)
    }

    /**
     * Color of the text of the text view
     */
    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    /**
     * Color of the text of the text view
     */
    fun setTextColor(colorStateList: ColorStateList) {
        editText.setTextColor(colorStateList)
    }
}
