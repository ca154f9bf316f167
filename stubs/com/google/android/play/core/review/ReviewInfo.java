// Stand-in for Play Core's ReviewInfo: the token that requestReviewFlow hands to launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
