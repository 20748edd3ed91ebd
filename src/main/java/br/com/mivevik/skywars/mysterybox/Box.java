/*
 * Declares an empty type with no fields or methods.
 */
package br.com.mivevik.skywars.mysterybox;

public class Box {
}
