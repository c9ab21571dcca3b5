/*
 * Runs a three-slide intro on the AppIntro library with a zoom-out page transition. A presenter
 * built with the activity is told about done and skip presses before the library's own handling
 * runs.
 */
package com.evravex.field.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.evravex.field.animation.ZoomOutPageTransformer;
import com.evravex.field.fragment.slide.FirstSlideFragment;
import com.evravex.field.fragment.slide.SecondSlideFragment;
import com.evravex.field.fragment.slide.ThirdSlideFragment;
import com.evravex.field.presenter.WelcomeActivityPresenter;

public class WelcomeActivity extends AppIntro {
    private WelcomeActivityPresenter presenter;

    /**
     * Runs from onCreate, so the presenter exists before any done or skip press; slides show in
     * the order added.
     */
    private void initSlides() {
        presenter = new WelcomeActivityPresenter(this);

        addSlide(new FirstSlideFragment());
        addSlide(new SecondSlideFragment());
        addSlide(new ThirdSlideFragment());

        setCustomTransformer(new ZoomOutPageTransformer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSlides();
    }

    @Override
    public void onDonePressed(Fragment fragment) {
        // The presenter runs before the base class handles the press.
        presenter.onDonePressed();
        super.onDonePressed(fragment);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        presenter.onSkipPressed();
        super.onSkipPressed(currentFragment);
    }
}
