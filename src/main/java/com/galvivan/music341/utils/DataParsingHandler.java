/*
 * Abstract base for handlers that parse data into a typed list and expose items by index and
 * count.
 */
package com.galvivan.music341.utils;

import java.util.ArrayList;

public abstract class DataParsingHandler<T> {

  public abstract ArrayList<T> parsingData();

  public abstract T getData(int i);

  public abstract int getSizeData();

}
