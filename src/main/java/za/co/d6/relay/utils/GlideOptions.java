package za.co.d6.relay.utils;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} that {@link GlideRequests} keeps as its defaults (as Glide's
 * annotation processor generates it, with the one option the app uses).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Narrows the return type, so chained calls keep GlideOptions.
        return (GlideOptions) super.apply(options);
    }
}
