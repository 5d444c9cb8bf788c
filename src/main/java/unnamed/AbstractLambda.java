/*
 * Serializable base for function objects with an arity; toString renders the instance through
 * LambdaRendering's shared renderer and rejects a null result.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractLambda<R> implements ArityFunction<R>, Serializable {

    /**
     * The arity argument is accepted but not stored.
     */
    public AbstractLambda(int arity) {
    }

    @Override
    public String toString() {
        String renderLambdaToString = LambdaRendering.renderer.render(this);
        NullChecks.checkNotNull(renderLambdaToString, "Reflection.renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
