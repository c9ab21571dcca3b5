/*
 * Holds the answers of a vehicle checklist as plain String fields, plus two nested objects, and
 * lets Gson map them to and from JSON. Most fields come in pairs: a value field and a matching
 * ...Remarks field. Each field is tied to a JSON key of the same spelling through @SerializedName.
 * Outside code cannot call the private constructor, so instances come from getInstance or from
 * reflection such as Gson's. Callers either fill a fresh object with setters and hand it to Gson,
 * or read a deserialized one with getters. Every getter returns its field as stored and every
 * setter overwrites it, with no checking, conversion or link between fields, so null means the key
 * was absent, was JSON null, or was never set.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no equals, hashCode or toString. Two instances holding identical answers are
 * therefore unequal under equals, hash by identity and print as the class name with a hash. Any
 * equals added later would have to cover every field, including the two nested objects, to compare
 * whole inspections.
 */
public class VehicleCheckListInspectionModel {

	@SerializedName("clutchFluidRemarks")
	@Expose
	private String clutchFluidRemarks;
	/**
	 * A Remarks field carries free text beside its check value, and the two are stored
	 * independently. A remark may arrive without a value and the reverse:
	 * {"lightsandReflectorsClean":"No"} sets only lightsandReflectorsClean and leaves this field
	 * null. No length limit or content check applies.
	 */
	@SerializedName("lightsandReflectorsCleanRemarks")
	@Expose
	private String lightsandReflectorsCleanRemarks;
	/**
	 * Fields are not grouped by pair in declaration order, and a value and its remark often sit
	 * far apart. Only the shared name stem links them: documentInsurance is declared much further
	 * down. No code here depends on that link.
	 */
	@SerializedName("documentInsuranceRemarks")
	@Expose
	private String documentInsuranceRemarks;
	@SerializedName("hornWorkingRemarks")
	@Expose
	private String hornWorkingRemarks;
	@SerializedName("airConditioningWorkingRemarks")
	@Expose
	private String airConditioningWorkingRemarks;
	@SerializedName("electricalConnectionsRemarks")
	@Expose
	private String electricalConnectionsRemarks;
	@SerializedName("documentDriverLicenceRemarks")
	@Expose
	private String documentDriverLicenceRemarks;
	@SerializedName("reflectionSignBoardRemarks")
	@Expose
	private String reflectionSignBoardRemarks;
	/**
	 * Even readings like this one are declared as String. Gson's String adapter also accepts a
	 * JSON number or boolean and keeps its text, so {"oilPresure": 40} stores "40" and true stores
	 * "true". A JSON object or array under this key makes fromJson throw JsonSyntaxException
	 * instead.
	 */
	@SerializedName("oilPresure")
	@Expose
	private String oilPresure;
	@SerializedName("handRailRemarks")
	@Expose
	private String handRailRemarks;
	@SerializedName("documentUpdateJmpRemarks")
	@Expose
	private String documentUpdateJmpRemarks;
	/**
	 * An absent key and an explicit JSON null both leave this field null, because the constructor
	 * assigns nothing. Code reading this object cannot tell "not sent" from "sent as null".
	 */
	@SerializedName("hydraulicDoor")
	@Expose
	private String hydraulicDoor;
	/**
	 * Values are kept verbatim, with no trimming or case folding. "Yes", "yes" and " Yes" remain
	 * three different strings, so any comparison made by readers of this field has to allow for
	 * every form the sender may use.
	 */
	@SerializedName("noRedWarningLightsRemainOn")
	@Expose
	private String noRedWarningLightsRemainOn;
	@SerializedName("couplingSecurityRemarks")
	@Expose
	private String couplingSecurityRemarks;
	@SerializedName("firstAidKitRemarks")
	@Expose
	private String firstAidKitRemarks;
	@SerializedName("hydraulicDoorRemarks")
	@Expose
	private String hydraulicDoorRemarks;
	/**
	 * With a default Gson instance, null fields are left out when serializing unless
	 * serializeNulls was set. An object on which only setClutchFluid("OK") was called therefore
	 * serializes to {"clutchFluid":"OK"} and nothing else.
	 */
	@SerializedName("clutchFluid")
	@Expose
	private String clutchFluid;
	@SerializedName("doorStepsRemarks")
	@Expose
	private String doorStepsRemarks;
	@SerializedName("fireExtingusherRemarks")
	@Expose
	private String fireExtingusherRemarks;
	/**
	 * Keys match case-sensitively. {"TyreSidewall":"OK"} does not fill this field; Gson's
	 * reflective adapter skips any key it has no field for, without an error, and the field stays
	 * null.
	 */
	@SerializedName("tyreSidewall")
	@Expose
	private String tyreSidewall;
	@SerializedName("windscreenWipersControls")
	@Expose
	private String windscreenWipersControls;
	@SerializedName("brakeHoses")
	@Expose
	private String brakeHoses;
	@SerializedName("allSeatBeltsWorkingRemarks")
	@Expose
	private String allSeatBeltsWorkingRemarks;
	@SerializedName("tyreSidewallRemarks")
	@Expose
	private String tyreSidewallRemarks;
	/**
	 * If the JSON repeats this key, Gson's reflective adapter assigns each occurrence in turn, so
	 * the last value read is the one kept.
	 */
	@SerializedName("powerStreeringFluid")
	@Expose
	private String powerStreeringFluid;
	@SerializedName("lightsandReflectorsClean")
	@Expose
	private String lightsandReflectorsClean;
	@SerializedName("placardRemarks")
	@Expose
	private String placardRemarks;
	/**
	 * Kept as a String beside the nested efmFmUserMaster object. The two are stored separately and
	 * nothing here keeps them consistent, so setting one leaves the other unchanged.
	 */
	@SerializedName("userId")
	@Expose
	private String userId;
	@SerializedName("airConditioningWorking")
	@Expose
	private String airConditioningWorking;
	@SerializedName("electricalConnections")
	@Expose
	private String electricalConnections;
	@SerializedName("mosquitoBatRemarks")
	@Expose
	private String mosquitoBatRemarks;
	/**
	 * This field has no Remarks partner, unlike most check fields, so a note about it has no field
	 * of its own in this object.
	 */
	@SerializedName("combinedFacility")
	@Expose
	private String combinedFacility;
	@SerializedName("checkRadiatorCapisClosedRemarks")
	@Expose
	private String checkRadiatorCapisClosedRemarks;
	@SerializedName("handRail")
	@Expose
	private String handRail;
	@SerializedName("panicButtonRemarks")
	@Expose
	private String panicButtonRemarks;
	@SerializedName("radioCassetteWorkingRemarks")
	@Expose
	private String radioCassetteWorkingRemarks;
	@SerializedName("couplingSecurity")
	@Expose
	private String couplingSecurity;
	@SerializedName("walkyTalkyRemarks")
	@Expose
	private String walkyTalkyRemarks;
	@SerializedName("windscreenWipersWasherReservoirLevelsRemarks")
	@Expose
	private String windscreenWipersWasherReservoirLevelsRemarks;
	/**
	 * An empty string from JSON is kept as "" and is written back as "", unlike null, which is
	 * omitted on output. Code that treats blank as unanswered must test for both null and empty.
	 */
	@SerializedName("doorSteps")
	@Expose
	private String doorSteps;
	@SerializedName("gpsRemarks")
	@Expose
	private String gpsRemarks;
	@SerializedName("batteryFluidLevelsRemarks")
	@Expose
	private String batteryFluidLevelsRemarks;
	@SerializedName("seatUpholtseryCleanNotTorn")
	@Expose
	private String seatUpholtseryCleanNotTorn;
	@SerializedName("driverUniformRemarks")
	@Expose
	private String driverUniformRemarks;
	@SerializedName("batteryTerminalCleanRemarks")
	@Expose
	private String batteryTerminalCleanRemarks;
	@SerializedName("vehcileRoofUpholtseryCleanNotTorn")
	@Expose
	private String vehcileRoofUpholtseryCleanNotTorn;
	@SerializedName("stephneyRemarks")
	@Expose
	private String stephneyRemarks;
	@SerializedName("batterySecureRemarks")
	@Expose
	private String batterySecureRemarks;
	@SerializedName("vehcileFloorUpholtseryCleanNotTorn")
	@Expose
	private String vehcileFloorUpholtseryCleanNotTorn;
	@SerializedName("umbrellaRemarks")
	@Expose
	private String umbrellaRemarks;
	@SerializedName("windscreenCleanandUnobstruckedRemarks")
	@Expose
	private String windscreenCleanandUnobstruckedRemarks;
	@SerializedName("vehcileDashboardClean")
	@Expose
	private String vehcileDashboardClean;
	@SerializedName("torchRemarks")
	@Expose
	private String torchRemarks;
	@SerializedName("checkLocationofFusesRemarks")
	@Expose
	private String checkLocationofFusesRemarks;
	@SerializedName("vehicleGlassCleanStainFree")
	@Expose
	private String vehicleGlassCleanStainFree;
	@SerializedName("toolkitRemarks")
	@Expose
	private String toolkitRemarks;
	@SerializedName("driversSeatPositionandSeatbeltRemarks")
	@Expose
	private String driversSeatPositionandSeatbeltRemarks;
	@SerializedName("vehicleInteriorLightBrightWorking")
	@Expose
	private String vehicleInteriorLightBrightWorking;
	@SerializedName("seatUpholtseryCleanNotTornRemarks")
	@Expose
	private String seatUpholtseryCleanNotTornRemarks;
	@SerializedName("indicatorsWorkingRemarks")
	@Expose
	private String indicatorsWorkingRemarks;
	@SerializedName("bolsterSeperatingLastTwoSeats")
	@Expose
	private String bolsterSeperatingLastTwoSeats;
	@SerializedName("vehcileRoofUpholtseryCleanNotTornRemarks")
	@Expose
	private String vehcileRoofUpholtseryCleanNotTornRemarks;
	@SerializedName("mirrorsRemarks")
	@Expose
	private String mirrorsRemarks;
	@SerializedName("audioWorkingOrNot")
	@Expose
	private String audioWorkingOrNot;
	@SerializedName("vehcileFloorUpholtseryCleanNotTornRemarks")
	@Expose
	private String vehcileFloorUpholtseryCleanNotTornRemarks;
	@SerializedName("checkRadiatorHosesareTightRemarks")
	@Expose
	private String checkRadiatorHosesareTightRemarks;
	@SerializedName("exteriorScratches")
	@Expose
	private String exteriorScratches;
	@SerializedName("vehcileDashboardCleanRemarks")
	@Expose
	private String vehcileDashboardCleanRemarks;
	/**
	 * The value and its remark are set by separate calls. Setting this field to a passing answer
	 * does not clear checkRadiatorCapisClosedRemarks, so an earlier remark stays until its own
	 * setter is called, with null if it should vanish.
	 */
	@SerializedName("checkRadiatorCapisClosed")
	@Expose
	private String checkRadiatorCapisClosed;
	@SerializedName("noPatchWork")
	@Expose
	private String noPatchWork;
	@SerializedName("vehicleGlassCleanStainFreeRemarks")
	@Expose
	private String vehicleGlassCleanStainFreeRemarks;
	@SerializedName("radioCassetteWorking")
	@Expose
	private String radioCassetteWorking;
	@SerializedName("pedalBrakeWorking")
	@Expose
	private String pedalBrakeWorking;
	@SerializedName("vehicleInteriorLightBrightWorkingRemarks")
	@Expose
	private String vehicleInteriorLightBrightWorkingRemarks;
	@SerializedName("windscreenWipersWasherReservoirLevels")
	@Expose
	private String windscreenWipersWasherReservoirLevels;
	@SerializedName("handBrakeWorking")
	@Expose
	private String handBrakeWorking;
	@SerializedName("bolsterSeperatingLastTwoSeatsRemarks")
	@Expose
	private String bolsterSeperatingLastTwoSeatsRemarks;
	@SerializedName("batteryFluidLevels")
	@Expose
	private String batteryFluidLevels;
	@SerializedName("tyresNoDentsTrimWheel")
	@Expose
	private String tyresNoDentsTrimWheel;
	@SerializedName("audioWorkingOrNotRemarks")
	@Expose
	private String audioWorkingOrNotRemarks;
	@SerializedName("batteryTerminalClean")
	@Expose
	private String batteryTerminalClean;
	@SerializedName("tyresGoodCondition")
	@Expose
	private String tyresGoodCondition;
	@SerializedName("exteriorScratchesRemarks")
	@Expose
	private String exteriorScratchesRemarks;
	@SerializedName("batterySecure")
	@Expose
	private String batterySecure;
	/**
	 * No field combines the tyre checks into one verdict. Tyre condition, sidewall, tread,
	 * pressure, inflation and the spare are each stored alone, so a caller wanting an overall tyre
	 * result has to read and combine them itself.
	 */
	@SerializedName("allTyresAndStephneyInflate")
	@Expose
	private String allTyresAndStephneyInflate;
	@SerializedName("noPatchWorkRemarks")
	@Expose
	private String noPatchWorkRemarks;
	/**
	 * A nested object that Gson fills with the adapter for its own type. If the key is missing or
	 * JSON null, this stays null, so callers must test it before calling anything on it.
	 */
	@SerializedName("efmFmUserMaster")
	@Expose
	private EfmfmUserMaster efmFmUserMaster;
	@SerializedName("windscreenCleanandUnobstrucked")
	@Expose
	private String windscreenCleanandUnobstrucked;
	@SerializedName("jackAndTool")
	@Expose
	private String jackAndTool;
	@SerializedName("pedalBrakeWorkingRemarks")
	@Expose
	private String pedalBrakeWorkingRemarks;
	/**
	 * The setter stores the given reference as is. Later changes made through that object show up
	 * here and in any JSON produced afterwards, and the same object may be shared by several
	 * inspections.
	 */
	@SerializedName("efmFmVehicleMaster")
	@Expose
	private EFmFmVehicleMaster efmFmVehicleMaster;
	@SerializedName("checkLocationofFuses")
	@Expose
	private String checkLocationofFuses;
	/**
	 * Held as text although it reads as a count. A caller needing a number must parse it:
	 * Integer.parseInt("3") gives 3, but null or "" throws NumberFormatException, and a JSON
	 * number 3 arrives here as "3".
	 */
	@SerializedName("numberofPunctruresdone")
	@Expose
	private String numberofPunctruresdone;
	@SerializedName("handBrakeWorkingRemarks")
	@Expose
	private String handBrakeWorkingRemarks;
	/**
	 * This field has no Remarks partner. The name is stored as given, independently of the nested
	 * user object, and no code here matches the two.
	 */
	@SerializedName("driverName")
	@Expose
	private String driverName;
	/**
	 * The date is stored as free text with no parsing, so any format the sender used passes
	 * through unchanged. It is set only through setInspectionDate; the class offers no getter for
	 * it, and it leaves this object through Gson, which reads fields directly.
	 */
	@SerializedName("inspectionDate")
	@Expose
	private String inspectionDate;
	@SerializedName("driversSeatPositionandSeatbelt")
	@Expose
	private String driversSeatPositionandSeatbelt;
	@SerializedName("wiperWorking")
	@Expose
	private String wiperWorking;
	@SerializedName("tyresNoDentsTrimWheelRemarks")
	@Expose
	private String tyresNoDentsTrimWheelRemarks;
	@SerializedName("documentRc")
	@Expose
	private String documentRc;
	@SerializedName("indicatorsWorking")
	@Expose
	private String indicatorsWorking;
	/**
	 * The text in the key is only a name. Nothing here measures or checks a time; the field holds
	 * whatever answer string was set or received.
	 */
	@SerializedName("acCoolingIn5mins")
	@Expose
	private String acCoolingIn5mins;
	@SerializedName("tyresGoodConditionRemarks")
	@Expose
	private String tyresGoodConditionRemarks;
	@SerializedName("documentInsurance")
	@Expose
	private String documentInsurance;
	@SerializedName("mirrors")
	@Expose
	private String mirrors;
	@SerializedName("noSmellInAC")
	@Expose
	private String noSmellInAC;
	@SerializedName("allTyresAndStephneyInflateRemarks")
	@Expose
	private String allTyresAndStephneyInflateRemarks;
	@SerializedName("documentDriverLicence")
	@Expose
	private String documentDriverLicence;
	@SerializedName("checkRadiatorHosesareTight")
	@Expose
	private String checkRadiatorHosesareTight;
	@SerializedName("acVentsClean")
	@Expose
	private String acVentsClean;
	@SerializedName("jackAndToolRemarks")
	@Expose
	private String jackAndToolRemarks;
	@SerializedName("documentUpdateJmp")
	@Expose
	private String documentUpdateJmp;
	@SerializedName("airBagRemarks")
	@Expose
	private String airBagRemarks;
	@SerializedName("enginOilChangeIndicatorOn")
	@Expose
	private String enginOilChangeIndicatorOn;
	@SerializedName("wiperWorkingRemarks")
	@Expose
	private String wiperWorkingRemarks;
	@SerializedName("firstAidKit")
	@Expose
	private String firstAidKit;
	@SerializedName("checkFanBeltsRemarks")
	@Expose
	private String checkFanBeltsRemarks;
	@SerializedName("coolantIndicatorOn")
	@Expose
	private String coolantIndicatorOn;
	@SerializedName("acCoolingIn5minsRemarks")
	@Expose
	private String acCoolingIn5minsRemarks;
	@SerializedName("fireExtingusher")
	@Expose
	private String fireExtingusher;
	@SerializedName("checkWindscreenWipersNotWornRemarks")
	@Expose
	private String checkWindscreenWipersNotWornRemarks;
	@SerializedName("brakeClutchIndicatorOn")
	@Expose
	private String brakeClutchIndicatorOn;
	@SerializedName("noSmellInACRemarks")
	@Expose
	private String noSmellInACRemarks;
	@SerializedName("allSeatBeltsWorking")
	@Expose
	private String allSeatBeltsWorking;
	@SerializedName("tyreCheckPresureCorrectRemarks")
	@Expose
	private String tyreCheckPresureCorrectRemarks;
	@SerializedName("highBeamWorking")
	@Expose
	private String highBeamWorking;
	@SerializedName("acVentsCleanRemarks")
	@Expose
	private String acVentsCleanRemarks;
	@SerializedName("placard")
	@Expose
	private String placard;
	@SerializedName("treadDepthMinimumRemarks")
	@Expose
	private String treadDepthMinimumRemarks;
	@SerializedName("lowBeamWorking")
	@Expose
	private String lowBeamWorking;
	@SerializedName("enginOilChangeIndicatorOnRemarks")
	@Expose
	private String enginOilChangeIndicatorOnRemarks;
	@SerializedName("mosquitoBat")
	@Expose
	private String mosquitoBat;
	@SerializedName("treadPatternMatchesRemarks")
	@Expose
	private String treadPatternMatchesRemarks;
	/**
	 * The JSON key is spelled exactly like the field. A JSON key with any other spelling is
	 * skipped, and this field stays null.
	 */
	@SerializedName("rightFromtIndicatorWorking")
	@Expose
	private String rightFromtIndicatorWorking;
	@SerializedName("coolantIndicatorOnRemarks")
	@Expose
	private String coolantIndicatorOnRemarks;
	@SerializedName("panicButton")
	@Expose
	private String panicButton;
	@SerializedName("noDeepPlyExposureRemarks")
	@Expose
	private String noDeepPlyExposureRemarks;
	/**
	 * The per-corner indicator fields sit beside the general indicatorsWorking field and are
	 * stored separately. indicatorsWorking "Yes" together with leftFrontIndicatorWorking "No" is
	 * kept exactly as given, and no code here reconciles them.
	 */
	@SerializedName("leftFrontIndicatorWorking")
	@Expose
	private String leftFrontIndicatorWorking;
	@SerializedName("brakeClutchIndicatorOnRemarks")
	@Expose
	private String brakeClutchIndicatorOnRemarks;
	@SerializedName("walkyTalky")
	@Expose
	private String walkyTalky;
	@SerializedName("noDamageRemarks")
	@Expose
	private String noDamageRemarks;
	@SerializedName("parkingLightsWorking")
	@Expose
	private String parkingLightsWorking;
	@SerializedName("highBeamWorkingRemarks")
	@Expose
	private String highBeamWorkingRemarks;
	@SerializedName("gps")
	@Expose
	private String gps;
	@SerializedName("noDamageTrailerRemarks")
	@Expose
	private String noDamageTrailerRemarks;
	@SerializedName("ledDayTimeRunningLightWorking")
	@Expose
	private String ledDayTimeRunningLightWorking;
	@SerializedName("lowBeamWorkingRemarks")
	@Expose
	private String lowBeamWorkingRemarks;
	@SerializedName("driverUniform")
	@Expose
	private String driverUniform;
	/**
	 * This remark stands alone: the class declares no loadSecurity value field. It is read and
	 * written only as text, like the other Remarks fields.
	 */
	@SerializedName("loadSecurityRemarks")
	@Expose
	private String loadSecurityRemarks;
	@SerializedName("rightRearIndicatorWorking")
	@Expose
	private String rightRearIndicatorWorking;
	@SerializedName("rightFromtIndicatorWorkingRemarks")
	@Expose
	private String rightFromtIndicatorWorkingRemarks;
	@SerializedName("stephney")
	@Expose
	private String stephney;
	@SerializedName("brakeHosesRemarks")
	@Expose
	private String brakeHosesRemarks;
	@SerializedName("leftRearIndicatorWorking")
	@Expose
	private String leftRearIndicatorWorking;
	@SerializedName("leftFrontIndicatorWorkingRemarks")
	@Expose
	private String leftFrontIndicatorWorkingRemarks;
	@SerializedName("umbrella")
	@Expose
	private String umbrella;
	@SerializedName("airBag")
	@Expose
	private String airBag;
	@SerializedName("brakeLightsOn")
	@Expose
	private String brakeLightsOn;
	@SerializedName("parkingLightsWorkingRemarks")
	@Expose
	private String parkingLightsWorkingRemarks;
	@SerializedName("torch")
	@Expose
	private String torch;
	@SerializedName("checkFanBelts")
	@Expose
	private String checkFanBelts;
	@SerializedName("reverseLightsOn")
	@Expose
	private String reverseLightsOn;
	@SerializedName("ledDayTimeRunningLightWorkingRemarks")
	@Expose
	private String ledDayTimeRunningLightWorkingRemarks;
	@SerializedName("toolkit")
	@Expose
	private String toolkit;
	@SerializedName("checkWindscreenWipersNotWorn")
	@Expose
	private String checkWindscreenWipersNotWorn;
	@SerializedName("fogLights")
	@Expose
	private String fogLights;
	@SerializedName("rightRearIndicatorWorkingRemarks")
	@Expose
	private String rightRearIndicatorWorkingRemarks;
	/**
	 * Stored separately from diesel, which has no Remarks partner. Nothing here derives one from
	 * the other, so both may be set, both null, or only one present.
	 */
	@SerializedName("fuel")
	@Expose
	private String fuel;
	@SerializedName("tyreCheckPresureCorrect")
	@Expose
	private String tyreCheckPresureCorrect;
	/**
	 * Another yes/no-style answer kept as plain text, paired with driverCheckInDidOrNotRemarks at
	 * the end of the field list. The value is not tied to any recorded check-in time.
	 */
	@SerializedName("driverCheckInDidOrNot")
	@Expose
	private String driverCheckInDidOrNot;
	@SerializedName("leftRearIndicatorWorkingRemarks")
	@Expose
	private String leftRearIndicatorWorkingRemarks;
	@SerializedName("fuelRemarks")
	@Expose
	private String fuelRemarks;
	@SerializedName("treadDepthMinimum")
	@Expose
	private String treadDepthMinimum;
	/**
	 * Despite its general name, this field follows the same value-plus-Remarks pattern as the
	 * check items; feedbackRemarks is declared further down.
	 */
	@SerializedName("feedback")
	@Expose
	private String feedback;
	@SerializedName("brakeLightsOnRemarks")
	@Expose
	private String brakeLightsOnRemarks;
	@SerializedName("oilPresureRemarks")
	@Expose
	private String oilPresureRemarks;
	@SerializedName("treadPatternMatches")
	@Expose
	private String treadPatternMatches;
	/**
	 * This field has no Remarks partner. It is separate from fuel, and a value set here does not
	 * appear in fuel or fuelRemarks.
	 */
	@SerializedName("diesel")
	@Expose
	private String diesel;
	@SerializedName("reverseLightsOnRemarks")
	@Expose
	private String reverseLightsOnRemarks;
	@SerializedName("noRedWarningLightsRemainOnRemarks")
	@Expose
	private String noRedWarningLightsRemainOnRemarks;
	@SerializedName("noDeepPlyExposure")
	@Expose
	private String noDeepPlyExposure;
	@SerializedName("hornWorking")
	@Expose
	private String hornWorking;
	@SerializedName("fogLightsRemarks")
	@Expose
	private String fogLightsRemarks;
	@SerializedName("powerStreeringFluidRemarks")
	@Expose
	private String powerStreeringFluidRemarks;
	@SerializedName("noDamage")
	@Expose
	private String noDamage;
	@SerializedName("reflectionSignBoard")
	@Expose
	private String reflectionSignBoard;
	@SerializedName("feedbackRemarks")
	@Expose
	private String feedbackRemarks;
	@SerializedName("windscreenWipersControlsRemarks")
	@Expose
	private String windscreenWipersControlsRemarks;
	@SerializedName("noDamageTrailer")
	@Expose
	private String noDamageTrailer;
	@SerializedName("documentRcRemarks")
	@Expose
	private String documentRcRemarks;
	@SerializedName("driverCheckInDidOrNotRemarks")
	@Expose
	private String driverCheckInDidOrNotRemarks;

