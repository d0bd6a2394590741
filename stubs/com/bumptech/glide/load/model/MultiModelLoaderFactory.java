/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.load.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds loaders from the registered factories. The loader for a model and data class tries each
 * registered loader of those classes, in registration order.
 */
public final class MultiModelLoaderFactory {
    private static final class Entry {
        final Class<?> modelClass;
        final Class<?> dataClass;
        final ModelLoaderFactory<?, ?> factory;
        ModelLoader<?, ?> loader;

        Entry(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory<?, ?> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry(boxed(modelClass), boxed(dataClass), factory));
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(0, new Entry(boxed(modelClass), boxed(dataClass), factory));
    }

    /** The loaders that take the model class, each with the data class it yields. */
    @NonNull
    public synchronized List<ModelLoader<Object, ?>> getLoaders(@NonNull Class<?> modelClass) {
        List<ModelLoader<Object, ?>> loaders = new ArrayList<>();
        for (Entry entry : new ArrayList<>(entries)) {
            if (entry.modelClass.isAssignableFrom(boxed(modelClass))) {
                loaders.add(loaderOf(entry));
            }
        }
        return loaders;
    }

    /** One loader over every registered loader of the model class that yields the data class. */
    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        Class<?> model = boxed(modelClass);
        Class<?> data = boxed(dataClass);
        List<ModelLoader<Object, ?>> loaders = new ArrayList<>();
        for (Entry entry : new ArrayList<>(entries)) {
            if (entry.modelClass.isAssignableFrom(model) && data.isAssignableFrom(entry.dataClass)) {
                loaders.add(loaderOf(entry));
            }
        }
        if (loaders.isEmpty()) {
            throw new IllegalStateException("No loader registered for " + modelClass + " to " + dataClass);
        }
        return new MultiModelLoader<>(loaders);
    }

    @SuppressWarnings("unchecked")
    private ModelLoader<Object, ?> loaderOf(Entry entry) {
        if (entry.loader == null) {
            entry.loader = entry.factory.build(this);
        }
        return (ModelLoader<Object, ?>) entry.loader;
    }

    /** The class a primitive is boxed to; other classes as they are. */
    @NonNull
    public static Class<?> boxed(@NonNull Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
        private final List<ModelLoader<Object, ?>> loaders;

        MultiModelLoader(List<ModelLoader<Object, ?>> loaders) {
            this.loaders = loaders;
        }

        @Nullable
        @Override
        @SuppressWarnings("unchecked")
        public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
            for (ModelLoader<Object, ?> loader : loaders) {
                if (loader.handles(model)) {
                    LoadData<?> loadData = loader.buildLoadData(model, width, height, options);
                    if (loadData != null) {
                        return (LoadData<Data>) loadData;
                    }
                }
            }
            return null;
        }

        @Override
        public boolean handles(@NonNull Model model) {
            for (ModelLoader<Object, ?> loader : loaders) {
                if (loader.handles(model)) return true;
            }
            return false;
        }
    }
}
