/*
 * Shows and edits the signed-in user's profile: head image, nickname, sex, birthday and online
 * status. The profile bean arrives through the launching intent, and showUi copies it into the
 * views. Each click handler writes the user's choice straight back into that same bean. A picked
 * head image is only previewed and kept in mAlbumFiles. On save, the trimmed nickname is stored
 * and the bean and images go together to the presenter, which answers through setSuccess, closing
 * the screen, or onError, showing a message.
 */
package com.lanrotix.jojo_business.ui.activity.setting.center;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanrotix.jojo_business.ImageManager;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.AppCenterBean;
import com.lanrotix.jojo_business.bean.response.AppLoginInfo;
import com.lanrotix.jojo_business.ui.base.BaseActivity;
import com.lanrotix.jojo_business.util.PublicMethod;
import com.lanrotix.jojo_business.util.UDBHelp;
import com.lanrotix.jojo_business.view.switchbutton.SwitchButton;
import com.lanrotix.jojo_business.widget.dialog.BottomMenuDialog;
import com.lzy.ninegrid.ImageInfo;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PersonCenterActivity extends BaseActivity<PersonCenterPresenter> implements PersonCenterContract.View {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.sbDynamic)
    SwitchButton sbDynamic;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvInfo1)
    TextView tvInfo1;
    @BindView(R.id.tvInfo2)
    TextView tvInfo2;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.txt_left)
    TextView txtLeft;
    @BindView(R.id.txt_right)
    TextView txtRight;

    /**
     * Edited in place by every handler below and passed whole to the presenter, so unsaved changes
     * live only in this object.
     */
    AppCenterBean mParseObject;
    /**
     * Stays empty until a head image is picked, and an empty list tells the presenter to skip the
     * image upload.
     */
    ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    TimePickerView pvStartTime;
    /**
     * Kept as a field so the menu callbacks can dismiss the dialog they belong to.
     */
    private BottomMenuDialog mBottomMenuDialog;

    /**
     * The bean travels as a Serializable extra under the key "mParseObject", and initData reads it
     * back with the same key, so the two strings must match.
     */
    public static void startPersonCenterActivity(Context context, AppCenterBean parseObject) {
        Intent intent = new Intent(context, PersonCenterActivity.class);
        intent.putExtra("mParseObject", parseObject);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mParseObject = (AppCenterBean) getIntent().getSerializableExtra("mParseObject");
        tvTitle.setText("个人资料");
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_33));
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.jiantou1);
        rlHead.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Runs after the header is styled, and needs mParseObject to be non-null.
        showUi();
    }

    private void showUi() {
        AppLoginInfo loginInfo = (AppLoginInfo) UDBHelp.getInstall().getVo(AppLoginInfo.class, AppLoginInfo.class);
        // The logo string is turned into a list of image infos, and only the first entry's
        // thumbnail is shown as the round head image.
        List<ImageInfo> imageInfos = PublicMethod.getImageListForImages(mParseObject.getUrlLogo());
        ImageManager.getImageLoader().loadRoundImage(mContext, imageInfos.get(0).getThumbnailUrl(), ivHead);
        // The ID comes from the stored login info, not from the profile bean.
        tvId.setText(MessageFormat.format("ID: {0}", loginInfo.getUserInfo().getUserId()));

        // The initial state is set before the listener is attached, so opening the screen with the
        // service offline does not pop the confirmation dialog.
        sbDynamic.setChecked(mParseObject.isOnLine());
        // Switching on takes effect at once; switching off only changes the bean after the user
        // confirms.
        sbDynamic.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                mParseObject.setOnLine(true);
            } else {
                mBuilder.setTitle("你是否确定关闭服务状态？\n关闭期间，无法接单哦").setPositiveButton(getResources().getString(R.string.dialog_submit), (di, i) -> {
                    di.dismiss();
                    mParseObject.setOnLine(false);
                }).setNegativeButton(getResources().getString(R.string.dialog_cancel), (di, i) -> {
                    // On cancel the switch is put back on; the bean was never changed, so it stays
                    // online.
                    sbDynamic.setCheckedNoEvent(true);
                    di.dismiss();
                }).create().show();
            }
        });
        etName.setText(mParseObject.getNickname());
        // Puts the cursor after the last character of the loaded nickname.
        etName.setSelection(etName.getText().toString().length());
        // The stored birthday string is parsed to milliseconds and then reformatted for display.
        tvAge.setText(PublicMethod.getYYMMDDString(PublicMethod.string3Milliseconds(mParseObject.getBirthday())));
        // Any value other than "boy" is shown with the second label.
        tvSex.setText(mParseObject.getSex().equals("boy") ? "男" : "女");
    }

    @OnClick({R.id.img_back, R.id.tvSex, R.id.ivHead, R.id.tvAge, R.id.tvSave})
    public void onViewClicked(View view) {
        // All three calendars are built on every click, though only the birthday case uses them;
        // the picker opens on today's date, not the stored birthday.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so the range runs from 1 January 1900 to 1 January 2100.
        startDate.set(1900, 0, 1);
        endDate.set(2100, 0, 1);
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tvSex:
                // The menu writes "boy" or "girl", the same values showUi reads and the presenter
                // later upper-cases.
                mBottomMenuDialog = new BottomMenuDialog.Builder(mContext)
                        .addMenu("男", menuView -> {
                            mParseObject.setSex("boy");
                            tvSex.setText("男");
                            mBottomMenuDialog.dismiss();
                        })
                        .addMenu("女", menuView -> {
                            mParseObject.setSex("girl");
                            tvSex.setText("女");
                            mBottomMenuDialog.dismiss();
                        })
                        .create();
                mBottomMenuDialog.show();
                break;
            case R.id.ivHead:
                // Single choice with camera allowed; the result replaces mAlbumFiles and is only
                // previewed until save.
                Album.image(mContext)
                        .singleChoice()
                        .camera(true)
                        .columnCount(4)
                        .onResult(result -> {
                            mAlbumFiles = result;
                            ImageManager.getImageLoader().loadRoundImage(mContext, mAlbumFiles.get(0).getPath(), ivHead);
                        })
                        .onCancel(result -> {
                        })
                        .start();
                break;
            case R.id.tvAge:
                // The chosen date is written twice: once in display form to the view and once in
                // string form to the bean.
                pvStartTime = new TimePickerBuilder(mContext, (date, v) -> {
                    tvAge.setText(PublicMethod.getDate(date));
                    mParseObject.setBirthday(PublicMethod.getStringDate(date));
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(startDate, endDate)
                        .setDate(selectedDate)
                        .build();
                pvStartTime.show();
                break;
            case R.id.tvSave:
                // A blank or whitespace-only nickname makes save return silently, with no request
                // and no message.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    return;
                }
                mParseObject.setNickname(etName.getText().toString().trim());
                // The presenter decides from mAlbumFiles whether to upload the image first.
                mPresenter.setAdviserInfo(mAlbumFiles, mParseObject);
                break;
        }
    }

    @Override
    public void onError(int code, String errorMessage) {
        PublicMethod.showMessage(mContext, errorMessage);
    }

    @Override
    public void setSuccess() {
        PublicMethod.showMessage(mContext, "保存成功");
        // Closes the screen once the profile call reports success.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_center;
    }
}
