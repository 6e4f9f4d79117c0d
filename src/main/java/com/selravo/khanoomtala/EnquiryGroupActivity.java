/*
 * Tab group host whose onCreate starts Enquiry as its first child activity, under the tag
 * "Enquiry".
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class EnquiryGroupActivity extends TabGroupActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startChildActivity("Enquiry", new Intent(this, Enquiry.class));

	}
}
