/*
 * Wrapper that Gson fills with a message and one data object of the type T given at parse time.
 */
package com.normevel.data.model;

/**
 * The server's envelope around one object.
 */
public class Result<T> {

    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
