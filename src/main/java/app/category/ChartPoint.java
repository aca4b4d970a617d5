package app.category;

/**
 * One chart entry: a yyyymm month with its income and expense sums.
 */
public class ChartPoint {
    public int yearMonth;
    public float income;
    public float expense;

    public ChartPoint(int yearMonth, float income, float expense) {
        this.yearMonth = yearMonth;
        this.income = income;
        this.expense = expense;
    }
}