	/**
	 * The private, empty constructor leaves every field null and keeps other classes from calling
	 * new directly. Gson can still build instances by reflection through this no-argument
	 * constructor when deserializing, which is why deserialized fields start null rather than with
	 * defaults.
	 */
	private VehicleCheckListInspectionModel() {
	}

	/**
	 * Returns a brand-new object on each call, not a shared one. After a = getInstance() and b =
	 * getInstance(), a.setFuel("Full") leaves b.getFuel() null.
	 */
	public static VehicleCheckListInspectionModel getInstance(){
		return new VehicleCheckListInspectionModel();
	}

	/**
	 * Gson reads and writes the fields directly and never calls these accessors. Logic added to a
	 * getter or setter would therefore not apply to JSON conversion, only to direct Java calls.
	 */
	public String getAcCoolingIn5mins() {
		return acCoolingIn5mins;
	}

	public String getAcCoolingIn5minsRemarks() {
		return acCoolingIn5minsRemarks;
	}

	public String getAcVentsClean() {
		return acVentsClean;
	}

	public String getAcVentsCleanRemarks() {
		return acVentsCleanRemarks;
	}

	public String getAirBag() {
		return airBag;
	}

	public String getAirBagRemarks() {
		return airBagRemarks;
	}

	public String getAirConditioningWorking() {
		return airConditioningWorking;
	}

