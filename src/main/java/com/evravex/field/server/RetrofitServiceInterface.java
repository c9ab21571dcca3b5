/*
 * Declares the field app's server API as a Retrofit interface. Each abstract method binds one
 * endpoint path, resolved against the Retrofit base URL, to its inputs and a typed reply. Most
 * methods POST a single model object as the body, which is encoded by whatever converter the
 * Retrofit instance was built with. They read back a model or a list of models, often of the same
 * class as the request. A few methods send GET requests built from path segments, and the
 * multipart methods send files as parts with form values in query parameters or a part map;
 * RxJavaNetworkRequest.performAsyncRequest can run any returned Observable, and the interface
 * holds no state and enforces no order between calls.
 */
package com.evravex.field.server;

import com.google.gson.JsonObject;
import com.evravex.field.model.AddAdhocDetailsModel;
import com.evravex.field.model.AddDetailsFieldsModel;
import com.evravex.field.model.AddEmployeeModel;
import com.evravex.field.model.AddOrRemoveEscortModel;
import com.evravex.field.model.AssetSearchCategoryModel;
import com.evravex.field.model.AssetShiftTimeModel;
import com.evravex.field.model.AutoCompleteDeviceModel;
import com.evravex.field.model.AutoCompleteDriverModel;
import com.evravex.field.model.AutoCompleteVehicleModel;
import com.evravex.field.model.AvailableDriverModel;
import com.evravex.field.model.BoardingStatusModel;
import com.evravex.field.model.ChangeForgotPasswordModel;
import com.evravex.field.model.CheckInDriverModel;
import com.evravex.field.model.CheckedInEscortModel;
import com.evravex.field.model.ClientAuthenticationModel;
import com.evravex.field.model.CloseRouteModel;
import com.evravex.field.model.CombineFacilityModel;
import com.evravex.field.model.ConfigModel;
import com.evravex.field.model.DriverApprovalModel;
import com.evravex.field.model.DriverCheckoutModel;
import com.evravex.field.model.DriverDetailsModel;
import com.evravex.field.model.DriverModel;
import com.evravex.field.model.DriverVehicleCheckInActivityModel;
import com.evravex.field.model.DynamicInspectionListModel;
import com.evravex.field.model.DynamicInspectionModel;
import com.evravex.field.model.DynamicInspectionSaveModel;
import com.evravex.field.model.DynamicInspectionTypeModel;
import com.evravex.field.model.EditEntityModel;
import com.evravex.field.model.EditRouteRequestModel;
import com.evravex.field.model.EndTripModel;
import com.evravex.field.model.EscortModel;
import com.evravex.field.model.ForgotPasswordModel;
import com.evravex.field.model.GenpactDynamicInspectionModel;
import com.evravex.field.model.GetAllVendorModel;
import com.evravex.field.model.HazardDetailsModel;
import com.evravex.field.model.IndividualLiveTrackingModel;
import com.evravex.field.model.InspectionExtraModel;
import com.evravex.field.model.InspectionFormModel;
import com.evravex.field.model.InspectionPenaltyAmountModel;
import com.evravex.field.model.InspectionVehicleApprovedDetailsModel;
import com.evravex.field.model.InspectionVendorVehicleDetailsModel;
import com.evravex.field.model.LiveTrackingModel;
import com.evravex.field.model.LoginModel;
import com.evravex.field.model.MapApiReqModel;
import com.evravex.field.model.MergingRouteModel;
import com.evravex.field.model.PenaltyModel;
import com.evravex.field.model.RHMModel;
import com.evravex.field.model.RejectRouteModel;
import com.evravex.field.model.RequestTypeModel;
import com.evravex.field.model.ResponseModel;
import com.evravex.field.model.RouteHazardModel;
import com.evravex.field.model.RouteHazardResponseModel;
import com.evravex.field.model.SaveEditRouteModel;
import com.evravex.field.model.SearchTripRoutes;
import com.evravex.field.model.ShiftTimeModel;
import com.evravex.field.model.ShiftTimeResponse;
import com.evravex.field.model.SignOutModel;
import com.evravex.field.model.SignUpModel;
import com.evravex.field.model.SpecialRouteModel;
import com.evravex.field.model.StartTripModel;
import com.evravex.field.model.SubLiveTrackingModel;
import com.evravex.field.model.SubmitSwapEmpModel;
import com.evravex.field.model.SupervisorModel;
import com.evravex.field.model.SwapEmpModel;
import com.evravex.field.model.VehicleApprovalModel;
import com.evravex.field.model.VehicleCheckListInspectionModel;
import com.evravex.field.model.VehicleDetailsModel;
import com.evravex.field.model.VehicleInspectionReqModel;
import com.evravex.field.model.VehicleModel;
import com.evravex.field.model.VehicleNumberInspectionCheckModel;
import com.evravex.field.model.VehicleSeatCapacityModel;
import com.evravex.field.model.VehicleTypeModel;
import com.evravex.field.model.VendorDetailsModel;
import com.evravex.field.model.VendorSwapModel;
import com.evravex.field.model.VendorVehicleDetailsModel;
import com.evravex.field.model.ViewDocumentResponseModel;
import com.evravex.field.model.ViewDocumentsModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime from these annotations, so changing a signature
 * here changes the wire request directly. Each Observable is cold: nothing is sent until it is
 * subscribed, and each new subscription issues a fresh HTTP call. Because replies are wrapped in
 * Response, a non-2xx status still arrives in onNext, so the caller must check isSuccessful() and
 * allow for body() being null. Only transport or conversion failures reach onError.
 */
