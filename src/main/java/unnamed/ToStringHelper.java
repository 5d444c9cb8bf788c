/*
 * Builds strings like Name{a=1, b, c=[x, y]} from entries appended in order. Entries form a singly
 * linked list behind a sentinel head node, and tail points at the last node so each add takes
 * constant time. toString walks from head.next and skips null values when omitNullValues is set.
 */
package unnamed;

import java.util.Arrays;

public final class ToStringHelper {
    public final String className;
    /**
     * Sentinel node: its value is never printed, and real entries start at head.next.
     */
    public final ValueNode head = new ValueNode(null);
    public ValueNode tail;
    public boolean omitNullValues = false;

    public ToStringHelper(String className, ConstructorMarker marker) {
        this.tail = head;

        if (className == null) {
            throw new NullPointerException();
        }
        this.className = className;
    }

    /**
     * The int is stored as a string, so omitNullValues never drops it.
     */
    public ToStringHelper addInt(String name, int value) {
        addNamedValue(name, String.valueOf(value));
        return this;
    }

    @Override
    public String toString() {
        boolean omitNullValuesSnapshot = omitNullValues;
        // The separator is empty before the first printed entry, so there is no leading comma;
        // entries x=1 and y=2 give Name{x=1, y=2}.
        String nextSeparator = "";
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        for (ValueNode valueNode = head.next; valueNode != null; valueNode = valueNode.next) {
            Object value = valueNode.value;
            if (!omitNullValuesSnapshot || value != null) {
                builder.append(nextSeparator);
                nextSeparator = ", ";

                if (valueNode.name != null) {
                    builder.append(valueNode.name).append('=');
                }
                // An array is wrapped in a one-element array so deepToString handles primitive and
                // nested arrays alike, then the outer brackets are cut off: int[]{1, 2} gives [[1,
                // 2]], which becomes [1, 2].
                if (value != null && value.getClass().isArray()) {
                    Object[] objectArray = {value};
                    String arrayString = Arrays.deepToString(objectArray);
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    // A null value prints as the text null.
                    builder.append(value);
                }
            }
        }
        return builder.append('}').toString();
    }

    public ToStringHelper addLong(String name, long value) {
        addNamedValue(name, String.valueOf(value));
        return this;
    }

    public final ValueNode addHolder() {
        ValueNode valueNode = new ValueNode(null);
        tail.next = valueNode;
        tail = valueNode;
        return valueNode;
    }

    /**
     * Unnamed entries print the value alone, with no name= prefix.
     */
    public ToStringHelper addValue(Object value) {
        addHolder().value = value;
        return this;
    }

    /**
     * The node is linked and given its value before the name check, so a null name throws after an
     * unnamed node has been added to the list.
     */
    public final ToStringHelper addNamedValue(String name, Object value) {
        ValueNode valueNode = addHolder();
        valueNode.value = value;
        if (name == null) {
            throw new NullPointerException();
        }
        valueNode.name = name;
        return this;
    }

    public static final class ValueNode {
        public String name;
        public Object value;
        public ValueNode next;

        public ValueNode(ConstructorMarker marker) {
        }
    }
}
