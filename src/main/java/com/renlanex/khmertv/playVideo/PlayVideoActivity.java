/*
 * Plays, in one VideoView, the stream whose address arrives as the "data" string extra of the
 * starting intent.
 */
package com.renlanex.khmertv.playVideo;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.renlanex.khmertv.R;

/**
 * Plays the stream url that CustomIntent puts under "data", full screen.
 */
public class PlayVideoActivity extends AppCompatActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("data")));
        // start may come before the video is prepared; VideoView remembers the request and begins
        // playing once it is ready.
        videoView.start();
    }
}
