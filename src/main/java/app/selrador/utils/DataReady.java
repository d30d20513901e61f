package app.selrador.utils;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface DataReady {
    void ready(List<SkuDetails> skuDetails);

    void planPurchased(boolean isPurchased);

    void hasPlan(boolean hasPlan, String tag, String type, String purchaseDate);
}
