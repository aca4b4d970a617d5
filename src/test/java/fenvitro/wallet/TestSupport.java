package fenvitro.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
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

    /** Starts the activity that the app asked for last, as the system does. */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The first TextView under root (in depth-first order) that shows exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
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
