/*
 * Marks a ValueCallback specialized to Double values, adding no members.
 */
package unnamed;

public interface DoubleCallback extends ValueCallback<Double>{
	
}
