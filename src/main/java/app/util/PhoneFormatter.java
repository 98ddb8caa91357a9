/*
 * Builds display strings for phone numbers with libphonenumber. A country code and national number
 * are joined into "+code+number", parsed, formatted in INTERNATIONAL style and then passed through
 * removeChinaCode. formatMaskedInternational also hides the middle digit groups with
 * maskMiddleDigits before that trim. Both return the raw phone when parsing fails, and in the same
 * case isValidPhone returns false.
 */
package app.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * 电话号码格式化工具类
 * 用于将国际区号和手机号码组合成符合国际电话号码格式，支持格式验证和中国区号处理
 */
public class PhoneFormatter {

    /**
     * 将区号和手机号码组合成国际格式的电话号码字符串，中国号码会去掉"+86 "前缀
     * 例如：+1 AAA BBB CCCC
     * @param phone 手机号（国内号码，不含区号）
     * @param countryCode 国际区号（如86）
     * @return 国际格式的完整电话号码，解析失败时返回原手机号
     */
    public static String formatInternational(String phone, String countryCode) {
        String fullNumber = "+" + countryCode + phone;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The region argument only matters when a number lacks a leading plus; here the number
            // always starts with "+", so the country code decides the parse.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(fullNumber, countryCode);
            String internationalNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            internationalNumber = removeChinaCode(internationalNumber);
            return internationalNumber;
        } catch (NumberParseException ex) {
            ex.printStackTrace();
            return phone;
        }
    }

    /**
     * 将区号和手机号码组合成国际格式的电话号码，并对中间部分数字进行掩码处理，中国号码会去掉"+86 "前缀
     * 例如：+86 AAA BBBB CCCC 变为 AAA **** CCCC
     * @param phone 手机号（国内号码，不含区号）
     * @param countryCode 国际区号（如86）
     * @return 掩码处理后的电话号码，解析失败时返回原手机号
     */
    public static String formatMaskedInternational(String phone, String countryCode) {
        String fullNumber = "+" + countryCode + phone;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(fullNumber, countryCode);
            String internationalNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            // Masking runs before the prefix is stripped, so the country code is still parts[0]
            // and is kept as the first group, then removed by removeChinaCode.
            String result = maskMiddleDigits(internationalNumber);
            result = removeChinaCode(result);
            return result;
        } catch (NumberParseException ex) {
            ex.printStackTrace();
            return phone;
        }
    }

    /**
     * 校验电话号码格式是否正确
     * @param phoneNumber 电话号码
     * @param region 地区代码
     * @return 是否是有效的电话号码
     */
    public static boolean isValidPhone(String phoneNumber, String region) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumber, region);
            return phoneUtil.isValidNumber(number);
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * 移除电话号码开头的中国区号(+86)及其后的一个字符
     * @param number 包含国际区号的电话号码
     * @return 移除"+86 "前缀后的电话号码
     */
    public static String removeChinaCode(String number) {
        // Only a leading "+86" matches; substring(4) drops those three characters plus the space
        // that INTERNATIONAL formatting puts after the country code, so "+86 AAA" becomes "AAA".
        if (number.indexOf("+86") == 0) {
            return number.substring(4);
        }
        return number;
    }

    /**
     * 对电话号码中间部分进行掩码处理，使用*替代中间多余的数字
     * @param formattedNumber 格式化后的国际电话号码
     * @return 中间数字部分被掩码后的电话号码
     */
    private static String maskMiddleDigits(String formattedNumber) {
        // 先按空格或连字符拆分，如：[+86, AAA, BBBB, CCCC]
        String[] parts = formattedNumber.split("[ -]");
        
        // With fewer than three groups there is nothing between first and last to hide, so "+1
        // AAAA" is returned unchanged.
        if (parts.length <= 2) {
            return formattedNumber;
        }
        
        // 如果只有三段，把中间段用*替代
        if (parts.length == 3) {
            // Three groups keep the first and last and replace every character of the middle one
            // with a star, so "+X AAA BBBB" becomes "+X *** BBBB".
            StringBuilder masked = new StringBuilder();
            masked.append(parts[0]).append(" ");
            for (int i = 0; i < parts[1].length(); i++) {
                masked.append("*");
            }
            masked.append(" ").append(parts[2]);
            return masked.toString();
        }
        
        // 保留前两段和后一段，中间部分用*填充
        StringBuilder masked = new StringBuilder();
        // Four or more groups keep the first two and the last, starring each group between; "+1 AA
        // BB CC DD" becomes "+1 AA ** ** DD". Hyphen separators come out as spaces because every
        // part is rejoined with a single space.
        masked.append(parts[0]).append(" ").append(parts[1]).append(" ");
        
        for (int i = 2; i < parts.length - 1; i++) {
            for (int j = 0; j < parts[i].length(); j++) {
                masked.append("*");
            }
            // Each starred group is followed by a space, which separates it from the next starred
            // group or from the final group appended below.
            masked.append(" ");
        }

        masked.append(parts[parts.length - 1]);
        return masked.toString();
    }
}
