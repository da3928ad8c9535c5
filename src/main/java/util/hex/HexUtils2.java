/*
 * Static helpers that convert between bytes, integers and hex or text strings. Hex output comes
 * from the uppercase HEX_CHARS table, except in toLowerHex. Multi-byte packing comes in both byte
 * orders, so callers must pick the method that matches the order they need.
 */
package util.hex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public abstract class HexUtils2 {
   public static final char[] HEX_CHARS;

   static {
      HEX_CHARS = "0123456789ABCDEF".toCharArray();
   }

   public static String byteToHex(byte value) {
      // Masking with 255 first makes the byte unsigned. For example, (byte)0xA5 becomes 165; 165
      // >> 4 = 10 picks 'A' and 165 & 15 = 5 picks '5'.
      return ("" + HEX_CHARS[(value & 255) >> 4] + HEX_CHARS[value & 15]).trim().toUpperCase(Locale.US);
   }

   public static int bytesToIntBE(byte first, byte second, byte third, byte fourth) {
      // Big-endian: first is the high byte, so 01 02 03 04 gives 0x01020304.
      return (first & 255) << 24 | 0 | (second & 255) << 16 | (third & 255) << 8 | fourth & 255;
   }

   // Reads the first four bytes as a little-endian int.
   public static int bytesToIntLE(byte[] bytes) {
      // Needs at least four bytes or it throws ArrayIndexOutOfBoundsException; bytes past index 3
      // are ignored.
      int low = bytes[0] & 255 | (bytes[1] & 255) << 8 | (bytes[2] & 255) << 16;
      return (bytes[3] & 255) << 24 | low;
   }

   public static int bytesToUnsignedShort(byte high, byte low) {
      return ((high & 255) << 8) + (low & 255);
   }

   /**
    * Reads two hex digits per byte, high digit first, so "0aFF" gives 0A FF. An odd length throws
    * an index exception. A non-hex character gives digit -1, which is folded into the byte without
    * any error.
    */
   public static byte[] decodeHex(String hex) {
      int length = hex.length();
      byte[] result = new byte[length / 2];

      for(int index = 0; index < length; index += 2) {
         int slot = index / 2;
         result[slot] = (byte)((Character.digit(hex.charAt(index), 16) << 4) + Character.digit(hex.charAt(index + 1), 16));
      }

      return result;
   }

   /**
    * Same conversion and same edge cases as decodeHex.
    */
   public static byte[] hexToBytes(String hex) {
      int length = hex.length();
      byte[] result = new byte[length / 2];

      for(int index = 0; index < length; index += 2) {
         int slot = index / 2;
         result[slot] = (byte)((Character.digit(hex.charAt(index), 16) << 4) + Character.digit(hex.charAt(index + 1), 16));
      }

      return result;
   }

   /**
    * Each hex pair becomes one char, so "4869" gives "Hi". The loop bound drops a trailing odd
    * digit, and a non-hex pair throws NumberFormatException.
    */
   public static String hexToText(String hex) {
      StringBuilder builder = new StringBuilder();
      int index = 0;

      while(index < hex.length() - 1) {
         builder.append((char)Integer.parseInt(hex.substring(index, index + 2), 16));
         index += 2;
      }

      return builder.toString();
   }

   public static byte[] intToBytes(int value) {
      // Least significant byte first: 0x01020304 gives 04 03 02 01, the same order as
      // intToBytesLE.
      return new byte[]{(byte)(value & 255), (byte)(value >> 8 & 255), (byte)(value >> 16 & 255), (byte)(value >> 24 & 255)};
   }

   public static byte[] intToBytesLE(int value) {
      // ByteBuffer starts out big-endian, so the order must be set before putInt.
      ByteBuffer buffer = ByteBuffer.allocate(4);
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      buffer.putInt(value);
      return buffer.array();
   }

   /**
    * The separator goes only between bytes: ":" with 0A FF gives "0A:FF". The final uppercase also
    * applies to any letters in the separator.
    */
   public static String joinHex(String separator, byte[] bytes) {
      StringBuilder builder = new StringBuilder();

      for(int index = 0; index < bytes.length; ++index) {
         if (index > 0) {
            builder.append(separator);
         }

         builder.append(HEX_CHARS[(bytes[index] & 255) >> 4]);
         builder.append(HEX_CHARS[bytes[index] & 15]);
      }

      return builder.toString().trim().toUpperCase(Locale.US);
   }

   public static short bytesToShort(byte high, byte low) {
      // Same layout as bytesToUnsignedShort, but the short cast makes FF FF give -1 instead of
      // 65535.
      return (short)((high & 255) << 8 | 0 | low & 255);
   }

   public static String shortToHex(short value) {
      // High byte first, so 0x12AB gives "12AB"; shortToBytes uses the opposite order.
      return toHexString(new byte[]{(byte)(value >> 8 & 255), (byte)(value & 255)});
   }

   public static byte[] shortToBytes(short value) {
      return new byte[]{(byte)(value & 255), (byte)(value >> 8 & 255)};
   }

   public static String toHexString(byte[] bytes) {
      StringBuilder builder = new StringBuilder();

      for(int index = 0; index < bytes.length; ++index) {
         builder.append(HEX_CHARS[(bytes[index] & 255) >> 4]);
         builder.append(HEX_CHARS[bytes[index] & 15]);
      }

      return builder.toString().trim().toUpperCase(Locale.US);
   }

   public static String toLowerHex(byte[] bytes) {
      String text = "";

      for(byte value : bytes) {
         StringBuilder builder = new StringBuilder(text);
         // For a Byte argument, %x adds 256 to negative values, so -1 prints as "ff".
         builder.append(String.format("%02x", value));
         text = builder.toString();
      }

      return text;
   }

   // Keeps only bytes from the space character upwards.
   public static String toPrintableString(byte[] bytes) {
      StringBuilder builder = new StringBuilder();

      for(int index = 0; index < bytes.length; ++index) {
         // Bytes are signed, so 0x80 to 0xFF are negative and are dropped along with control
         // bytes; the kept values map to chars 32 to 127.
         if (bytes[index] >= 32) {
            builder.append((char)bytes[index]);
         }
      }

      return builder.toString();
   }

   public static String toReversedHex(byte[] bytes) {
      StringBuilder builder = new StringBuilder();

      // Walks back from the last byte and adds a space after each pair; trim removes the final
      // space, so 01 02 gives "02 01".
      for(int index = bytes.length - 1; index >= 0; --index) {
         builder.append(HEX_CHARS[(bytes[index] & 255) >> 4]);
         builder.append(HEX_CHARS[bytes[index] & 15]);
         builder.append(' ');
      }

      return builder.toString().trim().toUpperCase(Locale.US);
   }
}
