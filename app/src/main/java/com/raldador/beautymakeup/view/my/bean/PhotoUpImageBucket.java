package com.raldador.beautymakeup.view.my.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (a folder of images on the device): its name and its images.
 */
public class PhotoUpImageBucket {
    private final String bucketName;
    private final List<PhotoUpImageItem> imageList = new ArrayList<>();

    public PhotoUpImageBucket(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public List<PhotoUpImageItem> getImageList() {
        return imageList;
    }
}
