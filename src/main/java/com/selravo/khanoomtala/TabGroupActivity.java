/*
 * Child activities run inside this group's LocalActivityManager, and the group swaps its content
 * view to the decor view of the child on top of mIdList. startChildActivity pushes and
 * onBackPressed pops. Children send both the back button and their own finish through the group,
 * so the list order must match the order in which children were started.
 */
package com.selravo.khanoomtala;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

/**
 * Base of every tab's group: keeps a stack of child ids, shows the top child's window as its own
 * content, and goes back one child at a time. The first child stays.
 */
public class TabGroupActivity extends ActivityGroup {

	/**
	 * Child ids in start order; the last entry is the one shown.
	 */
	private ArrayList<String> mIdList = new ArrayList<String>();

	/**
	 * Starts the child under id in this group's LocalActivityManager, shows its window and pushes
	 * the id.
	 */
	public void startChildActivity(String id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(id, intent);
		// The id is pushed only after startActivity returns, so a start that throws leaves the
		// stack unchanged.
		mIdList.add(id);
		setContentView(window.getDecorView());
	}

	/**
	 * Finishes the top child and shows the one below it again, resumed. On the first child it does
	 * nothing.
	 */
	@Override
	public void onBackPressed() {
		int length = mIdList.size();
		if (length > 1) {
			LocalActivityManager manager = getLocalActivityManager();
			// destroyActivity with finish true ends the child, and removing its id keeps the list
			// in step.
			manager.destroyActivity(mIdList.get(length - 1), true);
			mIdList.remove(length - 1);
			// After the removal the new top sits at length - 2. For example, with ids a, b and c,
			// c goes and b is shown.
			String lastId = mIdList.get(length - 2);
			Activity last = manager.getActivity(lastId);
			// Restarting with the child's own intent brings back the existing activity under that
			// id rather than a new one.
			Window newWindow = manager.startActivity(lastId, last.getIntent());
			setContentView(newWindow.getDecorView());
		}
	}

	/**
	 * A child that finishes itself, or takes the back key, goes back one child as onBackPressed
	 * does, instead of finishing the whole group.
	 */
	@Override
	public void finishFromChild(Activity child) {
		onBackPressed();
	}
}
