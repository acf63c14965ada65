/*
 * Owns one WebSocket connection that streams preview frames for one camera. Construction starts
 * connecting at once. The listener hears onConnecting, then either onError or onOpen. After
 * opening, each received data chunk is parsed as an ImageData protobuf, decoded to a Bitmap and
 * passed to onPreview. The open stream stores its socket and registers with the provider through
 * update, and socket closure is reported through onClosed.
 */
package com.zentarix.sdk.livepreview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.proto.image.ImageData;

import com.google.protobuf.InvalidProtocolBufferException;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpGet;
import com.koushikdutta.async.http.WebSocket;
import com.zentarix.sdk.core.data.CameraTag;
import com.zentarix.sdk.logger.abstraction.Logger;
import com.zentarix.sdk.network.data.error.ExceptionError;

class LivePreviewStream {
    /**
     * Null until the connect callback succeeds; the provider reads it to close this stream.
     */
    public WebSocket webSocket;
    private final ILivePreviewListener listener;
    private final CameraTag camera;
    private final LivePreviewProvider provider;
    private final Logger log;

    public LivePreviewStream(
            final LivePreviewProvider provider,
            final CameraTag cameraTag,
            final String url,
            final ILivePreviewListener listener,
            final Logger log) {
        super();
        this.provider = provider;
        this.camera = cameraTag;
        this.listener = listener;
        this.log = log;
        connect(url);
    }

    private void connect(String url) {
        listener.onConnecting(camera);
        // the shared client
        AsyncHttpClient client = AsyncHttpClient.getDefaultInstance();
        AsyncHttpClient.WebSocketConnectCallback connectCallback = new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception ex, WebSocket webSocket) {
                // A failed connection never calls update, so the provider holds no entry for it.
                if (ex != null) {
                    listener.onError(camera, new ExceptionError(ex));
                    return;
                }
                listener.onOpen(camera);
                webSocket.setDataCallback(new DataCallback() {
                    @Override
                    public void onDataAvailable(DataEmitter emitter, ByteBufferList byteBufferList) {
                        //get byte array
                        byte[] data = byteBufferList.getAllByteArray();
                        //parse protobuf
                        Bitmap bitmap = parseData(data);
                        // bitmap is null when parsing or decoding fails, and the listener receives
                        // it as is.
                        listener.onPreview(camera, bitmap);
                    }
                });
                webSocket.setClosedCallback(new CompletedCallback() {
                    @Override
                    public void onCompleted(Exception ex) {
                        provider.onClosed(camera);
                    }
                });
                // Stored before update so the provider can close this socket if a later stream for
                // the same camera replaces it.
                LivePreviewStream.this.webSocket = webSocket;
                provider.update(camera, LivePreviewStream.this);
            }
        };
        // The client adds the WebSocket handshake headers (a random 16-byte key, version 13,
        // Upgrade) and a User-Agent where the request has none.
        AsyncHttpGet request = new AsyncHttpGet(url.replace("ws://", "http://").replace("wss://", "https://"));
        // The ws and wss schemes were mapped to http and https above, so the request starts as an
        // ordinary GET that the client upgrades.
        client.websocket(request, (String) null, connectCallback);
    }

    private Bitmap parseData(byte[] data) {
        try {
            // A malformed payload throws InvalidProtocolBufferException, which is logged and
            // turned into a null frame.
            ImageData message = ImageData.DEFAULT_INSTANCE.getParserForType().parseFrom(data);
            byte[] imageBytes = message.image_.toByteArray();
            // BitmapFactory returns null for bytes it cannot decode.
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (InvalidProtocolBufferException e) {
            log.error(e);
            return null;
        }
    }
}
