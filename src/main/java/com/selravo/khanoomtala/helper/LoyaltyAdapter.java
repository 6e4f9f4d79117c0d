/*
 * Reuses LocationAdapter's rows unchanged; maps without KEY_DESC return null there, so every
 * description line is hidden.
 */
package com.selravo.khanoomtala.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Coupon programme list adapter: the rows of LocationAdapter; Loyalty puts only "KEY_NAME", so each
 * row shows the programme's name.
 */
public class LoyaltyAdapter extends LocationAdapter {

	public LoyaltyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		super(a, d);
	}
}
