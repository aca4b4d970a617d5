package fenvitro.wallet;

import android.os.AsyncTask;
import android.os.Looper;

import app.category.Category;
import app.category.CategoryRepository;
import app.category.Operation;
import app.category.OperationRepository;

import fenvitro.wallet.activities.MainActivity;
import fenvitro.wallet.room.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the Robolectric tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Forgets the database of an earlier test, whose files Robolectric has deleted. */
    public static void freshDatabase() {
        AppDatabase.instance = null;
    }

    /**
     * Runs the main looper and waits for the app's background threads (queries, repository
     * writes) until the main looper stays empty for a while.
     */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 20; i++) {
            looper.idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            boolean queries = ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0;
            quiet = looper.isIdle() && !queries ? quiet + 1 : 0;
        }
        looper.idle();
    }

    /** Starts the launcher activity as the launcher does, with a fresh database. */
    public static MainActivity startMain() {
        freshDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Stores a category through the repository's insert task, as the category form does; returns its id. */
    public static long insert(Category category) {
        return new CategoryRepository.InsertCategoryTask(
                new CategoryRepository(RuntimeEnvironment.getApplication()).categoryDao, null).doInBackground(category);
    }

    /** Stores an operation through the repository's insert task, as the operation form does; returns its id. */
    public static long insert(Operation operation) {
        return new OperationRepository.InsertOperationTask(
                new OperationRepository(RuntimeEnvironment.getApplication()).operationDao, null).doInBackground(operation);
    }

    /** Taps an item of the bottom navigation (R.id.navigation_...). */
    public static void navigate(MainActivity activity, int itemId) {
        activity.bottomNav.findViewById(itemId).performClick();
        settle();
    }
}
