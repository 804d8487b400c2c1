package app.service

/** The holders' name for the local art lookup (LocalImageResolver). */
object ResourceHelper {
    @JvmStatic
    fun getInstance(): LocalImageResolver = LocalImageResolver.getInstance()
    @get:JvmName("instance") val instance: LocalImageResolver get() = getInstance()

    /** The same lookup under the name the weather and worker rows use. */
    object Provider {
        @JvmStatic
        fun getInstance(): LocalImageResolver = LocalImageResolver.getInstance()
    }
}
