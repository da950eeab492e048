// Stand-in for Google sign-in (a sign-in service is not rebuilt here), with only the members that the game calls.
// It keeps the signed-in account. The sign-in screen's answer names the account chosen in its extra EXTRA_ACCOUNT;
// an answer naming none fails with status 12501 (cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "account";
    static GoogleSignInAccount signedIn;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Kept only in memory for this process; the library remembers the account across restarts.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (email == null || email.isEmpty())
            return Tasks.forException(new ApiException(new Status(12501)));
        signedIn = new GoogleSignInAccount(email);
        return Tasks.forResult(signedIn);
    }
}
