/*
 * Shows one business's details: reads the BusinessDetails stored under the "details" extra of its
 * starting intent and copies each of its eight fields into the matching TextView of
 * activity_detail.
 */
package com.raldezo.cbaapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.model.BusinessDetails;

public class DetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // The starting intent must carry a BusinessDetails under this key; the cast needs that
        // type and the setText calls below need it non-null.
        BusinessDetails details = (BusinessDetails) getIntent().getSerializableExtra("details");
        ((TextView) findViewById(R.id.tvOwnerName)).setText(details.ownerName);
        ((TextView) findViewById(R.id.tvOrganizationName)).setText(details.organizationName);
        ((TextView) findViewById(R.id.tvDescription)).setText(details.description);
        ((TextView) findViewById(R.id.tvContactNumber)).setText(details.contactNumber);
        ((TextView) findViewById(R.id.tvAddress)).setText(details.address);
        ((TextView) findViewById(R.id.tvCity)).setText(details.city);
        ((TextView) findViewById(R.id.tvEmailAddress)).setText(details.emailAddress);
        ((TextView) findViewById(R.id.tvWebsiteUrl)).setText(details.websiteUrl);
    }
}
