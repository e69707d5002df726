// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// The banner is a plain placeholder view laid over the activity at the top or the bottom.
package com.fyber.ads.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;

public class BannerAd extends Ad<BannerAdListener> {
    private int position = Gravity.BOTTOM;
    private TextView view;
    private boolean destroyed;

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.BANNER;
    }

    public BannerAd withPosition(int position) {
        this.position = position;
        if (view != null) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = position;
            view.requestLayout();
        }
        return this;
    }

    public boolean canStart() {
        return view == null && !destroyed;
    }

    @Override
    public void start(Activity activity) {
        view = new TextView(activity);
        view.setText("Banner");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 90, 160));
        view.setGravity(Gravity.CENTER);
        activity.addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, position));
        if (listener != null) {
            // Only onAdLoaded ever reaches the listener, right inside start, whereas the SDK's
            // banner also reports clicks, errors and leaving the app.
            listener.onAdLoaded(this);
        }
    }

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
        destroyed = true;
    }
}
