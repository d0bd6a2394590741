package com.belsavik.justride.sdk.ui.features.purchase

import java.util.regex.PatternSyntaxException

internal class SecureEditTextSpacingPatternProcessor {

    /**
     * Each entry pairs a compiled regex with the character indices before which a space is
     * inserted.
     */
    private var cardPatterns: List<Pair<Regex, List<Int>>> = emptyList()

    /**
     * Apply the processed patterns to the provided cardNumber
     * @return The provided cardNumber with spaces applied according to its entries within the patterns processed previously
     */
    fun applyPatterns(cardNumber: String): String {

        // The first entry whose check passes is used, so the order of the list sets the priority
        // between overlapping patterns.
        var resolvedSpacingPattern: List<Int>? = cardPatterns.firstOrNull { (regex, patterns) ->
            regex.f(cardNumber)
        }?.second

        var result = cardNumber

        // With no matching entry, the number is returned as given, without spaces.
        if (resolvedSpacingPattern != null) {
            val stringBuilder = StringBuilder()
            val characters = cardNumber.toCharArray()

            for (indexOfChar in characters.indices) {
                val currentChar = characters[indexOfChar]

                // A space goes before the character at a listed index. Indices at or past the
                // input length add nothing, so partial input only gets the spaces it has reached
                // and never a trailing one.
                if (resolvedSpacingPattern.contains(indexOfChar)) {
                    stringBuilder.append(" ")
                }

                stringBuilder.append(currentChar)
            }

            result = stringBuilder.toString()
        }

        return result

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
     * @param patternsList a list of pairs with each describing a regex pattern defining the circumstances where spaces should be inserted into the input, and how to structure the spaces of the number
     */
    @Throws(PatternSyntaxException::class)
    fun processPatterns(patternsList: List<Pair<String, String>>) {
        // cardPatterns is replaced only after every regex compiles. A PatternSyntaxException from
        // toRegex therefore leaves the earlier patterns untouched.
        val result = mutableListOf<Pair<Regex, List<Int>>>()

        for(entry in patternsList) {
            val regex = entry.first.toRegex()
            val gapPattern = entry.second

            val indexesOfSpaces = mutableListOf<Int>()

            var runningIndex = 0
            val separator = " "
            // For example, splitting the AMEX pattern "4 6 5 5" gives ["4", "6", "5", "5"]
            val splits = gapPattern.split(separator).e()

            for (split in splits) {
                // Each index is the running total of split lengths. For example, splits of lengths
                // 4, 6 and 5 give 4, 10 and 15.
                val index = split.length + runningIndex
                indexesOfSpaces.add(index)
                runningIndex += split.length
            }

            val nextEntry = Pair(regex, indexesOfSpaces)
            result.add(nextEntry)
        }

        this.cardPatterns = result
    }
}
