/*
 * Reads an HTTP response entity's content into one String, line by line, and closes the reader and
 * stream on both success and failure.
 */
package com.galvivan.music341.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class StringResponseHandler extends BaseHttpResponseHandler<String> {

  
  public StringResponseHandler() {
  }

  @Override
  protected String handleResponseInternal(HttpResponse response) throws IOException {
    InputStream mInput =null;
    BufferedReader mBufReader = null;
    try {
        mInput = response.getEntity().getContent();
        // The entity's declared charset, else UTF-8; the reader buffers 8 chars.
        String mCharset = EntityUtils.getContentCharSet(response.getEntity());
        mBufReader = new BufferedReader(new InputStreamReader(mInput, mCharset != null ? mCharset : "utf-8"), 8);
        StringBuilder mStrBuilder = new StringBuilder();
        String mLine = null;
        // readLine strips each line terminator and the next line adds "\n" back, so "a\r\nb" comes
        // back as "a\nb\n": CRLF becomes LF and a final newline is always present.
        while ((mLine = mBufReader.readLine()) != null) {
            mStrBuilder.append(mLine + "\n");
        }
        return mStrBuilder.toString();
    } finally {
        // Both values are null-checked because getContent or the reader constructor can throw
        // before they are assigned; the reader is closed before the raw stream it wraps.
        if (mBufReader != null) {
            mBufReader.close();
        }
        if (mInput != null) {
            mInput.close();
        }
    }
}
}
