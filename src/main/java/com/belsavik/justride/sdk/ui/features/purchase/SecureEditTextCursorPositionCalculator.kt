package com.belsavik.justride.sdk.ui.features.purchase

/**
 * Both strings must hold the same characters apart from spaces. If two non-space characters
 * differ, neither index advances and the loop does not finish.
 */
internal object SecureEditTextCursorPositionCalculator {
    // Walks the formatted text alongside the original text up to the old cursor position, skipping spaces,
    // to determine where the cursor should be placed in the formatted text

    /**
     * @param formattedText The formatted text where spaces have been applied
     * @param originalTextUpToOldCursorPosition The original text, cut off at the previous cursor position
     */
    fun calculateCursorPositionInFormattedText(formattedText: String, originalTextUpToOldCursorPosition: String): Int {
        var formattedTextIndex = 0
        var originalUnformattedTextIndex = 0

        // For example, original "12345" with the cursor at 5 and formatted "1234 5": 1234 match,
        // the space is skipped, then 5 matches, giving 6.
        while (formattedTextIndex < formattedText.length && originalUnformattedTextIndex < originalTextUpToOldCursorPosition.length) {
            val formattedTextChar = formattedText[formattedTextIndex]
            val originalUnformattedTextChar = originalTextUpToOldCursorPosition[originalUnformattedTextIndex]

            if (formattedTextChar == originalUnformattedTextChar) {
                formattedTextIndex += 1
                originalUnformattedTextIndex += 1
            }
            else if(formattedTextChar == ' ') {
                formattedTextIndex += 1
            }
            else if (originalUnformattedTextChar == ' ') {
                // Skip a space in the original text that the formatted text does not have here
                originalUnformattedTextIndex += 1
            }
        }

        // The result never exceeds formattedText.length, so it is a valid selection position.
        return formattedTextIndex
    }
}
