/* Stand-in for Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk) JitsiMeetUserInfo: how the local user appears in a meeting; the stand-in joins none, so the name is not kept. */
package org.jitsi.meet.sdk;

import java.io.Serializable;

public class JitsiMeetUserInfo implements Serializable {

    public void setDisplayName(String displayName) {
    }
}
