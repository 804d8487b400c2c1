package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Acquires the write lock of the [ReentrantReadWriteLock] during the [action] execution and then returns its result.
 * Read locks held by the current thread are released before and re-acquired after the action.
 */
inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    val readLock = readLock()

    // Read holds are only released when this thread does not hold the write lock yet
    val readCount = if (writeHoldCount == 0) readHoldCount else 0

    // ReentrantReadWriteLock cannot upgrade a read hold to a write hold. Locking the write lock
    // while still holding reads would deadlock.
    repeat(readCount) { readLock.unlock() }

    val writeLock = writeLock()
    writeLock.lock()
    try {
        return action()
    } finally {
        // Reads are re-acquired before the write unlock. This downgrades the lock, so no other
        // writer gets in between.
        repeat(readCount) { readLock.lock() }
        writeLock.unlock()
    }
}

/**
 * Acquire the [readLock] of the [ReentrantReadWriteLock] during the [action] execution and then returns its result.
 */
inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    val readLock = readLock()
    readLock.lock()
    try {
        return action()
    } finally {
        readLock.unlock()
    }
}

/**
 * Acquires the [lock] during the [action] execution and then releases the lock in a finally block.
 */
inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}