public interface RetrofitServiceInterface {
    /**
     * Server Communication Methods
     *
     **/

    //UserLogin
    @POST("fieldApp/fieldAppLogin")
    Observable<Response<LoginModel>> fieldAppUserLogin(@Body LoginModel loginModel);

    //Forgot Password
    @POST("fieldApp/fieldAppForgotpassword")
    Observable<Response<ForgotPasswordModel>> fieldAppForgotPassword(@Body ForgotPasswordModel forgotPasswordModel);

    //authentication service
    @POST("clients/clientExistCheck")
    Observable<Response<ClientAuthenticationModel>> fieldAppUserAuthentication(@Body ClientAuthenticationModel  clientAuthenticationModel);

    //user registration
    @POST("fieldApp/fieldAppRegistration")
    Observable<Response<SignUpModel>> fieldAppUserRegistration(@Body SignUpModel signUpModel);

    // ChangeForgetPassword service
    @POST("fieldApp/fieldAppChangeForgotPassword")
    Observable<Response<ChangeForgotPasswordModel>> fieldAppChangeForgotPassword(@Body ChangeForgotPasswordModel changeForgotPasswordModel);

    // Logout service
    @POST("fieldApp/logout")
    Observable<Response<SignOutModel>> fieldAppUserSignOut(@Body SignOutModel signOutModel);

    //Splash Service Config
    @POST("fieldApp/splashService")
    Observable<Response<ConfigModel>> splashService(@Body ConfigModel configModel);

    // Live tracking Api
    @POST("fieldApp/allZonesByVendor")
    Observable<Response<LiveTrackingModel>> fieldAppLiveTracking(@Body LiveTrackingModel liveTrackingModel);

    // Individual Live Tracking API
    @POST("view/individualtrip")
    Observable<Response<List<IndividualLiveTrackingModel>>> fieldAppIndividualLiveTracking(@Body IndividualLiveTrackingModel individualLiveTrackingModel);


    // GetAllCheckedInEscort Service
    @POST("zones/checkedInEscortentity")
    Observable<Response<CheckedInEscortModel>> gettingAllCheckedInEscort(@Body CheckedInEscortModel checkedInEscortModel);

    //particular bucketdetails service API
    @POST("fieldApp/particularRouteDetails")
    Observable<Response<SubLiveTrackingModel>> fieldAppAllRoutes(@Body SubLiveTrackingModel subLiveTrackingModel);

    //Edit Routes Service API
    @POST("zones/checkedinentity")
    Observable<Response<EditRouteRequestModel>> allRouteEditRoute(@Body EditRouteRequestModel editRouteRequestModel);

    //Save Edit Routes Service API
    @POST("zones/saveeditbucket")
    Observable<Response<SaveEditRouteModel>> fieldAppSaveEditRoute(@Body SaveEditRouteModel saveEditRouteModel);

    /**
     * Uses EditRouteRequestModel for both body and reply, like allRouteEditRoute, but targets
     * zones/fieldAppCheckedinentity instead of zones/checkedinentity. The model alone does not
     * tell the two requests apart, so the method a caller invokes is what selects the endpoint.
     */
    @POST("zones/fieldAppCheckedinentity")
    Observable<Response<EditRouteRequestModel>> fieldAppEditRoute(@Body EditRouteRequestModel editRouteRequestModel);

