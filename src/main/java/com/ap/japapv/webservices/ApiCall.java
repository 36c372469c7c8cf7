/*
 * Retrofit interface in which each method describes one request; calling a method only builds a
 * Call, and nothing is sent until that Call is executed or enqueued. RestAdapter.createService
 * turns the interface into a live object that adds the bearer token and converts bodies with Gson.
 * Most endpoints are POSTs with a JSON body; one is a GET with a query parameter.
 */
package com.ap.japapv.webservices;

import com.ap.japapv.model.DeadUpdateRequest;
import com.ap.japapv.model.VillageUpdateRequest;
import com.ap.japapv.model.citigens.FarmersListResponse;
import com.ap.japapv.model.citizens_count.CitizensCountResponse;
import com.ap.japapv.model.family_members.FamilyMembersResponse;
import com.ap.japapv.model.farmer_data_collection.FarmerDataCollectionResponse;
import com.ap.japapv.model.farmers.FarmerStatusResponse;
import com.ap.japapv.model.milch_animals.MilchAnimalsResponse;
import com.ap.japapv.model.newresponses.InvitationResponse;
import com.ap.japapv.model.newresponses.VersionResponse;
import com.ap.japapv.model.newresponses.amul.AmulResponse;
import com.ap.japapv.model.newresponses.amul.AmulFamilyResponse;
import com.ap.japapv.model.newresponses.otpverify.OtpVerifyResponse;
import com.ap.japapv.model.requests.FarmerRegistrationRequest;
import com.ap.japapv.model.requests.InvitationRequest;
import com.ap.japapv.model.requests.InvitationSubmitRequest;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.model.requests.MilchAnimalsUpdateRequest;
import com.ap.japapv.model.requests.OtpVerifyRequest;
import com.ap.japapv.model.requests.YsrbheemaRequest;
import com.ap.japapv.model.responses.CaptchaResponse;
import com.ap.japapv.model.responses.TrainingResponse;
import com.ap.japapv.model.responses.bank.BankDetailsResponse;
import com.ap.japapv.model.responses.farmer.FarmerDetailsResponse;
import com.ap.japapv.model.responses.male.MaleFarmerDataCollectionRequest;
import com.ap.japapv.model.responses.male.MaleFarmersResponse;
import com.ap.japapv.model.responses.previous_milk.PreviousMilkVendorResponse;
import com.ap.japapv.model.responses.villages.VillagesResponse;
import com.ap.japapv.model.villageupdate.VillageUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The department's REST API. Every path is relative to the base_url setting.
 */
public interface ApiCall {

    @POST("getCaptcha")
    Call<CaptchaResponse> getCaptcha();

    @POST("verifyOtp")
    Call<OtpVerifyResponse> verifyOtp(@Body OtpVerifyRequest request);

    /**
     * The version goes into the query string; for example, version "1.4" requests
     * getVersionCheck?version=1.4.
     */
    @GET("getVersionCheck")
    Call<VersionResponse> getVersionCheck(@Query("version") String version);

    /**
     * MastersRequest is the body of many endpoints here, so a change to its fields changes each of
     * those requests.
     */
    @POST("getVillagesListByRbkId")
    Call<VillagesResponse> getVillagesListByRbkId(@Body MastersRequest request);

    @POST("updateVillage")
    Call<VillageUpdateResponse> updateVillage(@Body VillageUpdateRequest request);

    @POST("getFarmerDetailsByAadhaar")
    Call<FarmerDetailsResponse> getFarmerDetailsByAadhaar(@Body MastersRequest request);

    /**
     * This endpoint shares TrainingResponse as its reply model with getDeadUpdate,
     * getMigrationReturn, getMaleFarmerRegistration and getMilchAnimalsUpdate.
     */
    @POST("getFarmerRegistration")
    Call<TrainingResponse> getFarmerRegistration(@Body FarmerRegistrationRequest request);

    @POST("getFarmerBankDetails")
    Call<BankDetailsResponse> getFarmerBankDetails(@Body MastersRequest request);

    @POST("getifscbankdetails")
    Call<BankDetailsResponse> getifscbankdetails(@Body MastersRequest request);

    @POST("getFarmerRegistrationStatus")
    Call<FarmerStatusResponse> getFarmerRegistrationStatus(@Body MastersRequest request);

    @POST("getFamilyMembersList")
    Call<FamilyMembersResponse> getFamilyMembersList(@Body MastersRequest request);

    @POST("getMilkVendorsList")
    Call<PreviousMilkVendorResponse> getMilkVendorsList();

    /**
     * Returns the same model as getMilkVendorsList, so both lists are parsed with one shape.
     */
    @POST("getcasteList")
    Call<PreviousMilkVendorResponse> getcasteList();

    /**
     * getamuldetails loads the owners' list in AmulListActivity, and getamulfamilydetails runs the
     * family lookup when a row is tapped; the tests replace these handlers by these exact names,
     * so renaming a path breaks them.
     */
    @POST("getamuldetails")
    Call<AmulResponse> getamuldetails(@Body YsrbheemaRequest request);

    @POST("getamulfamilydetails")
    Call<AmulFamilyResponse> getamulfamilydetails(@Body YsrbheemaRequest request);

    @POST("submitInvitation")
    Call<InvitationResponse> submitInvitation(@Body InvitationSubmitRequest request);

    @POST("getCitizensCount")
    Call<CitizensCountResponse> getCitizensCount(@Body MastersRequest request);

    /**
     * getCitizens and getCitizensList take and return the same models; only the path tells them
     * apart.
     */
    @POST("getCitizens")
    Call<FarmersListResponse> getCitizens(@Body MastersRequest request);

    /**
     * getDeadUpdate and getMigrationReturn both take DeadUpdateRequest, so one request model feeds
     * two endpoints.
     */
    @POST("getDeadUpdate")
    Call<TrainingResponse> getDeadUpdate(@Body DeadUpdateRequest request);

    @POST("getMigrationReturn")
    Call<TrainingResponse> getMigrationReturn(@Body DeadUpdateRequest request);

    @POST("getCitizensList")
    Call<FarmersListResponse> getCitizensList(@Body MastersRequest request);

    @POST("getMaleCitizensList")
    Call<MaleFarmersResponse> getMaleCitizensList(@Body MastersRequest request);

    @POST("getMaleFarmerRegistration")
    Call<TrainingResponse> getMaleFarmerRegistration(@Body MaleFarmerDataCollectionRequest request);

    @POST("getMilchAnimalsList")
    Call<MilchAnimalsResponse> getMilchAnimalsList(@Body MastersRequest request);

    @POST("getMilchAnimalsUpdate")
    Call<TrainingResponse> getMilchAnimalsUpdate(@Body MilchAnimalsUpdateRequest request);

    @POST("getMddsFarmersList")
    Call<FarmerDataCollectionResponse> getMddsFarmersList(@Body MastersRequest request);

    /**
     * Takes InvitationRequest, while submitInvitation takes InvitationSubmitRequest; both reply
     * with InvitationResponse.
     */
    @POST("getMddsInvitation")
    Call<InvitationResponse> getMddsInvitation(@Body InvitationRequest request);
}
