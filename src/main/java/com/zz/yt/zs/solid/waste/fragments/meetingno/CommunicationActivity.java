/*
 * Hosts a Jitsi Meet conference screen that also shows the details of one inspection check.
 * launch() builds the start intent with the conference options and a check number. onCreate() sets
 * the layout, binds the views and registers one local receiver for every Jitsi broadcast type. It
 * then starts the conference and calls setView(), which posts the number as "id" to the check
 * endpoint and fills the text views from the reply. The receiver registered in onCreate() is
 * removed again in onDestroy().
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.util.HashMap;

import org.jitsi.meet.sdk.BroadcastEvent;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

@SuppressWarnings("unused")
public class CommunicationActivity extends JitsiMeetActivity {

    /**
     * These fields are null until ButterKnife.bind(this) runs in onCreate(), so nothing may touch
     * them before that point.
     */
    @BindView(R.id.mt_title)
    MinTitleView mTitles;
    @BindView(R.id.tv_createTime)
    TextView mCreateTime;
    @BindView(R.id.tv_inspector)
    TextView mInspector;
    @BindView(R.id.tv_supervisor)
    TextView mSupervisor;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_switch)
    TextView mSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.communication_activity);

        // Binding has to follow setContentView(), because the views are looked up inside the
        // window content; run earlier, the required lookups would fail.
        ButterKnife.bind(this);
        // Registration comes before the conference is initialized, so events sent while joining
        // can already reach the receiver.
        registerForBroadcastMessages();

        // initialize() runs only when extraInitialize() returns false.
        if (!extraInitialize()) {
            initialize();
        }
        // Runs last because it writes to the bound views and reads the intent extras.
        setView();
    }

    /**
     * Builds one filter that holds the action string of every BroadcastEvent.Type, so a single
     * receiver gets all SDK events.
     */
    private void registerForBroadcastMessages() {
        IntentFilter intentFilter = new IntentFilter();

        /* This registers for every possible event sent from JitsiMeetSDK */
        for (BroadcastEvent.Type type : BroadcastEvent.Type.values()) {
            intentFilter.addAction(type.getAction());
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregisters the same receiver instance that was registered in onCreate(); without this,
        // LocalBroadcastManager would keep a reference to the finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    // Handles the different JitsiMeetSDK events
    private void onBroadcastReceived(Intent intent) {
        // A null intent is ignored. Event types that no case lists are wrapped but then dropped
        // without any action.
        if (intent != null) {
            BroadcastEvent event = new BroadcastEvent(intent);

            switch (event.getType()) {
                case CONFERENCE_JOINED:
                    onConferenceJoined(event.getData());
                    break;
                case CONFERENCE_WILL_JOIN:
                    onConferenceWillJoin(event.getData());
                    break;
                case CONFERENCE_TERMINATED:
                    onConferenceTerminated(event.getData());
                    break;
                case PARTICIPANT_JOINED:
                    onParticipantJoined(event.getData());
                    break;
                case PARTICIPANT_LEFT:
                    onParticipantLeft(event.getData());
                    break;
            }
        }
    }

    /**
     * Kept in a final field so that the identical object can be passed to both registerReceiver
     * and unregisterReceiver.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(intent);
        }
    };

    //启动，进入会议
    public static void launch(Context context, JitsiMeetConferenceOptions options,String num) {
        // Starts this activity with the conference action, and options is put on
        // the intent. The number travels under the same extra key that setView() reads as the
        // check id.
        Intent intent = new Intent(context, CommunicationActivity.class);
        intent.setAction("org.jitsi.meet.CONFERENCE");
        intent.putExtra("JitsiMeetConferenceOptions", options);
        intent.putExtra("b681408652720d29b161812add5528f0", num);

        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the call.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * The header text comes from a "title" extra, which launch() does not put. The return button
     * just finishes the activity.
     */
    private void setView() {
        mTitles.setText(getIntent().getStringExtra("title"));
        mTitles.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request body has a single key, "id". Its value is the number that launch() stored on
        // the intent.
        HashMap<String,Object> mStringObjectHashMap = new HashMap<>();
        mStringObjectHashMap.put("id" ,getIntent().getStringExtra("b681408652720d29b161812add5528f0"));
        putData("api-web/check/getCheck" ,mStringObjectHashMap );
    }

    /**
     * Sends the request through NextObservable.getVideo. On success, the VideoBean fills four text
     * views. Three cases each show a short toast: a transport error shows its message, and a reply
     * that is not ok or carries no parsable data shows the server's msg.
     */
    private void putData(String mUrl, HashMap<String, Object> hashMap) {
        NextObservable.getVideo(mUrl, hashMap, new Observer<BaseEntrie<VideoBean>>() {
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(BaseEntrie<VideoBean> baseEntrie) {
                if (baseEntrie.isOk()) {
                    VideoBean data = baseEntrie.getData(VideoBean.class, true);
                    if (data != null) {
                        title.setText(data.getCheckTypeCh());
                        mInspector.setText(data.getInspector());
                        mSupervisor.setText(data.getSupervisor());
                        mCreateTime.setText(data.getCheckTime());
                    } else {
                        ToastUtils.showShort(baseEntrie.getMsg());
                    }

                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }

            }
        });
    }
}
