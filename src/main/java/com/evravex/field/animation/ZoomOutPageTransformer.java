package com.evravex.field.animation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.evravex.field.utils.Constant;

/**
 * Page transition for the intro slides: pages leaving the centre shrink towards
 * Constant.MIN_SCALE and fade towards Constant.MIN_ALPHA.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    /**
     * position is the page's offset from the centre in page widths: 0 centred, -1 one page to the
     * left, 1 one page to the right.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1 || position > 1) {
            // Off screen.
            page.setAlpha(0f);
        } else {
            float scaleFactor = Math.max(Constant.MIN_SCALE, 1 - Math.abs(position));
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
            // Pulls the shrunken page towards the centre, so the gap between pages stays small.
            if (position < 0)
                page.setTranslationX(horizontalMargin - verticalMargin / 2);
            else
                page.setTranslationX(-horizontalMargin + verticalMargin / 2);

            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setAlpha(Constant.MIN_ALPHA
                    + (scaleFactor - Constant.MIN_SCALE) / (1 - Constant.MIN_SCALE) * (1 - Constant.MIN_ALPHA));
        }
    }
}
