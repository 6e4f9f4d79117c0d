/*
 * Tab host whose first child, started on creation under the id "SpecialDeals", is the deals list.
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class SpecialDealsGroupActivity extends TabGroupActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		startChildActivity("SpecialDeals", new Intent(this, SpecialDeals.class));
	}
}
