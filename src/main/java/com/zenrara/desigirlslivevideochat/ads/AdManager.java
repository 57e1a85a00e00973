/*
 * Preloads banner, native and interstitial ads from two networks, AdMob and Audience Network, into
 * static slots, and later places or shows them on demand. Banner loaders and the AdMob native
 * loader put a fresh container into their slot at once and set the slot to null on failure. The
 * interstitial and Audience Network native slots are filled only when an ad object exists. The
 * show methods read AppConfig.adType: "1" prefers AdMob, any other value prefers Audience Network,
 * and each falls back to the other network and requests again the one that was missing. The
 * interstitial callback stored by showInterstitial runs when an ad is dismissed, or at once when
 * nothing can be shown.
 */
package com.zenrara.desigirlslivevideochat.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrara.desigirlslivevideochat.Applicationclass;
import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    /**
     * Lets a caller resume its flow once an interstitial has closed or could not be shown.
     */
    public interface AdCloseCallback {
        void onAdClosed();
    }

    /**
     * The current AdMob native ad, kept so it can be destroyed when the next one arrives.
     */
    static com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * The loaded AdMob interstitial, or null when none is ready; it is cleared as soon as it shows
     * or fails to show, so the same ad is not shown twice.
     */
    static com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    /**
     * One field shared by the listeners of both networks, so only the most recent showInterstitial
     * caller is notified.
     */
    static AdCloseCallback callback;
    static NativeAdLayout fbNativeLayout;
    static InterstitialAd fbInterstitial;
    /**
     * Containers that showBanner and showNative move into a caller's layout, so the same view
     * object travels from screen to screen.
     */
    static FrameLayout adMobNativeLayout;
    static RelativeLayout adMobBannerLayout;
    static RelativeLayout fbBannerLayout;
    static NativeAdView adMobNativeView;

    // Cooldown logic
    static boolean interstitialReady = true;
    /**
     * The last cooldown timer started; listeners cancel it before starting a new one, so only one
     * counts down at a time.
     */
    static CountDownTimer cooldownTimer;
    /**
     * The cooldown length in milliseconds: 10000 with 1000 ms ticks gives a ten-second countdown.
     */
    static int cooldownMillis = 10000;

    /**
     * Starts all six requests at once; results arrive asynchronously, so ads may not be ready when
     * this returns.
     */
    public static void loadAllAds() {
        loadAdMobNative();
        loadFbNative();
        loadAdMobBanner();
        loadFbBanner();
        loadAdMobInterstitial();
        loadFbInterstitial();
    }

    /**
     * With adType "1" the AdMob banner is used if its slot is set; otherwise the Audience Network
     * banner is used and AdMob is requested again. Any other adType reverses that order. When
     * neither slot is set nothing is added this time.
     */
    public static void showBanner(Activity context, RelativeLayout bannerLayout) {
        if (AppConfig.adType.equals("1")) {
            if (adMobBannerLayout != null) {
                // A view can have only one parent, so the container is detached from the screen
                // that showed it before.
                if (adMobBannerLayout.getParent() != null)
                    ((ViewGroup) adMobBannerLayout.getParent()).removeView(adMobBannerLayout);
                bannerLayout.addView(adMobBannerLayout);
                return;
            } else if (fbBannerLayout != null) {
                if (fbBannerLayout.getParent() != null)
                    ((ViewGroup) fbBannerLayout.getParent()).removeView(fbBannerLayout);
                bannerLayout.addView(fbBannerLayout);
                // The preferred AdMob slot was empty, so a new request is started for the next
                // call.
                loadAdMobBanner();
                return;
            }

        } else {
            if (fbBannerLayout != null) {
                if (fbBannerLayout.getParent() != null)
                    ((ViewGroup) fbBannerLayout.getParent()).removeView(fbBannerLayout);
                bannerLayout.addView(fbBannerLayout);
                return;
            } else {
                if (adMobBannerLayout != null) {
                    // The preferred Audience Network slot was empty, so it is requested again
                    // while the AdMob banner is shown.
                    loadFbBanner();
                    if (adMobBannerLayout.getParent() != null)
                        ((ViewGroup) adMobBannerLayout.getParent()).removeView(adMobBannerLayout);
                    bannerLayout.addView(adMobBannerLayout);
                    return;
                }
            }
        }
        // Reached only when both slots are null: nothing is shown and both networks are asked
        // again.
        loadAdMobBanner();
        loadFbBanner();
    }

    /**
     * For an adType other than "1", a loaded Audience Network ad wins; otherwise a ready AdMob ad
     * is shown and a new Audience Network ad is requested. For "1", AdMob goes first and a loaded
     * Audience Network ad is the fallback. The Audience Network ad must report isAdLoaded, because
     * its slot is set before loading ends, while a non-null AdMob slot already means loaded.
     */
    public static void showInterstitial(Activity context, AdCloseCallback closeCallback) {
        // Stored before any branch, because the listeners and the fallback at the end all read
        // this shared field.
        callback = closeCallback;
        if (!AppConfig.adType.equals("1")) {
            if (fbInterstitial != null) {
                if (fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                    return;
                } else if (adMobInterstitial != null) {
                    loadFbInterstitial();
                    adMobInterstitial.show(context);
                    return;
                }
            } else if (adMobInterstitial != null) {
                loadFbInterstitial();
                adMobInterstitial.show(context);
                return;
            }
        } else {
            if (adMobInterstitial != null) {
                adMobInterstitial.show(context);
                return;
            } else if (fbInterstitial != null) {
                if (fbInterstitial.isAdLoaded()) {
                    loadAdMobInterstitial();
                    fbInterstitial.show();
                    return;
                }
            }
        }

        // No ad could be shown: both networks are asked again and the caller continues at once, so
        // closeCallback must not be null.
        loadAdMobInterstitial();
        loadFbInterstitial();
        callback.onAdClosed();
    }

    /**
     * Same choice as showBanner, for native ads. The AdMob container may still be empty when
     * placed, because its ad is added to it in place when it arrives.
     */
    public static void showNative(Activity context, FrameLayout nativeLayout) {
        if (AppConfig.adType.equals("1")) {
            if (adMobNativeLayout != null) {
                if (adMobNativeLayout.getParent() != null)
                    ((ViewGroup) adMobNativeLayout.getParent()).removeView(adMobNativeLayout);
                nativeLayout.addView(adMobNativeLayout);
                return;
            } else if (fbNativeLayout != null) {
                if (fbNativeLayout.getParent() != null)
                    ((ViewGroup) fbNativeLayout.getParent()).removeView(fbNativeLayout);
                nativeLayout.addView(fbNativeLayout);
                loadAdMobNative();
                return;
            }

        } else {
            if (fbNativeLayout != null) {
                if (fbNativeLayout.getParent() != null)
                    ((ViewGroup) fbNativeLayout.getParent()).removeView(fbNativeLayout);
                nativeLayout.addView(fbNativeLayout);
                return;
            } else {
                if (adMobNativeLayout != null) {
                    loadFbNative();
                    if (adMobNativeLayout.getParent() != null)
                        ((ViewGroup) adMobNativeLayout.getParent()).removeView(adMobNativeLayout);
                    nativeLayout.addView(adMobNativeLayout);
                    return;
                }
            }
        }
        loadAdMobNative();
        loadFbNative();
    }

    public static void loadAdMobBanner() {
        // The unit id comes from remote config when adMobStatus is "true", else from the bundled
        // string resource; the other loaders choose their ids the same way.
        String adMobBannerId = AppConfig.adMobStatus.equals("true") ?
                AppConfig.adMobAppIdBanner :
                Applicationclass.getInstance().getString(R.string.AD_MOB_APP_ID_Banner);
        // The container is replaced at once, before the ad loads. If this load fails while the
        // slot still holds it, the slot is set to null, so showBanner treats it as not ready.
        adMobBannerLayout = new RelativeLayout(Applicationclass.getInstance());
        // Kept final so the failure listener works on this call's container even after a later
        // call has replaced the field.
        final RelativeLayout bannerContainer = adMobBannerLayout;
        final BaseAdView adView = new com.google.android.gms.ads.AdView(Applicationclass.getInstance());
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(adMobBannerId);
        adMobBannerLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                bannerContainer.removeAllViews();
                if (adMobBannerLayout == bannerContainer) adMobBannerLayout = null;
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public static void loadAdMobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only a successful load fills the slot; a failure leaves it null, so showInterstitial
        // falls back or skips.
        String interId = AppConfig.adMobStatus.equals("true") ?
                AppConfig.adMobAppIdInter :
                Applicationclass.getInstance().getResources().getString(R.string.AD_MOB_APP_ID_Inter);

        com.google.android.gms.ads.interstitial.InterstitialAd.load(Applicationclass.getInstance(), interId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        adMobInterstitial = interstitialAd;
                        // Show callbacks are attached to each ad as it loads, so every new
                        // interstitial gets its own set.
                        adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show: the spent ad is
                                // dropped and the caller moves on.
                                adMobInterstitial = null;
                                callback.onAdClosed();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                adMobInterstitial = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                //cooldown
                                if (cooldownTimer != null) cooldownTimer.cancel();
                                // The cooldown restarts from the full cooldownMillis after each
                                // dismissal.
                                startCooldown();
                                // A replacement is requested before the caller continues, so it
                                // has time to load before the next show.
                                loadAdMobInterstitial();
                                callback.onAdClosed();
                            }
                        });
                    }
                });
    }

    public static void loadAdMobNative() {
        String nativeId = AppConfig.adMobStatus.equals("true") ?
                AppConfig.adMobAppIdNative :
                Applicationclass.getInstance().getResources().getString(R.string.AD_MOB_APP_ID_Native);
        // The container exists before the ad arrives and is filled in onNativeAdLoaded. On failure
        // the slot becomes null if it still holds this container.
        adMobNativeLayout = new FrameLayout(Applicationclass.getInstance());
        final FrameLayout nativeContainer = adMobNativeLayout;
        AdLoader.Builder builder = new AdLoader.Builder(Applicationclass.getInstance(), nativeId);
        // When the ad arrives, the native_unified layout is inflated, filled by
        // populateAdMobNative and put into the container created above.
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                // Only one AdMob native ad is kept; the old one is destroyed before its reference
                // is overwritten.
                if (nativeAd != null) nativeAd.destroy();
                nativeAd = unifiedNativeAd;
                NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(Applicationclass.getInstance()).inflate(R.layout.native_unified, null);
                adMobNativeView = nativeAdView;
                populateAdMobNative(unifiedNativeAd, nativeAdView);
                // Clears any earlier ad view, so the container holds exactly one.
                nativeContainer.removeAllViews();
                nativeContainer.addView(adMobNativeView);
            }
        });
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                nativeContainer.removeAllViews();
                if (adMobNativeLayout == nativeContainer) adMobNativeLayout = null;
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void loadFbBanner() {
        // Same pattern as loadAdMobBanner, using an Audience Network AdView of size
        // BANNER_HEIGHT_50; the id comes from config when facebookAdStatus is "true".
        String fbBannerId = AppConfig.facebookAdStatus.equals("true") ?
                AppConfig.fbBannerId :
                Applicationclass.getInstance().getResources().getString(R.string.FB_Banner_ID);
        // As with the AdMob banner, the slot is replaced now and set back to null if loading
        // fails while it still holds this container.
        fbBannerLayout = new RelativeLayout(Applicationclass.getInstance());
        final RelativeLayout bannerContainer = fbBannerLayout;
        AdView adView = new AdView(Applicationclass.getInstance(), fbBannerId, AdSize.BANNER_HEIGHT_50);
        fbBannerLayout.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                bannerContainer.removeAllViews();
                if (fbBannerLayout == bannerContainer) fbBannerLayout = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        // The listener travels inside the load config, so it is in place before the request
        // starts.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Does nothing unless facebookAdStatus is "true"; fbInterstitial then keeps its previous
     * value, and showInterstitial treats null as unavailable.
     */
    public static void loadFbInterstitial() {
        if (AppConfig.facebookAdStatus.equals("true")) {
            // The new ad object replaces the slot at once, before it has loaded, which is why
            // showInterstitial checks isAdLoaded.
            fbInterstitial = new InterstitialAd(
                    Applicationclass.getInstance(),
                    AppConfig.fbInterId);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Interstitial ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Interstitial ad impression logged callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    //cooldown
                    if (cooldownTimer != null) cooldownTimer.cancel();
                    // Same order as the AdMob dismissal: restart the cooldown, request a
                    // replacement, then notify the caller.
                    startCooldown();
                    loadFbInterstitial();
                    callback.onAdClosed();
                }
            };
            fbInterstitial.loadAd(
                    fbInterstitial.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }
    }

    public static void loadFbNative() {
        // Unlike the banner loaders, the slot is set only after the ad loads, in inflateFbNative;
        // any error sets it to null, whatever it held before.
        String nativeId = AppConfig.facebookAdStatus.equals("true") ?
                AppConfig.fbNativeId :
                Applicationclass.getInstance().getResources().getString(R.string.FB_Native_ID);
        NativeAd fbNative = new NativeAd(Applicationclass.getInstance(), nativeId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                fbNativeLayout = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (fbNative == null || fbNative != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateFbNative(fbNative);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        };
        fbNative.loadAd(fbNative.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Builds a new NativeAdLayout into the slot on every load, so a layout already on screen keeps
     * its old content. unregisterView drops this ad's earlier view bindings before
     * registerViewForInteraction binds the new views.
     */
    private static void inflateFbNative(NativeAd fbNative_) {
        fbNativeLayout = new NativeAdLayout(Applicationclass.getInstance());
        fbNative_.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(Applicationclass.getInstance());
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_container, fbNativeLayout, false);
        fbNativeLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Applicationclass.getInstance(),
                fbNative_, fbNativeLayout);
        // Cleared first, so the options view is the only child, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(fbNative_.getAdvertiserName());
        nativeAdBody.setText(fbNative_.getAdBodyText());
        nativeAdSocialContext.setText(fbNative_.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.setVisibility(fbNative_.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNative_.getAdCallToAction());
        sponsoredLabel.setText(fbNative_.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        fbNative_.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Each asset view is registered with the NativeAdView, then filled or hidden per asset, and
     * setNativeAd is called last, after all views are set up. Null optional assets are hidden with
     * INVISIBLE, which keeps their space, except the icon, which uses GONE.
     */
    private static void populateAdMobNative(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * The timer does nothing on each tick and sets interstitialReady to true when it finishes. The
     * field is replaced without cancelling the old timer, so callers cancel first, as both
     * dismissal listeners do.
     */
    public static void startCooldown() {
        cooldownTimer = new CountDownTimer(cooldownMillis, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                interstitialReady = true;
            }
        }.start();
    }
}
