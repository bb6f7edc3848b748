package com.applovin.impl.mediation.ads;

import ora.photo.ui.PhotoViewFragment;

import toolkit.HomeFragment;

/**
 * Posted task by type: 2 opens the photo viewer's pager on the photo it was started for, 3 scrolls
 * the home page up by one screen.
 */
public final class ShowStartPhotoOrScrollHomeTask implements Runnable {
    public final Object target;
    public final int type;

    public ShowStartPhotoOrScrollHomeTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                PhotoViewFragment fragment = (PhotoViewFragment) target;
                fragment.screenshotPager.setCurrentItem(
                        fragment.requireArguments().getInt("photo_view://current_photo_index"), false);
                break;
            default:
                HomeFragment homeFragment = (HomeFragment) target;
                homeFragment.scrollView.smoothScrollTo(0, homeFragment.scrollView.getHeight());
                break;
        }
    }
}
