package stubs.cloud;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Stand-in of the video cloud's live-preview socket, for the tests (not part of the app): a WebSocket server
 * (RFC 6455, plain ws://) on 127.0.0.1 at a free port. A client that completes the handshake at
 * /live_preview/{camera}?fps=F gets one binary frame every 1/F s until it closes: each frame is the protobuf
 * message the SDK reads (app.proto.image.ImageData: field 1, bytes, "image") carrying a small PNG, a solid
 * 4x3 picture in the camera's colour. The cloud's streamLivePreview route hands out its URL
 * ({@link LivePreviewEndpoints}).
 */
final class LivePreviewSocket {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;

    LivePreviewSocket() {
        try {
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread accept = new Thread(this::acceptAll, "live-preview-socket");
        accept.setDaemon(true);
        accept.start();
    }

    /** The socket's URL for one camera at F frames a second, as streamLivePreview answers it. */
    String url(String camera, float fps) {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/live_preview/" + camera + "?fps=" + fps;
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "live-preview-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String path = null;
            String key = null;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                if (path == null) path = line.split(" ")[1];
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = line.substring(colon + 1).trim();
                }
            }
            if (path == null || key == null || !path.startsWith("/live_preview/")) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            int q = path.indexOf("?fps=");
            String camera = path.substring("/live_preview/".length(), q < 0 ? path.length() : q);
            float fps = q < 0 ? 1f : Float.parseFloat(path.substring(q + 5));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // The client's frames are read (and dropped) until it closes; then the sending stops.
            Thread reader = new Thread(() -> {
                try {
                    while (readFrameOpcode(in) != 0x8) {
                        // pings and data from the client are not answered
                    }
                } catch (IOException ignored) {
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }, "live-preview-reader");
            reader.setDaemon(true);
            reader.start();
            byte[] message = imageData(png(camera));
            long period = (long) (1000 / Math.max(fps, 0.1f));
            while (!socket.isClosed()) {
                writeBinary(out, message);
                Thread.sleep(period);
            }
        } catch (IOException | InterruptedException ignored) {
            // the client went away
        }
    }

    /** The frame message: field 1 (wire type 2, length-delimited) holding the picture. */
    static byte[] imageData(byte[] picture) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x0A);
        int n = picture.length;
        while (n >= 0x80) {
            out.write((n & 0x7F) | 0x80);
            n >>>= 7;
        }
        out.write(n);
        out.writeBytes(picture);
        return out.toByteArray();
    }

    /** A solid 4x3 PNG whose colour comes from the camera's id. */
    static byte[] png(String camera) {
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        int rgb = camera.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 3; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String accept(String key) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeBinary(OutputStream out, byte[] payload) throws IOException {
        out.write(0x82);
        int n = payload.length;
        if (n < 126) {
            out.write(n);
        } else if (n < 65536) {
            out.write(126);
            out.write(n >>> 8);
            out.write(n & 0xFF);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write(i >= 4 ? 0 : (n >>> (8 * i)) & 0xFF);
        }
        out.write(payload);
        out.flush();
    }

    /** Reads one client frame (masked, as clients send them) and gives its opcode. */
    private static int readFrameOpcode(InputStream in) throws IOException {
        int b0 = in.read();
        int b1 = in.read();
        if (b0 < 0 || b1 < 0) throw new IOException("closed");
        long n = b1 & 0x7F;
        if (n == 126) n = (in.read() << 8) | in.read();
        else if (n == 127) {
            n = 0;
            for (int i = 0; i < 8; i++) n = (n << 8) | in.read();
        }
        if ((b1 & 0x80) != 0) n += 4;
        for (long i = 0; i < n; i++) {
            if (in.read() < 0) throw new IOException("closed");
        }
        return b0 & 0x0F;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0; c = in.read()) {
            if (c == '\n') return line.toString().trim();
            line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString();
    }
}
