/*
 * Stand-in for Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk) JitsiMeetConferenceOptions: which
 * meeting to join (server, room, subject) and how (user, muted audio/video, feature flags). Made by
 * its Builder; Serializable so that it can travel in an Intent under
 * JitsiMeetActivity.JITSI_MEET_CONFERENCE_OPTIONS.
 */
package org.jitsi.meet.sdk;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;

public class JitsiMeetConferenceOptions implements Serializable {

    private URL serverURL;
    private String room;
    private String subject;
    private String token;
    private JitsiMeetUserInfo userInfo;
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean audioOnly;
    private final HashMap<String, Boolean> featureFlags = new HashMap<>();

    private JitsiMeetConferenceOptions() {
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getRoom() {
        return room;
    }

    public String getSubject() {
        return subject;
    }

    public String getToken() {
        return token;
    }

    public JitsiMeetUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean getAudioMuted() {
        return audioMuted;
    }

    public boolean getVideoMuted() {
        return videoMuted;
    }

    public boolean getAudioOnly() {
        return audioOnly;
    }

    /**
     * @return the flag's value, or null when it was not set
     */
    public Boolean getFeatureFlag(String flag) {
        return featureFlags.get(flag);
    }

    public static class Builder {

        private final JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();

        public Builder setServerURL(URL serverURL) {
            options.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            options.room = room;
            return this;
        }

        public Builder setSubject(String subject) {
            options.subject = subject;
            return this;
        }

        public Builder setToken(String token) {
            options.token = token;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            options.userInfo = userInfo;
            return this;
        }

        public Builder setAudioMuted(boolean muted) {
            options.audioMuted = muted;
            return this;
        }

        public Builder setVideoMuted(boolean muted) {
            options.videoMuted = muted;
            return this;
        }

        public Builder setAudioOnly(boolean audioOnly) {
            options.audioOnly = audioOnly;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            return setFeatureFlag("welcomepage.enabled", enabled);
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            options.featureFlags.put(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            JitsiMeetConferenceOptions built = new JitsiMeetConferenceOptions();
            built.serverURL = options.serverURL;
            built.room = options.room;
            built.subject = options.subject;
            built.token = options.token;
            built.userInfo = options.userInfo;
            built.audioMuted = options.audioMuted;
            built.videoMuted = options.videoMuted;
            built.audioOnly = options.audioOnly;
            built.featureFlags.putAll(options.featureFlags);
            return built;
        }
    }
}
