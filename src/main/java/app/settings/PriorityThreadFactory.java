/*
 * A thread factory whose threads apply the stored Android thread priority and then run the given
 * task.
 */
package app.settings;

import java.util.concurrent.ThreadFactory;

/**
 * <function description="设置线程优先级的线程工厂">
 */
public class PriorityThreadFactory implements ThreadFactory {
    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The priority is set inside the new thread because Process.setThreadPriority(int) acts on
        // the calling thread. Daemon threads skip the call and keep their default priority.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!Thread.currentThread().isDaemon()) {
                        android.os.Process.setThreadPriority(PriorityThreadFactory.this.priority);
                    }
                } catch (Exception e) {
                    // Failures are only printed; the task still runs.
                    e.printStackTrace();
                }
                r.run();
            }
        });
        return t;
    }
}
