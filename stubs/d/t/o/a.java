// Stand-in for the minified Migration (d.t.o.a) of Room: one upgrade step between two schema versions.
package d.t.o;

public abstract class a {
    public final int startVersion;
    public final int endVersion;

    public a(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void a(d.v.a.b database);
}
