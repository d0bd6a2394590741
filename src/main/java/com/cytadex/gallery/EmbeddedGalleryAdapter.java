/*
 * Feeds a RecyclerView with gallery items of three view types: a header that starts photo capture,
 * placeholders for images still being saved, and saved images loaded from their file paths. The
 * owning fragment fills and replaces the public items list and calls notifyDataSetChanged itself;
 * the adapter only reads it. One shared click listener serves both the header and every delete
 * button. It finds the clicked row through the holder stored in the view's tag and hands capture
 * or deletion back to the fragment.
 */
package com.cytadex.gallery;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.extension.AnalyticsBridgeExt;

import listeners.ImageDeleteListener;

import ticketholder.SparseViewHolder;

import java.util.ArrayList;

import app.analytics2.AnalyticsEvent;

import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class EmbeddedGalleryAdapter extends RecyclerView.Adapter {

    static final int VIEW_TYPE_ADD = 1;
    static final int VIEW_TYPE_INPROGRESS = 2;
    static final int VIEW_TYPE_IMAGE = 3;

    /**
     * Clamped in the constructor to at least 1; the header is disabled once the items after it
     * reach this count.
     */
    public final int maxImages;

    /**
     * Index 0 is expected to hold the add header, so an image's position here is one more than its
     * index in the fragment's images list.
     */
    @NonNull
    public final ArrayList<Item> items = new ArrayList<>(0);

    public final EmbeddedGalleryFragment fragment;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            final EmbeddedGalleryFragment fragment = EmbeddedGalleryAdapter.this.fragment;
            if (fragment == null) {
                return;
            }
            // Only views tagged in onCreateViewHolder, the header's root and delete buttons, get
            // past this check; an untagged view returns here.
            final RecyclerView.ViewHolder holder = (SparseViewHolder) view.getTag();
            if (holder == null) {
                return;
            }
            // -1 means the holder is not bound to a position at the moment, for example while a
            // removal is still being laid out, so the click is dropped.
            final int position = holder.getAdapterPosition();
            if (position == -1) {
                return;
            }
            final int id = view.getId();
            // The header's listener is set on its root view, so this branch only runs if the add
            // layout's root carries the add_image id.
            if (id == ViewIds.add_image) {
                final AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                builder.putString(AnalyticsAttributeKey.TYPE, "take_photo_clicked");
                AnalyticsBridgeExt.recordEventInFragment(fragment, builder.build());
                fragment.startImageCapture(true, true, null);
            } else if (id == ViewIds.delete_image_button) {
                // The first item is the 'add' button, so image indices are shifted by one
                final int index = position - 1;
                final AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                builder.putString(AnalyticsAttributeKey.TYPE, "delete_photo_clicked");
                builder.putInt(AnalyticsAttributeKey.SELECTED_INDEX, index);
                AnalyticsBridgeExt.recordEventInFragment(fragment, builder.build());
                // Example: deleting the row at adapter position 3 reads fragment.images at index
                // 2.
                final EmbeddedGalleryImage image = fragment.images.get(index);
                // Completion is handed to ImageDeleteListener with both the adapter position and
                // the image index, since they differ by the header.
                fragment.deleteImage(image).addOnCompleteListener(new ImageDeleteListener(fragment, image, position, index));
            }
        }
    };

    public EmbeddedGalleryAdapter(int maxImages, @NonNull EmbeddedGalleryFragment fragment) {
        // Example: 0 or -5 becomes 1, so the header can be enabled for at least one image.
        this.maxImages = Math.max(maxImages, 1);
        this.fragment = fragment;
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View view;

        switch (viewType) {
            case EmbeddedGalleryAdapter.VIEW_TYPE_ADD: {
                view = inflater.inflate(LayoutIds.embedded_gallery_add_image, parent, false);
                break;
            }
            case EmbeddedGalleryAdapter.VIEW_TYPE_INPROGRESS: {
                view = inflater.inflate(LayoutIds.embedded_gallery_image_in_progress, parent, false);
                break;
            }
            case EmbeddedGalleryAdapter.VIEW_TYPE_IMAGE: {
                view = inflater.inflate(LayoutIds.embedded_gallery_image, parent, false);
                break;
            }
            default: {
                // Any type outside the three constants fails at once instead of returning a holder
                // with no view.
                throw new IllegalArgumentException(com.google.android.gms.internal.mlkit_common.a_2.h(viewType,
                        "Unknown view type: "));
            }
        }

        SparseViewHolder holder = new SparseViewHolder(view);

        // Only the header's root is tagged, because its whole row is the click target.
        if (viewType == EmbeddedGalleryAdapter.VIEW_TYPE_ADD) {
            view.setTag(holder);
        }

        // Image rows tag their delete button instead; when no delete button view is found, as with
        // the header and in-progress layouts, the null check skips this.
        final View removeImageButton = holder.findView(ViewIds.delete_image_button);
        if (removeImageButton != null) {
            removeImageButton.setTag(holder);
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final SparseViewHolder viewHolder = (SparseViewHolder) holder;
        final Item item = items.get(position);

        View.OnClickListener clickListener = this.clickListener;

        switch (item.viewType) {
            case EmbeddedGalleryAdapter.VIEW_TYPE_ADD: {
                // Counts every item after the header, in-progress ones included. Example:
                // maxImages 3 with the header plus three images gives 4 - 1 = 3, which is not
                // below 3, so the header is disabled.
                viewHolder.itemView.setEnabled(items.size() - 1 < maxImages);
                viewHolder.itemView.setOnClickListener(clickListener);
                break;
            }
            case EmbeddedGalleryAdapter.VIEW_TYPE_INPROGRESS: {
                // In-progress rows need no data or listener; their layout is shown as inflated.
                break;
            }
            case EmbeddedGalleryAdapter.VIEW_TYPE_IMAGE: {
                // Image items must carry a Uri; getPath turns the file Uri built by the fragment
                // back into the path that is loaded.
                final Uri imageUri = item.uri;
                final ImageView imageView = (ImageView) viewHolder.findView(ViewIds.image);

                RequestManager requestManager = Glide.with(imageView.getContext());
                final RequestBuilder requestBuilder = (RequestBuilder) requestManager
                        .as(Drawable.class)
                        .load(imageUri.getPath())
                        .o(DrawableIds.img_photo_96);
                requestBuilder.into(imageView);

                final View deleteImagesButton = viewHolder.findView(ViewIds.delete_image_button);

                // The listener goes on the delete button, not the row, so a tap on the image
                // itself does nothing here.
                deleteImagesButton.setOnClickListener(clickListener);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown view type: " + item.viewType);
            }
        }
    }

    /**
     * An item can represent one of these cases: 'add image' button, an in-flight progress view, a saved image view.
     */
    public static final class Item {
        /**
         * One of the VIEW_TYPE constants; any other value makes onCreateViewHolder and
         * onBindViewHolder throw.
         */
        public final int viewType;

        /**
         * Null for the header and in-progress items; set for saved images.
         */
        @Nullable
        public final Uri uri;

        public Item(int viewType, Uri uri) {
            this.viewType = viewType;
            this.uri = uri;
        }
    }
}
