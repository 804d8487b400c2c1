/*
 * Gathers the constants used when making content. There are lowercase string keys for content
 * kinds such as video, picture, call show and collection, a long run of integer type codes,
 * negative codes, two four-digit codes, and default and replace keys. Many constants share a
 * value, so an equality check on one name also matches every other name with that value. Because
 * each is a const, its value is copied into calling code at compile time.
 */
package app.changeface.constants

/**
 * 制作相关的类型值与参数常量
 */
object MakeConstants {

    /**
     * callShow is the only camel-case key; String equality is case sensitive, so callshow would
     * not match it.
     */
    const val CALL_SHOW = "callShow"

    const val AI_PAINT = "aipaint"

    const val COLLECTION = "collection"

    const val PICTURE = "picture"

    /**
     * SPECIAL_TAG and SPECIAL_TYPE both hold special, so a value read back cannot show which of
     * the two was meant.
     */
    const val SPECIAL_TAG = "special"

    const val VIDEO = "video"

    const val SPECIAL_TYPE = "special"

    // 类型值
    const val TYPE_CODE_1 = 1
    /**
     * The digit in each name is its value and the trailing letter only keeps the names apart:
     * TYPE_CODE_1 through TYPE_CODE_1N all equal 1, and the same holds for 2 to 7. A when with
     * branches for TYPE_CODE_1 and then TYPE_CODE_1B only ever takes the first.
     */
    const val TYPE_CODE_1B = 1
    const val TYPE_CODE_1C = 1
    const val TYPE_CODE_1D = 1
    const val TYPE_CODE_2 = 2
    const val TYPE_CODE_1E = 1
    const val TYPE_CODE_2B = 2
    const val TYPE_CODE_2C = 2
    const val TYPE_CODE_2D = 2
    const val TYPE_CODE_2E = 2
    const val TYPE_CODE_1F = 1
    const val TYPE_CODE_2F = 2
    const val TYPE_CODE_3 = 3
    const val TYPE_CODE_3B = 3
    const val TYPE_CODE_4 = 4
    const val TYPE_CODE_1G = 1
    const val TYPE_CODE_3C = 3
    const val TYPE_CODE_4B = 4
    const val TYPE_CODE_4C = 4
    const val TYPE_CODE_5 = 5
    const val TYPE_CODE_2G = 2
    const val TYPE_CODE_3D = 3
    const val TYPE_CODE_4D = 4
    const val TYPE_CODE_3E = 3
    const val TYPE_CODE_3F = 3
    const val TYPE_CODE_3K = 3
    const val TYPE_CODE_4E = 4
    const val TYPE_CODE_5B = 5
    const val TYPE_CODE_1H = 1
    const val TYPE_CODE_2I = 2
    const val TYPE_CODE_6 = 6
    const val TYPE_CODE_3G = 3
    const val TYPE_CODE_2H = 2
    const val TYPE_CODE_7 = 7
    const val TYPE_CODE_7B = 7
    const val TYPE_CODE_6B = 6
    const val TYPE_CODE_4F = 4
    const val TYPE_CODE_1I = 1
    const val TYPE_CODE_1J = 1
    const val TYPE_CODE_2J = 2
    const val TYPE_CODE_1K = 1
    const val TYPE_CODE_1L = 1
    const val TYPE_CODE_3H = 3
    const val TYPE_CODE_1M = 1
    const val TYPE_CODE_1N = 1
    const val TYPE_CODE_3I = 3
    const val TYPE_CODE_3J = 3
    /**
     * TYPE_NONE and TYPE_ZERO are both 0 and compare equal.
     */
    const val TYPE_NONE = 0
    const val TYPE_ZERO = 0
    const val TYPE_CODE_2L = 2
    const val TYPE_CODE_2K = 2
    const val TYPE_CODE_2M = 2
    const val TYPE_CODE_4G = 4
    const val TYPE_CODE_5C = 5

    const val FACE = "face"

    /**
     * Its value is videoTemp rather than the face held by FACE, so the two never compare equal.
     */
    const val FACE_TYPE = "videoTemp"
    /**
     * The negative codes run without gaps from -1 down to -6.
     */
    const val CODE_NEG_1 = -1
    const val CODE_NEG_2 = -2
    const val CODE_NEG_3 = -3
    const val CODE_NEG_4 = -4
    const val CODE_NEG_5 = -5
    const val CODE_NEG_6 = -6

    /**
     * 1066 and 1067 are consecutive and share no value with any other constant here.
     */
    const val CODE_1066 = 1066
    const val CODE_1067 = 1067

    const val DEFAULT = "default"

    const val REPLACE = "replace"
    /**
     * These repeat the values 4 and 5 already held by TYPE_CODE_4 and TYPE_CODE_5, so they match
     * the same inputs.
     */
    const val TYPE_CODE_4H = 4
    const val TYPE_CODE_5D = 5
    const val TYPE_CODE_5E = 5
}
