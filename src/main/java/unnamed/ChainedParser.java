/*
 * Wraps another parser. The delegate parses the stream first. When the processor list is non-null
 * and non-empty, the result is replaced by output.copy(processors); otherwise the delegate's
 * result is returned unchanged.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ChainedParser<T extends EqualsUtils<T>> implements Loader.ParserCallback {
    public final Loader.ParserCallback<T> delegate;
    public final List<Processor> processors;

    public ChainedParser(Loader.ParserCallback<T> delegate, List<Processor> keys) {
        this.delegate = delegate;
        this.processors = keys;
    }

    @Override
    public Object parse(Uri uri, InputStream stream) throws IOException {
        T output = this.delegate.parse(uri, stream);
        return (this.processors == null || this.processors.isEmpty()) ? output : (EqualsUtils) output.copy(this.processors);
    }
}
