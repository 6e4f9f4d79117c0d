/*
 * Opens the Appointment form as the first child screen of this tab group when the group is
 * created.
 */
package com.selravo.khanoomtala;

import android.content.Intent;
import android.os.Bundle;

public class AppointmentGroupActivity extends TabGroupActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startChildActivity("AppointActivityGroup", new Intent(this,Appointment.class));
    }

}