    // Vendor List By Facility
    @POST("fieldApp/vendorDetailsByFacility")
    Observable<Response<List<GetAllVendorModel>>> fieldAppGetAllVendors(@Body GetAllVendorModel getAllVendorModel);

    // Supervisor Reject
    @POST("zones/venodrRejectedRoutes")
    Observable<Response<RejectRouteModel>> supervisorRejectRoute(@Body RejectRouteModel rejectRouteModel);

    // Merging Route Service
    @POST("merging/mergeTrips")
    Observable<Response<MergingRouteModel>> mergingRoutes(@Body MergingRouteModel mergingRouteModel);

    // Vendor Swapping
    @POST("route/assignVendor")
    Observable<Response<VendorSwapModel>> swapVendor(@Body VendorSwapModel vendorSwapModel);

    // Swap Employee
    @POST("zones/swapemployee")
    Observable<Response<SubmitSwapEmpModel>> submitSwapEmp(@Body SubmitSwapEmpModel submitSwapEmpModel);

    // Swap Employee Search
    @POST("zones/employeesearchinroute")
    Observable<Response<LiveTrackingModel>> normalSearchTripRoutes(@Body SearchTripRoutes searchTripRoutes);

    // Driver Vehicle Check In
    @POST("fieldApp/vehicleDriverCheckIn")
    Observable<Response<DriverVehicleCheckInActivityModel>> fieldAppDriverVehicleCheckIn(@Body DriverVehicleCheckInActivityModel driverVehicleCheckInModel);

    // Edit Entity Service
    @POST("fieldApp/driverCheckIn")
    Observable<Response<EditEntityModel>> fieldAppEditEntity(@Body EditEntityModel editEntityModel);

    // Add Employee API
    @POST("zones/addEmpInRoute")
    Observable<Response<AddEmployeeModel>> addEmployee(@Body AddEmployeeModel addEmployeeModel);

    // Add or Remove Escort API
    @POST("zones/addOrRemoveEscorts")
    Observable<Response<AddOrRemoveEscortModel>> addOrRemoveEscort(@Body AddOrRemoveEscortModel addOrRemove);

    // Adhoc Entity API
    @POST("vendor/addingAdhocDetails")
    Observable<Response<AddAdhocDetailsModel>> addAdhocDetails(@Body AddAdhocDetailsModel addencodedImg);

    // Add Adhoc Driver Or Vehicle With Documents
    @Multipart
    @POST("fieldApp/addingAdhocDetails")
    Observable<Response<ResponseModel>> fieldAppAddDriverVehicle(@Part MultipartBody.Part[] uploadPartList, @PartMap Map<String, RequestBody> partMaps);

    // Update Boarding Service API
    @POST("zones/updateEmployeeStatus")
    Observable<Response<BoardingStatusModel>> fieldAppUpdateBoardingStatus(@Body BoardingStatusModel boardingStatusModel);

    // Update Boarding Status By Escort
    @POST("fieldApp/updateEmployeeStatusByEscort")
    Observable<Response<BoardingStatusModel>> escortUpdateBoardingStatus(@Body BoardingStatusModel boardingStatusModel);

    //Special Route Service
    @POST("zones/specialRouteIndicator")
    Observable<Response<SpecialRouteModel>> allocateSpecialRoute(@Body SpecialRouteModel specialRouteModel);

    //Start Trip Service
    @POST("trip/tripstartkm")
    Observable<Response<StartTripModel>> startTrip(@Body StartTripModel startTripModel);

    // End Trip API
    @POST("trip/tripcomplete")
    Observable<Response<EndTripModel>> endTrip(@Body StartTripModel startTripModel);

    //Vehicle Approval
    @POST("approval/approvevehicle")
    Observable<Response<VehicleApprovalModel>> vehicleApprove(@Body VehicleApprovalModel vehicleApprovalModel);

    //Get  Vehicle Details API
    @POST("approval/vehicleDetail")
    Observable<Response<List<VehicleDetailsModel>>> getVehicleDetails(@Body VehicleApprovalModel vehicleApprovalModel);

