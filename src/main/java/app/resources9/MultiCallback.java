/*
 * Bundles several small callbacks in one class, with type choosing behaviour where it matters:
 * then maps a task result (type 0 a ticket list, type 1 null, other types a location), and convert
 * builds text from a TicketActivationOption for type 3 or returns an itinerary's id otherwise.
 * check, handle and matches ignore type: they test a capture result, report a Glide failure to the
 * crash reporter, and accept certain leg types.
 */
package app.resources9;

import android.hardware.camera2.TotalCaptureResult;

import app.camera.CaptureResultUtils;
import app.collections.Converter;
import app.collections.Filter;
import app.collections.Transformer;
import crash.CrashReporter;
import app.dispatch3.WalletTicketsResult;
import app.images.ImageExecutor;

import com.bumptech.glide.load.engine.GlideException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.ticketing.activation.TicketActivationOption;
import com.cytadex.transit.LocationDescriptor;

import java.util.List;

public final class MultiCallback implements SuccessContinuation, Filter, ImageExecutor.ThrowableHandler, Converter, Transformer, CaptureResultUtils.ResultListener.Checker {
   // Selects which of the merged callback bodies runs.
   public final int type;

   public MultiCallback(int type) {
      this.type = type;
   }

   /**
    * Returns the whole builder content after appending, not just the new part: with builder "a",
    * value 5 and ',' the result is "a5,".
    */
   public static String appendWithSeparator(StringBuilder builder, Object value, char separator) {
      builder.append(value);
      builder.append(separator);
      return builder.toString();
   }

   @Override
   public boolean check(TotalCaptureResult result) {
      return CaptureResultUtils.checkCaptureResult(result, true);
   }

   @Override
   public Object convert(Object o) {
      switch (this.type) {
         case 3: {
            TicketActivationOption option = (TicketActivationOption)o;
            StringBuilder builder = new StringBuilder();
            String text = option.name;
            // Each non-null part is followed by a space, so name "Day" with no description gives
            // "Day ", and both null gives an empty string.
            if (text != null) {
               builder.append(text);
               builder.append(' ');
            }

            text = option.description;
            if (text != null) {
               builder.append(text);
               builder.append(' ');
            }

            return builder.toString();
         }
         default:
            return ((Itinerary)o).metadata.id;
      }
   }

   @Override
   public void handle(Throwable throwable) {
      CrashReporter.getInstance().report(new GlideException("Uncaught glide exception", throwable));
   }

   @Override
   public boolean matches(Object o) {
      boolean matched = false;
      Leg leg = (Leg)o;
      int legType = leg.getType();
      // Only leg types 2, 3, 7, 9 and 10 match; for example type 4 returns false.
      if (legType == 2 || legType == 3 || legType == 7 || legType == 9 || legType == 10) {
         matched = true;
      }

      return matched;
   }

   @Override
   public Task then(Object o) {
      switch (this.type) {
         case 0:
            return Tasks.forResult((List)((WalletTicketsResult)o).tickets);
         case 1: {
            ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse)o;
            // The fetch response is cast but not used; the returned task always succeeds with a
            // null result.
            return Tasks.forResult(null);
         }
         default:
            return Tasks.forResult(((LocationDescriptor)o).getLocation());
      }
   }
}
