/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

import app.glide.transcode.ResourceTranscoder;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The components a load goes through: model loaders turn a model into data, decoders turn data
 * into a resource, transcoders turn a resource into the class a request asks for. Transcoders
 * are the app's own interface, app.glide.transcode.ResourceTranscoder.
 */
public final class Registry {
    /** A decoder with the data class it reads and the resource class it gives. */
    static final class DecoderEntry {
        final Class<?> dataClass;
        final Class<?> resourceClass;
        final ResourceDecoder<Object, Object> decoder;

        DecoderEntry(Class<?> dataClass, Class<?> resourceClass, ResourceDecoder<Object, Object> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }
    }

    /** A transcoder with the resource class it reads and the class it gives. */
    static final class TranscoderEntry {
        final Class<?> resourceClass;
        final Class<?> transcodeClass;
        final ResourceTranscoder<Object, Object> transcoder;

        TranscoderEntry(Class<?> resourceClass, Class<?> transcodeClass, ResourceTranscoder<Object, Object> transcoder) {
            this.resourceClass = resourceClass;
            this.transcodeClass = transcodeClass;
            this.transcoder = transcoder;
        }
    }

    private final MultiModelLoaderFactory modelLoaders = new MultiModelLoaderFactory();
    private final List<DecoderEntry> decoders = new ArrayList<>();
    private final List<TranscoderEntry> transcoders = new ArrayList<>();

    /** Adds a decoder after those registered before it. */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Data, TResource> Registry append(@NonNull Class<Data> dataClass, @NonNull Class<TResource> resourceClass, @NonNull ResourceDecoder<Data, TResource> decoder) {
        decoders.add(new DecoderEntry(MultiModelLoaderFactory.boxed(dataClass), resourceClass, (ResourceDecoder<Object, Object>) decoder));
        return this;
    }

    /** Adds a decoder before those registered before it, so it is tried first. */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Data, TResource> Registry prepend(@NonNull Class<Data> dataClass, @NonNull Class<TResource> resourceClass, @NonNull ResourceDecoder<Data, TResource> decoder) {
        decoders.add(0, new DecoderEntry(MultiModelLoaderFactory.boxed(dataClass), resourceClass, (ResourceDecoder<Object, Object>) decoder));
        return this;
    }

    /** Adds a model loader factory after those registered before it. */
    @NonNull
    public <Model, Data> Registry append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<Model, Data> factory) {
        modelLoaders.append(modelClass, dataClass, factory);
        return this;
    }

    /** Adds a model loader factory before those registered before it. */
    @NonNull
    public <Model, Data> Registry prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<Model, Data> factory) {
        modelLoaders.prepend(modelClass, dataClass, factory);
        return this;
    }

    /** Adds a transcoder from a resource class to the class a request asks for. */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <TResource, Transcode> Registry register(@NonNull Class<TResource> resourceClass, @NonNull Class<Transcode> transcodeClass, @NonNull ResourceTranscoder<TResource, Transcode> transcoder) {
        transcoders.add(new TranscoderEntry(resourceClass, transcodeClass, (ResourceTranscoder<Object, Object>) transcoder));
        return this;
    }

    @NonNull
    List<ModelLoader<Object, ?>> getModelLoaders(@NonNull Class<?> modelClass) {
        return modelLoaders.getLoaders(modelClass);
    }

    /** The decoders that read data of that class, in the order they are tried. */
    @NonNull
    synchronized List<DecoderEntry> getDecoders(@NonNull Class<?> dataClass) {
        List<DecoderEntry> result = new ArrayList<>();
        for (DecoderEntry entry : decoders) {
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                result.add(entry);
            }
        }
        return result;
    }

    /** The transcoders from a resource class to the requested class, in registration order. */
    @NonNull
    synchronized List<TranscoderEntry> getTranscoders(@NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
        List<TranscoderEntry> result = new ArrayList<>();
        for (TranscoderEntry entry : transcoders) {
            if (entry.resourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.transcodeClass)) {
                result.add(entry);
            }
        }
        return result;
    }

    /** Whether a resource of that class can become the requested class, as it is or transcoded. */
    synchronized boolean canTranscode(@NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
        return transcodeClass.isAssignableFrom(resourceClass) || !getTranscoders(resourceClass, transcodeClass).isEmpty();
    }

    /** The parsers of image headers that the downsampler may use; this stand-in has none. */
    @NonNull
    public List<Object> getImageHeaderParsers() {
        return Collections.emptyList();
    }
}
