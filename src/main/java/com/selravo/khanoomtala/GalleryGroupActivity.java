/*
 * Gallery tab host: after TabGroupActivity's own setup, it starts Gallery as its first child,
 * named "GalleryActivity".
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class GalleryGroupActivity extends TabGroupActivity{
	@Override
    public void onCreate(Bundle savedInstanceState) {
		System.out.println("inside gallery group");
        super.onCreate(savedInstanceState);
        startChildActivity("GalleryActivity", new Intent(this, Gallery.class));
    }
}
