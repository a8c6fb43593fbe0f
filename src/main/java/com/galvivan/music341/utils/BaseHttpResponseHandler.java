/*
 * Adapter over Apache HttpClient's ResponseHandler. It forwards each response unchanged to
 * handleResponseInternal, which is the one method subclasses write, and its IOException reaches
 * the caller.
 */
package com.galvivan.music341.utils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Hands each response on to the subclass's handleResponseInternal.
 */
public abstract class BaseHttpResponseHandler<T> implements ResponseHandler<T> {

  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    return handleResponseInternal(response);
  }

  protected abstract T handleResponseInternal(HttpResponse response) throws IOException;
}
