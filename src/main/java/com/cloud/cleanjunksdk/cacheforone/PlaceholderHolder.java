/*
 * Declares an empty final class with no fields or methods.
 */
package com.cloud.cleanjunksdk.cacheforone;

public final class PlaceholderHolder {
}
