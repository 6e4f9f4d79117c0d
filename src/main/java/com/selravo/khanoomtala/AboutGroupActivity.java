/*
 * Tab group host whose creation pushes the AboutUs screen as its first child, under the id
 * AboutActivityGroup.
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class AboutGroupActivity extends TabGroupActivity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("AboutActivityGroup", new Intent(this, AboutUs.class));
	}

}
