// Stand-in for the minified SupportSQLiteDatabase (d.v.a.b) of androidx.sqlite: the database handed to
// migrations and to the open helper's callbacks; here always a d.v.a.f.a.
package d.v.a;

public interface b {
}
