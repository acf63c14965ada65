package com.zentarix.sdk.livepreview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import b9.j_2;
import b9.n_2;
import b9.o;

import callback.c_2;

import com.zentarix.sdk.core.data.CameraTag;
import com.zentarix.sdk.logger.abstraction.Logger;
import com.zentarix.sdk.network.data.error.ExceptionError;

import d9.f_2;

import e9.e0_2;
import e9.g0_2;
import e9.h_2;
import e9.l_2;
import e9.v_2;

import java.nio.ByteBuffer;
import java.util.UUID;

import v8.e_2;
import v8.i_2;
import v8.u_2;
import v8.w_2;
import v8.x_2;

/**
 * One preview connection per instance. The constructor starts connecting at once. The listener
 * sees onConnecting, then onError or onOpen, then onPreview for each message.
 */
class LivePreviewStream {
    public e0_2 webSocket;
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
        // lazily create the shared client
        if (h_2.d == null) {
            h_2.d = new h_2(j_2.f);
        }
        h_2 client = h_2.d;
        h_2.b_2 connectCallback = new h_2.b_2() {
            @Override
            public void onCompleted(Exception ex, e0_2 webSocket) {
                // On failure the stream never reaches the provider, so no map entry remains to
                // block a retry.
                if (ex != null) {
                    listener.onError(camera, new ExceptionError(ex));
                    return;
                }
                listener.onOpen(camera);
                ((g0_2) webSocket).f = new c_2() {
                    @Override
                    public void onDataAvailable(o emitter, n_2 byteBufferList) {
                        //get byte array
                        byte[] data = new byte[byteBufferList.c];
                        byteBufferList.f(data);
                        byteBufferList.n();
                        //parse protobuf
                        Bitmap bitmap = parseData(data);
                        // bitmap is null when parsing throws or BitmapFactory cannot decode the
                        // bytes; the listener receives it as is.
                        listener.onPreview(camera, bitmap);
                    }
                };
                ((g0_2) webSocket).c(new c9.a_2() {
                    @Override
                    public void onCompleted(Exception ex) {
                        provider.onClosed(camera);
                    }
                });
                // The provider closes streams only through this field, so it must be set before
                // update registers the stream.
                LivePreviewStream.this.webSocket = webSocket;
                provider.update(camera, LivePreviewStream.this);
            }
        };
        l_2 request = new e9.j_2(url.replace("ws://", "http://").replace("wss://", "https://"));
        // WebSocket handshake headers
        v_2 headers = request.d;
        UUID uuid = UUID.randomUUID();
        // RFC 6455 expects a Base64 nonce of 16 bytes. The UUID's two longs fill exactly 16 bytes,
        // which gives a 24-character key.
        byte[] keyBytes = new byte[16];
        ByteBuffer.wrap(keyBytes).asLongBuffer()
                .put(new long[]{uuid.getMostSignificantBits(), uuid.getLeastSignificantBits()});
        String key = Base64.encodeToString(keyBytes, Base64.NO_WRAP);
        headers.c("Sec-WebSocket-Version", "13");
        headers.c("Sec-WebSocket-Key", key);
        headers.c("Sec-WebSocket-Extensions", "x-webkit-deflate-frame");
        headers.c("Connection", "Upgrade");
        headers.c("Upgrade", "websocket");
        headers.c("Pragma", "no-cache");
        headers.c("Cache-Control", "no-cache");
        // A User-Agent already present on the request is kept.
        if (TextUtils.isEmpty(request.d.b("User-Agent"))) {
            request.d.c("User-Agent",
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_8_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/27.0.1453.15 Safari/537.36");
        }
        f_2 future = new f_2<>();
        a4.l_2 responseCallback = new a4.l_2(future, connectCallback, request, 2);
        h_2.a_2 cancellable = new h_2.a_2();
        client.a(request, 0, cancellable, responseCallback);
        future.c(cancellable);
    }

    private Bitmap parseData(byte[] data) {
        try {
            gd.a_2.m(data);

            i_2.f_2 byteString = e_2.u.t;
            hd.a_2 defaultInstance = hd.a_2.u;
            v8.n_2 registry = v8.n_2.a();
            v8.j_2 input = byteString.D();
            u_2 message = u_2.k(defaultInstance, input, registry);
            input.a(0);
            u_2.e(message);
            u_2.e(message);

            i_2.f_2 image = ((hd.a_2) message).t;
            int length = image.s.length;
            byte[] imageBytes;
            if (length == 0) {
                imageBytes = w_2.c;
            } else {
                imageBytes = new byte[length];
                image.y(imageBytes, length);
            }
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (x_2 e) {
            log.error(e);
            return null;
        }
    }
}
