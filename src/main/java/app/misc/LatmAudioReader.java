/*
 * Extracts AAC frames from a LATM byte stream with sync headers and passes them to a track output.
 * consume runs a byte-level state machine: it finds the sync bytes, reads the 13-bit frame size,
 * buffers the whole frame in sampleBuffer, then parses the frame bit by bit through frameBits,
 * which reads the same array. A frame that carries a stream config updates the format and frame
 * duration, and later frames reuse them. createTracks must run before consume, and seek makes the
 * machine search for the next sync from scratch.
 */
package app.misc;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import java.util.Collections;

/** Reads AAC audio data from LATM frames. */
public final class LatmAudioReader implements PacketConsumer {

  // Reader states.
  private static final int STATE_FINDING_SAMPLE = 0;
  private static final int STATE_READING_SYNC_SECOND_BYTE = 1;
  private static final int STATE_READING_SAMPLE_START = 2;
  private static final int STATE_READING_SAMPLE_CONTINUE = 3;

  /**
   * Marks an unknown timestamp. packetStarted ignores this value, and outputFrame then writes
   * sample data without metadata.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  public String language;
  public String codecs;
  public int numSubframes;
  public int audioMuxVersion;
  public boolean hasStreamHeader;
  public int sampleRate;
  public int channelCount;

  public long otherDataBits;
  public boolean otherDataPresent;
  public int frameLengthType;

  public final String trackId;

  public Format format;
  public long frameDurationUs;
  public int state;

  public int syncHeader;
  public int frameSize;
  public int frameBytesRead;

  public long timeUs;
  public TrackOutput trackOutput;

  public final ParsableBytes sampleBuffer;
  public final ParsableBits frameBits;

  /**
   * Construct an instance that creates a single track with the given identifier.
   */
  public LatmAudioReader(String trackId) {
    this.trackId = trackId;
    sampleBuffer = new ParsableBytes(1024);
    // frameBits wraps sampleBuffer's array, so bytes copied in through frameBits.data are the ones
    // that parsing and output see. For this reason ensureCapacity must re-wrap both together.
    frameBits = new ParsableBits(sampleBuffer.getData());
    timeUs = TIME_UNSET;
  }

