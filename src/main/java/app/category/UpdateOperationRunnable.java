/*
 * Writes one changed Operation back to the operation table on the calling thread, inside a single
 * transaction on the repository's DAO database.
 */
package app.category;

/**
 * Passes operation to __updateAdapterOfOperation, whose WHERE matches operation.id.
 * endTransaction() in finally runs even if that throws.
 */
public final class UpdateOperationRunnable implements Runnable {
    public final OperationRepository repository;

    public final Operation operation;

    @Override
    public final void run() {
        OperationDaoImpl dao = (OperationDaoImpl) repository.operationDao;
        // Throws on the main thread unless the database allows main-thread queries, so callers
        // must run this on a background executor.
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfOperation.handle(operation);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    public UpdateOperationRunnable(OperationRepository repository,
                            Operation operation) {
        this.repository = repository;
        this.operation = operation;
    }
}
