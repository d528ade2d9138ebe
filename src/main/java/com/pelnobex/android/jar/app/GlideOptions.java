package com.pelnobex.android.jar.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The option type GlideRequests keeps as its default options (the GlideApp family's GlideOptions).
 * It adds no options of its own; apply, inherited, returns this same instance.
 */
public final class GlideOptions extends RequestOptions {
}
