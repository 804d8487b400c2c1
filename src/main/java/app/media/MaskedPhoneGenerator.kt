/*
 * Builds 30 masked numbers such as 138****0428, cycling through PHONE_PREFIXES from a random
 * starting index and wrapping back to the first prefix after the last.
 */
package app.media

import java.util.Random

object MaskedPhoneGenerator {

    @JvmField
    val PHONE_PREFIXES =
        "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153".split(",")
            .toTypedArray()

    fun generatePhoneNumbers(): MutableList<String> {
        val random = Random()
        var firstPrefix = random.nextInt(PHONE_PREFIXES.size - 1)
        val numbers = ArrayList<String>()
        for (i in 0 until 30) {
            if (firstPrefix >= PHONE_PREFIXES.size) {
                firstPrefix = 0
            }
            val prefix = PHONE_PREFIXES[firstPrefix]
            // The sum lies in 10000..29117, so dropping its first digit leaves four digits; for
            // example, index 3 plus a draw of 425 gives 10428, and the suffix is 0428.
            val suffix = (10000 + firstPrefix + random.nextInt(19100)).toString().substring(1)
            numbers.add("${prefix}****${suffix}")
            firstPrefix += 1
        }
        return numbers
    }

}
