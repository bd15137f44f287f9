/*
 * Shows the splash screen and makes sure runtime permissions are granted. After a one-second pause
 * it opens MainActivity or LoginActivity, depending on the stored isLogin flag, and closes itself.
 * initData either goes on at once or asks AndPermission first. The end callback of
 * chooseToActivity's animator performs the navigation.
 */
package com.lanrotix.jojo_business.ui.activity.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.constraint.ConstraintLayout;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.lisener.SimpleAnimatorListener;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PreferenceHelper;
import com.netease.nim.uikit.RuntimeRationale;
import com.yanzhenjie.permission.AndPermission;

public class SplashActivity extends BaseActivity {


    @BindView(R.id.splashIv)
    ImageView splashIv;
    @BindView(R.id.splashIvNext)
    ImageView splashIvNext;
    @BindView(R.id.rel_out)
    ConstraintLayout relOut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // Only storage, camera and microphone are checked here, while the request below also asks
        // for both location permissions. If these three are already granted, location is never
        // requested.
        if (AndPermission.hasPermissions(this,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"})) {
            chooseToActivity();
        } else {
            // If the request is denied, the empty callback performs no navigation and the splash
            // screen stays shown.
            AndPermission.with(mContext).runtime()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION")
                    .rationale(new RuntimeRationale())
                    .onGranted(permissions -> chooseToActivity())
                    .onDenied(permissions -> {
                    }).start();
        }

    }

    /**
     * 跳转登录/首页
     */
    private void chooseToActivity() {
        // Alpha goes from 1 to 1, so the layout does not visibly change; the animator acts as a
        // 1000 ms timer whose end starts navigation.
        ObjectAnimator animatorImage = ObjectAnimator.ofFloat(relOut, "alpha", 1f, 1f);
        animatorImage.setDuration(1000).start();
        animatorImage.setInterpolator(new AccelerateInterpolator());
        animatorImage.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // LogoutHelper.logout sets isLogin to false, and an unset flag also reads as
                // false, so a fresh install goes to login.
                if (PreferenceHelper.getBoolean("isLogin", false)) {
                    MainActivity.startActivity(mContext);
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                // Finishing removes the splash from the back stack, so pressing Back on the next
                // screen does not return here.
                finish();
            }
        });
    }
}