	public String getAirConditioningWorkingRemarks() {
		return airConditioningWorkingRemarks;
	}

	public String getAllSeatBeltsWorking() {
		return allSeatBeltsWorking;
	}

	public String getAllSeatBeltsWorkingRemarks() {
		return allSeatBeltsWorkingRemarks;
	}

	public String getAllTyresAndStephneyInflate() {
		return allTyresAndStephneyInflate;
	}

	public String getAllTyresAndStephneyInflateRemarks() {
		return allTyresAndStephneyInflateRemarks;
	}

	public String getAudioWorkingOrNot() {
		return audioWorkingOrNot;
	}

	public String getAudioWorkingOrNotRemarks() {
		return audioWorkingOrNotRemarks;
	}

	public String getBatteryFluidLevels() {
		return batteryFluidLevels;
	}

	public String getBatteryFluidLevelsRemarks() {
		return batteryFluidLevelsRemarks;
	}

	public String getBatterySecure() {
		return batterySecure;
	}

	public String getBatterySecureRemarks() {
		return batterySecureRemarks;
	}

	public String getBatteryTerminalClean() {
		return batteryTerminalClean;
	}

	public String getBatteryTerminalCleanRemarks() {
		return batteryTerminalCleanRemarks;
	}

	public String getBolsterSeperatingLastTwoSeats() {
		return bolsterSeperatingLastTwoSeats;
	}

