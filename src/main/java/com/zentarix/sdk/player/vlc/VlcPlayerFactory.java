/*
 * Builds one LibVLC instance from the caller's options or from defaults, and creates players bound
 * to it. It also tracks which Context class owns the player. Ownership is kept by class, under a
 * lock on the AtomicReference: create and ownPlayer claim it, isPlayerOwner compares against it,
 * and releasePlayer clears it only for the current owner. dispose releases the shared LibVLC.
 */
package com.zentarix.sdk.player.vlc;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentarix.sdk.player.IVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.videolan.libvlc.LibVLC;

public class VlcPlayerFactory {

    /**
     * Stores a Class rather than a Context, so two instances of the same activity class count as
     * the same owner.
     */
    private final AtomicReference<Class> mOwner;
    public final LibVLC mLibVlc;

    public VlcPlayerFactory(Context context, @Nullable List<String> vlcOptions) {
        mOwner = new AtomicReference<>();
        List<String> localVlcOptions = vlcOptions;
        if (localVlcOptions == null) {
            localVlcOptions = getDefaultOptions(context);
        }
        // The options are copied into a new ArrayList, so the list handed to LibVLC is separate
        // from the caller's list.
        ArrayList<String> vlcOptionsCopy = new ArrayList<>(localVlcOptions);
        mLibVlc = new LibVLC(context, vlcOptionsCopy);
    }

    public static List<String> getDefaultOptions(Context context) {
        ArrayList<String> vlcOptions = new ArrayList<>();
        vlcOptions.add("--aout=opensles");
        vlcOptions.add("--audio-time-stretch");
        vlcOptions.add("--access=https");
        vlcOptions.add("--no-stats");
        vlcOptions.add("--demux=ffmpeg");
        vlcOptions.add("--ffmpeg-probesize=1000");
        vlcOptions.add("--rtsp-tcp");

        vlcOptions.add("--no-spu");
        vlcOptions.add("--vout=android-display");

        // Log
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            vlcOptions.add("-vvv");
        }

        return vlcOptions;
    }

    public IVideoPlayer create(@NonNull Context context, @NonNull VlcVideoLayout videoLayout) {
        synchronized (mOwner) {
            mOwner.set(context.getClass());
            VlcVideoPlayer videoPlayer = new VlcVideoPlayer(this, context);
            // The layout needs the native player before startPlayback, stopPlayback or a relayout
            // with known video sizes, because each of those throws IllegalStateException without
            // it.
            videoLayout.setPlayer(videoPlayer.nativePlayer());
            return videoPlayer;
        }
    }

    public boolean isPlayerOwner(@NonNull Context context) {
        synchronized (mOwner) {
            return mOwner.get() == context.getClass();
        }
    }

    public void ownPlayer(@NonNull Context context) {
        synchronized (mOwner) {
            mOwner.set(context.getClass());
        }
    }

    public boolean releasePlayer(@NonNull Context context) {
        synchronized (mOwner) {
            // isPlayerOwner takes the same monitor again, which Java allows for the thread that
            // already holds it.
            boolean released = isPlayerOwner(context);
            if (released) {
                mOwner.set(null);
            }
            return released;
        }
    }

    public void dispose() {
        mLibVlc.release();
    }
}
