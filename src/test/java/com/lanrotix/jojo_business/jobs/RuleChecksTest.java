/*
 * Checks app rules that need no screen: PublicMethod's date conversions and phone-number check,
 * the status codes and messages of server refusals, and the disk cache key of the rounded image
 * transform. Refusals go through the request helpers and await, so each check sees the response
 * the app itself would receive. login() is called midway because the later requests need a
 * logged-in user.
 */
package com.lanrotix.jojo_business.jobs;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.AppTestBase;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanrotix.jojo_business.bean.LzyResponse;
import com.lanrotix.jojo_business.loader.GlideRoundTransform;
import com.lanrotix.jojo_business.util.PublicMethod;

import org.junit.Test;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Rules the screens rest on: date texts and phone numbers, the server's refusals the app shows, image cache keys. */
public class RuleChecksTest extends AppTestBase {

    @Test
    public void datesSurviveTheirRoundTripsAndPhoneNumbersAreChecked() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the date is exactly 18:30:45.000
        // and the round trips can compare equal.
        calendar.clear();
        calendar.set(2024, Calendar.JUNE, 1, 18, 30, 45);
        Date date = calendar.getTime();
        // Formats that stop at the minute drop seconds, so 45000 ms are removed: 18:30:45 comes
        // back as 18:30:00.
        long minute = date.getTime() - 45000;
        assertEquals(date.getTime(), PublicMethod.string2Milliseconds(PublicMethod.getYMDHMSDate(date)));
        assertEquals(minute, PublicMethod.string2Milliseconds(PublicMethod.getYMDHMDate(date) + ":00"));
        assertEquals(minute, PublicMethod.string2Milliseconds("2024-06-01 18:30"));
        assertEquals("2024-06-01 18:30", PublicMethod.getYYMMDDHHMMString(minute));
        assertEquals("2024-06-01", PublicMethod.getYYMMDDString(PublicMethod.string2Milliseconds("2024-06-01")));
        // Text that is not a date gives 0.
        assertEquals(0, PublicMethod.string2Milliseconds("明天"));

        calendar.clear();
        calendar.set(1996, Calendar.MAY, 20);
        // A birthday goes through getStringDate and string3Milliseconds, and getDate must print
        // the same day again.
        String birthday = PublicMethod.getStringDate(calendar.getTime());
        assertEquals("1996-05-20", PublicMethod.getDate(new Date(PublicMethod.string3Milliseconds(birthday))));

        for (String phone : new String[]{"13800138000", "19912345678", "15000000000"}) {
            assertTrue(phone, PublicMethod.isPhoneNumberValid(phone));
        }
        // Rejected numbers: wrong second digit, 10 digits, 12 digits, a letter, a country-code
        // prefix and the empty string.
        for (String phone : new String[]{"12345678901", "1380013800", "138001380001", "1380013800a", "+8613800138000", ""}) {
            assertFalse(phone, PublicMethod.isPhoneNumberValid(phone));
        }
    }

    private static <T> void refused(Observable<LzyResponse<T>> request, int code, String message) {
        // The message is compared before the status code, so a failing check shows the text that
        // differs.
        LzyResponse<T> response = await(request);
        assertEquals(message, response.message);
        assertEquals(code, response.statusCode);
    }

    @Test
    public void serverRefusalsCarryTheirMessages() {
        // Before login the request is refused with 1401, the code that BaseSubscriber routes to
        // reLogin.
        refused(ApiBusFactory.getAdviserInfo(new HashMap<>()), 1401, "登录已失效，请重新登录");
        refused(ApiBusFactory.login(PHONE, "", "wrong"), 8400, "密码错误");

        login();
        refused(ApiBusFactory.packageUsed("PK202406010003"), 8400, "该券已使用");
        refused(ApiBusFactory.packageUsed("PK202406010004"), 8400, "该券已失效，不能使用");
        refused(ApiBusFactory.getBuyPackageInfo("PK202406020001"), 8400, "券码不存在");
        refused(ApiBusFactory.integralGoodsUsed("EX202406010003"), 8400, "该兑换券已使用");
        refused(ApiBusFactory.userArrived("RS202406010003"), 8400, "该订单当前状态不能确认到店");
        refused(ApiBusFactory.userArrived("RS209901010001"), 8400, "订单不存在");
        refused(ApiBusFactory.confirmAssign("AS202406020003"), 8400, "该派单已处理，不能再确认");
        refused(ApiBusFactory.cancelAssign("AS202406010002"), 8400, "该派单已处理，不能取消");
        Map<String, String> order = new HashMap<>();
        order.put("storeId", "1");
        order.put("reserveName", "测试顾客");
        order.put("reserveMobile", "13912345678");
        // Every other field is filled in, so the refusal is due to the party size of 0.
        order.put("number", "0");
        order.put("arrivalTime", "2099-01-01 20:00:00");
        refused(ApiBusFactory.assignOrder(order), 8400, "到店人数有误");
    }

    /** The cache key part of a transform: its hash and the bytes it writes for the disk cache. */
    private static String key(Transformation<?> transformation) throws Exception {
        // The SHA-256 digest collects the bytes that updateDiskCacheKey writes. The key joins them
        // with hashCode, so both the hash and the disk key are compared.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transformation.updateDiskCacheKey(digest);
        return transformation.hashCode() + ":" + Arrays.toString(digest.digest());
    }

    @Test
    public void roundedStoreLogosAreCachedApartFromPlainCrops() throws Exception {
        GlideRoundTransform round = new GlideRoundTransform(app, 4);
        // A rounded transform must differ from CenterCrop in equality and in its key. Two
        // transforms with the same radius of 4 must give the same key, so their cached images are
        // shared.
        assertFalse(round.equals(new CenterCrop()));
        assertNotEquals(key(new CenterCrop()), key(round));
        assertEquals(key(new GlideRoundTransform(app, 4)), key(round));
    }
}