	public String getBolsterSeperatingLastTwoSeatsRemarks() {
		return bolsterSeperatingLastTwoSeatsRemarks;
	}

	public String getBrakeClutchIndicatorOn() {
		return brakeClutchIndicatorOn;
	}

	public String getBrakeClutchIndicatorOnRemarks() {
		return brakeClutchIndicatorOnRemarks;
	}

	public String getBrakeHoses() {
		return brakeHoses;
	}

	public String getBrakeHosesRemarks() {
		return brakeHosesRemarks;
	}

	public String getBrakeLightsOn() {
		return brakeLightsOn;
	}

	public String getBrakeLightsOnRemarks() {
		return brakeLightsOnRemarks;
	}

	public String getCheckFanBelts() {
		return checkFanBelts;
	}

	/**
	 * Each getter returns the stored reference with no default. An unanswered item yields null,
	 * not "" or "No", so callers that display or compare the value must handle null first.
	 */
	public String getCheckFanBeltsRemarks() {
		return checkFanBeltsRemarks;
	}

	public String getCheckLocationofFuses() {
		return checkLocationofFuses;
	}

	public String getCheckLocationofFusesRemarks() {
		return checkLocationofFusesRemarks;
	}

	public String getCheckRadiatorCapisClosed() {
		return checkRadiatorCapisClosed;
	}

	public String getCheckRadiatorCapisClosedRemarks() {
		return checkRadiatorCapisClosedRemarks;
	}

	public String getCheckRadiatorHosesareTight() {
		return checkRadiatorHosesareTight;
	}

	public String getCheckRadiatorHosesareTightRemarks() {
		return checkRadiatorHosesareTightRemarks;
	}

	public String getCheckWindscreenWipersNotWorn() {
		return checkWindscreenWipersNotWorn;
	}

	public String getCheckWindscreenWipersNotWornRemarks() {
		return checkWindscreenWipersNotWornRemarks;
	}

	public String getClutchFluid() {
		return clutchFluid;
	}

	public String getClutchFluidRemarks() {
		return clutchFluidRemarks;
	}

	public String getCombinedFacility() {
		return combinedFacility;
	}

	public String getCoolantIndicatorOn() {
		return coolantIndicatorOn;
	}

	public String getCoolantIndicatorOnRemarks() {
		return coolantIndicatorOnRemarks;
	}

	public String getCouplingSecurity() {
		return couplingSecurity;
	}

	public String getCouplingSecurityRemarks() {
		return couplingSecurityRemarks;
	}

	/**
	 * Returns null when no diesel value was set or received. There is no remark to pair it with.
	 */
	public String getDiesel() {
		return diesel;
	}

	public String getDocumentDriverLicence() {
		return documentDriverLicence;
	}

	public String getDocumentDriverLicenceRemarks() {
		return documentDriverLicenceRemarks;
	}

	public String getDocumentInsurance() {
		return documentInsurance;
	}

	public String getDocumentInsuranceRemarks() {
		return documentInsuranceRemarks;
	}

	public String getDocumentRc() {
		return documentRc;
	}

	public String getDocumentRcRemarks() {
		return documentRcRemarks;
	}

	public String getDocumentUpdateJmp() {
		return documentUpdateJmp;
	}

	public String getDocumentUpdateJmpRemarks() {
		return documentUpdateJmpRemarks;
	}

	public String getDoorSteps() {
		return doorSteps;
	}

	public String getDoorStepsRemarks() {
		return doorStepsRemarks;
	}

	public String getDriverCheckInDidOrNot() {
		return driverCheckInDidOrNot;
	}

	public String getDriverCheckInDidOrNotRemarks() {
		return driverCheckInDidOrNotRemarks;
	}

	/**
	 * Returns the name text exactly as stored. It is not read from the nested user object, even
	 * when that object is present.
	 */
	public String getDriverName() {
		return driverName;
	}

	public String getDriverUniform() {
		return driverUniform;
	}

	public String getDriverUniformRemarks() {
		return driverUniformRemarks;
	}

	public String getDriversSeatPositionandSeatbelt() {
		return driversSeatPositionandSeatbelt;
	}

	public String getDriversSeatPositionandSeatbeltRemarks() {
		return driversSeatPositionandSeatbeltRemarks;
	}

	/**
	 * Returns the live nested object, not a copy. Changes made through the returned reference
	 * alter this inspection and any JSON produced from it afterwards.
	 */
	public EfmfmUserMaster getEfmFmUserMaster() {
		return efmFmUserMaster;
	}

	/**
	 * Returns the live nested vehicle object or null. Chained calls such as
	 * getEfmFmVehicleMaster().something need a null check first, since an absent key leaves it
	 * null.
	 */
	public EFmFmVehicleMaster getEfmFmVehicleMaster() {
		return efmFmVehicleMaster;
	}

	public String getElectricalConnections() {
		return electricalConnections;
	}

	public String getElectricalConnectionsRemarks() {
		return electricalConnectionsRemarks;
	}

	public String getEnginOilChangeIndicatorOn() {
		return enginOilChangeIndicatorOn;
	}

	public String getEnginOilChangeIndicatorOnRemarks() {
		return enginOilChangeIndicatorOnRemarks;
	}

	public String getExteriorScratches() {
		return exteriorScratches;
	}

	public String getExteriorScratchesRemarks() {
		return exteriorScratchesRemarks;
	}

	public String getFeedback() {
		return feedback;
	}

	public String getFeedbackRemarks() {
		return feedbackRemarks;
	}

	public String getFireExtingusher() {
		return fireExtingusher;
	}

	public String getFireExtingusherRemarks() {
		return fireExtingusherRemarks;
	}

	public String getFirstAidKit() {
		return firstAidKit;
	}

	public String getFirstAidKitRemarks() {
		return firstAidKitRemarks;
	}

	public String getFogLights() {
		return fogLights;
	}

	public String getFogLightsRemarks() {
		return fogLightsRemarks;
	}

	public String getFuel() {
		return fuel;
	}

	public String getFuelRemarks() {
		return fuelRemarks;
	}

	public String getGps() {
		return gps;
	}

	public String getGpsRemarks() {
		return gpsRemarks;
	}

	public String getHandBrakeWorking() {
		return handBrakeWorking;
	}

	public String getHandBrakeWorkingRemarks() {
		return handBrakeWorkingRemarks;
	}

	public String getHandRail() {
		return handRail;
	}

	public String getHandRailRemarks() {
		return handRailRemarks;
	}

	/**
	 * Value getters like this one say nothing about their remark. A "No" here with a null
	 * getHighBeamWorkingRemarks is a normal state, because the two are filled separately.
	 */
	public String getHighBeamWorking() {
		return highBeamWorking;
	}

	public String getHighBeamWorkingRemarks() {
		return highBeamWorkingRemarks;
	}

	public String getHornWorking() {
		return hornWorking;
	}

	public String getHornWorkingRemarks() {
		return hornWorkingRemarks;
	}

	public String getHydraulicDoor() {
		return hydraulicDoor;
	}

	public String getHydraulicDoorRemarks() {
		return hydraulicDoorRemarks;
	}

	public String getIndicatorsWorking() {
		return indicatorsWorking;
	}

	public String getIndicatorsWorkingRemarks() {
		return indicatorsWorkingRemarks;
	}

	public String getJackAndTool() {
		return jackAndTool;
	}

	public String getJackAndToolRemarks() {
		return jackAndToolRemarks;
	}

	public String getLedDayTimeRunningLightWorking() {
		return ledDayTimeRunningLightWorking;
	}

	public String getLedDayTimeRunningLightWorkingRemarks() {
		return ledDayTimeRunningLightWorkingRemarks;
	}

	public String getLeftFrontIndicatorWorking() {
		return leftFrontIndicatorWorking;
	}

	public String getLeftFrontIndicatorWorkingRemarks() {
		return leftFrontIndicatorWorkingRemarks;
	}

	public String getLeftRearIndicatorWorking() {
		return leftRearIndicatorWorking;
	}

	public String getLeftRearIndicatorWorkingRemarks() {
		return leftRearIndicatorWorkingRemarks;
	}

	public String getLightsandReflectorsClean() {
		return lightsandReflectorsClean;
	}

	public String getLightsandReflectorsCleanRemarks() {
		return lightsandReflectorsCleanRemarks;
	}

	/**
	 * Returns the only load-related entry in this class. No value getter accompanies it.
	 */
	public String getLoadSecurityRemarks() {
		return loadSecurityRemarks;
	}

	public String getLowBeamWorking() {
		return lowBeamWorking;
	}

	public String getLowBeamWorkingRemarks() {
		return lowBeamWorkingRemarks;
	}

	public String getMirrors() {
		return mirrors;
	}

	public String getMirrorsRemarks() {
		return mirrorsRemarks;
	}

	public String getMosquitoBat() {
		return mosquitoBat;
	}

	public String getMosquitoBatRemarks() {
		return mosquitoBatRemarks;
	}

	public String getNoDamage() {
		return noDamage;
	}

	public String getNoDamageRemarks() {
		return noDamageRemarks;
	}

	public String getNoDamageTrailer() {
		return noDamageTrailer;
	}

	public String getNoDamageTrailerRemarks() {
		return noDamageTrailerRemarks;
	}

	public String getNoDeepPlyExposure() {
		return noDeepPlyExposure;
	}

	public String getNoDeepPlyExposureRemarks() {
		return noDeepPlyExposureRemarks;
	}

