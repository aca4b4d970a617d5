package app.category;

/**
 * Passes operation to __deletionAdapterOfOperation, which binds only operation.id, so the other
 * fields are ignored. f() always runs.
 */
public final class DeleteOperationRunnable implements Runnable {
    public final OperationRepository repository;

    public final Operation operation;

    @Override
    public final void run() {
        OperationDaoImpl dao = (OperationDaoImpl) repository.operationDao;
        dao.__db.b();
        dao.__db.c();
        try {
            dao.__deletionAdapterOfOperation.f(operation);
            dao.__db.j();
        } finally {
            dao.__db.f();
        }
    }

    public DeleteOperationRunnable(OperationRepository repository,
                            Operation operation) {
        this.repository = repository;
        this.operation = operation;
    }
}
