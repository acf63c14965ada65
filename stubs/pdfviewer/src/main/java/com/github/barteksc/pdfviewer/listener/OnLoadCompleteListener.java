package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for com.github.barteksc:android-pdf-viewer (not served): called once the document is loaded.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
