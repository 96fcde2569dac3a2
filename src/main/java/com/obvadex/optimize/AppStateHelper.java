package com.obvadex.optimize;

/**
 * App state set by the main screen: 2 once its pages are built, -1 when it leaves.
 */
public class AppStateHelper {

    private static final AppStateHelper INSTANCE = new AppStateHelper();

    private volatile int state;

    public static AppStateHelper getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }
}
