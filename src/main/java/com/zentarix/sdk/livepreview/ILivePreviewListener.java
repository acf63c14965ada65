package com.zentarix.sdk.livepreview;

import android.graphics.Bitmap;

import com.zentarix.sdk.core.data.CameraTag;
import com.zentarix.sdk.network.data.error.NetworkError;

/**
 * What a live preview request reports (LivePreviewProvider, LivePreviewStream): connecting, then
 * an error or the open socket, then one still per frame (null where a frame can't be decoded).
 */
public interface ILivePreviewListener {
    void onConnecting(CameraTag cameraTag);

    void onOpen(CameraTag cameraTag);

    void onError(CameraTag cameraTag, NetworkError error);

    void onPreview(CameraTag cameraTag, Bitmap bitmap);
}
