/*
 * Moves wallet data between the app's Room database and files under SimpleWallet/ on external
 * storage. createBackup reads every operation and category row into one BackupData object and
 * serializes it to a timestamped .bak file in the Backup subfolder; restoreBackup reads such a
 * file back through a stream that admits only the expected classes and hands both lists to
 * ReplaceAllRunnable on a repository executor. exportCsv joins operations with their categories
 * and writes them as CSV. listBackups supplies the .bak names restoreBackup accepts,
 * getAppDirectory builds every relative path, and the database reads must run off the main thread.
 */
package app.settings;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.category.Category;
import app.category.CategoryDaoImpl;
import app.category.CategoryRepository;
import app.category.Operation;
import app.category.OperationDaoImpl;
import app.category.OperationRepository;
import app.category.OperationWithCategory;
import app.category.ReplaceAllRunnable;
import app.category.RepositoryBase;
import app.errors.BackupFolderMissingException;
import app.errors.StorageException;
import app.errors.StorageNotWritableException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

public class StorageHelper
{

    /**
     * Top folder, relative to the external storage root, for both backups and CSV exports.
     */
    private static final String APPLICATION_FOLDER = "SimpleWallet";



    /**
     * Returns the new file's path relative to external storage, SimpleWallet/ followed by the file
     * name. Room's assertNotMainThread makes it throw on the main thread, so CsvExportTask calls
     * it from doInBackground.
     */
    public static String exportCsv(Application application) throws StorageNotWritableException, IOException
    {
        // Writing needs the state to be exactly mounted; mounted_ro, which isStorageReadable
        // accepts, is refused here.
        if (!"mounted".equals(Environment.getExternalStorageState()))
            throw new StorageNotWritableException();


        // getAppDirectory("") gives SimpleWallet/ with a trailing slash, so the returned path is
        // formed by plain concatenation.
        String relativePath = getAppDirectory("");
        File savePath = new File(Environment.getExternalStorageDirectory(), relativePath);
        savePath.mkdirs();

        File operationsFile;
        String fileName;
        int index = 0;

        // Timestamped name, numbered while a file of that name already exists
        do
        {
            // The time is read anew on each pass, so a retry can carry a later second. The first
            // try is the timestamp plus .csv; if that file exists the next try is the timestamp
            // plus (1).csv, then (2), and so on.
            LocalDateTime now = LocalDateTime.now();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH-mm-ss");
            Jdk8Methods.requireNonNull(formatter, "formatter");
            fileName = formatter.format(now)
                    + (index == 0 ? "." : ("(" + index + ").")) + "csv";
            index++;
            operationsFile = new File(savePath, fileName);
        }
        while (operationsFile.exists());

        OperationRepository opRepo = new OperationRepository(application);
        OperationDaoImpl operationDao = (OperationDaoImpl) opRepo.operationDao;
        // LEFT JOIN keeps operations whose category_id matches no category, with their category
        // columns null. Rows come newest date first, ties broken by higher id first, and the CSV
        // keeps this order. Aliases carry table prefixes because both tables have id and is_income
        // columns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT o.id AS operation_id, o.comment AS operation_comment, o.is_income AS operation_is_income, o.value AS operation_value, o.date AS operation_date, o.category_id AS operation_category_id,c.name AS category_name, c.color AS category_color, c.id AS category_id, c.budget AS category_budget, c.is_income AS category_is_income FROM operation o LEFT JOIN category c ON o.category_id = c.id ORDER BY o.date DESC, o.id DESC",
                0);
        // Room throws here when called on the main thread.
        operationDao.__db.assertNotMainThread();
        Cursor cursor = DBUtil.query(operationDao.__db, query, false, null);
        ArrayList<OperationWithCategory> operations;

