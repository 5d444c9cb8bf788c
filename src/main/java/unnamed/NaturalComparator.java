package unnamed;

import java.util.Comparator;

/**
 * Compares by natural order; a first argument that is not Comparable throws ClassCastException.
 */
public final class NaturalComparator implements Comparator<Object>{

    @Override
    public int compare(Object o1, Object o2){
        return ((Comparable)o1).compareTo(o2);
    }


}
