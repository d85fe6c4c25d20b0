/*
 * Opens the system gallery as soon as the view is set up, decodes the picked image and places it
 * in the CropCanvas. The save button replaces the canvas bitmap with the canvas's getSubsetBitmap
 * result. Cancel, or a tap on the nav bar, closes the screen. Nothing is returned to the caller.
 */
package com.valtavio.mnld.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityChoosePicBinding;
import com.valtavio.mnld.ui.view.CropCanvas;

import java.io.IOException;
import java.io.InputStream;

public class ChoosePicActivity extends AppBaseActivity<ActivityChoosePicBinding> implements View.OnClickListener {

    /**
     * Request code for the gallery pick; onActivityResult compares against it.
     */
    static int REQ_CHOOSE_PHOTO = 4;
    private CropCanvas cropCanvas;

    public ChoosePicActivity() {
        super(R.layout.activity_choose_pic);
    }

    @Override
    protected void initView() {
        binding.navbar.setOnClickListener(this);
        binding.cpSaveBtn.setOnClickListener(this);
        binding.cpCancelBtn.setOnClickListener(this);

        choosePic();
    }

    private void choosePic() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_CHOOSE_PHOTO); // 打开相册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CHOOSE_PHOTO) {
            // A cancelled pick normally returns null data, so nothing is decoded in that case.
            if (data!=null){
                Uri uri = data.getData();//获取系统返回的照片的Uri
                // try-with-resources closes the stream once decoding is done.
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The canvas is looked up only here, so cropCanvas stays null until an image
                    // arrives, and save clicks do nothing before then.
                    cropCanvas = findViewById(R.id.canvas);
                    cropCanvas.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cp_cancel_btn) {
            finish();
        } else if (id == R.id.navbar) {
            finish();
        } else if (id == R.id.cp_save_btn && cropCanvas != null) {
            cropBitmap();
        }
    }

    /**
     * The subset replaces the bitmap shown, so a later save works on the already reduced image.
     */
    public void cropBitmap() {
        Bitmap subsetBitmap = cropCanvas.getSubsetBitmap();
        cropCanvas.setBitmap(subsetBitmap);
    }
}
