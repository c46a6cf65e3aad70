/*
 * Answers media store calls from rows held in one list. insert fills in the path, bucket, media
 * type, download flag and dates and hands out the next id; query filters through inUri, the
 * pending rule and matches, sorts, pages and copies the wanted columns into a MatrixCursor.
 * update, delete, getType and openFile act only on the single row that an id uri names, found
 * through row(uri). Ids come from lastId and are never handed out twice, so a deleted row's uri
 * finds nothing afterwards.
 */
package launch;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone's media store (authority "media") for ./start: the pictures on the phone's storage as the
 * system lists them to apps (the album picker), takes them in (a saved painting, a camera shot) and
 * hands them out as files. Rows are kept in memory. A query keeps the rows of its uri's collection (or
 * its one row) that match its selection's "column=?" and "column like ?" terms (other terms are not
 * read: only pictures are kept), newest first, then its limit and offset; pending rows stay hidden.
 */
public class MediaProvider extends ContentProvider {
    /**
     * Finds each "column = ?" or "column like ?" term in any case; group 1 is the column and group
     * 2 the operator.
     */
    private static final Pattern TERM = Pattern.compile("(\\w+)\\s*(=|like)\\s*\\?", Pattern.CASE_INSENSITIVE);
    /**
     * Reads "limit N" with an optional "offset M"; query runs it over the limit argument followed
     * by the sort order, so a limit appended to sortOrder is found too.
     */
    private static final Pattern LIMIT = Pattern.compile("limit\\s+(\\d+)(?:\\s+offset\\s+(\\d+))?", Pattern.CASE_INSENSITIVE);
    private final List<ContentValues> rows = new ArrayList<>();
    /**
     * The last id handed out; it starts at 0, so the first insert gets 1.
     */
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row is a new ContentValues, so later changes to the caller's values don't reach it.
        ContentValues row = new ContentValues(values);
        row.put(FileColumns._ID, ++lastId);
        // Without a DATA path the file goes under external storage at RELATIVE_PATH (or Pictures)
        // plus DISPLAY_NAME (or the id): id 4 with neither gives Pictures/4.jpg.
        if (row.getAsString(FileColumns.DATA) == null) {
            String dir = row.getAsString(FileColumns.RELATIVE_PATH);
            String name = row.getAsString(FileColumns.DISPLAY_NAME);
            row.put(FileColumns.DATA, new File(Environment.getExternalStorageDirectory(),
                    (dir != null ? dir : Environment.DIRECTORY_PICTURES) + "/" + (name != null ? name : lastId + ".jpg")).getPath());
        }
        File file = new File(row.getAsString(FileColumns.DATA));
        // The bucket is the parent folder: its name for display, and the hash of its lowercased
        // path as id, so paths that differ only in case share a bucket.
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("bucket_id", file.getParent().toLowerCase().hashCode());
        String mime = row.getAsString(FileColumns.MIME_TYPE);
        // A MIME type decides whether the row is an image; without one, an insert into an images
        // uri counts as an image.
        boolean image = mime != null ? mime.startsWith("image/") : uri.getPathSegments().contains("images");
        row.put(FileColumns.MEDIA_TYPE, image ? FileColumns.MEDIA_TYPE_IMAGE : FileColumns.MEDIA_TYPE_NONE);
        row.put(FileColumns.IS_DOWNLOAD, uri.getPathSegments().contains("downloads") ? 1 : 0);
        long now = System.currentTimeMillis() / 1000;
        // Only missing dates are filled, with the current time in seconds.
        if (row.get(FileColumns.DATE_ADDED) == null) row.put(FileColumns.DATE_ADDED, now);
        if (row.get(FileColumns.DATE_MODIFIED) == null) row.put(FileColumns.DATE_MODIFIED, now);
        rows.add(row);
        // The returned uri is the collection uri with the new id appended, which row(uri) later
        // resolves.
        return ContentUris.withAppendedId(uri, lastId);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The older query form packs its arguments into a bundle so both forms share one path.
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sortOrder), null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancel) {
        // Null query arguments read as empty: no selection and no limit.
        Bundle query = queryArgs != null ? queryArgs : Bundle.EMPTY;
        String selection = query.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        String[] args = query.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            // Pending rows (IS_PENDING 1) are left out of collection queries, but a query on the
            // row's own id uri still returns it.
            if (inUri(uri, row) && (row(uri) != null || !Integer.valueOf(1).equals(row.getAsInteger(FileColumns.IS_PENDING)))
                    && matches(row, selection, args)) {
                found.add(row);
            }
        }
        // Newest DATE_MODIFIED first, ties broken by the higher _ID first, since reversed flips
        // both keys.
        found.sort(Comparator.comparing((ContentValues row) -> row.getAsLong(FileColumns.DATE_MODIFIED))
                .thenComparing(row -> row.getAsLong(FileColumns._ID)).reversed());
        // With no limit argument and sortOrder "date_modified DESC limit 20 offset 40", the text
        // is "limit  date_modified DESC limit 20 offset 40"; the first "limit" has no digits, so
        // find matches "limit 20 offset 40" and keeps rows 40 to 59. An offset past the end gives
        // an empty list.
        Matcher limit = LIMIT.matcher("limit " + query.getString(ContentResolver.QUERY_ARG_SQL_LIMIT, "")
                + " " + query.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, ""));
        if (limit.find()) {
            int offset = limit.group(2) != null ? Integer.parseInt(limit.group(2)) : 0;
            found = found.subList(Math.min(offset, found.size()), Math.min(offset + Integer.parseInt(limit.group(1)), found.size()));
        }
        // Without a projection a fixed set of columns is returned; columns a row lacks read null.
        String[] columns = projection != null ? projection : new String[] {FileColumns._ID, FileColumns.DATA,
                FileColumns.DISPLAY_NAME, FileColumns.MIME_TYPE, FileColumns.SIZE, FileColumns.DATE_ADDED, FileColumns.DATE_MODIFIED,
                "bucket_id", "bucket_display_name", FileColumns.MEDIA_TYPE, FileColumns.WIDTH, FileColumns.HEIGHT, "orientation", "duration"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // SIZE is read from the file on disk at query time, so it counts bytes written
                // through openFile after the insert; a missing file gives 0.
                values[i] = FileColumns.SIZE.equals(columns[i]) ? new File(row.getAsString(FileColumns.DATA)).length() : row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Only an id uri updates anything; a collection uri or an unknown id changes nothing and
        // returns 0.
        ContentValues row = row(uri);
        if (row == null) return 0;
        row.putAll(values);
        // DATE_MODIFIED is set after the new values, overriding any given, so an updated row sorts
        // first.
        row.put(FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        ContentValues row = row(uri);
        if (row == null) return 0;
        rows.remove(row);
        // The file on disk is removed with the row; the result of File.delete is not checked.
        new File(row.getAsString(FileColumns.DATA)).delete();
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        // The MIME type as inserted; null for a collection uri or an unknown id.
        return row != null ? row.getAsString(FileColumns.MIME_TYPE) : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        if (row == null) throw new FileNotFoundException(uri.toString());
        File file = new File(row.getAsString(FileColumns.DATA));
        // Parent folders are created so a first write to a new path can open the file; the mode
        // string is parsed by ParcelFileDescriptor.parseMode.
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** The row that [uri] names by its id, or null for a collection. */
    private ContentValues row(Uri uri) {
        // Only an all-digit last segment is an id; the rows are scanned in order for the matching
        // _ID.
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return null;
        for (ContentValues row : rows) {
            if (row.getAsLong(FileColumns._ID) == Long.parseLong(last)) return row;
        }
        return null;
    }

    /** Whether [row] is in the collection of [uri] (images, downloads or all files), or is the row it names. */
    private boolean inUri(Uri uri, ContentValues row) {
        // An id uri matches only its own row; for collections, images match by media type,
        // downloads by the flag, and a "file" path matches every row; any other path matches none.
        if (row(uri) != null) return row(uri) == row;
        List<String> path = uri.getPathSegments();
        if (path.contains("images")) return row.getAsInteger(FileColumns.MEDIA_TYPE) == FileColumns.MEDIA_TYPE_IMAGE;
        if (path.contains("downloads")) return row.getAsInteger(FileColumns.IS_DOWNLOAD) == 1;
        return path.contains("file");
    }

    private static boolean matches(ContentValues row, String selection, String[] args) {
        // No selection or no arguments means every row matches.
        if (selection == null || args == null) return true;
        Matcher term = TERM.matcher(selection);
        while (term.find()) {
            // The ? that belongs to this term is found by counting the ?s before it, since
            // term.end() - 1 is its own ?: in "a = ? and b like ?" the second term counts one and
            // uses args[1].
            int arg = (int) selection.substring(0, term.end() - 1).chars().filter(c -> c == '?').count();
            // String.valueOf makes a missing column compare as "null" and numbers as decimal text,
            // so MEDIA_TYPE 1 equals the argument "1".
            String value = String.valueOf(row.get(term.group(1)));
            // A term with no argument left fails the row.
            if (arg >= args.length || !(term.group(2).equalsIgnoreCase("like") ? like(value, args[arg]) : value.equals(args[arg]))) {
                return false;
            }
        }
        return true;
    }

    /** SQL's "value like pattern": % any text, _ any one character, letters in any case. */
    private static boolean like(String value, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            // Every other character is quoted so regex symbols match literally: "%.jpg" becomes
            // ".*" then a quoted "." and "jpg", and matches() requires the whole value to fit.
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }
}
