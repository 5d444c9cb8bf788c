package unnamed;

import java.util.concurrent.Callable;

/**
 * A Callable whose call does nothing and always returns null.
 */
public final class EmptyCallable implements Callable<Object>{
    @Override
    public Object call(){
        return null;
    }
}
