package app.category;

/**
 * A category with the sum of its operations over a period. categoryId is the id, and total and
 * actual are the sum, under the names the screens read.
 */
public final class CategoryTotal {
    public long id;
    public long categoryId;
    public String name;
    public int color;
    public Float budget;
    public float sum;
    public float total;
    public float actual;

    public CategoryTotal(long id, String name, int color, Float budget, float sum) {
        this.id = this.categoryId = id;
        this.name = name;
        this.color = color;
        this.budget = budget;
        this.sum = this.total = this.actual = sum;
    }
}
