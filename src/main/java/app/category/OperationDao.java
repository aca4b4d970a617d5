/*
 * Declares no methods; RepositoryBase only stores a reference of this type.
 */
package app.category;

public interface OperationDao {
}
