package com.renvavo.loginuix.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.renvavo.loginuix.mURL;
import com.renvavo.loginuix.utilits.RTXVideo;
import com.renvavo.loginuix.utilits.Ulits;
import com.velretia.streamflix.R;

public class Intro extends Activity {
    RTXVideo rtxvid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A nonzero id from ids.getIDS overrides the bundled layout; 0 falls back to
        // activity_intro.
        int layoutId = ids.getIDS(ids.layout_intro, this, ids.type_layout);
        setContentView(layoutId == 0 ? R.layout.activity_intro : layoutId);
        // With the intro off, the layout is still set, but the login screen opens at once.
        if (!mURL.intro) {
            openNext();
            return;
        }

        int idsId = ids.getIDS(ids.id_rtxvideo, this, ids.type_ids);
        VideoView videoView = findViewById(idsId == 0 ? R.id.rtx_splash : idsId);
        if (videoView == null) {
            openNext();
            return;
        }

        // An RTXVideo gets only a completion listener; the URI, error listener and start() below
        // are skipped for it.
        if (videoView instanceof RTXVideo) {
            rtxvid = (RTXVideo) videoView;
            rtxvid.setOnCompletionListener(new RTXVideo.OnCompletionListener() {
                @Override
                public void onCompletion() {
                  openNext();
                }
            });
            return;
        }

        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro));
        videoView.setOnCompletionListener(mp -> openNext());
        // Returning true marks the error as handled, so the default error dialog is not shown and
        // login opens instead.
        videoView.setOnErrorListener((mp, what, extra) -> {
            openNext();
            return true;
        });
        videoView.start();
    }
    public void openNext(){
            Ulits.openActivity(this,"com.velretia.streamflix.activities.auth.RtxLoginActivity");
    }
}
