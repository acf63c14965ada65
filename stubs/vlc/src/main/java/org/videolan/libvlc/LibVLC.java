/*
 * Stand-in for libVLC (org.videolan.android:libvlc-all 3.4.7), whose native player cannot run
 * here. The app compiles against the real library; on the tests' and the start's class path these
 * classes replace it. Only the members the app calls; it decodes nothing.
 */
package org.videolan.libvlc;

import android.content.Context;

import org.videolan.libvlc.interfaces.ILibVLC;

import java.util.List;

public class LibVLC implements ILibVLC {
    public LibVLC(Context context, List<String> options) {
    }

    @Override
    public void release() {
    }
}
