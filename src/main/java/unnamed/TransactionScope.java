package unnamed;

import java.util.Set;

/**
 * Joins the current transaction or begins one. Commit and close act only when this scope began it,
 * so a joined transaction is left to its owner.
 */
public class TransactionScope implements AutoCloseable {
    public final SqlTransaction transaction;
    // True only when this scope began the transaction, so only then does it commit or close it.
    public final boolean ownsTransaction;

    public TransactionScope(ValueSupplier<? extends SqlTransaction> provider, Set<TypedCallback<?>> set) {
        this.transaction = provider.get();
        if (!this.transaction.active()) {
            this.transaction.begin();
            this.ownsTransaction = true;
        } else {
            this.ownsTransaction = false;
        }
        if (set != null) {
            // The callbacks are added whether the transaction was begun here or joined.
            this.transaction.addToTransaction(set);
        }
    }

    @Override // java.lang.AutoCloseable
    public void close() {
        if (this.ownsTransaction) {
            this.transaction.close();
        }
    }

    public void commit() {
        if (this.ownsTransaction) {
            this.transaction.commit();
        }
    }
}
