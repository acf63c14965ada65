package loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import key.ObjectKey;

import load.Options;

/**
 * A {@link ModelLoader} for translating {@link Uri} models into specific data types using
 * {@link ContentResolver}.
 *
 * <p> This class only supports {@link Uri}'s in the {@link ContentResolver#SCHEME_FILE},
 * {@link ContentResolver#SCHEME_CONTENT}, and {@link ContentResolver#SCHEME_ANDROID_RESOURCE},
 * schemes. </p>
 *
 * @param <Data> The type of data that will be loaded (such as an {@link java.io.InputStream} or
 *               {@link ParcelFileDescriptor}.
 */
// Public API
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ContentUriLoader<Data> implements ModelLoader<Uri, Data> {
    // Only these three schemes pass handles(). The set is unmodifiable, so the accepted schemes
    // cannot change at runtime.
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));
    public final Opener<Data> opener;

    /**
     * A concrete implementation to open a specific type of resource for a given {@link Uri}.
     *
     * @param <Data> The type of data that will be opened.
     */
    public interface Opener<Data> {
        /**
         * Called once for each buildLoadData call, and returns the fetcher for that Uri.
         */
        DataFetcher<Data> open(Uri uri);
    }

    public ContentUriLoader(Opener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public boolean handles(Uri uri) {
        // A Uri without a scheme yields null, which the set does not contain, so the Uri is
        // rejected instead of throwing.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The Uri itself is the cache key. Each call asks the opener for a new fetcher.
        return new LoadData<>(new ObjectKey(uri), opener.open(uri));
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static final class StreamFactory
            implements ModelLoaderFactory<Uri, InputStream>, Opener<InputStream> {
        /**
         * Kept for the factory's lifetime and passed to every fetcher it opens.
         */
        public final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The factory is also the Opener, so every loader it builds shares this factory's
            // ContentResolver.
            return new ContentUriLoader<>(this);
        }

        @Override
        public DataFetcher<InputStream> open(Uri uri) {
            // The three factories differ only in the fetcher chosen here, and that choice fixes
            // the data type that is loaded.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Factory for loading {@link java.io.FileDescriptor}s from Uris.
     */
    public static final class FileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, Opener<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public FileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> open(Uri uri) {
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from Uris.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>, Opener<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader<>(this);
        }

        @Override
        public DataFetcher<AssetFileDescriptor> open(Uri uri) {
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }
}
