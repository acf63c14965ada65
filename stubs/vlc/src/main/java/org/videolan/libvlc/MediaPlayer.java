/*
 * Stand-in for libVLC (org.videolan.android:libvlc-all 3.4.7), whose native player cannot run
 * here. The app compiles against the real library; on the tests' and the start's class path these
 * classes replace it. Only the members the app calls; it decodes nothing.
 */
package org.videolan.libvlc;

import android.view.SurfaceView;
import android.view.TextureView;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * Decodes nothing: play() opens the media's URL as a player would and reads its first bytes; when the
 * stream answers, it reports the media as fully buffered and playing, and the time runs from then on;
 * when it doesn't (an error status, no connection), it reports EncounteredError, as libVLC does.
 */
public class MediaPlayer {
    private final Vout vout = new Vout();
    private EventListener listener;
    private IMedia media;
    private boolean playing;
    private long startedAt;
    private int volume = 100;

    public MediaPlayer(ILibVLC libVLC) {
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void setMedia(IMedia media) {
        this.media = media;
    }

    public synchronized boolean hasMedia() {
        return media != null;
    }

    public void play() {
        if (media instanceof Media m && !opens(m.uri)) {
            playing = false;
            send(new Event(Event.EncounteredError, 0f));
            return;
        }
        playing = true;
        startedAt = System.currentTimeMillis();
        send(new Event(Event.Buffering, 100f));
        send(new Event(Event.Playing, 0f));
    }

    /** Whether a stream at this address answers with data (other schemes count as readable). */
    private static boolean opens(android.net.Uri uri) {
        String scheme = uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) return true;
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(uri.toString()).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try (java.io.InputStream in = c.getInputStream()) {
                return c.getResponseCode() == 200 && in.read() >= 0;
            } finally {
                c.disconnect();
            }
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public void stop() {
        playing = false;
        send(new Event(Event.Stopped, 0f));
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return playing ? System.currentTimeMillis() - startedAt : 0L;
    }

    public void setAspectRatio(String aspect) {
    }

    public int setVolume(int volume) {
        this.volume = volume;
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    public void release() {
        playing = false;
        listener = null;
    }

    private void send(Event event) {
        EventListener l = listener;
        if (l != null) l.onEvent(event);
    }

    public interface EventListener extends AbstractVLCEvent.Listener<Event> {
    }

    public static class Event extends AbstractVLCEvent {
        public static final int Opening = 258;
        public static final int Buffering = 259;
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int EndReached = 265;
        public static final int EncounteredError = 266;
        public static final int TimeChanged = 267;
        public static final int PositionChanged = 268;

        private final float value;

        protected Event(int type, float value) {
            super(type);
            this.value = value;
        }

        public float getBuffering() {
            return value;
        }

        public float getPositionChanged() {
            return value;
        }
    }

    private static class Vout implements IVLCVout {
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView view) {
        }

        @Override
        public void setVideoView(TextureView view) {
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener listener) {
            attached = true;
        }

        @Override
        public void detachViews() {
            attached = false;
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void setWindowSize(int width, int height) {
        }
    }
}
