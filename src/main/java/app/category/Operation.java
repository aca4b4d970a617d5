/*
 * Holds one money operation as a plain value object. Its equality, hash and text form cover all
 * six fields, so two instances with the same contents compare equal and land in the same hash
 * bucket.
 */
package app.category;

import java.io.Serializable;
import java.util.Objects;

import org.threeten.bp.LocalDate;

public final class Operation implements Serializable {

    public long id;
    public float value;
    public boolean isIncome;
    public String comment;
    public long categoryId;
    public LocalDate date;

    public Operation(long id, float value, boolean isIncome, String comment, long categoryId, LocalDate date) {
        this.id = id;
        this.value = value;
        this.isIncome = isIncome;
        this.comment = comment;
        this.categoryId = categoryId;
        this.date = date;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Operation)) return false;
        Operation that = (Operation) object;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, in
        // step with floatToIntBits in hashCode.
        return this.id == that.id
                && Float.compare(this.value, that.value) == 0
                && this.isIncome == that.isIncome
                && Objects.equals(this.comment, that.comment)
                && this.categoryId == that.categoryId
                && Objects.equals(this.date, that.date);
    }

    public int hashCode() {
        // A long is folded by XORing its high and low 32 bits, e.g. id 1 gives 1; each later field
        // is mixed in after multiplying by 31.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = result * 31 + Float.floatToIntBits(this.value);
        result = result * 31 + (this.isIncome ? 1 : 0);
        // A null comment or date hashes as 0, consistent with Objects.equals treating two nulls as
        // equal.
        result = result * 31 + (this.comment == null ? 0 : this.comment.hashCode());
        result = result * 31 + (int) (this.categoryId ^ (this.categoryId >>> 32));
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        return result;
    }

    public String toString() {
        String str = "Operation(" +
                "id=" + this.id +
                ", value=" + this.value +
                ", isIncome=" + this.isIncome +
                ", comment=" + this.comment +
                ", categoryId=" + this.categoryId +
                ", date=" + this.date +
                ")";
        return str;
    }
}
