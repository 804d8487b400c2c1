/*
 * Carries picker settings built through a fluent Builder. Each with-method sets one field and
 * returns the same builder, so the calls chain until build copies the fields into a PictureParams.
 */
package app.picker

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener

/**
 * Plain holder read by startPicker; every field is mutable, so a change made after build affects
 * what a later startPicker call uses.
 */
class PictureParams(
        var context: Context,
        var cropWidth: Int,
        var cropHeight: Int,
        var maxSelect: Int,
        var selectMode: Int,
        var resultCallbackListener: OnResultCallbackListener<LocalMedia>?,
        var selectFilterListener: OnSelectFilterListener?,
        var selectLimitTipsListener: OnSelectLimitTipsListener?
) {


    /**
     * Only context is required; the defaults are zero crop size, zero max select, select mode 1
     * and no listeners.
     */
    data class Builder(
            var context: Context,
            var cropWidth: Int = 0,
            var cropHeight: Int = 0,
            var maxSelect: Int = 0,
            var selectMode: Int = 1,
            var resultCallbackListener: OnResultCallbackListener<LocalMedia>? = null,
            var selectFilterListener: OnSelectFilterListener? = null,
            var selectLimitTipsListener: OnSelectLimitTipsListener? = null
    ) {

        fun withCropWidth(cropWidth: Int) = apply { this.cropWidth = cropWidth }

        fun withCropHeight(cropHeight: Int) = apply { this.cropHeight = cropHeight }

        fun withMaxSelect(maxSelect: Int) = apply { this.maxSelect = maxSelect }

        fun withSelectMode(selectMode: Int) = apply { this.selectMode = selectMode }

        /**
         * The three listener setters accept only non-null values; a listener whose setter is never
         * called stays null.
         */
        fun withResultCallbackListener(resultCallbackListener: OnResultCallbackListener<LocalMedia>) = apply { this.resultCallbackListener = resultCallbackListener }

        fun withSelectFilterListener(selectFilterListener: OnSelectFilterListener) = apply { this.selectFilterListener = selectFilterListener }

        fun withSelectLimitTipsListener(selectLimitTipsListener: OnSelectLimitTipsListener) = apply { this.selectLimitTipsListener = selectLimitTipsListener }

        /**
         * Builds from the current field values, so the builder can be changed and built again
         * without altering objects built earlier.
         */
        fun build() = PictureParams(context, cropWidth, cropHeight, maxSelect, selectMode, resultCallbackListener, selectFilterListener, selectLimitTipsListener)
    }
}
