/*
 * Distinct integer identifiers for dialogs, shared by any class implementing this interface.
 */
package com.galvivan.music341.task;

public interface IDBConstantURL {

	public final static int DIALOG_LOSE_CONNECTION = 1;
	public final static int DIALOG_EMPTY = 2;
	public final static int DIALOG_QUIT_APPLICATION = 8;
	public final static int DIALOG_SEVER_ERROR = 19;
}
