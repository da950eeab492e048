/*
 * Builds view Intents for Google Play pages: the developer listing from the fixed DEVELOPER_ID,
 * and one product's details page from the package name given. Callers start the returned Intent;
 * nothing is started here.
 */
package com.evvolia.moregames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

// Google Play 의 개발자 페이지와 상품 페이지로 가는 Intent
public class callShop {
    private static final String DEVELOPER_ID = "0000000000000000000";

    public static Intent shopDeveloperSiteGoogle(Activity activity) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + DEVELOPER_ID));
    }

    public static Intent shopProductGoogle(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
    }
}
