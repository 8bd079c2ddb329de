/*
 * Declares a byte sink contract: single and ranged writes, size and capacity queries, and release.
 */
package app.misc;

public interface ByteSink {
  void writeByte(byte b);

  void write(byte[] input, int offset, int len);

  int getSize();

  int getCapacity();

  void release();
}
