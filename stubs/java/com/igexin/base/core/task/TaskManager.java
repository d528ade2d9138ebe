/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: the manager that runs the SDK's
 * timer tasks, as used by com.igexin.push.timer.PollingTimerTask. */
package com.igexin.base.core.task;

import com.igexin.push.timer.ScheduledTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs the tasks it was given on one background thread, each after its delay; a task that
 * reschedules itself runs again after the new delay.
 */
public final class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "TaskManager");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * The tasks taken in, each with its pending run (null while none is pending).
     */
    private final Map<ScheduledTask, ScheduledFuture<?>> mTasks = new HashMap<>();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the task in and schedules it after its delay, or at once with runNow. Another task of
     * the same class is dropped for it with replace; without replace the new task is refused and
     * false returned.
     */
    public synchronized boolean addTask(ScheduledTask task, boolean runNow, boolean replace) {
        for (ScheduledTask other : new ArrayList<>(mTasks.keySet())) {
            if (other != task && other.getClass() == task.getClass()) {
                if (!replace) {
                    return false;
                }
                ScheduledFuture<?> pending = mTasks.remove(other);
                if (pending != null) {
                    pending.cancel(false);
                }
            }
        }
        if (!mTasks.containsKey(task)) {
            mTasks.put(task, null);
        }
        schedule(task, runNow ? 0 : task.getDelay());
        return true;
    }

    /**
     * Moves the task's next run to delayMillis from now; a task not taken in is left alone.
     */
    public synchronized void reschedule(ScheduledTask task, long delayMillis) {
        if (mTasks.containsKey(task)) {
            schedule(task, delayMillis);
        }
    }

    private void schedule(ScheduledTask task, long delayMillis) {
        ScheduledFuture<?> pending = mTasks.get(task);
        if (pending != null) {
            pending.cancel(false);
        }
        mTasks.put(task, mExecutor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }
}
