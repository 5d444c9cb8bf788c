package unnamed;

/**
 * Colours and drawables of a context, through the support library ({@link ColorCompat}).
 */
public final class ResourceUtils extends ColorCompat {
}