    /**
     * Rejection counterpart of vehicleApprove. It posts the same VehicleApprovalModel, to
     * approval/removevehicle, and parses the reply into the same class, so a body filled in for
     * approval can be sent here unchanged; only the path differs.
     */
    @POST("approval/removevehicle")
    Observable<Response<VehicleApprovalModel>> vehicleReject(@Body VehicleApprovalModel vehicleApprovalModel);

    //Driver Approval
    @POST("approval/approvedriver")
    Observable<Response<DriverApprovalModel>> driverApprove(@Body DriverApprovalModel driverApprovalModel);

    //Get  Driver Details API
    @POST("approval/driverDetail")
    Observable<Response<List<DriverDetailsModel>>> getDriverDetails(@Body DriverApprovalModel driverApprovalModel);

    /**
     * Mirrors vehicleReject for drivers. A DriverApprovalModel goes to approval/removedriver, and
     * the reply is parsed into the same class that driverApprove uses.
     */
    @POST("approval/removedriver")
    Observable<Response<DriverApprovalModel>> driverReject(@Body DriverApprovalModel driverApprovalModel);

    // Get Active Inactive Vendor List
    @POST("contract/allActiveVendor")
    Observable<Response<List<VendorDetailsModel.VendorDetails>>> getVendorDetails(@Body VendorDetailsModel vendorDetailsModel);

    // Get Active Or Incative Vehicle List
    @POST("fieldApp/activeAndInActiveVehicle")
    Observable<Response<List<VehicleModel>>> fieldAppActiveInActiveVehicle(@Body VehicleModel vehicleModel);

    // Get Active Or Incative Driver List
    @POST("fieldApp/activeAndInActiveDrivers")
    Observable<Response<List<DriverModel>>> fieldAppActiveInActiveDriver(@Body DriverModel driverModel);

    // Get Checked In Driver List
    @POST("fieldApp/checkInVehicleByVendor")
    Observable<Response<List<CheckInDriverModel>>> fieldAppCheckInDriver(@Body CheckInDriverModel checkInDriverModel);

    // Get Available Driver List
    @POST("fieldApp/checkedInVehicleByVendor")
    Observable<Response<List<AvailableDriverModel>>> fieldAppAvailableDriver(@Body AvailableDriverModel availableDriverModel);

    // Driver CheckOut
    @POST("vehicle/driverCheckOut")
    Observable<Response<DriverCheckoutModel>> fieldAppAvailableDriverCheckOut(@Body DriverCheckoutModel driverCheckoutModel);

    // Close Bucket
    @POST("zones/bucketclose")
    Observable<Response<CloseRouteModel>> fieldAppCloseBucket(@Body CloseRouteModel closeRouteModel);

    // Auto Complete Driver List
    @POST("fieldApp/driverByVendorDetails")
    Observable<Response<List<AutoCompleteDriverModel>>> fieldAppDriverByVendorId(@Body AutoCompleteDriverModel autoCompleteDriverModel);

    // Auto Complete Vehicle List
    @POST("fieldApp/vehicleByVendorDetails")
    Observable<Response<List<AutoCompleteVehicleModel>>> fieldAppVehicleByVendorId(@Body AutoCompleteVehicleModel autoCompleteVehicleModel);

    // Auto Complete Device List
    @POST("fieldApp/activeDeviceDetails")
    Observable<Response<List<AutoCompleteDeviceModel>>> fieldAppDeviceByBranchId(@Body AutoCompleteDeviceModel autoCompleteDeviceModel);

    // Escort Document API
    @Multipart
    @POST("escort/escortDocument")
    Observable<Response<ResponseModel>> addEscortDocuments(@Query("profileId") int profileId,
                                                           @Query("branchId") int branchId, @Query("escortId") String escortId,
                                                           @Query("typeOfUploadDoc") String typeOfUploadDoc, @Query("aadhaarCard") String aadhaarCard,
                                                           @Query("senderType") String image, @Part MultipartBody.Part[] partFile);

    // Supervisor Document API
    @Multipart
    @POST("escort/supervisorDocument")
    Observable<Response<ResponseModel>> addSupervisorDocuments(@Query("profileId") int profileId,
                                                               @Query("branchId") int branchId, @Query("supervisorId") String supervisorId,
                                                               @Query("typeOfUploadDoc") String typeOfUploadDoc, @Query("senderType") String image,
                                                               @Part MultipartBody.Part[] partFile);