	public String getNoPatchWork() {
		return noPatchWork;
	}

	public String getNoPatchWorkRemarks() {
		return noPatchWorkRemarks;
	}

	public String getNoRedWarningLightsRemainOn() {
		return noRedWarningLightsRemainOn;
	}

	public String getNoRedWarningLightsRemainOnRemarks() {
		return noRedWarningLightsRemainOnRemarks;
	}

	public String getNoSmellInAC() {
		return noSmellInAC;
	}

	public String getNoSmellInACRemarks() {
		return noSmellInACRemarks;
	}

	/**
	 * Returns the raw text. For JSON {"numberofPunctruresdone": 2} this gives "2", which
	 * Integer.parseInt turns into 2; an absent key gives null, which parseInt rejects.
	 */
	public String getNumberofPunctruresdone() {
		return numberofPunctruresdone;
	}

	public String getOilPresure() {
		return oilPresure;
	}

	public String getOilPresureRemarks() {
		return oilPresureRemarks;
	}

	public String getPanicButton() {
		return panicButton;
	}

	public String getPanicButtonRemarks() {
		return panicButtonRemarks;
	}

	public String getParkingLightsWorking() {
		return parkingLightsWorking;
	}

	public String getParkingLightsWorkingRemarks() {
		return parkingLightsWorkingRemarks;
	}

	public String getPedalBrakeWorking() {
		return pedalBrakeWorking;
	}

	public String getPedalBrakeWorkingRemarks() {
		return pedalBrakeWorkingRemarks;
	}

	public String getPlacard() {
		return placard;
	}

	public String getPlacardRemarks() {
		return placardRemarks;
	}

	public String getPowerStreeringFluid() {
		return powerStreeringFluid;
	}

	public String getPowerStreeringFluidRemarks() {
		return powerStreeringFluidRemarks;
	}

	public String getRadioCassetteWorking() {
		return radioCassetteWorking;
	}

	public String getRadioCassetteWorkingRemarks() {
		return radioCassetteWorkingRemarks;
	}

	public String getReflectionSignBoard() {
		return reflectionSignBoard;
	}

	public String getReflectionSignBoardRemarks() {
		return reflectionSignBoardRemarks;
	}

	public String getReverseLightsOn() {
		return reverseLightsOn;
	}

	public String getReverseLightsOnRemarks() {
		return reverseLightsOnRemarks;
	}

	public String getRightFromtIndicatorWorking() {
		return rightFromtIndicatorWorking;
	}

	public String getRightFromtIndicatorWorkingRemarks() {
		return rightFromtIndicatorWorkingRemarks;
	}

	public String getRightRearIndicatorWorking() {
		return rightRearIndicatorWorking;
	}

	public String getRightRearIndicatorWorkingRemarks() {
		return rightRearIndicatorWorkingRemarks;
	}

	/**
	 * Returns whatever text was received for seat upholstery, independent of the roof and floor
	 * upholstery fields, which carry their own values and remarks.
	 */
	public String getSeatUpholtseryCleanNotTorn() {
		return seatUpholtseryCleanNotTorn;
	}

	public String getSeatUpholtseryCleanNotTornRemarks() {
		return seatUpholtseryCleanNotTornRemarks;
	}

	public String getStephney() {
		return stephney;
	}

	public String getStephneyRemarks() {
		return stephneyRemarks;
	}

	public String getToolkit() {
		return toolkit;
	}

	public String getToolkitRemarks() {
		return toolkitRemarks;
	}

	public String getTorch() {
		return torch;
	}

	public String getTorchRemarks() {
		return torchRemarks;
	}

	public String getTreadDepthMinimum() {
		return treadDepthMinimum;
	}

	public String getTreadDepthMinimumRemarks() {
		return treadDepthMinimumRemarks;
	}

	public String getTreadPatternMatches() {
		return treadPatternMatches;
	}

	public String getTreadPatternMatchesRemarks() {
		return treadPatternMatchesRemarks;
	}

	public String getTyreCheckPresureCorrect() {
		return tyreCheckPresureCorrect;
	}

	public String getTyreCheckPresureCorrectRemarks() {
		return tyreCheckPresureCorrectRemarks;
	}

	public String getTyreSidewall() {
		return tyreSidewall;
	}

	public String getTyreSidewallRemarks() {
		return tyreSidewallRemarks;
	}

	public String getTyresGoodCondition() {
		return tyresGoodCondition;
	}

	public String getTyresGoodConditionRemarks() {
		return tyresGoodConditionRemarks;
	}

	public String getTyresNoDentsTrimWheel() {
		return tyresNoDentsTrimWheel;
	}

	public String getTyresNoDentsTrimWheelRemarks() {
		return tyresNoDentsTrimWheelRemarks;
	}

	public String getUmbrella() {
		return umbrella;
	}

	public String getUmbrellaRemarks() {
		return umbrellaRemarks;
	}

	/**
	 * Returns the id text as stored. It may differ from, or exist without, the nested user object
	 * returned by getEfmFmUserMaster.
	 */
	public String getUserId() {
		return userId;
	}

	public String getVehcileDashboardClean() {
		return vehcileDashboardClean;
	}

	public String getVehcileDashboardCleanRemarks() {
		return vehcileDashboardCleanRemarks;
	}

	public String getVehcileFloorUpholtseryCleanNotTorn() {
		return vehcileFloorUpholtseryCleanNotTorn;
	}

	public String getVehcileFloorUpholtseryCleanNotTornRemarks() {
		return vehcileFloorUpholtseryCleanNotTornRemarks;
	}

	public String getVehcileRoofUpholtseryCleanNotTorn() {
		return vehcileRoofUpholtseryCleanNotTorn;
	}

	public String getVehcileRoofUpholtseryCleanNotTornRemarks() {
		return vehcileRoofUpholtseryCleanNotTornRemarks;
	}

	public String getVehicleGlassCleanStainFree() {
		return vehicleGlassCleanStainFree;
	}

	public String getVehicleGlassCleanStainFreeRemarks() {
		return vehicleGlassCleanStainFreeRemarks;
	}

	public String getVehicleInteriorLightBrightWorking() {
		return vehicleInteriorLightBrightWorking;
	}

	public String getVehicleInteriorLightBrightWorkingRemarks() {
		return vehicleInteriorLightBrightWorkingRemarks;
	}

	public String getWalkyTalky() {
		return walkyTalky;
	}

	public String getWalkyTalkyRemarks() {
		return walkyTalkyRemarks;
	}

	public String getWindscreenCleanandUnobstrucked() {
		return windscreenCleanandUnobstrucked;
	}

	public String getWindscreenCleanandUnobstruckedRemarks() {
		return windscreenCleanandUnobstruckedRemarks;
	}

	public String getWindscreenWipersControls() {
		return windscreenWipersControls;
	}

	public String getWindscreenWipersControlsRemarks() {
		return windscreenWipersControlsRemarks;
	}

	public String getWindscreenWipersWasherReservoirLevels() {
		return windscreenWipersWasherReservoirLevels;
	}

	public String getWindscreenWipersWasherReservoirLevelsRemarks() {
		return windscreenWipersWasherReservoirLevelsRemarks;
	}

	public String getWiperWorking() {
		return wiperWorking;
	}

	/**
	 * This getter closes the list. inspectionDate has no counterpart among the getters, so Java
	 * callers cannot read it from this object.
	 */
	public String getWiperWorkingRemarks() {
		return wiperWorkingRemarks;
	}

	/**
	 * Setters store their argument without validation. Passing null clears the field, which then
	 * drops out of default Gson output, and a second call replaces the first value, so the last
	 * call wins.
	 */
	public void setAcCoolingIn5mins(String acCoolingIn5mins) {
		this.acCoolingIn5mins = acCoolingIn5mins;
	}

	public void setAcCoolingIn5minsRemarks(String acCoolingIn5minsRemarks) {
		this.acCoolingIn5minsRemarks = acCoolingIn5minsRemarks;
	}

	public void setAcVentsClean(String acVentsClean) {
		this.acVentsClean = acVentsClean;
	}

	public void setAcVentsCleanRemarks(String acVentsCleanRemarks) {
		this.acVentsCleanRemarks = acVentsCleanRemarks;
	}

	public void setAirBag(String airBag) {
		this.airBag = airBag;
	}

	public void setAirBagRemarks(String airBagRemarks) {
		this.airBagRemarks = airBagRemarks;
	}

	public void setAirConditioningWorking(String airConditioningWorking) {
		this.airConditioningWorking = airConditioningWorking;
	}

	public void setAirConditioningWorkingRemarks(String airConditioningWorkingRemarks) {
		this.airConditioningWorkingRemarks = airConditioningWorkingRemarks;
	}

	public void setAllSeatBeltsWorking(String allSeatBeltsWorking) {
		this.allSeatBeltsWorking = allSeatBeltsWorking;
	}

	public void setAllSeatBeltsWorkingRemarks(String allSeatBeltsWorkingRemarks) {
		this.allSeatBeltsWorkingRemarks = allSeatBeltsWorkingRemarks;
	}

	public void setAllTyresAndStephneyInflate(String allTyresAndStephneyInflate) {
		this.allTyresAndStephneyInflate = allTyresAndStephneyInflate;
	}

	public void setAllTyresAndStephneyInflateRemarks(String allTyresAndStephneyInflateRemarks) {
		this.allTyresAndStephneyInflateRemarks = allTyresAndStephneyInflateRemarks;
	}

	public void setAudioWorkingOrNot(String audioWorkingOrNot) {
		this.audioWorkingOrNot = audioWorkingOrNot;
	}

