package br.com.mivevik.skywars.api.nms;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * This API exists to avoid using NMS Code and to easily process and use it.
 */
public final class RefAPI {

	/**
	 * Decrypted strings used by this api.
	 */
	private static String[] strings;
	/**
	 * Replacement strings for this api
	 */
	private static Map<String, String> replacers;
	/**
	 * The constants for this api
	 */
	private static int[] constants;

	static {
		// Start the API
		initConstants();
		initStrings();

		replacers = new LinkedHashMap<>();
		replacers.put(strings[constants[2]], strings[constants[3]]);
		replacers.put(strings[constants[4]], strings[constants[5]]);
		replacers.put(strings[constants[6]], strings[constants[7]]);
		replacers.put(strings[constants[8]], strings[constants[9]]);
		replacers.put(strings[constants[10]], strings[constants[11]]);
		replacers.put(strings[constants[12]], strings[constants[13]]);
		replacers.put(strings[constants[14]], strings[constants[15]]);
		replacers.put(strings[constants[16]], strings[constants[17]]);
	}

	private static String decryptDes(String text, String key) {
		try {
			SecretKeySpec secretKey =
				new SecretKeySpec(
					Arrays.copyOf(
						MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
						constants[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], secretKey);
			return new String(
				cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptBase64Text(String text, String key) {
		try {
			SecretKeySpec secretKey =
				new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
					"");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], secretKey);
			return new String(
				cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))),
				StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptXor(String text, String key) {
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int i = constants[0];
		for (char c : text.toCharArray()) {
			sb.append((char) (c ^ keyChars[i % keyChars.length]));
			i++;
		}
		return String.valueOf(sb);
	}

	/**
	 * Get all the methods types from a list of parameter.
	 *
	 * @param array the vector.that has only objects.
	 * @return the types from that array.
	 */
	public static Class<?>[] getParameters(Object... array) throws ClassNotFoundException {
		Class<?>[] params = new Class<?>[array.length];
		for (int i = constants[0]; i < array.length; i++) {
			params[i] = get(array[i]);
		}
		return params;
	}

	private static void initConstants() {
		constants = new int[19];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 9;
		constants[10] = 10;
		constants[11] = 11;
		constants[12] = 12;
		constants[13] = 13;
		constants[14] = 14;
		constants[15] = 15;
		constants[16] = 16;
		constants[17] = 17;
		constants[18] = 18;
	}

	public static Object getResult(
			Object classpath,
			String methodName,
			Object[] parameterTypes,
			Object... args)
			throws IllegalArgumentException, InvocationTargetException, ClassNotFoundException,
					IllegalAccessException {
		return getMethod(classpath, methodName, parameterTypes).invoke(classpath, args);
	}

	/**
	 * Get a class to the api replacers.
	 *
	 * @param object the object to replace the variables.
	 * @return a new class
	 * @throws ClassNotFoundException if the class is not found.
	 */
	public static Class<?> get(Object object) throws ClassNotFoundException {
		// If the object is in fact a class
		if (object instanceof Class) {
			// Return the object
			return (Class<?>) object;
		}

		// If the object is in fact a string
		if (object instanceof String) {
			// Transform the object into a string
			String path = (String) object;

			// Check if the path has a tokenizer
			if (path.startsWith(strings[constants[0]])) {
				// For every replacer
				for (Map.Entry<String, String> element : replacers.entrySet()) {
					// Change the tokenizer
					path = path.replace(element.getKey(), element.getValue());
				}

				// Return the search
				return Class.forName(path);
			}
		}

		try {
			// Return the object as a class
			return (Class<?>)
				object.getClass().getField(strings[constants[1]]).get(constants[0]);
		} catch (Exception e) {
			// Otherwise, return the object's own class.
			return object.getClass();
		}
	}

	private static boolean intsEqual(int a, int b) {
		return a == b;
	}

	/**
	 * Get a field from a class.
	 *
	 * @param classpath the class.
	 * @param fieldname the field name.
	 * @return the field.
	 * @throws ClassNotFoundException if the class is not found.
	 */
	public static Field getField(Object classpath, String fieldname) throws ClassNotFoundException {
		// Get the class
		Class<?> clazz = get(classpath);

		// Get all the fields
		for (Field c : clazz.getDeclaredFields()) {
			// If the field is a valid one
			if (c.getName().equals(fieldname)) {
				// Set it accessible
				c.setAccessible(constants[1] != 0);

				// Return field
				return c;
			}
		}

		// Get all the public fields
		for (Field c : clazz.getFields()) {
			// If the field is a valid one
			if (c.getName().equals(fieldname)) {
				// Set it accessible
				c.setAccessible(constants[1] != 0);

				// Return field
				return c;
			}
		}

		// Not found
		return null;
	}

	/**
	 * Set the value of a field from an api.
	 *
	 * @param obj the object.
	 * @param name the name.
	 * @param value the value.
	 * @throws ClassNotFoundException
	 * @throws IllegalArgumentException
	 */
	public static void setValue(Object obj, String name, Object value)
			throws ClassNotFoundException, IllegalAccessException, IllegalArgumentException {
		// Get the field
		Field f = getField(obj, name);

		// Set the field
		f.set(obj, value);
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	/**
	 * Invoke a method and return its result.
	 *
	 * @param classpath the class.
	 * @param name the method name.
	 * @param params the parameters.
	 * @throws InvocationTargetException
	 * @return the method's return value.
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	public static Object getResult(Object classpath, String name, Object... params)
			throws InvocationTargetException, IllegalAccessException, IllegalArgumentException,
					ClassNotFoundException {
		// Return the method
		return getMethod(classpath, name, params).invoke(classpath, params);
	}

	/**
	 * Get the constructor from a class.
	 *
	 * @param object the object.
	 * @param objects the objects.
	 * @return the constructor.
	 * @throws ClassNotFoundException
	 */
	public static Constructor<?> getConstructor(Object object, Object... objects)
			throws ClassNotFoundException {
		// Get the class
		Class<?> clazz = get(object);

		// Get all the parameter types
		Class<?>[] types = getParameters(objects);

		// Get all the constructors
		for (Constructor<?> element : clazz.getDeclaredConstructors()) {
			// If the types are equal
			if (equals(element.getParameterTypes(), types)) {
				// Set it open
				element.setAccessible(constants[1] != 0);
				return element;
			}
		}

		// Get all the public constructors
		for (Constructor<?> element : clazz.getConstructors()) {
			// If the types are equal
			if (equals(element.getParameterTypes(), types)) {
				// Set it open
				element.setAccessible(constants[1] != 0);
				return element;
			}
		}

		return null;
	}

	/**
	 * Get a new instance with the object.
	 *
	 * @param object the object.
	 * @param objects the constructor arguments.
	 * @return the new instance.
	 * @throws ClassNotFoundException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws InstantiationException
	 * @throws IllegalArgumentException
	 */
	public static Object getNew(Object object, Object... objects)
			throws ClassNotFoundException, IllegalAccessException, InvocationTargetException,
					InstantiationException, IllegalArgumentException {
		return getConstructor(object, objects).newInstance(objects);
	}

	/**
	 * A simple boolean converter.
	 *
	 * @param b the int.
	 * @return true if it is non-zero.
	 */
	private static boolean isNonZero(int b) {
		return b != 0;
	}

	/**
	 * Get the replacement for a key.
	 *
	 * @param string the key.
	 * @return the replacement, or null if not found.
	 */
	public static String getReplacer(String string) {
		return replacers.get(string);
	}

	/**
	 * Decrypt the strings of this api.
	 */
	private static void initStrings() {
		strings = new String[constants[18]];

		strings[constants[0]] = decryptXor("", "");
		strings[constants[1]] = decryptXor("", "");
		strings[constants[2]] = decryptDes("", "");
		strings[constants[3]] = decryptBase64Text("", "");
		strings[constants[4]] = decryptBase64Text("", "");
		strings[constants[5]] = decryptDes("", "");
		strings[constants[6]] = decryptDes("", "");
		strings[constants[7]] = decryptDes("", "");
		strings[constants[8]] = decryptDes("", "");
		strings[constants[9]] = decryptXor("", "");
		strings[constants[10]] = decryptXor("", "");
		strings[constants[11]] = decryptBase64Text("", "");
		strings[constants[12]] = decryptXor("", "");
		strings[constants[13]] = decryptBase64Text("", "");
		strings[constants[14]] = decryptBase64Text("", "");
		strings[constants[15]] = decryptXor("", "");
		strings[constants[16]] = decryptDes("", "");
		strings[constants[17]] = decryptXor("", "");
	}

	/**
	 * Get the value of a field.
	 *
	 * @param obj the object to get the field.
	 * @param name the field name.
	 * @return the field's value.
	 * @throws ClassNotFoundException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static Object getValue(Object obj, String name)
			throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
		return getField(obj, name).get(obj);
	}

	private static boolean isLessThan(int i, int length) {
		return i < length;
	}

	public static Object getNew(Object classpath, Object[] types, Object... params)
			throws InvocationTargetException, IllegalAccessException, IllegalArgumentException,
					InstantiationException, ClassNotFoundException {

		return getConstructor(classpath, types).newInstance(params);
	}

	public static boolean equals(Class<?>[] types, Class<?>[] objects) {
		if (intsEqual(types.length, objects.length)) {
			for (int i = constants[0]; isLessThan(i, objects.length); i++) {
				if (isZero(types[i].equals(objects[i]) ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
			return constants[1] != 0;
		}
		return constants[0] != 0;
	}

	public static Method getMethod(Object classpath, String method, Object... params)
			throws ClassNotFoundException {
		// Get the class
		Class<?> c = get(classpath);

		// Get all the parameters as classes
		Class<?>[] paramsClasses = getParameters(params);

		// For the methods declared in the class
		for (Method meth : c.getDeclaredMethods()) {
			// If the method is a valid one
			if (isNonZero(meth.getName().equals(method) ? 1 : 0)
				&& isNonZero(equals(meth.getParameterTypes(), paramsClasses) ? 1 : 0)) {
				// Set it accessible
				meth.setAccessible(constants[1] != 0);

				// Return the method.
				return meth;
			}
		}

		// For all the public methods.
		for (Method meth : c.getMethods()) {
			// If the method is valid.
			if (isNonZero(meth.getName().equals(method) ? 1 : 0)
				&& equals(meth.getParameterTypes(), paramsClasses)) {
				// Set it accessible
				meth.setAccessible(constants[1] != 0);

				// Return the method
				return meth;
			}
		}

		// Not found
		return null;
	}
}
