/*
 * Tab group root for notifications: when it is created it opens NotificationListing as its first
 * child screen.
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class NotificationGroupActivity  extends TabGroupActivity{
	
	String pushNId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("NotificationActivityGroup", new Intent(this, NotificationListing.class));
	}
}
