// Stand-in for JiaoZiVideoPlayer (cn.jzvd.Jzvd): a player view over android.media.MediaPlayer.
package cn.jzvd;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class Jzvd extends FrameLayout {
    /**
     * Several players can be in this list at once; Jzvd keeps one current player, and starting
     * another releases it.
     */
    private static final List<Jzvd> PLAYING = new ArrayList<>();

    protected String url;
    protected String title;
    protected MediaPlayer player;
    protected SurfaceHolder display;
    private boolean prepared;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
        for (Jzvd jzvd : new ArrayList<>(PLAYING)) {
            jzvd.release();
        }
    }

    public void setUp(String url, String title) {
        release();
        this.url = url;
        this.title = title;
    }

    /** Prepares the url and starts playing when ready; a url that can't be opened leaves it stopped. */
    public void startVideo() {
        if (player != null) {
            if (prepared) {
                player.start();
            }
            return;
        }
        player = new MediaPlayer();
        PLAYING.add(this);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        try {
            player.setDataSource(url);
            if (display != null) {
                player.setDisplay(display);
            }
            player.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    /** Duration in ms, 0 until prepared. */
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    protected boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    protected void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    protected void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        PLAYING.remove(this);
    }
}
