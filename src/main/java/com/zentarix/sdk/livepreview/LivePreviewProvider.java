/*
 * Keeps at most one live-preview stream per camera tag and manages its lifecycle. request asks the
 * network service for a preview channel. On success a LivePreviewStream is built with the returned
 * URL, connects itself and, once open, registers through update, which closes any socket already
 * held for that tag. Socket closure reports back through onClosed, while close and closeAll shut
 * sockets down and drop entries directly. Every map access runs inside synchronized (map), so each
 * check-and-act step happens under one lock.
 */
package com.zentarix.sdk.livepreview;

import com.zentarix.sdk.core.data.CameraTag;
import com.zentarix.sdk.logger.abstraction.Logger;
import com.zentarix.sdk.network.data.error.GenericError;
import com.zentarix.sdk.network.data.error.NetworkError;
import com.zentarix.sdk.network.data.v5.ImageQuality;
import com.zentarix.sdk.network.data.v5.LivePreviewChannel;
import com.zentarix.sdk.network.networkcall.CallStatusListener;
import com.zentarix.sdk.network.networkcall.NetworkCall;
import com.zentarix.sdk.network.service.ZentarixNetworkSdk;

import com.koushikdutta.async.http.WebSocket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LivePreviewProvider {
    /**
     * Camera tag to open stream; an entry appears only after a socket has opened and called
     * update, not when request is made.
     */
    private final Map<CameraTag, LivePreviewStream> map = new ConcurrentHashMap<>();

    private final ZentarixNetworkSdk zentarixNetworkSdk;

    private final Logger log;

    public LivePreviewProvider(ZentarixNetworkSdk networkSdk, Logger logger) {
        this.zentarixNetworkSdk = networkSdk;
        this.log = logger;
    }

    /**
     * Asynchronous: the channel arrives in the enqueued callback, so the stream is created later
     * than request returns.
     */
    private void requestWebSocketUrl(
            final CameraTag cameraTag,
            final float fps,
            final ImageQuality quality,
            final ILivePreviewListener listener) {
        zentarixNetworkSdk
                .getApi5Service()
                .streamLivePreview(cameraTag.toString(), fps, quality)
                .enqueue(new CallStatusListener<LivePreviewChannel>() {
                    @Override
                    public void onChanged(NetworkCall<LivePreviewChannel> call, CallStatus status, LivePreviewChannel result, NetworkError error) {
                        if (status == CallStatus.SUCCEEDED) {
                            if (result != null) {
                                // Not stored here; the constructor starts connecting and the
                                // stream adds itself to the map via update once the socket opens.
                                new LivePreviewStream(LivePreviewProvider.this, cameraTag, result.getUrl(), listener, log);
                            } else {
                                // A successful call without a body is reported to the listener as
                                // an error.
                                listener.onError(cameraTag, new GenericError(200, "EMPTY_URL", "Invalid null url"));
                            }
                        } else if (status == CallStatus.FAILED) {
                            listener.onError(cameraTag, error);
                        }
                    }
                });
    }

    public void close(CameraTag cameraTag) {
        synchronized (map) {
            LivePreviewStream stream = map.get(cameraTag);
            if (stream != null) {
                //We are removing stream from map callback onClosed
                doClose(stream);
                // Removed here too, so the entry is gone when close returns whenever the socket's
                // closed callback runs.
                map.remove(cameraTag);
            }
        }
    }

    public void closeAll() {
        synchronized (map) {
            log.debug("Close all: " + map.size());
            for (LivePreviewStream stream : map.values()) {
                //We are removing stream from map callback onClosed
                doClose(stream);
            }
            log.debug("Close after iterate: " + map.size());
            map.clear();
            log.debug("Close after clear: " + map.size());
        }
    }

    public void onClosed(CameraTag cameraTag) {
        synchronized (map) {
            map.remove(cameraTag);
        }
    }

    public boolean request(
            CameraTag cameraTag,
            float fps,
            ImageQuality quality,
            ILivePreviewListener listener) {
        synchronized (map) {
            // A request still connecting leaves no entry, so false means a socket is already open
            // for this tag.
            if (map.get(cameraTag) == null) {
                requestWebSocketUrl(cameraTag, fps, quality, listener);
                return true;
            } else {
                log.debug("Already opened socket for: " + cameraTag);
            }
        }
        return false;
    }

    public void update(CameraTag cameraTag, LivePreviewStream livePreviewStream) {
        synchronized (map) {
            // Replacing an entry closes the previous socket first, so one tag keeps only one
            // registered socket.
            LivePreviewStream old = map.get(cameraTag);
            if (old != null) {
                doClose(old);
            }
            map.put(cameraTag, livePreviewStream);
        }
    }

    private void doClose(LivePreviewStream stream) {
        // Set only after a successful connect, so a stream still connecting has no socket to
        // close.
        WebSocket webSocket = stream.webSocket;
        if (webSocket != null) {
            webSocket.close();
        }
    }
}
