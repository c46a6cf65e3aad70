package com.elvivan.start;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application (manifest name): Hilt_App builds the component and injects it before AIPaintApp's
 * set-up runs.
 */
@HiltAndroidApp
public class App extends Hilt_App {
}
