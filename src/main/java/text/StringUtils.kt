package text

/** Null-safe blank/empty checks for Java-style callers. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
