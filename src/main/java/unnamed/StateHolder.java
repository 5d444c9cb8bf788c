/*
 * Keeps a fixed reference to a UsefulLinksFragment passed in at construction.
 */
package unnamed;

public class StateHolder
{
  public final UsefulLinksFragment state;
  
  public StateHolder(UsefulLinksFragment state)
  {
    this.state = state;
  }
}
