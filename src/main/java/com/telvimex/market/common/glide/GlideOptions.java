package com.telvimex.market.common.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type of the generated API; GlideRequests wraps every options object in it.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
