package com.cyrafen.krona.profile;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Test help, not part of the app: Robolectric's legacy ImageDecoder shadow has no decoder for a file descriptor on
 * SDK 31+ (ImageView.setImageURI with a file:// URI, as the profile shows a new avatar); this one reads the file as a
 * stream, which the shadow decodes.
 */
@Implements(value = ImageDecoder.class, minSdk = 31)
public class FileImageDecoderShadow extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16 * 1024], src);
    }
}
