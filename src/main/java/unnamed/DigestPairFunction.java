/*
 * Rx Func1 adapter that casts each item to an Android Pair and passes it, with the captured
 * MessageDigest, to SupportHelper.hashSignature.
 */
package unnamed;

import android.util.Pair;

import java.security.MessageDigest;

import org.malwarebytes.antimalwarf.common.helper.SupportHelper;

import rx.functions.Func1;

public final class DigestPairFunction implements Func1 {

	private final MessageDigest digest;

	public DigestPairFunction(MessageDigest digest) {
		this.digest = digest;
	}

	@Override
	public Object call(Object o) {
		return SupportHelper.hashSignature(this.digest, (Pair) o);
	}
}
