/*
 * Builds a Typeface from a single font family by calling Typeface's createFromFamiliesWithDefault
 * through reflection. findFamilyMethod looks that method up, and createTypeface invokes the
 * inherited method reference.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCompatApi26 extends BaseTypefaceCompat {
    @Override
    public Typeface createTypeface(Object family) {
        try {
            // The family goes into a one-element array of fontFamilyClass to match the method's
            // array parameter; "sans-serif" and -1, -1 fill the remaining arguments.
            final Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(null, familyArray, "sans-serif",
                    -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access and invocation failures surface as a RuntimeException that wraps the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findFamilyMethod(Class familyClass) throws NoSuchMethodException {
        // The new varargs methods require reflecting an array type. In order to get the class from
        // Java, it must be done this way:
        Class<Typeface> typefaceClass = Typeface.class;

        final Object array = Array.newInstance(familyClass, 1);

        final Method createFromFamiliesWithDefaultMethod =
                typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", array.getClass(),
                        String.class, int.class, int.class);
        createFromFamiliesWithDefaultMethod.setAccessible(true);
        return createFromFamiliesWithDefaultMethod;
    }
}
