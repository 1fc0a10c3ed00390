/*
 * Static helpers for screens and requests: OkHttp text and image multipart bodies, cent amounts
 * formatted as yuan or 万 strings, spans that restyle digits and the 元 sign, format checks and
 * masks for phone, ID and bank card numbers, and age and expiry from date strings. signRequest is
 * the method that reads stored user data: it adds user fields to a JSON request and returns the
 * whole payload encrypted. Apart from isBankCard calling calculateLuhnCheckDigit, the methods do
 * not call each other.
 */
package com.elrazo.bosszy.presentation.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.elrazo.bosszy.App;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.presentation.utils.crypto.PayloadEncryptor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Util class for misc app-related tasks
 */
public class CommonUtils {


    public static RequestBody createTextBody(String descriptionString) {
        return RequestBody.create(MediaType.parse("text/plain"), descriptionString);
    }

    /**
     * Every file becomes a part under the same partName, with its own file name and an image/png
     * type whatever its real format; an empty list gives an empty list.
     */
    public static List<MultipartBody.Part> createImageParts(List<File> files, String partName) {
        List<MultipartBody.Part> fileList = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            fileList.add(MultipartBody.Part.createFormData(partName, file.getName(), requestBody));
        }
        return fileList;
    }

    public static String generateSerialNumber() {
        String dateString = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // nextDouble is in [0, 1), so count runs from 10000 to 99999 and always has five digits.
        // The result is those digits followed by the eight-digit date, 13 characters in all, and
        // two calls on the same day can repeat a value.
        int count = 10000 + (int) (90000 * new Random().nextDouble());
        return count + dateString;
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Accepts exactly 11 digits starting with 1; the anchors make find act as a full match, so
        // 12345678901 passes and 2345678901 does not.
        Pattern ps = Pattern.compile("^[1][0123456789][0-9]{9}$");
        Matcher ms = ps.matcher(phoneNumber);
        return ms.find();
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * The decimal pass colours values such as 12.50, including the point. The integer pass then
     * covers every digit run, so the digits of decimals get two spans of the same colour.
     */
    public static SpannableString highlightNumbers(Context context, String text) {
        int hColor = 0xFFFF834A;
        SpannableString ss = new SpannableString(text);
        Pattern patternPoint = Pattern.compile("\\d+\\.\\d+");
        Matcher matcherPoint = patternPoint.matcher(ss);
        while (matcherPoint.find()) {
            ss.setSpan(new ForegroundColorSpan(hColor), matcherPoint.start(), matcherPoint.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            ss.setSpan(new ForegroundColorSpan(hColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static SpannableString smallYuanSymbol(Context context, String text) {
        // 12 dp is converted to pixels for the screen density and truncated for AbsoluteSizeSpan,
        // which takes pixels; every 元 gets the smaller size.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        SpannableString ss = new SpannableString(text);
        Pattern pattern = Pattern.compile("元");
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            ss.setSpan(new AbsoluteSizeSpan((int) size), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;

    }

    public static SpannableString enlargeNumbers(Context context, String text) {
        // 20 sp also follows the user's font scale; in 123元 only 123 is enlarged.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics());
        SpannableString ss = new SpannableString(text);
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            ss.setSpan(new AbsoluteSizeSpan((int) size), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Division by 100 always terminates, so no MathContext is needed, and the scale is then set to
     * two places. Amounts above 10000 yuan are shown in 万: 123456789 cents is 1234567.89 yuan,
     * which divided by 10000 gives 123.456789, rounded half up to 123.46万. Exactly 10000.00 stays
     * 10000.00元.
     */
    public static String formatCents(int cents) {
        BigDecimal bigDecimal = new BigDecimal(cents);
        bigDecimal = bigDecimal.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (bigDecimal.compareTo(new BigDecimal(10000)) > 0) {
            bigDecimal = bigDecimal.divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toString() + "万";
        }
        return bigDecimal + "元";
    }

    /**
     * Long variant of the same formatting, for totals beyond the int limit of 21474836.47 yuan.
     */
    public static String formatCents(long cents) {
        BigDecimal bigDecimal = new BigDecimal(cents);
        bigDecimal = bigDecimal.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (bigDecimal.compareTo(new BigDecimal(10000)) > 0) {
            bigDecimal = bigDecimal.divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toString() + "万";
        }
        return bigDecimal + "元";
    }

    /**
     * No 万 switch: 150 cents gives 1.50元 and -5 gives -0.05元.
     */
    public static String formatYuan(int cents) {
        BigDecimal bigDecimal = new BigDecimal(cents);
        bigDecimal = bigDecimal.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal + "元";
    }

    public static String formatYuanPlain(int cents) {
        BigDecimal bigDecimal = new BigDecimal(cents);
        bigDecimal = bigDecimal.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    private static boolean enabled = true;

    /**
     * 在请求参数中附加用户信息并生成请求内容
     *
     * @param root 请求参数
     * @return 处理后的请求内容
     */
    public static String signRequest(JsonObject root) {
        //创建AppPreferences对象,从全局的Application获取Context对象
        AppPreferences appPreferences = new AppPreferences(App.instance);
        // root is changed in place: it gains userinfo, level, salescode and appversion, replacing
        // any existing properties with those names. userinfo is the user name encrypted with
        // AesCipher and hex-encoded, so a null user name would throw at getBytes.
        String userId = appPreferences.getUserName();

        String key = "USERINFO_KEY_PLACEHOLDER";

        byte[] resultData = AesCipher.encrypt(userId.getBytes(), key);
        String signText = HexUtils.bytesToHex(resultData);
        root.addProperty("userinfo", signText);

        int level = appPreferences.getUserLevel();
        root.addProperty("level", level);

        String userCode = appPreferences.getUserCode();
        root.addProperty("salescode", userCode);

        String appVersion = "1.2.4";
        root.addProperty("appversion", appVersion);

        return PayloadEncryptor.encrypt("PAYLOAD_KEY_PLACEHOLDER_", root.toString());
    }

    public static String formatPhone(String originalPhone) {
        // Splits the number 3-4-4, e.g. 13812345678 becomes 138-1234-5678; fewer than 11
        // characters throws.
        return originalPhone.substring(0, 3) + "-" + originalPhone.substring(3, 7) + "-" + originalPhone.substring(7, 11);
    }

    public static boolean containsChinese(String name) {
        // One character in the range U+4E00 to U+9FA5 anywhere in the name is enough.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(name);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    public static boolean isIdCard(String id) {
        // Checks format only: 15 digits, or 17 digits followed by a digit or X/x. Neither the
        // check digit nor the birth date is validated.
        if (!id.matches("^\\d{15}$|^\\d{17}[0-9Xx]$")) {
            return false;
        }
        return true;
    }


    /**
     * 校验银行卡号码长度及Luhn校验位
     *
     * @param cardId 不能含有非法字符
     */
    public static boolean isBankCard(String cardId) {
        // Length must be 15 to 19, and the last character must equal the Luhn digit of the rest; a
        // non-digit in the rest makes the result false.
        if (cardId.length() < 15 || cardId.length() > 19) {
            return false;
        }
        String cardNumber = cardId.substring(0, cardId.length() - 1);
        char checkDigit = calculateLuhnCheckDigit(cardNumber);
        if (checkDigit == 'N') {
            return false;
        }
        return cardId.charAt(cardId.length() - 1) == checkDigit ? true : false;
    }

    /**
     * 通过Luhn算法计算校验码
     * <p>
     * <strong>Luhn算法计算校验码步骤:</strong>
     * <ol>
     * <li>从右到左，偶数位乘以2</li>
     * <li>如果出现两位数(比如10)，则把两位数的数字相加(10的结果就是1) OR 把其减去9(10的结果就是1)</li>
     * <li>把所有数字相加</li>
     * <li>相加后的结果能够被10整除则校验码为0，否则为10减去相加后结果的余数</li>
     * </ol>
     *
     * @param cardNumber 不含校验位的卡号
     * @return 校验位，非法输入返回'N'
     */
    public static char calculateLuhnCheckDigit(String cardNumber) {
        if (cardNumber == null || cardNumber.trim().length() == 0
                || !cardNumber.matches("\\d+")) {
            // 空或包含非数字字符认为是非法-不能计算校验位
            return 'N';
        }

        // Doubling starts at the rightmost digit of the number without its check digit and
        // alternates leftwards; num % 10 + 1 equals subtracting 9 for 10 to 18. E.g. 7992739871
        // sums to 67, so the check digit is 10 - 7 = 3.
        char[] crr = cardNumber.trim().toCharArray();
        int sum = 0;
        int num = 0;
        // 最右一位(校验位左侧)需要乘以2
        boolean odd = true;
        for (int i = crr.length - 1; i >= 0; i--) {
            num = crr[i] - '0';
            if (odd) {
                num *= 2;
                if (num > 9) {
                    num = num % 10 + 1;
                }
            }
            sum += num;
            odd = !odd;
        }
        return ((sum % 10 == 0) ? '0' : (char) ((10 - sum % 10) + '0'));
    }

    /**
     * 将身份证号码部分数字隐藏
     */
    public static String maskIdCard(String idCard) {
        String str = null;
        try {
            // Keeps the first 6 and last 4 characters around eight stars whatever the length, so
            // 18 characters stay 18; input under 6 characters throws here and null is returned.
            str = idCard.substring(0, 6) + "********" + idCard.substring(idCard.length() - 4, idCard.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 将银行卡部分数字隐藏
     */
    public static String maskBankCard(String bankCard) {
        String str = null;
        try {
            // Keeps the first 6 and last 2 characters, so every result is 16 characters; input
            // under 6 characters gives null.
            str = bankCard.substring(0, 6) + "********" + bankCard.substring(bankCard.length() - 2, bankCard.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 将手机号码部分数字隐藏
     */
    public static String maskPhone(String phone) {
        // Keeps indices 0..2 and 7..10 and puts four stars in place of 3..6. Needs at least 11
        // characters.
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }


    /**
     * 根据身份证号中的出生年月计算年龄
     */
    public static int getAgeFromIdCard(String idCard) throws Exception {
        // Reads the year from indices 6..9 and the month from 10..11; a 15-digit number holds a
        // two-digit 19xx year at 6..7 and the month at 8..9. If the birth month is later
        // than the current month, age is the year difference minus one; otherwise it is the
        // difference. E.g. a 34-year difference with birth month 5 gives 33 in month 3 and 34 in
        // month 6.
        String birthYear = idCard.length() == 15 ? "19" + idCard.substring(6, 8) : idCard.substring(6).substring(0, 4);
        String birthMonth = idCard.length() == 15 ? idCard.substring(8, 10) : idCard.substring(10).substring(0, 2);
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowYear = sdf.format(date).substring(0, 4);
        String nowMonth = sdf.format(date).substring(5, 7);
        int age = 0;
        if (Integer.parseInt(birthMonth) > Integer.parseInt(nowMonth)) {
            age = Integer.parseInt(nowYear) - Integer.parseInt(birthYear) - 1;
        } else {
            age = Integer.parseInt(nowYear) - Integer.parseInt(birthYear);
        }
        return age;
    }


    public static boolean isExpiringSoon(String etime) {
        if (TextUtils.isEmpty(etime)) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 30);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(cal.getTime());
        // Dates are compared as yyyy-MM-dd strings, which matches date order only if etime uses
        // the same zero-padded format. The result is true when etime falls on or after the day 30
        // days from now, and false for any earlier day.
        if (dateString.compareTo(etime) <= 0) {
            return true;
        } else {
            return false;
        }

    }
}
