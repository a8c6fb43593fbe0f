/*
 * Three no-argument callbacks named for the before, background and after stages of a task.
 */
package com.galvivan.music341.task;

public interface IDBTaskListener {
	void onPreExcute();

	void onDoInBackground();

	void onPostExcute();
}
