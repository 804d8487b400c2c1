package com.talnovex.androidacts.lib_biz.widget.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that shows its text with every occurrence of a keyword coloured. */
class ExtractKeywordTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setText(text: String?, keyword: String?, color: Int) {
        setText(highlightKeyword(text, keyword, 0, color))
    }

    companion object {
        /** [text] with each occurrence of [keyword] at or after [fromIndex] in [color]; the text as is for a blank keyword. */
        @JvmStatic
        fun highlightKeyword(text: String?, keyword: String?, fromIndex: Int, color: Int): CharSequence {
            val spannable = SpannableString(text.orEmpty())
            if (keyword.isNullOrEmpty()) return spannable
            var index = spannable.indexOf(keyword, fromIndex.coerceAtLeast(0))
            while (index >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = spannable.indexOf(keyword, index + keyword.length)
            }
            return spannable
        }
    }
}
