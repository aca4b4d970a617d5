package app.category;

import androidx.room.RoomDatabase;

import java.util.List;

/**
 * Runs ReplaceAllRunnable inside one beginTransaction()/setTransactionSuccessful()/endTransaction()
 * span on owner.database, so its own spans sit within this outer one.
 */
public final class ReplaceOperationsRunnable implements Runnable {
    public final RepositoryBase owner;

    public final List operations;

    public final List categories;

    @Override
    public final void run() {
        RoomDatabase db = owner.database;
        ReplaceAllRunnable replaceAll = new ReplaceAllRunnable(owner, operations, categories);
        db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if replaceAll.run() returns normally.
            // endTransaction() runs either way.
            replaceAll.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public ReplaceOperationsRunnable(RepositoryBase owner,
                              List operations,
                              List categories) {
        this.owner = owner;
        this.operations = operations;
        this.categories = categories;
    }
}
