/*
 * Packs a QuantizedTrace into a versioned big-endian byte layout and back, with Base64 string
 * wrappers for both directions. encodeTrace writes a 1-byte version, a 4-byte point count, an
 * 8-byte timestamp and a 2-byte precision, then for each point a 2-byte minute offset and a value
 * whose width comes from the SampleType. decodeTrace reads the version byte and hands the stream
 * to readTrace for version 1. Every failure is logged and turned into a null result.
 */
package app.ui;

import android.util.Base64;
import android.util.Log;

import com.dradatro.android.network.sample.data.base.SampleType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.List;

import static java.nio.ByteOrder.BIG_ENDIAN;

public final class TraceCodec {
  private static final String TAG = TraceCodec.class.getSimpleName();

  public static String encodeBase64(byte[] trace) {
    // Null or empty input gives null rather than an empty string.
    return (trace == null || trace.length == 0)
        ? null
        : new String(Base64.encode(trace, Base64.DEFAULT));
  }

  public static byte[] decodeBase64(String trace) {
    return trace == null ? null : Base64.decode(trace, Base64.DEFAULT);
  }

  private static final int bytesToIntBigEndian(byte[] b) {
    return bytesToInt(b, BIG_ENDIAN);
  }

  /**
   * Joins bytes into an int; for big-endian the first byte gets the highest shift. Example: {0x01,
   * 0x2C} gives (1 << 8) | 44 = 300. Each byte is masked with 0xff, so inputs shorter than four
   * bytes come back zero-extended.
   */
  private static final int bytesToInt(byte[] b, final ByteOrder byteOrder) {
    int end = b.length;
    int res = 0;
    for (int i = 0; i < end; i++) {
      final int shiftUnits = byteOrder == BIG_ENDIAN
          ? (end - 1 - i)
          : i;
      res |= (b[i] & 0xff) << (8 * shiftUnits);
    }
    return res;
  }

  private static final byte[] intToBytesBigEndian(int i, int max) {
    return intToBytes(i, max, BIG_ENDIAN);
  }

  /**
   * Writes the lowest max bytes of i; for big-endian, pos 0 takes shift max - 1. Example: i = 300
   * with max = 2 gives {0x01, 0x2C}; any higher bytes of i are dropped.
   */
  private static final byte[] intToBytes(int i, int max, final ByteOrder byteOrder) {
    byte[] res = new byte[max];
    for (int pos = 0; pos < max; pos++) {
      final int shiftUnits = byteOrder == BIG_ENDIAN
          ? (max - 1 - pos)
          : pos;
      res[pos] = (byte) ((i >> (8 * shiftUnits)) & 0xff);
    }
    return res;
  }

  public static String encodeTraceToString(QuantizedTrace trace, SampleType sampleType) {
    return encodeBase64(encodeTrace(trace, sampleType));
  }

  public static byte[] encodeTrace(QuantizedTrace trace, SampleType sampleType) {
    // A null or empty trace, or a zero-width sample type, skips encoding and yields null. Output
    // length is 15 + count * (2 + n) bytes for n value bytes, e.g. 27 bytes for three points with
    // n = 2.
    if (trace != null && trace.getTrace() != null && !trace.getTrace().isEmpty() && sampleType != null
        && sampleType.getQuantizedTraceByteSize() > 0) {
      final int byteSizePerValue = sampleType.getQuantizedTraceByteSize();
      try {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        /* trace begin */
        //version, only single byte
        dout.write(intToBytesBigEndian(1, 1));
        //number of tracepoints, 4 byte
        dout.writeInt(trace.getTrace().size());
        //task timestamp, 8 byte
        dout.writeLong(trace.getTimestamp());
        //trace precision, 2 byte
        dout.write(intToBytesBigEndian(trace.getPrecision(), 2));
        // Offsets are divided down to whole minutes and the short cast keeps the low 16 bits, e.g.
        // 125000 ms becomes 2 and later decodes as 120000 ms.
        for (TracePoint p : trace.getTrace()) {
          //task elapsed duration when tracepoint was taken in minutes, 2 byte max
          dout.writeShort((short) (p.getOffset() / 60000));
          //tracepoint value, n byte max
          dout.write(intToBytesBigEndian(p.getValue(), byteSizePerValue));
        }
        /* trace end */
        return bout.toByteArray();
      } catch (Exception e) {
        Log.e(TAG, "can not encode trace", e);
      }
    }
    return null;
  }


  public static QuantizedTrace decodeTraceFromString(String trace, SampleType sampleType) {
    return decodeTrace(decodeBase64(trace), sampleType);
  }

  public static QuantizedTrace decodeTrace(byte[] trace, SampleType sampleType) {
    if (trace != null && trace.length != 0 && sampleType != null && sampleType.getQuantizedTraceByteSize() > 0) {
      try {
        ByteArrayInputStream bin = new ByteArrayInputStream(trace);
        DataInputStream din = new DataInputStream(bin);
        byte[] versionBuf = new byte[1];
        din.readFully(versionBuf);
        int version = bytesToIntBigEndian(versionBuf);
        QuantizedTrace quaTrace;
        // Only version 1 is understood; any other version byte is logged and gives null.
        switch (version) {
          case 1:
            quaTrace = readTrace(din, sampleType);
            break;
          default:
            Log.e(TAG, "version of trace not known!");
            return null;
        }
        return quaTrace;
      } catch (Exception e) {
        Log.e(TAG, "can not decode trace", e);
        return null;
      }
    }
    return null;
  }

  private static QuantizedTrace readTrace(DataInputStream din, SampleType sampleType) {
    if (din == null || sampleType == null || sampleType.getQuantizedTraceByteSize() <= 0) {
      return null;
    }
    try {
      QuantizedTrace quaTrace = new QuantizedTrace();
      //number of tracepoints, 4 byte
      int tracesCount = din.readInt();

      //task timestamp, 8 byte
      long timestamp = din.readLong();

      //trace precision
      byte[] traceFactorBuf = new byte[2];
      din.readFully(traceFactorBuf);
      int traceFactor = bytesToIntBigEndian(traceFactorBuf);
      quaTrace.setTimestamp(timestamp);
      quaTrace.setPrecision(traceFactor);
      byte[] dataBuf = new byte[sampleType.getQuantizedTraceByteSize()];

      List<TracePoint> tracep = new LinkedList<>();
      // Reads tracesCount points of 2 + n bytes each; input shorter than that throws EOFException,
      // which is logged and gives null. dataBuf can be reused because each value is converted
      // before the next read.
      for (int i = 0; i < tracesCount; i++) {
        TracePoint p = new TracePoint();
        //task elapsed duration when tracepoint was taken in minutes, 2 byte max
        short elapsedTime = din.readShort();
        p.setOffset(elapsedTime * 60000);
        //tracepoint value, n byte max
        din.readFully(dataBuf);
        int value = bytesToIntBigEndian(dataBuf);
        p.setValue(value);
        tracep.add(p);
      }
      quaTrace.setTrace(tracep);
      return quaTrace;
    } catch (Exception e) {
      Log.e(TAG, "can not decode trace", e);
    }
    return null;
  }

}
