/*
 * Plain JUnit tests of StringResponseHandler through the handleResponse it gets from
 * BaseHttpResponseHandler. Each test builds a 200 response with a text entity in a given charset
 * and compares the returned string.
 */
package com.galvivan.music341.utils;

import static org.junit.Assert.assertEquals;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

/** HTTP text: the entity's lines, each ending in "\n". Plain JUnit: android-all shadows httpcore. */
public class StringResponseHandlerTest {

    private static String handle(String body, String charset) throws Exception {
        BasicHttpResponse mResponse = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        mResponse.setEntity(new StringEntity(body, "text/plain", charset));
        return new StringResponseHandler().handleResponse(mResponse);
    }

    @Test
    public void returnsTextWithEveryLineEndingInNewline() throws Exception {
        // CRLF, a lone CR and the end of the body each close a line, and every line is expected to
        // end in "\n". An empty body gives "".
        assertEquals("one\ntwo\nthree and more than eight\n", handle("one\r\ntwo\rthree and more than eight", "ISO-8859-1"));
        assertEquals("", handle("", "ISO-8859-1"));
    }

    @Test
    public void decodesTheBodyInItsDeclaredCharset() throws Exception {
        // Characters outside ISO-8859-1 must survive, so decoding is expected to use the declared
        // UTF-8 charset.
        assertEquals("\u0110\u00eam Nh\u1ea1c\n", handle("\u0110\u00eam Nh\u1ea1c", "UTF-8"));
    }
}
