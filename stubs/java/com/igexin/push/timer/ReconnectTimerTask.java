/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: the timer that reconnects to the
 * push server, as used by com.igexin.push.timer.PollingTimerTask. There is no push server here, so
 * a reconnect is only logged. */
package com.igexin.push.timer;

import com.igexin.base.core.log.Logger;
import com.igexin.base.core.task.TaskManager;
import com.igexin.push.core.CoreRuntime;

import java.util.concurrent.TimeUnit;

public final class ReconnectTimerTask extends ScheduledTask {

    public static final int VERSION = 1;

    private static final ReconnectTimerTask INSTANCE = new ReconnectTimerTask();

    private ReconnectTimerTask() {
        super(CoreRuntime.reconnectDelay, (byte) 0);
    }

    public static ReconnectTimerTask getInstance() {
        return INSTANCE;
    }

    /**
     * The next reconnect comes delay milliseconds from now.
     */
    public void refreshDelay(long delay) {
        TaskManager.getInstance().addTask(this, false, true);
        reschedule(delay, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void poll() {
        Logger.logFormat("ReconnectTimerTask|reconnect after %d ms", getDelay());
    }

    @Override
    public int getVersion() {
        return VERSION;
    }
}
