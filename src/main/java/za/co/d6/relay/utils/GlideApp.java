package za.co.d6.relay.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * The entry point for interacting with Glide for Applications (as Glide's annotation processor
 * generates it for {@link RelayGlideModule}, with the entry points the app uses).
 */
public final class GlideApp {
    /**
     * Only static entry points; the class isn't meant to be made.
     */
    private GlideApp() {
    }

    /**
     * Requests follow the given context's lifecycle: an activity's for an activity context, the
     * app's for the application context.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast depends on Glide handing out GlideRequests for this app's module. Otherwise it
        // throws.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
