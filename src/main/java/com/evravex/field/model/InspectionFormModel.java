/*
 * Holds one vehicle inspection record as a flat set of fields that Gson maps to and from JSON,
 * with each JSON key fixed by the field's @SerializedName rather than by the Java name. Nearly
 * every checklist item is kept as a String value plus a matching String remarks field. Alongside
 * these are penalty figures, driver, vendor and check-in ids, city, center and branch fields, and
 * two nested objects of types EfmfmUserMaster and EFmFmVehicleMaster. Every field carries @Expose,
 * so a Gson built with excludeFieldsWithoutExposeAnnotation reads and writes all of them. The
 * accessors only read or assign a field, with no checks, conversion or copying, so calls can come
 * in any order.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectionFormModel {

	/**
	 * Checklist value stored as a String exactly as received; nothing in this class limits it to a
	 * fixed set of tokens, so any comparison or parsing is left to callers. Its remark is
	 * statePermitRemarks further down, because the fields are not declared in value-and-remark
	 * order.
	 */
	@Expose
	@SerializedName("statePermit")
	private String statePermit;
	/**
	 * Remark for wornOutTyres, which is the last field declared. The two are set independently, so
	 * a remark can be present while the value is null, or the reverse.
	 */
	@Expose
	@SerializedName("wornOutTyresRemarks")
	private String wornOutTyresRemarks;
	/**
	 * Pairs with documentInsuranceRemarks; neither setter touches the other field, so keeping a
	 * value and its remark in step is up to the code that fills this object.
	 */
	@Expose
	@SerializedName("documentInsurance")
	private String documentInsurance;
	/**
	 * One of the few checklist items whose remark, doorsWindowsRemarks, is declared right after
	 * it.
	 */
	@Expose
	@SerializedName("doorsWindows")
	private String doorsWindows;
	/**
	 * Pairs with pollutionRemarks; stored as text with no validation.
	 */
	@Expose
	@SerializedName("pollution")
	private String pollution;
	@Expose
	@SerializedName("doorsWindowsRemarks")
	private String doorsWindowsRemarks;
	/**
	 * Pairs with commercialLicenseRemarks; stored as text with no validation.
	 */
	@Expose
	@SerializedName("commercialLicense")
	private String commercialLicense;
	/**
	 * Pairs with documentationRemarks, declared a few fields below.
	 */
	@Expose
	@SerializedName("documentation")
	private String documentation;
	/**
	 * The JSON key spells Fiveyears with a lowercase y, as does its remarks key; a payload that
	 * uses any other spelling leaves both fields null.
	 */
	@Expose
	@SerializedName("vehicleModelOverFiveyears")
	private String vehicleModelOverFiveyears;
	@Expose
	@SerializedName("documentationRemarks")
	private String documentationRemarks;
	/**
	 * Held as a String, not a boolean. Gson's String adapter still accepts JSON literals, so
	 * {"windShieldBroken": true} is read as the text "true" and would be written back as the
	 * quoted string "true".
	 */
	@Expose
	@SerializedName("windShieldBroken")
	private String windShieldBroken;
	/**
	 * Pairs with plyingOfUnregisteredDriversRemarks; stored as text with no validation.
	 */
	@Expose
	@SerializedName("plyingOfUnregisteredDrivers")
	private String plyingOfUnregisteredDrivers;
	/**
	 * Pairs with plyingOfUnregisteredCabRemarks; stored as text with no validation.
	 */
	@Expose
	@SerializedName("plyingOfUnregisteredCab")
	private String plyingOfUnregisteredCab;
	/**
	 * A count kept as a String. Gson reads a JSON number such as 3 into the text "3", and nothing
	 * here recomputes it from the checklist fields or checks that it is numeric, so callers that
	 * need arithmetic must parse it themselves.
	 */
	@Expose
	@SerializedName("totalCountOfNcs")
	private String totalCountOfNcs;
	/**
	 * Amount kept as text; a JSON number 250.5 arrives as "250.5". No rounding, currency or sign
	 * handling happens in this class.
	 */
	@Expose
	@SerializedName("penaltyAmount")
	private String penaltyAmount;
	/**
	 * Free text that accompanies penaltyAmount; the two are not linked by any code here.
	 */
	@Expose
	@SerializedName("penaltyDescription")
	private String penaltyDescription;

	/**
	 * Stored as plain text without parsing, so its format is whatever the sender supplies.
	 */
	@Expose
	@SerializedName("tripType")
	private String tripType;
	/**
	 * Kept as a String rather than a time type, so no time parsing or time-zone handling happens
	 * here.
	 */
	@Expose
	@SerializedName("shiftTime")
	private String shiftTime;
	/**
	 * Remarks fields from here down to workingHeadlightsAndIndicatorsRemarks are declared apart
	 * from their value fields, which appear later from acNotWorking onward.
	 */
	@Expose
	@SerializedName("acNotWorkingRemarks")
	private String acNotWorkingRemarks;
	@Expose
	@SerializedName("visibleBodyPaintAndMajorDentRemarks")
	private String visibleBodyPaintAndMajorDentRemarks;
	@Expose
	@SerializedName("dirtyUncleanVehicleRemarks")
	private String dirtyUncleanVehicleRemarks;
	@Expose
	@SerializedName("driverUniformRemarks")
	private String driverUniformRemarks;
	@Expose
	@SerializedName("fireExtingusherRemarks")
	private String fireExtingusherRemarks;
	@Expose
	@SerializedName("firstAidKitRemarks")
	private String firstAidKitRemarks;
	/**
	 * Remark for foundUnderInfluenceOfLiquorDrugs; set independently of that value.
	 */
	@Expose
	@SerializedName("foundUnderInfluenceOfLiquorDrugsRemarks")
	private String foundUnderInfluenceOfLiquorDrugsRemarks;
	@Expose
	@SerializedName("allSeatBeltsWorkingRemarks")
	private String allSeatBeltsWorkingRemarks;
	@Expose
	@SerializedName("seatCoverRemarks")
	private String seatCoverRemarks;
	@Expose
	@SerializedName("spareWheelRemarks")
	private String spareWheelRemarks;
	@Expose
	@SerializedName("toolkitRemarks")
	private String toolkitRemarks;
	@Expose
	@SerializedName("fogLightsRemarks")
	private String fogLightsRemarks;
	@Expose
	@SerializedName("wiperWorkingRemarks")
	private String wiperWorkingRemarks;
	/**
	 * Unlike vendorId, driverId and checkInId this id is a String, so it is written to JSON as a
	 * quoted value and never parsed as a number here.
	 */
	@Expose
	@SerializedName("branchId")
	private String branchId;
	@Expose
	@SerializedName("gpsRemarks")
	private String gpsRemarks;
	/**
	 * Kept as a String, while the nested efmFmUserMaster object is a separate field; nothing here
	 * keeps the two consistent.
	 */
	@Expose
	@SerializedName("userId")
	private String userId;
	@Expose
	@SerializedName("workingHeadlightsAndIndicatorsRemarks")
	private String workingHeadlightsAndIndicatorsRemarks;
	/**
	 * Nested object that Gson reads and writes with that type's own field mapping; it stays null
	 * when the key is absent.
	 */
	@Expose
	@SerializedName("efmFmUserMaster")
	private EfmfmUserMaster efmFmUserMaster;
	@Expose
	@SerializedName("documentRcRemarks")
	private String documentRcRemarks;
	/**
	 * Stored as text with no validation; the penalty model carries a field under the same JSON
	 * key.
	 */
	@Expose
	@SerializedName("combinedFacility")
	private String combinedFacility;
	@Expose
	@SerializedName("fitnessRemarks")
	private String fitnessRemarks;
	/**
	 * Set independently of driverId; nothing in this class checks that the name and the id refer
	 * to the same record.
	 */
	@Expose
	@SerializedName("driverName")
	private String driverName;
	/**
	 * Remark for passengerTax, which is declared near the end of the class.
	 */
	@Expose
	@SerializedName("passengerTaxRemarks")
	private String passengerTaxRemarks;
	/**
	 * Primitive int, so a missing key leaves it at 0 and a 0 cannot be told apart from an absent
	 * value. A numeric string such as "12" is accepted by Gson, but a non-numeric value makes the
	 * whole parse fail rather than just this field.
	 */
	@Expose
	@SerializedName("vendorId")
	private int vendorId;
	@Expose
	@SerializedName("nationalPermitRemarks")
	private String nationalPermitRemarks;
	/**
	 * Nested vehicle object deserialized with that type's own mapping; null when the key is
	 * absent.
	 */
	@Expose
	@SerializedName("efmFmVehicleMaster")
	private EFmFmVehicleMaster efmFmVehicleMaster;
	/**
	 * Remark for statePermit, declared at the top of the class.
	 */
	@Expose
	@SerializedName("statePermitRemarks")
	private String statePermitRemarks;
	/**
	 * Value paired with acNotWorkingRemarks, declared much earlier.
	 */
	@Expose
	@SerializedName("acNotWorking")
	private String acNotWorking;
	@Expose
	@SerializedName("documentInsuranceRemarks")
	private String documentInsuranceRemarks;
	@Expose
	@SerializedName("visibleBodyPaintAndMajorDent")
	private String visibleBodyPaintAndMajorDent;
	@Expose
	@SerializedName("pollutionRemarks")
	private String pollutionRemarks;
	@Expose
	@SerializedName("dirtyUncleanVehicle")
	private String dirtyUncleanVehicle;
	@Expose
	@SerializedName("commercialLicenseRemarks")
	private String commercialLicenseRemarks;
	@Expose
	@SerializedName("driverUniform")
	private String driverUniform;
	@Expose
	@SerializedName("vehicleModelOverFiveyearsRemarks")
	private String vehicleModelOverFiveyearsRemarks;
	/**
	 * The key is spelled fireExtingusher, exactly as in fireExtingusherRemarks; payloads must
	 * match that spelling for the field to be filled.
	 */
	@Expose
	@SerializedName("fireExtingusher")
	private String fireExtingusher;
	@Expose
	@SerializedName("windShieldBrokenRemarks")
	private String windShieldBrokenRemarks;
	@Expose
	@SerializedName("firstAidKit")
	private String firstAidKit;
	@Expose
	@SerializedName("plyingOfUnregisteredDriversRemarks")
	private String plyingOfUnregisteredDriversRemarks;
	/**
	 * Value paired with foundUnderInfluenceOfLiquorDrugsRemarks; stored as text with no
	 * validation.
	 */
	@Expose
	@SerializedName("foundUnderInfluenceOfLiquorDrugs")
	private String foundUnderInfluenceOfLiquorDrugs;
	@Expose
	@SerializedName("plyingOfUnregisteredCabRemarks")
	private String plyingOfUnregisteredCabRemarks;
	@Expose
	@SerializedName("allSeatBeltsWorking")
	private String allSeatBeltsWorking;
	/**
	 * The one remarks field without a matching value field; it holds free text about the
	 * inspection as a whole.
	 */
	@Expose
	@SerializedName("feedbackRemarks")
	private String feedbackRemarks;
	@Expose
	@SerializedName("seatCover")
	private String seatCover;
	/**
	 * Free-form status text; no set of allowed values is enforced here.
	 */
	@Expose
	@SerializedName("status")
	private String status;
	@Expose
	@SerializedName("spareWheel")
	private String spareWheel;
	/**
	 * List of ids as Strings, exposed for both reading and writing, unlike the field with the same
	 * key in InspectionPenaltyAmountModel, which is left out when serializing. A JSON array
	 * ["4","7"] becomes a two-element list, and an absent key leaves the list null rather than
	 * empty.
	 */
	@Expose
	@SerializedName("penaltyIdList")
	private List<String> penaltyIdList;
	@Expose
	@SerializedName("toolkit")
	private String toolkit;
	@Expose
	@SerializedName("cityName")
	private String cityName;
	@Expose
	@SerializedName("fogLights")
	private String fogLights;
	/**
	 * Date kept as text under the key inspectionDateStr; the penalty model uses a different key,
	 * inspectionDate, so the two payloads are not interchangeable for this field.
	 */
	@Expose
	@SerializedName("inspectionDateStr")
	private String inspectionDateStr;
	@Expose
	@SerializedName("wiperWorking")
	private String wiperWorking;
	/**
	 * Primitive int: absent or null in JSON leaves 0, so a 0 cannot be told apart from a missing
	 * driver.
	 */
	@Expose
	@SerializedName("driverId")
	private int driverId;
	@Expose
	@SerializedName("gps")
	private String gps;
	/**
	 * Primitive int defaulting to 0 when the key is absent, like vendorId and driverId.
	 */
	@Expose
	@SerializedName("checkInId")
	private int checkInId;
	@Expose
	@SerializedName("workingHeadlightsAndIndicators")
	private String workingHeadlightsAndIndicators;
	/**
	 * Its getter is declared among the documentInsurance accessors and its setter at the end of
	 * the class.
	 */
	@Expose
	@SerializedName("senderType")
	private String senderType;
	@Expose
	@SerializedName("documentRc")
	private String documentRc;
	/**
	 * Stored as text; no parsing of its contents happens in this class.
	 */
	@Expose
	@SerializedName("accessTypeConfig")
	private String accessTypeConfig;
	@Expose
	@SerializedName("fitness")
	private String fitness;
	@Expose
	@SerializedName("clientType")
	private String clientType;
	@Expose
	@SerializedName("passengerTax")
	private String passengerTax;
	/**
	 * Together with cityName and branchId, carried as plain text; nothing here checks that they
	 * agree with each other.
	 */
	@Expose
	@SerializedName("centerName")
	private String centerName;
	@Expose
	@SerializedName("nationalPermit")
	private String nationalPermit;
	/**
	 * Checklist value whose remark, wornOutTyresRemarks, is the second field declared.
	 */
	@Expose
	@SerializedName("wornOutTyres")
	private String wornOutTyres;

	/**
	 * 
	 * @return The statePermit
	 */
	public String getStatePermit() {
		// Returns the stored reference as is, which is null until set or deserialized; every
		// String getter in this class follows the same pattern.
		return statePermit;
	}

	/**
	 * 
	 * @param statePermit
	 *            The statePermit
	 */
	public void setStatePermit(String statePermit) {
		// Assigns without trimming or validation; passing null clears the value, and with Gson's
		// default settings a null field is omitted from the JSON output.
		this.statePermit = statePermit;
	}

	/**
	 * 
	 * @return The wornOutTyresRemarks
	 */
	public String getWornOutTyresRemarks() {
		return wornOutTyresRemarks;
	}

	/**
	 * 
	 * @param wornOutTyresRemarks
	 *            The wornOutTyresRemarks
	 */
	public void setWornOutTyresRemarks(String wornOutTyresRemarks) {
		this.wornOutTyresRemarks = wornOutTyresRemarks;
	}

	/**
	 * 
	 * @return The documentInsurance
	 */
	public String getDocumentInsurance() {
		return documentInsurance;
	}

	/**
	 * Getter declared away from its setter, setSenderType, which is at the bottom of the class.
	 */
	public String getSenderType() {
		return senderType;
	}

	/**
	 * 
	 * @param documentInsurance
	 *            The documentInsurance
	 */
	public void setDocumentInsurance(String documentInsurance) {
		this.documentInsurance = documentInsurance;
	}

	/**
	 * 
	 * @return The doorsWindows
	 */
	public String getDoorsWindows() {
		return doorsWindows;
	}

	/**
	 * 
	 * @param doorsWindows
	 *            The doorsWindows
	 */
	public void setDoorsWindows(String doorsWindows) {
		this.doorsWindows = doorsWindows;
	}

	/**
	 * 
	 * @return The pollution
	 */
	public String getPollution() {
		return pollution;
	}

	/**
	 * Getter declared away from its setter, setNationalPermit, which is the last method in the
	 * class.
	 */
	public String getNationalPermit() {
		return nationalPermit;
	}

	/**
	 * 
	 * @param pollution
	 *            The pollution
	 */
	public void setPollution(String pollution) {
		this.pollution = pollution;
	}

	/**
	 * 
	 * @return The doorsWindowsRemarks
	 */
	public String getDoorsWindowsRemarks() {
		return doorsWindowsRemarks;
	}

	/**
	 * 
	 * @param doorsWindowsRemarks
	 *            The doorsWindowsRemarks
	 */
	public void setDoorsWindowsRemarks(String doorsWindowsRemarks) {
		this.doorsWindowsRemarks = doorsWindowsRemarks;
	}

	/**
	 * 
	 * @return The commercialLicense
	 */
	public String getCommercialLicense() {
		return commercialLicense;
	}

	/**
	 * 
	 * @param commercialLicense
	 *            The commercialLicense
	 */
	public void setCommercialLicense(String commercialLicense) {
		this.commercialLicense = commercialLicense;
	}

	/**
	 * 
	 * @return The documentation
	 */
	public String getDocumentation() {
		return documentation;
	}

	/**
	 * 
	 * @param documentation
	 *            The documentation
	 */
	public void setDocumentation(String documentation) {
		this.documentation = documentation;
	}

	/**
	 * 
	 * @return The vehicleModelOverFiveyears
	 */
	public String getVehicleModelOverFiveyears() {
		return vehicleModelOverFiveyears;
	}

	/**
	 * 
	 * @param vehicleModelOverFiveyears
	 *            The vehicleModelOverFiveyears
	 */
	public void setVehicleModelOverFiveyears(String vehicleModelOverFiveyears) {
		this.vehicleModelOverFiveyears = vehicleModelOverFiveyears;
	}

	/**
	 * 
	 * @return The documentationRemarks
	 */
	public String getDocumentationRemarks() {
		return documentationRemarks;
	}

	/**
	 * 
	 * @param documentationRemarks
	 *            The documentationRemarks
	 */
	public void setDocumentationRemarks(String documentationRemarks) {
		this.documentationRemarks = documentationRemarks;
	}

	/**
	 * 
	 * @return The windShieldBroken
	 */
	public String getWindShieldBroken() {
		return windShieldBroken;
	}

	/**
	 * 
	 * @param windShieldBroken
	 *            The windShieldBroken
	 */
	public void setWindShieldBroken(String windShieldBroken) {
		this.windShieldBroken = windShieldBroken;
	}

	/**
	 * 
	 * @return The plyingOfUnregisteredDrivers
	 */
	public String getPlyingOfUnregisteredDrivers() {
		return plyingOfUnregisteredDrivers;
	}

	/**
	 * 
	 * @param plyingOfUnregisteredDrivers
	 *            The plyingOfUnregisteredDrivers
	 */
	public void setPlyingOfUnregisteredDrivers(
			String plyingOfUnregisteredDrivers) {
		this.plyingOfUnregisteredDrivers = plyingOfUnregisteredDrivers;
	}

	/**
	 * 
	 * @return The plyingOfUnregisteredCab
	 */
	public String getPlyingOfUnregisteredCab() {
		return plyingOfUnregisteredCab;
	}

	/**
	 * 
	 * @param plyingOfUnregisteredCab
	 *            The plyingOfUnregisteredCab
	 */
	public void setPlyingOfUnregisteredCab(String plyingOfUnregisteredCab) {
		this.plyingOfUnregisteredCab = plyingOfUnregisteredCab;
	}

	/**
	 * 
	 * @return The totalCountOfNcs
	 */
	public String getTotalCountOfNcs() {
		// Returns the count as the stored text, for example "3"; callers that need a number must
		// parse it and handle null.
		return totalCountOfNcs;
	}

	/**
	 * 
	 * @param totalCountOfNcs
	 *            The totalCountOfNcs
	 */
	public void setTotalCountOfNcs(String totalCountOfNcs) {
		this.totalCountOfNcs = totalCountOfNcs;
	}

	/**
	 * 
	 * @return The penaltyAmount
	 */
	public String getPenaltyAmount() {
		// Returns the amount text unchanged; no numeric conversion happens here.
		return penaltyAmount;
	}

	/**
	 * 
	 * @param penaltyAmount
	 *            The penaltyAmount
	 */
	public void setPenaltyAmount(String penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	/**
	 * 
	 * @return The penaltyDescription
	 */
	public String getPenaltyDescription() {
		return penaltyDescription;
	}

	/**
	 * 
	 * @param penaltyDescription
	 *            The penaltyDescription
	 */
	public void setPenaltyDescription(String penaltyDescription) {
		this.penaltyDescription = penaltyDescription;
	}

	/**
	 * 
	 * @return The tripType
	 */
	public String getTripType() {
		return tripType;
	}

	/**
	 * 
	 * @param tripType
	 *            The tripType
	 */
	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	/**
	 * 
	 * @return The shiftTime
	 */
	public String getShiftTime() {
		return shiftTime;
	}

	/**
	 * 
	 * @param shiftTime
	 *            The shiftTime
	 */
	public void setShiftTime(String shiftTime) {
		this.shiftTime = shiftTime;
	}

	/**
	 * 
	 * @return The acNotWorkingRemarks
	 */
	public String getAcNotWorkingRemarks() {
		return acNotWorkingRemarks;
	}

	/**
	 * 
	 * @param acNotWorkingRemarks
	 *            The acNotWorkingRemarks
	 */
	public void setAcNotWorkingRemarks(String acNotWorkingRemarks) {
		this.acNotWorkingRemarks = acNotWorkingRemarks;
	}

	/**
	 * 
	 * @return The visibleBodyPaintAndMajorDentRemarks
	 */
	public String getVisibleBodyPaintAndMajorDentRemarks() {
		return visibleBodyPaintAndMajorDentRemarks;
	}

	/**
	 * 
	 * @param visibleBodyPaintAndMajorDentRemarks
	 *            The visibleBodyPaintAndMajorDentRemarks
	 */
	public void setVisibleBodyPaintAndMajorDentRemarks(
			String visibleBodyPaintAndMajorDentRemarks) {
		this.visibleBodyPaintAndMajorDentRemarks = visibleBodyPaintAndMajorDentRemarks;
	}

	/**
	 * 
	 * @return The dirtyUncleanVehicleRemarks
	 */
	public String getDirtyUncleanVehicleRemarks() {
		return dirtyUncleanVehicleRemarks;
	}

	/**
	 * 
	 * @param dirtyUncleanVehicleRemarks
	 *            The dirtyUncleanVehicleRemarks
	 */
	public void setDirtyUncleanVehicleRemarks(String dirtyUncleanVehicleRemarks) {
		this.dirtyUncleanVehicleRemarks = dirtyUncleanVehicleRemarks;
	}

	/**
	 * 
	 * @return The driverUniformRemarks
	 */
	public String getDriverUniformRemarks() {
		return driverUniformRemarks;
	}

	/**
	 * 
	 * @param driverUniformRemarks
	 *            The driverUniformRemarks
	 */
	public void setDriverUniformRemarks(String driverUniformRemarks) {
		this.driverUniformRemarks = driverUniformRemarks;
	}

	/**
	 * 
	 * @return The fireExtingusherRemarks
	 */
	public String getFireExtingusherRemarks() {
		return fireExtingusherRemarks;
	}

	/**
	 * 
	 * @param fireExtingusherRemarks
	 *            The fireExtingusherRemarks
	 */
	public void setFireExtingusherRemarks(String fireExtingusherRemarks) {
		this.fireExtingusherRemarks = fireExtingusherRemarks;
	}

	/**
	 * 
	 * @return The firstAidKitRemarks
	 */
	public String getFirstAidKitRemarks() {
		return firstAidKitRemarks;
	}

	/**
	 * 
	 * @param firstAidKitRemarks
	 *            The firstAidKitRemarks
	 */
	public void setFirstAidKitRemarks(String firstAidKitRemarks) {
		this.firstAidKitRemarks = firstAidKitRemarks;
	}

	/**
	 * 
	 * @return The foundUnderInfluenceOfLiquorDrugsRemarks
	 */
	public String getFoundUnderInfluenceOfLiquorDrugsRemarks() {
		return foundUnderInfluenceOfLiquorDrugsRemarks;
	}

	/**
	 * 
	 * @param foundUnderInfluenceOfLiquorDrugsRemarks
	 *            The foundUnderInfluenceOfLiquorDrugsRemarks
	 */
	public void setFoundUnderInfluenceOfLiquorDrugsRemarks(
			String foundUnderInfluenceOfLiquorDrugsRemarks) {
		this.foundUnderInfluenceOfLiquorDrugsRemarks = foundUnderInfluenceOfLiquorDrugsRemarks;
	}

	/**
	 * 
	 * @return The allSeatBeltsWorkingRemarks
	 */
	public String getAllSeatBeltsWorkingRemarks() {
		return allSeatBeltsWorkingRemarks;
	}

	/**
	 * 
	 * @param allSeatBeltsWorkingRemarks
	 *            The allSeatBeltsWorkingRemarks
	 */
	public void setAllSeatBeltsWorkingRemarks(String allSeatBeltsWorkingRemarks) {
		this.allSeatBeltsWorkingRemarks = allSeatBeltsWorkingRemarks;
	}

	/**
	 * 
	 * @return The seatCoverRemarks
	 */
	public String getSeatCoverRemarks() {
		return seatCoverRemarks;
	}

	/**
	 * 
	 * @param seatCoverRemarks
	 *            The seatCoverRemarks
	 */
	public void setSeatCoverRemarks(String seatCoverRemarks) {
		this.seatCoverRemarks = seatCoverRemarks;
	}

	/**
	 * 
	 * @return The spareWheelRemarks
	 */
	public String getSpareWheelRemarks() {
		return spareWheelRemarks;
	}

	/**
	 * 
	 * @param spareWheelRemarks
	 *            The spareWheelRemarks
	 */
	public void setSpareWheelRemarks(String spareWheelRemarks) {
		this.spareWheelRemarks = spareWheelRemarks;
	}

	/**
	 * 
	 * @return The toolkitRemarks
	 */
	public String getToolkitRemarks() {
		return toolkitRemarks;
	}

	/**
	 * 
	 * @param toolkitRemarks
	 *            The toolkitRemarks
	 */
	public void setToolkitRemarks(String toolkitRemarks) {
		this.toolkitRemarks = toolkitRemarks;
	}

	/**
	 * 
	 * @return The fogLightsRemarks
	 */
	public String getFogLightsRemarks() {
		return fogLightsRemarks;
	}

	/**
	 * 
	 * @param fogLightsRemarks
	 *            The fogLightsRemarks
	 */
	public void setFogLightsRemarks(String fogLightsRemarks) {
		this.fogLightsRemarks = fogLightsRemarks;
	}

	/**
	 * 
	 * @return The wiperWorkingRemarks
	 */
	public String getWiperWorkingRemarks() {
		return wiperWorkingRemarks;
	}

	/**
	 * 
	 * @param wiperWorkingRemarks
	 *            The wiperWorkingRemarks
	 */
	public void setWiperWorkingRemarks(String wiperWorkingRemarks) {
		this.wiperWorkingRemarks = wiperWorkingRemarks;
	}

	/**
	 * 
	 * @return The branchId
	 */
	public String getBranchId() {
		return branchId;
	}

	/**
	 * 
	 * @param branchId
	 *            The branchId
	 */
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	/**
	 * 
	 * @return The gpsRemarks
	 */
	public String getGpsRemarks() {
		return gpsRemarks;
	}

	/**
	 * 
	 * @param gpsRemarks
	 *            The gpsRemarks
	 */
	public void setGpsRemarks(String gpsRemarks) {
		this.gpsRemarks = gpsRemarks;
	}

	/**
	 * 
	 * @return The userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * 
	 * @param userId
	 *            The userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * 
	 * @return The workingHeadlightsAndIndicatorsRemarks
	 */
	public String getWorkingHeadlightsAndIndicatorsRemarks() {
		return workingHeadlightsAndIndicatorsRemarks;
	}

	/**
	 * 
	 * @param workingHeadlightsAndIndicatorsRemarks
	 *            The workingHeadlightsAndIndicatorsRemarks
	 */
	public void setWorkingHeadlightsAndIndicatorsRemarks(
			String workingHeadlightsAndIndicatorsRemarks) {
		this.workingHeadlightsAndIndicatorsRemarks = workingHeadlightsAndIndicatorsRemarks;
	}

	/**
	 * 
	 * @return The efmFmUserMaster
	 */
	public EfmfmUserMaster getEfmFmUserMaster() {
		// Returns the nested object itself, so changes made through the returned reference alter
		// this record.
		return efmFmUserMaster;
	}

	/**
	 * 
	 * @param efmFmUserMaster
	 *            The efmFmUserMaster
	 */
	public void setEfmFmUserMaster(EfmfmUserMaster efmFmUserMaster) {
		// Stores the given reference without copying; null is accepted and drops the key from
		// default Gson output.
		this.efmFmUserMaster = efmFmUserMaster;
	}

	/**
	 * 
	 * @return The documentRcRemarks
	 */
	public String getDocumentRcRemarks() {
		return documentRcRemarks;
	}

	/**
	 * 
	 * @param documentRcRemarks
	 *            The documentRcRemarks
	 */
	public void setDocumentRcRemarks(String documentRcRemarks) {
		this.documentRcRemarks = documentRcRemarks;
	}

	/**
	 * 
	 * @return The combinedFacility
	 */
	public String getCombinedFacility() {
		return combinedFacility;
	}

	/**
	 * 
	 * @param combinedFacility
	 *            The combinedFacility
	 */
	public void setCombinedFacility(String combinedFacility) {
		this.combinedFacility = combinedFacility;
	}

	/**
	 * 
	 * @return The fitnessRemarks
	 */
	public String getFitnessRemarks() {
		return fitnessRemarks;
	}

	/**
	 * 
	 * @param fitnessRemarks
	 *            The fitnessRemarks
	 */
	public void setFitnessRemarks(String fitnessRemarks) {
		this.fitnessRemarks = fitnessRemarks;
	}

	/**
	 * 
	 * @return The driverName
	 */
	public String getDriverName() {
		return driverName;
	}

	/**
	 * 
	 * @param driverName
	 *            The driverName
	 */
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	/**
	 * 
	 * @return The passengerTaxRemarks
	 */
	public String getPassengerTaxRemarks() {
		return passengerTaxRemarks;
	}

	/**
	 * 
	 * @param passengerTaxRemarks
	 *            The passengerTaxRemarks
	 */
	public void setPassengerTaxRemarks(String passengerTaxRemarks) {
		this.passengerTaxRemarks = passengerTaxRemarks;
	}

	/**
	 * 
	 * @return The vendorId
	 */
	public int getVendorId() {
		// Returns 0 when the id was never set or was absent from the JSON.
		return vendorId;
	}

	/**
	 * 
	 * @param vendorId
	 *            The vendorId
	 */
	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	/**
	 * 
	 * @return The nationalPermitRemarks
	 */
	public String getNationalPermitRemarks() {
		return nationalPermitRemarks;
	}

	/**
	 * 
	 * @param nationalPermitRemarks
	 *            The nationalPermitRemarks
	 */
	public void setNationalPermitRemarks(String nationalPermitRemarks) {
		this.nationalPermitRemarks = nationalPermitRemarks;
	}

	/**
	 * 
	 * @return The efmFmVehicleMaster
	 */
	public EFmFmVehicleMaster getEfmFmVehicleMaster() {
		// Returns the nested vehicle object itself; changes made through it alter this record.
		return efmFmVehicleMaster;
	}

	/**
	 * 
	 * @param efmFmVehicleMaster
	 *            The efmFmVehicleMaster
	 */
	public void setEfmFmVehicleMaster(EFmFmVehicleMaster efmFmVehicleMaster) {
		// Stores the caller's reference; null is accepted.
		this.efmFmVehicleMaster = efmFmVehicleMaster;
	}

	/**
	 * 
	 * @return The statePermitRemarks
	 */
	public String getStatePermitRemarks() {
		return statePermitRemarks;
	}

	/**
	 * 
	 * @param statePermitRemarks
	 *            The statePermitRemarks
	 */
	public void setStatePermitRemarks(String statePermitRemarks) {
		this.statePermitRemarks = statePermitRemarks;
	}

	/**
	 * 
	 * @return The acNotWorking
	 */
	public String getAcNotWorking() {
		return acNotWorking;
	}

	/**
	 * 
	 * @param acNotWorking
	 *            The acNotWorking
	 */
	public void setAcNotWorking(String acNotWorking) {
		this.acNotWorking = acNotWorking;
	}

	/**
	 * 
	 * @return The documentInsuranceRemarks
	 */
	public String getDocumentInsuranceRemarks() {
		return documentInsuranceRemarks;
	}

	/**
	 * 
	 * @param documentInsuranceRemarks
	 *            The documentInsuranceRemarks
	 */
	public void setDocumentInsuranceRemarks(String documentInsuranceRemarks) {
		this.documentInsuranceRemarks = documentInsuranceRemarks;
	}

	/**
	 * 
	 * @return The visibleBodyPaintAndMajorDent
	 */
	public String getVisibleBodyPaintAndMajorDent() {
		return visibleBodyPaintAndMajorDent;
	}

	/**
	 * 
	 * @param visibleBodyPaintAndMajorDent
	 *            The visibleBodyPaintAndMajorDent
	 */
	public void setVisibleBodyPaintAndMajorDent(
			String visibleBodyPaintAndMajorDent) {
		this.visibleBodyPaintAndMajorDent = visibleBodyPaintAndMajorDent;
	}

	/**
	 * 
	 * @return The pollutionRemarks
	 */
	public String getPollutionRemarks() {
		return pollutionRemarks;
	}

	/**
	 * 
	 * @param pollutionRemarks
	 *            The pollutionRemarks
	 */
	public void setPollutionRemarks(String pollutionRemarks) {
		this.pollutionRemarks = pollutionRemarks;
	}

	/**
	 * 
	 * @return The dirtyUncleanVehicle
	 */
	public String getDirtyUncleanVehicle() {
		return dirtyUncleanVehicle;
	}

	/**
	 * 
	 * @param dirtyUncleanVehicle
	 *            The dirtyUncleanVehicle
	 */
	public void setDirtyUncleanVehicle(String dirtyUncleanVehicle) {
		this.dirtyUncleanVehicle = dirtyUncleanVehicle;
	}

	/**
	 * 
	 * @return The commercialLicenseRemarks
	 */
	public String getCommercialLicenseRemarks() {
		return commercialLicenseRemarks;
	}

	/**
	 * 
	 * @param commercialLicenseRemarks
	 *            The commercialLicenseRemarks
	 */
	public void setCommercialLicenseRemarks(String commercialLicenseRemarks) {
		this.commercialLicenseRemarks = commercialLicenseRemarks;
	}

	/**
	 * 
	 * @return The driverUniform
	 */
	public String getDriverUniform() {
		return driverUniform;
	}

	/**
	 * 
	 * @param driverUniform
	 *            The driverUniform
	 */
	public void setDriverUniform(String driverUniform) {
		this.driverUniform = driverUniform;
	}

	/**
	 * 
	 * @return The vehicleModelOverFiveyearsRemarks
	 */
	public String getVehicleModelOverFiveyearsRemarks() {
		return vehicleModelOverFiveyearsRemarks;
	}

	/**
	 * 
	 * @param vehicleModelOverFiveyearsRemarks
	 *            The vehicleModelOverFiveyearsRemarks
	 */
	public void setVehicleModelOverFiveyearsRemarks(
			String vehicleModelOverFiveyearsRemarks) {
		this.vehicleModelOverFiveyearsRemarks = vehicleModelOverFiveyearsRemarks;
	}

	/**
	 * 
	 * @return The fireExtingusher
	 */
	public String getFireExtingusher() {
		return fireExtingusher;
	}

	/**
	 * 
	 * @param fireExtingusher
	 *            The fireExtingusher
	 */
	public void setFireExtingusher(String fireExtingusher) {
		this.fireExtingusher = fireExtingusher;
	}

	/**
	 * 
	 * @return The windShieldBrokenRemarks
	 */
	public String getWindShieldBrokenRemarks() {
		return windShieldBrokenRemarks;
	}

	/**
	 * 
	 * @param windShieldBrokenRemarks
	 *            The windShieldBrokenRemarks
	 */
	public void setWindShieldBrokenRemarks(String windShieldBrokenRemarks) {
		this.windShieldBrokenRemarks = windShieldBrokenRemarks;
	}

	/**
	 * 
	 * @return The firstAidKit
	 */
	public String getFirstAidKit() {
		return firstAidKit;
	}

	/**
	 * 
	 * @param firstAidKit
	 *            The firstAidKit
	 */
	public void setFirstAidKit(String firstAidKit) {
		this.firstAidKit = firstAidKit;
	}

	/**
	 * 
	 * @return The plyingOfUnregisteredDriversRemarks
	 */
	public String getPlyingOfUnregisteredDriversRemarks() {
		return plyingOfUnregisteredDriversRemarks;
	}

	/**
	 * 
	 * @param plyingOfUnregisteredDriversRemarks
	 *            The plyingOfUnregisteredDriversRemarks
	 */
	public void setPlyingOfUnregisteredDriversRemarks(
			String plyingOfUnregisteredDriversRemarks) {
		this.plyingOfUnregisteredDriversRemarks = plyingOfUnregisteredDriversRemarks;
	}

	/**
	 * 
	 * @return The foundUnderInfluenceOfLiquorDrugs
	 */
	public String getFoundUnderInfluenceOfLiquorDrugs() {
		return foundUnderInfluenceOfLiquorDrugs;
	}

	/**
	 * 
	 * @param foundUnderInfluenceOfLiquorDrugs
	 *            The foundUnderInfluenceOfLiquorDrugs
	 */
	public void setFoundUnderInfluenceOfLiquorDrugs(
			String foundUnderInfluenceOfLiquorDrugs) {
		this.foundUnderInfluenceOfLiquorDrugs = foundUnderInfluenceOfLiquorDrugs;
	}

	/**
	 * 
	 * @return The plyingOfUnregisteredCabRemarks
	 */
	public String getPlyingOfUnregisteredCabRemarks() {
		return plyingOfUnregisteredCabRemarks;
	}

	/**
	 * 
	 * @param plyingOfUnregisteredCabRemarks
	 *            The plyingOfUnregisteredCabRemarks
	 */
	public void setPlyingOfUnregisteredCabRemarks(
			String plyingOfUnregisteredCabRemarks) {
		this.plyingOfUnregisteredCabRemarks = plyingOfUnregisteredCabRemarks;
	}

	/**
	 * 
	 * @return The allSeatBeltsWorking
	 */
	public String getAllSeatBeltsWorking() {
		return allSeatBeltsWorking;
	}

	/**
	 * 
	 * @param allSeatBeltsWorking
	 *            The allSeatBeltsWorking
	 */
	public void setAllSeatBeltsWorking(String allSeatBeltsWorking) {
		this.allSeatBeltsWorking = allSeatBeltsWorking;
	}

	/**
	 * 
	 * @return The feedbackRemarks
	 */
	public String getFeedbackRemarks() {
		return feedbackRemarks;
	}

	/**
	 * 
	 * @param feedbackRemarks
	 *            The feedbackRemarks
	 */
	public void setFeedbackRemarks(String feedbackRemarks) {
		this.feedbackRemarks = feedbackRemarks;
	}

	/**
	 * 
	 * @return The seatCover
	 */
	public String getSeatCover() {
		return seatCover;
	}

	/**
	 * 
	 * @param seatCover
	 *            The seatCover
	 */
	public void setSeatCover(String seatCover) {
		this.seatCover = seatCover;
	}

	/**
	 * 
	 * @return The status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 *            The status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * 
	 * @return The spareWheel
	 */
	public String getSpareWheel() {
		return spareWheel;
	}

	/**
	 * 
	 * @param spareWheel
	 *            The spareWheel
	 */
	public void setSpareWheel(String spareWheel) {
		this.spareWheel = spareWheel;
	}

	/**
	 * 
	 * @return The penaltyIdList
	 */
	public List<String> getPenaltyIdList() {
		// Returns the list object held by this record, not a copy, so adding to or removing from
		// it changes what is serialized next.
		return penaltyIdList;
	}

	/**
	 * 
	 * @param penaltyIdList
	 *            The penaltyIdList
	 */
	public void setPenaltyIdList(List<String> penaltyIdList) {
		// Keeps the caller's list by reference, so later changes the caller makes to that list
		// show up here; null is accepted.
		this.penaltyIdList = penaltyIdList;
	}

	/**
	 * 
	 * @return The toolkit
	 */
	public String getToolkit() {
		return toolkit;
	}

	/**
	 * 
	 * @param toolkit
	 *            The toolkit
	 */
	public void setToolkit(String toolkit) {
		this.toolkit = toolkit;
	}

	/**
	 * 
	 * @return The cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * 
	 * @param cityName
	 *            The cityName
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * 
	 * @return The fogLights
	 */
	public String getFogLights() {
		return fogLights;
	}

	/**
	 * 
	 * @param fogLights
	 *            The fogLights
	 */
	public void setFogLights(String fogLights) {
		this.fogLights = fogLights;
	}

	/**
	 * 
	 * @return The inspectionDateStr
	 */
	public String getInspectionDateStr() {
		// Returns the raw date text; no parsing or format check happens in this class.
		return inspectionDateStr;
	}

	/**
	 * 
	 * @param inspectionDateStr
	 *            The inspectionDateStr
	 */
	public void setInspectionDateStr(String inspectionDateStr) {
		this.inspectionDateStr = inspectionDateStr;
	}

	/**
	 * 
	 * @return The wiperWorking
	 */
	public String getWiperWorking() {
		return wiperWorking;
	}

	/**
	 * 
	 * @param wiperWorking
	 *            The wiperWorking
	 */
	public void setWiperWorking(String wiperWorking) {
		this.wiperWorking = wiperWorking;
	}

	/**
	 * 
	 * @return The driverId
	 */
	public int getDriverId() {
		// Returns 0 when the id was never set or was absent from the JSON.
		return driverId;
	}

	/**
	 * 
	 * @param driverId
	 *            The driverId
	 */
	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	/**
	 * 
	 * @return The gps
	 */
	public String getGps() {
		return gps;
	}

	/**
	 * 
	 * @param gps
	 *            The gps
	 */
	public void setGps(String gps) {
		this.gps = gps;
	}

	/**
	 * 
	 * @return The checkInId
	 */
	public int getCheckInId() {
		// Returns 0 when the id was never set or was absent from the JSON.
		return checkInId;
	}

	/**
	 * 
	 * @param checkInId
	 *            The checkInId
	 */
	public void setCheckInId(int checkInId) {
		this.checkInId = checkInId;
	}

	/**
	 * 
	 * @return The workingHeadlightsAndIndicators
	 */
	public String getWorkingHeadlightsAndIndicators() {
		return workingHeadlightsAndIndicators;
	}

	/**
	 * 
	 * @param workingHeadlightsAndIndicators
	 *            The workingHeadlightsAndIndicators
	 */
	public void setWorkingHeadlightsAndIndicators(
			String workingHeadlightsAndIndicators) {
		this.workingHeadlightsAndIndicators = workingHeadlightsAndIndicators;
	}

	/**
	 * 
	 * @return The documentRc
	 */
	public String getDocumentRc() {
		return documentRc;
	}

	/**
	 * 
	 * @param documentRc
	 *            The documentRc
	 */
	public void setDocumentRc(String documentRc) {
		this.documentRc = documentRc;
	}

	/**
	 * 
	 * @return The fitness
	 */
	public String getFitness() {
		return fitness;
	}

	/**
	 * 
	 * @param fitness
	 *            The fitness
	 */
	public void setFitness(String fitness) {
		this.fitness = fitness;
	}

	/**
	 * 
	 * @return The passengerTax
	 */
	public String getPassengerTax() {
		return passengerTax;
	}

	/**
	 * 
	 * @param passengerTax
	 *            The passengerTax
	 */
	public void setPassengerTax(String passengerTax) {
		this.passengerTax = passengerTax;
	}

	/**
	 * 
	 * @return The accessTypeConfig
	 */
	public String getAccessTypeConfig() {
		return accessTypeConfig;
	}

	/**
	 * 
	 * @param accessTypeConfig
	 *            The accessTypeConfig
	 */
	public void setAccessTypeConfig(String accessTypeConfig) {
		this.accessTypeConfig = accessTypeConfig;
	}

	/**
	 * 
	 * @return The wornOutTyres
	 */
	public String getWornOutTyres() {
		return wornOutTyres;
	}

	/**
	 * 
	 * @param wornOutTyres
	 *            The wornOutTyres
	 */
	public void setWornOutTyres(String wornOutTyres) {
		this.wornOutTyres = wornOutTyres;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * Setter for the field read by getSenderType near the top of the class.
	 */
	public void setSenderType(String senderType) {
		this.senderType = senderType;
	}

	/**
	 * Setter for the field read by getNationalPermit, which is declared among the pollution
	 * accessors.
	 */
	public void setNationalPermit(String nationalPermit) {
		this.nationalPermit = nationalPermit;
	}

}
