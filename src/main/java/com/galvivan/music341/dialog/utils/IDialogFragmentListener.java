/*
 * Callback pair for a dialog's negative and positive buttons, each taking an int id.
 */
package com.galvivan.music341.dialog.utils;

public  interface IDialogFragmentListener{
	public void doNegativeClick(int id);
	public void doPositiveClick(int id);
}
