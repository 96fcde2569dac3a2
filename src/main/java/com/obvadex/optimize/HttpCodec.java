package com.obvadex.optimize;

import java.io.IOException;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface HttpCodec {
  /** Returns a sink where the request body can be written. */
  ByteSink createRequestBody(HttpRequest request, long contentLength) throws IOException;

  void writeRequestHeaders(HttpRequest request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  /**
   * Returns a builder rather than a finished response, so the caller can still add to it before
   * building.
   */
  HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  long reportedContentLength(HttpResponse response) throws IOException;

  Source openResponseBody(HttpResponse response) throws IOException;

  /** Cancels this stream. */
  void cancel();

  /**
   * The connection that carries this codec's stream.
   */
  HttpConnection getConnection();
}
