package com.ap.japapv.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.adapters.MDSSAdapter;
import com.ap.japapv.model.farmer_data_collection.Result;

import java.util.Objects;

/**
 * Lists farmers for the MDSS meeting invitation; "Invite" on a row is handed back through
 * MDSSAdapter.CallbackInterface.
 */
public class MddsMeetingActivity extends AppCompatActivity implements MDSSAdapter.CallbackInterface {

    MddsMeetingActivity activity;
    private Toolbar toolbar;
    RecyclerView rvFarmersList;
    EditText search_members_edt;
    MDSSAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdds_meeting);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("MDSS Meeting Invitation");
        activity = this;
        rvFarmersList = findViewById(R.id.rvFarmersList);
        search_members_edt = findViewById(R.id.search_members_edt);
        adapter = new MDSSAdapter(activity);
        rvFarmersList.setLayoutManager(new LinearLayoutManager(this));
        rvFarmersList.setAdapter(adapter);

        search_members_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onHandleSelection(int index, Result item) {
    }
}
