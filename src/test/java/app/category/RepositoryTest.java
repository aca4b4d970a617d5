/*
 * Tests the database layer on a fresh database per test. Rows go in through TestSupport.insert or
 * the same tasks and runnables the screens queue, and come back through repository and view-model
 * LiveData. Reads are awaited by idling the main looper in a loop until an accepted value arrives.
 * Writes queued on a repository executor are awaited with a latch queued behind them. seed() gives
 * a shared set of rows whose January and February totals the sum tests check.
 */
package app.category;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.forms.MonthlySummaryViewModel;
import app.forms.OperationsViewModel;
import app.forms.PeriodOperationsViewModel;
import app.forms.PeriodSummaryViewModel;
import app.settings.StorageHelper;

import fenvitro.wallet.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.threeten.bp.LocalDate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static fenvitro.wallet.TestSupport.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The database jobs, run through the repositories, runnables and view models that the screens use. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * January 2024 bounds the test periods; FEB_1 sits one day past JAN_31 to show where a period
     * ends.
     */
    private static final LocalDate JAN_1 = LocalDate.of(2024, 1, 1);
    private static final LocalDate JAN_15 = LocalDate.of(2024, 1, 15);
    private static final LocalDate JAN_31 = LocalDate.of(2024, 1, 31);
    private static final LocalDate FEB_1 = LocalDate.of(2024, 2, 1);

    private Application app;
    private OperationRepository operations;
    private CategoryRepository categories;

    /**
     * The database is reset before the repositories are built on it.
     */
    @Before
    public void setUp() {
        TestSupport.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        operations = new OperationRepository(app);
        categories = new CategoryRepository(app);
    }

    /**
     * Observes data (and keeps observing) until it delivers a value that done accepts; returns it.
     * Shared step: the migration test uses it too.
     */
    public static <T> T await(LiveData<T> data, Predicate<T> done) {
        // Every delivered value is kept, so a timeout message can list what did arrive.
        List<T> seen = new ArrayList<>();
        data.observeForever(seen::add);
        // Up to 500 rounds of idling the main looper, which runs posted deliveries, plus a 10 ms
        // sleep for background queries: about five seconds before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Only the latest value is tested, so an early stale one, such as the list before a
            // write, does not end the wait.
            if (!seen.isEmpty() && done.test(seen.get(seen.size() - 1))) {
                return seen.get(seen.size() - 1);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("Not delivered; seen " + seen);
    }

    private static <T> T first(LiveData<T> data) {
        // Accepts any value, including null; deleteOperation relies on that to see the row gone.
        return await(data, value -> true);
    }

    /** Queues a write on a repository's executor, as the screens do, and waits for it. */
    private static void write(Executor executor, Runnable job) throws InterruptedException {
        // The countdown is queued after the job, so it proves the job finished only if the
        // executor runs jobs in order.
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(job);
        executor.execute(done::countDown);
        // Fails the test if that marker has not run within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Ids assigned by seed(), used by the tests that call it.
     */
    private long food;
    private long salary;

    /** Food (expense) 10 on Jan 1 and 20 on Jan 31, 5 on Feb 1; Salary (income) 100 on Jan 15. */
    private void seed() {
        // Colours are ARGB ints; the last argument is the budget, unset here.
        food = insert(new Category(0, "Food", false, 0xffff0000, null));
        salary = insert(new Category(0, "Salary", true, 0xff00ff00, null));
        insert(new Operation(0, 10f, false, "a", food, JAN_1));
        insert(new Operation(0, 20f, false, "b", food, JAN_31));
        insert(new Operation(0, 5f, false, "c", food, FEB_1));
        insert(new Operation(0, 100f, true, null, salary, JAN_15));
    }

    /**
     * Formats rows as "id:name=sum" joined by spaces. The no-category row prints "0:null", and
     * float sums print as "30.0".
     */
    private static String totals(List<CategoryTotal> rows) {
        StringBuilder text = new StringBuilder();
        for (CategoryTotal row : rows) {
            text.append(row.id).append(':').append(row.name).append('=').append(row.sum).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void addOperation() throws Exception {
        Operation operation = new Operation(0, 12.5f, false, "lunch", 3, JAN_15);
        // get() blocks until the task returns the new id. Setting it on the object lets equals
        // compare the whole stored row.
        long id = new OperationRepository.InsertOperationTask(operations.operationDao, null).execute(operation).get();
        operation.id = id;
        assertEquals(operation, first(operations.getOperationById(id)));
    }

    @Test
    public void updateOperation() throws Exception {
        long id = insert(new Operation(0, 12.5f, false, "lunch", 3, JAN_15));
        // Every field but the id changes, so the update must write all of them.
        Operation changed = new Operation(id, 40f, true, null, 4, FEB_1);
        write(operations.executor, new UpdateOperationRunnable(operations, changed));
        assertEquals(changed, first(operations.getOperationById(id)));
    }

    @Test
    public void deleteOperation() throws Exception {
        long id = insert(new Operation(0, 12.5f, false, "lunch", 3, JAN_15));
        // Only the id matches the stored row, so the delete is shown to go by id.
        write(operations.executor, new DeleteOperationRunnable(operations, new Operation(id, 0f, false, null, 0, null)));
        assertNull(first(operations.getOperationById(id)));
    }

    @Test
    public void addCategory() throws Exception {
        Category category = new Category(0, "Food", false, 0xffff0000, 250f);
        // The budget of 250 must survive the round trip too.
        category.id = new CategoryRepository.InsertCategoryTask(categories.categoryDao, null).execute(category).get();
        assertEquals(category, first(categories.getCategory(category.id)));
    }

    @Test
    public void updateCategory() throws Exception {
        long id = insert(new Category(0, "Food", false, 0xffff0000, null));
        Category changed = new Category(id, "Meals", true, 0xff0000ff, 80f);
        write(categories.executor, new UpdateCategoryRunnable(categories, changed));
        assertEquals(changed, first(categories.getCategory(id)));
    }

    @Test
    public void deleteCategoryMovesItsOperationsToNoCategory() throws Exception {
        seed();
        Category category = first(categories.getCategory(food));
        write(categories.executor, new DeleteCategoryRunnable(categories, category));

        // Only Salary is left.
        List<Category> left = first(categories.categories);
        assertEquals(1, left.size());
        assertEquals(salary, left.get(0).id);
        List<OperationWithCategory> list = first(operations.operations);
        // No operation is deleted along with the category.
        assertEquals(4, list.size());
        for (OperationWithCategory row : list) {
            // Expense rows lost their category and now hold id 0; the income row keeps Salary.
            assertEquals(!row.operation.isIncome, row.category == null);
            assertEquals(row.operation.isIncome ? salary : 0, row.operation.categoryId);
        }
        // The operations now count in the "no category" row of the pie chart sums.
        assertEquals("0:null=30.0", totals(first(categories.getCategorySumsByType(false, JAN_1, JAN_31))));
    }

    @Test
    public void categoriesByTypeSortedByName() {
        // Inserted out of name order, so the sort is what puts Food before Rent.
        insert(new Category(0, "Rent", false, 1, null));
        insert(new Category(0, "Salary", true, 2, null));
        insert(new Category(0, "Food", false, 3, null));
        List<Category> expenses = first(categories.getCategoriesByType(false));
        assertEquals(Arrays.asList("Food", "Rent"), Arrays.asList(expenses.get(0).name, expenses.get(1).name));
        assertEquals(2, expenses.size());
        assertEquals("Salary", first(categories.getCategoriesByType(true)).get(0).name);
    }

    @Test
    public void setAndClearBudget() throws Exception {
        seed();
        // Rent has no operations, so its January sum is 0.
        long rent = insert(new Category(0, "Rent", false, 1, null));
        // BudgetFragment's "set" and "delete budget" writes, on the category repository's executor.
        write(categories.executor, new UpdateCategoryBudgetRunnable(categories, rent, 500f));
        List<CategoryTotal> sums = first(categories.getCategorySums(JAN_1, JAN_31));
        // With a budget, Rent is listed ahead of Food even though its sum is 0.
        assertEquals(rent + ":Rent=0.0 " + food + ":Food=30.0", totals(sums));
        // Row 0 is Rent here, carrying the budget just set.
        assertEquals(500f, sums.get(0).budget, 0f);

        write(categories.executor, new ClearCategoryBudgetRunnable(categories, rent));
        sums = first(categories.getCategorySums(JAN_1, JAN_31));
        // Without the budget, Food comes first again.
        assertEquals(food + ":Food=30.0 " + rent + ":Rent=0.0", totals(sums));
        // Row 1 is now Rent, and its budget reads as null, not 0.
        assertNull(sums.get(1).budget);
    }

    @Test
    public void operationsNewestFirstAndFilteredByCategory() {
        seed();
        // Shares JAN_31 with "b" but is inserted later.
        insert(new Operation(0, 1f, false, "d", food, JAN_31));
        OperationsViewModel vm = new OperationsViewModel(app);
        List<String> comments = new ArrayList<>();
        for (OperationWithCategory row : first(vm.operations)) {
            comments.add(row.operation.comment);
        }
        // Newest date first (Feb 1, Jan 31, Jan 15, Jan 1). Within one date, the row inserted
        // later comes first.
        assertEquals(Arrays.asList("c", "d", "b", null, "a"), comments);

        // Selecting Salary should narrow the list to its single operation.
        vm.selectedCategory.setValue(first(categories.getCategory(salary)));
        List<OperationWithCategory> salaryRows = await(vm.operationsByCategory, rows -> rows.size() == 1);
        assertEquals("Salary", salaryRows.get(0).category.name);
    }

    @Test
    public void incomeAndExpenseSumsForAPeriod() {
        seed();
        PeriodSummaryViewModel vm = new PeriodSummaryViewModel(app);
        // Both dates must be set before the sums can be computed.
        vm.startDate.setValue(JAN_1);
        vm.endDate.setValue(JAN_31);
        // The last day counts in full; Feb 1 does not.
        assertEquals(30f, await(vm.expenseSum, sum -> sum != null), 0f);
        assertEquals(100f, await(vm.incomeSum, sum -> sum != null), 0f);
    }

    @Test
    public void sumsPerCategoryForAPeriodAndPerType() {
        seed();
        long rent = insert(new Category(0, "Rent", false, 1, null));
        // Category id 0 is the "no category" row, 7 spent in January.
        insert(new Operation(0, 7f, false, "lost", 0, JAN_15));
        PeriodSummaryViewModel summary = new PeriodSummaryViewModel(app);
        summary.startDate.setValue(JAN_1);
        summary.endDate.setValue(JAN_31);
        // Expense categories only, with zero for a category without operations.
        assertEquals(food + ":Food=30.0 " + rent + ":Rent=0.0",
                totals(await(summary.categoryTotals, rows -> rows.size() == 2 && rows.get(0).sum == 30f)));

        PeriodOperationsViewModel stats = new PeriodOperationsViewModel(app);
        // Same January period, through the statistics view model.
        stats.setPeriod(JAN_1, JAN_31);
        // Largest first, with the "no category" row (id 0) of the same type.
        assertEquals(food + ":Food=30.0 0:null=7.0 " + rent + ":Rent=0.0",
                totals(await(stats.expenses, rows -> rows.get(0).sum == 30f)));
        // Incomes also get a no-category row, here with sum 0.
        assertEquals(salary + ":Salary=100.0 0:null=0.0",
                totals(await(stats.incomes, rows -> rows.get(0).sum == 100f)));
    }

    @Test
    public void earliestOperationDate() {
        seed();
        // Jan 1 is the oldest seeded operation.
        assertEquals(JAN_1, first(operations.getEarliestDate()));
    }

    @Test
    public void monthlyTotals() {
        seed();
        List<String> points = new ArrayList<>();
        // yearMonth is printed as yyyymm: January holds 100 income against 10 + 20 spent; February
        // only the 5.
        for (ChartPoint point : first(new MonthlySummaryViewModel(app).monthlySummaries)) {
            points.add(point.yearMonth + ":" + point.income + ":" + point.expense);
        }
        assertEquals(Arrays.asList("202401:100.0:30.0", "202402:0.0:5.0"), points);
    }

    @Test
    public void backupRestoresTheRowsItRead() throws Exception {
        seed();
        // Set before the backup, so the budget is part of what must come back.
        write(categories.executor, new UpdateCategoryBudgetRunnable(categories, food, 250f));
        List<OperationWithCategory> before = first(operations.operations);
        List<Category> categoriesBefore = first(categories.categories);
        // The backup needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String backup = StorageHelper.createBackup(app);

        // After the backup, a category is deleted and an operation is added; the restore must undo
        // both.
        write(categories.executor, new DeleteCategoryRunnable(categories, categoriesBefore.get(0)));
        insert(new Operation(0, 1f, true, "new", salary, FEB_1));
        StorageHelper.restoreBackup(app, new File(backup).getName());
        // Waits until the restored rows equal the ones read before the backup.
        assertEquals(before, await(operations.operations, before::equals));
        assertEquals(categoriesBefore, await(categories.categories, categoriesBefore::equals));
    }

    @Test
    public void observedListSeesWriteWithoutReopening() {
        seed();
        // The same LiveData object is kept across the write, not fetched again.
        LiveData<List<OperationWithCategory>> list = operations.operations;
        assertEquals(4, first(list).size());
        insert(new Operation(0, 3f, false, "later", food, FEB_1));
        List<OperationWithCategory> rows = await(list, value -> value.size() == 5);
        // The new Feb 1 row is first and comes joined with its Food category.
        assertEquals("later", rows.get(0).operation.comment);
        assertEquals("Food", rows.get(0).category.name);
    }
}
