/*
 * Connects the v_video view from the inflated layout to VideoViewFragment.videoView, failing if
 * the view is missing, and releases it again in unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class VideoViewFragment_ViewBinding implements Unbinder {
  private VideoViewFragment target;

  public VideoViewFragment_ViewBinding(VideoViewFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.v_video, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoViewFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
