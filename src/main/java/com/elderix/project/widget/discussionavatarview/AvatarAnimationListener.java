/*
 * Callbacks for the start and the end of the avatar slide animation.
 */
package com.elderix.project.widget.discussionavatarview;

public interface AvatarAnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