    // Advance Search Service
    @POST("fieldApp/triptypesearchForFieldApp")
    Observable<Response<LiveTrackingModel>> advanceSearchTripRoutes(@Body SearchTripRoutes searchTripRoutes);

    // Advance Search in Similar Route
    @POST("fieldApp/triptypesearchinroute")
    Observable<Response<LiveTrackingModel>> advanceVendorWiseSearchTripRoutes(@Body SearchTripRoutes searchTripRoutes);

    // List of Escort Details API
    @POST("escort/listOfEscort")
    Observable<Response<List<EscortModel>>> getEscortList(@Body EscortModel escortModel);

    // All Route Service API
    @POST("zones/allroutes")
    Observable<Response<SubLiveTrackingModel>> fieldAppZoneAllRoutes(@Body SubLiveTrackingModel subLiveTrackingModel);

    // Supervisior All Details API
    @POST("fieldApp/getAllSupDetailsByVendor")
    Observable<Response<List<SupervisorModel>>> getSupervisorList(@Body SupervisorModel supervisorModel);

    /**
     * Posts to vendor/getDriverComplianceDocument and reuses AddDetailsFieldsModel for both
     * request and reply. getAddVehicleFields and getDocumentType use the same class, so a field
     * added to or renamed in that model changes the body and parsing of all three calls.
     */
    @POST("vendor/getDriverComplianceDocument")
    Observable<Response<AddDetailsFieldsModel>> getAddDriverFields(@Body AddDetailsFieldsModel fieldsModel);

    /**
     * Vehicle counterpart of getAddDriverFields, with identical request and reply types; only the
     * path vendor/getVehicleComplianceDocument differs.
     */
    @POST("vendor/getVehicleComplianceDocument")
    Observable<Response<AddDetailsFieldsModel>> getAddVehicleFields(@Body AddDetailsFieldsModel addDetailsFieldsModel);

    // Getting All Vehicle Models By Filters
    @POST("common/getAllVehicleModelByFilters")
    Observable<Response<VehicleTypeModel>> getAllVehicleModelByFilters(@Body VehicleTypeModel vehicleTypeModel);

    // Getting All Vehicle Types
    @POST("vehicleTypeMaster/getAllVehicleTypesByBranch")
    Observable<Response<List<VehicleSeatCapacityModel>>> getAllVehicleTypes(@Body VehicleSeatCapacityModel vehicleSeatCapacityModel);

    // Getting Branches Based On User Access
    @POST("compOprPenalty/getAllBranchsBasedOnUserAccess")
    Observable<Response<CombineFacilityModel>> getCombineFacility(@Body CombineFacilityModel combineFacilityModel);

    // Docuemnt Type List
    @POST("vendor/getComplianceDocument")
    Observable<Response<AddDetailsFieldsModel>> getDocumentType(@Body AddDetailsFieldsModel addDetailsFieldsModel);

    // Driver Documents List
    @POST("xlUtilityDriverUpload/listOfDocumentDetails")
    Observable<Response<List<ViewDocumentResponseModel>>> getDriverDocuments(@Body ViewDocumentsModel viewDocumentsModel);

    // Vehicle Documents List
    @POST("xlUtilityVehicleUpload/listOfDocumentDetails")
    Observable<Response<List<ViewDocumentResponseModel>>> getVehicleDocuments(@Body ViewDocumentsModel viewDocumentsModel);

    /**
     * Same multipart shape as fieldAppAddDriverVehicle. Each MultipartBody.Part in the array is
     * sent as its own part with its own name and content, and a null array adds no parts. Every
     * entry of partMaps becomes an extra part named by its key. The map, its keys and its values
     * must not be null, or Retrofit throws while building the request.
     */
    @Multipart
    @POST("fieldApp/uploadDriverOrVechicleDoc")
    Observable<Response<ResponseModel>> addDocuments(@Part MultipartBody.Part[] uploadPartList, @PartMap Map<String, RequestBody> partMaps);

    // Get Escort Document List
    @POST("escort/listOfDocumentDetails")
    Observable<Response<List<ViewDocumentResponseModel>>> getEscortDocuments(@Body ViewDocumentsModel viewDocumentsModel);

    // Get Supervisor Document List
    @POST("escort/listOfSupervisorDetails")
    Observable<Response<List<ViewDocumentResponseModel>>> getSupervisorDocuments(@Body ViewDocumentsModel viewDocumentsModel);

