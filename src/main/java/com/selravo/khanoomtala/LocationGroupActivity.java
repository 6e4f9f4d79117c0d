/*
 * Hosts a tab group and, when created, starts LocationList as its first child under the key
 * "LocationActivityGroup".
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class LocationGroupActivity extends TabGroupActivity {

	  @Override
	  public void onCreate(Bundle savedInstanceState) 
	  {
	  super.onCreate(savedInstanceState);
	  startChildActivity("LocationActivityGroup",new Intent(this,LocationList.class));
	  } 
}
