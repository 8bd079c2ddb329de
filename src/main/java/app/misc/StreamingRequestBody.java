package app.misc;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Delegates serialization of the wrapped body to the writer; both must be non-null at
 * construction.
 */
public final class StreamingRequestBody implements WritableBody {
   public final WritableBody body;
   public final BodyWriter writer;

   public StreamingRequestBody(WritableBody body, BodyWriter writer) {
      this.body = Preconditions2.checkNotNull(body);
      this.writer = Preconditions2.checkNotNull(writer);
   }

   @Override
   public void writeTo(OutputStream output) throws IOException {
      this.writer.write(this.body, output);
   }
}
