package com.elvivan.module.auth.constant

/**
 * Function ids of the face-swap features (face video, face picture, face cartoon). Items that open
 * one of them are left out while the face feature is switched off.
 */
object AuthConstant {
    const val FUNCTION_FACE_VIDEO = 1L
    const val FUNCTION_FACE_PICTURE = 2L
    const val FUNCTION_FACE_CARTOON = 3L

    @JvmStatic
    fun isFace(functionId: Long): Boolean =
        functionId == FUNCTION_FACE_VIDEO || functionId == FUNCTION_FACE_PICTURE || functionId == FUNCTION_FACE_CARTOON
}
