/*
 * Hosts the MoreList screen as the first child of a tab group, under the key MoreActivityGroup.
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class MoreGroupActivity extends TabGroupActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startChildActivity("MoreActivityGroup", new Intent(this, MoreList.class));
	}
	
}
