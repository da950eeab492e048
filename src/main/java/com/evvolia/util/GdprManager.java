/*
 * Asks once for personalised-ad consent, and only when the device's country is in a fixed list of
 * EEA states plus the UK. The answer is stored in its own SharedPreferences file. getCountry picks
 * the country from the SIM, then the network, then the locale. Either button writes the key, so
 * any answer stops future prompts.
 */
package com.evvolia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.evvolia.bricksbreakerking2.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// 유럽경제지역(EEA)과 영국에서는 처음 실행할 때 맞춤 광고 동의를 묻고 그 답을 기억한다.
public class GdprManager {
    private static final String KEY_PERSONALIZED = "personalized";
    /**
     * Compared against getCountry's lower-cased result, so entries must stay lower case. Both gb
     * and uk are present.
     */
    private static final List<String> EEA_AND_UK = Arrays.asList(
            "at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt",
            "lu", "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "is", "li", "no", "gb", "uk");

    public void init(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("GdprManager", Context.MODE_PRIVATE);
        // An existing key, true or false, means the question was answered. Outside the list no key
        // is written, so the country is checked again on every start.
        if (prefs.contains(KEY_PERSONALIZED) || !EEA_AND_UK.contains(getCountry(activity)))
            return;

        new AlertDialog.Builder(activity)
                .setTitle(R.string.gdpr_title)
                .setMessage(R.string.gdpr_message)
                .setCancelable(false)
                .setPositiveButton(R.string.gdpr_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_PERSONALIZED, true).apply();
                    }
                })
                .setNegativeButton(R.string.gdpr_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_PERSONALIZED, false).apply();
                    }
                })
                .show();
    }

    // SIM 의 국가, 없으면 네트워크의 국가, 그것도 없으면 로케일의 국가
    private static String getCountry(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm.getSimCountryIso();
        // A null or empty SIM country, for example with no SIM, falls back to the network. If that
        // is empty too, the locale is used; it can also be empty, and then it matches nothing in
        // the list.
        if (country == null || country.isEmpty())
            country = tm.getNetworkCountryIso();
        if (country == null || country.isEmpty())
            country = Locale.getDefault().getCountry();
        // Lower-cased with the ROOT locale so the result does not depend on the device language;
        // for example, DE becomes de.
        return country.toLowerCase(Locale.ROOT);
    }
}
