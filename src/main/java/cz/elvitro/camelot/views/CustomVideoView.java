/*
 * When given a non-null source file, attaches a fresh media controller, points the video at the
 * file's URI and starts playback as soon as the player is prepared. A null source is only stored.
 */
package cz.elvitro.camelot.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

/**
 * Video view that plays the given source file with media controls.
 */
public class CustomVideoView extends VideoView {

    File source;
    public File getSource() {
        return source;
    }
    public void setSource(File source) {
        this.source = source;
        // A null source leaves any earlier video, controller and listeners in place.
        if (this.source != null) {

            // Each call creates a new controller anchored to this view.
            MediaController mediaController= new MediaController(this.getContext());
            mediaController.setAnchorView(this);
            this.setMediaController(mediaController);

            this.setVideoURI(Uri.fromFile(this.source));

            setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false leaves the error to VideoView's default handling.
                    return false;
                }
            });

            setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Playback starts automatically once the player is prepared, with no separate
                    // play call.
                    start();
                }
            });
        }
    }

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
