/*
 * Models the inspection form read from a reply as a tree: penaltyList becomes a list of
 * InspectionTitle groups, each group's penaltyDetails becomes InspectionList items, and each
 * item's extraColumnNames becomes ExtraColumnNames. Mapped fields are read-only (serialize =
 * false), so Gson fills them from JSON and never writes them out. The unannotated fields on items
 * and columns, such as a checked flag, a remark, a spinner position and a selected date, have no
 * JSON key and live only in memory. One object therefore carries both the parsed definition and
 * this local state.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicInspectionFormModel {


    /**
     * The JSON key "penaltyList" lands in a field named vehicleInspection, and each element is one
     * header group.
     */
    @SerializedName(value = "penaltyList")
    @Expose(serialize = false)
    private List<InspectionTitle> vehicleInspection;

    /**
     * Stays 0 when the reply has no "extraPenaltyTypeId" key.
     */
    @SerializedName(value = "extraPenaltyTypeId")
    @Expose(serialize = false)
    private int extraPenaltyTypeId;

    public int getExtraPenaltyTypeId() {
        return extraPenaltyTypeId;
    }

    public void setExtraPenaltyTypeId(int extraPenaltyTypeId) {
        this.extraPenaltyTypeId = extraPenaltyTypeId;
    }

    public List<InspectionTitle> getVehicleInspection() {
        return vehicleInspection;
    }

    public void setVehicleInspection(List<InspectionTitle> vehicleInspection) {
        this.vehicleInspection = vehicleInspection;
    }

    /**
     * One header group: "penaltyHeaderType" becomes the title and "penaltyDetails" the list of
     * items. As a non-static inner class, any code that creates one with new needs an enclosing
     * DynamicInspectionFormModel instance.
     */
    public class InspectionTitle {


        @SerializedName(value = "penaltyHeaderType")
        @Expose(serialize = false)
        private String title;

        @SerializedName(value = "penaltyDetails")
        @Expose(serialize = false)
        private List<InspectionList> values;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<InspectionList> getValues() {
            return values;
        }

        public void setValues(List<InspectionList> values) {
            this.values = values;
        }
    }

    /**
     * One extra column attached to a penalty item, read from JSON, plus in-memory fields that have
     * no JSON key. Like InspectionTitle it is a non-static inner class, unlike InspectionList.
     */
    public class ExtraColumnNames {

        @SerializedName(value = "id")
        @Expose(serialize = false)
        private int id;

        @SerializedName(value = "columnName")
        @Expose(serialize = false)
        private String columnName;

        @SerializedName(value = "inputType")
        @Expose(serialize = false)
        private String inputType;

        @SerializedName(value = "inputData")
        @Expose(serialize = false)
        private String inputData;

        @SerializedName(value = "extraPenaltyId")
        @Expose(serialize = false)
        private int extraPenaltyId;

        private String spinnerItem;

        private String enteredRemark;

        /**
         * Two independent flags declared together; setting one never changes the other.
         */
        private boolean checkOption1, checkOption2;

        /**
         * Starts at 0 and changes only through setSpinnerPosition.
         */
        private int spinnerPosition = 0;

        private String selectedDate;

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public boolean isCheckOption1() {
            return checkOption1;
        }

        public void setCheckOption1(boolean checkOption1) {
            this.checkOption1 = checkOption1;
        }

        public boolean isCheckOption2() {
            return checkOption2;
        }

        public void setCheckOption2(boolean checkOption2) {
            this.checkOption2 = checkOption2;
        }

        public String getEnteredRemark() {
            return enteredRemark;
        }

        public void setEnteredRemark(String enteredRemark) {
            this.enteredRemark = enteredRemark;
        }

        public int getExtraPenaltyId() {
            return extraPenaltyId;
        }

        public void setExtraPenaltyId(int extraPenaltyId) {
            this.extraPenaltyId = extraPenaltyId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInputData() {
            return inputData;
        }

        public void setInputData(String inputData) {
            this.inputData = inputData;
        }

        public String getInputType() {
            return inputType;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public String getSpinnerItem() {
            return spinnerItem;
        }

        public void setSpinnerItem(String spinnerItem) {
            this.spinnerItem = spinnerItem;
        }

        public int getSpinnerPosition() {
            return spinnerPosition;
        }

        public void setSpinnerPosition(int spinnerPosition) {
            this.spinnerPosition = spinnerPosition;
        }

        public String getSelectedDate() {
            return selectedDate;
        }

        public void setSelectedDate(String selectedDate) {
            this.selectedDate = selectedDate;
        }
    }

    /**
     * One penalty item: id, name, cost, input type, input data and its extra columns come from
     * JSON, and the rest is in-memory state. It is declared static, so it can be created without
     * an enclosing form instance.
     */
    public static class InspectionList {


        @SerializedName(value = "id")
        @Expose(serialize = false)
        private int id;

        @SerializedName(value = "name")
        @Expose(serialize = false)
        private String name;

        /**
         * Cost arrives as a string, so a caller has to parse it before doing any arithmetic.
         */
        @SerializedName(value = "cost")
        @Expose(serialize = false)
        private String cost;

        @SerializedName(value = "inputType")
        @Expose(serialize = false)
        private String inputType;

        @SerializedName(value = "inputData")
        @Expose(serialize = false)
        private String inputData;

        @SerializedName(value = "extraColumnNames")
        @Expose(serialize = false)
        private List<ExtraColumnNames> extraColumnNames;


        /**
         * Explicitly false here, and spinnerPosition explicitly 0 below, which matches the Java
         * defaults; these values hold until the setters run.
         */
        private boolean checked = false;

        private String enteredRemark;

        private int spinnerPosition = 0;

        private String selectedDate;

        /**
         * This showType has no JSON mapping, unlike the mapped showType in DynamicCheckListModel,
         * so it is set only through setShowType.
         */
        private String showType;

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        /**
         * Turns a null remark into an empty string so callers can compare or append without a null
         * check. Before any setEnteredRemark call this returns "" rather than null, and after
         * setEnteredRemark(null) it returns "" again.
         */
        public String getEnteredRemark() {
            if (enteredRemark == null) return "";
            return enteredRemark;
        }

        public void setEnteredRemark(String enteredRemark) {
            this.enteredRemark = enteredRemark;
        }

        public List<ExtraColumnNames> getExtraColumnNames() {
            return extraColumnNames;
        }

        public void setExtraColumnNames(List<ExtraColumnNames> extraColumnNames) {
            this.extraColumnNames = extraColumnNames;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInputData() {
            return inputData;
        }

        public void setInputData(String inputData) {
            this.inputData = inputData;
        }

        public String getInputType() {
            return inputType;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getSpinnerPosition() {
            return spinnerPosition;
        }

        public void setSpinnerPosition(int spinnerPosition) {
            this.spinnerPosition = spinnerPosition;
        }

        public String getSelectedDate() {
            return selectedDate;
        }

        public void setSelectedDate(String selectedDate) {
            this.selectedDate = selectedDate;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }
    }
}
