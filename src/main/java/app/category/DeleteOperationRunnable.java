package app.category;

/**
 * Passes operation to __deletionAdapterOfOperation, which binds only operation.id, so the other
 * fields are ignored. endTransaction() always runs.
 */
public final class DeleteOperationRunnable implements Runnable {
    public final OperationRepository repository;

    public final Operation operation;

    @Override
    public final void run() {
        OperationDaoImpl dao = (OperationDaoImpl) repository.operationDao;
        dao.__db.assertNotMainThread();
        dao.__db.beginTransaction();
        try {
            dao.__deletionAdapterOfOperation.handle(operation);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
    }

    public DeleteOperationRunnable(OperationRepository repository,
                            Operation operation) {
        this.repository = repository;
        this.operation = operation;
    }
}