    // Get Custom Route Service
    @POST("xlEmployeeExport/customRouteView")
    Observable<Response<List<SwapEmpModel.SwapRouteDetails>>> getCustomRoute(@Body SwapEmpModel swapEmpModel);

    // Vehicle Inspection List API
    @POST("vehicle/list_of_checked_in_or_registered_vehicles")
    Observable<Response<List<VehicleDetailsModel>>> getVehicleInspectionDetails(@Body VehicleInspectionReqModel vehicleInspectionReqModel);

    /**
     * Only the files travel as multipart parts. Every text field, including the description,
     * remark and date strings, is URL-encoded into the query string, so long text lengthens the
     * request URL. A null String argument drops that parameter, while the int parameters are
     * always sent. The query names, such as hazardDiscription, are the exact keys the server
     * receives and must keep that spelling.
     */
    @Multipart
    @POST("rhm/add-route-hazard")
    Observable<Response<RouteHazardModel>> submitRhmDetails(@Query("userId") int userId, @Query("areaId") int areaId,
            @Query("combinedFacility") String combinedFacility, @Query("createdFrom") String createdFrom,
                                                            @Query("latiLongi") String latiLongi, @Query("hazardDiscription") String hazardDescription,
                                                            @Query("hazardRemark") String hazardRemark, @Query("hazardStartDate") String hazardStartDate,
                                                            @Query("hazardEndDate") String hazardEndDate, @Query("customImageId") int customImageId,
                                                            @Part MultipartBody.Part[] partFile);

    // View RHM Details
    @POST("rhm/view-route-hazard")
    Observable<Response<RouteHazardResponseModel>> getRhmDetails(@Body RHMModel rhmModel);

    // Hazard Details
    @POST("rhm/get-area-name-and-custome-images")
    Observable<Response<HazardDetailsModel>> getHazardDetails(@Body HazardDetailsModel hazardDetailsModel);

    // Get Common Route Type
    @POST("ams/get-route-type-and-trip-type-for-asset")
    Observable<Response<AssetSearchCategoryModel>> getSearchCategory(@Body AssetSearchCategoryModel assetSearchCategoryModel);

    // Get Asset Booking Shift Time
    @POST("ams/trip-shift-time-for-asset-booking")
    Observable<Response<AssetShiftTimeModel>> getAssetShiftTime(@Body AssetShiftTimeModel assetShiftTimeModel);

    /**
     * Unlike most methods here, the reply type differs from the request type: a ShiftTimeModel is
     * posted to trip/tripshiftime and the answer is parsed into ShiftTimeResponse. Code that reads
     * the result must therefore use ShiftTimeResponse's fields, not the request's.
     */
    @POST("trip/tripshiftime")
    Observable<Response<ShiftTimeResponse>> getShiftTimeByTripType(@Body ShiftTimeModel shiftTimeModel);

    // Get Common Request Type
    @GET("trip/getRequestType")
    Observable<Response<RequestTypeModel>> getRequestType();

    // Vendor Vehicle Details List API
    @POST("contract/getVehicleDriverCheckInEntity")
    Observable<Response<List<InspectionVendorVehicleDetailsModel>>> listOfVendorVehicleDetails(@Body VendorVehicleDetailsModel vendorVehicleDetailsModel);

    // Get Vehicle Details Approved Vehicle API
    @POST("contract/getVehicleDriverApprovedEntity")
    Observable<Response<List<InspectionVehicleApprovedDetailsModel>>> getVehicleDriverApprovedEntity(@Body VendorVehicleDetailsModel vendorVehicleDetailsModel);

    // Save Vehicle Inspection API
    @POST("vehicle/saveVehicleInspection")
    Observable<Response<InspectionFormModel>> submitInspection(@Body InspectionFormModel inspectionFormModel);

    /**
     * Posts to the same path as submitDynamicInspectionForm. This variant sends a typed
     * VehicleCheckListInspectionModel and the other sends a hand-built JsonObject; both read back
     * a ResponseModel.
     */
    @POST("vehicle/addingVehicleInspection")
    Observable<Response<ResponseModel>> submitVehicleCheckListForm(@Body VehicleCheckListInspectionModel vehicleCheckListInspectionModel);

    @GET
    @Streaming
    Observable<ResponseBody> downloadImage(@Url String imageUrl);

