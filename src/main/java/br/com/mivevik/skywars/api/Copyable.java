/*
 * Deep-copies object graphs by reflection. copyObject dispatches on the runtime type: lists and
 * maps are rebuilt with every element, key and value copied recursively, cloneable types go
 * through clone, and arrays get a new array of the same component type. Wrapper types are returned
 * as they are, and any other type is instantiated and filled field by field, again recursively.
 * The static initializer fills the integer table, then the string table, and turns debug output
 * on. While that flag is set, debug() prints progress lines to standard output.
 */
package br.com.mivevik.skywars.api;

import br.com.mivevik.skywars.world.Extra;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Copyable {
   /**
    * Holds 0 to 6 in matching slots and 8 in slot 7. It supplies every index, loop start and the
    * DES key length, so it must be filled before anything else.
    */
   private static int[] intConstants;
   private static String[] stringConstants;
   /**
    * Static, so setDebug changes it for every caller; the static initializer sets it to true.
    */
   private static boolean debug;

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
         return null;
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   // Decrypts a Base64 constant with DES, keyed by the first bytes of the passphrase digest
   private static String decryptDes(String encoded, String passphrase) {
      try {
         // DES needs an 8-byte key; intConstants[7] is 8, so the digest is cut to its first 8
         // bytes.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initIntConstants() {
      intConstants = new int[8];
      intConstants[0] = "".length();
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 4;
      intConstants[5] = 5;
      intConstants[6] = 6;
      intConstants[7] = 8;
   }

   public static boolean isDebug() {
      return debug;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   public static void setDebug(boolean debug) {
      Copyable.debug = debug;
   }

   static void debug(String message) {
      if (isNonZero(isDebug() ? 1 : 0)) {
         // intConstants[0] is 0, so stringConstants[0] is printed as a prefix before the message.
         System.out.println(stringConstants[intConstants[0]] + message);
      }

   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars;
      int length = (chars = encoded.toCharArray()).length;

      for (int i = intConstants[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         // The key repeats by modulo: with a three-character key, chars 0 to 4 are XORed with key
         // chars 0, 1, 2, 0 and 1.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         "".length();
      }

      return String.valueOf(builder);
   }

   private static void initStringConstants() {
      // intConstants[6] is 6, giving slots 0 to 5. A failed decrypt leaves null in its slot.
      stringConstants = new String[intConstants[6]];
      stringConstants[intConstants[0]] = xorDecode("", "");
      stringConstants[intConstants[1]] = decryptAes("", "");
      stringConstants[intConstants[2]] = decryptDes("", "");
      stringConstants[intConstants[3]] = decryptDes("", "");
      stringConstants[intConstants[4]] = xorDecode("", "");
      stringConstants[intConstants[5]] = decryptDes("", "");
   }

   // Invokes the object's own no-argument copy method, public or declared, if it has one
   public static <E> E clone(E object) {
      try {
         Method cloneMethod = null;

         try {
            // getMethod sees public methods, inherited ones included, and is tried first.
            cloneMethod = object.getClass().getMethod(stringConstants[intConstants[1]]);
            "".length();
            if ("  ".length() == " ".length()) {
               return null;
            }
         } catch (Exception notPublic) {
            try {
               // Fallback: getDeclaredMethod sees any access level, but only on the runtime class
               // itself, not on its superclasses.
               cloneMethod = object.getClass().getDeclaredMethod(stringConstants[intConstants[2]]);
               "".length();
               if (" ".length() << "  ".length() << "  ".length() <= 0) {
                  return null;
               }
            } catch (Exception notDeclared) {
               "".length();
               if ("  ".length() <= 0) {
                  return null;
               }
            }
         }

         // When neither lookup finds a method, the original object is returned uncopied.
         if (isNotNull(cloneMethod)) {
            // intConstants[1] is 1, so this passes true and allows a non-public method to be
            // called.
            cloneMethod.setAccessible(isNonZero(intConstants[1]));
            // An empty argument array, matching the no-argument lookups above.
            Object result = cloneMethod.invoke(object, new Object[intConstants[0]]);
            return (E) result;
         }
      } catch (Exception e) {
         // An invocation failure prints a trace and returns the original, so the result alone does
         // not show whether a copy was made.
         e.printStackTrace();
         return object;
      }

      return object;
   }

   public static <E> E copyObject(E object) {
      // Null maps to null, which also ends the recursion on null fields, elements, keys and
      // values.
      if (isNull(object)) {
         return null;
      } else {
         Class<?> type = object.getClass();
         // The branches are tried in this order, so a type that matches more than one test takes
         // the first branch that matches.
         if (isNonZero(Extra.isList(type) ? 1 : 0)) {
            List list = (List)object;
            // The result is always an ArrayList, whatever the source list type. Order is kept
            // because elements are added in iterator order.
            List listCopy = new ArrayList();
            Iterator iterator = list.iterator();

            while(isNonZero(iterator.hasNext() ? 1 : 0)) {
               Object element = iterator.next();
               listCopy.add(copyObject(element));
               "".length();
               "   ".length();
            }

            object = (E) listCopy;
            "".length();
            if (null != null) {
               return null;
            }
         } else if (isNonZero(Extra.isMap(type) ? 1 : 0)) {
            Map map = (Map)object;
            // The result is a HashMap, whatever the source type, so the source map's ordering is
            // not kept. Copied keys that turn out equal collapse into one entry.
            Map mapCopy = new HashMap();
            Iterator iterator = map.entrySet().iterator();

            while(isNonZero(iterator.hasNext() ? 1 : 0)) {
               Map.Entry entry = (Map.Entry)iterator.next();
               mapCopy.put(copyObject(entry.getKey()), copyObject(entry.getValue()));
               "".length();
               "   ".length();
            }

            object = (E) mapCopy;
            "".length();
            if (null != null) {
               return null;
            }
         } else if (isNonZero(Extra.isCloneable(type) ? 1 : 0)) {
            object = clone(object);
         } else if (isNonZero(type.isArray() ? 1 : 0)) {
            int length = Array.getLength(object);
            // Elements move through Array.get and Array.set, not through copyObject, so this copy
            // is one level deep: an object array shares its elements with the source. For
            // primitive arrays these calls box and unbox each value.
            Object arrayCopy = Array.newInstance(object.getClass().getComponentType(), length);

            for(int i = intConstants[0]; isLessThan(i, length); ++i) {
               Array.set(arrayCopy, i, Array.get(object, i));
               "".length();
               "".length();
            }

            object = (E) arrayCopy;
            "".length();
            if (null != null) {
               return null;
            }
         } else if (isZero(Extra.isWrapper(type) ? 1 : 0)) {
            E copy;
            try {
               debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[3]]).append(object.getClass().getSimpleName())));
               // The type must be one that Extra.getNew can build with an empty argument list; if
               // that throws, the catch below returns the original object.
               copy = (E) Extra.getNew(object.getClass(), new Object[intConstants[0]]);

               // Copies every non-static, non-transient field, walking up to Object
               while(isZero(type.equals(Object.class) ? 1 : 0)) {
                  Field[] fields;
                  int fieldCount = (fields = type.getDeclaredFields()).length;

                  for(int i = intConstants[0]; isLessThan(i, fieldCount); ++i) {
                     Field field = fields[i];
                     // Static fields belong to the class, not the instance, so they are left
                     // alone.
                     if (isNonZero(Modifier.isStatic(field.getModifiers()) ? 1 : 0)) {
                        "".length();
                        if ("".length() == "  ".length()) {
                           return null;
                        }
                     } else if (isNonZero(Modifier.isTransient(field.getModifiers()) ? 1 : 0)) {
                        "".length();
                        if (null != null) {
                           return null;
                        }
                     } else {
                        field.setAccessible(isNonZero(intConstants[1]));

                        try {
                           Object value = field.get(object);
                           // Each value is copied recursively. No record of visited objects is
                           // kept, so an object reached through two fields is copied twice, and a
                           // reference cycle keeps recursing.
                           field.set(copy, copyObject(value));
                        } catch (Exception e) {
                           // A field that cannot be read or written is logged by name and skipped,
                           // keeping whatever value the new instance's constructor gave it.
                           debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[4]]).append(field.getName())));
                           continue;
                        }

                        "".length();
                        if ("  ".length() << "  ".length() <= "   ".length()) {
                           return null;
                        }
                     }
                  }

                  // Moves to the parent class. A parent field hidden by a same-named subclass
                  // field is a separate Field, so it is copied on its own.
                  type = type.getSuperclass();
                  "".length();
                  if ("".length() >= "   ".length()) {
                     return null;
                  }
               }
            } catch (Exception e) {
               // type may already point at a superclass here, so the logged name is the class
               // being walked when the failure occurred.
               debug(String.valueOf((new StringBuilder()).append(stringConstants[intConstants[5]]).append(type.getSimpleName())));
               return object;
            }

            object = copy;
            "".length();
            if ("  ".length() <= 0) {
               return null;
            }
         }

         return object;
      }
   }

   static {
      initIntConstants();
      initStringConstants();
      // intConstants[1] is 1, so debug output starts switched on.
      debug = intConstants[1] != 0;
   }
}
