/*
 * Lists the device's WhatsApp contacts in a searchable RecyclerView. onCreate shows a loader and
 * then queries the contacts provider for data rows whose mime type and account type match
 * WhatsApp. It turns each row into a ModelContact, hands the list to ContactListAdapter and hides
 * the loader. Each edit to the search field passes the whole current text to the adapter's filter,
 * and the back icon finishes the activity.
 */
package app.selrador.activities;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import app.selrador.R;
import app.selrador.adapters.ContactListAdapter;
import app.selrador.apis.ProgressView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends AppCompatActivity {
    Activity activity = this;
    /**
     * Rebuilt in displayWhatsAppContacts; the adapter receives this same list instance.
     */
    List<ModelContact> contactList;

    RecyclerView rvContact;
    ImageView ivBack;
    EditText etSearch;
    ImageView ivSearch;
    private ContactListAdapter contactListAdapter;
    ProgressView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Must follow setContentView, because ContactActivity_ViewBinding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        progressView = new ProgressView(activity);
        progressView.showProgress();
        // The query runs synchronously here, and this method hides the loader once the adapter is
        // set.
        displayWhatsAppContacts();
        ivBack.setOnClickListener(v -> finish());
        ivSearch.setOnClickListener(v -> {
            etSearch.requestFocus();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is assigned in displayWhatsAppContacts, which runs before this
                // watcher is registered.
                if (contactListAdapter != null) {
                    String text = etSearch.getText().toString();
                    contactListAdapter.getFilter().filter(text);
                }
            }
        });

    }


    private void displayWhatsAppContacts() {
        contactList = new ArrayList<>();

        // account_type is projected so the selection can filter on it, and data3 is the column
        // read as the number.
        String[] projection = {
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.MIMETYPE,
                "account_type",
                "data3"
        };

        String[] args = new String[]{
                "vnd.android.cursor.item/vnd.com.whatsapp.profile",
                "com.whatsapp"
        };
        // Selection arguments bind in order: the first ? takes the mime type, the second the
        // account type. Rows come back sorted by display name.
        Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, "mimetype =? and account_type=?", args, "display_name ASC");
        try {
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
                String number = cursor.getString(cursor.getColumnIndex("data3"));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                // Rows with no data3 value produce no contact.
                if (number == null)
                    continue;
                Log.e("num", number);
                // Strips the literal "Message +91" and then all whitespace. For example, "Message
                // +91 98765 43210" becomes "9876543210".
                ModelContact contact = new ModelContact(name, number.replace("Message +91", "").replaceAll("\\s+", ""), false);
                contactList.add(contact);
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close();
        }
        contactListAdapter = new ContactListAdapter(activity, contactList);
        rvContact.setLayoutManager(new LinearLayoutManager(activity));
        rvContact.setAdapter(contactListAdapter);
        progressView.hideProgress();
    }
}
