/*
 * Applies View's hidden transformMatrixToGlobal and transformMatrixToLocal to a matrix through
 * reflection. Each Method is looked up once per process and cached in static fields.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Transforms matrices through View's hidden matrix methods, looked up by reflection.
 */
public class MatrixTransformHelper extends ViewTransformUtils {
    public static Method transformToGlobalMethod;
    public static Method transformToLocalMethod;
    /**
     * The flags record that a lookup was tried, so a failed lookup is not retried and leaves the
     * Method null.
     */
    public static boolean transformToGlobalLookedUp;
    public static boolean transformToLocalLookedUp;

    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        if (!transformToGlobalLookedUp) {
            try {
                Class<?>[] parameterList = {Matrix.class};
                transformToGlobalMethod = View.class.getDeclaredMethod("transformMatrixToGlobal", parameterList);
                // The method is hidden, so setAccessible(true) is needed before invoke.
                transformToGlobalMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            transformToGlobalLookedUp = true;
        }

        // When the lookup failed, the call does nothing and the matrix is left unchanged.
        if (transformToGlobalMethod != null) {
            try {
                Object arguments = matrix;
                transformToGlobalMethod.invoke((Object) view, arguments);
            } catch (IllegalAccessException ex) {

            } catch (final InvocationTargetException e) {
                // An exception thrown by the view method is unwrapped and rethrown unchecked,
                // while an IllegalAccessException is ignored.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    @Override
    public void transformToLocal(View view, Matrix matrix) {
        if (!transformToLocalLookedUp) {
            try {
                Class<?>[] parameterList = {Matrix.class};
                transformToLocalMethod = View.class.getDeclaredMethod("transformMatrixToLocal", parameterList);
                transformToLocalMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }

            transformToLocalLookedUp = true;
        }

        if (transformToLocalMethod != null) {
            try {
                transformToLocalMethod.invoke((Object) view, matrix);
            } catch (final InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException ex) {
            }
        }
    }
}
