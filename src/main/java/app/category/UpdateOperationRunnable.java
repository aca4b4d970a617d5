package app.category;

/**
 * Passes operation to __updateAdapterOfOperation, whose WHERE matches operation.id. f() in finally
 * runs even if that throws.
 */
public final class UpdateOperationRunnable implements Runnable {
    public final OperationRepository repository;

    public final Operation operation;

    @Override
    public final void run() {
        OperationDaoImpl dao = (OperationDaoImpl) repository.operationDao;
        dao.__db.b();
        dao.__db.c();
        try {
            dao.__updateAdapterOfOperation.f(operation);
            dao.__db.j();
        } finally {
            dao.__db.f();
        }
    }

    public UpdateOperationRunnable(OperationRepository repository,
                            Operation operation) {
        this.repository = repository;
        this.operation = operation;
    }
}
