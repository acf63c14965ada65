package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for com.github.barteksc:android-pdf-viewer (not served): called when the document can't be read.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
