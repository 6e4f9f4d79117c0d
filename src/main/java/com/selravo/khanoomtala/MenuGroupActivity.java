/*
 * Hosts the Menu screen as the first child of a tab group, started under the key MenuActivity.
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class MenuGroupActivity extends TabGroupActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startChildActivity("MenuActivity", new Intent(this, Menu.class));
    }
}
