/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.module.LibraryGlideModule;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The image loader of the application: one instance, made on first use. It holds the registry
 * (its own loaders for resource ids and uris, the stream and drawable decoders, then the
 * components of each module the manifest names), the pools, and the executor that runs loads off
 * the main thread; results are handed to targets on the main thread.
 */
public final class Glide {
    private static final String TAG = "Glide";
    private static volatile Glide glide;

    private final Context context;
    private final Registry registry = new Registry();
    /**
     * This pool keeps no bitmaps for reuse, unlike Glide's default on most devices, which is a
     * size-bounded LRU bitmap pool.
     */
    private final BitmapPool bitmapPool = new BitmapPoolAdapter();
    private final ArrayPool arrayPool = new ArrayPool();
    private final RequestManager requestManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sourceExecutor;

    private Glide(@NonNull Context context) {
        this.context = context;
        AtomicInteger threadCount = new AtomicInteger();
        this.sourceExecutor = Executors.newFixedThreadPool(Math.max(1, Math.min(4, Runtime.getRuntime().availableProcessors())), runnable -> {
            Thread thread = new Thread(runnable, "glide-source-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        this.requestManager = new RequestManager(this);
        registerDefaults(context.getResources());
    }

    /** The instance of the application, made and set up by its modules on first use. */
    @NonNull
    public static Glide get(@NonNull Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    Glide created = new Glide(applicationContext);
                    glide = created;
                    for (LibraryGlideModule module : manifestModules(applicationContext)) {
                        module.registerComponents(applicationContext, created, created.registry);
                    }
                }
            }
        }
        return glide;
    }

    /** Drops the instance, so the next use makes a new one (a new application in tests). */
    public static synchronized void tearDown() {
        if (glide != null) {
            glide.sourceExecutor.shutdownNow();
            glide = null;
        }
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return get(context).requestManager;
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return get(view.getContext()).requestManager;
    }

    @NonNull
    public Registry getRegistry() {
        return registry;
    }

    @NonNull
    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    @NonNull
    public ArrayPool getArrayPool() {
        return arrayPool;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    void runOnSource(@NonNull Runnable runnable) {
        sourceExecutor.execute(runnable);
    }

    void runOnMain(@NonNull Runnable runnable) {
        if (Util.isOnMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private static java.util.List<LibraryGlideModule> manifestModules(Context context) {
        java.util.List<LibraryGlideModule> modules = new java.util.ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return modules;
            }
            for (String key : metaData.keySet()) {
                if ("GlideModule".equals(metaData.get(key))) {
                    modules.add((LibraryGlideModule) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "No application info, so no modules", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a module named in the manifest", e);
        }
        return modules;
    }

    /** The loaders and decoders every load may use before the modules add their own. */
    private void registerDefaults(Resources resources) {
        Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        // Only resource ids and uris are registered as models here, unlike Glide, which by default
        // also loads strings, files and URLs and registers decoders such as those for GIFs.
        registry.append(Integer.class, InputStream.class, (ModelLoaderFactory<Integer, InputStream>) multiFactory -> new ResourceIdLoader<>(InputStream.class, id -> resources.openRawResource(id)));
        registry.append(Integer.class, Uri.class, (ModelLoaderFactory<Integer, Uri>) multiFactory -> new ResourceIdLoader<>(Uri.class, id -> new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(id))
                .appendPath(resources.getResourceTypeName(id))
                .appendPath(resources.getResourceEntryName(id))
                .build()));
        registry.append(Integer.class, Drawable.class, (ModelLoaderFactory<Integer, Drawable>) multiFactory -> new ResourceIdLoader<>(Drawable.class, id -> resources.getDrawable(id, context.getTheme())));
        // Every uri is opened through the content resolver, so an http or https uri is not fetched
        // over the network as Glide's default loaders would fetch it.
        registry.append(Uri.class, InputStream.class, (ModelLoaderFactory<Uri, InputStream>) multiFactory -> new ResourceIdLoader<>(InputStream.class, uri -> context.getContentResolver().openInputStream(uri)));
        registry.append(InputStream.class, Bitmap.class, new StreamBitmapDecoder(downsampler, arrayPool));
        registry.append(Drawable.class, Drawable.class, new ResourceDecoder<Drawable, Drawable>() {
            @Override
            public boolean handles(@NonNull Drawable source, @NonNull Options options) {
                return true;
            }

            @Override
            public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
                return new PlainDrawableResource<>(source);
            }
        });
        // The app holds these default transcoders itself.
        registry.register(Bitmap.class, BitmapDrawable.class, new app.glide.transcode.BitmapDrawableTranscoder(resources));
        registry.register(Bitmap.class, byte[].class, new app.glide.transcode.BitmapBytesTranscoder());
    }

    /** A drawable that owns nothing to give back. */
    private static final class PlainDrawableResource<T extends Drawable> extends DrawableResource<T> {
        PlainDrawableResource(T drawable) {
            super(drawable);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<T> getResourceClass() {
            return (Class<T>) drawable.getClass();
        }

        @Override
        public int getSize() {
            return Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
        }

        @Override
        public void recycle() {
        }
    }

    /** Opens the data of a model at once, on the loading thread. */
    private interface Opener<Model, Data> {
        Data open(Model model) throws IOException;
    }

    private static final class ResourceIdLoader<Model, Data> implements ModelLoader<Model, Data> {
        private final Class<Data> dataClass;
        private final Opener<Model, Data> opener;

        ResourceIdLoader(Class<Data> dataClass, Opener<Model, Data> opener) {
            this.dataClass = dataClass;
            this.opener = opener;
        }

        @Override
        public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
            return new LoadData<>(new ObjectKey(model), new DataFetcher<Data>() {
                private Data opened;

                @Override
                public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
                    try {
                        opened = opener.open(model);
                        callback.onDataReady(opened);
                    } catch (IOException | RuntimeException e) {
                        callback.onLoadFailed(e);
                    }
                }

                /** Closes what was opened, such as a stream. */
                @Override
                public void cleanup() {
                    if (opened instanceof java.io.Closeable) {
                        try {
                            ((java.io.Closeable) opened).close();
                        } catch (IOException e) {
                            Log.w(TAG, "Cannot close " + opened, e);
                        }
                    }
                    opened = null;
                }

                @Override
                public void cancel() {
                }

                @NonNull
                @Override
                public Class<Data> getDataClass() {
                    return dataClass;
                }

                @NonNull
                @Override
                public DataSource getDataSource() {
                    return DataSource.LOCAL;
                }
            });
        }

        /**
         * Every model is accepted, unlike Glide's uri loaders, which accept a uri only when its
         * scheme is one they can open.
         */
        @Override
        public boolean handles(@NonNull Model model) {
            return true;
        }
    }
}
