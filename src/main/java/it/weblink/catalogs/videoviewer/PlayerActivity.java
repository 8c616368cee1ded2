/*
 * Plays a video full screen in a VideoView with the standard media controls. The source is a local
 * file when one exists, otherwise a stream from the server.
 */
package it.weblink.catalogs.videoviewer;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import it.weblink.utils.SharedData;

import java.io.File;

/**
 * Plays a video (extra "file"): a downloaded file, or else a path on the server that is streamed.
 */
public class PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // new File throws a NullPointerException if the "file" extra is absent.
        String file = getIntent().getStringExtra("file");
        File localFile = new File(file);
        // The same string is tried first as a local path; for example "videos/a.mp4" with no such
        // file on disk is streamed from httpHome + "videos/a.mp4".
        Uri video = localFile.exists() ? Uri.fromFile(localFile) : Uri.parse(SharedData.httpHome + file);

        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(video);
        videoView.start();
    }
}
