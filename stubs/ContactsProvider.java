/*
 * Stand-in for the system's contacts provider (authority com.android.contacts), which
 * Robolectric doesn't have. Contacts live in memory: the caller inserts each one into
 * Contacts.CONTENT_URI with a DISPLAY_NAME and, if it has one, a photo as PNG bytes under
 * Contacts.Photo.PHOTO. It answers the queries that pins makes, from what was inserted: a
 * contact by contacts/<id> or by its lookup URI, contacts/lookup/<key>/<id>, and its photo by
 * contacts/<id>/photo.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;

public class ContactsProvider extends ContentProvider {

	private static final int CONTACTS = 1;
	private static final int CONTACT = 2;
	private static final int LOOKUP = 3;
	private static final int PHOTO = 4;
	private static final String[] COLUMNS = { Contacts._ID, Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME };

	private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
	private final List<ContentValues> contacts = new ArrayList<ContentValues>();

	@Override
	public boolean onCreate() {
		matcher.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
		matcher.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
		matcher.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*/#", LOOKUP);
		matcher.addURI(ContactsContract.AUTHORITY, "contacts/#/photo", PHOTO);
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The platform's contacts provider refuses inserts into Contacts.CONTENT_URI; this stub
		// accepts them, numbering contacts 1, 2, 3 in order with the lookup key key<id>.
		if (matcher.match(uri) != CONTACTS) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		ContentValues contact = new ContentValues(values);
		long id = contacts.size() + 1;
		contact.put(Contacts._ID, id);
		contact.put(Contacts.LOOKUP_KEY, "key" + id);
		contacts.add(contact);
		return ContentUris.withAppendedId(Contacts.CONTENT_URI, id);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int match = matcher.match(uri);
		List<String> segments = uri.getPathSegments();
		ContentValues contact = null;
		if (match == CONTACT || match == PHOTO) {
			contact = find(Long.parseLong(segments.get(1)));
		} else if (match == LOOKUP) {
			contact = find(Long.parseLong(segments.get(3)));
			if (contact != null && !segments.get(2).equals(contact.getAsString(Contacts.LOOKUP_KEY))) {
				contact = null;
			}
		} else {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		String[] columns = projection != null ? projection : (match == PHOTO ? new String[] { Contacts.Photo.PHOTO } : COLUMNS);
		MatrixCursor cursor = new MatrixCursor(columns);
		if (contact != null && (match != PHOTO || contact.containsKey(Contacts.Photo.PHOTO))) {
			Object[] row = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				row[i] = contact.get(columns[i]);
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	private ContentValues find(long id) {
		return id >= 1 && id <= contacts.size() ? contacts.get((int) id - 1) : null;
	}

	@Override
	public String getType(Uri uri) {
		// getType gives null here, where the platform's provider names a MIME type such as
		// Contacts.CONTENT_ITEM_TYPE; update and delete also change nothing and report 0 rows.
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
