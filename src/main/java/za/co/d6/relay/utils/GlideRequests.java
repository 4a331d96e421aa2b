/*
 * Narrows the Glide request manager so that every request builder it hands out is a GlideRequest
 * and its stored default options are GlideOptions. The as method is where builders are made, and
 * the parent's typed entry points (asBitmap, asGif, asDrawable, load, download) go through it,
 * which is why their results can be cast to GlideRequest here. The option and listener setters
 * return this same manager cast back to GlideRequests, so chained calls keep the subtype.
 */
package za.co.d6.relay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestManager} that hands out {@link GlideRequest} builders and keeps its default
 * options as {@link GlideOptions}.
 */
public class GlideRequests
extends RequestManager {
    /**
     * All four arguments go straight to RequestManager, which uses the lifecycle and tree node to
     * pause, resume and clear this manager's requests.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Single factory for builders; the downcasts in the methods below hold only because the
        // parent's entry points reach this override.
        return new GlideRequest<ResourceType>(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Merges the given options into the current defaults instead of replacing them; the parent
        // returns this manager, so the cast is to the same object.
        return (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        // Replaces the defaults outright; the parent passes the value on to setRequestOptions,
        // which below converts it to GlideOptions if needed.
        return (GlideRequests)super.setDefaultRequestOptions(requestOptions);
    }

    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The listener joins the defaults, so it is attached to requests this manager builds
        // afterwards.
        return (GlideRequests)super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest)super.asBitmap();
    }

    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest)super.asGif();
    }

    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload starts a Drawable request through the parent and sets the given value
        // as its model.
        return (GlideRequest)super.load(bitmap);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest)super.load(string);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest)super.load(file);
    }

    @NonNull
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest)super.load(resourceId);
    }

    @NonNull
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest)super.load(url);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
        return (GlideRequest)super.load(bytes);
    }

    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest)super.load(model);
    }

    @NonNull
    public GlideRequest<File> downloadOnly() {
        // Builds a File request, so the target receives the cached file rather than a decoded
        // image.
        return (GlideRequest)super.downloadOnly();
    }

    @NonNull
    public GlideRequest<File> download(@Nullable Object model) {
        // Same as downloadOnly, with the model already set on the returned builder.
        return (GlideRequest)super.download(model);
    }

    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest)super.asFile();
    }

    protected void setRequestOptions(RequestOptions requestOptions) {
        // Keeps the stored defaults typed as GlideOptions: for example, a plain RequestOptions
        // carrying a placeholder is copied into a new GlideOptions by apply, and that copy is what
        // the parent stores.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