    // Vehicle Inspection Form Details API
    @GET("fieldAppInspection/{clientId}/{inspection}/{inspectionId}/{vendorId}")
    Observable<Response<GenpactDynamicInspectionModel>> getVehicleInspectionDetailsForGenpact(@Path("clientId") String clientId, @Path("inspection") String inspection, @Path("inspectionId") int inspectionId, @Path("vendorId") int vendorId);

    /**
     * Posts a MapApiReqModel to trip/callThirdPartyAPI and parses the reply into that same class.
     * Any field the server returns is only readable if MapApiReqModel declares it; others are
     * dropped during conversion.
     */
    @POST("trip/callThirdPartyAPI")
    Observable<Response<MapApiReqModel>> getMapApiResponse(@Body MapApiReqModel mapApiReqModel);

    //Dynamic Inspection List
    @POST("vehicle/getInspectionTypes")
    Observable<Response<DynamicInspectionListModel>> getInspectionList(@Body DynamicInspectionListModel dynamicInspectionListModel);

    @GET("dynamicInspection/{clientId}/{inspection}/{inspectionId}/{vendorId}")
    Observable<Response<DynamicInspectionModel>> getVehicleInspectionDetails(@Path("clientId") String clientId, @Path("inspection") String inspection, @Path("inspectionId") int inspectionId, @Path("vendorId") int vendorId);

    /**
     * Adds a fifth segment to the path used by getVehicleInspectionDetails. The argument
     * vehicleModelName is the value placed in the {vehicleModelId} segment, so whatever string the
     * caller passes there is what the server receives in that position.
     */
    @GET("dynamicInspection/{clientId}/{inspection}/{inspectionId}/{vendorId}/{vehicleModelId}")
    Observable<Response<DynamicInspectionModel>> getVehicleInspectionModelDetails(@Path("clientId") String clientId, @Path("inspection") String inspection, @Path("inspectionId") int inspectionId, @Path("vendorId") int vendorId, @Path("vehicleModelId") String vehicleModelName);

    /**
     * Posts the filled-in DynamicInspectionSaveModel to vehicle/saveDynamicInspection and reads
     * the reply into the same class.
     */
    @POST("vehicle/saveDynamicInspection")
    Observable<Response<DynamicInspectionSaveModel>> saveDynamicInspection(@Body DynamicInspectionSaveModel dynamicInspectionSaveModel);

    /**
     * Takes a raw Gson JsonObject, which lets the caller send any set of keys without a model
     * class. It posts to the same path as submitVehicleCheckListForm.
     */
    @POST("vehicle/addingVehicleInspection")
    Observable<Response<ResponseModel>> submitDynamicInspectionForm(@Body JsonObject jsonObject);

    /**
     * Posts a VehicleNumberInspectionCheckModel to vehicle/checkLastVehicleInspection and reads
     * the reply into that same class.
     */
    @POST("vehicle/checkLastVehicleInspection")
    Observable<Response<VehicleNumberInspectionCheckModel>> inspectionCheck(@Body VehicleNumberInspectionCheckModel vehicleNumberInspectionCheckModel);

    // Inspection Penalty Details of Inspection Form
    @POST("vehicle/getPenaltyAmount")
    Observable<Response<InspectionPenaltyAmountModel>> getPenaltyAmount(@Body InspectionPenaltyAmountModel inspectionPenaltyAmountModel);

    /**
     * Posts to vehicle/getInspectionCheckList, while getInspectionList posts to
     * vehicle/getInspectionTypes. These are two separate endpoints with different models, despite
     * their similar method names.
     */
    @POST("vehicle/getInspectionCheckList")
    Observable<Response<DynamicInspectionTypeModel>> getInspectionType(@Body DynamicInspectionTypeModel dynamicInspectionTypeModel);

    /**
     * Posts a PenaltyModel to vehicle/getAllExtraPenaltyDetails and parses the reply into the same
     * class.
     */
    @POST("vehicle/getAllExtraPenaltyDetails")
    Observable<Response<PenaltyModel>> getExtraPenaltyList(@Body PenaltyModel penaltyModel);

    /**
     * Posts an InspectionExtraModel to vehicle/saveExtraPenalty. As with the other save calls, the
     * caller learns the outcome from the Response status and the returned model, since HTTP error
     * statuses do not raise onError.
     */
    @POST("vehicle/saveExtraPenalty")
    Observable<Response<InspectionExtraModel>> saveExtraInspection(@Body InspectionExtraModel inspectionExtraModel);
}