	public void setAudioWorkingOrNotRemarks(String audioWorkingOrNotRemarks) {
		this.audioWorkingOrNotRemarks = audioWorkingOrNotRemarks;
	}

	public void setBatteryFluidLevels(String batteryFluidLevels) {
		this.batteryFluidLevels = batteryFluidLevels;
	}

	public void setBatteryFluidLevelsRemarks(String batteryFluidLevelsRemarks) {
		this.batteryFluidLevelsRemarks = batteryFluidLevelsRemarks;
	}

	public void setBatterySecure(String batterySecure) {
		this.batterySecure = batterySecure;
	}

	public void setBatterySecureRemarks(String batterySecureRemarks) {
		this.batterySecureRemarks = batterySecureRemarks;
	}

	public void setBatteryTerminalClean(String batteryTerminalClean) {
		this.batteryTerminalClean = batteryTerminalClean;
	}

	public void setBatteryTerminalCleanRemarks(String batteryTerminalCleanRemarks) {
		this.batteryTerminalCleanRemarks = batteryTerminalCleanRemarks;
	}

	public void setBolsterSeperatingLastTwoSeats(String bolsterSeperatingLastTwoSeats) {
		this.bolsterSeperatingLastTwoSeats = bolsterSeperatingLastTwoSeats;
	}

	public void setBolsterSeperatingLastTwoSeatsRemarks(String bolsterSeperatingLastTwoSeatsRemarks) {
		this.bolsterSeperatingLastTwoSeatsRemarks = bolsterSeperatingLastTwoSeatsRemarks;
	}

	public void setBrakeClutchIndicatorOn(String brakeClutchIndicatorOn) {
		this.brakeClutchIndicatorOn = brakeClutchIndicatorOn;
	}

	public void setBrakeClutchIndicatorOnRemarks(String brakeClutchIndicatorOnRemarks) {
		this.brakeClutchIndicatorOnRemarks = brakeClutchIndicatorOnRemarks;
	}

	public void setBrakeHoses(String brakeHoses) {
		this.brakeHoses = brakeHoses;
	}

	public void setBrakeHosesRemarks(String brakeHosesRemarks) {
		this.brakeHosesRemarks = brakeHosesRemarks;
	}

	public void setBrakeLightsOn(String brakeLightsOn) {
		this.brakeLightsOn = brakeLightsOn;
	}

	public void setBrakeLightsOnRemarks(String brakeLightsOnRemarks) {
		this.brakeLightsOnRemarks = brakeLightsOnRemarks;
	}

	public void setCheckFanBelts(String checkFanBelts) {
		this.checkFanBelts = checkFanBelts;
	}

	public void setCheckFanBeltsRemarks(String checkFanBeltsRemarks) {
		this.checkFanBeltsRemarks = checkFanBeltsRemarks;
	}

	public void setCheckLocationofFuses(String checkLocationofFuses) {
		this.checkLocationofFuses = checkLocationofFuses;
	}

	public void setCheckLocationofFusesRemarks(String checkLocationofFusesRemarks) {
		this.checkLocationofFusesRemarks = checkLocationofFusesRemarks;
	}

	public void setCheckRadiatorCapisClosed(String checkRadiatorCapisClosed) {
		this.checkRadiatorCapisClosed = checkRadiatorCapisClosed;
	}

	public void setCheckRadiatorCapisClosedRemarks(String checkRadiatorCapisClosedRemarks) {
		this.checkRadiatorCapisClosedRemarks = checkRadiatorCapisClosedRemarks;
	}

	public void setCheckRadiatorHosesareTight(String checkRadiatorHosesareTight) {
		this.checkRadiatorHosesareTight = checkRadiatorHosesareTight;
	}

	public void setCheckRadiatorHosesareTightRemarks(String checkRadiatorHosesareTightRemarks) {
		this.checkRadiatorHosesareTightRemarks = checkRadiatorHosesareTightRemarks;
	}

	public void setCheckWindscreenWipersNotWorn(String checkWindscreenWipersNotWorn) {
		this.checkWindscreenWipersNotWorn = checkWindscreenWipersNotWorn;
	}

	public void setCheckWindscreenWipersNotWornRemarks(String checkWindscreenWipersNotWornRemarks) {
		this.checkWindscreenWipersNotWornRemarks = checkWindscreenWipersNotWornRemarks;
	}

	public void setClutchFluid(String clutchFluid) {
		this.clutchFluid = clutchFluid;
	}

	public void setClutchFluidRemarks(String clutchFluidRemarks) {
		this.clutchFluidRemarks = clutchFluidRemarks;
	}

	/**
	 * Sets the only combinedFacility entry. No remark setter exists for it, so any explanation has
	 * to go into another field or stay outside this object.
	 */
	public void setCombinedFacility(String combinedFacility) {
		this.combinedFacility = combinedFacility;
	}

	/**
	 * This is the only way to put a date into a fresh object. The text is kept verbatim, so "2/3"
	 * and any other format pass through unchanged, and it sits out of name order among the
	 * setters.
	 */
	public void setInspectionDate(String inspectionDate) {
		this.inspectionDate = inspectionDate;
	}

	public void setCoolantIndicatorOn(String coolantIndicatorOn) {
		this.coolantIndicatorOn = coolantIndicatorOn;
	}

	public void setCoolantIndicatorOnRemarks(String coolantIndicatorOnRemarks) {
		this.coolantIndicatorOnRemarks = coolantIndicatorOnRemarks;
	}

	public void setCouplingSecurity(String couplingSecurity) {
		this.couplingSecurity = couplingSecurity;
	}

	public void setCouplingSecurityRemarks(String couplingSecurityRemarks) {
		this.couplingSecurityRemarks = couplingSecurityRemarks;
	}

	public void setDiesel(String diesel) {
		this.diesel = diesel;
	}

	public void setDocumentDriverLicence(String documentDriverLicence) {
		this.documentDriverLicence = documentDriverLicence;
	}

	public void setDocumentDriverLicenceRemarks(String documentDriverLicenceRemarks) {
		this.documentDriverLicenceRemarks = documentDriverLicenceRemarks;
	}

	public void setDocumentInsurance(String documentInsurance) {
		this.documentInsurance = documentInsurance;
	}

	public void setDocumentInsuranceRemarks(String documentInsuranceRemarks) {
		this.documentInsuranceRemarks = documentInsuranceRemarks;
	}

	public void setDocumentRc(String documentRc) {
		this.documentRc = documentRc;
	}

	public void setDocumentRcRemarks(String documentRcRemarks) {
		this.documentRcRemarks = documentRcRemarks;
	}

	public void setDocumentUpdateJmp(String documentUpdateJmp) {
		this.documentUpdateJmp = documentUpdateJmp;
	}

	public void setDocumentUpdateJmpRemarks(String documentUpdateJmpRemarks) {
		this.documentUpdateJmpRemarks = documentUpdateJmpRemarks;
	}

	public void setDoorSteps(String doorSteps) {
		this.doorSteps = doorSteps;
	}

	public void setDoorStepsRemarks(String doorStepsRemarks) {
		this.doorStepsRemarks = doorStepsRemarks;
	}

	public void setDriverCheckInDidOrNot(String driverCheckInDidOrNot) {
		this.driverCheckInDidOrNot = driverCheckInDidOrNot;
	}

	public void setDriverCheckInDidOrNotRemarks(String driverCheckInDidOrNotRemarks) {
		this.driverCheckInDidOrNotRemarks = driverCheckInDidOrNotRemarks;
	}

	/**
	 * Stores the name independently of setEfmFmUserMaster. Updating one does not update the other.
	 */
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDriverUniform(String driverUniform) {
		this.driverUniform = driverUniform;
	}

	public void setDriverUniformRemarks(String driverUniformRemarks) {
		this.driverUniformRemarks = driverUniformRemarks;
	}

	public void setDriversSeatPositionandSeatbelt(String driversSeatPositionandSeatbelt) {
		this.driversSeatPositionandSeatbelt = driversSeatPositionandSeatbelt;
	}

	public void setDriversSeatPositionandSeatbeltRemarks(String driversSeatPositionandSeatbeltRemarks) {
		this.driversSeatPositionandSeatbeltRemarks = driversSeatPositionandSeatbeltRemarks;
	}

	/**
	 * Stores the given reference, not a copy. The caller and this object share the same nested
	 * user object from then on, and null removes it from default Gson output.
	 */
	public void setEfmFmUserMaster(EfmfmUserMaster efmFmUserMaster) {
		this.efmFmUserMaster = efmFmUserMaster;
	}

	/**
	 * Like the user setter, this keeps the caller's reference. Mutating the vehicle object after
	 * this call changes what this inspection serializes.
	 */
	public void setEfmFmVehicleMaster(EFmFmVehicleMaster efmFmVehicleMaster) {
		this.efmFmVehicleMaster = efmFmVehicleMaster;
	}

	public void setElectricalConnections(String electricalConnections) {
		this.electricalConnections = electricalConnections;
	}

	public void setElectricalConnectionsRemarks(String electricalConnectionsRemarks) {
		this.electricalConnectionsRemarks = electricalConnectionsRemarks;
	}

	public void setEnginOilChangeIndicatorOn(String enginOilChangeIndicatorOn) {
		this.enginOilChangeIndicatorOn = enginOilChangeIndicatorOn;
	}

	public void setEnginOilChangeIndicatorOnRemarks(String enginOilChangeIndicatorOnRemarks) {
		this.enginOilChangeIndicatorOnRemarks = enginOilChangeIndicatorOnRemarks;
	}

