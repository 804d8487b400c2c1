/*
 * Holds ten string tags, ChangeFace_1 to ChangeFace_10, each being the shared prefix followed by
 * the number in its name.
 */
package app.changeface.constants

/**
 * 埋点
 */
object ChangeFaceTags {
    const val CHANGE_FACE_TAG_6 = "ChangeFace_6"

    const val CHANGE_FACE_TAG_10 = "ChangeFace_10"

    const val CHANGE_FACE_TAG_1 = "ChangeFace_1"

    const val CHANGE_FACE_TAG_9 = "ChangeFace_9"

    const val CHANGE_FACE_TAG_7 = "ChangeFace_7"

    const val CHANGE_FACE_TAG_8 = "ChangeFace_8"

    const val CHANGE_FACE_TAG_5 = "ChangeFace_5"

    const val CHANGE_FACE_TAG_4 = "ChangeFace_4"

    const val CHANGE_FACE_TAG_2 = "ChangeFace_2"

    const val CHANGE_FACE_TAG_3 = "ChangeFace_3"

    /**
     * Each tag above spells this prefix out in full rather than building on it, so changing the
     * prefix leaves the tags unchanged.
     */
    const val CHANGE_FACE_TAG_PREFIX = "ChangeFace_"
}
