/*
 * Stand-in for libVLC (org.videolan.android:libvlc-all 3.4.7), whose native player cannot run
 * here. The app compiles against the real library; on the tests' and the start's class path these
 * classes replace it. Only the members the app calls; it decodes nothing.
 */
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

import java.util.ArrayList;
import java.util.List;

public class Media implements IMedia {
    public final Uri uri;
    public final List<String> options = new ArrayList<>();

    public Media(ILibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    @Override
    public void addOption(String option) {
        options.add(option);
    }

    @Override
    public void release() {
    }
}
