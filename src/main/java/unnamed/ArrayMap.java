package unnamed;

/** The support library's ArrayMap under the name the code uses. */
public class ArrayMap<K, V> extends android.support.v4.util.ArrayMap<K, V> {
}
