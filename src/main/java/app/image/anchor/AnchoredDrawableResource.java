/*
 * Hands a wrapped Glide resource out as a value of another class. The conversion runs under the
 * object's lock, and its result is cached in converted. Size, recycling and initialization all go
 * straight to the wrapped resource, so the converted value adds nothing to the reported size.
 */
package app.image.anchor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.cytadex.core.common.util.Converter;

/**
 * Shows a resource as another class: its value is converted once, on first get, and its size and
 * release are those of the wrapped resource.
 */
public final class AnchoredDrawableResource<Z, R> implements Resource<R>, Initializable {

    @NonNull
    private final Resource<Z> resource;
    @NonNull
    private final Class<R> resourceClass;
    @NonNull
    private final Converter<? super Z, ? extends R, ? extends Exception> converter;
    /**
     * Null until a get converts successfully; when a conversion throws, it stays null and the next
     * get tries again.
     */
    private R converted;

    public AnchoredDrawableResource(@NonNull Resource<Z> resource, @NonNull Class<R> resourceClass, @NonNull Converter<? super Z, ? extends R, ? extends Exception> converter) {
        this.resource = resource;
        this.resourceClass = resourceClass;
        this.converter = converter;
    }

    @NonNull
    @Override
    public Class<R> getResourceClass() {
        return resourceClass;
    }

    @NonNull
    @Override
    public synchronized R get() {
        if (converted == null) {
            try {
                converted = converter.convert(resource.get());
            } catch (Exception e) {
                // The converter may throw a checked exception, which get() cannot declare, so it
                // is rethrown unchecked and names both the source and target classes.
                throw new IllegalStateException("Cannot convert " + resource.getResourceClass().getName() + " to " + resourceClass.getName(), e);
            }
        }
        return converted;
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }

    @Override
    public void initialize() {
        // Only a wrapped resource that is itself Initializable has anything to set up; for any
        // other, this does nothing.
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }
}
