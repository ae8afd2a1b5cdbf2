/*
 * Contract for one tab item: its title text and the icon values used for its selected and
 * unselected states.
 */
package com.norraro.fastjob.view.tablayout.utils;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
