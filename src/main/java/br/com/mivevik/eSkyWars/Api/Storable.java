/*
 * Marks objects that can convert themselves to and from a stored form, and declares a
 * runtime-visible annotation with storage flags for fields and types. Every conversion method
 * defaults to doing nothing or returning null, so an implementer gets behavior only from what it
 * overrides.
 */
package br.com.mivevik.eSkyWars.Api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

public interface Storable {

	@Target({
			ElementType.FIELD,
			ElementType.TYPE
	})
	@Retention(RetentionPolicy.RUNTIME)
	public @interface StorageAttributes {
		public boolean reference() default false;
		public boolean indentificate() default false;
		public boolean inline() default false;
	}
	
	
	default Object store(Object object) { return null; }
	default Object restore(Object object) { return null; }
	default void store (Map<String, Object> map, Object object) { }
	default Object restore (Map<String, Object> map) { return null; }
	
	/**
	 * Creates a fresh object of the implementing class through Extra.getNew; on any exception it
	 * prints the stack trace and returns null.
	 */
	default Object newInstance () {
		try {
			return Extra.getNew(getClass());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
