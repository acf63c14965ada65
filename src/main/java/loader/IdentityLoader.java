package loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import key.ObjectKey;

import load.DataSource;
import load.Options;

/**
 * A loader interface that simply returns the input model as the data for the model.
 *
 * @param <Model> The type of model passed in and returned as the data.
 */
public final class IdentityLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * A single shared instance is enough because the loader keeps no state. IdentityFactory hands
     * out this same object for every Model type.
     */
    public static final IdentityLoader<?> INSTANCE = new IdentityLoader();

    @SuppressWarnings("WeakerAccess")
    @Deprecated
    public IdentityLoader() {
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }

    @Override
    public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
        // The model serves as both the key and the data, so no I/O happens.
        return new LoadData(new ObjectKey(model), new IdentityLoader.IdentityDataFetcher(model));
    }

    /**
     * Factory for loading the input model as the data.
     *
     * @param <Model> The type of model passed in and returned as the data.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static final class IdentityFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final IdentityLoader.IdentityFactory<?> INSTANCE = new IdentityLoader.IdentityFactory();

        @Deprecated
        public IdentityFactory() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // This unchecked cast holds for any Model because the loader only returns its input
            // unchanged.
            return (ModelLoader<Model, Model>) IdentityLoader.INSTANCE;
        }

    }

    @SuppressWarnings("WeakerAccess")
    public static final class IdentityDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public IdentityDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Model> callback) {
            // Delivers the data at once on the calling thread, so cleanup and cancel have nothing
            // to undo.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<Model> getDataClass() {
            // Reports the model's runtime class, which may be a subclass of Model. A null model
            // throws NullPointerException here.
            return (Class<Model>) model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
