/*
 * Static helpers for half-up rounding of amounts and quantities, detecting a version-code rise
 * kept in shared preferences, reading a localized HTML asset, looking up the app name and version,
 * and a hex digest of the installed APK. The checksum path runs getApplicationChecksum through
 * createSha1 into byteArrayToHexString.
 */
package com.veldenia.zpossharedlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public class Util {

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 2.345 becomes 2.35 at two
     * decimals; a null input returns null.
     */
    public static BigDecimal getRoundedAmount(Double amount) {
        return amount != null ? BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP) : null;
    }

    /**
     * Same rounding to three decimals, e.g. 1.2345 gives 1.235.
     */
    public static BigDecimal getRoundedQuantity(Double amount) {
        return amount != null ? BigDecimal.valueOf(amount).setScale(3, BigDecimal.ROUND_HALF_UP) : null;
    }

    public static BigDecimal getRoundedAmount(Double amount, int scale) {
        return amount != null ? BigDecimal.valueOf(amount).setScale(scale, BigDecimal.ROUND_HALF_UP) : null;
    }

    /**
     * The BigDecimal overloads first convert to double, so rounding starts from the nearest double
     * rather than from the exact input.
     */
    public static BigDecimal getRoundedAmount(BigDecimal amount) {
        return amount != null ? BigDecimal.valueOf(amount.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP) : null;
    }

    public static BigDecimal getRoundedQuantity(BigDecimal amount) {
        return amount != null ? BigDecimal.valueOf(amount.doubleValue()).setScale(3, BigDecimal.ROUND_HALF_UP) : null;
    }

    public static BigDecimal getRoundedAmount(BigDecimal amount, int scale) {
        return amount != null ? BigDecimal.valueOf(amount.doubleValue()).setScale(scale, BigDecimal.ROUND_HALF_UP) : null;
    }

    /**
     * Returns true once per rise in version code. The stored code (0 when never saved) is
     * overwritten with the current one, so a second call with the same code returns false. An
     * equal or lower current code leaves the stored value as it is, and apply() writes
     * asynchronously.
     */
    public static boolean isApplicationUpdated(Context context, int currentVersionCode) {
        SharedPreferences sPref = null;
        sPref = context.getSharedPreferences("appInfo", Context.MODE_PRIVATE);
        int versionCode = sPref.getInt("versionCode", 0);

        if (versionCode < currentVersionCode) {
            SharedPreferences.Editor ed = sPref.edit();
            ed.putInt("versionCode", currentVersionCode);
            ed.apply();
            return true;
        }
        return false;
    }

    public static String getApplicationInfo(Context context) throws Exception {
        final String fileName = "appInfo.html";
        String result = null;

        // The folder comes from the default locale, e.g. language "de" gives "html/DE". If it
        // lacks appInfo.html the English copy is read, and AssetManager.open throws if that is
        // absent too.
        String[] filesList = context.getAssets().list(getLocalizedHTMLPath());

        if(Arrays.asList(filesList).contains(fileName)) {
            result = convertStreamToString(context.getAssets().open(getLocalizedHTMLPath() + "/" + fileName));
        } else {
            result = convertStreamToString(context.getAssets().open("html/EN/" + fileName));
        }

        return result;
    }

    public static String getLocalizedHTMLPath() {
        return "html/" + Locale.getDefault().getLanguage().toUpperCase();
    }

    private static String convertStreamToString(InputStream is) throws Exception {
        // A "\n" is appended after every line read, so a non-empty result ends in a newline and
        // the original line endings are replaced.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        is.close();
        return sb.toString();
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A label resource id of 0 means the label was given as plain text, so nonLocalizedLabel
        // is used instead of a string lookup.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static String getApplicationVersion(Context context) throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
        return info.versionName;
    }

    public static String getApplicationChecksum(Context context) throws Exception {
        // sourceDir is the path of the installed APK file itself, so the checksum covers the whole
        // package file.
        File apkFileDirectory = new File(context.getApplicationInfo().sourceDir);
        return byteArrayToHexString(createSha1(apkFileDirectory));
    }

    public static byte[] createSha1(File file) throws Exception {
        // The algorithm requested is MD5; the file is fed in 8192-byte chunks and the stream is
        // closed even if reading fails.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream fis = new FileInputStream(file);
        try {
            int n = 0;
            byte[] buffer = new byte[8192];
            while (n != -1) {
                n = fis.read(buffer);
                if (n > 0) {
                    digest.update(buffer, 0, n);
                }
            }
        } finally {
            fis.close();
        }
        return digest.digest();
    }

    private static final char[] HEX = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String byteArrayToHexString(byte[] bytes) {
        // This form always omits spaces, giving two upper-case digits per byte, e.g. bytes {0x0F,
        // 0xAF} give "0FAF".
        return byteArrayToHexString(bytes, 0, bytes.length, true);
    }

    private static String byteArrayToHexString(byte[] scr, int off, int len, boolean noSpaces) {
        int j = 0;
        // The buffer is sized for three chars per byte to fit the spaced form; only the first j
        // chars become the string.
        char[] buf = new char[len * 3];

        for (int i = 0; i < len; ++i) {
            // Masking with 15 after the shift drops the sign bits of negative bytes, so 0xAF (-81)
            // yields 'A' and then 'F'.
            buf[j++] = HEX[(scr[off + i] >> 4) & 15];
            buf[j++] = HEX[scr[off + i] & 15];
            if (!noSpaces) {
                buf[j++] = 32;
            }
        }

        return new String(buf, 0, j);
    }

    public static String getStringByResourceId(String strResourceId, Context context) {
        String result = strResourceId;
        if (result != null) {
            // Looks the name up as a string resource of this app's package. When no such resource
            // exists the id is 0 and the name itself is returned; a null name gives "".
            int identifierId = context.getResources().getIdentifier(strResourceId, "string", context.getPackageName());
            if (identifierId != 0) {
                result = context.getResources().getString(identifierId);
            }
        } else {
            result = "";
        }
        return result;
    }
}
