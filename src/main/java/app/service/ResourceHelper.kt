package app.service

/** The holders' name for the local art lookup (LocalImageResolver). */
object ResourceHelper {
    @JvmStatic
    fun getInstance(): LocalImageResolver = LocalImageResolver.getInstance()
}
