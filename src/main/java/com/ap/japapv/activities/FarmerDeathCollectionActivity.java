package com.ap.japapv.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.japapv.R;
import com.ap.japapv.adapters.FamilyMembersAdapter123;
import com.ap.japapv.model.family_members.Result;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Objects;

/**
 * Death or migration update for one household, opened from CitizensListActivity with the
 * citizen's record as the "CITIZEN_DATA" extra. Its views are bound by
 * FarmerDeathCollectionActivity_ViewBinding.
 */
public class FarmerDeathCollectionActivity extends AppCompatActivity implements FamilyMembersAdapter123.OnClickCallbackInterface {

    FarmerDeathCollectionActivity activity;

    @BindView(R.id.cvRbk)
    CardView cvRbk;
    @BindView(R.id.cvVillage)
    CardView cvVillage;
    @BindView(R.id.cvAsstSecName)
    CardView cvAsstSecName;
    @BindView(R.id.cvAsstSecAadhaar)
    CardView cvAsstSecAadhaar;
    @BindView(R.id.cvMobile)
    CardView cvMobile;
    @BindView(R.id.cvBankAcNo)
    CardView cvBankAcNo;
    @BindView(R.id.cvBankIfsc)
    CardView cvBankIfsc;
    @BindView(R.id.cvBufMale)
    CardView cvBufMale;
    @BindView(R.id.cvBufFemale)
    CardView cvBufFemale;
    @BindView(R.id.cvCowMale)
    CardView cvCowMale;
    @BindView(R.id.cvCowFemale)
    CardView cvCowFemale;
    @BindView(R.id.cvMilchAnimalBuffaloCount)
    CardView cvMilchAnimalBuffaloCount;
    @BindView(R.id.cvMilchAnimalCows)
    CardView cvMilchAnimalCows;
    @BindView(R.id.cvBufMilkPotential)
    CardView cvBufMilkPotential;
    @BindView(R.id.cvCowMilkPotential)
    CardView cvCowMilkPotential;
    @BindView(R.id.cvPincode)
    CardView cvPincode;
    @BindView(R.id.cvReBankAcNo)
    CardView cvReBankAcNo;

    @BindView(R.id.tvRbk)
    TextView tvRbk;
    @BindView(R.id.tvFarmerName)
    TextView tvFarmerName;
    @BindView(R.id.tvVillage)
    TextView tvVillage;

    @BindView(R.id.tvAsstSecName)
    EditText tvAsstSecName;
    @BindView(R.id.tvAsstSecAadhaar)
    EditText tvAsstSecAadhaar;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etBankAcNo)
    EditText etBankAcNo;
    @BindView(R.id.etBankIfsc)
    EditText etBankIfsc;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etBankBranch)
    EditText etBankBranch;
    @BindView(R.id.tvPinCode)
    EditText tvPinCode;
    @BindView(R.id.etReBankAcNo)
    EditText etReBankAcNo;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.etPancard)
    EditText etPancard;
    @BindView(R.id.etbuffalomale)
    EditText etbuffalomale;
    @BindView(R.id.etBuffalofemale)
    EditText etBuffalofemale;
    @BindView(R.id.etCowsMale)
    EditText etCowsMale;
    @BindView(R.id.etCowFemale)
    EditText etCowFemale;
    @BindView(R.id.etMilchAnimalCows)
    EditText etMilchAnimalCows;
    @BindView(R.id.MilchAnimalBuffaloCount)
    EditText MilchAnimalBuffaloCount;
    @BindView(R.id.etBuffaloMilkPotential)
    EditText etBuffaloMilkPotential;
    @BindView(R.id.etCowMilkPotential)
    EditText etCowMilkPotential;

    @BindView(R.id.btnSubmit)
    MaterialButton btnSubmit;
    @BindView(R.id.btnClearAll)
    MaterialButton btnClearAll;

    @BindView(R.id.llBankPassBook)
    LinearLayout llBankPassBook;
    @BindView(R.id.llAnimalDetails)
    LinearLayout llAnimalDetails;
    @BindView(R.id.passBookImage)
    ImageView passBookImage;

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.listviewMembers)
    ListView listviewMembers;

    @BindView(R.id.cvDeathMemberSelection)
    MaterialCardView cvDeathMemberSelection;
    @BindView(R.id.cvFamilyMemberSelection)
    MaterialCardView cvFamilyMemberSelection;
    @BindView(R.id.cvMigrated)
    MaterialCardView cvMigrated;

    @BindView(R.id.chAnimalAvailability)
    ChipGroup chAnimalAvailability;
    @BindView(R.id.chMigratedOrDead)
    ChipGroup chMigratedOrDead;
    @BindView(R.id.chipMigrated)
    Chip chipMigrated;
    @BindView(R.id.chipDead)
    Chip chipDead;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_death_collection);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Death / Migration Update");
        ButterKnife.bind(this);
        activity = this;
    }

    @OnClick({R.id.cvRbk, R.id.cvVillage, R.id.btnSubmit, R.id.btnClearAll})
    public void onClick(View v) {
    }

    /**
     * A family member's radio button was checked in FamilyMembersAdapter123.
     */
    @Override
    public void onClickHandleSelection(int position, Result result) {
    }

    /**
     * The "return" action was tapped on a migrated member's row in FamilyMembersAdapter123.
     */
    @Override
    public void onClickCallBack(int position, Result result) {
    }
}
