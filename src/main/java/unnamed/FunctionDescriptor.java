/*
 * Abstract base for a named function value with a result type, an optional alias and arguments
 * that each subclass supplies. apply casts its input and hands it to compute. equals and hashCode
 * are both built from the name, value type, alias and arguments. Token holds the name with an
 * ignoreCase flag, and TypedFunctionRef is a function-kind expression that carries only a value
 * type.
 */
package unnamed;

import java.util.Arrays;

public abstract class FunctionDescriptor<V> extends BaseValue<V> {

    /**
     * The one-argument constructor leaves ignoreCase false, and equals compares only a Token's
     * name.
     */
    public static class Token {
        public final boolean ignoreCase;
        public final String name;

        public Token(String str) {
            this.name = str;
            this.ignoreCase = false;
        }

        @Override
        public String toString() {
            return this.name;
        }

        public Token(String str, boolean z) {
            this.name = str;
            this.ignoreCase = z;
        }
    }

    public static class TypedFunctionRef<X> implements ValueExpression<X> {
        public final Class<X> valueType;

        public TypedFunctionRef(Class<X> cls) {
            this.valueType = cls;
        }

        @Override
        public ValueType getKind() {
            return ValueType.FUNCTION;
        }

        @Override
        public Class<X> getValueType() {
            return this.valueType;
        }

        @Override
        public ValueExpression<X> getOwner() {
            return null;
        }

        /**
         * A bare type reference has no name, so this returns an empty string and getOwner returns
         * null.
         */
        @Override
        public String getName() {
            return "";
        }
    }

    /**
     * The alias can change after construction and takes part in equals and hashCode, so changing
     * it alters how the object compares.
     */
    public String alias;
    public final Token identity;
    public final Class<V> valueType;

    public abstract Object[] getArguments();

    public FunctionDescriptor(String str, Class<V> cls) {
        this.identity = new Token(str);
        this.valueType = cls;
    }

    @Override
    public BaseValue setAlias(String str) {
        this.alias = str;
        return this;
    }

    @Override
    public String getAlias() {
        return this.alias;
    }

    @Override
    public Class<V> getValueType() {
        return this.valueType;
    }

    @Override
    public ValueType getKind() {
        return ValueType.FUNCTION;
    }

    @Override
    public String getName() {
        return this.identity.name;
    }

    @Override
    public Object apply(Object obj) {
        // The cast is unchecked, so an input of the wrong type is not rejected here.
        return compute((V) obj);
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FunctionDescriptor)) {
            return false;
        }
        FunctionDescriptor functionDescriptor = (FunctionDescriptor) obj;
        if (!(ComponentBinder.equal(this.identity.name, functionDescriptor.identity.name) && ComponentBinder.equal(this.valueType, functionDescriptor.valueType) && ComponentBinder.equal(this.alias, functionDescriptor.alias) && ComponentBinder.equal(getArguments(), functionDescriptor.getArguments()))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // The hash uses the same values equals compares, in this order: name, value type, alias,
        // arguments.
        Object[] objArr = new Object[4];
        objArr[0] = this.identity.name;
        objArr[1] = this.valueType;
        objArr[2] = this.alias;
        objArr[3] = getArguments();
        return Arrays.hashCode(objArr);
    }
}
