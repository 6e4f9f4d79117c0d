/*
 * Application subclass that keeps the application context in a static field for code that has no
 * Context of its own, and records once at startup whether the screen is large or extra large.
 */
package com.selravo.khanoomtala;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class MyApplication extends Application{
	
	private static Context context;

    private static final String TAG = MyApplication.class.getName();
	
	boolean isTab;
	
	@Override
	public void onCreate() {

        super.onCreate();

        Log.d(TAG, "Starting application" + toString());

        // Until this line runs, getAppContext returns null.
        MyApplication.context = getApplicationContext();
        isTab = isTablet(getAppContext());

    }

	public boolean isTablet(Context context) {
        // Masks screenLayout with SCREENLAYOUT_SIZE_MASK to keep only the size bits; small and
        // normal sizes give false.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        
        return (xlarge || large);
    }
	
    public static Context getAppContext() {

        return MyApplication.context;

    }

}
