package com.normevel.util;

/**
 * Where ImagePicker takes the image from.
 */
public enum Sources {
    CAMERA, GALLERY
}
