/*
 * Declares one method that supplies a title as a CharSequence.
 */
package unnamed;

public interface TitleProvider
{
   CharSequence getTitle();
}
