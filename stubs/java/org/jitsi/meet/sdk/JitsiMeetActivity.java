/*
 * Stand-in for Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk) JitsiMeetActivity, the activity that
 * shows a video meeting. The real one runs the meeting in a React Native view against a Jitsi
 * server; this one joins nothing: it shows a plain dark view with the room's name and keeps the
 * options it was asked to join with. Its hooks run the way the SDK runs them: onCreate calls
 * extraInitialize() and, when that returns false, initialize(), which joins the options of the
 * starting Intent; a subclass that receives the meeting events (see BroadcastEvent) hands them to
 * onConferenceWillJoin / onConferenceJoined / onConferenceTerminated / onParticipantJoined /
 * onParticipantLeft; a terminated conference finishes the activity.
 */
package org.jitsi.meet.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.HashMap;

public class JitsiMeetActivity extends FragmentActivity {

    /** The action of an Intent that starts a meeting. */
    public static final String ACTION_JITSI_MEET_CONFERENCE = "org.jitsi.meet.CONFERENCE";
    /** The extra of that Intent holding the JitsiMeetConferenceOptions. */
    public static final String JITSI_MEET_CONFERENCE_OPTIONS = "JitsiMeetConferenceOptions";

    private static final String TAG = "JitsiMeetActivity";

    private JitsiMeetConferenceOptions conferenceOptions;
    private TextView roomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(meetingView());
        if (!extraInitialize()) {
            initialize();
        }
    }

    private FrameLayout meetingView() {
        FrameLayout layout = new FrameLayout(this);
        layout.setBackgroundColor(0xFF111111);
        roomView = new TextView(this);
        roomView.setTextColor(0xFFFFFFFF);
        roomView.setGravity(Gravity.CENTER);
        layout.addView(roomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * A subclass's own start-up; return true to skip {@link #initialize()}.
     */
    protected boolean extraInitialize() {
        return false;
    }

    /**
     * Joins the meeting the starting Intent names.
     */
    protected void initialize() {
        join(getConferenceOptions(getIntent()));
    }

    /**
     * @return the options of a {@link #ACTION_JITSI_MEET_CONFERENCE} Intent, or null when it holds
     * none
     */
    protected JitsiMeetConferenceOptions getConferenceOptions(Intent intent) {
        if (intent != null && ACTION_JITSI_MEET_CONFERENCE.equals(intent.getAction())) {
            Serializable options = intent.getSerializableExtra(JITSI_MEET_CONFERENCE_OPTIONS);
            if (options instanceof JitsiMeetConferenceOptions) {
                return (JitsiMeetConferenceOptions) options;
            }
        }
        return null;
    }

    /**
     * Keeps the options; the stand-in reaches no meeting server.
     */
    public void join(JitsiMeetConferenceOptions options) {
        conferenceOptions = options;
        if (roomView != null) {
            roomView.setText(options != null && options.getRoom() != null ? options.getRoom() : "");
        }
    }

    public void leave() {
        conferenceOptions = null;
    }

    /**
     * @return the options last joined with, or null when not in a meeting
     */
    public JitsiMeetConferenceOptions getConferenceOptions() {
        return conferenceOptions;
    }

    protected void onConferenceWillJoin(HashMap<String, Object> extraData) {
        Log.d(TAG, "Conference will join: " + extraData);
    }

    protected void onConferenceJoined(HashMap<String, Object> extraData) {
        Log.d(TAG, "Conference joined: " + extraData);
    }

    /**
     * The meeting is over: the activity closes.
     */
    protected void onConferenceTerminated(HashMap<String, Object> extraData) {
        Log.d(TAG, "Conference terminated: " + extraData);
        conferenceOptions = null;
        finish();
    }

    protected void onParticipantJoined(HashMap<String, Object> extraData) {
        Log.d(TAG, "Participant joined: " + extraData);
    }

    protected void onParticipantLeft(HashMap<String, Object> extraData) {
        Log.d(TAG, "Participant left: " + extraData);
    }

    @Override
    protected void onDestroy() {
        leave();
        super.onDestroy();
    }
}
