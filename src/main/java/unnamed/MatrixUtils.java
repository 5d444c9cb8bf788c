package unnamed;

/** The view-matrix transform in use. */
public final class MatrixUtils {
    /**
     * One shared instance, created when this class first loads.
     */
    public static final ViewTransformUtils impl = new MatrixTransformHelper();
}
