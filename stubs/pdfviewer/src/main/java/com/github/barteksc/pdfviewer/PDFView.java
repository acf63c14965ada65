/*
 * Parses no PDF; the page count comes only from a text match over the raw bytes.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for com.github.barteksc:android-pdf-viewer's PDFView (not served here): it renders nothing.
 * load() reads the whole stream, counts the document's pages ("/Type /Page" objects) and reports them to
 * onLoad on the main thread, or the read failure to onError, as the library's listeners are called.
 */
public class PDFView extends RelativeLayout {

    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * Unlike the library, which decodes in a background task, this reads and closes the whole
         * stream on the calling thread before posting the result.
         */
        public void load() {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                stream.close();
                String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
                int pages = text.split("/Type\\s*/Page(?![s\\w])", -1).length - 1;
                post(() -> {
                    pageCount = pages;
                    if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pages);
                });
            } catch (IOException e) {
                post(() -> {
                    if (onErrorListener != null) onErrorListener.onError(e);
                });
            }
        }
    }
}
