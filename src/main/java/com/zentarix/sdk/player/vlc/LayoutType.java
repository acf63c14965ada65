package com.zentarix.sdk.player.vlc;

/**
 * Chooses the view that VlcVideoLayout inflates; the XML constructors always use SURFACE.
 */
public enum LayoutType {
    /**
     * represents usage of {@link android.view.SurfaceView} in layout
     */
    SURFACE,
    /**
     * represents usage of {@link android.view.TextureView} in layout
     */
    TEXTURE
}
