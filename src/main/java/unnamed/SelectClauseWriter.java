/*
 * Writes the head of a SELECT statement for a LimitNode into the handler's output: SELECT,
 * DISTINCT when the node asks for it, the selection list or * when the selection is null or empty,
 * then FROM, after which the handler finishes the clause.
 */
package unnamed;

import java.util.Set;

public class SelectClauseWriter implements Binder2 {
   @Override
   public void writeSelectClause(ResponseSink sink, Object element) {
      ResponseHandler2 handler = (ResponseHandler2)sink;
      Request2 output = handler.output;
      output.appendKeywords(new SqlKeyword[]{SqlKeyword.SELECT});
      LimitNode node = (LimitNode)element;
      if(node.distinct) {
         output.appendKeywords(new SqlKeyword[]{SqlKeyword.DISTINCT});
      }

      Set selection = node.selection;
      if(selection != null && !selection.isEmpty()) {
         SelectionWriter writer = new SelectionWriter(this, sink);
         output.appendList(selection.iterator(), writer);
      } else {
         output.append("*", false);
      }

      output.appendKeywords(new SqlKeyword[]{SqlKeyword.FROM});
      handler.finishClause();
   }
}
