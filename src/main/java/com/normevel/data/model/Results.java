/*
 * Wrapper that Gson fills with a message and a data list of T. The list is null, not empty, when
 * the reply has no array.
 */
package com.normevel.data.model;

import java.util.ArrayList;

/**
 * The server's envelope around a list.
 */
public class Results<T> {

    private String message;
    private ArrayList<T> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }
}
