/*
 * Declares a linked queue of QueueItem entries. It has add, remove, clear, size, capacity and
 * first, and each Node points to the next entry and the previous one.
 */
package app.loader;

import androidx.annotation.Nullable;

/**
 * 链表
 */
public interface NodeQueue {
    void add(QueueItem item);

    void remove(Node item);

    void clear();


    /**
     * 链表容量
     */
    int capacity();


    /**
     * 链表大小
     */
    int size();

    QueueItem first();


    public interface Node {
        @Nullable
        Node next();

        QueueItem previous();
    }

}
