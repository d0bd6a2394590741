/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs one load on the calling thread: each loader of the model that handles it gives data, each
 * decoder of that data that handles it and whose resource can become the requested class decodes
 * it, and a transcoder turns the resource into the requested class when it is not one already.
 * The first path that gives a result wins; the causes of the others are kept for the failure.
 */
final class Engine {
    private static final long FETCH_TIMEOUT_SECONDS = 60;
    private static final int MARK_LIMIT = 32 * 1024 * 1024;

    private Engine() {
    }

    /**
     * No memory or disk cache is read or written here, unlike Glide, whose engine looks in its
     * caches for a finished resource before it fetches and decodes anything.
     */
    @NonNull
    static Object load(@NonNull Glide glide, @NonNull Object model, @NonNull Class<?> transcodeClass, int width, int height, @NonNull Options options) throws GlideException {
        Registry registry = glide.getRegistry();
        List<Throwable> causes = new ArrayList<>();
        for (ModelLoader<Object, ?> loader : registry.getModelLoaders(model.getClass())) {
            if (!loader.handles(model)) {
                continue;
            }
            ModelLoader.LoadData<?> loadData = loader.buildLoadData(model, width, height, options);
            if (loadData == null || !hasDecoder(registry, loadData.fetcher.getDataClass(), transcodeClass)) {
                continue;
            }
            Object data;
            try {
                data = fetch(loadData.fetcher);
            } catch (Exception e) {
                causes.add(e);
                continue;
            }
            if (data == null) {
                continue;
            }
            try {
                if (data instanceof InputStream && !((InputStream) data).markSupported()) {
                    data = new BufferedInputStream((InputStream) data);
                }
                if (data instanceof InputStream) {
                    ((InputStream) data).mark(MARK_LIMIT);
                }
                Object result = decode(registry, data, transcodeClass, width, height, options, causes);
                if (result != null) {
                    return result;
                }
            } finally {
                loadData.fetcher.cleanup();
            }
        }
        throw new GlideException("Failed to load " + model + " as " + transcodeClass.getName(), causes);
    }

    /** Whether some decoder of that data class gives a resource that can become the class asked for. */
    private static boolean hasDecoder(Registry registry, Class<?> dataClass, Class<?> transcodeClass) {
        for (Registry.DecoderEntry entry : registry.getDecoders(dataClass)) {
            if (registry.canTranscode(entry.resourceClass, transcodeClass)) {
                return true;
            }
        }
        return false;
    }

    private static Object fetch(DataFetcher<?> fetcher) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Object[] data = new Object[1];
        Exception[] failure = new Exception[1];
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
            @Override
            public void onDataReady(Object result) {
                data[0] = result;
                done.countDown();
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                failure[0] = e;
                done.countDown();
            }
        });
        if (!done.await(FETCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            fetcher.cancel();
            throw new IOException("Timed out fetching " + fetcher.getDataClass().getName());
        }
        if (failure[0] != null) {
            throw failure[0];
        }
        return data[0];
    }

    @SuppressWarnings("unchecked")
    private static Object decode(Registry registry, Object data, Class<?> transcodeClass, int width, int height, Options options, List<Throwable> causes) {
        for (Registry.DecoderEntry entry : registry.getDecoders(data.getClass())) {
            if (!registry.canTranscode(entry.resourceClass, transcodeClass)) {
                continue;
            }
            try {
                if (data instanceof InputStream) {
                    ((InputStream) data).reset();
                }
                if (!entry.decoder.handles(data, options)) {
                    continue;
                }
                if (data instanceof InputStream) {
                    ((InputStream) data).reset();
                }
                Resource<Object> resource = entry.decoder.decode(data, width, height, options);
                if (resource == null) {
                    continue;
                }
                Resource<Object> result = transcode(registry, resource, entry.resourceClass, transcodeClass, options);
                if (result == null) {
                    continue;
                }
                if (result instanceof Initializable) {
                    ((Initializable) result).initialize();
                }
                return result.get();
            } catch (IOException | RuntimeException e) {
                causes.add(e);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Resource<Object> transcode(Registry registry, Resource<Object> resource, Class<?> resourceClass, Class<?> transcodeClass, Options options) {
        if (transcodeClass.isInstance(resource.get())) {
            return resource;
        }
        for (Registry.TranscoderEntry entry : registry.getTranscoders(resourceClass, transcodeClass)) {
            Resource<Object> result = entry.transcoder.transcode(resource, options);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
