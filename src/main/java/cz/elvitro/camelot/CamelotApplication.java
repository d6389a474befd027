package cz.elvitro.camelot;

import android.app.Application;
import android.content.Context;

/**
 * The application object named in the manifest. It keeps itself in a static field, so managers,
 * models and enums reach the application context and the string resources without an activity.
 */
public class CamelotApplication extends Application {

    private static CamelotApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getContext() and localize() return null or fail if called before this
        // method has run.
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static String localize(int resourceId) {
        return getContext().getString(resourceId);
    }
}
