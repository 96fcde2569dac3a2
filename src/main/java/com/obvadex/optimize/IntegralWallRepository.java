/*
 * Returns MutableLiveData for three loads: a page of image file paths from the device media store,
 * and task detail and task operation results fetched by JSON POST. Each method creates new
 * LiveData, starts the work asynchronously and returns at once. The LiveData receives a value only
 * on success. Errors are logged or ignored, so observers see nothing when a load fails.
 */
package com.obvadex.optimize;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dn.projectb.integralactivity.dto.AlbumDto;
import com.dn.projectb.integralactivity.dto.DetailDto;
import com.dn.projectb.integralactivity.dto.OperateDto;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.ObservableOnSubscribe;

public class IntegralWallRepository extends LiveDataModel {

    public MutableLiveData<AlbumDto> loadAlbums(int pageNo,int pageSize){
        MutableLiveData<AlbumDto> liveData = new MutableLiveData<>();
        // The media query runs on the io scheduler and results arrive on the main thread. The
        // subscription is handed to addDisposable, so disposing the model's disposables cancels
        // it.
        AsyncStream.create((ObservableOnSubscribe<List<String>>) emitter -> {
            Context context = AppContextHolder.getContext();
            List<String> imagePaths = queryImagePaths(context,pageNo,pageSize);
            emitter.onNext(imagePaths);

        }).doOnSubscribe(disposable -> {
            addDisposable(disposable);
        }).subscribeOn(BackgroundSchedulers.io()).observeOn(MainSchedulers.mainThread()).subscribe(new StreamObserver<List<String>>() {
            @Override
            public void onSubscribe(DisposableHandle d) {

            }

            @Override
            public void onNext(List<String> strings) {
                AlbumDto albumDto = new AlbumDto();
                // Each emitted page becomes a new AlbumDto, so observers get the page itself, not
                // an accumulated list.
                albumDto.albums = strings;
                liveData.postValue(albumDto);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        return liveData;
    }

    public MutableLiveData<DetailDto> loadDetail(int taskId){
        MutableLiveData<DetailDto> liveData = new MutableLiveData<>();
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body is the JSON object with a taskId field, sent with caching disabled
            // so every call reaches the network.
            jsonObject.put("taskId",taskId);
            CacheableRequest request = HttpApi.post("https://products.api.example/v10mogul/integralwall/deep/details");
            request.cacheMode(CacheMode.NO_CACHE);
            // The cast requires HttpApi.post to return a JsonPostRequest; any other type throws
            // here, and the catch below logs it, leaving the LiveData empty.
            JsonPostRequest postRequest = (JsonPostRequest) request;
            postRequest.jsonBody(jsonObject.toString());
            postRequest.execute(new ResponseCallback<DetailDto>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(DetailDto detailDto) {
                    liveData.postValue(detailDto);
                }
            });
        }catch (Exception e){
            ErrorLogger.log(e);
        }
        return liveData;
    }

    public MutableLiveData<OperateDto> operate(int taskId,int operateType){
        MutableLiveData<OperateDto> liveData = new MutableLiveData<>();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("taskId",taskId);
            // The operate call sends taskId and operateType in the same JSON body shape as
            // loadDetail.
            jsonObject.put("operateType",operateType);
            CacheableRequest request = HttpApi.post("https://products.api.example/v10mogul/integralwall/deep/operate");
            request.cacheMode(CacheMode.NO_CACHE);
            JsonPostRequest postRequest = (JsonPostRequest) request;
            postRequest.jsonBody(jsonObject.toString());
            postRequest.execute(new ResponseCallback<OperateDto>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(OperateDto operateDto) {
                    liveData.postValue(operateDto);
                }
            });
        }catch (Exception e){
            ErrorLogger.log(e);
        }
        return liveData;
    }

    /**
     * The query runs synchronously on the calling thread; loadAlbums calls it on the io scheduler.
     */
    public final List<String> queryImagePaths(Context context,int pageNo,int pageSize) {
        Uri imageUri;
        imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<String> result = new ArrayList<>();
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The query selects JPEG and PNG entries by MIME type, newest modification first.
            // Paging is a SQL limit appended to the sort order with offset pageNo*pageSize and
            // count pageSize, so pageNo starts at 0. For example, pageNo 2 and pageSize 20 give
            // "limit 40,20".
            Cursor cursor = contentResolver.query(imageUri, null, "mime_type=? or mime_type=? or mime_type=? ", new String[]{"image/jpeg", "image/jpg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC limit "
                    + (pageNo * pageSize) + "," + pageSize);
            while (cursor.moveToNext()) {
                // Rows with an empty DATA path are skipped, so a page can hold fewer than pageSize
                // paths.
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if(!TextUtils.isEmpty(path)){
                    result.add(path);
                }
            }
            cursor.close();
        } catch (Exception e) {
            // Any exception is logged and the paths collected so far are returned. If query
            // returns null, moveToNext throws, and the result is an empty list.
            ErrorLogger.log(e);
        }
        return result;
    }
}
