package app.resource;

/**
 * Holds a resource identifier.
 */
public final class ResourceIds {
    /**
     * Compile-time constant, so callers inline it and must be recompiled if it changes.
     */
    public static final int resourceId = 0x7f1000f8;
}
