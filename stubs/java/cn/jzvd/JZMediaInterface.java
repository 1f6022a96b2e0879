// Stand-in for JiaoZiVideoPlayer (cn.jzvd.JZMediaInterface): the media engine behind a Jzvd; it reports
// prepared / completion / error / size back to its Jzvd.
package cn.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {

    public final Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    /** Opens jzvd.jzDataSource's current URL asynchronously; Jzvd.onPrepared() follows. */
    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);
}
