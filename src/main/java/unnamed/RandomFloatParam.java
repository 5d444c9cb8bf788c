/*
 * Describes a function named "random" that returns a Float and takes no arguments.
 */
package unnamed;

public class RandomFloatParam extends FunctionDescriptor<Float> {
    public RandomFloatParam() {
        super("random", Float.class);
    }

    @Override
    public Object[] getArguments() {
        return new Object[0];
    }
}
