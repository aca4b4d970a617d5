/*
 * Declares an empty abstract base type that has no members and no behavior.
 */
package app.category;

public abstract class AbstractDao {
}
