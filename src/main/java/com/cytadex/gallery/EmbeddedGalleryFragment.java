/*
 * Shows the user's images in a RecyclerView through EmbeddedGalleryAdapter and adds newly captured
 * photos to it. The maximum count comes from a maxImages XML attribute that onInflate copies into
 * the arguments and onCreate reads when it builds the adapter. Saved state carries the images
 * list, which onCreateView restores before onViewCreated rebuilds the adapter's items as a header
 * followed by one row per image. saveImage and deleteImage are overridable hooks. On capture, the
 * fragment appends a placeholder row and passes the save result to ImageSaveListener.
 */
package com.cytadex.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.extension.ContextExtKt;
import com.cytadex.image.ImageProviderFragment;

import drawables.SpacingDrawable;

import java.io.File;
import java.util.ArrayList;

import res.DimenIds;
import app.resources4.LayoutIds;
import res.StyleIds;
import app.resources4.ViewIds;

import decorations.TicketDividerDecoration;
import decorations.TicketEdgeDecoration;
import decorations.TicketSpacingDecoration;

import listeners.ImageSaveListener;

import collections.ListTransformer;

/**
 * A passive fragment to embed into a user interface.
 * Displays a list of images with the ability to take new photos.
 */
public class EmbeddedGalleryFragment extends ImageProviderFragment {

    public static final int ZERO = 0;

    @NonNull
    public ArrayList<EmbeddedGalleryImage> images = new ArrayList<>();

    /**
     * Created in onCreate, so code that uses it depends on onCreate having run.
     */
    public EmbeddedGalleryAdapter adapter;

    @NonNull
    public Task<Boolean> saveImage(@NonNull EmbeddedGalleryImage image) {
        // Returns an already completed task holding true, so the listener runs without any storage
        // step.
        return Tasks.forResult(Boolean.TRUE);
    }

    @NonNull
    public Task<Boolean> deleteImage(@NonNull EmbeddedGalleryImage image) {
        // Like saveImage, returns an already completed task holding true.
        return Tasks.forResult(Boolean.TRUE);
    }

    public void restoreImages(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the key that onSaveInstanceState writes; a null bundle or a missing list
            // leaves the current images as they are.
            final ArrayList<EmbeddedGalleryImage> images = savedInstanceState.getParcelableArrayList("images");
            if (images != null) {
                this.images = images;
            }
        }
    }

    @Override
    public final void onImageCaptured(@NonNull File file, boolean hasLocation, Bundle extras) {
        pendingCapture = null;

        final String path = file.getPath();
        // Without hasLocation the image is stored with a null location.
        final LatLonE6 location = hasLocation ? LatLonE6.fromLocation(ContextExtKt.getLastKnownLocation(requireContext())) : null;
        final EmbeddedGalleryImage image = new EmbeddedGalleryImage(location, path);

        // Show an in-progress item while the image is being saved
        final ArrayList<EmbeddedGalleryAdapter.Item> adapterItems = adapter.items;
        adapterItems.add(new EmbeddedGalleryAdapter.Item(EmbeddedGalleryAdapter.VIEW_TYPE_INPROGRESS, null));
        // Position of the new placeholder. Example: the header plus two images puts it at 3.
        int index = adapterItems.size() - 1;
        // A full refresh also rebinds the header, so its enabled state now counts the placeholder.
        adapter.notifyDataSetChanged();

        saveImage(image)
                .addOnCompleteListener(new ImageSaveListener(this, image, index, path));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when no bundle was set, so the fragment needs arguments from
        // onInflate or from whoever creates it; a missing key means no limit.
        final int maxImages = requireArguments().getInt("maxImages", Integer.MAX_VALUE);
        adapter = new EmbeddedGalleryAdapter(maxImages, this);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds.embedded_gallery_fragment, container, false);

        // Restoring here, before onViewCreated, lets the rebuilt item list include images from
        // saved state.
        restoreImages(savedInstanceState);

        final Context context = view.getContext();
        final RecyclerView recyclerView = view.findViewById(ViewIds.recycler);

        // The spacing and edge decorations use the full screen-edge dimension, and the divider
        // decoration uses half of it.
        final int edge = DimenIds.screen_edge;
        final int halfEdge = DimenIds.half_screen_edge;
        recyclerView.i(new TicketSpacingDecoration(new SpacingDrawable(context, edge, edge)));
        recyclerView.i(new TicketDividerDecoration(new SpacingDrawable(context, halfEdge, halfEdge)));
        recyclerView.i(new TicketEdgeDecoration(new SpacingDrawable(context, edge, edge)));

        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        final TypedArray typedArray = UiUtils.obtainStyledAttributes(context, attrs, StyleIds.EmbeddedGalleryFragment);
        try {
            // An absent attribute falls back to Integer.MAX_VALUE, the same default onCreate uses.
            final int maxImages = typedArray.getInteger(StyleIds.EmbeddedGalleryFragment_maxImages, Integer.MAX_VALUE);

            Bundle arguments = new Bundle();
            arguments.putInt("maxImages", maxImages);
            setArguments(arguments);
        } finally {
            // Recycled in finally so the styled attributes are released even if reading them
            // fails.
            typedArray.recycle();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the key that restoreImages reads.
        outState.putParcelableArrayList("images", images);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sized for one row per image plus the header. Each image row gets a file Uri of its path,
        // which the adapter turns back into a path with getPath.
        final ArrayList<EmbeddedGalleryAdapter.Item> items = new ArrayList<>(images.size() + 1);

        // Use 'add' button as header item
        items.add(new EmbeddedGalleryAdapter.Item(EmbeddedGalleryAdapter.VIEW_TYPE_ADD, null));

        // Add an item for each existing image
        ListTransformer.transform(images, null,
                image -> new EmbeddedGalleryAdapter.Item(EmbeddedGalleryAdapter.VIEW_TYPE_IMAGE,
                        Uri.fromFile(new File(image.filePath))),
                items);

        final ArrayList<EmbeddedGalleryAdapter.Item> adapterItems = adapter.items;
        // adapter.items is final, so its contents are replaced in place; clearing first stops a
        // recreated view from getting a second header and duplicate rows.
        adapterItems.clear();
        adapterItems.ensureCapacity(items.size());
        adapterItems.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public interface Listener {

        void onGalleryClosed();

        void onImagesChanged();
    }
}
