/*
 * Builds server chat component objects from plain text through reflection. The static initializer
 * fills the integer table first, then the string table that depends on it, and then resolves
 * iChatBaseComponentClass; if that lookup throws, class initialization fails. load() must run next
 * to find a static factory that takes a String. chatComponentFromText then calls that factory with
 * the text wrapped between two decoded strings, and returns null until load() has succeeded.
 */
package br.com.mivevik.skywars.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ChatComponent {
   /**
    * Index table read by every other method. It must be filled before the string table or any
    * decrypt call, because those use it for array sizes, indices and the cipher mode.
    */
   private static int[] intConstants;
   /**
    * Seven decoded strings. Slots 0 and 1 wrap the text, slot 2 names the nested-class factory,
    * slots 3 and 4 name the fallback class and method, and slots 5 and 6 feed the lookup of
    * iChatBaseComponentClass.
    */
   private static String[] stringConstants;
   /**
    * Remains unset until load() finds a factory; a failed load leaves whatever value it already
    * had.
    */
   private static Method chatFactoryMethod;
   public static final Class<?> iChatBaseComponentClass;

   // Decrypts a Base64 constant with a key taken from the digest of the passphrase
   private static String decryptAes(String encoded, String passphrase) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         // Any failure yields null, and that null is stored in the string table slot being filled.
         return null;
      }
   }

   // Decrypts a Base64 constant with DES, keyed by the first bytes of the passphrase digest
   private static String decryptDes(String encoded, String passphrase) {
      try {
         // DES takes an 8-byte key, so the digest is cut to its first intConstants[8] = 8 bytes.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initIntConstants() {
      // Nine slots holding 0 to 8, except that slots 0 and 1 are swapped: intConstants[0] is 1 and
      // intConstants[1] is 0.
      intConstants = new int[9];
      intConstants[0] = " ".length();
      intConstants[1] = "".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 4;
      intConstants[5] = 5;
      intConstants[6] = 6;
      intConstants[7] = 7;
      intConstants[8] = 8;
   }

   private static void initStringConstants() {
      // intConstants[7] is 7, giving one slot per assignment below, indices 0 through 6.
      stringConstants = new String[intConstants[7]];
      stringConstants[intConstants[1]] = xorDecode("", "");
      stringConstants[intConstants[0]] = decryptAes("", "");
      stringConstants[intConstants[2]] = xorDecode("", "");
      stringConstants[intConstants[3]] = decryptDes("", "");
      stringConstants[intConstants[4]] = decryptAes("", "");
      stringConstants[intConstants[5]] = decryptDes("", "");
      stringConstants[intConstants[6]] = decryptDes("", "");
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String xorDecode(String encoded, String key) {
      // The Base64 bytes are read back as UTF-8 text, so the XOR works on chars, not on raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[1];
      char[] chars;
      int length = (chars = encoded.toCharArray()).length;

      for (int i = intConstants[1]; isLessThan(i, length); ++i) {
         char c = chars[i];
         // The key repeats by modulo. With a two-character key, chars 0, 1 and 2 are XORed with
         // key chars 0, 1 and 0.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         "".length();
      }

      return String.valueOf(builder);
   }

   // Resolves the static factory method, from the first nested class of iChatBaseComponentClass when it has any
   public static void load() {
      try {
         // A nonempty nested-class list selects this branch; intConstants[1] is 0, so the first
         // declared nested class is used.
         if (isPositive(iChatBaseComponentClass.getDeclaredClasses().length)) {
            chatFactoryMethod = iChatBaseComponentClass.getDeclaredClasses()[intConstants[1]].getMethod(stringConstants[intConstants[2]], String.class);
            "".length();
            if (null != null) {
               return;
            }
         } else {
            // Fallback when the class declares no nested classes: the factory is looked up on the
            // class that Reflectiones.getNMSV returns.
            chatFactoryMethod = Reflectiones.getNMSV(stringConstants[intConstants[3]]).getMethod(stringConstants[intConstants[4]], String.class);
         }
      } catch (Throwable e) {
         // Any Throwable, including a missing class or method, is dropped silently, and
         // chatFactoryMethod keeps its earlier value.
         return;
      }

      "".length();
   }

   public static Object chatComponentFromText(String text) {
      if (isNotNull(chatFactoryMethod)) {
         try {
            // invoke gets a null receiver, so the factory must be static. Because intConstants[1]
            // is 0 and intConstants[0] is 1, the argument is stringConstants[0] + text +
            // stringConstants[1].
            return chatFactoryMethod.invoke(null, stringConstants[intConstants[1]] + text + stringConstants[intConstants[0]]);
         } catch (IllegalAccessException | InvocationTargetException e) {
            // A failed call prints its trace and falls through to return null.
            e.printStackTrace();
         }
      }

      return null;
   }

   static {
      initIntConstants();
      initStringConstants();

      try {
         // Resolved once per class load. A failure is rethrown unchecked, so the class cannot
         // initialize and every later use of it fails.
         iChatBaseComponentClass = Reflectiones.getNMSNM(stringConstants[intConstants[5]], stringConstants[intConstants[6]]);
         "".length();
      } catch (Throwable e) {
         e.printStackTrace();
         throw new RuntimeException(e);
      }
   }
}
