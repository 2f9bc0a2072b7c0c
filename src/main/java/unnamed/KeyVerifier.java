/*
 * Assembles a base64 RSA public key from string fragments, some literal and some returned by
 * Native, and checks purchase signatures against such a key with SHA1withRSA. decodeParts and
 * decodeAlternateParts share decodeChars, which rewrites bytes in place, and both join the chosen
 * fragments with '/'. getCredentials splits the second result back into a VersionPathPair. The
 * remaining builders concatenate Native values with literals and cut a range given by Native out
 * of the result. Every member is static, and each call rebuilds its string from scratch.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.malwarebytes.antimalwarf.mbnative.Native;

public class KeyVerifier {

	/**
	 * Order matters: decodeParts reads this array from the third-to-last entry back to the first,
	 * so it never uses the last two entries.
	 */
	private static final String[] keyParts = {
			"Eo3d2LoRuqE-zNqy8y0UC45xsnqoTyXcxOnwIDAQAB",
			Native.malwarebytes_native_pa1(),
			"sD1MZUGdK7qz5F86fAtp",
			"AxiPtH",
			Native.malwarebytes_native_pa2(),
			"DO8q8X1hqvWthBStW0qzvbEdoBhOSQJb6QVx5-TWQW6hHlJB5JT",
			"kDtrx6HpTMjZohiq!bWFqNwEoN9u",
			Native.malwarebytes_native_pa7(),
			"R1RQNrzGuDjB65L3NHsJm4XCV3Y5p!VuDYMv7QWNo0QZg5",
			"miibiJanbGKQHKIg9W0baqefaaocaq8amiibcGkcaqeaTGFjqB",
			Native.malwarebytes_native_pa5(),
			Native.malwarebytes_native_pa6()};

	public static String getPublicKeyString() {
		return decodeParts(keyParts);
	}

	/**
	 * Rewrites the given bytes in place and builds a String from them. When forward is true, ASCII
	 * letters swap case; in every call '-' and '+' swap and '!' becomes 'l'. Example: "aB-!" gives
	 * "Ab+l" with forward and "aB+l" without it.
	 */
	private static String decodeChars(byte[] chars, boolean forward) {
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] >= 0x41 && chars[i] <= 0x5A && forward) {
				chars[i] += 32;
			} else if (chars[i] >= 0x61 && chars[i] <= 0x7A && forward) {
				chars[i] -= 32;
			} else if (chars[i] == 45) {
				chars[i] = 43;
			} else if (chars[i] == 43) {
				chars[i] = 45;
			} else if (chars[i] == 33) {
				chars[i] = 108;
			}
		}

		return new String(chars);
	}

	/**
	 * Walks from index length-3 down to 0, and the flag named reverse, passed as forward, gives
	 * odd indices the case swap. For a 12-entry array that is indices 9 down to 0, ten fragments
	 * joined by nine slashes, with no slash after index 0.
	 */
	public static String decodeParts(String[] keyParts) {
		StringBuilder sb = new StringBuilder();
		boolean reverse;
		for (int i = keyParts.length - 3; i >= 0; i--) {
			reverse = ((i % 2) != 0);
			sb.append(decodeChars(keyParts[i].getBytes(), reverse));
			if (i > 0) {
				sb.append('/');
			}
		}
		return sb.toString();
	}

	/**
	 * An invalid key spec is logged and rethrown as IllegalArgumentException, and a missing RSA
	 * provider becomes a RuntimeException. Android's Base64.decode also throws
	 * IllegalArgumentException on malformed input, and verifyPurchase catches none of these.
	 */
	private static PublicKey parsePublicKey(String publicKey) {
		try {
			byte[] decodedKey = Base64.decode(publicKey, Base64.DEFAULT);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(keySpec);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeySpecException e) {
			AppLogger.logErrorMessage("IABUtil/Security", "Invalid key specification.");
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Returns false without parsing when any of the three strings is null or empty; otherwise a
	 * malformed key escapes as an exception rather than as false.
	 */
	public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
		if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
			AppLogger.logErrorMessage("IABUtil/Security", "Purchase verification failed: missing data.");
			return false;
		}

		PublicKey key = parsePublicKey(base64PublicKey);

		return verifySignature(key, signedData, signature);
	}

	/**
	 * A signature that is not valid base64 returns false, and algorithm, key and signature
	 * exceptions are logged and also end in false, so only a verified signature returns true; the
	 * signed text is turned into bytes with the platform default charset.
	 */
	private static boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
		byte[] signatureBytes;
		try {
			signatureBytes = Base64.decode(signature, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			AppLogger.logErrorMessage("IABUtil/Security", "Base64 decoding failed.");
			return false;
		}
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(publicKey);
			sig.update(signedData.getBytes());
			if (!sig.verify(signatureBytes)) {
				AppLogger.logErrorMessage("IABUtil/Security", "Signature verification failed.");
				return false;
			}
			return true;
		} catch (NoSuchAlgorithmException e) {
			AppLogger.logErrorMessage("IABUtil/Security", "NoSuchAlgorithmException.");
		} catch (InvalidKeyException e) {
			AppLogger.logErrorMessage("IABUtil/Security", "Invalid key specification.");
		} catch (SignatureException e) {
			AppLogger.logErrorMessage("IABUtil/Security", "Signature exception.");
		}

		return false;
	}

	/**
	 * decodeAlternateParts reads only indices 3 and 1 of these six entries.
	 */
	private static final String[] secondaryParts = {
			"0-MpM6tiBGEvP20GFWP0-3J9I",
			Native.malwarebytes_native_pa3(),
			"hWajifPy4XdIKbiZtaozp-",
			"wBv_noTScxMXqwZ6+imNTW",
			Native.malwarebytes_native_pa4(),
			Native.malwarebytes_native_pa5()};

	/**
	 * Expects the decoded string to contain a '/'; if the split gives fewer than two pieces,
	 * pairs[1] throws ArrayIndexOutOfBoundsException.
	 */
	public static VersionPathPair getCredentials() {
		String allCredentials = getSecondaryKey();
		String[] pairs = allCredentials.split("/");
		return new VersionPathPair(pairs[0], pairs[1]);
	}

	/**
	 * For a six-entry array, x runs 3 and then 1; both are odd, so both fragments get the case
	 * swap, and the slash goes only after index 3, giving fragment3/fragment1.
	 */
	public static String decodeAlternateParts(String[] keyParts) {
		StringBuilder sb = new StringBuilder();
		boolean reverse;
		// takes at most two parts, every second one from the end
		for (int x = keyParts.length - 3, delta = 2, adj2 = 0; x >= 0; x -= delta) {
			if (adj2 < 2) {
				reverse = ((x % 2) != 0);
				sb.append(decodeChars(keyParts[x].getBytes(), reverse));
				adj2++;
				if (x > 1) {
					sb.append('/');
				}
			}
		}

		return sb.toString();
	}

	public static String getSecondaryKey() {
		return decodeAlternateParts(secondaryParts);
	}

	/**
	 * normalizedString is the first s3.length() characters of kaS2 followed by s3. Both
	 * charAt(0x4) and substring(0x8) on it plus three characters need s3 to be at least five
	 * characters long, or they throw. The range from skMn1 up to skMn2 is deleted before
	 * returning.
	 */
	public static String buildPrefixA() {
		 String s3 = Native.malwarebytes_native_kaS1();
		 String normalizedString = (Native.malwarebytes_native_kaS2() + s3).subSequence(0, s3.length()).toString();
		 return new StringBuilder("=g"
				 + s3.length()
				 + (normalizedString + "Zkc").substring(0x8)
				 + Integer.valueOf(-1).toString().charAt(0)
				 + StringUtils.upperCase((normalizedString.charAt(0x4)) + "")
				 + new StringBuffer(Native.malwarebytes_native_kaSR()).reverse().toString()
				 + "My"
				 + StringUtils.upperCase(new StringBuffer("fxw").reverse().charAt(0) + "")
				 + Native.malwarebytes_native_magi())
				 .delete(Native.malwarebytes_native_skMn1(), Native.malwarebytes_native_skMn2())
				 .toString();
	}

	/**
	 * Follows the pattern of buildPrefixA with the saS values: substring(0x9) needs
	 * normalizedString plus four characters to reach nine, and charAt(0x7) needs saS1 to have at
	 * least eight characters. The number after the underscore is s3.length() divided by three in
	 * integer arithmetic, so a length of 10 gives 3.
	 */
	public static String buildPrefixB() {
		String s3 = Native.malwarebytes_native_saS1();
		String normalizedString = (Native.malwarebytes_native_saS2() + s3).subSequence(0, s3.length()).toString();
		String gx = (normalizedString + "zx" + StringUtils.upperCase("vf")).substring(0x9);
		return new StringBuilder("=h"
					+ gx
					+ ("" + Integer.valueOf(-1).toString().charAt(0) + s3.length()).substring(0x1)
					+ "zx".charAt(0)
					+ StringUtils.upperCase("vf").charAt(0)
					+ "vf".length()
					+ new StringBuffer(Native.malwarebytes_native_saSR()).reverse().toString()
					+ Integer.valueOf(0x2).toString()
					+ StringUtils.lowerCase(Native.malwarebytes_native_saS1().charAt(0x7) + "")
					+ "_"
					+ s3.length() / "zgN".length() + normalizedString.substring(normalizedString.length() - 1)
					+ Native.malwarebytes_native_magi())
					.delete(Native.malwarebytes_native_skMn1(), Native.malwarebytes_native_skMn2())
					.toString();
	}

	/**
	 * Returns two copies of the sk value from Native, prefixed with an upper-case and a lower-case
	 * T and separated by a space.
	 */
	public static String buildTag() {
		return "T" + Native.malwarebytes_native_sk() + " "
				+ StringUtils.lowerCase("T")
				+ Native.malwarebytes_native_sk();
	}
}
