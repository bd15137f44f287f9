/*
 * Pairs the profile screen with its presenter: the presenter offers one save call taking picked
 * images and the edited bean, and the view receives the outcome through setSuccess or onError.
 */
package com.lanrotix.jojo_business.ui.activity.setting.center;

import com.lanrotix.jojo_business.bean.response.AppCenterBean;
import com.lanrotix.jojo_business.ui.base.BasePresenter;
import com.lanrotix.jojo_business.ui.base.BaseView;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public interface PersonCenterContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void setAdviserInfo(ArrayList<AlbumFile> mAlbumFiles, AppCenterBean mParseObject);

        @Override
        public void onAttached() {

        }
    }

    interface View extends BaseView {

        void setSuccess();

        void onError(int code, String errorMessage);
    }
}
