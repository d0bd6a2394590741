/*
 * Uploads collected app logs through one shared instance. upload has the collector gather a
 * snapshot of log files on its own executor and blocks until the snapshot is ready. uploadLogs
 * then sends the active file and each rolled file, each first gzip-compressed into logDir by
 * compressFile. Both payload and logDir start null and must be assigned before upload does any
 * work; with no payload, upload reports success without sending anything.
 */
package app.logging;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.utils.CompressUtils;

import logs.LogCollector;
import logging.Logger;

import java.io.File;
import java.io.IOException;

import upload.FileUploader;

import utils.StreamUtils;

public final class RemoteLogManager
{
    /**
     * Fixed to GZIP; compressFile names its outputs with this mode's extension.
     */
    @NonNull
    public static final CompressUtils.CompressionMode COMPRESSION_MODE;
    @NonNull
    public static final RemoteLogManager INSTANCE;
    /**
     * Directory that receives the compressed copies; upload passes it to uploadLogs as parent.
     */
    public File logDir;
    public LogCollector payload;
    
    static {
        INSTANCE = new RemoteLogManager();
        COMPRESSION_MODE = CompressUtils.CompressionMode.GZIP;
    }
    
    public RemoteLogManager() {
        this.logDir = null;
        this.payload = null;
    }
    
    /**
     * Falls back to the uncompressed original whenever the directory can't be created, a stale
     * output can't be deleted, or compression throws IOException, so callers always get a file to
     * upload. E.g. "app.log" becomes "app.log" plus the GZIP extension inside parent.
     */
    @NonNull
    public static File compressFile(@NonNull final File file, @NonNull final File parent) {
        if (!parent.exists() && !parent.mkdirs()) {
            return file;
        }
        final File file2 = new File(parent, file.getName() + CompressUtils.getExtension(RemoteLogManager.COMPRESSION_MODE));
        // A leftover compressed copy from an earlier run is removed first, so compression writes a
        // fresh file.
        if (file2.exists() && !file2.delete()) {
            return file;
        }
        try {
            CompressUtils.compress(file, file2, RemoteLogManager.COMPRESSION_MODE);
            return file2;
        }
        catch (IOException ex) {
            Logger.error("RemoteLogManager", ex, "Failed to compress file, name=%s", file.getName());
            return file;
        }
    }
    
    /**
     * Returns true when there is nothing to upload. Otherwise it tries every file even after a
     * failure, and the result is true only if all uploads succeeded. Only rolled files are deleted
     * after a successful upload; the active file is kept.
     */
    public static boolean uploadLogs(@NonNull final Context context, @NonNull final LogCollector.LogFiles logFiles, @NonNull final File parent) {
        if (logFiles.activeFile != null || !logFiles.rolledFiles.isEmpty()) {
            boolean success = true;
            final File file = logFiles.activeFile;
            if (file != null) {
                success = FileUploader.upload(context, "logs", compressFile(file, parent));
            }
            for (final File rolledFile : logFiles.rolledFiles) {
                final boolean uploaded = FileUploader.upload(context, "logs", compressFile(rolledFile, parent));
                // A rolled file stays on disk after a failed upload, and a failed delete is only
                // logged without changing the result.
                if (uploaded && !rolledFile.delete()) {
                    Logger.warn("RemoteLogManager", "Unable to delete uploaded file, name=%s", rolledFile.getName());
                }
                success &= uploaded;
            }
            // Runs after all upload attempts, whether or not they succeeded.
            StreamUtils.clean(parent);
            return success;
        }
        return true;
    }
    
    /**
     * synchronized, so concurrent calls run one at a time. Tasks.await blocks the calling thread
     * until the collection task finishes on the payload's executor, so this must not run on the
     * main thread; a failed task surfaces as an exception thrown from await.
     */
    public final synchronized boolean upload(@NonNull final Context context) throws Exception {
        final LogCollector payload = this.payload;
        if (payload == null) {
            return true;
        }
        return uploadLogs(context, Tasks.await(Tasks.call(payload.executor, new LogCollector.CollectTask(payload.source))), this.logDir);
    }
}
