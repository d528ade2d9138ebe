/* Stand-in for Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk) JitsiMeetUserInfo: how the local user appears in a meeting. */
package org.jitsi.meet.sdk;

import java.io.Serializable;

public class JitsiMeetUserInfo implements Serializable {

    private String displayName;
    private String email;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