	public void setExteriorScratches(String exteriorScratches) {
		this.exteriorScratches = exteriorScratches;
	}

	public void setExteriorScratchesRemarks(String exteriorScratchesRemarks) {
		this.exteriorScratchesRemarks = exteriorScratchesRemarks;
	}

	/**
	 * Sets only the feedback value. feedbackRemarks keeps its own earlier content until
	 * setFeedbackRemarks is called.
	 */
	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setFeedbackRemarks(String feedbackRemarks) {
		this.feedbackRemarks = feedbackRemarks;
	}

	public void setFireExtingusher(String fireExtingusher) {
		this.fireExtingusher = fireExtingusher;
	}

	public void setFireExtingusherRemarks(String fireExtingusherRemarks) {
		this.fireExtingusherRemarks = fireExtingusherRemarks;
	}

	public void setFirstAidKit(String firstAidKit) {
		this.firstAidKit = firstAidKit;
	}

	public void setFirstAidKitRemarks(String firstAidKitRemarks) {
		this.firstAidKitRemarks = firstAidKitRemarks;
	}

	public void setFogLights(String fogLights) {
		this.fogLights = fogLights;
	}

	public void setFogLightsRemarks(String fogLightsRemarks) {
		this.fogLightsRemarks = fogLightsRemarks;
	}

	public void setFuel(String fuel) {
		this.fuel = fuel;
	}

