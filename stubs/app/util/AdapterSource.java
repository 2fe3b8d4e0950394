// Stand-in for the Google Mobile Ads SDK's mediation adapter source (loads an ad through one adapter) under the name the merged code uses.
package app.util;

public interface AdapterSource {
    PendingResult load(AdRequestData requestData, AdSpec spec);
}
