package com.obvadex.ad.sdk.api;

/**
 * Stands in for the host ad SDK's ad view handle (com.obvadex.ad.sdk.api.AdView). The app
 * only declares a field of this type (BaseAdDialog.adView) and never calls it, so it has no members.
 */
public class AdView {
}
