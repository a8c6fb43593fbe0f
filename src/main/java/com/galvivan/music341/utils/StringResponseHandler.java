package com.galvivan.music341.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

public class StringResponseHandler extends BaseHttpResponseHandler<String> {

  
  public StringResponseHandler() {
  }

  @Override
  protected String handleResponseInternal(HttpResponse response) throws IOException {
    InputStream mInput =null;
    BufferedReader mBufReader = null;
    try {
        mInput = response.getEntity().getContent();
        // ISO-8859-1 maps each byte to one char; the reader buffers 8 chars.
        mBufReader = new BufferedReader(new InputStreamReader(mInput, "iso-8859-1"), 8);
        StringBuilder mStrBuilder = new StringBuilder();
        String mLine = null;
        while ((mLine = mBufReader.readLine()) != null) {
            // Every line, the last included, ends with "\n" whatever separator the source used.
            mStrBuilder.append(mLine + "\n");
        }
        return mStrBuilder.toString();
    } finally {
        // Reader is closed before its underlying stream; both are closed even on failure.
        if (mBufReader != null) {
            mBufReader.close();
        }
        if (mInput != null) {
            mInput.close();
        }
    }
}
}
