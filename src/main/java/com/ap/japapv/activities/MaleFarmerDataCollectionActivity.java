package com.ap.japapv.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ap.japapv.R;
import com.ap.japapv.model.responses.male.Result;
import com.ap.japapv.utils.Helper;

import java.util.Objects;

/**
 * Data collection form for one male farmer, opened from MaleFarmersListActivity with the pending
 * row as the "CITIZEN_DATA" extra.
 */
public class MaleFarmerDataCollectionActivity extends AppCompatActivity {

    MaleFarmerDataCollectionActivity activity;
    private Toolbar toolbar;
    TextView tvFarmerName;
    TextView tvAadhaar;
    /**
     * The farmer picked in the list; null when the screen is opened without the extra.
     */
    private Result citizenData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_male_farmer_data_collection);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Male Farmer Data Collection");
        activity = this;
        tvFarmerName = findViewById(R.id.tvFarmerName);
        tvAadhaar = findViewById(R.id.tvAadhaar);

        citizenData = getIntent().getParcelableExtra("CITIZEN_DATA");
        if (citizenData != null) {
            tvFarmerName.setText(citizenData.getCitizenName());
            try {
                tvAadhaar.setText(Helper.maskString(citizenData.getUidNum(), 2, 8, 'X'));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
