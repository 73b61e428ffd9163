/*
 * Handles clicks on several TranslateActivity buttons, with the action fixed at construction
 * choosing the behavior. Action 0 builds and launches a subscription purchase for either the
 * yearly or the monthly product, depending on activity.firstPlanSelected, which
 * ThemeToggleListener sets. Action 1 dismisses the activity's current dialog, and every other
 * action opens a store page for another app. The purchase path reads the product and offer token
 * held by TranslateActivity, and shows a toast instead when billing is not ready or either value
 * is missing.
 */
package app.translator.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cyletia.android.translator.R;
import com.google.android.gms.internal.play_billing.zzaa;
import com.cyletia.android.translator.TranslateActivity;

import java.util.ArrayList;

public final class ButtonClickListener implements View.OnClickListener {
  /**
   * Chosen by whoever builds the listener; 0 and 1 have their own branches, and any other value
   * falls through to the store link.
   */
  public final int action;
  public final TranslateActivity activity;

  public ButtonClickListener(TranslateActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        {
          // firstPlanSelected, set by ThemeToggleListener, picks the yearly plan; false picks the monthly
          // plan.
          if (activity.firstPlanSelected) {
            // Launch the billing flow
            if (activity.billingManager.isReady()
                && activity.yearlyProduct != null
                && activity.yearlyOfferToken != null) {
              // The yearly and monthly branches are identical apart from which product and offer
              // token they read, so a change to one has to be mirrored in the other.
              l1.d_2 flowParams = new l1.d_2(17, (byte) 0);
              A2.g_2 extraParams = new A2.g_2();
              extraParams.a = true;
              flowParams.c = extraParams;
              w1.a productParamsBuilder = new w1.a(17);
              billing.ProductInfo productDetails = activity.yearlyProduct;
              productParamsBuilder.b = productDetails;
              // c may first take the product's own offer id, but the token assignment below always
              // overwrites it.
              if (productDetails.a() != null) {
                productDetails.a().getClass();
                String offerId = productDetails.a().a;
                if (offerId != null) {
                  productParamsBuilder.c = offerId;
                }
              }
              // The readiness check above rejects only a null token, so an empty string reaches
              // this throw, and the exception leaves onClick uncaught.
              if (TextUtils.isEmpty(activity.yearlyOfferToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
              }
              productParamsBuilder.c = activity.yearlyOfferToken;
              // Each zzaa.zzc call pairs a value with the message of the requirement it guards;
              // the token check runs only when the product's h field is non-null.
              zzaa.zzc(
                  (billing.ProductInfo) productParamsBuilder.b,
                  "ProductDetails is required for constructing ProductDetailsParams.");
              if (((billing.ProductInfo) productParamsBuilder.b).h != null) {
                zzaa.zzc(
                    (String) productParamsBuilder.c,
                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
              }
              q1.b_2 productDetailsParams = new q1.b_2(productParamsBuilder);
              // Create a list of ProductDetailsParams objects.
              o3.g_2 dispatcher = o3.i.b;
              // The single params object is wrapped in a one-element array, turned into a list and
              // copied into a new ArrayList on flowParams before the flow parameters are built
              // from it.
              Object[] productDetailsParamsList = {productDetailsParams};
              I4.j_2.c(1, productDetailsParamsList);
              o3.n_2 builder = o3.i.i(1, productDetailsParamsList);
              flowParams.b = new ArrayList(builder);
              q1.c_2 billingFlowParams = flowParams.b();
              // Launch the billing flow
              activity.billingManager.b(activity, billingFlowParams);
              return;
            }
            // Reached when billing is not ready or the yearly product or token has not been
            // loaded; no purchase starts.
            Toast.makeText(activity, activity.getString(R.string.billing_unavailable), Toast.LENGTH_SHORT).show();
          } else {
            // Launch the billing flow
            if (activity.billingManager.isReady()
                && activity.monthlyProduct != null
                && activity.monthlyOfferToken != null) {
              l1.d_2 flowParams = new l1.d_2(17, (byte) 0);
              A2.g_2 extraParams = new A2.g_2();
              extraParams.a = true;
              flowParams.c = extraParams;
              w1.a productParamsBuilder = new w1.a(17);
              billing.ProductInfo productDetails = activity.monthlyProduct;
              productParamsBuilder.b = productDetails;
              if (productDetails.a() != null) {
                productDetails.a().getClass();
                String offerId = productDetails.a().a;
                if (offerId != null) {
                  productParamsBuilder.c = offerId;
                }
              }
              if (TextUtils.isEmpty(activity.monthlyOfferToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
              }
              productParamsBuilder.c = activity.monthlyOfferToken;
              zzaa.zzc(
                  (billing.ProductInfo) productParamsBuilder.b,
                  "ProductDetails is required for constructing ProductDetailsParams.");
              if (((billing.ProductInfo) productParamsBuilder.b).h != null) {
                zzaa.zzc(
                    (String) productParamsBuilder.c,
                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
              }
              q1.b_2 productDetailsParams = new q1.b_2(productParamsBuilder);
              // Create a list of ProductDetailsParams objects.
              o3.g_2 dispatcher = o3.i.b;
              Object[] productDetailsParamsList = {productDetailsParams};
              I4.j_2.c(1, productDetailsParamsList);
              o3.n_2 builder = o3.i.i(1, productDetailsParamsList);
              flowParams.b = new ArrayList(builder);
              q1.c_2 billingFlowParams = flowParams.b();
              // Launch the billing flow
              activity.billingManager.b(activity, billingFlowParams);
              return;
            }
            Toast.makeText(activity, activity.getString(R.string.billing_unavailable), Toast.LENGTH_SHORT).show();
          }
          return;
        }
      case 1:
        {
          // Dismisses whichever dialog the activity last stored in its dialog field.
          activity.dialog.dismiss();
          return;
        }
      default:
        {
          // Open another app's page on Google Play
          try {
            // The market: scheme needs an app that handles it; without one, the exception is
            // caught and only logged, so the click does nothing visible.
            activity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.companion")));
          } catch (ActivityNotFoundException ex) {
            // Google Play cannot be opened on this device
            ex.printStackTrace();
          }
        }
    }
  }
}
