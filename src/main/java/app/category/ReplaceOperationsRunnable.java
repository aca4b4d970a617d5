package app.category;

import d.t.h_2;

import java.util.List;

/**
 * Runs ReplaceAllRunnable inside one c()/j()/f() span on owner.database, so its own spans sit
 * within this outer one.
 */
public final class ReplaceOperationsRunnable implements Runnable {
    public final RepositoryBase owner;

    public final List operations;

    public final List categories;

    @Override
    public final void run() {
        h_2 db = owner.database;
        ReplaceAllRunnable replaceAll = new ReplaceAllRunnable(owner, operations, categories);
        db.c();
        try {
            // j() is reached only if replaceAll.run() returns normally. f() runs either way.
            replaceAll.run();
            db.j();
        } finally {
            db.f();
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
