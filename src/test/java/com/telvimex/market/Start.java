package com.telvimex.market;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The start: `mvn -B test -Dtest=Start` launches the app from its launcher and prints its first screen. */
@RunWith(AppTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity screen = AppDriver.launch().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
