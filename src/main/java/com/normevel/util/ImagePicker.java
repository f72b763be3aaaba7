package com.normevel.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Gets one image from the camera or the gallery. A hidden activity starts the picker intent and
 * hands the result back through a subject.
 */
public class ImagePicker {

    private static final String EXTRA_SOURCE = "source";

    private static PublishSubject<Uri> mResult;

    private final Context mContext;

    private ImagePicker(Context context) {
        mContext = context;
    }

    public static ImagePicker with(Context context) {
        return new ImagePicker(context);
    }

    /**
     * Opens the picker at once. Emits the image Uri and completes, or just completes when the user
     * cancels. The result is delivered on the main thread.
     */
    public Observable<Uri> requestImage(Sources source) {
        mResult = PublishSubject.create();
        Intent intent = new Intent(mContext, HiddenActivity.class).putExtra(EXTRA_SOURCE, source);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        return mResult;
    }

    /**
     * Translucent activity (declared in the manifest as .util.ImagePicker$HiddenActivity) that
     * starts the camera or gallery for a result and finishes once it has the answer.
     */
    public static class HiddenActivity extends Activity {

        private static final String KEY_CAMERA_URI = "camera_uri";

        /** File the camera writes to; null for the gallery. */
        private Uri mCameraUri;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                // Recreated while the picker was open: its result is still on the way.
                mCameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
                return;
            }

            Intent intent;
            if (getIntent().getSerializableExtra(EXTRA_SOURCE) == Sources.CAMERA) {
                File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                mCameraUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }

            try {
                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException | SecurityException e) {
                // No app for the intent, or the CAMERA permission is not granted.
                mResult.onError(e);
                finish();
            }
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putParcelable(KEY_CAMERA_URI, mCameraUri);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == RESULT_OK) {
                mResult.onNext(mCameraUri != null ? mCameraUri : data.getData());
            }
            mResult.onCompleted();
            finish();
        }
    }
}
