/*
 * Provider that ignores the context it is built with and returns a new, empty raw ArrayList from
 * every get call.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayListFactory implements Provider {
    public ArrayListFactory(ParserContext context) {
    }

    @Override
    public Object get() {
        return new ArrayList();
    }
}
