package app.concurrent

/**
 * Returns the value set for the current thread via [set] or [initialValue] if no value
 * has yet been set for the current thread.
 */
inline fun <T : Any> ThreadLocal<T>.getOrSet(default: () -> T): T =
    get() ?: default().also { set(it) }

/**
 * Creates a thread that runs the specified block of code.
 *
 * @param start if `true`, the thread is immediately started.
 * @param isDaemon if `true`, marks the thread as a daemon thread.
 * @param contextClassLoader the class loader to use for loading classes in this thread.
 * @param name the name of the thread.
 * @param priority the priority of the thread.
 * @param block the code to be executed.
 */
fun Thread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    // The block runs on the new thread only once start() is called.
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }

    if (isDaemon)
        thread.isDaemon = true
    // The default -1 keeps the priority inherited from the creating thread. Values above 10 still
    // make setPriority throw.
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    // Starts last, because setDaemon throws once the thread is running.
    if (start)
        thread.start()

    return thread
}
