/*
 * Iterator over only those source elements that a filter accepts. hasNext looks ahead, storing the
 * first accepted element in pending and setting hasPending, so repeated hasNext calls consume
 * nothing more; next returns that stored element before drawing from the source again. Both
 * constructor arguments must be non-null, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public class FilterIterator<E> implements Iterator<E> {
   public final Iterator<E> iterator;
   public final ElementFilter<? super E> filter;
   public boolean hasPending;
   public E pending;

   public FilterIterator(Iterator<E> iterator, ElementFilter<? super E> filter) {
      if(iterator == null) {
         throw new NullPointerException();
      } else {
         this.iterator = iterator;
         if(filter == null) {
            throw new NullPointerException();
         } else {
            this.filter = filter;
         }
      }
   }

   @Override
   public boolean hasNext() {
      boolean result;
      if(this.hasPending) {
         result = true;
      } else {
         Iterator<E> source = this.iterator;

         do {
            if(!source.hasNext()) {
               result = false;
               return result;
            }

            E element = source.next();
            if(this.filter.accepts(element)) {
               this.pending = element;
               this.hasPending = true;
               result = true;
               return result;
            }
         } while(true);
      }

      return result;
   }

   @Override
   public E next() {
      E element;
      if(this.hasPending) {
         element = this.pending;
         // Clearing the slot makes the next hasNext search the source again.
         this.pending = null;
         this.hasPending = false;
      } else {
         element = this.iterator.next();
         if(!this.filter.accepts(element)) {
            // Rejected elements are skipped by recursion, one call deeper for each rejected
            // element in a row.
            element = this.next();
         }
      }

      return element;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }
}
