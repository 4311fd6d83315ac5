/*
 * Stand-in for the anjlab Android In-App Billing v3 library (no billing service is rebuilt).
 * Every purchase fails as unpaid, unless a test's own call to setPaid() set that product paid;
 * a paid product is then owned by this processor and reported to its handler.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private final IBillingHandler handler;
    private final Set<String> paid = new HashSet<String>();
    private final Set<String> owned = new HashSet<String>();

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingError(int errorCode, Throwable error);
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** For tests only: purchases of this product go through. */
    public void setPaid(String productId) {
        paid.add(productId);
    }

    public boolean purchase(Activity activity, String productId) {
        if (!paid.contains(productId)) {
            handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
            return false;
        }
        owned.add(productId);
        handler.onProductPurchased(productId, new TransactionDetails(productId));
        return true;
    }

    public boolean isPurchased(String productId) {
        return owned.contains(productId);
    }
}
