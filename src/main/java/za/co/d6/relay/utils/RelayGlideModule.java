package za.co.d6.relay.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's generated API ({@link GlideApp}, {@link GlideRequests},
 * {@link GlideRequest}, {@link GlideOptions}) is made for it.
 */
@GlideModule
public final class RelayGlideModule extends AppGlideModule {
}
