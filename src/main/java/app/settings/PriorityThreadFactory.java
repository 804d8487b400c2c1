package app.settings;

import java.util.concurrent.ThreadFactory;

/**
 * <function description="设置线程优先级的线程工厂">
 */
public class PriorityThreadFactory implements ThreadFactory {
    /**
     * Passed unchanged to android.os.Process.setThreadPriority, where lower numbers mean higher
     * priority.
     */
    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        try {
            if (!t.isDaemon()) {
                android.os.Process.setThreadPriority(this.priority);
            }
        } catch (Exception e) {
            // Failures are only printed; the thread is still returned, unstarted.
            e.printStackTrace();
        }
        return t;
    }
}
