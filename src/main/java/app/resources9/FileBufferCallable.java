/*
 * Runs one of three jobs as a Callable chosen by type: types 0 and 1 both load through
 * SyncController from the source's context, and any other type reads a File source into memory and
 * returns it as a ByteBuffer.
 */
package app.resources9;

import app.io.StreamUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

public final class FileBufferCallable implements Callable {
   // Selects which of the merged callable bodies runs.
   public final int type;
   public final Object source;

   public FileBufferCallable(Object source, int type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object call() throws IOException {
      switch (this.type) {
         case 0:
            return SyncController.load(((SyncController)this.source).context);
         case 1:
            return SyncController.load(((SyncController)this.source).context);
         default: {
            File file = (File)this.source;
            // Try-with-resources closes both streams even when reading fails, and an IOException
            // propagates out of call. The buffer wraps the bytes the copy wrote, so a 10-byte file
            // yields position 0 and limit 10.
            try (InputStream in = new BufferedInputStream(new FileInputStream(file));
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
               StreamUtils.copy(in, out);
               return ByteBuffer.wrap(out.toByteArray());
            }
         }
      }
   }
}