	public void setFuelRemarks(String fuelRemarks) {
		this.fuelRemarks = fuelRemarks;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

	public void setGpsRemarks(String gpsRemarks) {
		this.gpsRemarks = gpsRemarks;
	}

	public void setHandBrakeWorking(String handBrakeWorking) {
		this.handBrakeWorking = handBrakeWorking;
	}

	public void setHandBrakeWorkingRemarks(String handBrakeWorkingRemarks) {
		this.handBrakeWorkingRemarks = handBrakeWorkingRemarks;
	}

	public void setHandRail(String handRail) {
		this.handRail = handRail;
	}

	public void setHandRailRemarks(String handRailRemarks) {
		this.handRailRemarks = handRailRemarks;
	}

	public void setHighBeamWorking(String highBeamWorking) {
		this.highBeamWorking = highBeamWorking;
	}

	public void setHighBeamWorkingRemarks(String highBeamWorkingRemarks) {
		this.highBeamWorkingRemarks = highBeamWorkingRemarks;
	}

	public void setHornWorking(String hornWorking) {
		this.hornWorking = hornWorking;
	}

	public void setHornWorkingRemarks(String hornWorkingRemarks) {
		this.hornWorkingRemarks = hornWorkingRemarks;
	}

	public void setHydraulicDoor(String hydraulicDoor) {
		this.hydraulicDoor = hydraulicDoor;
	}

	public void setHydraulicDoorRemarks(String hydraulicDoorRemarks) {
		this.hydraulicDoorRemarks = hydraulicDoorRemarks;
	}

	public void setIndicatorsWorking(String indicatorsWorking) {
		this.indicatorsWorking = indicatorsWorking;
	}

	public void setIndicatorsWorkingRemarks(String indicatorsWorkingRemarks) {
		this.indicatorsWorkingRemarks = indicatorsWorkingRemarks;
	}

	public void setJackAndTool(String jackAndTool) {
		this.jackAndTool = jackAndTool;
	}

	public void setJackAndToolRemarks(String jackAndToolRemarks) {
		this.jackAndToolRemarks = jackAndToolRemarks;
	}

	public void setLedDayTimeRunningLightWorking(String ledDayTimeRunningLightWorking) {
		this.ledDayTimeRunningLightWorking = ledDayTimeRunningLightWorking;
	}

	public void setLedDayTimeRunningLightWorkingRemarks(String ledDayTimeRunningLightWorkingRemarks) {
		this.ledDayTimeRunningLightWorkingRemarks = ledDayTimeRunningLightWorkingRemarks;
	}

	public void setLeftFrontIndicatorWorking(String leftFrontIndicatorWorking) {
		this.leftFrontIndicatorWorking = leftFrontIndicatorWorking;
	}

	public void setLeftFrontIndicatorWorkingRemarks(String leftFrontIndicatorWorkingRemarks) {
		this.leftFrontIndicatorWorkingRemarks = leftFrontIndicatorWorkingRemarks;
	}

	public void setLeftRearIndicatorWorking(String leftRearIndicatorWorking) {
		this.leftRearIndicatorWorking = leftRearIndicatorWorking;
	}

	public void setLeftRearIndicatorWorkingRemarks(String leftRearIndicatorWorkingRemarks) {
		this.leftRearIndicatorWorkingRemarks = leftRearIndicatorWorkingRemarks;
	}

	public void setLightsandReflectorsClean(String lightsandReflectorsClean) {
		this.lightsandReflectorsClean = lightsandReflectorsClean;
	}

	public void setLightsandReflectorsCleanRemarks(String lightsandReflectorsCleanRemarks) {
		this.lightsandReflectorsCleanRemarks = lightsandReflectorsCleanRemarks;
	}

	/**
	 * Stores free text for the load remark. No matching value setter exists, so this call is the
	 * whole of the load-related data.
	 */
	public void setLoadSecurityRemarks(String loadSecurityRemarks) {
		this.loadSecurityRemarks = loadSecurityRemarks;
	}

	public void setLowBeamWorking(String lowBeamWorking) {
		this.lowBeamWorking = lowBeamWorking;
	}

	public void setLowBeamWorkingRemarks(String lowBeamWorkingRemarks) {
		this.lowBeamWorkingRemarks = lowBeamWorkingRemarks;
	}

	public void setMirrors(String mirrors) {
		this.mirrors = mirrors;
	}

	public void setMirrorsRemarks(String mirrorsRemarks) {
		this.mirrorsRemarks = mirrorsRemarks;
	}

	public void setMosquitoBat(String mosquitoBat) {
		this.mosquitoBat = mosquitoBat;
	}

	public void setMosquitoBatRemarks(String mosquitoBatRemarks) {
		this.mosquitoBatRemarks = mosquitoBatRemarks;
	}

	public void setNoDamage(String noDamage) {
		this.noDamage = noDamage;
	}

	public void setNoDamageRemarks(String noDamageRemarks) {
		this.noDamageRemarks = noDamageRemarks;
	}

	public void setNoDamageTrailer(String noDamageTrailer) {
		this.noDamageTrailer = noDamageTrailer;
	}

	public void setNoDamageTrailerRemarks(String noDamageTrailerRemarks) {
		this.noDamageTrailerRemarks = noDamageTrailerRemarks;
	}

	public void setNoDeepPlyExposure(String noDeepPlyExposure) {
		this.noDeepPlyExposure = noDeepPlyExposure;
	}

	public void setNoDeepPlyExposureRemarks(String noDeepPlyExposureRemarks) {
		this.noDeepPlyExposureRemarks = noDeepPlyExposureRemarks;
	}

	public void setNoPatchWork(String noPatchWork) {
		this.noPatchWork = noPatchWork;
	}

	public void setNoPatchWorkRemarks(String noPatchWorkRemarks) {
		this.noPatchWorkRemarks = noPatchWorkRemarks;
	}

	public void setNoRedWarningLightsRemainOn(String noRedWarningLightsRemainOn) {
		this.noRedWarningLightsRemainOn = noRedWarningLightsRemainOn;
	}

	public void setNoRedWarningLightsRemainOnRemarks(String noRedWarningLightsRemainOnRemarks) {
		this.noRedWarningLightsRemainOnRemarks = noRedWarningLightsRemainOnRemarks;
	}

	public void setNoSmellInAC(String noSmellInAC) {
		this.noSmellInAC = noSmellInAC;
	}

	public void setNoSmellInACRemarks(String noSmellInACRemarks) {
		this.noSmellInACRemarks = noSmellInACRemarks;
	}

	/**
	 * Takes text, so a count must be converted first. setNumberofPunctruresdone(String.valueOf(2))
	 * stores "2", which Gson then writes as the JSON string "2", not the number 2.
	 */
	public void setNumberofPunctruresdone(String numberofPunctruresdone) {
		this.numberofPunctruresdone = numberofPunctruresdone;
	}

	public void setOilPresure(String oilPresure) {
		this.oilPresure = oilPresure;
	}

	public void setOilPresureRemarks(String oilPresureRemarks) {
		this.oilPresureRemarks = oilPresureRemarks;
	}

	public void setPanicButton(String panicButton) {
		this.panicButton = panicButton;
	}

	public void setPanicButtonRemarks(String panicButtonRemarks) {
		this.panicButtonRemarks = panicButtonRemarks;
	}

	public void setParkingLightsWorking(String parkingLightsWorking) {
		this.parkingLightsWorking = parkingLightsWorking;
	}

	public void setParkingLightsWorkingRemarks(String parkingLightsWorkingRemarks) {
		this.parkingLightsWorkingRemarks = parkingLightsWorkingRemarks;
	}

	public void setPedalBrakeWorking(String pedalBrakeWorking) {
		this.pedalBrakeWorking = pedalBrakeWorking;
	}

	public void setPedalBrakeWorkingRemarks(String pedalBrakeWorkingRemarks) {
		this.pedalBrakeWorkingRemarks = pedalBrakeWorkingRemarks;
	}

	public void setPlacard(String placard) {
		this.placard = placard;
	}

	public void setPlacardRemarks(String placardRemarks) {
		this.placardRemarks = placardRemarks;
	}

	public void setPowerStreeringFluid(String powerStreeringFluid) {
		this.powerStreeringFluid = powerStreeringFluid;
	}

	public void setPowerStreeringFluidRemarks(String powerStreeringFluidRemarks) {
		this.powerStreeringFluidRemarks = powerStreeringFluidRemarks;
	}

	public void setRadioCassetteWorking(String radioCassetteWorking) {
		this.radioCassetteWorking = radioCassetteWorking;
	}

	public void setRadioCassetteWorkingRemarks(String radioCassetteWorkingRemarks) {
		this.radioCassetteWorkingRemarks = radioCassetteWorkingRemarks;
	}

	public void setReflectionSignBoard(String reflectionSignBoard) {
		this.reflectionSignBoard = reflectionSignBoard;
	}

	public void setReflectionSignBoardRemarks(String reflectionSignBoardRemarks) {
		this.reflectionSignBoardRemarks = reflectionSignBoardRemarks;
	}

	public void setReverseLightsOn(String reverseLightsOn) {
		this.reverseLightsOn = reverseLightsOn;
	}

	public void setReverseLightsOnRemarks(String reverseLightsOnRemarks) {
		this.reverseLightsOnRemarks = reverseLightsOnRemarks;
	}

	public void setRightFromtIndicatorWorking(String rightFromtIndicatorWorking) {
		this.rightFromtIndicatorWorking = rightFromtIndicatorWorking;
	}

	public void setRightFromtIndicatorWorkingRemarks(String rightFromtIndicatorWorkingRemarks) {
		this.rightFromtIndicatorWorkingRemarks = rightFromtIndicatorWorkingRemarks;
	}

	public void setRightRearIndicatorWorking(String rightRearIndicatorWorking) {
		this.rightRearIndicatorWorking = rightRearIndicatorWorking;
	}

	public void setRightRearIndicatorWorkingRemarks(String rightRearIndicatorWorkingRemarks) {
		this.rightRearIndicatorWorkingRemarks = rightRearIndicatorWorkingRemarks;
	}

	/**
	 * Writing "" here keeps an empty answer that still appears in JSON output. Writing null
	 * removes the key from default Gson output instead.
	 */
	public void setSeatUpholtseryCleanNotTorn(String seatUpholtseryCleanNotTorn) {
		this.seatUpholtseryCleanNotTorn = seatUpholtseryCleanNotTorn;
	}

	public void setSeatUpholtseryCleanNotTornRemarks(String seatUpholtseryCleanNotTornRemarks) {
		this.seatUpholtseryCleanNotTornRemarks = seatUpholtseryCleanNotTornRemarks;
	}

	public void setStephney(String stephney) {
		this.stephney = stephney;
	}

	public void setStephneyRemarks(String stephneyRemarks) {
		this.stephneyRemarks = stephneyRemarks;
	}

	public void setToolkit(String toolkit) {
		this.toolkit = toolkit;
	}

	public void setToolkitRemarks(String toolkitRemarks) {
		this.toolkitRemarks = toolkitRemarks;
	}

	public void setTorch(String torch) {
		this.torch = torch;
	}

	public void setTorchRemarks(String torchRemarks) {
		this.torchRemarks = torchRemarks;
	}

	public void setTreadDepthMinimum(String treadDepthMinimum) {
		this.treadDepthMinimum = treadDepthMinimum;
	}

	public void setTreadDepthMinimumRemarks(String treadDepthMinimumRemarks) {
		this.treadDepthMinimumRemarks = treadDepthMinimumRemarks;
	}

	public void setTreadPatternMatches(String treadPatternMatches) {
		this.treadPatternMatches = treadPatternMatches;
	}

	public void setTreadPatternMatchesRemarks(String treadPatternMatchesRemarks) {
		this.treadPatternMatchesRemarks = treadPatternMatchesRemarks;
	}

	public void setTyreCheckPresureCorrect(String tyreCheckPresureCorrect) {
		this.tyreCheckPresureCorrect = tyreCheckPresureCorrect;
	}

	public void setTyreCheckPresureCorrectRemarks(String tyreCheckPresureCorrectRemarks) {
		this.tyreCheckPresureCorrectRemarks = tyreCheckPresureCorrectRemarks;
	}

	public void setTyreSidewall(String tyreSidewall) {
		this.tyreSidewall = tyreSidewall;
	}

	public void setTyreSidewallRemarks(String tyreSidewallRemarks) {
		this.tyreSidewallRemarks = tyreSidewallRemarks;
	}

	public void setTyresGoodCondition(String tyresGoodCondition) {
		this.tyresGoodCondition = tyresGoodCondition;
	}

	public void setTyresGoodConditionRemarks(String tyresGoodConditionRemarks) {
		this.tyresGoodConditionRemarks = tyresGoodConditionRemarks;
	}

	public void setTyresNoDentsTrimWheel(String tyresNoDentsTrimWheel) {
		this.tyresNoDentsTrimWheel = tyresNoDentsTrimWheel;
	}

	public void setTyresNoDentsTrimWheelRemarks(String tyresNoDentsTrimWheelRemarks) {
		this.tyresNoDentsTrimWheelRemarks = tyresNoDentsTrimWheelRemarks;
	}

	public void setUmbrella(String umbrella) {
		this.umbrella = umbrella;
	}

	public void setUmbrellaRemarks(String umbrellaRemarks) {
		this.umbrellaRemarks = umbrellaRemarks;
	}

	/**
	 * Stores the id text alone. It neither checks nor changes the nested user object set through
	 * setEfmFmUserMaster.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVehcileDashboardClean(String vehcileDashboardClean) {
		this.vehcileDashboardClean = vehcileDashboardClean;
	}

	public void setVehcileDashboardCleanRemarks(String vehcileDashboardCleanRemarks) {
		this.vehcileDashboardCleanRemarks = vehcileDashboardCleanRemarks;
	}

	public void setVehcileFloorUpholtseryCleanNotTorn(String vehcileFloorUpholtseryCleanNotTorn) {
		this.vehcileFloorUpholtseryCleanNotTorn = vehcileFloorUpholtseryCleanNotTorn;
	}

	public void setVehcileFloorUpholtseryCleanNotTornRemarks(String vehcileFloorUpholtseryCleanNotTornRemarks) {
		this.vehcileFloorUpholtseryCleanNotTornRemarks = vehcileFloorUpholtseryCleanNotTornRemarks;
	}

	public void setVehcileRoofUpholtseryCleanNotTorn(String vehcileRoofUpholtseryCleanNotTorn) {
		this.vehcileRoofUpholtseryCleanNotTorn = vehcileRoofUpholtseryCleanNotTorn;
	}

	public void setVehcileRoofUpholtseryCleanNotTornRemarks(String vehcileRoofUpholtseryCleanNotTornRemarks) {
		this.vehcileRoofUpholtseryCleanNotTornRemarks = vehcileRoofUpholtseryCleanNotTornRemarks;
	}

	public void setVehicleGlassCleanStainFree(String vehicleGlassCleanStainFree) {
		this.vehicleGlassCleanStainFree = vehicleGlassCleanStainFree;
	}

	public void setVehicleGlassCleanStainFreeRemarks(String vehicleGlassCleanStainFreeRemarks) {
		this.vehicleGlassCleanStainFreeRemarks = vehicleGlassCleanStainFreeRemarks;
	}

	public void setVehicleInteriorLightBrightWorking(String vehicleInteriorLightBrightWorking) {
		this.vehicleInteriorLightBrightWorking = vehicleInteriorLightBrightWorking;
	}

	public void setVehicleInteriorLightBrightWorkingRemarks(String vehicleInteriorLightBrightWorkingRemarks) {
		this.vehicleInteriorLightBrightWorkingRemarks = vehicleInteriorLightBrightWorkingRemarks;
	}

	public void setWalkyTalky(String walkyTalky) {
		this.walkyTalky = walkyTalky;
	}

	public void setWalkyTalkyRemarks(String walkyTalkyRemarks) {
		this.walkyTalkyRemarks = walkyTalkyRemarks;
	}

	public void setWindscreenCleanandUnobstrucked(String windscreenCleanandUnobstrucked) {
		this.windscreenCleanandUnobstrucked = windscreenCleanandUnobstrucked;
	}

	public void setWindscreenCleanandUnobstruckedRemarks(String windscreenCleanandUnobstruckedRemarks) {
		this.windscreenCleanandUnobstruckedRemarks = windscreenCleanandUnobstruckedRemarks;
	}

	public void setWindscreenWipersControls(String windscreenWipersControls) {
		this.windscreenWipersControls = windscreenWipersControls;
	}

	public void setWindscreenWipersControlsRemarks(String windscreenWipersControlsRemarks) {
		this.windscreenWipersControlsRemarks = windscreenWipersControlsRemarks;
	}

	public void setWindscreenWipersWasherReservoirLevels(String windscreenWipersWasherReservoirLevels) {
		this.windscreenWipersWasherReservoirLevels = windscreenWipersWasherReservoirLevels;
	}

	public void setWindscreenWipersWasherReservoirLevelsRemarks(String windscreenWipersWasherReservoirLevelsRemarks) {
		this.windscreenWipersWasherReservoirLevelsRemarks = windscreenWipersWasherReservoirLevelsRemarks;
	}

	public void setWiperWorking(String wiperWorking) {
		this.wiperWorking = wiperWorking;
	}

	/**
	 * The last setter. Like the rest, it overwrites without comparing to the old value, so
	 * repeated calls with the same remark are harmless and the latest call decides what is
	 * serialized.
	 */
	public void setWiperWorkingRemarks(String wiperWorkingRemarks) {
		this.wiperWorkingRemarks = wiperWorkingRemarks;
	}
}
