package com.lanrotix.jojo_business.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.lzy.ninegrid.ImageInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: toasts, date formatting and parsing, image lists, money text, phone checks.
 * Times on the wire are "yyyy-MM-dd HH:mm:ss"; birthdays are "yyyy-MM-dd".
 */
public class PublicMethod {

    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMDHM = "yyyy-MM-dd HH:mm";
    private static final String YMD = "yyyy-MM-dd";

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; 0 when none fits. */
    public static long string2Milliseconds(String time) {
        // The longest pattern must come first. parse accepts a matching prefix, so "yyyy-MM-dd"
        // would succeed on a full time string and drop the hours.
        for (String pattern : new String[]{YMDHMS, YMDHM, YMD}) {
            try {
                // parse reads the device's default time zone.
                return format(pattern).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** Parses a birthday as getStringDate writes it ("yyyy-MM-dd"); 0 when it does not fit. */
    public static long string3Milliseconds(String birthday) {
        try {
            return format(YMD).parse(birthday).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getYYMMDDHHMMString(long millis) {
        return format(YMDHM).format(new Date(millis));
    }

    public static String getYYMMDDString(long millis) {
        return format(YMD).format(new Date(millis));
    }

    public static String getYMDHMSDate(Date date) {
        return format(YMDHMS).format(date);
    }

    public static String getYMDHMDate(Date date) {
        return format(YMDHM).format(date);
    }

    /** Birthday as shown. */
    public static String getDate(Date date) {
        return format(YMD).format(date);
    }

    /** Birthday as sent to the server; read back by string3Milliseconds. */
    public static String getStringDate(Date date) {
        return format(YMD).format(date);
    }

    /** One ImageInfo per comma-separated url, the url serving as thumbnail and big image. */
    public static List<ImageInfo> getImageListForImages(String images) {
        List<ImageInfo> list = new ArrayList<>();
        // split drops trailing empty parts, so "a,b," gives two entries. "a,,b" gives three, with
        // an empty middle url.
        for (String url : images.split(",")) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url.trim());
            info.setBigImageUrl(url.trim());
            list.add(info);
        }
        return list;
    }

    /** Money with two decimals, e.g. 12.5 gives "12.50". */
    public static String NumberDouble(double number) {
        // Going through String.valueOf rounds the printed decimal, not the binary value. So 2.675
        // gives "2.68". NaN or infinity makes BigDecimal throw NumberFormatException.
        return new BigDecimal(String.valueOf(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Mainland mobile number: 11 digits starting 13-19. */
    public static boolean isPhoneNumberValid(String phone) {
        // matches needs the whole string to fit, so spaces or a "+86" prefix fail.
        return phone.matches("1[3-9]\\d{9}");
    }

    /** Keeps the cursor after the last character, now and whenever the field gains focus. */
    public static void setEditTextRight(EditText editText) {
        editText.setSelection(editText.getText().length());
        // This replaces any focus listener set earlier on the field.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /** Dials the number at once (needs CALL_PHONE). */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    private static SimpleDateFormat format(String pattern) {
        // A new instance per call, because SimpleDateFormat keeps parse state and is not
        // thread-safe. The fixed locale keeps the output independent of the device language.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }
}
