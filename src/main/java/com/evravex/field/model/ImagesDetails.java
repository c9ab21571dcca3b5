/*
 * Prepares one image file for a multipart upload by keeping its path and name. Unless told to
 * defer, it turns the path into an OkHttp form part, first swapping in a compressed copy when a
 * JPEG or PNG is over 1024 KB.
 */
package com.evravex.field.model;

import com.evravex.field.utils.CommonCode;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImagesDetails {
    private MultipartBody.Part part;

    private String imagePath;

    private String imageName;
    /**
     * When true, setImagePath only stores the path, and getPart returns null until setPart is
     * called directly.
     */
    private boolean deferPart;

    public String getImageName() {
        return imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public MultipartBody.Part getPart() {

        return part;
    }


    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        if (!deferPart) {
            setPart(imagePath);
        }
    }

    public void setPart(String imagePath) {
        File imageFile = resolveFile(imagePath);
        // The part's file name is the name of the resolved file, not imageName. A compressed copy
        // is therefore sent under its own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        this.part =
                MultipartBody.Part.createFormData("filename", imageFile.getName(), requestFile);

    }

    private File resolveFile(String imagePath) {
        File newFile = new File(imagePath);

        // The extension test is a case-sensitive substring match anywhere in the path. Other files
        // are sent unchanged.
        if ((imagePath.contains(".jpg") || imagePath.contains(".jpeg")
                || imagePath.contains(".png"))) {

            String size = "=>" + (newFile.length() / 1024) + "Kb";

            // This uses integer division. For example, 1,572,864 bytes gives 1536 KB and triggers
            // compression, while anything up to 1,049,599 bytes gives 1024 KB and does not.
            long fileSizeInKB = newFile.length() / 1024;
            // Images larger than 1 MB (1024 KB) are compressed before upload

            if (fileSizeInKB > 1024) {
                newFile = new File(CommonCode.compressImage(imagePath));

                size = "=>" + (newFile.length() / 1024) + "Kb";
            }

        }

        return newFile;
    }

    public ImagesDetails(String imagePath, String imageName, boolean deferPart) {
        this.imagePath = imagePath;
        this.imageName = imageName;
        // deferPart must be set before setImagePath runs, because that call reads it to decide
        // whether to build the part now.
        this.deferPart = deferPart;
        setImagePath(imagePath);
    }
}
