/*
 * Package-private with one static method, whose key argument never affects the result.
 */
package app.util;

/**
 * Stand-in: the config asset is encrypted and this project writes no decoder for it. It returns
 * the text that it is given and decodes nothing.
 */
final class Decryptor {

	static String decrypt(String text, String key) {
		return text;
	}
}
