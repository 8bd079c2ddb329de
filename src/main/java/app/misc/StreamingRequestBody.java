/*
 * Wraps streaming content so that it is written through an HTTP encoding. writeTo hands the body
 * and output stream to the encoding's encode. Both are required at construction.
 */
package app.misc;

import com.google.api.client.http.HttpEncoding;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.StreamingContent;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamingRequestBody implements StreamingContent {
   public final StreamingContent body;
   public final HttpEncoding writer;

   public StreamingRequestBody(StreamingContent body, HttpEncoding writer) {
      // Preconditions.checkNotNull throws NullPointerException, so a null body or encoding fails
      // here and not at write time.
      this.body = Preconditions.checkNotNull(body);
      this.writer = Preconditions.checkNotNull(writer);
   }

   @Override
   public void writeTo(OutputStream output) throws IOException {
      this.writer.encode(this.body, output);
   }
}
