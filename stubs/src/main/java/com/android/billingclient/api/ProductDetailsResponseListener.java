// Part of the stand-in for Google Play Billing (a billing service is not rebuilt here); see BillingClient.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
