/*
 * Stand-in for libVLC (org.videolan.android:libvlc-all 3.4.7), whose native player cannot run
 * here. The app compiles against the real library; on the tests' and the start's class path these
 * classes replace it. Only the members the app calls; it decodes nothing.
 */
package org.videolan.libvlc.interfaces;

public interface IMedia {
    void addOption(String option);

    void release();
}
