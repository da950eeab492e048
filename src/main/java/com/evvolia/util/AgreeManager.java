/*
 * Shows a terms and privacy agreement dialog on first run and remembers acceptance in its own
 * SharedPreferences file. The dialog is not cancelable, so back or an outside touch cannot dismiss
 * it and the user must pick a button. Accepting stores the flag, so init returns at once on later
 * starts. Declining finishes the activity and stores nothing, so the dialog returns at the next
 * launch.
 */
package com.evvolia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.evvolia.bricksbreakerking2.R;

// 처음 실행할 때 이용약관과 개인정보 처리방침 동의를 받는다. 거부하면 게임을 끝낸다.
public class AgreeManager {
    private static final String KEY_AGREED = "agreed";

    public void init(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("AgreeManager", Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false))
            return;

        new AlertDialog.Builder(activity)
                .setTitle(R.string.agree_title)
                .setMessage(R.string.agree_message)
                .setCancelable(false)
                .setPositiveButton(R.string.agree_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    }
                })
                .setNegativeButton(R.string.agree_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
