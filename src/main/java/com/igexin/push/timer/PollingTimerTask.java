/*
 * Periodically checks the push runtime state and, when every condition allows, switches the
 * connection selector to a polling strategy and asks the reconnect timer to retry after 100 ms.
 * start registers the task with the task manager only once and arms it with the configured
 * interval. Each poll rearms itself before checking, so the cycle keeps going on its own, and
 * scheduleWeekly pushes the next run out by a week.
 */
package com.igexin.push.timer;

import com.igexin.base.core.log.Logger;
import com.igexin.base.core.task.TaskManager;
import com.igexin.push.config.SdkConfig;
import com.igexin.push.connect.ConnectionSelector;
import com.igexin.push.connect.PollingStrategy;
import com.igexin.push.core.CoreConstants;
import com.igexin.push.core.CoreRuntime;
import com.igexin.push.util.TimeUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PollingTimerTask extends ScheduledTask {

    public static final int VERSION = 20160629;

    /**
     * Seven days in milliseconds (7 × 24 × 3600 × 1000), used as the initial delay and by
     * scheduleWeekly.
     */
    public static final long WEEK_MILLIS = 604800000L;

    private static final String TAG = "PollingTimerTask";

    /**
     * Read once from SdkConfig at construction, so later config changes do not reach an existing
     * instance.
     */
    private long interval;

    private AtomicBoolean started;

    public PollingTimerTask() {
        super(WEEK_MILLIS, (byte) 0);
        this.interval = SdkConfig.pollingInterval;
        this.logoff = true;
        this.started = new AtomicBoolean(false);
    }

    private void schedule(long delay) {
        reschedule(delay, TimeUnit.MILLISECONDS);
    }

    @Override
    protected final void poll() {
        // Rearms first so the next run is scheduled even when the checks below fail.
        reschedule(interval, TimeUnit.MILLISECONDS);

        boolean isInTime = TimeUtils.isInTimeRange(System.currentTimeMillis());
        if (!CoreRuntime.isSilent &&
                CoreRuntime.isInitialized &&
                CoreRuntime.isNetworkAvailable &&
                CoreRuntime.isPushEnabled &&
                !isInTime
                && TimeUtils.isPollingAllowed()) {
            Logger.log(CoreConstants.LOG_MARK);

            Logger.log(CoreConstants.LOG_MARK);
            Logger.logFormat("PollingTimerTask|run = true", new Object[0]);
            ConnectionSelector config = ConnectionSelector.Holder.getInstance();
            // switch to the polling strategy when polling mode is on
            if (config.pollingModeEnabled
                    && config.strategy != null
                    && !(config.strategy instanceof PollingStrategy)) {
                config.strategy = new PollingStrategy();
            }
            // A 100 ms delay makes the reconnect timer retry almost at once.
            CoreRuntime.reconnectDelay = 100L;
            ReconnectTimerTask.getInstance().refreshDelay(CoreRuntime.reconnectDelay);
        }
    }

    @Override
    public final int getVersion() {
        return VERSION;
    }

    public final void start() {
        // Keeps the task from being added to the manager twice, while the rescheduling below still
        // happens on every call.
        if (!started.get()) {
            TaskManager.getInstance().addTask(this, false, true);
            started.set(true);
        }
        schedule(interval);
    }

    public final void scheduleWeekly() {
        reschedule(WEEK_MILLIS, TimeUnit.MILLISECONDS);
    }

    private static PollingTimerTask getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static final PollingTimerTask INSTANCE = new PollingTimerTask();

        private InstanceHolder() {

        }

        public static PollingTimerTask getInstance() {
            return INSTANCE;
        }
    }

}