        try
        {
            int operationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operation_id");
            int operationCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operation_comment");
            int operationIsIncomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operation_is_income");
            int operationValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operation_value");
            int operationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operation_date");
            int operationCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operation_category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int categoryColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_color");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryBudgetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_budget");
            int categoryIsIncomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_is_income");
            // The row count only presizes the list.
            operations = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext())
            {
                // A part whose columns are all null is left out
                Operation operation;
                if (cursor.isNull(operationIdIndex) && cursor.isNull(operationCommentIndex)
                        && cursor.isNull(operationIsIncomeIndex) && cursor.isNull(operationValueIndex)
                        && cursor.isNull(operationDateIndex) && cursor.isNull(operationCategoryIdIndex))
                {
                    operation = null;
                }
                else
                {
                    long id = cursor.getLong(operationIdIndex);
                    String comment = cursor.getString(operationCommentIndex);
                    boolean isIncome = cursor.getInt(operationIsIncomeIndex) != 0;
                    float value = cursor.getFloat(operationValueIndex);
                    long dateValue = cursor.getLong(operationDateIndex);
                    // The stored long becomes a LocalDate through the converter the DAO holds, the
                    // same one createBackup uses.
                    LocalDate date = operationDao.__dateConverter.dateFromSeconds(dateValue);
                    long categoryId = cursor.getLong(operationCategoryIdIndex);
                    operation = new Operation(id, value, isIncome, comment, categoryId, date);
                }

                Category category;
                // Through the LEFT JOIN, an operation with no matching category lands here and
                // gets a null category, which the writer turns into an empty Category field.
                if (cursor.isNull(categoryNameIndex) && cursor.isNull(categoryColorIndex)
                        && cursor.isNull(categoryIdIndex) && cursor.isNull(categoryBudgetIndex)
                        && cursor.isNull(categoryIsIncomeIndex))
                {
                    category = null;
                }
                else
                {
                    String name = cursor.getString(categoryNameIndex);
                    int color = cursor.getInt(categoryColorIndex);
                    long id = cursor.getLong(categoryIdIndex);
                    // Budget is nullable: a NULL column stays null instead of becoming 0.
                    Float budget = cursor.isNull(categoryBudgetIndex) ? null : Float.valueOf(cursor.getFloat(categoryBudgetIndex));
                    boolean isIncome = cursor.getInt(categoryIsIncomeIndex) != 0;
                    category = new Category(id, name, isIncome, color, budget);
                }

                operations.add(new OperationWithCategory(operation, category));
            }
        }
        finally
        {
            // Cursor and query are released even when a column lookup throws; release returns the
            // query object to Room's pool.
            cursor.close();
            query.release();
        }

        FileOutputStream fos = new FileOutputStream(operationsFile);
        // ISO-8859-1 is the file encoding; OutputStreamWriter writes a replacement for characters
        // it cannot encode instead of failing.
        OutputStreamWriter osw = new OutputStreamWriter(fos, "ISO-8859-1");

        try
        {
            // Header row; every row ends with CRLF.
            String fileLine = "Date,Comment,Category,Value\r\n";
            osw.write(fileLine);

            for (OperationWithCategory ownc : operations)
            {
                // Commas, quotes and line breaks would split or misquote the row
                Operation o = ownc.operation;
                // For example, Rent, "flat" followed by a CRLF and paid becomes Rent flat paid:
                // commas and quotes are dropped and each run of CR or LF turns into one space.
                String csvComment = o.comment != null ? o.comment.replace(",", "").replace("\"", "").replaceAll("[\r\n]+", " ") : "";
                Category c = ownc.category;
                // Category names get the same cleaning; a missing category gives an empty field.
                String csvCategory = c != null ? c.name.replace(",", "").replace("\"", "").replaceAll("[\r\n]+", " ") : "";

                // Locale.US fixes the decimal point: -1234.5 is written as -1234.50 even where the
                // device locale uses a comma, which would split the Value column. Dates use the
                // ISO yyyy-MM-dd form.
                fileLine = String.format(Locale.US, "%s,%s,%s,%.2f\r\n",
                        o.date
                                .format(DateTimeFormatter.ISO_LOCAL_DATE),
                        csvComment, csvCategory, o.value);
                osw.write(fileLine);
                osw.flush();
            }
        }
        finally
        {
            // close flushes what is left and also closes fos, even when a write throws.
            osw.close();
        }
        return relativePath + fileName;
    }



    /**
     * True for a read-write or a read-only mount; listBackups and restoreBackup only read, so
     * either state will do.
     */
    public static boolean isStorageReadable()
    {
        String state = Environment.getExternalStorageState();
        return "mounted".equals(state) || "mounted_ro".equals(state);
    }



    /**
     * Takes a path relative to external storage, such as getAppDirectory("Backup"), and returns
     * bare file names, not paths.
     */
    public static String[] listBackups(String backupsPath) throws StorageException, BackupFolderMissingException
    {
        if (!isStorageReadable())
            throw new StorageException();

        File folder = new File(Environment.getExternalStorageDirectory(), backupsPath);
        if (!folder.exists())
            folder = null;

        if (folder == null)
            throw new BackupFolderMissingException();

        File[] files = folder.listFiles();
        ArrayList<String> backups = new ArrayList<>();

        // Only non-directory entries whose name ends in .bak are kept; the match is
        // case-sensitive, so a name ending in .BAK is left out.
        for (File file : files)
        {
            if (file.isDirectory())
                continue;

            if (file.getName().endsWith(".bak"))
                backups.add(file.getName());
        }

        // Names start with a yyyy-MM-dd HH-mm-ss timestamp, so reverse string order lists newer
        // backups first. Within one second, the plain .bak name comes before the (1).bak name,
        // because '(' sorts below '.'.
        Collections.sort(backups, Collections.reverseOrder());
        return backups.toArray(new String[0]);
    }



    /**
     * Reads one backup file by name from SimpleWallet/Backup and hands its contents to
     * ReplaceAllRunnable. It returns once that job is queued on repository.executor, not when it
     * finishes, and a name not present in the folder returns without error.
     */
    public static void restoreBackup(Application application, String backupFileName) throws StorageException,
            BackupFolderMissingException, IOException, ClassNotFoundException
    {
        if (!isStorageReadable())
            throw new StorageException();

        // "Backup" without the trailing slash that createBackup uses names the same folder once
        // File joins it to the storage root.
        String backupsPath = getAppDirectory("Backup");
        File folder = new File(Environment.getExternalStorageDirectory(), backupsPath);
        if (!folder.exists())
            folder = null;

        if (folder == null)
            throw new BackupFolderMissingException();

        File restoreFile = new File(folder, backupFileName);
        if (!restoreFile.exists())
            return;

        ObjectInputStream ois;
        BackupData bd;
        // try-with-resources closes fis even when reading throws, for example
        // InvalidClassException from BackupInputStream, or ClassCastException when the top object
        // is not a BackupData.
        try (FileInputStream fis = new FileInputStream(restoreFile))
        {
            ois = new BackupInputStream(fis);
            bd = (BackupData) ois.readObject();
            ois.close();
        }

        // primary is used as the operation list and secondary as the category list.
        List<Operation> operations = bd.primary;
        List<Category> categories = bd.secondary;
        RepositoryBase repository = new RepositoryBase(application);
        // The work runs later on the executor, so failures there never reach this method's caller.
        repository.executor.execute(new ReplaceAllRunnable(repository, operations, categories));
    }



    /**
     * Returns the backup path relative to external storage, SimpleWallet/Backup/ followed by the
     * file name that listBackups later reports. Like exportCsv it must run off the main thread.
     */
    public static String createBackup(Application application) throws StorageNotWritableException, IOException
    {
        if (!"mounted".equals(Environment.getExternalStorageState()))
            throw new StorageNotWritableException();

        // The trailing slash lets relativePath + fileName form the returned path.
        String relativePath = getAppDirectory("Backup/");
        File savePath = new File(Environment.getExternalStorageDirectory(), relativePath);
        savePath.mkdirs();

        File backupFile;
        String fileName;
        int index = 0;

        // Timestamped name, numbered while a file of that name already exists
        do
        {
            // Same naming as exportCsv, with the .bak suffix that listBackups filters on.
            LocalDateTime now = LocalDateTime.now();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH-mm-ss");
            Jdk8Methods.requireNonNull(formatter, "formatter");
            fileName = formatter.format(now)
                    + (index == 0 ? "." : ("(" + index + ").")) + "bak";
            index++;
            backupFile = new File(savePath, fileName);
        }
        while (backupFile.exists());

        OperationRepository opRepo = new OperationRepository(application);
        OperationDaoImpl operationDao = (OperationDaoImpl) opRepo.operationDao;
        // Every operation row, in no set order, read through the DAO's Room internals.
        RoomSQLiteQuery operationQuery = RoomSQLiteQuery.acquire("SELECT * FROM operation", 0);
        operationDao.__db.assertNotMainThread();
        Cursor operationCursor = DBUtil.query(operationDao.__db, operationQuery, false, null);
        ArrayList<Operation> operations;

        try
        {
            int idIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "id");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "value");
            int isIncomeIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "is_income");
            int commentIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "comment");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "category_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "date");
            operations = new ArrayList<>(operationCursor.getCount());

            while (operationCursor.moveToNext())
            {
                long id = operationCursor.getLong(idIndex);
                float value = operationCursor.getFloat(valueIndex);
                boolean isIncome = operationCursor.getInt(isIncomeIndex) != 0;
                String comment = operationCursor.getString(commentIndex);
                long categoryId = operationCursor.getLong(categoryIdIndex);
                long dateValue = operationCursor.getLong(dateIndex);
                LocalDate date = operationDao.__dateConverter.dateFromSeconds(dateValue);
                operations.add(new Operation(id, value, isIncome, comment, categoryId, date));
            }
        }
        finally
        {
            operationCursor.close();
            operationQuery.release();
        }

        CategoryRepository catRepo = new CategoryRepository(application);
        CategoryDaoImpl categoryDao = (CategoryDaoImpl) catRepo.categoryDao;
        RoomSQLiteQuery categoryQuery = RoomSQLiteQuery.acquire("SELECT * FROM category", 0);
        categoryDao.database.assertNotMainThread();
        Cursor categoryCursor = DBUtil.query(categoryDao.database, categoryQuery, false, null);
        ArrayList<Category> categories;

        try
        {
            int idIndex = CursorUtil.getColumnIndexOrThrow(categoryCursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(categoryCursor, "name");
            int isIncomeIndex = CursorUtil.getColumnIndexOrThrow(categoryCursor, "is_income");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(categoryCursor, "color");
            int budgetIndex = CursorUtil.getColumnIndexOrThrow(categoryCursor, "budget");
            categories = new ArrayList<>(categoryCursor.getCount());

            while (categoryCursor.moveToNext())
            {
                long id = categoryCursor.getLong(idIndex);
                String name = categoryCursor.getString(nameIndex);
                boolean isIncome = categoryCursor.getInt(isIncomeIndex) != 0;
                int color = categoryCursor.getInt(colorIndex);
                // As in exportCsv, a NULL budget stays null.
                Float budget = categoryCursor.isNull(budgetIndex) ? null : Float.valueOf(categoryCursor.getFloat(budgetIndex));
                categories.add(new Category(id, name, isIncome, color, budget));
            }
        }
        finally
        {
            categoryCursor.close();
            categoryQuery.release();
        }

        // One object holds both lists; it is the single object restoreBackup reads back.
        BackupData bd = new BackupData(operations, categories);

        ObjectOutputStream oos;
        // The file is created only after both reads succeed, so a failed database read leaves no
        // empty .bak behind.
        FileOutputStream fos = new FileOutputStream(backupFile);
        try
        {
            oos = new ObjectOutputStream(fos);
            oos.writeObject(bd);
        }
        finally
        {
            // fos is closed even when writeObject throws, such as on an object that cannot be
            // serialized.
            fos.close();
        }

        return relativePath + fileName;
    }



    /**
     * Joins the app folder and a subfolder with a slash: "Backup" gives SimpleWallet/Backup and ""
     * gives SimpleWallet/.
     */
    public static String getAppDirectory(String subDirectory)
    {
        return APPLICATION_FOLDER + "/" + subDirectory;
    }



    /**
     * Reads only the classes that createBackup writes; any other class in the file stops the read
     * before an object of it is made.
     */
    private static final class BackupInputStream extends ObjectInputStream
    {
        /**
         * Exact names checked for every class descriptor in the stream, superclasses included:
         * Float needs its parent Number, and org.threeten.bp.Ser is the form the threetenbp date
         * types are serialized as. ArrayList is the list type createBackup writes; any other List
         * implementation is refused.
         */
        private static final List<String> BACKUP_CLASSES = Arrays.asList(BackupData.class.getName(),
                ArrayList.class.getName(), Operation.class.getName(), Category.class.getName(),
                "org.threeten.bp.Ser", Float.class.getName(), Number.class.getName());

        BackupInputStream(InputStream in) throws IOException
        {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
        {
            // The check runs before super.resolveClass loads the class, so a refused class is
            // never loaded or instantiated. InvalidClassException is an IOException, so it leaves
            // restoreBackup as one.
            if (!BACKUP_CLASSES.contains(desc.getName()))
                throw new InvalidClassException(desc.getName(), "not part of a backup");
            return super.resolveClass(desc);
        }
    }

}
