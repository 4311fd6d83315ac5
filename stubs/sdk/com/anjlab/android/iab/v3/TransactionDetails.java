/*
 * Stand-in for the anjlab Android In-App Billing v3 library's TransactionDetails (see BillingProcessor).
 */
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final String productId;

    public TransactionDetails(String productId) {
        this.productId = productId;
    }
}
