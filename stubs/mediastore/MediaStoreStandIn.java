// Stand-in for Android's MediaStore provider (authority "media"), which Robolectric lacks: answers from the files on external storage.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The MediaStore tables the app reads, rebuilt on every call by walking the device's shared storage
 * (Environment.getExternalStorageDirectory() and the public directories): files under
 * content://media/external/file and the image files under content://media/external/images/media. A row's _id is derived from the file's path, so it stays the same between
 * queries. Selections: terms joined by AND, each "col op ?", "col op literal" (op =, !=, <>, <, <=, >, >=, LIKE) or
 * "col IN (...)". Sort orders: "col [ASC|DESC], ...".
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Only these six columns exist here, so a projection, selection or sort naming any other
     * column (date_added or width, say) throws IllegalArgumentException; the real MediaStore
     * tables have many more columns.
     */
    public static final String[] COLUMNS = {
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE};

    private static final int FILES = 1, FILE = 2, IMAGES = 3, IMAGE = 4;
    private static final Pattern TERM = Pattern.compile(
            "(?i)\\s*(\\w+)\\s*(==|=|!=|<>|<=|>=|<|>|NOT\\s+LIKE|LIKE|IN)\\s*(.+?)\\s*");
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        matcher.addURI(MediaStore.AUTHORITY, MediaStore.VOLUME_EXTERNAL + "/file", FILES);
        matcher.addURI(MediaStore.AUTHORITY, MediaStore.VOLUME_EXTERNAL + "/file/#", FILE);
        matcher.addURI(MediaStore.AUTHORITY, MediaStore.VOLUME_EXTERNAL + "/images/media", IMAGES);
        matcher.addURI(MediaStore.AUTHORITY, MediaStore.VOLUME_EXTERNAL + "/images/media/#", IMAGE);
        return true;
    }

    /**
     * Rows come from a fresh walk of storage on each query, so files show up without a media scan,
     * unlike the real provider, which answers from its database.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int table = matcher.match(uri);
        if (table == UriMatcher.NO_MATCH) return null;
        String[] columns = projection != null ? projection : COLUMNS;
        for (String column : columns) column(column);
        List<Object[]> rows = new ArrayList<>();
        for (File file : files(uri, table)) {
            Object[] row = row(file);
            if (selection == null || selection.trim().isEmpty() || matches(row, selection, selectionArgs)) rows.add(row);
        }
        if (sortOrder != null && !sortOrder.trim().isEmpty()) rows.sort(order(sortOrder));
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Object[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row[column(columns[i])];
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int table = matcher.match(uri);
        if (table != FILE && table != IMAGE) return null;
        List<File> found = files(uri, table);
        return found.isEmpty() ? null : mimeType(found.get(0));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int table = matcher.match(uri);
        List<File> found = table == FILE || table == IMAGE ? files(uri, table) : new ArrayList<>();
        if (found.isEmpty()) throw new FileNotFoundException("No item at " + uri);
        return ParcelFileDescriptor.open(found.get(0), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * Only single-item URIs can be deleted here and the selection is ignored, whereas the real
     * provider also deletes by selection on a collection URI.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int table = matcher.match(uri);
        if (table != FILE && table != IMAGE) throw new UnsupportedOperationException("delete " + uri);
        List<File> found = files(uri, table);
        return !found.isEmpty() && found.get(0).delete() ? 1 : 0;
    }

    /** Renames the item's file in its folder when the values carry a new _display_name. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only a rename through _display_name is accepted and the selection is ignored; the real
        // provider also updates other columns.
        int table = matcher.match(uri);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if ((table != FILE && table != IMAGE) || name == null) throw new UnsupportedOperationException("update " + uri);
        List<File> found = files(uri, table);
        return !found.isEmpty() && found.get(0).renameTo(new File(found.get(0).getParentFile(), name)) ? 1 : 0;
    }

    /**
     * Inserting always throws here, while the real provider creates new items.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert " + uri);
    }

    /** The _id of the row for a file: the first 63 bits of a name-based UUID of its absolute path. */
    public static long idOf(File file) {
        // In the real provider _id is the row id in its database; here it is a hash of the path,
        // so a renamed file gets a new _id.
        return UUID.nameUUIDFromBytes(file.getAbsolutePath().getBytes(StandardCharsets.UTF_8))
                .getMostSignificantBits() >>> 1;
    }

    private static List<File> files(Uri uri, int table) {
        List<File> all = new ArrayList<>();
        for (File root : roots()) walk(root, all, true);
        List<File> found = new ArrayList<>();
        for (File file : all) {
            if ((table == IMAGES || table == IMAGE) && !String.valueOf(mimeType(file)).startsWith("image/")) continue;
            if ((table == FILE || table == IMAGE) && idOf(file) != Long.parseLong(uri.getLastPathSegment())) continue;
            found.add(file);
        }
        return found;
    }

    /**
     * The external storage directory and the folder of the public directories (Documents, Download, Pictures...):
     * one folder on a device, two under Robolectric.
     */
    private static List<File> roots() {
        File storage = Environment.getExternalStorageDirectory();
        File shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile();
        return storage.equals(shared) ? Arrays.asList(storage) : Arrays.asList(storage, shared);
    }

    /** Walks a root's files; its Android folder (apps' own files) is left out, as MediaStore leaves it out. */
    private static void walk(File dir, List<File> out, boolean root) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory() && root && child.getName().equals("Android")) continue;
            if (child.isDirectory()) walk(child, out, false);
            else if (child.isFile()) out.add(child);
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static Object[] row(File file) {
        return new Object[]{idOf(file), file.getName(), file.getAbsolutePath(), file.length(),
                file.lastModified() / 1000L, mimeType(file)};
    }

    private static int column(String name) {
        for (int i = 0; i < COLUMNS.length; i++) if (COLUMNS[i].equalsIgnoreCase(name.trim())) return i;
        throw new IllegalArgumentException("Invalid column " + name);
    }

    /**
     * Selections are parsed by hand, and only terms joined by AND are understood, not OR,
     * parentheses or functions, where the real provider hands the selection to SQLite.
     */
    private static boolean matches(Object[] row, String selection, String[] args) {
        int next = 0;
        for (String term : selection.split("(?i)\\s+AND\\s+")) {
            Matcher m = TERM.matcher(term);
            if (!m.matches()) throw new IllegalArgumentException("Unsupported selection " + selection);
            Object value = row[column(m.group(1))];
            String op = m.group(2).toUpperCase(Locale.ROOT).replaceAll("\\s+", " ");
            String operand = m.group(3);
            boolean ok;
            if (op.equals("IN")) {
                if (!operand.startsWith("(") || !operand.endsWith(")")) throw new IllegalArgumentException("Unsupported selection " + selection);
                ok = false;
                for (String item : operand.substring(1, operand.length() - 1).split(",")) {
                    String v = item.trim().equals("?") ? args[next++] : literal(item.trim());
                    ok |= value != null && v != null && compare(value, v) == 0;
                }
            } else {
                String v = operand.equals("?") ? args[next++] : literal(operand);
                if (value == null || v == null) ok = false;
                else if (op.endsWith("LIKE")) ok = like(value.toString(), v) != op.startsWith("NOT");
                else {
                    int c = compare(value, v);
                    ok = op.equals("=") || op.equals("==") ? c == 0 : op.equals("!=") || op.equals("<>") ? c != 0
                            : op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0;
                }
            }
            if (!ok) return false;
        }
        return true;
    }

    private static String literal(String text) {
        if (text.equalsIgnoreCase("NULL")) return null;
        if (text.length() >= 2 && text.startsWith("'") && text.endsWith("'")) {
            return text.substring(1, text.length() - 1).replace("''", "'");
        }
        Double.parseDouble(text);
        return text;
    }

    private static int compare(Object value, String operand) {
        if (value instanceof Number) {
            try {
                return Double.compare(((Number) value).doubleValue(), Double.parseDouble(operand));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return value.toString().compareTo(operand);
    }

    private static boolean like(String value, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }

    private static Comparator<Object[]> order(String sortOrder) {
        Comparator<Object[]> order = null;
        for (String part : sortOrder.split(",")) {
            String[] words = part.trim().split("\\s+");
            int index = column(words[0]);
            Comparator<Object[]> by = (a, b) -> a[index] == null || b[index] == null
                    ? Boolean.compare(a[index] != null, b[index] != null)
                    : a[index] instanceof Number ? compare(a[index], b[index].toString())
                    : a[index].toString().compareTo(b[index].toString());
            if (words.length > 1 && words[1].equalsIgnoreCase("DESC")) by = by.reversed();
            order = order == null ? by : order.thenComparing(by);
        }
        return order;
    }
}
