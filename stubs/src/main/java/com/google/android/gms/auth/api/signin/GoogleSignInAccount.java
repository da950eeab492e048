// Part of the stand-in for Google sign-in (a sign-in service is not rebuilt here); see GoogleSignIn.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
