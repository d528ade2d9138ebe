/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: the base of the SDK's timer tasks,
 * as used by com.igexin.push.timer.PollingTimerTask. */
package com.igexin.push.timer;

import com.igexin.base.core.task.TaskManager;

import java.util.concurrent.TimeUnit;

/**
 * A task that TaskManager runs after its delay; each run calls poll().
 */
public abstract class ScheduledTask implements Runnable {

    /**
     * true: the task stays scheduled when the user logs off.
     */
    protected boolean logoff;
    /**
     * The kind of task, as given to the constructor.
     */
    protected final byte type;
    private volatile long delay;

    protected ScheduledTask(long delay, byte type) {
        this.delay = delay;
        this.type = type;
    }

    public long getDelay() {
        return delay;
    }

    /**
     * The next run comes after this delay, counted from now (once the task is in TaskManager).
     */
    protected void reschedule(long delay, TimeUnit unit) {
        this.delay = unit.toMillis(delay);
        TaskManager.getInstance().reschedule(this, this.delay);
    }

    protected abstract void poll();

    public abstract int getVersion();

    @Override
    public final void run() {
        poll();
    }
}
