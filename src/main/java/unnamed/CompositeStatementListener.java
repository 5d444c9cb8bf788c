/*
 * Fans each statement configuration call out to a set of StatementConfigurer listeners, so several
 * configurers act as one. Each method forwards the same arguments to every listener in turn. The
 * HashSet gives no fixed order, and an exception from one listener stops the calls to the rest.
 */
package unnamed;

import java.sql.Statement;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CompositeStatementListener
  implements StatementConfigurer
{
  public final Set<StatementConfigurer> listeners;
  
  public CompositeStatementListener(Set<StatementConfigurer> listeners)
  {
    // The set is copied, so later changes to the caller's set are not seen here; duplicates
    // collapse, and a null argument leaves the set empty so every call does nothing.
    this.listeners = new HashSet<>();
    if (listeners != null) {
      this.listeners.addAll(listeners);
    }
  }
  
  @Override
  public void setFetchSize(Statement paramStatement, int paramInt)
  {
    Iterator<StatementConfigurer> localIterator = this.listeners.iterator();
    while (localIterator.hasNext()) {
      localIterator.next().setFetchSize(paramStatement, paramInt);
    }
  }
  
  @Override
  public void bindOptionalArgument(Statement paramStatement, String paramString, ParameterLists paramArgumentList)
  {
    Iterator<StatementConfigurer> localIterator = this.listeners.iterator();
    while (localIterator.hasNext()) {
      localIterator.next().bindOptionalArgument(paramStatement, paramString, paramArgumentList);
    }
  }
  
  @Override
  public void bindArgument(Statement paramStatement, String paramString, ParameterLists paramArgumentList)
  {
    Iterator<StatementConfigurer> localIterator = this.listeners.iterator();
    while (localIterator.hasNext()) {
      localIterator.next().bindArgument(paramStatement, paramString, paramArgumentList);
    }
  }
  
  @Override
  public void prepare(Statement paramStatement)
  {
    Iterator<StatementConfigurer> localIterator = this.listeners.iterator();
    while (localIterator.hasNext()) {
      localIterator.next().prepare(paramStatement);
    }
  }
}
