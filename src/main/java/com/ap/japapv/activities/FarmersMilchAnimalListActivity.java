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
import com.ap.japapv.adapters.MiltchAnimalsListAdapter;
import com.ap.japapv.model.milch_animals.Result;

import java.util.Objects;

/**
 * Lists the cluster's farmers for milch animal data collection; a pending row is handed back
 * through MiltchAnimalsListAdapter.CallbackInterface.
 */
public class FarmersMilchAnimalListActivity extends AppCompatActivity implements MiltchAnimalsListAdapter.CallbackInterface {

    FarmersMilchAnimalListActivity activity;
    private Toolbar toolbar;
    RecyclerView rvFarmersList;
    EditText search_members_edt;
    MiltchAnimalsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmers_milch_animal_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Milch Animals Data Collection");
        activity = this;
        rvFarmersList = findViewById(R.id.rvFarmersList);
        search_members_edt = findViewById(R.id.search_members_edt);
        adapter = new MiltchAnimalsListAdapter(activity);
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
    public void onHandleSelection(int position, Result result) {
    }
}
