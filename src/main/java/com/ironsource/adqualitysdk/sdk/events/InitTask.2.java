/*
 * When executed, sends a request through the owner manager's request handler. The request is named
 * by a string that decode produces, and an InitRequestCallback built on this task receives the
 * result. The constructor stores its flag, value and enabled arguments in final fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.io.UnsupportedEncodingException;

public final class InitTask extends BaseTask2 {
   
   public static int shift = 289;
   public static int slot;
   public static boolean useSourceBytes = true;
   public static int step = 1;
   public static boolean useByteSource = true;
   /**
    * decode indexes this table with each source value plus or minus offset, then subtracts shift
    * from the char it finds.
    */
   public static char[] table = {};
   public final AdQualityManager owner;
   public final boolean flag;
   public final String value;
   public final boolean enabled;

   public InitTask(AdQualityManager owner, boolean flag, String value, boolean enabled) {
      this.owner = owner;
      this.flag = flag;
      this.value = value;
      this.enabled = enabled;
   }

   // Maps each source element, read back to front, through the lookup table.
   public static String decode(int offset, int[] codes, String chars, String bytes) throws UnsupportedEncodingException {
      // ISO-8859-1 turns each char into one byte. Java bytes are signed, so values of 128 and
      // above become negative before offset is added.
      byte[] byteSource = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
      char[] charSource = chars != null ? chars.toCharArray() : null;
      String result;
      synchronized (CipherState.lock) {
         char[] currentTable = table;
         int currentShift = shift;
         if (useByteSource) {
            char[] decoded = new char[CipherState.length = byteSource.length];
            CipherState.position = 0;
            while (CipherState.position < CipherState.length) {
               int position = CipherState.position;
               // Output i reads source index length − 1 − i, so the text comes out reversed; with
               // length 3, output 0 reads source 2.
               decoded[position] = (char) (currentTable[byteSource[CipherState.length - 1 - position] + offset] - currentShift);
               CipherState.position = position + 1;
            }
            return new String(decoded);
         }

         if (useSourceBytes) {
            char[] decoded = new char[CipherState.length = charSource.length];
            CipherState.position = 0;
            while (CipherState.position < CipherState.length) {
               int position = CipherState.position;
               // This path subtracts offset, while the byte path adds it.
               decoded[position] = (char) (currentTable[charSource[CipherState.length - 1 - position] - offset] - currentShift);
               CipherState.position = position + 1;
            }
            return new String(decoded);
         }

         char[] decoded = new char[CipherState.length = codes.length];
         CipherState.position = 0;
         while (CipherState.position < CipherState.length) {
            int position = CipherState.position;
            decoded[position] = (char) (currentTable[codes[CipherState.length - 1 - position] - offset] - currentShift);
            CipherState.position = position + 1;
         }
         result = new String(decoded);
      }
      return result;
   }

   @Override
   public final void execute() throws UnsupportedEncodingException {
      // resolveSizeAndState(0, 0, 0) returns 0 for an unspecified measure spec, so the offset
      // passed is 127.
      AdQualityManager.getRequestHandler(this.owner)
            .request(decode(127 - View.resolveSizeAndState(0, 0, 0), null, null, "").intern(),
                  new InitRequestCallback(this));
      int next = step + 39;
      slot = next % 128;
      int parity = next % 2;
   }
}
