package app.selrador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.selrador.activities.AddNumberActivity;
import app.selrador.activities.ContactActivity;
import app.selrador.adapters.ContactListAdapter;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ContactTest extends AppTestBase {

    /** The device's contacts provider, holding WhatsApp contacts. */
    public static class WhatsAppContacts extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "Dana", args[0], args[1], "Message +91 98765 43210"});
            cursor.addRow(new Object[]{2, "Eve", args[0], args[1], "Message +91 91234 56789"});
            // A profile row without a number is left out; one without a name is listed.
            cursor.addRow(new Object[]{3, "Kai", args[0], args[1], null});
            cursor.addRow(new Object[]{4, null, args[0], args[1], "Message +91 90000 00000"});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedWhatsAppContactFillsTheForm() {
        Robolectric.setupContentProvider(WhatsAppContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AddNumberActivity main = launch();
        click(main, R.id.ivContact);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), pick.getComponent().getClassName());

        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, pick).setup().get();
        RecyclerView list = contacts.findViewById(R.id.rvContact);
        assertEquals(3, list.getAdapter().getItemCount());
        // On a device performFiltering runs on the filter's own thread: it must leave the shown rows alone.
        ReflectionHelpers.callInstanceMethod(((ContactListAdapter) list.getAdapter()).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "v"));
        assertEquals(3, list.getAdapter().getItemCount());
        EditText search = contacts.findViewById(R.id.etSearch);
        search.setText("v");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        search.setText("");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        search.setText("AN");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());

        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        assertEquals("Dana", text(main, R.id.etName));
        assertEquals("9876543210", text(main, R.id.etNumber));
    }

    @Test
    public void refusedContactsPermissionShowsTheToast() {
        AddNumberActivity main = launch();
        click(main, R.id.ivContact);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please GoTo Settings and Accept All Permissions", ShadowToast.getTextOfLatestToast());
    }
}
