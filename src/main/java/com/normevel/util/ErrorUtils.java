package com.normevel.util;

import com.normevel.data.model.Result;

import java.io.IOException;
import java.lang.annotation.Annotation;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Turns a failed request into the message shown to the user: the server's own message for an
 * error reply, or a note that the connection failed.
 */
public class ErrorUtils {

    @Inject
    Retrofit mRetrofit;

    @Inject
    public ErrorUtils() {
    }

    public String getErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            try {
                Result<?> result = mRetrofit.<Result<?>>responseBodyConverter(Result.class, new Annotation[0]).convert(body);
                if (result != null && result.getMessage() != null) {
                    return result.getMessage();
                }
            } catch (Exception ignored) {
                // Not the server's envelope: the status line below says what went wrong.
            }
            return "Terjadi kesalahan pada server (" + ((HttpException) throwable).code() + ")";
        }
        if (throwable instanceof IOException) {
            return "Koneksi ke server gagal, periksa jaringan anda.";
        }
        return throwable.getMessage();
    }
}
