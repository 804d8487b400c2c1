package core

import java.util.concurrent.ExecutorService

/**
 * An Application that offers a background executor for start-up tasks.
 */
interface BaseComponent {
    fun executor(): ExecutorService
}
