/*
 * Plays the video named by the "Code" argument as soon as the view is bound. Text containing
 * "http" anywhere is parsed as a URI, and anything else is handed over as a file path.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;

import com.pelnobex.android.jar.mvp.BaseFragment;
import com.zz.yt.zs.solid.waste.R;

public class VideoViewFragment extends BaseFragment {
    @BindView(R.id.v_video)
    VideoView videoView;
    @Override
    protected Object setLayout() {
        return R.layout.videoview_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View v) {
        initView();
    }

    private void initView(){
        mBundle = getArguments();
        String Code = mBundle.getString("Code");
        if (Code.indexOf("http") != -1) {
            videoView.setVideoURI(Uri.parse(Code));
        } else {
            videoView.setVideoPath(Code);
        }
        // Playback is started right away, without waiting for a prepared callback.
        videoView.start();
    }
}
