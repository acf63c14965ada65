package loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import load.Options;

/**
 * A wrapper {@link ModelLoader}  that converts {@link String} models to {@link Uri} models and delegates to a wrapped
 * {@link ModelLoader} for the resulting Uris.
 *
 * <p>Automatically prepends 'file:' to Strings without a scheme.
 *
 * @param <Data> The type of data that the wrapped {@link ModelLoader} uses to load the data (and that this class's
 *               {@link DataFetcher} will load for callers).
 */
public final class UriLoader<Data> implements ModelLoader<String, Data> {

    /**
     * Every Uri built from a String model goes to this loader, which decides whether the Uri is
     * supported.
     */
    public final ModelLoader<Uri, Data> uriLoader;

    public UriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public final boolean handles(String string) {
        // Every String is accepted here; empty or unusable models are turned away later, when
        // buildLoadData returns null.
        return true;
    }

    @Override
    public final LoadData<Data> buildLoadData(String string, int width, int height, Options options) {
        // An empty model yields no load data; a model without a scheme is treated as a file path.
        Uri uri = TextUtils.isEmpty(string)
                ? null
                : string.charAt(0) == '/'
                ? Uri.fromFile(new File(string))
                : Uri.parse(string);
        // A relative path such as "images/a.png" parses to a Uri with no scheme, so it is read
        // again as a file path and the wrapped loader sees a file Uri.
        if (uri != null && uri.getScheme() == null) {
            uri = Uri.fromFile(new File(string));
        }
        // The result is null when the model is empty or the wrapped loader rejects the Uri, so
        // callers must handle a null LoadData.
        return uri == null || !uriLoader.handles(uri) ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    /**
     * Factory for producing {@link UriLoader}s for {@link InputStream}s from
     * {@link String}s.
     */
    public static final class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Support depends on whatever Uri loaders the multi-factory has registered for this
            // data type.
            return new UriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }
    }

    /**
     * Factory for producing {@link UriLoader}s for {@link ParcelFileDescriptor}s
     * from {@link String}s.
     */
    public static final class ParcelFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /**
     * Factory for producing {@link UriLoader}s for {@link AssetFileDescriptor}s from
     * {@link String}s.
     */
    public static final class AssetFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }
}
