/*
 * Runs a block on an AutoCloseable and closes the resource afterwards. If the block throws, that
 * exception stays the one thrown.
 */
package app.resource

/**
 * 关闭资源；若已有异常 e，关闭时的异常作为被抑制异常附加到 e 上
 */
@SinceKotlin("1.2")
@PublishedApi
internal fun closeSuppressed(closeable: AutoCloseable?, e: Throwable?) {
    when {
        closeable == null -> {}
        // If there was no earlier exception, an exception from close is thrown as it is.
        e == null -> closeable.close()
        else -> try {
            closeable.close()
        } catch (e2: Throwable) {
            // The close failure is attached to the block's exception, so the block's exception is
            // still the one that propagates.
            e.addSuppressed(e2)
        }
    }
}

/**
 * 对资源执行 block，结束后关闭资源
 */
@SinceKotlin("1.2")
inline fun <T : AutoCloseable, R> T.useResource(block: (T) -> R): R {
    var thrown: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Saving the throwable tells the finally step to attach any close error to it instead of
        // throwing the close error.
        thrown = e
        throw e
    } finally {
        closeSuppressed(this, thrown)
    }
}
