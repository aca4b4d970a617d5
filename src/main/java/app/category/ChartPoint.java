package app.category;

/**
 * One chart entry: a yyyymm month with its income and expense sums.
 */
public class ChartPoint {
    public int date;
    public float income;
    public float expense;

    public ChartPoint(int date, float income, float expense) {
        this.date = date;
        this.income = income;
        this.expense = expense;
    }
}
