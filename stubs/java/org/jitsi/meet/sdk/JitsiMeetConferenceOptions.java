/*
 * Stand-in for Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk) JitsiMeetConferenceOptions: which
 * meeting to join (the room) and as whom (the user, not kept: the stand-in joins no meeting). Made
 * by its Builder; Serializable so that it can travel in an Intent under
 * JitsiMeetActivity.JITSI_MEET_CONFERENCE_OPTIONS.
 */
package org.jitsi.meet.sdk;

import java.io.Serializable;

public class JitsiMeetConferenceOptions implements Serializable {

    private String room;

    private JitsiMeetConferenceOptions() {
    }

    public String getRoom() {
        return room;
    }

    public static class Builder {

        private String room;

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            JitsiMeetConferenceOptions built = new JitsiMeetConferenceOptions();
            built.room = room;
            return built;
        }
    }
}
