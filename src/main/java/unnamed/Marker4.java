/*
 * Generic interface with no members, usable only as a type marker.
 */
package unnamed;

public abstract interface Marker4<T>
{
}
