/*
 * Shows an incoming-call style prompt: it displays the room code from the starting Intent,
 * vibrates in a repeating pattern, and waits for one of three buttons. Delete and hang-up both
 * stop the vibration and close the screen. Answer stops it, passes the stored username, the room
 * code and the id extra to OverUtil.startCommunication, and then closes. The vibrator field is
 * shared: vSimple starts the pattern, and stop cancels it from every button handler and from
 * onDestroy.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.answer;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

public class AnswerActivity extends BaseSetSystemUiVisibility {
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.iv_hangUp)
    ImageView mHangUp;
    @BindView(R.id.iv_answer)
    ImageView mAnswer;
    @BindView(R.id.tv_roomNumber)
    TextView mRoomNumber;
    private Vibrator vibrator;
    private String code;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_activity);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout, and precede initView, which attaches listeners to them.
        ButterKnife.bind(this);
        initView();
        // The pattern repeats until stop() is called; onDestroy calls it, so it ends when the
        // screen closes.
        vSimple(AnswerActivity.this, 100000);
    }

    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }

    private void initView() {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the window spans the
        // full width but is only as tall as its content.
        getWindow().setLayout(-1, -2);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                finish();
            }
        });
        mHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                finish();
            }
        });
        code = getIntent().getStringExtra("Code");
        id = getIntent().getStringExtra("b681408652720d29b161812add5528f0");
        mRoomNumber.setText(code);
        mAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                OverUtil.
                        startCommunication(AnswerActivity.this
                                , LattePreference.getCustomAppProfile("username")
                                , code, id);
                finish();
            }
        });

    }

    public void vSimple(Context context, int millisecode) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // With repeat index 0 the array reads as wait 100 ms, vibrate 10 ms, pause 100 ms, vibrate
        // 1000 ms, then loop back to the first entry.
        vibrator.vibrate(new long[]{100, 10, 100, 1000}, 0);

    }

    public void stop() {
        // The null check covers stop being called before vSimple has run. Cancel may be repeated,
        // so both the button handlers and onDestroy call it.
        if (vibrator != null)
            vibrator.cancel();
    }
}
