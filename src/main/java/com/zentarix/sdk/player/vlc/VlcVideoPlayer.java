package com.zentarix.sdk.player.vlc;

import android.content.Context;
import android.net.Uri;

import com.zentarix.sdk.player.IVideoPlayer;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * IVideoPlayer over one libVLC MediaPlayer made from the factory's shared LibVLC. VLC events are
 * passed on to the listeners: buffering as a fraction (1 = ready), the end and errors.
 */
class VlcVideoPlayer implements IVideoPlayer, MediaPlayer.EventListener {
    private final VlcPlayerFactory factory;
    private final Context context;
    private final MediaPlayer player;
    private int rotation;
    private IPlayerErrorListener errorListener;
    private IPositionChangedListener positionListener;
    private IPlayerCompleteListener completeListener;
    private IArchivePositionListener archivePositionListener;
    private IBufferingListener bufferingListener;

    VlcVideoPlayer(VlcPlayerFactory factory, Context context) {
        this.factory = factory;
        this.context = context;
        player = new MediaPlayer(factory.mLibVlc);
        player.setEventListener(this);
    }

    MediaPlayer nativePlayer() {
        return player;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                if (bufferingListener != null) bufferingListener.onBuffering(this, event.getBuffering() / 100f);
                break;
            case MediaPlayer.Event.PositionChanged:
                if (positionListener != null) positionListener.onPositionChanged(this, event.getPositionChanged());
                break;
            case MediaPlayer.Event.EndReached:
                if (completeListener != null) completeListener.onPlayerComplete(this);
                break;
            case MediaPlayer.Event.EncounteredError:
                if (errorListener != null) errorListener.onError(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void load(String url) {
        factory.ownPlayer(context);
        Media media = new Media(factory.mLibVlc, Uri.parse(url));
        if (rotation != 0) {
            media.addOption(":video-filter=transform");
            media.addOption(":transform-type=" + rotation);
        }
        player.setMedia(media);
        media.release();
        player.play();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void dispose() {
        player.setEventListener(null);
        player.stop();
        player.release();
        factory.releasePlayer(context);
    }

    @Override
    public long getPosition() {
        return player.getTime();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean hasMedia() {
        return player.hasMedia();
    }

    @Override
    public void setCrop(int left, int right, int top, int bottom) {
        player.setAspectRatio(null);
    }

    @Override
    public void setRotation(int degrees) {
        rotation = degrees;
    }

    @Override
    public void setPlayerErrorListener(IPlayerErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setPositionChangedListener(IPositionChangedListener listener) {
        positionListener = listener;
    }

    @Override
    public void setCompleteListener(IPlayerCompleteListener listener) {
        completeListener = listener;
    }

    @Override
    public void setArchivePositionListener(IArchivePositionListener listener) {
        archivePositionListener = listener;
    }

    @Override
    public void setBufferingListener(IBufferingListener listener) {
        bufferingListener = listener;
    }

    /** libVLC 3 has no frame grab on the player, so no snapshot is taken. */
    @Override
    public boolean takeSnapshot(String fileName, int width, int height) {
        return false;
    }

    @Override
    public void setVolume(int percent) {
        player.setVolume(percent);
    }

    @Override
    public int getVolume() {
        return player.getVolume();
    }
}
