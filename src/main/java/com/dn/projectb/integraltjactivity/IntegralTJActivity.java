/*
 * Lets the user attach up to three photos and a text description to a task and submit them.
 * Tapping a photo slot records the slot as index 1 to 3 and opens the gallery. The picked image is
 * resolved to a file path, loaded as a 300x300 bitmap, shown in that slot and written as a JPEG
 * into the app cache under key "1" to "3" in map. Confirm collects the cached files in slot order
 * and passes them, with the text and taskId, to the view model; a result closes the screen.
 */
package com.dn.projectb.integraltjactivity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.ImageOptions;
import com.obvadex.optimize.ExceptionHandler;
import com.obvadex.optimize.ImageTarget;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.ImageRequest;
import com.obvadex.optimize.ImageTransition;
import com.obvadex.optimize.AppContext;
import com.dn.projectb.integraltjactivity.databinding.ActivityIntegraltjBinding;
import com.dn.projectb.integraltjactivity.dto.SubmitResult;
import com.dn.projectb.integraltjactivity.viewmodel.IntegralTjViewModel;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务提交界面
 */
@Route(path = "/IntegralTj/integraltjpager")
public class IntegralTJActivity extends MvvmBaseLiveDataActivity<ActivityIntegraltjBinding, IntegralTjViewModel>
        implements View.OnClickListener {

    /**
     * Filled from the "taskId" extra; initView reads the extra again, with 0 as the default.
     */
    @Autowired
    public int taskId;

    /**
     * Number of photos the task asks for: 0 hides all slots, 1 hides slots two and three, 2 hides
     * slot three, and any other value shows all three.
     */
    @Autowired
    public int imgNum;

    /**
     * Maps slot key "1", "2" or "3" to the JPEG written into the cache for that slot; a key is
     * present only after its bitmap has been saved.
     */
    public Map<String, File> map = new HashMap<>();
    /**
     * Rebuilt from map on each confirm.
     */
    public List<File> fileList = new ArrayList<>();
    /**
     * Slot chosen by the last photo tap, 1 to 3; while it is still 0, a picked image matches no
     * branch and is ignored.
     */
    public int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integraltj;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // These extras override the injected values and default to 0, so a missing imgNum hides
        // every photo slot.
        taskId = intent.getIntExtra("taskId", 0);
        imgNum = intent.getIntExtra("imgNum", 0);

        if (imgNum == 1) {
            // INVISIBLE keeps the hidden slots' space in the layout, unlike GONE.
            mDataBinding.ivPhotoTwo.setVisibility(View.INVISIBLE);
            mDataBinding.ivPhotoThree.setVisibility(View.INVISIBLE);

        } else if (imgNum == 2) {
            mDataBinding.ivPhotoThree.setVisibility(View.INVISIBLE);

        } else if (imgNum == 0) {
            mDataBinding.ivPhotoOne.setVisibility(View.INVISIBLE);
            mDataBinding.ivPhotoTwo.setVisibility(View.INVISIBLE);
            mDataBinding.ivPhotoThree.setVisibility(View.INVISIBLE);
        }

        mDataBinding.ivPhotoOne.setOnClickListener(this);
        mDataBinding.ivPhotoTwo.setOnClickListener(this);
        mDataBinding.ivPhotoThree.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result is treated as an image pick, whatever the requestCode.
        if (resultCode == Activity.RESULT_OK) {

            try {

                // If data, the URI or the cursor is null, the exception is caught by the outer
                // catch and the pick is dropped.
                Uri selectedImage = data.getData();
                // Resolves the content URI to a file-system path through the MediaStore DATA
                // column.
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                String imagePath;
                try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    imagePath = c.getString(columnIndex);
                } finally {
                    c.close();
                }
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                } else {
                    // Cuts off any prefix before the primary storage root and keeps the whole path
                    // if the root is absent; for "/storage/emulated/0/DCIM/a.jpg", only the last
                    // segment "/a.jpg" is later used as the cache file name.
                    int sdcardStartIndex = imagePath.indexOf("/storage/emulated/0");
                    if (sdcardStartIndex < 0) {
                        sdcardStartIndex = 0;
                    }
                    String userCachePath = imagePath.substring(sdcardStartIndex);
                    if (index == 1) {
                        // Removes the slot's previous file first, so the slot stays empty until
                        // the new bitmap is saved; a confirm made in between leaves this slot out.
                        if (map.get("1") != null) {
                            map.remove("1");
                        }

                        // Loads the picked URI asynchronously at 300x300, so the cache file is
                        // written later in onResourceReady, not before this method returns.
                        ImageRequest<Bitmap> request = ImageLoader.with(this).asBitmap();
                        request.load(selectedImage);
                        request.apply(new ImageOptions()
                                        .resize(300, 300))
                                .into(new ImageTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                                        mDataBinding.ivPhotoOne.setImageBitmap(bitmap);
                                        //生成文件
                                        try {
                                            // For example, cacheDir plus "/a.jpg", using the
                                            // source file's last path segment as the name.
                                            String path = AppContext.get().getCacheDir() + userCachePath.substring(userCachePath.lastIndexOf("/"), userCachePath.length());
                                            FileOutputStream out = new FileOutputStream(path);
                                            // Written at JPEG quality 100; the slot goes into map
                                            // only after the write succeeds, so a failed write
                                            // leaves the slot empty and reports the error through
                                            // ExceptionHandler.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                            out.flush();
                                            out.close();
                                            map.put("1", new File(path));
                                        } catch (Exception e) {
                                            ExceptionHandler.handle(e);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });

                    } else if (index == 2) {
                        // Same flow as slot 1, for the second image view and key "2".
                        if (map.get("2") != null) {
                            map.remove("2");
                        }
                        ImageRequest<Bitmap> request = ImageLoader.with(this).asBitmap();
                        request.load(selectedImage);
                        request.apply(new ImageOptions()
                                        .resize(300, 300))
                                .into(new ImageTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                                        mDataBinding.ivPhotoTwo.setImageBitmap(bitmap);
                                        //生成文件
                                        try {
                                            String path = AppContext.get().getCacheDir() + userCachePath.substring(userCachePath.lastIndexOf("/"), userCachePath.length());
                                            FileOutputStream out = new FileOutputStream(path);
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                            out.flush();
                                            out.close();
                                            map.put("2", new File(path));
                                        } catch (Exception e) {
                                            ExceptionHandler.handle(e);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });

                    } else if (index == 3) {
                        // Same flow as slot 1, for the third image view and key "3".
                        if (map.get("3") != null) {
                            map.remove("3");
                        }
                        ImageRequest<Bitmap> request = ImageLoader.with(this).asBitmap();
                        request.load(selectedImage);
                        request.apply(new ImageOptions()
                                        .resize(300, 300))
                                .into(new ImageTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                                        mDataBinding.ivPhotoThree.setImageBitmap(bitmap);
                                        //生成文件
                                        try {
                                            String path = AppContext.get().getCacheDir()
                                                    + userCachePath.substring(userCachePath.lastIndexOf("/"), userCachePath.length());

                                            FileOutputStream out = new FileOutputStream(path);
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                            out.flush();
                                            out.close();
                                            map.put("3", new File(path));

                                        } catch (Exception e) {
                                            ExceptionHandler.handle(e);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }
                }
            } catch (Exception e) {
                ExceptionHandler.handle(e);
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_photo_one || v.getId() == R.id.iv_photo_two || v.getId() == R.id.iv_photo_three) {

            // index is set after the picker is launched, which still comes before
            // onActivityResult, because the result is delivered only after this click handler has
            // returned.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);

            if (v.getId() == R.id.iv_photo_one) {
                index = 1;
            } else if (v.getId() == R.id.iv_photo_two) {
                index = 2;
            } else if (v.getId() == R.id.iv_photo_three) {
                index = 3;
            }


        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // Blocks submission only when photos are required and none are saved. One saved photo
            // is enough for any imgNum, and imgNum 0 allows submitting text only.
            if (imgNum > 0 && map.size() == 0) {
                ToastUtils.showToast(AppContext.get(), "请添加照片");
                return;
            }

            // Cleared so that repeated confirms do not pile up files; keys are read in order, so
            // files arrive in slot order 1, 2, 3 and empty slots are skipped.
            fileList.clear();
            if (map.get("1") != null) {
                fileList.add(map.get("1"));
            }
            if (map.get("2") != null) {
                fileList.add(map.get("2"));
            }
            if (map.get("3") != null) {
                fileList.add(map.get("3"));
            }
            ToastUtils.showToast(AppContext.get(), "提交中，请稍后");
            submitData(fileList);

        }
    }

    private void submitData(List<File> fileList) {

        // If the view model returns null, nothing is observed and the screen stays open.
        LiveData<SubmitResult> liveData = mViewModel.submitTask(taskId, mDataBinding.etMain.getText().toString(), fileList);

        if (liveData != null) {
            // Any emitted value counts as success, whatever its content: the success toast is
            // shown and the screen closes.
            liveData.observe(this, submitResult -> {
                ToastUtils.showToast(AppContext.get(), "提交成功");
                finish();
            });
        }
    }


}
