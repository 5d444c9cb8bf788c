/*
 * Receives a Request2 response, casts it to QueryParameter and hands it to the delegate as a
 * QueryParameterHandler.
 */
package unnamed;

public class ForwardingCallback implements Request2.Callback
{
   public final ResponseSink delegate;

   public ForwardingCallback(ResponseSource requestDispatcher, ResponseSink delegate)
   {
      this.delegate = delegate;
   }

   @Override
   public void onResponse(Request2 request, Object response)
   {
      // Throws ClassCastException unless the response is a QueryParameter and the delegate a
      // QueryParameterHandler.
      QueryParameter queryParameter = (QueryParameter) response;
      ((QueryParameterHandler) this.delegate).handle(queryParameter);
   }
}
