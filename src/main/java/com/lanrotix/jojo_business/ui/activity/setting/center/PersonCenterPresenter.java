/*
 * Saves profile edits to the server in one or two requests. With no picked images, the bean goes
 * straight to the profile call. Otherwise the local image files are first uploaded as a multipart
 * request, the returned logo value is written into the bean, and only then is the profile call
 * made. Each request is added to mCompositeSubscription and reports to the view through onError
 * or, after the profile call, setSuccess.
 */
package com.lanrotix.jojo_business.ui.activity.setting.center;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.DemoCache;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.bean.response.AppCenterBean;
import com.lanrotix.jojo_business.network.BaseSubscriber;
import com.lanrotix.jojo_business.util.log.LogUtil;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonCenterPresenter extends PersonCenterContract.Presenter {

    @Override
    public void setAdviserInfo(ArrayList<AlbumFile> mAlbumFiles, AppCenterBean mParseObject) {
        // An empty list means no new head image was picked, so the bean's current urlLogo is sent
        // unchanged.
        if (mAlbumFiles.size() == 0) {
            saveInfo(mParseObject);
        } else {
            Map<String, RequestBody> params = new HashMap<>();
            // Local files only; remote paths are passed over
            for (int i = 0; i < mAlbumFiles.size(); i++) {
                if (mAlbumFiles.get(i).getPath().contains("http")) continue;
                File file = new File(mAlbumFiles.get(i).getPath());
                final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The key carries the multipart filename for the part
                params.put("file\";filename=\"" + file.getName(), requestBody);
            }
            // Besides the file parts, the request carries a type field and the account id from
            // DemoCache as form fields.
            params.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            params.put("id", RequestBody.create(MediaType.parse("multipart/form-data"), DemoCache.getAccount()));
            // saveInfo runs only from this request's success callback, after urlLogo has been
            // replaced, so the profile call carries the new logo.
            mCompositeSubscription.add(ApiBusFactory.updateImages(params)
                    .subscribe(new BaseSubscriber<String>(mView) {
                        @Override
                        public void onBaseError(Throwable e) {
                            // A failed upload saves no profile; the view is told as for a failed
                            // save.
                            LogUtil.i(this, "dev:" + e.toString());
                            mView.onError(-1, "保存失败");
                        }

                        @Override
                        public void onBaseSucceed(LzyResponse<String> response) {
                            LogUtil.i(this, "dev:info:" + response);
                            // Only status 8201 stores the returned logo and goes on to save; any
                            // other status shows the server's message.
                            if (response.statusCode == 8201) {
                                mParseObject.setUrlLogo(response.data);
                                saveInfo(mParseObject);
                            } else {
                                mView.onError(response.statusCode, response.message);
                            }
                        }
                    }));
        }
    }

    /**
     * Sends the online flag, logo, nickname, sex and birthday as separate arguments; sex is
     * upper-cased, so "boy" goes out as "BOY".
     */
    private void saveInfo(AppCenterBean mParseObject) {
        mCompositeSubscription.add(ApiBusFactory.setAdviserInfo(
                mParseObject.isOnLine(),
                mParseObject.getUrlLogo(),
                mParseObject.getNickname(),
                mParseObject.getSex().toUpperCase(),
                mParseObject.getBirthday())
                .subscribe(new BaseSubscriber<String>(mView) {
                    @Override
                    public void onBaseError(Throwable e) {
                        // Any request failure becomes code -1 with a fixed message, and unlike the
                        // upload path the Throwable is not logged.
                        mView.onError(-1, "保存失败");
                    }

                    @Override
                    public void onBaseSucceed(LzyResponse<String> response) {
                        // As with the upload, only status 8201 counts as success, and this is the
                        // only place setSuccess is called, which closes the activity.
                        if (response.statusCode == 8201) {
                            mView.setSuccess();
                        } else {
                            mView.onError(response.statusCode, response.message);
                        }
                    }
                }));
    }
}
