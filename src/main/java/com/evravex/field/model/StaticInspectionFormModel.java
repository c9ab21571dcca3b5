/*
 * Receives a vehicle inspection form as nested JSON: a list of titled sections, each holding a
 * list of items with id, name, penalty, input type and flags. Every mapped field is serialize =
 * false, so when @Expose is honoured the form is only read from a reply. Each item also keeps
 * three unmapped values for local input: a remark, a checked state and a spinner position.
 */
package com.evravex.field.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaticInspectionFormModel {

    @SerializedName("VehicleInspection")
    @Expose(serialize = false)
    private List<InspectionTitle> vehicleInspection;

    public List<InspectionTitle> getVehicleInspection() {
        return vehicleInspection;
    }

    public void setVehicleInspection(List<InspectionTitle> vehicleInspection) {
        this.vehicleInspection = vehicleInspection;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing
     * StaticInspectionFormModel instance, as in outer.new InspectionList().
     */
    public class InspectionList {

        @SerializedName("id")
        @Expose(serialize = false)
        private int id;
        @SerializedName("name")
        @Expose(serialize = false)
        private String name;
        @SerializedName("penalty")
        @Expose(serialize = false)
        private String penalty;
        @SerializedName("inputType")
        @Expose(serialize = false)
        private String inputType;
        @SerializedName("nameFlag")
        @Expose(serialize = false)
        private String nameFlag;
        @SerializedName("remarkFlag")
        @Expose(serialize = false)
        private String remarkFlag;
        private String enteredRemark;

        private boolean checked = false;

        /**
         * Starts at 0, the first position, until setSpinnerPosition stores another index; no bound
         * is checked here.
         */
        private int spinnerPosition=0;

        public String getEnteredRemark() {
            // Turns a null remark into "", so a remark that was never entered, or was set to null,
            // reads back as an empty string.
            if (enteredRemark == null) return "";
            return enteredRemark;
        }

        public int getId() {
            return id;
        }

        public String getInputType() {
            return inputType;
        }

        public String getName() {
            return name;
        }

        public String getNameFlag() {
            return nameFlag;
        }

        public String getPenalty() {
            return penalty;
        }

        public String getRemarkFlag() {
            return remarkFlag;
        }

        public int getSpinnerPosition() {
            return spinnerPosition;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setEnteredRemark(String enteredRemark) {
            this.enteredRemark = enteredRemark;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameFlag(String nameFlag) {
            this.nameFlag = nameFlag;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public void setRemarkFlag(String remarkFlag) {
            this.remarkFlag = remarkFlag;
        }

        public void setSpinnerPosition(int spinnerPosition) {
            this.spinnerPosition = spinnerPosition;
        }
    }

    public class InspectionTitle {

        @SerializedName("title")
        @Expose(serialize = false)
        private String title;
        @SerializedName("values")
        @Expose(serialize = false)
        private List<InspectionList> values;

        public String getTitle() {
            return title;
        }

        public List<InspectionList> getValues() {
            return values;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValues(List<InspectionList> values) {
            this.values = values;
        }

    }

}
