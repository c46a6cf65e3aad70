package me.charity.core;

/** GlideApp under the name some callers use. */
public final class GlideRequests extends GlideApp {
}
