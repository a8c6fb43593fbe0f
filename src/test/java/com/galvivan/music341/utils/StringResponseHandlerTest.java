package com.galvivan.music341.utils;

import static org.junit.Assert.assertEquals;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

/** HTTP text: the entity's lines, each ending in "\n". Plain JUnit: android-all shadows httpcore. */
public class StringResponseHandlerTest {

    private static String handle(String body) throws Exception {
        BasicHttpResponse mResponse = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        mResponse.setEntity(new StringEntity(body, "ISO-8859-1"));
        return new StringResponseHandler().handleResponse(mResponse);
    }

    @Test
    public void returnsTextWithEveryLineEndingInNewline() throws Exception {
        assertEquals("one\ntwo\nthree and more than eight\n", handle("one\r\ntwo\rthree and more than eight"));
        assertEquals("", handle(""));
    }

    @Test
    public void decodesTheBodyInItsDeclaredCharset() throws Exception {
        BasicHttpResponse mResponse = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        mResponse.setEntity(new StringEntity("\u0110\u00eam Nh\u1ea1c", "text/plain", "UTF-8"));
        assertEquals("\u0110\u00eam Nh\u1ea1c\n", new StringResponseHandler().handleResponse(mResponse));
    }
}