  @Override
  public void seek() {
    state = STATE_FINDING_SAMPLE;
    timeUs = TIME_UNSET;
    // After a seek, frames that reuse the stream mux are dropped until a frame brings a new
    // config.
    hasStreamHeader = false;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput,
                           ChunkingSource.ChunkingParams idGenerator) {
    idGenerator.generateNewId();
    trackOutput = extractorOutput.track(idGenerator.getTrackId(), 1);
    language = idGenerator.getFormatId();
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    if (pesTimeUs != TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void consume(ParsableBytes data) throws ParserException {
    Assertions.checkNotNull(trackOutput);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SAMPLE:
          // The sync word begins with the byte 'V'.
          if (data.readUnsignedByte() == 'V') {
            state = STATE_READING_SYNC_SECOND_BYTE;
          }
          break;
        case STATE_READING_SYNC_SECOND_BYTE:
          int secondByte = data.readUnsignedByte();
          // The second sync byte must have its top three bits set, and its low five bits become
          // the high bits of the frame size. A repeated 'V' keeps the machine waiting for the
          // second byte.
          if ((secondByte & 0xE0) == 0xE0) {
            syncHeader = secondByte;
            state = STATE_READING_SAMPLE_START;
          } else if (secondByte != 'V') {
            state = STATE_FINDING_SAMPLE;
          }
          break;
        case STATE_READING_SAMPLE_START:
          // The frame size has 13 bits. For example, a second byte of 0xE1 and a next byte of 0x20
          // give (0x01 << 8) | 0x20 = 288 bytes.
          frameSize = (syncHeader & ~0xE0) << 8 | data.readUnsignedByte();
          // The shared buffer grows only when a frame does not fit; smaller frames use the initial
          // 1024-byte array.
          if (frameSize > sampleBuffer.getData().length) {
            ensureCapacity(frameSize);
          }
          frameBytesRead = 0;
          state = STATE_READING_SAMPLE_CONTINUE;
          break;
        case STATE_READING_SAMPLE_CONTINUE:
          // A frame may span several calls. Bytes are copied only up to the end of the frame, and
          // whatever is left in data goes to the next sync search.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - frameBytesRead);
          data.readBytes(frameBits.data, frameBytesRead, bytesToRead);
          frameBytesRead += bytesToRead;
          if (frameBytesRead == frameSize) {
            // The whole frame is now in sampleBuffer.
            frameBits.setPosition(0);
            parseAudioMuxElement(frameBits);
            state = STATE_FINDING_SAMPLE;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void packetFinished() {
  }


  public final void parseAudioMuxElement(ParsableBits frameBits) throws ParserException {
    // A cleared bit means a new stream config follows in this same frame.
    boolean useSameStreamMux = frameBits.readBit();
    if (!useSameStreamMux) {
      hasStreamHeader = true;
      parseStreamMuxConfig(frameBits);
    } else if (!hasStreamHeader) {
      // Ignore data until we know which stream this is.
      return;
    }
    // audioMuxVersion is always 0.
    if (audioMuxVersion != 0) {
      throw ParserException.a(null, null);
    }
    if (numSubframes != 0) {
      // We only support one sub-frame.
      throw ParserException.a(null, null);
    }
    int muxLengthBytes = readPayloadLength(frameBits);
    // The payload must fit in the bits left in the frame. For example, with frameSize 288 (2304
    // bits) and a position of 40 bits, the payload can be at most 283 bytes.
    if ((long) muxLengthBytes * 8 > (long) frameSize * 8 - frameBits.getPosition()) {
      throw ParserException.a(null, null);
    }
    outputFrame(frameBits, muxLengthBytes);
    if (otherDataPresent) {
      // Read through and ignore any otherData.
      frameBits.skipBits((int) otherDataBits);
    }
  }
  public final void outputFrame(
      ParsableBits frameBits, int muxLengthBytes) {
    // A payload that starts on a byte boundary is output straight from the buffer. Otherwise its
    // bits are first copied down to the start of the same array.
    int bitPosition = frameBits.getPosition();
    if ((bitPosition & 7) == 0) {
      sampleBuffer.setPosition(bitPosition >> 3);
    } else {
      frameBits.readBitsInto(sampleBuffer.getData(), 0, muxLengthBytes * 8);
      sampleBuffer.setPosition(0);
    }
    trackOutput.sampleData(sampleBuffer, muxLengthBytes);
    // Each output frame moves the timestamp forward by one frame duration, so frames that follow a
    // single PES timestamp get increasing times.
    if (timeUs != TIME_UNSET) {
      trackOutput.sampleMetadata(timeUs, 1, muxLengthBytes, 0, null);
      timeUs += frameDurationUs;
    }
  }

  public final void parseStreamMuxConfig(ParsableBits frameBits) throws ParserException {
    // audioMuxVersion
    int audioMuxVersion = frameBits.readBits(1);
    // The second bit is read only when the first is 1, and any nonzero result is rejected. The
    // local variable keeps the first bit, which still chooses the version-1 branches below.
    this.audioMuxVersion = audioMuxVersion == 1 ? frameBits.readBits(1) : 0;
    if (this.audioMuxVersion != 0) {
      throw ParserException.a(null, null);
    }
    // audioMuxVersionA, only present when audioMuxVersion is 1
    if (audioMuxVersion == 1) {
       readVariableLength(frameBits);
    }
    // ismBit
    boolean ismBit = frameBits.readBit();
    if (!ismBit) {
      throw ParserException.a(null, null);
    }
    // numSubFrames
    numSubframes = frameBits.readBits(6);
    // numProgram
    int numProgram = frameBits.readBits(4);
    // numLayer
    int numLayer = frameBits.readBits(3);
    if (numProgram != 0 || numLayer != 0) {
      throw ParserException.a(null, null);
    }
    if (audioMuxVersion == 0) {
      // The config is parsed once to learn its length in bits. The position is then rewound and
      // the same bits are copied raw into config; for example, 13 bits fill (13 + 7) / 8 = 2
      // bytes.
      int startPosition = frameBits.getPosition();
      int configLength = parseAudioSpecificConfig(frameBits);
      frameBits.setPosition(startPosition);
      byte[] config = new byte[(configLength + 7) / 8];
      frameBits.readBitsInto(config, 0, configLength);
      Format format = new Format.b()
          .S(language)
          .e0("audio/mp4a-latm")
          .I(codecs)
          .H(channelCount)
          .f0(sampleRate)
          .T(Collections.singletonList(config))
          .V(trackId)
          .E();
      // The format is sent to the track output only when it changes, so a config repeated in every
      // frame triggers no extra format update.
      if (!format.equals(this.format)) {
        this.format = format;
        frameDurationUs = 1024000000L / format.l;
        trackOutput.format(format);
      }
    } else {
      // ascLen
      int ascLen = (int) readVariableLength(frameBits);
      // ascBits
      ascLen -= parseAudioSpecificConfig(frameBits);
      frameBits.skipBits(ascLen);
    }
    readFrameLengthInfo(frameBits);
    // otherDataPresent
    otherDataPresent = frameBits.readBit();
    otherDataBits = 0;
    if (otherDataPresent) {
      if (audioMuxVersion == 1) {
        otherDataBits = readVariableLength(frameBits);
      } else {
        boolean otherDataLenEsc;
        // While the escape bit is set, each round shifts in another byte. For example, escape 1
        // with 0x01 and then escape 0 with 0x10 gives (1 << 8) + 16 = 272 bits.
        do {
          otherDataLenEsc = frameBits.readBit();
          otherDataBits = (otherDataBits << 8) + frameBits.readBits(8);
        } while (otherDataLenEsc);
      }
    }
    // crcCheckPresent
    boolean crcCheckPresent = frameBits.readBit();
    if (crcCheckPresent) {
      // Discard checksum.
      frameBits.skipBits(8);
    }
  }

  public static long readVariableLength(ParsableBits frameBits) {
    // Two bits give a byte count of 1 to 4, and that many bytes are then read as the value. For
    // example, the prefix 01 reads 16 bits.
    int bytesForValue = frameBits.readBits(2) + 1;
    return frameBits.readBits(8 * bytesForValue);
  }

  public final int parseAudioSpecificConfig(ParsableBits frameBits) throws ParserException {
    // Counted with bitsLeft so that the return value is the number of bits the config used.
    int startPosition = frameBits.bitsLeft();
    AudioConfigParser.AudioConfig config = AudioConfigParser.parseAudioSpecificConfig(frameBits, true);
    // These values feed the Format that parseStreamMuxConfig builds.
    codecs = config.codecs;
    sampleRate = config.sampleRateHz;
    channelCount = config.channelCount;
    return startPosition - frameBits.bitsLeft();
  }

  public final void readFrameLengthInfo(ParsableBits frameBits) {
    // Each case skips the field width for that length type. Type 2 is not listed and throws.
    frameLengthType = frameBits.readBits(3);
    switch (frameLengthType) {
      case 0:
        frameBits.skipBits(8);
        break;
      case 1:
        frameBits.skipBits(9);
        break;
      case 3:
      case 4:
      case 5:
        frameBits.skipBits(6);
        break;
      case 6:
      case 7:
        frameBits.skipBits(1);
        break;
      default:
        throw new IllegalStateException();
    }
  }

  public final int readPayloadLength(ParsableBits frameBits) throws ParserException {
    int length = 0;
    // Only frame length type 0 is supported. Bytes are summed for as long as each one equals 255;
    // for example, 255, 255, 10 gives 520 bytes.
    if (frameLengthType == 0) {
      int tmp;
      do {
        tmp = frameBits.readBits(8);
        length += tmp;
      } while (tmp == 255);
    } else {
      throw ParserException.a(null, null);
    }
    return length;
  }

  public final void ensureCapacity(int size) {
    sampleBuffer.reset(size);
    frameBits.reset(sampleBuffer.getData());
  }

}
