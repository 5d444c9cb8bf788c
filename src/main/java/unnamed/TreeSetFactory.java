/*
 * Provider that ignores its module and returns a new empty TreeSet on every get.
 */
package unnamed;

import java.util.TreeSet;

public class TreeSetFactory implements Provider {

    public TreeSetFactory(ParserContext module) {
    }

    @Override
    public Object get() {
        return new TreeSet<>();
    }

}
