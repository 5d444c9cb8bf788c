/*
 * Hook for reporting a pending load error by throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface LoadErrorHandler {

    /**
     * Implementation whose maybeThrowError never throws.
     */
    final class NoOpLoadErrorHandler implements LoadErrorHandler {
        @Override
        public void maybeThrowError() throws IOException {
        }
    }

    void maybeThrowError() throws IOException;
}
