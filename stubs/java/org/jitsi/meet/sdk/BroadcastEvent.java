/*
 * Stand-in for Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk) BroadcastEvent: a meeting event as
 * the SDK broadcasts it through LocalBroadcastManager: an Intent whose action is the type's
 * getAction() and whose Serializable extra "data" is a HashMap<String, Object> of the event's
 * details (e.g. "url" of the conference, "participantId"). The stand-in meeting sends none by
 * itself; a test sends one with
 * {@code LocalBroadcastManager.getInstance(context).sendBroadcast(new BroadcastEvent(type, data).buildIntent())}.
 */
package org.jitsi.meet.sdk;

import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;

public class BroadcastEvent {

    private static final String DATA_KEY = "data";

    private final Type type;
    private final HashMap<String, Object> data;

    @SuppressWarnings("unchecked")
    public BroadcastEvent(Intent intent) {
        type = Type.buildTypeFromAction(intent.getAction());
        Serializable extra = intent.getSerializableExtra(DATA_KEY);
        data = extra instanceof HashMap ? (HashMap<String, Object>) extra : new HashMap<String, Object>();
    }

    public BroadcastEvent(Type type, HashMap<String, Object> data) {
        this.type = type;
        this.data = data == null ? new HashMap<String, Object>() : data;
    }

    /**
     * @return the event's type, or null for an action that is no meeting event
     */
    public Type getType() {
        return type;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    /**
     * @return the Intent the SDK broadcasts for this event
     */
    public Intent buildIntent() {
        Intent intent = new Intent(type.getAction());
        intent.putExtra(DATA_KEY, data);
        return intent;
    }

    public enum Type {
        CONFERENCE_JOINED("org.jitsi.meet.CONFERENCE_JOINED"),
        CONFERENCE_TERMINATED("org.jitsi.meet.CONFERENCE_TERMINATED"),
        CONFERENCE_WILL_JOIN("org.jitsi.meet.CONFERENCE_WILL_JOIN"),
        PARTICIPANT_JOINED("org.jitsi.meet.PARTICIPANT_JOINED"),
        PARTICIPANT_LEFT("org.jitsi.meet.PARTICIPANT_LEFT");

        private final String action;

        Type(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }

        static Type buildTypeFromAction(String action) {
            for (Type type : values()) {
                if (type.action.equals(action)) {
                    return type;
                }
            }
            return null;
        }
    }
}
