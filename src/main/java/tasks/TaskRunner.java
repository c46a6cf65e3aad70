/*
 * One cached pool serves every caller: idle threads are reused, and new ones start when all are
 * busy.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务：runs each task on a pooled background thread.
 */
public final class TaskRunner {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
