package storage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;
import serialization.ParcelReader;
import serialization.ValueSerializer;

/**
 * A list of objects kept in one file of the app's storage per name and metro, read with the given
 * reader. Items are written with the writer in the same layout: their count, then each item.
 */
public final class ObjectStore<T> {

    @NonNull
    public final File file;

    @NonNull
    public final ValueSerializer<? super T> writer;

    @NonNull
    public final ValueSerializer<? extends T> reader;

    /** The items last loaded; empty until {@link #load()} runs and when there is no file. */
    @NonNull
    public List<T> items = Collections.emptyList();

    public ObjectStore(@NonNull Context context, @NonNull String name, @NonNull ServerId metroId,
                       @NonNull ValueSerializer<? super T> writer, @NonNull ValueSerializer<? extends T> reader) {
        this.file = new File(context.getFilesDir(), name + "_" + metroId.value);
        this.writer = writer;
        this.reader = reader;
    }

    /**
     * Reads the items from the file. A missing file is an empty store; a file that can't be read is
     * logged and also leaves the store empty.
     */
    public synchronized void load() {
        List<T> loaded = new ArrayList<>();
        if (file.exists()) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                ParcelReader source = new ParcelReader(in);
                int count = source.readInt();
                for (int i = 0; i < count; i++) {
                    loaded.add(reader.read(source));
                }
            } catch (IOException | RuntimeException e) {
                Logger.warn("ObjectStore", e, "Failed to load %s", file.getName());
                loaded.clear();
            }
        }
        items = Collections.unmodifiableList(loaded);
    }
}
