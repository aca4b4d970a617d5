// Stand-in for the minified RoomOpenHelper (d.t.i_2) of Room: creates the schema through the delegate,
// upgrades through the registered migrations, then checks the tables as the delegate says and records
// the schema identity; a missing step or a failed check throws.
package d.t;

public class i_2 extends d.v.a.c_2.a {
    private final d.t.a configuration;
    private final a delegate;
    private final String identityHash;

    public i_2(d.t.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    @Override
    public void onCreate(d.v.a.b db) {
        delegate.a(db);
    }

    @Override
    public void onUpgrade(d.v.a.b db, int oldVersion, int newVersion) {
        int version = oldVersion;
        while (version < newVersion) {
            d.t.o.a step = null;
            for (d.t.o.a migration : configuration.migrations) {
                if (migration.startVersion == version && migration.endVersion <= newVersion) {
                    step = migration;
                }
            }
            if (step == null) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                        + " was required but not found (none from version " + version + ").");
            }
            step.a(db);
            version = step.endVersion;
        }
        b result = delegate.b(db);
        if (!result.valid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.message);
        }
        ((d.v.a.f.a) db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((d.v.a.f.a) db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                new Object[]{identityHash});
    }

    /** Creates the tables of the current version and checks existing ones. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(d.v.a.b db);

        public abstract i_2.b b(d.v.a.b db);
    }

    /** The outcome of a check. */
    public static class b {
        public final boolean valid;
        public final String message;

        public b(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
