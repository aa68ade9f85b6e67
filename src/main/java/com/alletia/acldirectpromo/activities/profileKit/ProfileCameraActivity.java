package com.alletia.acldirectpromo.activities.profileKit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.customstuff.ACLFragmentActivity;
import com.alletia.acldirectpromo.databinding.ActivityProfileCameraBinding;
import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photographs a purchase ticket: the picture is saved to a file and previewed; "repetir" takes
 * another, "confirmar" returns the file's path under MainActivity.KEY_PICTURE.
 */
public class ProfileCameraActivity extends ACLFragmentActivity {

    private static final String PICTURE_FILE = "tiquet.jpg";

    ActivityProfileCameraBinding mBind;
    private File mPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_profile_camera);
        setupVisibleToolbar(mBind.toolbar);
        setupToolbar(R.string.profileActivity_imageHacerFoto, true, true, false, false, null);
        mPicture = new File(getFilesDir(), PICTURE_FILE);

        mBind.camera.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                try {
                    FileOutputStream out = new FileOutputStream(mPicture);
                    out.write(data);
                    out.close();
                } catch (IOException e) {
                    ELog(e);
                    return;
                }
                mBind.preview.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
                showPreview(true);
            }
        });
        mBind.takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBind.camera.takePicture();
            }
        });
        mBind.repetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreview(false);
            }
        });
        mBind.confirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent result = new Intent();
                result.putExtra(MainActivity.KEY_PICTURE, mPicture.getAbsolutePath());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        showPreview(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBind.camera.start();
    }

    @Override
    protected void onPause() {
        mBind.camera.stop();
        super.onPause();
    }

    private void showPreview(boolean show) {
        mBind.linearPreview.setVisibility(show ? View.VISIBLE : View.GONE);
        mBind.camera.setVisibility(show ? View.GONE : View.VISIBLE);
        mBind.takePicture.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
