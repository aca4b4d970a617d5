/*
 * Pairs one Operation with its Category as a value object, so a joined row can be compared and
 * hashed as a whole. equals and hashCode both cover the two fields. A null category is equal only
 * to another null category.
 */
package app.category;

import kotlin.jvm.internal.Intrinsics;

public final class OperationWithCategory {
    public Operation operation;
    public Category category;

    public OperationWithCategory(Operation operation, Category category) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.operation = operation;
        this.category = category;
    }

    @Override
    public String toString() {
        return "OperationWithCategory(operation=" + this.operation + ", category=" + this.category + ")";
    }

    @Override
    public int hashCode() {
        // Multiplies the operation's hash by 31 and adds the category's; a null category adds 0.
        int result = (operation != null ? operation.hashCode() : 0) * 31;
        return result + (category != null ? category.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OperationWithCategory) {
                OperationWithCategory that = (OperationWithCategory) other;
                if (Intrinsics.areEqual(this.operation, that.operation) && Intrinsics.areEqual(this.category, that.category)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
