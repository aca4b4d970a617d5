/*
 * Holds one category row as a serializable value object. Its toString, hashCode and equals all
 * cover the same five fields: id, name, isIncome, color and budget. The constructor rejects a null
 * name through Intrinsics.checkNotNullParameter, while budget may be null.
 */
package app.category;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Serializable {
    public long id;
    public String name;
    public boolean isIncome;
    public int color;
    /**
     * Boxed so that null can mean "no budget"; the cursor readers in this package set it to null
     * when the budget column is NULL.
     */
    public Float budget;

    public Category(long id, String name, boolean isIncome, int color, Float budget) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isIncome = isIncome;
        this.color = color;
        this.budget = budget;
    }

    @Override
    public String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ", isIncome=" + this.isIncome + ", color=" + this.color + ", budget=" + this.budget + ")";
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int by XORing its high and low halves, then chains each
        // field with multiplier 31. A null name or budget contributes 0.
        int result = ((int) (id ^ id >>> 32) * 31 + (name != null ? name.hashCode() : 0)) * 31;
        int income = this.isIncome ? 1 : 0;
        result = ((result + income) * 31 + this.color) * 31;
        return result + (budget != null ? budget.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category that = (Category) other;
                // Compares the same five fields hashCode uses, so equal objects always have equal
                // hashes. The cast picks areEqual(Object, Object), which compares budgets as
                // Float.equals does.
                if (this.id == that.id && Intrinsics.areEqual(this.name, that.name) && this.isIncome == that.isIncome && this.color == that.color && Intrinsics.areEqual((Object) this.budget, that.budget)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
