/*
 * Shows a ticket receipt's media together with an expiry countdown. onCreate loads the timer
 * format strings, onCreateView keeps references to the views, and bindView picks the before,
 * active or after content by comparing the current time with the receipt's validity range. It then
 * builds the main view and an optional flip view, and passes them to a listener once both tasks
 * succeed. Images load straight through Glide, while other media first gets a Uri on the
 * computation executor and then a view on the main thread. onStart starts the countdown and onStop
 * cancels it.
 */
package norbeza;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ticketing.receipt.CachedReceipt;
import app.ticketing.receipt.TicketReceiptFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.ticketing.validation.TicketValidationActivity;
import com.cytadex.ticketing.validation.receipt.media.MediaTicketReceiptContent;

import app.clicks.DispatchingClickListener;
import app.clicks.ReceiptSuccessListener;
import app.callbacks3.MultiplexedCallback;

import app.resources9.Layouts;
import app.resources9.StringIds;
import app.resources9.ViewIds;

import app.util3.AccessibilityUiEvent;
import app.util3.AppUtils;
import app.util3.Preconditions2;
import app.util3.Range2;

import imaging.ImageLoadOptions;

import streams.StreamUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class TicketReceiptMediaFragment extends TicketReceiptFragment {
    public FrameLayout mediaContainer;
    public TextView timerView;
    public String timerFormat;
    public String voiceoverTimerFormat;
    /**
     * Null until a countdown starts. startCountdown replaces it, and onFinish sets it back to
     * null. onStop cancels the timer but keeps the reference.
     */
    public CountDownTimer countDownTimer = null;
    public ViewGroup flipContainer;

    public TicketReceiptMediaFragment() {
        // Passes the same class that bindView casts each item to.
        super(MediaCachedReceipt.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(Layouts.ticket_receipt_media_content, container, false);
        timerView = content.findViewById(ViewIds.timer_view);
        mediaContainer = content.findViewById(ViewIds.media_container);
        flipContainer = content.findViewById(ViewIds.flip_container);
        flipContainer.<Button>findViewById(ViewIds.flip_button)
                .setOnClickListener(new DispatchingClickListener(this, 16));
        return content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = requireContext();
        // Both formats are loaded once here and used by onTick through String.format with one
        // argument, the elapsed-time text. Each string therefore needs one placeholder for it.
        timerFormat = context.getString(StringIds.payments_counter_expires_in);
        voiceoverTimerFormat =
                context.getString(StringIds.voiceover_payments_counter_expires_in);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((TicketValidationActivity) hostActivity).setTitle(StringIds.ticket_details);
        // Does nothing unless the view is ready and the timer view carries a receipt tag, so a
        // countdown only appears once binding has supplied a receipt.
        startCountdown();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null when no countdown started or it already finished.
        if (countDownTimer == null) return;
        countDownTimer.cancel();
    }

    /**
     * Loads the media of the content that matches the current time.
     */
    @Override
    public final void bindView(@NonNull View view, @NonNull CachedReceipt item) {
        MediaCachedReceipt receipt = (MediaCachedReceipt) item;
        long now = System.currentTimeMillis();
        // The first check catches times before the range start; the rest are split by contains().
        // For a range of 1000 to 5000, now = 500 gives beforeContent, now = 3000 gives
        // activeContent, and now = 6000 gives afterContent.
        MediaTicketReceiptContent mediaContent =
                ((Comparable) Long.valueOf(now)).compareTo(receipt.validityRange.min) < 0
                        ? receipt.beforeContent
                        : receipt.validityRange.contains(now) ? receipt.activeContent : receipt.afterContent;
        Task<View> mainMediaView =
                createMediaView(
                        mediaContainer, mediaContent.mediaUrl, mediaContent.mediaData);
        Task<View> flipMediaView;
        // The flip media is optional. Without it, an already-completed task holding null keeps the
        // pair shape, so whenAllSuccess still gets two tasks and the listener sees null as the
        // second view.
        if (mediaContent.flipMediaUrl != null) {
            flipMediaView =
                    createMediaView(
                            mediaContainer, mediaContent.flipMediaUrl, mediaContent.flipMediaData);
        } else {
            flipMediaView = Tasks.forResult(null);
        }
        // The listener runs only if both tasks succeed; if either fails, nothing is called.
        // Registering it with the activity ties it to that activity's lifecycle.
        Tasks.whenAllSuccess(mainMediaView, flipMediaView)
                .addOnSuccessListener(
                        requireActivity(),
                        new ReceiptSuccessListener(7, this, receipt));
    }

    @NonNull
    public static Task<View> createMediaView(
            @NonNull ViewGroup parent, @NonNull String url, byte[] data) {
        // The MIME type taken from the URL picks the path: any type containing "image" is shown
        // through Glide, and everything else goes through MediaFileLoader.
        if (AccessibilityUiEvent.getMimeType(url).contains("image")) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(Layouts.receipt_media_image_view, parent, false);
            ImageView imageView = view.findViewById(ViewIds.image);
            RequestManager requestManager = Glide.with(imageView);
            // Inline bytes take priority over the URL, so Glide decodes the given data instead of
            // loading the URL.
            Object model = data != null ? data : url;
            ((RequestBuilder) ((RequestBuilder) requestManager
                            .as(Drawable.class)
                            .O(model)
                            .f(ImageLoadOptions.RECEIPT))
                            .x(true))
                    .into(imageView);
            // The image path returns a completed task right away, while Glide fills the ImageView
            // on its own.
            return Tasks.forResult(view);
        }
        Context context = parent.getContext();
        // The file work runs on the computation executor. The follow-up that turns the Uri into a
        // View runs on the main thread, where view work belongs. A failure while writing the file
        // fails the returned task and skips that follow-up.
        return Tasks.call(
                        CytadexExecutors.COMPUTATION,
                        new MediaFileLoader(context, url, data))
                .onSuccessTask(
                        CytadexExecutors.MAIN_THREAD,
                        new MultiplexedCallback(7, parent, context));
    }

    /**
     * Starts the countdown timer depends on the current valid activation state
     */
    public final void startCountdown() {
        // Skipped until the base fragment reports it is ready.
        if (!isReady) return;
        // The receipt comes from a tag on the timer view. Without one, the method falls through
        // and hides the timer.
        MediaCachedReceipt receipt =
                (MediaCachedReceipt)
                        timerView.getTag(
                                ViewIds.view_tag_param1);
        if (receipt != null) {
            Range2<Long> receiptRange = receipt.validityRange;

            long now = System.currentTimeMillis();
            // A countdown runs only when the receipt asks for one and the current time lies inside
            // its validity range. Every other case hides the timer.
            if (receipt.showCountdown && receiptRange.contains(now)) {
                // Cancelling the old timer stops two timers from writing to the same view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                Locale locale = AppUtils.getLocale(timerView.getContext());
                countDownTimer =
                        new CountDownTimer((Long) receiptRange.max - System.currentTimeMillis(), 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // For example, 125400 ms truncates to 125 s, which
                                // formatElapsedTime shows as 02:05.
                                long seconds =
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                                String time = DateUtils.formatElapsedTime(seconds);
                                String remainingTime = String.format(locale, timerFormat, time);
                                timerView.setText(remainingTime);
                                timerView.setContentDescription(String.format(locale, voiceoverTimerFormat, time));
                            }

                            @Override
                            public void onFinish() {
                                // Clearing the field lets onStop skip cancel() and lets the next
                                // start skip cancelling a finished timer.
                                countDownTimer = null;
                                timerView.setVisibility(View.GONE);
                            }
                        };
                countDownTimer.start();
                timerView.setVisibility(View.VISIBLE);
                return;
            }
        }
        timerView.setVisibility(View.GONE);
    }

    /**
     * Turns media into a Uri off the main thread. With no bytes the URL is parsed as is; with
     * bytes they are written to a file in the app's cache directory and that file's Uri is
     * returned.
     */
    public static final class MediaFileLoader implements Callable<Uri> {
        @NonNull public final Context context;
        @NonNull public final String url;
        public final byte[] data;

        public MediaFileLoader(@NonNull Context context, @NonNull String url, byte[] data) {
            Preconditions2.checkNotNullWithMessage(context, "context");
            this.context = context;
            Preconditions2.checkNotNullWithMessage(url, "url");
            this.url = url;
            this.data = data;
        }

        @Override
        public Uri call() throws Exception {
            if (data == null) return Uri.parse(this.url);
            // The name depends on a hash of the bytes and on the URL's extension, so the main and
            // flip media don't share a file, and the same media overwrites its own earlier copy
            // instead of adding a file on every call.
            File outputFile =
                    new File(context.getCacheDir(), "media_" + Integer.toHexString(Arrays.hashCode(data))
                            + "." + MimeTypeMap.getFileExtensionFromUrl(url));
            // Try-with-resources closes both streams even if the copy throws, and closing the
            // buffered stream flushes it. Any exception leaves call() and fails the task that
            // wraps it.
            try (InputStream inputStream = new ByteArrayInputStream(data);
                    OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                StreamUtils.copy(inputStream, outputStream);
            }
            return Uri.fromFile(outputFile);
        }
    }
}
