/*
 * A serializable pair of lists, operations and categories, so both can go through Java
 * serialization as a single object.
 */
package app.settings;

import app.category.Category;
import app.category.Operation;

import java.io.Serializable;
import java.util.List;

public class BackupData implements Serializable {
    public List<Operation> primary;
    public List<Category> secondary;

    public BackupData(List<Operation> operations, List<Category> categories) {
        this.primary = operations;
        this.secondary = categories;
    }
}
